/*
 * Shows placeholder data in a ListView inside a SmartRefreshLayout to exercise pull-to-refresh and
 * paging. init builds an adapter that labels each row by its position, then adds refresh and
 * load-more listeners that each wait two seconds before acting. A refresh replaces the list with
 * ten fresh items and re-enables paging. A load-more appends ten items until the adapter holds
 * more than 30. The autoRefresh call at the end of init starts the first load, so the list is
 * empty until that first refresh completes.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class TestActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseRecyclerAdapter<com.sytavo.mall.bean.Test> mAdapter;


    /**
     * Starts this screen from the given activity with an explicit intent and no extras.
     */
    public static final void startActivity(Activity aty) {
        Intent intent = new Intent(aty, TestActivity.class);
        aty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        lv.setDividerHeight(0);
        mAdapter = new BaseRecyclerAdapter<com.sytavo.mall.bean.Test>(R.layout.item_test) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, com.sytavo.mall.bean.Test model, int position) {
                // Only the position is shown and the model is ignored, so row 3 reads "tvStatus3".
                holder.text(R.id.button, "tvStatus"  + position);
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // With auto load-more, scrolling near the end fires onLoadMore without a pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mAdapter.refresh(getData());
                        refreshLayout.finishRefresh();
                        // Clears the no-more-data state that load-more may have set, so paging
                        // works again after each refresh.
                        refreshLayout.setNoMoreData(false);
                    }
                    // 2秒之后，执行上边的run方法，实现数据加载和刷新UI.
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The count is checked before appending: 10 becomes 20, 20 becomes 30, and
                        // 30 (not over 30) becomes 40. At 40 the next load reports no more data,
                        // so the list tops out at 40 rows.
                        if (mAdapter.getItemCount() > 30) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mAdapter.loadMore(getData());
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // 2秒之后，执行上边的run方法，实现数据加载和刷新UI.
                }, 2000);
            }
        });
        // Called after both listeners are registered, so the first load goes through the refresh
        // listener above.
        refreshLayout.autoRefresh();
    }

    private ArrayList<com.sytavo.mall.bean.Test> getData() {
        ArrayList<com.sytavo.mall.bean.Test> data = new ArrayList<>();
        // Each call builds ten new default beans, so refresh and load-more always change the count
        // by ten.
        for (int i = 0; i < 10; i++) {
            com.sytavo.mall.bean.Test test=new com.sytavo.mall.bean.Test();
            data.add(test);
        }
        return data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
