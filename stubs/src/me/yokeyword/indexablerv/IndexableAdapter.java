/*
 * Stands in for me.yokeyword.indexablerv.IndexableAdapter of the IndexableRecyclerView library,
 * which no registry here serves. Written from the app's use (PickCityActivity, CityAdapter).
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Makes the rows of an IndexableLayout: letter titles and items. setDatas hands the items to the
 * layout, which sorts and groups them and then tells the callback.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> mDatas;
    private IndexCallback<T> mCallback;
    private OnItemContentClickListener<T> mContentClickListener;
    IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        mCallback = callback;
        if (mLayout != null) {
            mLayout.onDatasChanged();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    List<T> getDatas() {
        return mDatas;
    }

    void onIndexed(List<EntityWrapper<T>> wrappers) {
        if (mCallback != null) {
            mCallback.onFinished(wrappers);
        }
    }

    void onItemClick(View v, int originalPosition, int currentPosition, T entity) {
        if (mContentClickListener != null) {
            mContentClickListener.onItemClick(v, originalPosition, currentPosition, entity);
        }
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
