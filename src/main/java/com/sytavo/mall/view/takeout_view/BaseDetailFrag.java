package com.sytavo.mall.view.takeout_view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shizhefei.fragment.LazyFragment;

/**
 * A page of the takeout store screen's pager (点菜, 评价, 商家). Its lists report their scrolling
 * through the listeners given here, so the page can tell DetailScrollView whether it still wants
 * the touch itself.
 */
public class BaseDetailFrag extends LazyFragment {
    private View mScrolledView;

    /**
     * True while the list scrolled last can still scroll up.
     */
    public boolean canChildTouch() {
        return mScrolledView != null && mScrolledView.canScrollVertically(-1);
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mScrolledView = recyclerView;
            }
        };
    }

    public NestedScrollView.OnScrollChangeListener getNestedScrollListener() {
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrolledView = v;
            }
        };
    }
}
