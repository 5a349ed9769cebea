/*
 * Shows the message list for one message type, which arrives as the typeId extra. init sets up the
 * title bar, an empty-state layout and a two-level list: each MsgBean row shows a time above an
 * inner MyListView of its items, and tapping an item passes that item's skip_type and url to
 * ActivityUtil. pushlist sends typeId to the server at startup and on every pull-to-refresh.
 * result() fills the outer adapter from the reply, then ends the progress toast and the refresh.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.MsgBean;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MsgListActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BaseRecyclerAdapter<MsgBean> mAdapter = null;


    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts this screen for a result with request code 1, passing id as the typeId extra.
     */
    public static final void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, MsgListActivity.class);
        intent.putExtra("typeId", id);
        activity.startActivityForResult(intent, 1);
    }

    String typeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // getStringExtra returns null when the extra is absent; whatever value is read is sent as
        // the id parameter by every pushlist call.
        typeId = getIntent().getStringExtra("typeId");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(MsgListActivity.this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("消息列表");
        // The empty view stays visible until a reply brings content.
        initLoadingShow(loading, "暂无消息");
        loading.showEmpty();
        lv.setDividerHeight(0);
        // Each outer row builds a new inner adapter for its MsgBean and binds its value list. A
        // null list is replaced by an empty one, so refresh always receives a list.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<MsgBean>(R.layout.item_msg) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MsgBean model, int position) {
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                MyListView lv = (MyListView) holder.findViewById(R.id.lv);
                tvTime.setText("" + model.getTime());

                BaseRecyclerAdapter finalMsgAdapter = new BaseRecyclerAdapter<MsgBean.ItemBean>(R.layout.item_msg_child) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, MsgBean.ItemBean model, int position) {
                        TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                        TextView tvMsg = (TextView) holder.findViewById(R.id.tvMsg);
                        String title = model.getTitle();
                        String content = model.getContent();
                        // Null or empty content is shown as an empty string, while the title is
                        // set as it is.
                        if (TextUtils.isEmpty(content)) {
                            content = "";
                        }
                        tvTitle.setText(title);
                        tvMsg.setText(content);
                    }
                };
                lv.setAdapter(finalMsgAdapter);
                ArrayList<MsgBean.ItemBean> list = model.getValue();
                if (list == null) {
                    list = new ArrayList<>();
                }
                finalMsgAdapter.refresh(list);
                finalMsgAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped item is looked up by position in the inner adapter's mList,
                        // and its skip_type and url decide where ActivityUtil navigates.
                        int skip_type = ((MsgBean.ItemBean) finalMsgAdapter.mList.get(position)).getSkip_type();
                        String url = ((MsgBean.ItemBean) finalMsgAdapter.mList.get(position)).getUrl();
                        ActivityUtil.getInstance().checkIntentTo(MsgListActivity.this, skip_type, url);
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pushlist();
            }
        });
        // Load-more stays off, and each refresh refetches the whole list.
        refreshLayout.setEnableLoadMore(false);
        // The first load shows the progress toast; pull-to-refresh shows its own header instead,
        // and result() ends both.
        showProgressToast(this);
        pushlist();
    }

    private void pushlist() {
        IOther impl = new OtherImpl();
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        // The reply reaches result() under method code 2.
        maps.put("id", typeId);
        impl.pushlist(this, maps, this);
    }

    @Override
    public void result(Object... objects) {
        boolean isSucceed = (boolean) objects[0];
        int method = (int) objects[1];
        Map<String, Object> maps = null;
        if (isSucceed) {
            maps = (Map<String, Object>) objects[2];
            switch (method) {
                case 2://pushlist
                    // An empty reply map leaves the list as it is, but the progress toast and
                    // refresh are still ended below.
                    if (maps == null || maps.size() == 0) {
                        break;
                    }
                    ArrayList<MsgBean> list = (ArrayList<MsgBean>) maps.get("msgBeans");
                    // A null or empty list shows the empty view; any other list shows the content.
                    if (list == null || list.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                    // When the adapter already holds items, the new list replaces mList directly
                    // and notifyDataSetChanged redraws it. Otherwise refresh loads it.
                    if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                        mAdapter.mList = list;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.refresh(list);
                    }
                    break;
            }
        }
        // Runs for every reply, so a failed request also stops the spinner and the refresh
        // animation.
        hideProgressToast();
        refreshLayout.finishRefresh();
    }

}
