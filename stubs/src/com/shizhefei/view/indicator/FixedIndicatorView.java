package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/*
 * Stand-in for the unserved shizhefei ViewPagerIndicator library: FixedIndicatorView, written from the app's calls.
 */

/**
 * Tabs in one row sharing the width equally. A click on a tab goes to the item click listener
 * first, then (unless consumed) asks for the tab to be selected. The selected tab is marked
 * selected, restyled by the transition listener, and has the slide bar drawn under it.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private boolean split = true;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * With split off, tabs keep their own width instead of sharing the row.
     */
    void setSplit(boolean split) {
        this.split = split;
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        int count = adapter == null ? 0 : adapter.getCount();
        View[] tabs = new View[count];
        for (int i = 0; i < count; i++) {
            tabs[i] = adapter.getView(i, i < getChildCount() ? getChildAt(i) : null, this);
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final View tab = tabs[i];
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIndicatorItemClickListener != null && onIndicatorItemClickListener.onItemClick(tab, position)) {
                        return;
                    }
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(tab, position, currentItem);
                    }
                }
            });
            LayoutParams lp = split ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        updateTabs();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        updateTabs();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        updateTabs();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) {
                // The library also calls this while pages scroll, with a selectPercent between 0
                // and 1 that blends a tab's style. This stub passes only 1 for the selected tab
                // and 0 for the others, so a style changes all at once.
                onTransitionListener.onTransition(tab, i, i == currentItem ? 1 : 0);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentItem);
        if (scrollBar == null || tab == null) {
            return;
        }
        View slide = scrollBar.getSlideView();
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(tab.getHeight());
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        canvas.save();
        // The library moves the slide bar along with the page scroll. Here it is drawn only under
        // the selected tab, at the bottom, and jumps when the selection changes.
        canvas.translate(tab.getLeft() + (tab.getWidth() - width) / 2f, getHeight() - height);
        slide.draw(canvas);
        canvas.restore();
    }
}
