/*
 * Shows a fixed hint popup from the popup_tx_hint layout that closes when ivBtn or iv is tapped,
 * with a default alpha show animation and no dismiss animation.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.sytavo.mall.R;

import razerdp.basepopup.BasePopupWindow;

public class TXHintPopup extends BasePopupWindow implements View.OnClickListener {

    ImageView ivBtn;
    ImageView iv;
    public TXHintPopup(Activity context) {
        super(context);
        // Outside taps are ignored, so the two click listeners below are how this code closes the
        // popup.
        setAllowDismissWhenTouchOutside(false);

        ivBtn=findViewById(R.id.ivBtn);
        iv=findViewById(R.id.iv);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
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
        // The popup's views come from this layout, and the constructor's findViewById calls rely
        // on it containing ivBtn and iv.
        return createPopupById(R.layout.popup_tx_hint);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
