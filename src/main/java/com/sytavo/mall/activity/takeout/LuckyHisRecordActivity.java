/*
 * Shows a paged, pull-to-refresh list of past lucky-draw winners for one lucky_draw_id that the
 * caller passes in the launching intent. onCreate binds the views and calls init, which sets up
 * the list, its row binding and item clicks, and the refresh and load-more listeners, then
 * requests page 1. winnerlist sends a request for the current page, and the answer arrives in
 * result. There, tag 8 replaces the list on page 1 or appends it on later pages, and closes the
 * matching refresh or load-more indicator. The page field is shared by these paths: refresh resets
 * it, load-more raises it before the request, and a failed load-more lowers it again.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.takeout.LuckyWinner;
import com.sytavo.mall.bean.takeout.WinnerList;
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
 * 往期中将列表
 */
public class LuckyHisRecordActivity extends BaseActivity implements IHttpResult {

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
     * 1-based page sent with each request; it already holds the new value while a load-more
     * request is in flight.
     */
    int page = 1;
    /**
     * 往期中将用户记录适配器
     */
    BaseRecyclerAdapter<LuckyWinner> rvAdapter = null;
    /**
     * Filled from the intent extra in init and sent unchanged with every page request.
     */
    String lucky_draw_id = "";


    String  imageRootPath = "";
    /**
     * Launches with request code 1, so the calling activity receives that code in its
     * onActivityResult.
     */
    public static final  void  startActivity(Activity activity ,String lucky_draw_id){
        Intent intent = new Intent(activity,LuckyHisRecordActivity.class);
        intent.putExtra("lucky_draw_id",lucky_draw_id);
        activity.startActivityForResult(intent,1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_suntan_record);
        ButterKnife.bind(this);
        // Registers the preview image loader on the shared ZoomMediaLoader instance before any
        // preview can be opened.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());

        // Must come after ButterKnife.bind, since init reads the bound view fields.
        init();
    }

    void init() {
        // getStringExtra returns null when no extra was passed, and that null then goes into the
        // request map.
        lucky_draw_id = getIntent().getStringExtra("lucky_draw_id");
        ImmersionBarUtil util = ImmersionBarUtil.getInstance();
        util.initImmersionBar(this, R.color.color_ffffff, true, true);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("往期中奖记录");

        // The empty state shows until the first non-empty page 1 response switches to content.
        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText("暂无记录");
        loading.showEmpty();


        rv.setLayoutManager(new LinearLayoutManager(this));

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.color(getResources().getColor(R.color.main_color_bg));
        builder.sizeResId(R.dimen.dp_10);
        rv.addItemDecoration(builder.build());

        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // Fills one row from a LuckyWinner by adding a fixed label to each value; for example, a
        // stage of 12 shows as 【12期】.
        rvAdapter = new BaseRecyclerAdapter<LuckyWinner>(R.layout.item_takeout_lucky_his) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckyWinner model, int position) {

                final RoundedImageView ivHead  = (RoundedImageView) holder.findViewById(R.id.ivHead);
                final TextView tvNickName  = (TextView) holder.findViewById(R.id.tvNickName);
                final TextView tvTime   = (TextView) holder.findViewById(R.id.tvTime);
                final TextView tvPNum  = (TextView) holder.findViewById(R.id.tvPNum);
                final TextView tvLuckyNo   = (TextView) holder.findViewById(R.id.tvLuckyNo);
                final TextView tvJoinNum   = (TextView) holder.findViewById(R.id.tvJoinNum);


                String img = model.getHeadimgurl();
                String nickName= "中奖者："+model.getNickname();
                String joinNum= "本期参与人数："+model.getPartake_num();
                String time= "揭晓时间："+model.getOpening_time();
                String phaseNO= "【"+model.getStage()+"期】";
                String luckyNO= "幸运号码："+model.getLucky_code();
                // Loads the avatar with the application context and uses the placeholder resource
                // while loading or when the image is unavailable.
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),img,R.mipmap.touxinag_wo,ivHead);
                tvNickName.setText(nickName);
                tvLuckyNo.setText(luckyNO);
                tvTime.setText(time);
                tvPNum.setText(phaseNO);
                tvJoinNum.setText(joinNum);
            }
        };

        rv.setAdapter(rvAdapter);

        rvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the adapter's own list, and the stage id of that
                // winner opens the goods info screen with an empty first argument.
                String lucky_draw_stage_id = rvAdapter.mList.get(position).getLucky_draw_stage_id();
                LuckGoodsInfoActivity.startActivity(LuckyHisRecordActivity.this,"",lucky_draw_stage_id);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes result replace the list instead of appending.
                page =1 ;
                winnerlist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, result lowers it again so the
                // next attempt asks for the same page.
                page ++;
                winnerlist();
            }
        });

        // The progress toast stays up until result hides it, which happens for every response,
        // whatever its tag.
        showProgressToast(this);
        winnerlist();
    }

    /**
     * Builds a fresh TakeOutImpl for each call; LinkedHashMap keeps the parameters in insertion
     * order, and this activity receives the answer through result.
     */
    public void winnerlist() {
        ITakeOut iTakeOut =  new TakeOutImpl();
        LinkedHashMap<String, String> parames = new LinkedHashMap<>();
        parames.put("shop_url","");
        parames.put("page",String.valueOf(page));
        parames.put("lucky_draw_id",lucky_draw_id);
        iTakeOut.winnerlist(this,parames,this);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * objects[0] is the success flag and objects[1] the request tag; objects[2] holds the response
     * map only on success. Only tag 8, the winner list, is handled.
     */
    @Override
    public void result(Object... objects) {
        Boolean isSuccess = (Boolean) objects[0];
        int tag = (int) objects[1];

        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            if (tag == 8) {
                // A null or empty map only closes whichever indicator matches the current page.
                if (map != null && map.size() != 0) {

                    WinnerList list=(WinnerList) map.get("winnerList");
                    imageRootPath= list.getImageRootPath();
                    ArrayList<LuckyWinner> winnerlist = list.getWinnerlist();


                    // On page 1 the adapter list is replaced, load-more is enabled only when rows
                    // came back, and setNoMoreData(false) clears any end-of-list state left from
                    // an earlier load.
                    if (page ==1 ) {

                        if (winnerlist == null || winnerlist.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            loading.showEmpty();
                        } else {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        }
                        rvAdapter.refresh(winnerlist);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    }else {

                        if (winnerlist != null) {
                            rvAdapter.loadMore(winnerlist);
                            // A page shorter than MyConfig.PAGE_SIZE marks the end, so loading
                            // page 3 with fewer rows stops further load-more.
                            if (winnerlist.size() < MyConfig.PAGE_SIZE)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            else refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        } else if (tag == 8) {
            // Rolls back the increment made before the failed load-more; for example, page 2
            // fails, page returns to 1, and the next pull asks for 2 again.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        // Runs for every response, success or failure, any tag.
        hideProgressToast();
    }
}
