/*
 * Stands in for com.wuhenzhizao.titlebar.widget.CommonTitleBar of the TitleBar library, which no
 * registry here serves. Only the members the app calls (view.TitleBar, EditAddressActivity).
 */
package com.wuhenzhizao.titlebar.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a left text (back), a centred title and a right text, built in code.
 */
public class CommonTitleBar extends RelativeLayout {

    private final TextView mLeftTextView;
    private final TextView mCenterTextView;
    private final TextView mRightTextView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftTextView = addText(RelativeLayout.ALIGN_PARENT_START, 15);
        mCenterTextView = addText(RelativeLayout.CENTER_IN_PARENT, 17);
        mRightTextView = addText(RelativeLayout.ALIGN_PARENT_END, 15);
    }

    private TextView addText(int rule, int sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(sizeSp);
        tv.setTextColor(0xff333333);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(tv, lp);
        return tv;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getCenterTextView() {
        return mCenterTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * Switches the window's status bar between dark and light icons.
     */
    public void toggleStatusBarMode() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
