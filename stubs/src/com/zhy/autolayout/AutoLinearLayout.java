package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/*
 * Stand-in for the unserved zhy AutoLayout library: AutoLinearLayout, written from the app's calls.
 */

/**
 * A LinearLayout under the AutoLayout name. Its children take LinearLayout.LayoutParams, which
 * the app reads as AutoLinearLayout.LayoutParams.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
