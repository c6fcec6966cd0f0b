/*
 * Hosts a WebView inside an activity and provides the shared loading behaviour that subclasses
 * build on. initWebView binds the web view, error layout and progress bar, configures the settings
 * and installs the two clients; loadWebData then loads the url field, the html field or an empty
 * document. The chrome client drives the progress bar and passes page titles to a
 * RefreshTitleListener. The view client routes every navigation, sends tel, sms, mailto, apk and
 * one geo form to other apps, and shows the error layout when a page fails. Subclasses hook in
 * through shouldOverrideUrlLoading, onWebPageFinished and a Handler that is messaged after each
 * page finishes.
 */
package com.syrelio.driver.common;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syrelio.driver.R;

public class BaseWebView extends BaseActivity {

    /**
     * Intent extra keys for a page title, a URL and raw HTML; this class reads none of them
     * itself.
     */
    public static final String TITLE_INTENT_KEY = "title";
    public static final String URL_INTENT_KEY = "url";
    public static final String HTML_KEY = "html";

    private static final String TAG = BaseWebView.class.getSimpleName();

    /**
     * Appended directly, with no separator, to the WebView's default user-agent string in
     * initWebView, or used alone when that string is empty.
     */
    protected static final String UA = "cynemex";

    protected WebView webView;
    /**
     * Read by loadWebData, so url or html must be set before it is called; if both are empty, an
     * empty document is loaded.
     */
    protected String url;
    protected String html;
    protected LinearLayout loadErrorLayout;// 加载失败页面
    protected ProgressBar webviewProgress;

    // 回调
    private Handler hlr;
    private RefreshTitleListener mRefreshTitleListener;


    /**
     * Registers the Handler that callback() messages; passing null stops the messages.
     */
    protected void setHandler(Handler h) {
        hlr = h;
    }

    /**
     * Sends an empty message with what 0 to the registered Handler; webClient calls this last in
     * every onPageFinished, after the progress bar is hidden.
     */
    protected void callback() {
        if (hlr != null) {
            hlr.sendEmptyMessage(0);
        }
    }

    protected void initWebView() {

        this.initWebView(null);
    }

