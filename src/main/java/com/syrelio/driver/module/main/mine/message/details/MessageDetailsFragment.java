/*
 * Shows one MessageVO passed in the fragment arguments, either as plain text in a scroll view or
 * as a page in a WebView, and reports the message back through the presenter. onAttach builds the
 * injection component, so mPresenter exists before onCreateView reads the arguments and calls
 * updateMsg. A success callback then posts a MsgEvent on the default EventBus carrying the message
 * uuid. The presenter is subscribed in onResume and unsubscribed in onPause.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.message.details.dagger.DaggerMessageDetailsComponent;
import com.syrelio.driver.module.main.mine.message.details.dagger.MessageDetailsModule;
import com.syrelio.driver.module.vo.MessageVO;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailsFragment extends BaseFragment implements MessageDetailsContract.View {

    @Inject
    MessageDetailsPresenter mPresenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.sv)
    ScrollView mSvContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.web_view)
    WebView mWebView;
    private MessageVO msg;

    /**
     * The key here must match the one read in onCreateView. A null msg is allowed; it leaves the
     * views unfilled and sends no update.
     */
    public static MessageDetailsFragment newInstance(MessageVO msg) {

        Bundle args = new Bundle();

        args.putSerializable("MESSAGE_DETAILS", msg);
        MessageDetailsFragment fragment = new MessageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message_details, container, false);
        ButterKnife.bind(this, mView);

        msg = (MessageVO) getArguments().getSerializable("MESSAGE_DETAILS");
        if (msg != null) {
            // A missing or empty title falls back to a fixed default string.
            mHeadView.setTitle(TextUtils.isEmpty(msg.title) ? "系统通知" : msg.title);
            // sendType 1 shows the text content and 2 loads linkUrl in the WebView. Any other
            // value changes neither view's visibility, yet the update below still runs.
            if (msg.sendType == 1) {
                mSvContent.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mTvContent.setText(TextUtils.isEmpty(msg.content) ? "" : msg.content);
            } else if (msg.sendType == 2) {
                mSvContent.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // JavaScript is enabled only for link-type messages, and ReWebViewClient ties the
                // loading indicator to page start and page finish.
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setWebViewClient(new ReWebViewClient());
                mWebView.loadUrl(msg.linkUrl);
            }
            mPresenter.updateMsg(msg.uuid, msg.status);
        }
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView calls
        // mPresenter.updateMsg. The module receives this fragment as the contract view.
        DaggerMessageDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageDetailsModule(new MessageDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void updateSuccess() {
        // This is only reached after updateMsg was called from onCreateView with a non-null msg,
        // so msg.uuid is available here.
        EventBus.getDefault().post(new MsgEvent(5000, msg.uuid));
    }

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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open through an ACTION_VIEW intent and return true, so the WebView does
            // not try to load them. Every other URL gets WebViewClient's default handling.
            boolean webViewLoad = false;
            if (url.startsWith("tel:")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); // 跳转到拨号
                startActivity(i);
                webViewLoad = true;
            } else {
                webViewLoad = super.shouldOverrideUrlLoading(view, url);
            }
            return webViewLoad;
        }
    }
}
