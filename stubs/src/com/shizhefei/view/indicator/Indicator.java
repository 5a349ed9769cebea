package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/*
 * Stand-in for the unserved shizhefei ViewPagerIndicator library: Indicator, written from the app's calls.
 */

/**
 * A row of tabs, one selected, with an optional slide bar under the selected tab.
 */
public interface Indicator {

    /**
     * Told when a tab is clicked. Returning true consumes the click, so the selection does not
     * change.
     */
    interface OnIndicatorItemClickListener {
        boolean onItemClick(View clickItemView, int position);
    }

    /**
     * Restyles a tab view; selectPercent is 1 for the selected tab and 0 for the others.
     */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    /**
     * Told when a click asks for a tab to be selected.
     */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /**
     * Gives the tab views.
     */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    void setAdapter(IndicatorAdapter adapter);

    /**
     * Asks the adapter for the tab views again, passing each old view for reuse.
     */
    void notifyDataSetChanged();

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ScrollBar scrollBar);

    void setCurrentItem(int item);

    int getCurrentItem();
}
