package com.syrelio.driver.module.main.mine.help.problem;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.help.problem.dagger.DaggerProblemComponent;
import com.syrelio.driver.module.main.mine.help.problem.dagger.ProblemModule;
import com.syrelio.driver.module.vo.FaqVO;

import javax.inject.Inject;

/**
 * One common problem: its title in the title bar and its page (the FAQ entry's linkUrl, an
 * absolute address) in the WebView. Navigate.openProblem passes the entry as "faq".
 */
public class ProblemActivity extends BaseActivity implements ProblemContract.View {

    @Inject
    ProblemPresenter mPresenter;

    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        DaggerProblemComponent.builder()
                .appComponent(Application.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);

        FaqVO faq = (FaqVO) getIntent().getSerializableExtra("faq");
        if (faq != null) {
            head_view.setTitle(faq.title);
            web_view.getSettings().setJavaScriptEnabled(true);
            web_view.setWebViewClient(new ReWebViewClient());
            web_view.loadUrl(faq.link_url);
        }
    }

    /**
     * Keeps links inside the WebView and shows the loading view while a page loads.
     */
    private class ReWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingView(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoadingView();
            super.onPageFinished(view, url);
        }
    }
}
