/*
 * Presents a centred share dialog with buttons for WeChat, WeChat Moments and link copy, plus one
 * button that only shows a hint toast. Share outcomes are reported through IPopCallBack. Callers
 * set the title text at construction, then call setShareContent to supply the link, page title,
 * description and thumbnail. performShare wraps these into a UMWeb for the Umeng ShareAction. Both
 * share buttons go through performShare, which does nothing when UmengUtils.isInstall returns
 * false. Every click closes the dialog, and the share result arrives later through
 * umShareListener.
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

/**
 * 自定义分享面板
 */
public class CustomShareBoard extends Dialog implements View.OnClickListener {


    /**
     * These fields stay null until setShareContent runs, so it has to be called before a share or
     * copy click.
     */
    private String mContent;
    private String mTitle;
    private String mTargetUrls;
    private UMImage mUlImages;
    private Activity mActivity;

    /**
     * Stays null when the dialog is built with the two-argument constructor; share outcomes are
     * then only logged.
     */
    IPopCallBack api = null;

    public interface IPopCallBack {
        void popupCallBack(int num); //分享 1   取消 0
    }

    /**
     * Maps Umeng results onto the callback code: success sends 1, error and cancel both send 0,
     * and onStart sends nothing. A caller therefore cannot tell an error from a cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.i("分享__", "onResult");
            if (api != null) {
                api.popupCallBack(1);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.i("分享__", t.toString());
            if (api != null) {
                api.popupCallBack(0);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.i("分享__", "onCancel");
            if (api != null) {
                api.popupCallBack(0);
            }
        }
    };

    /**
     * Text shown as the dialog heading. It is separate from mTitle, which is the title of the
     * shared web page.
     */
    String reason = "";

    public CustomShareBoard(Activity activity,String reason) {
        super(activity, R.style.myDialog);

        this.mActivity = activity;
        this.reason= reason;
    }

    public CustomShareBoard(Activity activity,String reason, IPopCallBack api) {
        super(activity, R.style.myDialog);

        this.mActivity = activity;
        this.reason= reason;
        this.api = api;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(mActivity);
    }

    private void initView(Context context) {


        View view = View.inflate(getContext(), R.layout.dialog2_share, null);

        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(reason);
        TextView tvWechat = (TextView) view.findViewById(R.id.tvWechat);//微信
        TextView tvWB = (TextView) view.findViewById(R.id.tvWB);//微博
        TextView tvWxCircle = (TextView) view.findViewById(R.id.tvWxCircle);//微信朋友圈
        TextView tvCopy = (TextView) view.findViewById(R.id.tvCopy);//复制

        tvWB.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvWxCircle.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWechat:
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvWB:
                // The Weibo button only shows the str_friend_hint toast and starts no share.
                ToastUtil.getToastUtil().showToast(mActivity, mActivity.getString(R.string.str_friend_hint));
                break;

            case R.id.tvWxCircle:
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case R.id.tvCopy:
                StringUtil.copy(mActivity, mTargetUrls);
                break;

        }

        // Runs after every case, so the dialog closes even when performShare returned early or
        // only a toast was shown.
        dismiss();

    }

    /**
     * 设置分享内容
     */
    public void setShareContent(String content, String title, String targetUrls, String imgUrl, Bitmap imgBitmap) {
        // A non-empty imgUrl wins; the bitmap is used only when imgUrl is null or empty.
        UMImage ulImages = null;
        if (!TextUtils.isEmpty(imgUrl)) {
            ulImages = new UMImage(mActivity, imgUrl);
        } else {
            ulImages = new UMImage(mActivity, imgBitmap);
        }
        this.mContent = content;
        this.mTitle = title;
        this.mTargetUrls = targetUrls;
        this.mUlImages = ulImages;
    }


    public void performShare(SHARE_MEDIA platform) {

        // isInstall is called with true as its third argument. When the check fails no share
        // starts and the callback is never called.
        if (!UmengUtils.isInstall(mActivity, platform, true)) {
            return;
        }
        UMWeb web = new UMWeb(mTargetUrls);
        web.setTitle(mTitle);//标题
        web.setThumb(mUlImages);  //缩略图
        web.setDescription(mContent);//描述

        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setPlatform(platform)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }




}
