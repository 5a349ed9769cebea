/*
 * Shows a paged list of balance records inside a VipActivity, with pull-to-refresh and load-more.
 * The view is inflated and bound once and then reused. Both gestures change the shared page field
 * and then call vipbalance(). vipbalance() sends the page number through UserImpl with this
 * fragment as the callback. result() then either replaces or appends the list, switches the empty
 * and content states, and ends the refresh or load-more animation. On failure it rolls page back
 * so a later load-more asks for the same page again.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.VipActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.BalanceDetail;
import com.sytavo.mall.config.MyConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BalanceDetailFragment extends Fragment implements IHttpResult {

    Context context;
    /**
     * Set in the Activity overload of onAttach; every cast to VipActivity and every request goes
     * through it.
     */
    Activity mActivity;
    View view;
    BaseRecyclerAdapter<BalanceDetail> mAdapter = null;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * One-based number of the page last requested; result() reads it to tell a refresh reply from
     * a load-more reply.
     */
    int page = 1;

    public static BalanceDetailFragment newInstance() {
        return new BalanceDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        this.mActivity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field so that inflating, binding and adapter setup happen
        // only on the first call, and listeners are not registered twice.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // 复用已创建的视图，先从旧的父布局中移除
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initialView() {
        ((VipActivity) mActivity).initLoadingShow(loading, "没有余额信息");
        mAdapter = new BaseRecyclerAdapter<BalanceDetail>(R.layout.item_balance_detail) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BalanceDetail model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                double balance = model.getBalance();
                String money;
                String name;
                // Positive amounts count as recharges and are shown with "+". Anything else counts
                // as a purchase, shown as "-" plus the absolute value, so -12.5 shows "-12.5" and
                // 0.0 shows "-0.0".
                if (balance > 0) {
                    name = "充值";
                    money = "+" + balance;
                    tvMoney.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    name = "消费";
                    money = "-" + Math.abs(balance);
                    tvMoney.setTextColor(getResources().getColor(R.color.text_color));
                }

                tvMoney.setText(money);
                tvName.setText(name);
                tvTime.setText(model.getOperatetime());
            }
        };
        lv.setAdapter(mAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request so result() treats the reply as a full
                // replacement of the list.
                page = 1;
                vipbalance();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; result() decrements it again if the reply
                // is not handled.
                page++;
                vipbalance();
            }
        });
        ((VipActivity) mActivity).showProgressToast(context);

        // Starts the first request; the progress toast shown just above is hidden at the end of
        // result().
        vipbalance();
    }

    private void vipbalance() {
        IUser mUser = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", page + "");
        mUser.vipbalance(mActivity, map, this);
    }

    @Override
    public void result(Object... objects) {
        boolean handled = false;
        // objects[0] is the success flag, objects[1] an int flag and objects[2] a map. The reply
        // counts as handled only when the flag is 1 and the map is non-empty.
        if ((boolean) objects[0]) {
            int flag = (int) objects[1];
            Map<String, Object> map = (Map<String, Object>) objects[2];
            if (flag == 1 && map != null && map.size() != 0) {
                handled = true;
                ArrayList<BalanceDetail> balanceDetails = (ArrayList<BalanceDetail>) map.get("balanceDetails");
                if (page == 1) {//刷新
                    // An empty first page shows the empty state and turns off load-more; a
                    // non-empty one turns load-more back on.
                    if (balanceDetails == null || balanceDetails.size() == 0) {
                        loading.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        loading.showContent();
                        refreshLayout.setEnableLoadMore(true);
                    }
                    mAdapter.refresh(balanceDetails);
                    refreshLayout.finishRefresh();
                    // Clears any no-more-data state left by an earlier load-more, so paging can
                    // resume after a refresh.
                    refreshLayout.setNoMoreData(false);
                } else {//加载
                    if (balanceDetails != null) {
                        mAdapter.loadMore(balanceDetails);
                        // A short page marks the end of the data. For example, 4 items when
                        // PAGE_SIZE is larger ends loading with no more data.
                        if (balanceDetails.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // A missing list on load-more just ends the animation; page is not rolled
                        // back here.
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        }
        // Covers a failed call, a flag other than 1, and an empty or null map. For example, a
        // failed request for page 3 sets page back to 2, so the next load-more asks for page 3
        // again.
        if (!handled) {
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
        ((VipActivity) mActivity).hideProgressToast();
    }
}
