package com.sytavo.mall.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items, one row layout for all: it serves a RecyclerView and, as a
 * ListAdapter, a ListView or GridView too. Subclasses fill a row in onBindViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {

    private final int mLayoutId;
    public List<T> mList;
    private AdapterView.OnItemClickListener mListener;
    private final DataSetObservable mObservable = new DataSetObservable();

    public BaseRecyclerAdapter(int layoutId) {
        this.mLayoutId = layoutId;
        this.mList = new ArrayList<>();
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Row clicks go to listener, with the row's position (the AdapterView argument is null).
     */
    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Replaces all items with those of collection.
     */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        List<T> items = new ArrayList<>(collection);
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        return this;
    }

    /**
     * Appends the items of collection (the next page) to a copy of the list, since screens may
     * hand two adapters the same list.
     */
    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        mList = new ArrayList<>(mList);
        mList.addAll(collection);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        return this;
    }

    //--------------------------------- ListAdapter ---------------------------------

    /** Tells a ListView or GridView that the items changed. */
    public void notifyListDataSetChanged() {
        mObservable.notifyChanged();
    }

    /** Tells a ListView or GridView that the items are no longer valid. */
    public void notifyDataSetInvalidated() {
        mObservable.notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmartViewHolder holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (SmartViewHolder) convertView.getTag();
        }
        // A ListView row has no adapter position, so the holder reports clicks with this one.
        holder.setPosition(position);
        onBindViewHolder(holder, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }
}
