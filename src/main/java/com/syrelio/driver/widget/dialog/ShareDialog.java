/*
 * Bottom sheet that shares a title, text and link to WeChat, WeChat Moments, QQ, QZone or Facebook
 * through ShareSDK. Callers construct it, call builder() to inflate the layout and wire the tap
 * targets, then optionally call setTitle and setContent, then call show(). builder must come
 * first, because the dialog and tvTitle are created there. Tapping a platform item builds
 * platform-specific share parameters from the stored title, text and url, starts the share with
 * this object as listener, and dismisses the sheet. Each ShareSDK outcome callback ends in a
 * toast, and failures are mapped to a message by the exception's class name.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.cynemex.utils.ToastUtil;
import com.syrelio.driver.R;

import java.util.HashMap;

public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    private Dialog dialog;

    private Display display;
    private Context mContext;
    private TextView tvTitle;

    /**
     * Share payload stored by setContent; each value stays null until then and is passed as is
     * into the share parameters.
     */
    private String title;
    private String text;
    private String url;

    /**
     * Bound to the looper of the thread that constructs the dialog, so the message text from
     * onError is toasted on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            ToastUtil.getInstance().toast(content);
        }
    };

    public ShareDialog(Context context) {
        this.mContext = context;

        // Kept only so builder can read the screen width for the sheet's minimum width.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void show() {
        dialog.show();
    }

    public ShareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.alert_dialog);
        dialog.setContentView(view);

        // 设置显示位置
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, together with the full-screen minimum width, pins
        // the sheet across the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        //点击Dialog外部消失
        dialog.setCanceledOnTouchOutside(true);

        // 获取控件并设置监听
        tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

        LinearLayout llWechat = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        llWechat.setOnClickListener(this);

        LinearLayout llCircle = (LinearLayout) dialog.findViewById(R.id.ll_circle);
        llCircle.setOnClickListener(this);

        LinearLayout llQq = (LinearLayout) dialog.findViewById(R.id.ll_qq);
        llQq.setOnClickListener(this);

        LinearLayout llSpace = (LinearLayout) dialog.findViewById(R.id.ll_space);
        llSpace.setOnClickListener(this);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        LinearLayout llFaceBook = (LinearLayout) dialog.findViewById(R.id.ll_facebook);
        llFaceBook.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses; each platform item starts its share first and then dismisses, and
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.ll_wechat:
                initPlatform(Wechat.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_circle:
                initPlatform(WechatMoments.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_qq:
                initPlatform(QQ.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_space:
                initPlatform(QZone.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_facebook:
                initPlatform(Facebook.NAME);
                dialog.dismiss();
                break;
        }
    }

    /**
     * 设置标题
     */
    public ShareDialog setTitle(String title) {
        // Null or empty input keeps the layout's own title; tvTitle only exists after builder()
        // has run.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置内容
     */
    public ShareDialog setContent(String title, String text, String url) {
        // Values are only stored here and read when a platform is tapped, so a later call before
        // the tap replaces them.
        this.title = title;
        this.text = text;
        this.url = url;
        return this;
    }

    private void initPlatform(String platform) {
        // Initialised again on every share, before the platform lookup below.
        MobSDK.init(mContext);
        // For example, QQ gets title, text, titleUrl and image; QZone gets text, titleUrl, site
        // and image but no title; WeChat, Moments and Facebook get title, text, url, the webpage
        // share type and image.
        Platform.ShareParams sp = new Platform.ShareParams();

        //QZone平台不设置Title
        if (!platform.equals(QZone.NAME))
            sp.setTitle(title);
        sp.setText(text);

        //微信及Facebook平台设置分享链接
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME) || platform.equals(Facebook.NAME)) {
            sp.setUrl(url);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }

        //QQ和QQ空间平台设置分享链接
        if (platform.equals(QQ.NAME) || platform.equals(QZone.NAME))
            sp.setTitleUrl(url);

        //QQ空间平台设置站点名称
        if (platform.equals(QZone.NAME))
            sp.setSite(mContext.getResources().getString(R.string.app_name));

        // The icon is decoded and written to a file on every share; if saving fails, the image
        // path is set to null.
        sp.setImagePath(changeResource2File(mContext, R.drawable.share_icon));

        //设置分享事件回调
        Platform plat = ShareSDK.getPlatform(platform);
        // Results come back to this dialog's onComplete, onError or onCancel.
        plat.setPlatformActionListener(this);

        //执行图文分享
        plat.share(sp);
    }

    /**
     * Decodes the drawable to a Bitmap and saves it with BitmapHelper, returning the saved path,
     * or null when saving throws, since any Throwable is swallowed.
     */
    private static String changeResource2File(Context context, @DrawableRes int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        String path = null;
        try {
            path = BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable t) {
            // 保存失败时返回null
        }
        return path;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.getInstance().toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Matching is by simple class name, so the platform exception classes are never
        // referenced; any unmatched error keeps the generic failure text.
        String expName = throwable.getClass().getSimpleName();
        Message msg = new Message();
        msg.obj = "分享失败";

        // A missing WeChat client and unsupported Moments or Favorite shares all report that
        // WeChat is not installed.
        if ("WechatClientNotExistException".equals(expName) || "WechatTimelineNotSupportedException".equals(expName) ||
                "WechatFavoriteNotSupportedException".equals(expName)) {
            msg.obj = "没有安装微信";
        }
        if ("QQClientNotExistException".equals(expName)) {
            msg.obj = "没有安装QQ";
        }
        // Sent through the handler instead of toasting directly, so the toast runs on the
        // handler's thread.
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.getInstance().toast("分享取消");
    }
}
