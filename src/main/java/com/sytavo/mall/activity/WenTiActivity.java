/*
 * Shows a pull-to-refresh list of question titles fetched from the server. Tapping a title opens
 * WebLoadStrPublicActivity with that item's content and title. showlist sends the request and
 * result receives it. result fills the adapter or shows the empty state, and in every case it ends
 * the refresh and hides the progress toast.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.WenTi;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 问题列表
 */
public class WenTiActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lv)
    ListView lv;

    BaseRecyclerAdapter<WenTi.Item> mAdapter;

    /**
     * Started for result with request code 1. Nothing in this activity sets a result.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WenTiActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_ti_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("常见问题");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        initLoadingShow(loading);
        // Each row shows only the item's name. The content is read from the adapter list when the
        // row is clicked.
        mAdapter = new BaseRecyclerAdapter<WenTi.Item>(R.layout.item_wen_ti) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WenTi.Item model, int position) {
                holder.text(R.id.tv, model.getName());
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's mList directly, so it matches the row order last
                // passed to refresh.
                String content = mAdapter.mList.get(position).getContent();
                String title = mAdapter.mList.get(position).getName();
                WebLoadStrPublicActivity.startActivity(WenTiActivity.this, content,title);
            }
        });

        // Only pull-down refresh is used, since the request has no paging parameters.
        refreshLayout.setEnableLoadMore(false);//禁用加载更多
        refreshLayout.setEnableAutoLoadMore(false);//禁用自动加载更多功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull  RefreshLayout refreshlayout) {
                showlist();
            }
        });

        // The first load shows a progress toast. Later pull refreshes rely on the refresh header
        // instead.
        showProgressToast(this);
        showlist();
    }

    /**
     * 问题列表
     */
    private void showlist() {
        OtherImpl homeIPresenter = new OtherImpl();
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        homeIPresenter.showlist(this, requestParams, this);
    }

    @Override
    public void result(Object... arg0) {
        boolean isSuc = (boolean) arg0[0];
        if (isSuc) {
            int tag = (int) arg0[1];
            Object object = arg0[2];
            // Tag 1 is the list response, carried as a map holding a WenTi under "wenTi". A null
            // or empty map leaves the screen unchanged.
            if (tag == 1) {
                if (object != null && ((Map) object).size() != 0) {
                    WenTi wenTi = (WenTi) ((Map) object).get("wenTi");
                    ArrayList<WenTi.Item> wenTiArrayList = wenTi.getList();
                    // A null or empty list switches to the empty view. Otherwise refresh replaces
                    // the whole list, so repeated pulls never duplicate rows.
                    if (wenTiArrayList == null || wenTiArrayList.size() == 0) {
                        loading.showEmpty();
                        refreshLayout.setEnableLoadMore(false);//禁用加载更多
                    } else {
                        loading.showContent();
                        mAdapter.refresh(wenTiArrayList);
                    }
                }
            }
        }
        // Runs on failure too, so neither the spinner nor the toast is left showing.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }

    /**
     * The back button simply finishes, returning to the caller.
     */
    @OnClick({R.id.tvLeft})
    public void onViewClicked() {
        finish();
    }
}
