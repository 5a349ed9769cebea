/*
 * Stands in for me.yokeyword.indexablerv.IndexableLayout of the IndexableRecyclerView library,
 * which no registry here serves. Only the members the app calls (PickCityActivity); pinyin comes
 * from the served TinyPinyin.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list of items grouped under the first letter of their pinyin (others under "#"), below the
 * header blocks, with a letter bar at the side that scrolls to a letter.
 */
public class IndexableLayout extends FrameLayout {

    /** Compare mode: items are ordered by letter only, keeping their given order within a letter. */
    public static final int MODE_FAST = 0;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_HEADER = 2;

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private final RowAdapter mRowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private final List<EntityWrapper> mRows = new ArrayList<>();
    private List<EntityWrapper> mSorted = new ArrayList<>();
    private IndexableAdapter mAdapter;
    private int mCompareMode = MODE_FAST;
    private boolean mShowOverlay;

    private final Runnable mHideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };

    public IndexableLayout(Context context, AttributeSet attrs) {
        // The attrs go only to FrameLayout, unlike the library, which reads index-bar settings
        // such as text size and colours from them; here every size and colour is fixed.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRowAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextSize(36);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setVisibility(GONE);
        int size = (int) (72 * density);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * MODE_FAST orders by letter only; any other mode orders by the whole pinyin within a letter.
     */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        onDatasChanged();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        adapter.mLayout = this;
        mHeaderAdapters.add(adapter);
        buildRows();
    }

    /**
     * Shows the chosen letter large in the middle while the letter bar is used.
     */
    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    /**
     * Sorts the adapter's items by pinyin and groups them under their letters.
     */
    @SuppressWarnings("unchecked")
    void onDatasChanged() {
        List<? extends IndexableEntity> datas = mAdapter == null ? null : mAdapter.getDatas();
        if (datas == null) {
            return;
        }
        List<EntityWrapper> items = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            IndexableEntity entity = datas.get(i);
            String field = entity.getFieldIndexBy();
            String pinyin = field == null ? "" : Pinyin.toPinyin(field, "").toUpperCase();
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            items.add(new EntityWrapper(index, index, pinyin, entity, i, null));
        }
        Collections.sort(items, new Comparator<EntityWrapper>() {
            @Override
            public int compare(EntityWrapper a, EntityWrapper b) {
                int byIndex = letterOrder(a.getIndex()) - letterOrder(b.getIndex());
                if (byIndex != 0 || mCompareMode == MODE_FAST) {
                    return byIndex;
                }
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        mSorted = items;
        buildRows();
        mAdapter.onIndexed(new ArrayList<>(items));
    }

    private static int letterOrder(String index) {
        return "#".equals(index) ? 'Z' + 1 : index.charAt(0);
    }

    /**
     * Rebuilds the rows (headers, then letter groups) and the letter bar.
     */
    @SuppressWarnings("unchecked")
    void buildRows() {
        mRows.clear();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            mRows.add(new EntityWrapper(header.getIndex(), header.getIndexTitle(), null, null, -1, header));
            letters.add(header.getIndex());
            for (Object data : header.getDatas()) {
                mRows.add(new EntityWrapper(header.getIndex(), header.getIndexTitle(), null, data, -1, header));
            }
        }
        String last = null;
        for (EntityWrapper item : mSorted) {
            if (!item.getIndex().equals(last)) {
                last = item.getIndex();
                mRows.add(new EntityWrapper(last, last, null, null, -1, null));
                letters.add(last);
            }
            mRows.add(item);
        }
        mRowAdapter.notifyDataSetChanged();
        mIndexBar.removeAllViews();
        for (final String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            // A letter here reacts only to a tap. In the library's bar, a finger dragged along it
            // also moves from letter to letter.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToIndex(letter);
                }
            });
            mIndexBar.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void scrollToIndex(String letter) {
        for (int i = 0; i < mRows.size(); i++) {
            EntityWrapper row = mRows.get(i);
            if (row.isTitle() && letter.equals(row.getIndex())) {
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    mRecyclerView.scrollToPosition(i);
                }
                break;
            }
        }
        if (mShowOverlay) {
            mOverlay.setText(letter);
            mOverlay.setVisibility(VISIBLE);
            removeCallbacks(mHideOverlay);
            postDelayed(mHideOverlay, 500);
        }
    }

    /**
     * Shows mRows: titles and items through the IndexableAdapter, header items through their own
     * adapter.
     */
    @SuppressWarnings("unchecked")
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            EntityWrapper row = mRows.get(position);
            if (row.isTitle()) {
                return TYPE_TITLE;
            }
            return row.mHeaderAdapter == null ? TYPE_CONTENT : TYPE_HEADER + mHeaderAdapters.indexOf(row.mHeaderAdapter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            } else if (viewType == TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            return mHeaderAdapters.get(viewType - TYPE_HEADER).onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper row = mRows.get(position);
            if (row.isTitle()) {
                mAdapter.onBindTitleViewHolder(holder, row.getIndexTitle());
                return;
            }
            if (row.mHeaderAdapter == null) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.getData());
            } else {
                row.mHeaderAdapter.onBindContentViewHolder(holder, row.getData());
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (row.mHeaderAdapter == null) {
                        mAdapter.onItemClick(v, row.getOriginalPosition(), current, (IndexableEntity) row.getData());
                    } else {
                        row.mHeaderAdapter.onItemClick(v, current, row.getData());
                    }
                }
            });
        }
    }
}
