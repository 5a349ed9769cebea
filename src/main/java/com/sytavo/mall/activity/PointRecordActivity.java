/*
 * Shows the user's point balance and a paged history of point changes fetched through
 * UserImpl.pointlog, with pull-to-refresh and load-more. The page field is set to 1 on refresh and
 * incremented before a load-more. result() replaces or appends rows depending on page, and on a
 * failed reply it either fails the refresh or steps page back and fails the load-more. The balance
 * text is rewritten from every accepted reply, including load-more pages.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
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

public class PointRecordActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The field is named lv but is bound to the view with id rv, which must be a ListView.
     */
    @BindView(R.id.rv)
    ListView lv;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Although named a recycler adapter, it is set on a ListView.
     */
    BaseRecyclerAdapter<Point> mAdapter = null;
    /**
     * One-based page number sent with each request; for example, two load-mores make it 3, and a
     * refresh resets it to 1.
     */
    int page = 1;

    /**
     * Starts the screen with request code 1, so control returns through the caller's
     * onActivityResult.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PointRecordActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_record);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvTitle.setText("记录");
        tvLeft.setVisibility(View.VISIBLE);
        initLoadingShow(loading, "暂无记录");

        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Point>(R.layout.item_point_log) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Point model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);

                // The numeric type selects the row label. Codes 1 to 11 each have a fixed label,
                // and any other code leaves the name empty.
                int type = model.getType();
                String point = model.getPoint();
                String operatetime = model.getOperatetime();

                String name = "";
                switch (type) {
                    case 1:
                        name = "充值";
                        break;
                    case 2:
                        name = "评价";
                        break;
                    case 3:
                        name = "消费";
                        break;
                    case 4:
                        name = "后台调整";
                        break;
                    case 5:
                        name = "激活";
                        break;
                    case 6:
                        name = "取消订单";
                        break;
                    case 7:
                        name = "购买商品";
                        break;
                    case 8:
                        name = "退货";
                        break;
                    case 9:
                        name = "店家赠送";
                        break;
                    case 10:
                        name = "赠送减少";
                        break;
                    case 11:
                        name = "退货减少";
                        break;
                }
                tvName.setText(name);
                tvTime.setText(operatetime);
                // The point value is shown as the string the server returned, in the view named
                // tvPrice.
                tvPrice.setText(point);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                pointlog();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a reply that is not handled steps it
                // back.
                page++;
                pointlog();
            }
        });

        // The progress toast appears only for the first load, and result() hides it on every path.
        showProgressToast(PointRecordActivity.this);
        pointlog();
    }

    /**
     * Only the page is sent, and this activity receives the reply in result().
     */
    private void pointlog() {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap();
        params.put("page", String.valueOf(page));
        iUser.pointlog(PointRecordActivity.this, params, PointRecordActivity.this);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... args) {
        // Expected args: [0] Boolean success, [1] Integer code, [2] a data map with a PointLog
        // under "pointLog". A reply counts as handled only when success is true, code is 1 and the
        // map is non-empty.
        Boolean success = (Boolean) args[0];
        boolean handled = false;
        if (success) {
            Integer code = (Integer) args[1];
            Map<String, Object> data = (Map<String, Object>) args[2];
            if (code == 1) {
                if (data != null && data.size() != 0) {
                    handled = true;
                    PointLog pointLog = (PointLog) data.get("pointLog");
                    // The balance is refreshed from every handled reply, so a load-more also
                    // updates it.
                    tvPoint.setText(pointLog.getPoint() + "");

                    ArrayList<Point> list = pointLog.getList();

                    // Page 1 replaces all rows, switches between content and empty states, and
                    // turns load-more off when there is nothing to show. setNoMoreData(false)
                    // clears a no-more state left by an earlier last page.
                    if (page == 1) {
                        if (list != null && list.size() != 0) {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            loading.showEmpty();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        mAdapter.refresh(list);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (list != null) {
                            mAdapter.loadMore(list);
                            // A page shorter than MyConfig.PAGE_SIZE ends paging until the next
                            // refresh.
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
            }
        }
        // On failure, a first-page refresh is ended as failed. A later page is stepped back, for
        // example from 3 to 2, so the next load-more retries page 3.
        if (!handled) {
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
        hideProgressToast();
    }
}
