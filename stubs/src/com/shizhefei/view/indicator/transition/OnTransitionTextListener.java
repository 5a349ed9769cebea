package com.shizhefei.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/*
 * Stand-in for the unserved shizhefei ViewPagerIndicator library: transition.OnTransitionTextListener,
 * written from the app's calls.
 */

/**
 * Gives the text of the selected tab one colour and size and the other tabs another. The text
 * is the tab view itself unless getTextView is overridden.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private Integer selectColor;
    private int unSelectColor;
    private Float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /**
     * Sizes in sp.
     */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public TextView getTextView(View tabItemView, int position) {
        return (TextView) tabItemView;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        boolean selected = selectPercent >= 0.5f;
        if (selectColor != null) {
            textView.setTextColor(selected ? selectColor : unSelectColor);
        }
        if (selectSize != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
        }
    }
}
