/*
 * Shows the user's paged list of prize records and lets the prize on a record be claimed. init
 * sets up the title, a RecyclerView with an anonymous adapter and the pull-to-refresh and
 * load-more listeners, then requests page 1. The list request and the claim request both go
 * through LuckyImpl with this activity as the callback, so every response arrives in result, which
 * branches on the request code. The page counter, imageRootPath and the tapped row's ware fields
 * are shared between the click handlers, the adapter and result.
 */
package com.sytavo.mall.activity.lucky;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sytavo.mall.api.ILucky;
import com.sytavo.mall.api.impl.LuckyImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.lucky.LuckyRecordList;
import com.sytavo.mall.bean.lucky.ReceivePrizes;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult so that the responses to getLuckyDrawList and receiveprizes both arrive
 * in result on this instance.
 */
public class LuckyRecordListActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent with every list request. Refresh sets it to 1, load-more
     * increments it before the request, and result steps it back when that load-more fails, so a
     * failed request for page 3 leaves it at 2 and the next load-more asks for page 3 again.
     */
    int page = 1;
    BaseRecyclerAdapter<LuckyRecordList.LuckyRecordListItem> mAdapter = null;
    /**
     * The claim click handler copies these from the tapped row, and result reads them when the
     * claim succeeds with is_ware equal to 1, to open the order page for that ware.
     */
    String wareid;
    String types_size_value_ids;
    int is_ware=0;
    /**
     * Prefix for each row's prize_pic. Every list response replaces it, so images use the root
     * path from the latest page.
     */
    String imageRootPath="";

    /**
     * Starts this screen with no extras; onCreate fetches the list.
     */
    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, LuckyRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_record_list);
        ButterKnife.bind(this);
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvTitle.setText("中奖记录");
        tvLeft.setVisibility(View.VISIBLE);

        // Empty-state text shown by loading.showEmpty when page 1 returns no rows.
        initLoadingShow(loading, "暂无中奖记录", "");
        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(this));
        // Separates rows with a gap in the page background colour.
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.main_color_bg)).sizeResId(R.dimen.dp_6).build());
        // Rows are LuckyRecordListItem objects held in mAdapter.mList. The click handlers below
        // index that list by the position stored in each view's tag.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<LuckyRecordList.LuckyRecordListItem>(R.layout.item_lucky_record) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckyRecordList.LuckyRecordListItem model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                TextView tvPoint = (TextView) holder.findViewById(R.id.tvPoint);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                View line = holder.findViewById(R.id.line);
                TextView tvHine = (TextView) holder.findViewById(R.id.tvHine);
                TextView tvGet = (TextView) holder.findViewById(R.id.tvGet);

                String nameStr=model.getName();
                String timeStr=model.getCreatetime();;
                // The picture URL joins the root path from the last list response with the row's
                // relative prize_pic.
                String imgStr=imageRootPath+model.getPrize_pic();
                int is_receive=model.getIs_receive();

                tvPoint.setText(model.getPrize());
                tvName.setText(nameStr);
                tvTime.setText(timeStr);
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),imgStr,R.mipmap.bg_334,ivGoods);

                //是否领取(0:未领取,1:已领取)
                if (is_receive == 0) {
                    tvGet.setText("领取");
                    tvGet.setEnabled(true);
                    tvGet.setTextColor(getResources().getColor(R.color.color_775823));
                    tvGet.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_16dp);
                } else {
                    tvGet.setText("已领取");
                    tvGet.setEnabled(false);
                    tvGet.setTextColor(getResources().getColor(R.color.white));
                    tvGet.setBackgroundResource(R.drawable.shape_btn_cccccc_16dp);
                }

                //奖品类型决定显示积分还是图片
                switch (model.getType()) {
                    case 1:
                        ivGoods.setVisibility(View.GONE);
                        tvPoint.setVisibility(View.VISIBLE);
                        ivPoint.setVisibility(View.VISIBLE);
                        ivArrow.setVisibility(View.GONE);
                        break;
                    case 2:
                        ivGoods.setVisibility(View.VISIBLE);
                        tvPoint.setVisibility(View.GONE);
                        ivPoint.setVisibility(View.GONE);
                        ivArrow.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ivGoods.setVisibility(View.VISIBLE);
                        tvPoint.setVisibility(View.GONE);
                        ivPoint.setVisibility(View.GONE);
                        ivArrow.setVisibility(View.GONE);
                        break;
                }

                // The open flag is kept on the model, so expansion survives rebinding. When open,
                // the hint text and divider appear, and the header and hint take top-rounded and
                // bottom-rounded backgrounds so they read as one card.
                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    tvHine.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_top_l_r_bg);
                    tvHine.setBackgroundResource(R.drawable.shape_color_white_8dp_bottom_l_r_bg);
                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    tvHine.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                    tvHine.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }

                // The bound position is stored in the tag, and the listener reads it back on
                // click. The listener objects are recreated on each bind.
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int poitions = (int) v.getTag();
                            // Flips the row's open flag and redraws the whole list, which re-runs
                            // onBindViewHolder and applies the open or closed layout above.
                            boolean isOpen = mAdapter.mList.get(poitions).isOpen();
                            mAdapter.mList.get(poitions).setOpen(!isOpen);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

                tvGet.setTag(position);
                tvGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int poitions = (int) v.getTag();
                            String lotteryId = String.valueOf(mAdapter.mList.get(poitions).getId());//中奖记录ID
                            // The ware fields are stored on the activity, not sent with the
                            // request, because result needs them when the claim response arrives.
                            wareid = mAdapter.mList.get(poitions).getWareid();
                            types_size_value_ids = mAdapter.mList.get(poitions).getTypes_size_value_ids();
                            is_ware = mAdapter.mList.get(poitions).getIs_ware();//是否走到领取后自动下单页面:1 是，其他 否

                            // The progress toast stays up until result hides it after the claim
                            // response.
                            showProgressToast(LuckyRecordListActivity.this,"领取中..");
                            receiveprizes(lotteryId);
                        }
                    }
                });
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and result then replaces the list instead of
                // appending to it.
                page = 1;
                getLuckyDrawList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and result undoes this if the
                // request fails.
                ++page;
                getLuckyDrawList();
            }
        });
        // Shows progress for the first load; result hides it.
        showProgressToast(this);
        getLuckyDrawList();
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the current page of records; the response comes back to result with request code 1.
     */
    void getLuckyDrawList() {
        ILucky iLucky = new LuckyImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        iLucky.getLuckyDrawList(this, params, this);
    }
    /**
     * Asks the server to claim the record with this id; the response comes back to result with
     * request code 3.
     */
    void receiveprizes(String lotteryId){
        ILucky iLucky = new LuckyImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id",lotteryId);
        iLucky.receiveprizes(this, params, this);
    }

    @Override
    public void result(Object... params) {
        // The callback passes a success flag, a request code and, on success, a map of parsed
        // objects, in that order.
        boolean isSuccess = (boolean) params[0];
        int requestCode = (int) params[1];
        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) params[2];
            switch (requestCode) {
                case 1: // 中奖记录列表
                    // A successful call with a null or empty map is treated as a failure, so the
                    // page rollback below runs.
                    if (map != null && map.size() != 0) {
                        LuckyRecordList luckyRecordList = (LuckyRecordList) map.get("luckyRecordList");
                        ArrayList<LuckyRecordList.LuckyRecordListItem> dateList = luckyRecordList.getList();//列表
                        imageRootPath=luckyRecordList.getImageRootPath();
                        // On page 1, a list shorter than MyConfig.PAGE_SIZE means there is nothing
                        // more to load, so the footer goes straight into its no-more-data state.
                        // An empty page disables load-more and shows the empty view.
                        if (page == 1) {
                            if (dateList != null && dateList.size() != 0) {
                                loading.showContent();
                                if (dateList.size() < MyConfig.PAGE_SIZE) {//只有一页数据 直接显示加载全部
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {//有多页数据
                                    refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                loading.showEmpty();
                            }
                            // If the adapter is empty, refresh fills it. Otherwise the list
                            // reference is swapped and redrawn, which drops any rows appended by
                            // earlier load-mores.
                            if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                                mAdapter.refresh(dateList);
                            } else {
                                mAdapter.mList = dateList;
                                mAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                            // Clears the no-more-data state left by an earlier end of list, unless
                            // this first page is itself short. For example, a full first page
                            // allows loading again.
                            refreshLayout.setNoMoreData(dateList != null && dateList.size() != 0 && dateList.size() < MyConfig.PAGE_SIZE);// 恢复没有更多数据的状态
                        } else {
                            // Later pages are appended. A short page ends loading, and a null list
                            // only closes the footer.
                            if (dateList != null) {
                                mAdapter.loadMore(dateList);
                                if (dateList.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        isSuccess = false;
                    }
                    break;
                case 3: // 领取奖品
                    if(map != null && map.size() != 0){
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        String jsonBeanCode = jsonBean.getCode();
                        String jsonBeanMag = jsonBean.getMsg();
                        // The claim succeeded only when the response code is the string "0";
                        // otherwise the server's message is shown.
                        if ("0".equals(jsonBeanCode)) {
                            // With is_ware equal to 1, the user is sent to the order page for the
                            // stored ware, carrying the record id returned by the claim. Otherwise
                            // the list reloads so the row shows as claimed.
                            if(is_ware==1){ // 走到领取后自动下单页面
                                ReceivePrizes receivePrizes = (ReceivePrizes) map.get("receivePrizes");
                                String lucky_draw_record_id=receivePrizes.getLucky_draw_record_id();
                                OrderEditActivity.startActivity(this,wareid,types_size_value_ids,"1",true,"",null,false,false,false,false,"",lucky_draw_record_id,"");
                            }else {
                                refreshLayout.autoRefresh();
                                ToastUtil.getToastUtil().showToast(getApplicationContext(),jsonBeanMag + "");

                            }
                        } else {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(),jsonBeanMag + "");
                        }
                    }

                    break;
            }
        }
        // Only list requests need a rollback. A failed load-more steps the page back and closes
        // the footer, and a failed page-1 load closes the refresh header.
        if (!isSuccess && requestCode == 1) {
            if (page > 1) {
                --page;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }

        // Runs for every response, success or failure, and hides whichever progress toast was
        // shown.
        hideProgressToast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 1 and result code 111 reloads the list from page 1.
        if (requestCode == 1 && resultCode == 111) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
