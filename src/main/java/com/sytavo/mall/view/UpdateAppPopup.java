/*
 * Shows an update prompt with a title and an HTML description. In forced mode the cancel button
 * and its divider are hidden, outside taps are ignored and key events are consumed, so only
 * tvSubmit closes it. Otherwise cancel and outside taps also close it. tvSubmit reports a fixed
 * confirmation string to the callback before closing.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.sytavo.mall.R;

import razerdp.basepopup.BasePopupWindow;

public class UpdateAppPopup extends BasePopupWindow implements View.OnClickListener {
    boolean isMust=false;


    TextView tvTitle;
    TextView tvDes;
    TextView tvSubmit;
    TextView tvCancel;
    View line;
    /**
     * is_must is copied into isMust first because onDispatchKeyEvent reads the field for the
     * popup's whole life.
     */
    public UpdateAppPopup(Activity context, final ITextPopCallBack api, String title, String des,boolean is_must) {
        super(context);
        isMust=is_must;
        tvTitle=(TextView)findViewById(R.id.tvTitle);
        tvDes=(TextView)findViewById(R.id.tvDes);
        tvSubmit=(TextView)findViewById(R.id.tvSubmit);
        tvCancel=(TextView)findViewById(R.id.tvCancel);
        line=findViewById(R.id.line);

        tvTitle.setText(title);
        // des is parsed as HTML, so tags in it render as formatting rather than showing as text.
        tvDes.setText(Html.fromHtml(des));

        if(is_must){
            line.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            setAllowDismissWhenTouchOutside(false);
        }else{
            line.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            setAllowDismissWhenTouchOutside(true);
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null api still lets tvSubmit close the popup, even in forced mode.
                if(api!=null){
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
    public boolean onDispatchKeyEvent(KeyEvent event) {
        // a forced update swallows every key event
        if(isMust){
            return true;
        }
        return super.onDispatchKeyEvent(event);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_update);
    }

    /**
     * No dismiss animation is supplied; showing uses only the default alpha animation.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public interface ITextPopCallBack{
        void popupCallBack(String value);
    }
}
