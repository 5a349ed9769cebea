/*
 * Stands in for me.yokeyword.indexablerv.IndexableHeaderAdapter of the IndexableRecyclerView
 * library, which no registry here serves. Written from the app's use (PickCityActivity).
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A block of rows above the indexed items: its own title under its own index, then its items.
 * The items list is read again on notifyDataSetChanged.
 */
public abstract class IndexableHeaderAdapter<T> {

    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas;
    IndexableLayout mLayout;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.buildRows();
        }
    }

    String getIndex() {
        return mIndex;
    }

    String getIndexTitle() {
        return mIndexTitle;
    }

    List<T> getDatas() {
        return mDatas;
    }

    /** A tap on one of the header's items; nothing by default. */
    void onItemClick(View v, int currentPosition, T entity) {
    }
}
