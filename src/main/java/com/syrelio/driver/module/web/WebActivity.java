package com.syrelio.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseWebView;

/**
 * Shows one web page (agreement, fare rules, application form...) under a title bar. The title
 * given by the caller is kept; without one the page's own title is shown.
 */
public class WebActivity extends BaseWebView {

    private HeadView mHeadView;

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL_INTENT_KEY, url);
        intent.putExtra(TITLE_INTENT_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        mHeadView = (HeadView) findViewById(R.id.head_view);

        url = getIntent().getStringExtra(URL_INTENT_KEY);
        String title = getIntent().getStringExtra(TITLE_INTENT_KEY);
        if (TextUtils.isEmpty(title)) {
            setRefreshTitleListener(new RefreshTitleListener() {
                @Override
                public void onRefreshTitle(String title) {
                    mHeadView.setTitle(title);
                }
            });
        } else {
            mHeadView.setTitle(title);
        }

        initWebView();
        loadWebData();
    }
}
