/*
 * Shows a paged list of sign-in reward records, each an expandable card holding a nested list of
 * prizes; some prizes can be claimed through the order editor. init wires the outer adapter and
 * the refresh and load-more listeners, which set page and call signinuserrecord. The response
 * comes back through result, which replaces the list for page 1 or appends to it for later pages,
 * and sets the loading view and footer state. page is shared by the listeners, the request, result
 * and onRecordFailed, which steps it back when a later page fails.
 */
package com.sytavo.mall.activity.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ISignin;
import com.sytavo.mall.api.impl.SigninImpl;
import com.sytavo.mall.bean.signin.GetRecord;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 签到奖励记录
 */

public class GetRecordListActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Page number of the request in flight, starting at 1; refresh resets it, load-more increments
     * it, and a failed later page decrements it.
     */
    int page = 1;

    /**
     * The outer adapter; the expand toggle and result both read and replace its mList directly.
     */
    BaseRecyclerAdapter<GetRecord.GetRecordItem> mAdapter = null;

    /**
     * Plain launch with no extras; the screen loads its own data in init.
     */
    public static final void startActivity(Context context) {
        context.startActivity(new Intent(context, GetRecordListActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lucky_record_list);
        // Binding must follow setContentView so the views exist, and init relies on every bound
        // field being set.
        ButterKnife.bind(this);

        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvTitle.setText("奖励记录");
        tvLeft.setVisibility(View.VISIBLE);


        // Sets the empty-state message that loading.showEmpty displays when the first page is
        // empty.
        initLoadingShow(loading, "暂无奖励记录", "");

        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<GetRecord.GetRecordItem>(R.layout
                .item_get_signin_record) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final GetRecord
                    .GetRecordItem
                    model, final int position) {

                TextView tvName, tvTime, tvVal;
                ImageView ivArrow;
                RecyclerView rv;
                RelativeLayout rlayHead;

                tvName = (TextView) holder.findViewById(R.id.tvName);
                ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                tvTime = (TextView) holder.findViewById(R.id.tvTime);
                tvVal = (TextView) holder.findViewById(R.id.tvVal);
                rv = (RecyclerView) holder.findViewById(R.id.rv);
                rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);


                // The open flag lives on the model, so a recycled row redraws in the right state.
                // Expanded shows the nested list, with header and list drawn by separate top and
                // bottom backgrounds. Collapsed hides the list and gives the header the full
                // background.
                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    rv.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(
                            R.drawable.shape_color_white_8dp_top_l_r_bg);
                    rv.setBackgroundResource(R.drawable.shape_color_white_8dp_bottom_l_r_bg);
                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    rv.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(
                            R.drawable.shape_color_white_8dp_bg);
                    rv.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }

                // The tag records this row's position, and the click handler below reads it to
                // find the item.
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (v.getTag() != null) {
                            int index = (int) v.getTag();
                            boolean isOpen = mAdapter.mList.get(index).isOpen();
                            mAdapter.mList.get(index).setOpen(!isOpen);
                            // The whole data set is redrawn, so the toggled row rebinds with its
                            // new state and nested list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                });

                tvName.setText(model.getTitle());
                tvTime.setText(model.getCreatetime());

                String tips = model.getTips();
                // Commas become line breaks, so tips "a,b" shows on two lines; null or empty tips
                // are passed through unchanged.
                if (!TextUtils.isEmpty(tips) && tips.contains(",")) {
                    tips = tips.replace(",", "\n");
                }
                tvVal.setText(tips);

                // A new layout manager and nested adapter are built on every bind, so the prize
                // list always reflects model.getPrizelist().
                rv.setLayoutManager(new LinearLayoutManager(GetRecordListActivity.this));
                rv.setHasFixedSize(true);
                // Nested scrolling is off so the inner list does not scroll separately inside the
                // outer one.
                rv.setNestedScrollingEnabled(false);
                // This local mAdapter hides the activity's mAdapter field for the rest of this
                // method.
                BaseRecyclerAdapter<GetRecord.GetRecordItemInfo> mAdapter = new
                        BaseRecyclerAdapter<GetRecord.GetRecordItemInfo>(R.layout
                                .item_get_record_info) {
                            @Override
                            protected void onBindViewHolder(SmartViewHolder holder, GetRecord
                                    .GetRecordItemInfo info, final int position) {

                                TextView tvInfo, tvGet;
                                tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                                tvGet = (TextView) holder.findViewById(R.id.tvGet);

                                tvInfo.setText(info.getName());
                                // Only prizes of type 3 show the claim button. is_receive 0 gives
                                // an enabled claim button, and any other value gives a disabled
                                // claimed button. For other types INVISIBLE hides the button but
                                // keeps its space, so rows stay aligned.
                                if (info.getType() == 3) {
                                    tvGet.setVisibility(View.VISIBLE);

                                    if (info.getIs_receive() == 0) {
                                        tvGet.setText("领取");
                                        tvGet.setEnabled(true);
                                        tvGet.setTextColor(getResources().getColor(R
                                                .color
                                                .color_775823));
                                        tvGet.setBackgroundResource(R.drawable
                                                .shape_btn_fbeba3_to_f9dc9f_16dp);

                                    } else {
                                        tvGet.setText("已领取");
                                        tvGet.setEnabled(false);
                                        tvGet.setTextColor(getResources().getColor(R
                                                .color
                                                .white));
                                        tvGet.setBackgroundResource(R.drawable
                                                .shape_btn_cccccc_16dp);
                                    }

                                } else {
                                    tvGet.setVisibility(View.INVISIBLE);
                                }


                                // The tag holds the prize's position within model's prize list.
                                tvGet.setTag(position);
                                tvGet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (v.getTag() != null) {
                                            int index = (int) v.getTag();
                                            // The prize is read from the captured outer model at
                                            // the tagged index, not from info.
                                            String id = String.valueOf(model.getPrizelist()
                                                    .get(index).getId());
                                            String wareid = model.getPrizelist()
                                                    .get(index).getWareid();
                                            String types_size_value_ids = model.getPrizelist()
                                                    .get(index).getTypes_size_value_ids();
                                            // Opens the order editor for this prize, passing its
                                            // ware id, its spec value ids, a quantity of "1" and
                                            // the prize id as the last argument.
                                            OrderEditActivity.startActivity(
                                                    GetRecordListActivity.this,
                                                    wareid, types_size_value_ids,
                                                    "1", true,
                                                    "", null,
                                                    false, false, false, false, "", "",
                                                    id);
                                        }
                                    }
                                });
                            }
                        };


                rv.setAdapter(mAdapter);
                // Fills the nested adapter with this record's prizes.
                mAdapter.refresh(model.getPrizelist());
            }
        });


        // Load-more fires on its own when the list is scrolled to the bottom.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes result replace the list instead of appending to it.
                page = 1;
                signinuserrecord();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves forward before the request, and onRecordFailed moves it back if the
                // request fails.
                page++;
                signinuserrecord();
            }
        });

        // result hides this progress toast whether the request succeeds or fails.
        showProgressToast(this);
        signinuserrecord();
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取签到记录
     */
    void signinuserrecord() {
        //用户签到记录
        ISignin iSignin = new SigninImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        // Passing this as the IHttpResult callback delivers the outcome to result.
        iSignin.signinuserrecord(this, params, this);
    }

    @Override
    public void result(Object... objects) {
        // objects holds the success flag at [0], the request type at [1] and, on success, a result
        // map at [2]; only type 1 is handled here.
        boolean isSuccess = (boolean) objects[0];
        int type = (int) objects[1];
        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) objects[2];

            // A type 1 success with a null or empty map is handled as a failure in the branch
            // below.
            if (type == 1 && map != null && map.size() != 0) {
                GetRecord model = (GetRecord) map.get("getRecord");
                final ArrayList<GetRecord.GetRecordItem> list = model.getList();

                // A page shorter than MyConfig.PAGE_SIZE means no further page exists. For
                // example, with a page size of 10, a first page of 7 records shows the
                // no-more-data footer.
                if (page == 1) {
                    //下拉刷新
                    if (list != null && list.size() != 0) {
                        loading.showContent();

                        //如果返回数量小于分页参数
                        if (list.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            //此处设置true是针对，当前是空白页面，下拉刷新后，需要重设尾部加载状态
                            refreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                        loading.showEmpty();
                    }


                    // Rows already shown are replaced by assigning the new list and notifying; an
                    // empty adapter is filled with refresh instead.
                    if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                        mAdapter.mList = list;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.refresh(list);
                    }

                    refreshLayout.finishRefresh();
                    // The no-more-data flag is reset after the refresh ends. A null list gives
                    // false, which leaves load-more possible again.
                    refreshLayout.setNoMoreData(list != null && list.size() < MyConfig.PAGE_SIZE);//恢复上拉状态

                } else {


                    // Later pages are appended to the list. A null list just ends the load-more
                    // spinner without changing the rows.
                    if (list != null) {
                        mAdapter.loadMore(list);

                        //如果返回数量小于分页参数
                        if (list.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

            } else if (type == 1) {
                onRecordFailed();
            }
        } else if (type == 1) {
            onRecordFailed();
        }
        // The toast is hidden after every result, whatever its type.
        hideProgressToast();
    }

    /**
     * For a later page, page is stepped back so the next load-more asks for the same page again.
     * For example, if loading page 3 fails, page returns to 2 and the next attempt requests 3
     * again. A failed page 1 ends the refresh in its failed state.
     */
    private void onRecordFailed() {
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }


    /**
     * 领取完 返回时 刷新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 with result code 111 triggers a reload. autoRefresh runs the refresh
        // listener, which resets page to 1.
        if ((requestCode == 1) && (resultCode == 111)) {
            refreshLayout.autoRefresh();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
