/*
 * Shows a home-page activity popup whose image comes from IndexActivity.getLinkurl. Tapping the
 * image opens whatever target ActivityUtil.checkIntentTo chooses from the skip type and URL.
 * Outside touches are ignored, so the popup closes only through ivBtn or an image tap. It fades in
 * and has no dismiss animation.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.IndexActivity;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class HomePopup extends BasePopupWindow implements View.OnClickListener {
    ImageView ivBtn;
    ImageView iv;

    public HomePopup(final Activity activity, final IndexActivity indexActivity) {
        super(activity);

        // With outside touches disabled, ivBtn is the only way to close the popup without
        // following the link.
        setAllowDismissWhenTouchOutside(false);

        ivBtn = (ImageView) findViewById(R.id.ivBtn);
        iv = (ImageView) findViewById(R.id.iv);

        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        String linkurl = indexActivity.getLinkurl();
        // Loads linkurl into iv through GlideUtils, passing white as the colour argument.
        GlideUtils.getGlideUtils().loadGlide(activity, linkurl, activity.getResources().getColor(R.color.white), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转页面的类型
                int skip_type = indexActivity.getSkip_type();
                String url = indexActivity.getUrl();
                // Navigation starts before dismiss and uses the activity that created the popup.
                ActivityUtil.getInstance().checkIntentTo(activity, skip_type, url);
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
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_home);
    }

    @Override
    public void onClick(View v) {

    }


    public interface ITextPopCallBack {
        void popupCallBack(String title);
    }
}
