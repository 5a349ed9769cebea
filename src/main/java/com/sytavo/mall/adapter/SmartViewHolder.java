/*
 * Row holder that turns a tap on the whole item into an AdapterView.OnItemClickListener call and
 * offers chained setters that fill child views by id. The constructor gives rows without a
 * background the theme's selectable background. onClick reports the live adapter position, or the
 * position stored through setPosition when the live one is unavailable.
 */
package com.sytavo.mall.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * May be null, in which case taps do nothing.
     */
    private final AdapterView.OnItemClickListener mListener;
    /**
     * Holds INVALID_POSITION (-1) until setPosition is called, which keeps the fallback in onClick
     * switched off.
     */
    private int mPosition = AdapterView.INVALID_POSITION;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(this);
        // Padding is read first and set back afterwards because setting a background drawable can
        // replace the view's padding with the drawable's own.
        final Drawable background = itemView.getBackground();
        if (background == null) {
            final TypedValue value = new TypedValue();
            final Resources.Theme theme = itemView.getContext().getTheme();
            final int t = itemView.getPaddingTop();
            final int b = itemView.getPaddingBottom();
            final int l = itemView.getPaddingLeft();
            final int r = itemView.getPaddingRight();
            // If the theme does not resolve the attribute, the row keeps no background but its
            // padding is still restored.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                itemView.setBackgroundResource(value.resourceId);
            }
            itemView.setPadding(l, t, r, b);
        }
    }

    /**
     * Fallback position used when {@link #getAdapterPosition()} returns -1
     * at the time the click event is triggered.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // getAdapterPosition is -1 while the holder has no settled position. In that case the
            // stored mPosition is used if it is at least 0; if both are unavailable, the tap is
            // dropped. The parent argument is always null, so listeners must not rely on it.
            int position = getAdapterPosition();
            if (position >= 0) {
                mListener.onItemClick(null, view, position, getItemId());
            } else if (mPosition > -1) {
                mListener.onItemClick(null, view, mPosition, getItemId());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // An id of 0 returns the item view itself, so text(0, "x") sets the root's text when the
        // root is a TextView.
        return (T) ((id == 0) ? this.itemView : itemView.findViewById(id));
    }


    /**
     * Like the other setters, this silently skips a missing view or one of the wrong type, and
     * returns this so calls can be chained.
     */
    public SmartViewHolder text(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(int id, @StringRes int resId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    /**
     * color is a colour resource id, resolved through the view's context, not an ARGB value.
     */
    public SmartViewHolder textColorId(int id, @ColorRes int color) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), color));
        }
        return this;
    }

    public SmartViewHolder image(int id, int resId) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }
}
