/*
 * Shows a popup built from the popup_new_user_get_point layout, fades it in with the library's
 * default alpha animation and lets it close with no animation. The two image views are looked up
 * in the constructor right after super(activity), so the content view must already exist by then.
 * Each click handler keeps the activity and link passed to the constructor.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.WebPublicActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup shown to a newly registered user for the points they got. The picture opens newposlink
 * (when there is one); close only dismisses.
 */
public class NewUserGetPointPopup extends BasePopupWindow {
    ImageView iv;
    ImageView ivClose;

    public NewUserGetPointPopup(final Activity activity, final String newposlink) {
        super(activity);

        iv = findViewById(R.id.iv);
        ivClose = findViewById(R.id.ivClose);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link skips opening the web screen, but the popup still closes.
                if (!TextUtils.isEmpty(newposlink)) {
                    WebPublicActivity.startActivity(activity, newposlink, 0);
                }
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // With false, each added animation keeps its own interpolator; only one is added here.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Null means there is no exit animation, so the popup vanishes at once on dismiss.
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_new_user_get_point);
    }
}
