/*
 * Shows a home-page advertisement popup on BasePopupWindow, with an image and a close button.
 * Tapping the image passes the PopAd given at construction to ITextPopCallBack and then closes the
 * popup. The close button only closes it. The popup fades in and has no dismiss animation.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.PopAd;

import razerdp.basepopup.BasePopupWindow;

public class HomeAdPopup extends BasePopupWindow implements View.OnClickListener {
    ImageView ivClose;
    ImageView iv;

    public HomeAdPopup(Activity activity, final ITextPopCallBack api, final PopAd popAd) {
        super(activity);

        iv = (ImageView) findViewById(R.id.iv);
        ivClose = (ImageView) findViewById(R.id.ivClose);

        // api and popAd are final so this listener can capture them. With a null api the tap still
        // closes the popup.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (api != null) {
                    api.popupCallBack(popAd);
                }
                dismiss();
            }
        });

        // Closing here skips the callback, so the caller learns nothing about the ad.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_home_ad);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }


    public interface ITextPopCallBack {
        void popupCallBack(PopAd title);
    }
}
