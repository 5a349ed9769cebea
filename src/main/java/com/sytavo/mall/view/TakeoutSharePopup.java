/*
 * Shows a two-button share prompt. tvShare reports a fixed confirmation string to the caller's
 * callback and then closes, while tvCancel just closes. Tapping outside also closes it, with no
 * callback.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.sytavo.mall.R;

import razerdp.basepopup.BasePopupWindow;

public class TakeoutSharePopup extends BasePopupWindow implements View.OnClickListener {
    public interface ITextPopCallBack{
        void popupCallBack(String value);
    }
    TextView tvShare;
    TextView tvCancel;

    /**
     * api may be null, in which case tvShare only dismisses. The callback runs before dismiss, so
     * it fires while the popup is still showing.
     */
    public TakeoutSharePopup(Activity context, final ITextPopCallBack api) {
        super(context);
        setAllowDismissWhenTouchOutside(true);

        tvShare=(TextView)findViewById(R.id.tvShare);
        tvCancel=(TextView)findViewById(R.id.tvCancel);

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(api!=null){
                    // The value is always the literal "确定", so callers learn only that share was
                    // chosen, not any input.
                    api.popupCallBack("确定");
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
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
        return createPopupById(R.layout.takeout_share_popup);
    }

    /**
     * No dismiss animation is supplied; showing uses the default alpha animation.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
