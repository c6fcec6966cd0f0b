/*
 * Web page screen that lets page scripts start a ShareSDK share. The page calls one of four
 * methods on the object registered as share, passing share data as JSON; each method stores that
 * data in fields and then builds platform-specific share parameters from them. Results come back
 * through the PlatformActionListener callbacks, which show a toast. The fields are shared between
 * the JSON parse and the parameter build, so parsing must run first on every call.
 */
package com.syrelio.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.cynemex.utils.ToastUtil;
import com.cynemex.view.HeadView;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseWebView;
import com.syrelio.driver.data.entity.ShareEntity;

import java.util.HashMap;

public class ShareActivity extends BaseWebView implements PlatformActionListener {

    @BindView(R.id.head_view)
    HeadView mHeadView;

    private String mShareTitle; //分享标题

    private String mShareText; //分享内容

    private String mShareUrl; //分享Url链接

    private String mShareImg; //分享图片地址

    /**
     * Created while the activity is constructed, so it is tied to the UI thread's looper; onError
     * posts its text here, so the toast is shown on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String info = (String) msg.obj;
            ToastUtil.getInstance().toast(info);
        }
    };


    /**
     * The url extra set here is read back in onCreate.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        // Stored in the inherited url field before the web view is set up and loaded.
        url = getIntent().getStringExtra("url");
        KLog.e(url);
        initWebView();
        loadWebData();
        // Exposes the four JavascriptInterface methods to page scripts under the name share, e.g.
        // share.qq(json).
        webView.addJavascriptInterface(this, "share"); //添加js监听
        setRefreshTitleListener(new RefreshTitleListener() {
            @Override
            public void onRefreshTitle(String title) {
                mHeadView.setTitle(title);
            }
        });

    }

    @JavascriptInterface
    public void wechat(String json) {
        // Must run before initPlatform, which reads the fields this fills.
        shareInfo(json);
        initPlatform(Wechat.NAME);
    }

    @JavascriptInterface
    public void friends(String json) {
        shareInfo(json);
        initPlatform(WechatMoments.NAME);
    }

    @JavascriptInterface
    public void qq(String json) {
        shareInfo(json);
        initPlatform(QQ.NAME);
    }

    @JavascriptInterface
    public void spaceQ(String json) {
        shareInfo(json);
        initPlatform(QZone.NAME);
    }

    private void shareInfo(String json) {
        // If parsing gives null, the fields keep the values of the previous share, and those are
        // sent again.
        ShareEntity shareEntity = JSON.parseObject(json, ShareEntity.class);
        if (null != shareEntity) {
            mShareTitle = shareEntity.getLinkTitle();
            mShareText = shareEntity.getLinkContent();
            mShareUrl = shareEntity.getLinkUrl();
            mShareImg = shareEntity.getLinkImg();

        }
    }

    /**
     * Builds ShareParams from the stored fields, with a different set per platform. For QQ, for
     * example, it sets title, text, titleUrl and an image; for QZone it drops the title and adds
     * titleUrl and the app name as site; for WeChat and Moments it sets url and the webpage share
     * type.
     */
    private void initPlatform(String platformName) {
        MobSDK.init(this);
        Platform.ShareParams sp = new Platform.ShareParams();
        //QQ空间分享没有Title
        if (!platformName.equals(QZone.NAME)) {
            sp.setTitle(mShareTitle); //分享标题
        }
        sp.setText(mShareText); //分享内容
        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME) ||
                platformName.equals(Facebook.NAME)) {
            sp.setUrl(mShareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sp.setTitleUrl(mShareUrl);
        }
        if (platformName.equals(QZone.NAME)) {
            sp.setSite(getResources().getString(R.string.app_name));
        }
        //分享图片
        if (TextUtils.isEmpty(mShareImg)) {
            sp.setImagePath(changeResource2File(this, R.drawable.share_icon));
        } else {
            sp.setImageUrl(mShareImg);
        }

        Platform pf = ShareSDK.getPlatform(platformName); //传入平台
        pf.setPlatformActionListener(this);
        pf.share(sp);
    }


    /**
     * Decodes the drawable and saves it through BitmapHelper, returning the saved path; any
     * Throwable while saving leaves the result null.
     */
    private static String changeResource2File(Context context, @DrawableRes int res) {
        String result = null;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        try {
            result = BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable t) {
        }
        return result;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.getInstance().toast("分享成功");
    }

    @Override
    public void onError(Platform patform, int i, Throwable throwable) {
        // The SDK exceptions are matched by simple class name, so none of their classes need
        // importing. Errors outside these names show a general failure text.
        String expName = throwable.getClass().getSimpleName();
        Message msg = new Message();
        // Both WeChat-related names share one text, so unsupported timeline or favorite shares are
        // reported the same way as a missing WeChat app.
        if ("WechatClientNotExistException".equals(expName) ||
                "WechatTimelineNotSupportedException".equals(expName) ||
                "WechatFavoriteNotSupportedException".equals(expName)) {
            msg.obj = "没有安装微信";
        } else if ("QQClientNotExistException".equals(expName)) {
            msg.obj = "没有安装QQ";
        } else {
            msg.obj = "分享失败";
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.getInstance().toast("分享取消");
    }


}
