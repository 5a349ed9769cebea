package com.sytavo.mall.view.takeout_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The outer scroll view of the takeout store screen. While it intercepts touches it scrolls
 * itself; once told not to (the pager is pinned under the title), the pages get the touches,
 * except a downward drag when the current page is at its top, which scrolls this view back.
 */
public class DetailScrollView extends ObservableScrollView {
    private boolean interceptTouchEvent = true;
    private DetailScrollStateListener detailScrollStateListener;
    private float downY;

    public DetailScrollView(Context context) {
        super(context);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    public void setDetailScrollStateListener(DetailScrollStateListener detailScrollStateListener) {
        this.detailScrollStateListener = detailScrollStateListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (interceptTouchEvent) {
            return intercept;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() > downY
                && detailScrollStateListener != null && !detailScrollStateListener.isChildTouchEvent()) {
            return intercept;
        }
        return false;
    }
}
