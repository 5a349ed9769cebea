/*
 * Shows a paged list of point records and the current point balance, filtered by change_type,
 * which is "0" for the tvSR tab and "1" for tvZC. init builds the row adapter and the refresh
 * handlers, then sends the first request. Every request goes through pointlog, which sends the
 * shared page and change_type fields with this activity as the callback. result either replaces or
 * appends rows depending on whether page is 1, and rolls page back when a load-more request fails.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.Point;
import com.sytavo.mall.bean.PointLog;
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

public class PointRecordNewActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tvZC)
    TextView tvZC;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvSR)
    TextView tvSR;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.rv)
    ListView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llayTab)
    LinearLayout llayTab;
    @BindView(R.id.rlay)
    LinearLayout rlay;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvPoint)
    TextView tvPoint;

    /**
     * Row adapter for the list; it is created in init, so it is null until onCreate has run.
     */
    BaseRecyclerAdapter<Point> mAdapter = null;
    /**
     * One-based page index shared by the refresh, load-more and tab handlers, and read again in
     * result to choose between replacing and appending rows.
     */
    int page = 1;
    /**
     * Filter sent with every request; it starts as "0", which matches the tvSR tab.
     */
    String change_type = "0";

    /**
     * Opens this screen with request code 1, so the caller receives its result in
     * onActivityResult.
     */
    public static final void startActivity(Activity mActivity) {
        mActivity.startActivityForResult(new Intent(mActivity, PointRecordNewActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_record_new);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
        initLoadingShow(loading, "暂无记录");

        // Each row shows the record's memo as its name, its operate time, and its point value.
        mAdapter = new BaseRecyclerAdapter<Point>(R.layout.item_point_log) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Point model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);

                String level_price = model.getPoint();
                String time = model.getOperatetime();
                String order_sn = model.getMemo();

                tvName.setText(order_sn);
                tvTime.setText(time);
                tvPrice.setText(level_price);
            }
        };

        rv.setAdapter(mAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts over from the first page, so result replaces the
                // list instead of appending to it.
                page = 1;
                pointlog(change_type);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request is sent; if that request fails, result
                // decrements it again so the next attempt asks for the same page.
                page++;
                pointlog(change_type);
            }
        });

        showProgressToast(PointRecordNewActivity.this);
        pointlog(change_type);
    }

    /**
     * Puts page and then change_type into an insertion-ordered map; the reply is handled in result
     * because this activity is passed as the callback.
     */
    private void pointlog(String change_type) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("page", String.valueOf(page));
        paramMap.put("change_type", change_type);
        iUser.pointlog(this, paramMap, this);
    }

    @OnClick({R.id.tvLeft, R.id.ivHome, R.id.tvSR, R.id.tvZC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivHome:
                topIntentTo(PointRecordNewActivity.this, MainActivity.class, "1");
                finish();
                break;
            case R.id.tvZC:
            case R.id.tvSR:
                clickTab(view.getId());
                break;
        }
    }

    /**
     * Switches the highlighted tab and reloads from page 1. Tapping the tab that is already active
     * does nothing, so no duplicate request or progress toast is issued.
     */
    void clickTab(int id){
        switch (id){
            case R.id.tvSR:
                if(!"0".equals(change_type)){
                    tvSR.setTextColor(Color.parseColor("#EB5D2A"));
                    tvZC.setTextColor(Color.parseColor("#363636"));
                    change_type = "0";

                    showProgressToast(PointRecordNewActivity.this);
                    page = 1;
                    pointlog(change_type);
                }
                break;
            case R.id.tvZC:
                if(!"1".equals(change_type)){
                    tvSR.setTextColor(Color.parseColor("#363636"));
                    tvZC.setTextColor(Color.parseColor("#EB5D2A"));
                    change_type = "1";

                    showProgressToast(PointRecordNewActivity.this);
                    page = 1;
                    pointlog(change_type);
                }

                break;
        }
    }

    @Override
    public void result(Object... args) {
        // args[0] is the success flag. On success, args[1] is the request type and args[2] a map
        // expected to hold a PointLog under "pointLog". Only type 1 replies with a non-empty map
        // are processed.
        boolean flag = (boolean) args[0];
        if (flag) {
            int type = (int) args[1];
            Map<String, Object> map = (Map<String, Object>) args[2];

            if (type == 1 && map != null && map.size() != 0) {
                PointLog dataUser = (PointLog) map.get("pointLog");
                tvPoint.setText(dataUser.getPoint()+"");
                ArrayList<Point> list = dataUser.getList();
                // On the first page the list is replaced. An empty or null list shows the empty
                // state and turns load-more off, and setNoMoreData(false) clears any end-of-data
                // mark left by an earlier tab or refresh.
                if (page == 1) {
                    if (list == null || list.size() == 0) {
                        loading.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        loading.showContent();
                        refreshLayout.setEnableLoadMore(true);
                    }

                    mAdapter.refresh(list);
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else {
                    if (list != null) {
                        mAdapter.loadMore(list);

                        // A page shorter than PAGE_SIZE ends paging. For example, with a PAGE_SIZE
                        // of 10, a reply of 7 rows marks no more data, while a reply of 10 rows
                        // leaves load-more enabled.
                        if (list.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        } else {
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                // Undoes the increment made in onLoadMore so a retry requests the same page; a
                // failed first page only stops the refresh animation.
                page--;
                refreshLayout.finishLoadMore();
            }
        }

        // Runs for every reply, success or failure, closing the progress toast shown before the
        // request.
        hideProgressToast();
    }
}
