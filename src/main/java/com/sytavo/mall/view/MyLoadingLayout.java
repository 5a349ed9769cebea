/*
 * Adds an optional button below the empty view's text. The constructor builds the button hidden,
 * onFinishInflate attaches it to the empty view, and the chained setters give it text and a click
 * handler.
 */
package com.sytavo.mall.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ezy.ui.layout.LoadingLayout;

/**
 * LoadingLayout whose empty view also has a button under its text (for example "去首页逛逛"). The
 * button shows only when it has a text.
 */
public class MyLoadingLayout extends LoadingLayout {
    private TextView emptyBtn;

    public MyLoadingLayout(Context context) {
        this(context, null);
    }

    public MyLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in the constructor, so the setters work even before or without inflation.
        emptyBtn = new TextView(context);
        emptyBtn.setGravity(Gravity.CENTER);
        emptyBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = dp(20);
        int padV = dp(8);
        emptyBtn.setPadding(padH, padV, padH, padV);
        // Stays hidden until setEmptyBtnText receives non-empty text.
        emptyBtn.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // LoadingLayout adds its empty view (image over text) last.
        View emptyView = getChildAt(getChildCount() - 1);
        // With no children, getChildAt(-1) returns null and fails this check. A button that was
        // not attached can still be set but never shows.
        if (emptyView instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(15);
            ((LinearLayout) emptyView).addView(emptyBtn, lp);
        }
    }

    public MyLoadingLayout setEmptyBtnText(String text) {
        emptyBtn.setText(text);
        // Null or empty text hides the button, so the same call both labels it and switches it
        // off.
        emptyBtn.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public MyLoadingLayout setEmptyBtnListener(OnClickListener listener) {
        emptyBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * Converts dp to pixels, dropping the fraction; for example, 15 dp at density 2.75 is 41.25,
     * which gives 41.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
