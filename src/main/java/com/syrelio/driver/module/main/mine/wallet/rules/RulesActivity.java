/*
 * Shows the wallet rules page in a WebView. The activity binds its views, injects its presenter
 * through Dagger, and builds the page address from AppConfig.HOST plus the string the presenter
 * returns. It then enables JavaScript and loads the page. A custom WebViewClient shows the loading
 * view when a page starts and hides it when the page finishes.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.rules.dagger.DaggerRulesActivityComponent;
import com.syrelio.driver.module.main.mine.wallet.rules.dagger.RulesActivityModule;

import javax.inject.Inject;

public class RulesActivity extends BaseActivity implements RulesContract.View{
    @BindView(R.id.web_view)
    WebView web_view;
    @Inject
    RulesPresenter mPresenter;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);
        // Injection must finish before mPresenter is read on the next line; until then the field
        // is null.
        DaggerRulesActivityComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .rulesActivityModule(new RulesActivityModule(this))
                .build()
                .inject(this);
        // The presenter's string is appended directly to AppConfig.HOST, so it must carry any
        // separator the address needs.
        url = AppConfig.HOST + mPresenter.getRuleExplain();
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new ReWebViewClient());//自定义的WebViewClient，复写一些方法
        web_view.loadUrl(url);

    }
    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Ties the loading indicator to page load events, so each started page shows it and each
     * finished page hides it.
     */
    public class ReWebViewClient extends WebViewClient {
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
