/*
 * Shows an about page in a WebView. After injection, onCreate asks the presenter for the about
 * string, puts the host in front and the installed version name after it, then loads the result
 * with JavaScript on. The nested client shows the loading view while a page loads and sends tel:
 * links out of the WebView.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.setting.about.dagger.AboutModule;
import com.syrelio.driver.module.main.mine.setting.about.dagger.DaggerAboutComponent;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements AboutContract.View {

    @Inject AboutPresenter mPresenter;
    @BindView(R.id.web_view)WebView web_view;

    /**
     * Inner, non-static class, so it can call the activity's showLoadingView, hideLoadingView and
     * startActivity.
     */
    public class ReWebViewClient extends WebViewClient {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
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

        //如果不需要其他对点击链接事件的处理返回true，否则返回false
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only tel: URLs leave the WebView: they go out as an ACTION_VIEW intent, and
            // returning true marks them handled. All other URLs get the default handling, which
            // keeps them loading in this WebView.
            if (url.startsWith("tel:")) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Injection has to run before the URL is built, since mPresenter stays null until inject
        // fills it.
        DaggerAboutComponent.builder().appComponent(Application.getAppComponent())
                .aboutModule(new AboutModule(this)).build().inject(this);

        // The URL is AppConfig.HOST, then the presenter's about string, then &version= and the
        // version name; for example, version 2.3 ends the URL with &version=2.3.
        url =AppConfig.HOST + mPresenter.getAbout() + "&version=" + getVerName();
        web_view.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the very first page already gets the loading view
        // and the tel: handling.
        web_view.setWebViewClient(new ReWebViewClient());
        web_view.loadUrl(url);
    }

    /**
     * Reads versionName from this app's own package; if the lookup throws NameNotFoundException,
     * it prints the stack trace and returns "1.0" instead.
     */
    private String getVerName() {
        String versionName = "1.0";
        try {
            String pkName = this.getPackageName();
            versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
