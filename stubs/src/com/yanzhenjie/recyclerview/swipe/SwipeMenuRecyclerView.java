/*
 * Puts each row of the app's adapter in a sideways-scrolling frame followed by the right menu's
 * buttons, built once per view holder from the SwipeMenuCreator. When a touch is released, the
 * frame settles open if it is scrolled past half the menu's width, otherwise closed, and each bind
 * scrolls it back shut. Button clicks and row clicks go to their listeners along with the holder's
 * adapter position.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/*
 * Stand-in for the unserved SwipeRecyclerView library (old .swipe API): SwipeMenuRecyclerView,
 * written from the app's calls.
 */

/**
 * A RecyclerView whose rows can be swiped left to show a menu of buttons. Each row of the app's
 * adapter is put in a sideways-scrolling frame followed by the right menu's buttons, made as
 * TextViews from the SwipeMenuCreator; a button click goes to the SwipeMenuItemClickListener and
 * a row click to the SwipeItemClickListener. Only the right menu is shown: the app fills no
 * left menu.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private SwipeItemClickListener swipeItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        this.swipeItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * A row: the app's item view at the list's width, then the menu buttons, scrolled sideways
     * to show them. On release it settles open or closed, whichever is nearer.
     */
    static class SwipeMenuLayout extends HorizontalScrollView {
        final LinearLayout row;
        final View content;
        int menuWidth;

        SwipeMenuLayout(Context context, View content, int contentHeight) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            this.content = content;
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(content, new LinearLayout.LayoutParams(0, contentHeight));
            addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }
    }

    static class MenuHolder extends ViewHolder {
        final ViewHolder inner;

        MenuHolder(SwipeMenuLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }

    /**
     * Wraps the app's adapter: its rows go into SwipeMenuLayouts, and its change notices are
     * passed on.
     */
    private class MenuAdapter extends Adapter<MenuHolder> {
        private final Adapter adapter;

        MenuAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ViewHolder inner = adapter.createViewHolder(parent, viewType);
            ViewGroup.LayoutParams itemParams = inner.itemView.getLayoutParams();
            int contentHeight = itemParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : itemParams.height;
            final SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), inner.itemView, contentHeight);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (itemParams instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) itemParams;
                rowParams.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            layout.setLayoutParams(rowParams);
            final MenuHolder holder = new MenuHolder(layout, inner);

            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (swipeMenuCreator != null) {
                swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            }
            // Only the right menu's items become buttons, so anything the creator adds to the left
            // menu is dropped in this stub, unlike the library, which shows a left menu when the
            // row is swiped the other way.
            List<SwipeMenuItem> items = rightMenu.items;
            for (int i = 0; i < items.size(); i++) {
                final int menuPosition = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(item.context);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (swipeMenuItemClickListener != null) {
                            swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(RIGHT_DIRECTION, menuPosition, layout),
                                    holder.getAdapterPosition());
                        }
                    }
                });
                layout.row.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
                layout.menuWidth += Math.max(item.width, 0);
            }
            if (swipeItemClickListener != null) {
                inner.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeItemClickListener.onItemClick(inner.itemView, holder.getAdapterPosition());
                    }
                });
            }
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(MenuHolder holder, int position) {
            holder.itemView.scrollTo(0, 0);
            adapter.bindViewHolder(holder.inner, position);
        }
    }
}
