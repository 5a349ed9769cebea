/*
 * Feeds CityEntity items to an indexable list, inflating index headers from item_index_city and
 * city rows from item_city. The base adapter decides which positions are headers and which are
 * rows; this class only creates and fills the two holder kinds. The row at adapter position 1 is
 * styled differently from every other row.
 */
package com.sytavo.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.CityEntity;
import com.sytavo.mall.utils.Logger;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市Adapter
 */
public class CityAdapter extends IndexableAdapter<CityEntity> {

    /**
     * Built once from the constructor's context and reused for every holder.
     */
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the view correct layout params while
        // leaving attachment to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getName());
        // The row at adapter position 1 gets the dizhi_lx icon on its left, a different text
        // colour and no divider line. Every other row resets all three, which is needed because a
        // reused holder would otherwise keep that styling.
        if (holder.getAdapterPosition() == 1) {
            vh.tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dizhi_lx, 0, 0, 0);
            vh.tv.setTextColor(Color.parseColor("#F24439"));
            vh.ivLine.setVisibility(View.GONE);
        } else {
            vh.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vh.tv.setTextColor(Color.parseColor("#333333"));
            vh.ivLine.setVisibility(View.VISIBLE);
        }
        // Logs each bound name with its adapter position, for example "Beijing__1".
        Logger.i("ContentVH", entity.getName() + "__" + holder.getAdapterPosition());
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////// ViewHolder //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView ivLine;

        public ContentVH(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_name);
            ivLine = (ImageView) view.findViewById(R.id.ivLine);
        }
    }
}
