/*
 * Shows the user's gold balance and a paged list of gold records for one change type at a time,
 * loaded through TakeOutImpl.goldlog. init builds the adapter and the refresh callbacks, then
 * fires the first request. Pull-to-refresh resets page to 1, load-more advances it, and a tab
 * click switches change_type and reloads page 1. Every request takes a sequence number, and only
 * the newest response reaches result, which updates the balance, replaces or appends rows, and
 * sets the load-more state. page, change_type and requestSeq are shared by all these paths.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.Point;
import com.sytavo.mall.bean.takeout.GoldLog;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 金币记录: the gold balance and its records, income or expense by change_type, paged like
 * PointRecordNewActivity's point records.
 */
public class GoldRecordNewActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvSR)
    TextView tvSR;
    @BindView(R.id.tvZC)
    TextView tvZC;
    @BindView(R.id.rv)
    ListView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvGold)
    TextView tvGold;

    /**
     * Serves the ListView rv as a ListAdapter; its rows reuse the Point bean.
     */
    BaseRecyclerAdapter<Point> mAdapter = null;
    /**
     * 1-based page of the latest request; load-more raises it before the call, and result lowers
     * it again if a later page fails.
     */
    int page = 1;
    /**
     * "0" for income (tvSR), "1" for expense (tvZC).
     */
    String change_type = "0";
    /**
     * Sequence of the latest goldlog request; older responses are ignored.
     */
    int requestSeq = 0;

    /**
     * Opens this screen for a result with request code 1; this class never sets a result itself.
     */
    public static final void startActivity(Activity mActivity) {
        mActivity.startActivityForResult(new Intent(mActivity, GoldRecordNewActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the annotated ids, and bind must
        // precede init, which uses those fields.
        setContentView(R.layout.activity_gold_record_new);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
        initLoadingShow(loading, "暂无记录");
        // Each row shows the record's memo, time and point value as the amount.
        mAdapter = new BaseRecyclerAdapter<Point>(R.layout.item_point_log) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Point model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                tvName.setText(model.getMemo());
                tvTime.setText(model.getOperatetime());
                tvPrice.setText(model.getPoint());
            }
        };
        rv.setAdapter(mAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts over from page 1, so result replaces the rows.
                page = 1;
                goldlog();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so goldlog sends the next page; a failed response
                // undoes it.
                page++;
                goldlog();
            }
        });

        showProgressToast(this);
        goldlog();
    }

    private void goldlog() {
        ITakeOut impl = new TakeOutImpl();
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("page", String.valueOf(page));
        paramMap.put("change_type", change_type);
        // Each call raises requestSeq, and the callback compares its captured seq. So a response
        // to an older request, for example page 1 of the income tab arriving after a switch to
        // expense, is dropped instead of filling the wrong list.
        final int seq = ++requestSeq;
        impl.goldlog(this, paramMap, new IHttpResult() {
            @Override
            public void result(Object... args) {
                if (seq == requestSeq) {
                    GoldRecordNewActivity.this.result(args);
                } else {
                    // A stale response still ends any running load-more; hiding the progress is
                    // left to the newest response.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.tvSR, R.id.tvZC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvSR:
            case R.id.tvZC:
                // Maps the clicked tab to its change_type: tvSR to "0", tvZC to "1".
                String type = view.getId() == R.id.tvSR ? "0" : "1";
                // Re-selecting the active tab does nothing.
                if (!type.equals(change_type)) {
                    change_type = type;
                    tvSR.setTextColor(Color.parseColor("0".equals(type) ? "#EB5D2A" : "#363636"));
                    tvZC.setTextColor(Color.parseColor("1".equals(type) ? "#EB5D2A" : "#363636"));
                    showProgressToast(this);
                    // The new tab starts at page 1, so result replaces the old tab's rows.
                    page = 1;
                    goldlog();
                }
                break;
        }
    }

    @Override
    public void result(Object... args) {
        // args: [0] is the success flag; on success, [1] is an int type and [2] a map.
        boolean flag = (boolean) args[0];
        if (flag) {
            int type = (int) args[1];
            Map<String, Object> map = (Map<String, Object>) args[2];
            // Only type 4 with a goldLog entry updates the screen; any other successful response
            // just hides the progress and ends the refresh.
            if (type == 4 && map != null && map.get("goldLog") != null) {
                GoldLog goldLog = (GoldLog) map.get("goldLog");
                tvGold.setText(goldLog.getGold() + "");
                ArrayList<Point> list = goldLog.getList();
                // The first page replaces the rows and decides whether load-more is offered at
                // all: an empty first page shows the empty state and disables it.
                if (page == 1) {
                    if (list == null || list.size() == 0) {
                        loading.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        loading.showContent();
                        refreshLayout.setEnableLoadMore(true);
                    }
                    mAdapter.refresh(list == null ? new ArrayList<Point>() : list);
                    refreshLayout.finishRefresh();
                    // Clears any no-more-data flag left by an earlier short page or by the other
                    // tab.
                    refreshLayout.setNoMoreData(false);
                } else if (list != null) {
                    mAdapter.loadMore(list);
                    // A page shorter than MyConfig.PAGE_SIZE is taken as the last one, so
                    // load-more stops; a full page may have more after it.
                    if (list.size() < MyConfig.PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        } else if (page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        // Runs for every response that reaches result, success or failure, so the progress and
        // refresh indicators always stop.
        hideProgressToast();
        refreshLayout.finishRefresh();
    }
}