    /**
     * When parent is null the views are looked up in the activity's own layout, otherwise inside
     * parent. All three ids must resolve, since loadErrorLayout and webView are used without null
     * checks right after.
     */
    protected void initWebView(final View parent) {
        if (parent != null) {
            webView = (WebView) parent.findViewById(R.id.web_view);
            loadErrorLayout = (LinearLayout) parent.findViewById(R.id.load_error_layout);
            webviewProgress = (ProgressBar) parent.findViewById(R.id.webview_progress);
        } else {
            webView = (WebView) this.findViewById(R.id.web_view);
            loadErrorLayout = (LinearLayout) this.findViewById(R.id.load_error_layout);
            webviewProgress = (ProgressBar) this.findViewById(R.id.webview_progress);
        }

        // Tapping the error layout re-runs the whole setup with the same parent and then reloads,
        // so url or html must still hold the page to retry.
        loadErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initWebView(parent);
                loadWebData();
            }
        });

        String ua = webView.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(ua)) {
            ua += UA;
        } else {
            ua = UA;
        }
        webView.getSettings().setUserAgentString(ua);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached
        // responses.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        if (Build.VERSION.SDK_INT >= 21) {
            //解决h5混合现象(Android 5.0以上不允许同时加载http https的内容)
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Only densities of exactly 120, 160 and 240 dpi map to CLOSE, MEDIUM and FAR; any other
        // value, such as 320 or 480, keeps the WebView's default zoom.
        int mDensity = metrics.densityDpi;
        if (mDensity == 120) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    /**
     * Both branches can run: if url and html are both set, the URL load starts first and the HTML
     * load second. Only when both are empty does an empty html document load, and then
     * loadErrorLayout's visibility is left as it was.
     */
    protected void loadWebData() {
        if (!TextUtils.isEmpty(url)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadWeb(url);
        }

        if (!TextUtils.isEmpty(html)) {
            loadErrorLayout.setVisibility(View.GONE);
            loadWebByDataWithBaseURL(html);
        }

        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            loadWebByDataWithBaseURL("<html></html>");
        }
    }

    /**
     * Cookie acceptance is switched on before the request, so cookies set by the page are kept; an
     * empty url or an unset webView makes this do nothing.
     */
    protected void loadWeb(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            synCookies(BaseWebView.this, url);
            webView.loadUrl(url);
        }
    }
    /**
     * Every call resets the layout to single column, the text size to LARGEST and the initial
     * scale to 100 percent, including the empty-document loads used on error. The base URL is
     * null, so relative links in data resolve against about:blank.
     */
    protected void loadWebByDataWithBaseURL(String data) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        if (webView != null && !TextUtils.isEmpty(data)) {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    /**
     * Created with the instance, before initWebView runs; the callbacks fire only after
     * setWebChromeClient, by which time webviewProgress is bound.
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 is skipped because onPageFinished hides the bar. For example, 10, 45 and 80 are
            // shown, and then the bar is hidden when the page finishes.
            if (newProgress != 100) {
                webviewProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each received page title goes to the listener, if one was set through
            // setRefreshTitleListener.
            if (mRefreshTitleListener != null) {
                mRefreshTitleListener.onRefreshTitle(title);
            }
            super.onReceivedTitle(view, title);
        }
    };

    // 设置cookie
    protected void synCookies(Context context, String url) {

        // Before Lollipop, CookieSyncManager must be created before CookieManager is used; from
        // Lollipop on this step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    protected WebViewClient webClient = new WebViewClient() {

        // Order here: the subclass hook runs first, then the progress bar is hidden, then images
        // are enabled again, and the Handler is messaged last.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished(view, url);
            webviewProgress.setVisibility(View.GONE);
            webView.getSettings().setLoadsImagesAutomatically(true);
            callback();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webviewProgress.setVisibility(View.VISIBLE);
            // Image loading stays off from page start until onPageFinished turns it back on.
            webView.getSettings().setLoadsImagesAutomatically(false);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.endsWith(".apk")){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else if(url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                // ACTION_DIAL is started whether or not CALL_PHONE is granted; when it is not
                // granted, a permission request with request code 1 follows the dial screen.
                if (ActivityCompat.checkSelfPermission(BaseWebView.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    startActivity(intent);
                    ActivityCompat.requestPermissions(BaseWebView.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }else if(url.startsWith("sms:") || url.startsWith("smsto:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                // If no app can handle the link, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles this link.
                }
            }else if(url.startsWith("mailto:")){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles this link.
                }
            } else if (url.startsWith("geo:0,0?q=")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                // The subclass hook sees the URL first but cannot stop it: the URL is then loaded
                // into this WebView in every case.
                BaseWebView.this.shouldOverrideUrlLoading(view, url);
                webView.loadUrl(url);
            }
            // Returning true tells WebView that the app handled the navigation, so every link,
            // ordinary http ones included, goes through the branches above.
            return true; // !! 注意返回true
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
            // Same routing as the String overload, keyed on request.getUrl(); below Lollipop
            // nothing happens and true is still returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(request.getUrl().toString().endsWith(".apk")){
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else if(request.getUrl().toString().startsWith("tel:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    if (ActivityCompat.checkSelfPermission(BaseWebView.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    } else {
                        startActivity(intent);
                        ActivityCompat.requestPermissions(BaseWebView.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                }else if(request.getUrl().toString().startsWith("sms:") || request.getUrl().toString().startsWith("smsto:")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles this link.
                    }
                }else if(request.getUrl().toString().startsWith("mailto:")){
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles this link.
                    }
                } else if (request.getUrl().toString().startsWith("geo:0,0?q=")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    BaseWebView.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
                    webView.loadUrl(request.getUrl().toString());
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loads an empty document in place of the failed page and then shows the error layout;
            // loadWebData hides the layout again when url or html is set.
            loadWebByDataWithBaseURL("<html></html>");
            loadErrorLayout.setVisibility(View.VISIBLE);
        }

        // This overload also fires for failed subresources, which are ignored so only a main
        // frame failure shows the error layout.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                loadWebByDataWithBaseURL("<html></html>");
                loadErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load and the certificate is never accepted, so HTTPS pages
            // with certificate errors do not display.
            handler.cancel();
        }
    };

    /**
     * Empty hook that subclasses override to see each URL that falls to the final routing branch,
     * just before it is loaded.
     */
    protected void shouldOverrideUrlLoading(WebView view, String url) {

    }

    /**
     * Empty hook, called first in onPageFinished, before the progress bar is hidden.
     */
    protected void onWebPageFinished(View view, String url) {
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // initWebView must have run before key events arrive, since webView is read without a null
        // check. Back steps through the WebView history while there is any; otherwise the key goes
        // to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The listener receives every title from onReceivedTitle; setting null stops the forwarding.
     */
    public void setRefreshTitleListener(RefreshTitleListener refreshTitleListener) {
        this.mRefreshTitleListener = refreshTitleListener;
    }

    public interface RefreshTitleListener {
        void onRefreshTitle(String title);
    }

}
