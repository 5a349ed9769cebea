/*
 * Lists the message categories in a pull-to-refresh ListView, fed by one OtherImpl.pushtype
 * request. The first load, each pull and each return from MsgListActivity all call pushtype(), and
 * its reply arrives in result(). result() switches the LoadingLayout between empty and content,
 * refills the adapter and closes both the progress dialog and the refresh header. imageRootPath,
 * taken from the reply, is put in front of each item's picture path.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.MsgType;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 消息中心: the message types with their latest title and unread count. A tapped type opens
 * MsgListActivity; coming back reloads the counts.
 */
public class MsgManagerActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows being shown; the click handler reads mList by position.
     */
    BaseRecyclerAdapter<MsgType.MsgTypeItem> mAdapter = null;
    /**
     * Empty until the first successful reply sets it.
     */
    String imageRootPath = "";

    public static final void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MsgManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_manager);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("消息中心");
        initLoadingShow(loading, "暂无消息");
        lv.setDividerHeight(0);
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<MsgType.MsgTypeItem>(R.layout.item_msg_type) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MsgType.MsgTypeItem model, int position) {
                ImageView ivPic = (ImageView) holder.findViewById(R.id.ivPic);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMsg = (TextView) holder.findViewById(R.id.tvMsg);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                // The picture URL is the root joined to the item's path: root "a/" and pic "b.png"
                // give "a/b.png".
                GlideUtils.getGlideUtils().loadGlide(MsgManagerActivity.this, imageRootPath + model.getPic(), ivPic);
                tvName.setText(model.getName());
                tvMsg.setText(model.getTitle());
                tvTime.setText(model.getCreatetime());
                int num = model.getRead_num();
                // A count of zero or less hides the badge, and counts above 99 show as "99+": 120
                // shows "99+", 7 shows "7".
                tvNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                tvNum.setText(num > 99 ? "99+" : String.valueOf(num));
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens that type's message list with the item's id.
                MsgListActivity.startActivity(MsgManagerActivity.this, mAdapter.mList.get(position).getId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pushtype();
            }
        });
        // All types come in one reply, so there is nothing to page.
        refreshLayout.setEnableLoadMore(false);
        // The dialog covers only the first load; a pull shows the refresh header instead.
        showProgressToast(this);
        pushtype();
    }

    private void pushtype() {
        IOther impl = new OtherImpl();
        // The request sends no fields.
        impl.pushtype(this, new LinkedHashMap<String, String>(), this);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... objects) {
        // The reply is laid out as [0] success flag, [1] method id, [2] a map of parsed values;
        // any other types make these casts throw.
        boolean isSucceed = (boolean) objects[0];
        int method = (int) objects[1];
        if (isSucceed && method == 1) {
            Map<String, Object> maps = (Map<String, Object>) objects[2];
            // A missing map or msgType is treated as an empty list, which shows the empty view.
            MsgType msgType = maps == null ? null : (MsgType) maps.get("msgType");
            ArrayList<MsgType.MsgTypeItem> list = null;
            if (msgType != null) {
                imageRootPath = msgType.getImageRootPath();
                list = msgType.getList();
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list.size() == 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
            mAdapter.refresh(list);
        }
        // Runs on failure too, so the dialog and the refresh header close either way.
        hideProgressToast();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MsgListActivity is started with request code 1; the unread counts may have changed.
        if (requestCode == 1) {
            pushtype();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
