package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/*
 * Stand-in for the unserved zhy FlowLayout library: TagAdapter, written from the app's calls.
 */

/**
 * Gives a TagFlowLayout one view for each item of a list.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the layout that shows this adapter.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.fill();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
