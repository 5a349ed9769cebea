/*
 * Shows the user's lucky-draw entries as a paged list with pull-to-refresh and load-more. init
 * sets up the RecyclerView adapter, the item click and the refresh listeners, then requests page
 * 1. my_lucky_draw sends the current page to TakeOutImpl with this activity as the callback, and
 * result renders the reply, enabling or ending load-more. The page field is shared by the refresh
 * listeners, the request and the callback, so it must be set before my_lucky_draw is called, and
 * finishFailed rolls it back when a later page fails.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.takeout.MyLuckyDraw;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult itself, so every network reply started by my_lucky_draw comes back
 * through result on this instance.
 */
public class MyLuckyDrawActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent with each request: refresh resets it to 1, load-more increments
     * it before the call, and finishFailed decrements it after a failed later page so a retry asks
     * for the same page.
     */
    int page = 1;
    /**
     * Created in init; the item click listener reads its mList by the clicked position.
     */
    BaseRecyclerAdapter<MyLuckyDraw.MyLuckyDrawItem> rvAdapter = null;
    /**
     * Overwritten from each successful reply in result.
     */
    String imageRootPath = "";

    /**
     * Launches this screen for a result with request code 1, so the calling activity is told when
     * it finishes.
     */
    public static final void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MyLuckyDrawActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_suntan_record);
        // Binding must follow setContentView so the annotated views exist before init touches
        // them.
        ButterKnife.bind(this);
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的抽奖");
        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText("暂无数据");
        // The empty view stays up until result receives a first page that has items.
        loading.showEmpty();

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.main_color_bg)).sizeResId(R.dimen.dp_10).build());
        rv.setHasFixedSize(true);
        // Nested scrolling is turned off for the list inside the refresh layout.
        rv.setNestedScrollingEnabled(false);
        // Each row shows the entry image, name, stage, progress percentage and gold counts, then
        // sets a status badge and an exchange button from two string codes.
        rvAdapter = new BaseRecyclerAdapter<MyLuckyDraw.MyLuckyDrawItem>(R.layout.item_my_lucky_draw) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MyLuckyDraw.MyLuckyDrawItem model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvGName = (TextView) holder.findViewById(R.id.tvGName);
                TextView tvPNum = (TextView) holder.findViewById(R.id.tvPNum);
                ProgressBar progressBar = (ProgressBar) holder.findViewById(R.id.progressBar);
                TextView tvJBNum = (TextView) holder.findViewById(R.id.tvJBNum);
                TextView tvKJNum = (TextView) holder.findViewById(R.id.tvKJNum);
                TextView tvStatus = (TextView) holder.findViewById(R.id.tvStatus);
                final TextView tvDHBtn = (TextView) holder.findViewById(R.id.tvDHBtn);

                String pic_url = model.getPic();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic_url, R.mipmap.bg_334, ivGoods);

                String name = model.getName();
                String stage = "期数：" + model.getStage() + "期";
                int percentage = model.getPercentage();
                String current_gold = "目前金币数：" + model.getCurrent_gold();
                String total_gold = "开奖金币数：" + model.getTotal_gold();

                tvGName.setText(name);
                tvPNum.setText(stage);
                progressBar.setProgress(percentage);
                tvJBNum.setText(current_gold);
                tvKJNum.setText(total_gold);

                String prize_status = model.getPrize_status();
                // Only "0" and "1" change the badge text and background; any other value leaves
                // whatever the row view already holds, but the badge is still made visible.
                switch (prize_status) {
                    case "0":
                        tvStatus.setText("进行中");
                        tvStatus.setBackgroundResource(R.drawable.shape_color_f2492a_4dp);
                        break;
                    case "1":
                        tvStatus.setText("已揭晓");
                        tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                        break;
                }
                tvStatus.setVisibility(View.VISIBLE);

                final String status = model.getStatus();
                // The status code decides the exchange button: "0" hides and disables it, "1"
                // shows it enabled, and "2" shows it disabled with a grey background.
                switch (status) {
                    case "0":   //0:未中奖
                        tvDHBtn.setVisibility(View.GONE);
                        tvDHBtn.setEnabled(false);
                        break;
                    case "1":   //1:中奖未兑换
                        tvDHBtn.setEnabled(true);
                        tvDHBtn.setVisibility(View.VISIBLE);
                        tvDHBtn.setText("中奖兑换");
                        tvDHBtn.setBackgroundColor(Color.parseColor("#FE674B"));
                        break;
                    case "2":   //2:中奖已兑换
                        tvDHBtn.setVisibility(View.VISIBLE);
                        tvDHBtn.setEnabled(false);
                        tvDHBtn.setText("已兑换");
                        tvDHBtn.setBackgroundColor(Color.parseColor("#E4E4E4"));
                        break;
                }

                // The status is stored as the button tag; the click handler acts only when the tag
                // is "1", opening the address screen with this entry's stage id.
                tvDHBtn.setTag(status);
                tvDHBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            String tag = (String) v.getTag();
                            switch (tag) {
                                case "1":   //1:中奖未兑换
                                    String lucky_draw_stage_id = model.getLucky_draw_stage_id();
                                    MyAddressActivity.startActivity(MyLuckyDrawActivity.this, true, lucky_draw_stage_id);
                                    break;
                            }
                        }
                    }
                });
            }
        };

        rv.setAdapter(rvAdapter);

        // Opens the goods detail screen: prize_status "0" passes only lucky_draw_id, and any other
        // value passes only lucky_draw_stage_id, leaving the other argument empty.
        rvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String status = rvAdapter.mList.get(position).getPrize_status();
                String lucky_draw_id = "";
                String lucky_draw_stage_id = "";

                if ("0".equals(status)) {
                    lucky_draw_id = rvAdapter.mList.get(position).getLucky_draw_id();
                } else {
                    lucky_draw_stage_id = rvAdapter.mList.get(position).getLucky_draw_stage_id();
                }
                LuckGoodsInfoActivity.startActivity(MyLuckyDrawActivity.this, lucky_draw_id, lucky_draw_stage_id);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page; result then replaces the whole list instead of
                // appending.
                page = 1;
                my_lucky_draw();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so my_lucky_draw sends the next page number.
                page++;
                my_lucky_draw();
            }
        });

        // The progress toast shown here is hidden at the end of result, whatever the outcome.
        showProgressToast(this);
        my_lucky_draw();
    }

    /**
     * Builds a fresh TakeOutImpl for each call and sends the current page with an empty shop_url;
     * the reply arrives in result.
     */
    public void my_lucky_draw() {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", "");
        map.put("page", String.valueOf(page));
        iTakeOut.my_lucky_draw(this, map, this);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... objects) {
        // The objects array carries a success flag, an int code and, on success, a map holding a
        // MyLuckyDraw under the key "myLuckyDraw".
        boolean isSucceed = (boolean) objects[0];
        int code = (int) objects[1];
        if (isSucceed) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            // Only code 2 with a non-empty map counts as data; any other reply goes to
            // finishFailed like a failed request.
            if (code == 2 && map != null && map.size() != 0) {
                MyLuckyDraw myLuckyDraw = (MyLuckyDraw) map.get("myLuckyDraw");
                imageRootPath = myLuckyDraw.getImageRootPath();
                ArrayList<MyLuckyDraw.MyLuckyDrawItem> list = myLuckyDraw.getList();
                // The first page replaces the list: a null or empty list disables load-more and
                // shows the empty view, otherwise content shows and load-more is enabled.
                if (page == 1) {
                    if (list == null || list.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                        refreshLayout.setEnableLoadMore(true);
                    }
                    rvAdapter.refresh(list);
                    refreshLayout.finishRefresh();
                    // Clears any end-of-list state left by an earlier load-more, so paging can
                    // start again after a refresh.
                    refreshLayout.setNoMoreData(false);
                } else {
                    if (list != null) {
                        rvAdapter.loadMore(list);
                        // A page shorter than MyConfig.PAGE_SIZE is taken as the last one; with a
                        // page size of 10, for example, 7 items end load-more with no more data,
                        // while 10 items allow another request.
                        if (list.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // A null list on a later page just ends the load, and page keeps its
                        // incremented value.
                        refreshLayout.finishLoadMore();
                    }
                }
            } else {
                finishFailed();
            }
        } else {
            finishFailed();
        }
        hideProgressToast();
    }

    /**
     * A failed first page ends the refresh as failed; a failed later page undoes the increment
     * from onLoadMore, so when page 3 fails it drops back to 2 and the next load-more asks for 3
     * again.
     */
    private void finishFailed() {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result code 1111 calls autoRefresh, which runs onRefresh and reloads
        // from page 1.
        if (requestCode == 1 && resultCode == 1111) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
