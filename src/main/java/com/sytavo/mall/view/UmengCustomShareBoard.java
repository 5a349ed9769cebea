/*
 * Bottom share dialog backed by the Umeng social SDK. A caller sets content with setShareContent
 * and then shows the dialog. Its buttons share a web link to the WEIXIN or WEIXIN_CIRCLE platform,
 * copy the link, show a hint, or cancel, and every tap closes the dialog. Share results come back
 * to a single listener that toasts on success and on cancel and only logs errors.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.utils.UmengUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengCustomShareBoard extends Dialog implements View.OnClickListener {
    private String mTitle, mContent, mTargetUrls;
    private UMImage mUlImages;
    private Activity mActivity;//上下文对象
    /**
     * The activity is kept because sharing, copying and toasts all need it; the dialog uses the
     * myDialog style.
     */
    public UmengCustomShareBoard(Activity context) {
        super(context, R.style.myDialog);
        mActivity = context;
    }
    /**
     * onStart does nothing, and onError only logs the throwable. The success and cancel toasts use
     * the application context rather than the activity.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Logger.i("分享__", "onResult");
            ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Logger.i("分享__", throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(), "取消分享");
            Logger.i("分享__", "onCancel");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built here rather than in the constructor, so the buttons exist only once
        // the dialog is first created.
        initView(mActivity);
    }

    /**
     * 初始化UI布局
     */
    private void initView(Context context) {
        View mView = View.inflate(getContext(), R.layout.dialog_share, null);
        setContentView(mView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity BOTTOM anchors the dialog window to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // 初始id
        TextView tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView tvWechat = (TextView) mView.findViewById(R.id.tvWechat);
        TextView tvWB = (TextView) mView.findViewById(R.id.tvWB);
        TextView tvWxCircle = (TextView) mView.findViewById(R.id.tvWxCircle);
        TextView tvCopy = (TextView) mView.findViewById(R.id.tvCopy);


        tvWB.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvWxCircle.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_cancel has no case and only reaches the dismiss below. tvWB shows the str_friend_hint
        // text instead of sharing.
        switch (v.getId()) {
            case R.id.tvWechat:
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvWB:
                ToastUtil.getToastUtil().showToast(mActivity,mActivity.getString(R.string.str_friend_hint));
                break;
            case R.id.tvWxCircle:
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvCopy:
                // Copies mTargetUrls, which stays null until setShareContent has run.
                StringUtil.copy(mActivity,mTargetUrls);
                break;
        }
        // Dismisses after every button, whether a share was started, skipped, or only a toast was
        // shown.
        dismiss();
    }

    /**
     * A non-empty imgUrl wins and bitmap is ignored; otherwise the image is made from bitmap. This
     * method only stores values, so it must run before a share button is tapped.
     */
    public void setShareContent(String content, String title, String targetUrl, String imgUrl,Bitmap bitmap) {
        UMImage image;
        if (!TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(mActivity, imgUrl);
        } else {
            image = new UMImage(mActivity, bitmap);
        }

        mContent = content;
        mTitle = title;
        mTargetUrls = targetUrl;
        mUlImages = image;
    }

    /**
     * Nothing is shared when UmengUtils.isInstall returns false. Otherwise the stored title,
     * thumbnail and content are wrapped around mTargetUrls, and the result goes to
     * umShareListener.
     */
    public void performShare(SHARE_MEDIA shareMedia) {
        if (UmengUtils.isInstall(mActivity, shareMedia, true)) {
            UMWeb web = new UMWeb(mTargetUrls);
            web.setTitle(mTitle);
            web.setThumb(mUlImages);
            web.setDescription(mContent);
            new ShareAction(mActivity).setPlatform(shareMedia).setCallback(umShareListener).withMedia(web).share();
        }
    }
}
