/*
 * Shows the header of one lucky-draw stage passed in through the intent, plus a paged list of
 * everyone who joined it. init fills the header from the intent extra, sets up the list adapter
 * and the pull-to-refresh and load-more listeners, and sends the first request. Every request goes
 * through participant(), which sends the shared page counter and stage id. Responses arrive in
 * result(), which replaces the list on page 1, appends on later pages and ends paging when a page
 * comes back short. On failure, onParticipantFailed steps the page back so the same page is asked
 * for again.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.sytavo.mall.bean.takeout.FoodLuckyDrawDetails;
import com.sytavo.mall.bean.takeout.LuckyParticipant;
import com.sytavo.mall.bean.takeout.Participant;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.view.HomeGvItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 所有的参与者
 */
public class LuckyAllJoinActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvGName)
    TextView tvGName;
    @BindView(R.id.tvPNum)
    TextView tvPNum;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvJBNum)
    TextView tvJBNum;
    @BindView(R.id.tvKJNum)
    TextView tvKJNum;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Page counter shared by all requests: refresh resets it to 1, load-more increments it before
     * asking, and a failed load-more decrements it again.
     */
    int page = 1;
    BaseRecyclerAdapter<LuckyParticipant> rvAdapter = null;
    /**
     * Stays empty when the intent carries no details object, and is then sent unchanged as the
     * stage id.
     */
    String lucky_draw_stage_id = "";
    String imageRootPath = "";

    /**
     * Opens the screen with request code 1; the details object travels as a Serializable extra
     * under the same key that init reads back.
     */
    public static final void startActivity(Activity activity, FoodLuckyDrawDetails foodLuckyDrawDetails){
        Intent intent = new Intent(activity,LuckyAllJoinActivity.class);
        intent.putExtra("foodLuckyDrawDetails",foodLuckyDrawDetails);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_all_join);
        ButterKnife.bind(this);
        init();
    }

    void init(){
        // When the extra is missing, the whole header block is skipped: the header views keep
        // their layout defaults and the stage id stays empty.
        FoodLuckyDrawDetails foodLuckyDrawDetails = (FoodLuckyDrawDetails) getIntent().getSerializableExtra("foodLuckyDrawDetails");
        //初始化参加活动信息
        if (foodLuckyDrawDetails != null) {
            lucky_draw_stage_id = foodLuckyDrawDetails.getLucky_draw_stage_id();
            String image = foodLuckyDrawDetails.getPic();
            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), image, R.mipmap.bg_334,ivGoods);
            String name = foodLuckyDrawDetails.getName();
            String stage = "期数："+foodLuckyDrawDetails.getStage()+"期";
            // The percentage is passed to the progress bar unchanged, with no clamping in this
            // code.
            int percentage = foodLuckyDrawDetails.getPercentage();
            String current_gold = "目前金币数："+foodLuckyDrawDetails.getCurrent_gold();
            String total_gold = "开奖金币数："+foodLuckyDrawDetails.getTotal_gold();
            tvGName.setText(name);
            tvPNum.setText(stage);
            progressBar.setProgress(percentage);
            tvJBNum.setText(current_gold);
            tvKJNum.setText(total_gold);
            String type = foodLuckyDrawDetails.getType();
            // A String switch throws on null, so getType must be non-null here; a value outside
            // "0" to "4" sets neither text nor background, but the status view is still made
            // visible below.
            switch (type){
                case "0"://进行中
                case "1":
                    tvStatus.setText("进行中");
                    tvStatus.setBackgroundResource(R.drawable.shape_color_f2492a_4dp);
                    break;
                case "2"://已揭晓
                case "3":
                case "4":
                    tvStatus.setText("已揭晓");
                    tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                    break;
            }
            tvStatus.setVisibility(View.VISIBLE);
        }

        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff,true,true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("所有参与者");
        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText("暂无参与者");
        // The empty state shows until the first page comes back with rows; result() then switches
        // to content.
        loading.showEmpty();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HomeGvItemDecoration(false));
        rv.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll by itself and moves with the
        // enclosing NestedScrollView instead.
        rv.setNestedScrollingEnabled(false);
        rvAdapter = new BaseRecyclerAdapter<LuckyParticipant>(R.layout.item_takeout_lucky_join) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckyParticipant model, int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvJoinName = (TextView) holder.findViewById(R.id.tvJoinName);
                TextView tvJoinNum = (TextView) holder.findViewById(R.id.tvJoinNum);
                TextView tvJoinTime = (TextView) holder.findViewById(R.id.tvJoinTime);
                String name = model.getNickname();
                String head_img = model.getHeadimgurl();
                String purchase_num = "参与购买："+model.getPurchase_num()+"次";
                String createtime = model.getCreatetime();
                // The span runs from index 5 to the end, past the five-character label prefix. For
                // a purchase count of 3, the text "参与购买：3次" has length 7, so the count and its
                // suffix, indices 5 to 7, are coloured.
                tvJoinNum.setText(TextViewUtil.setForegroundColorSpan(purchase_num,5,purchase_num.length(),"#F2492A"));
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),head_img,R.mipmap.touxinag_wo,ivHead);
                tvJoinName.setText(name);
                // String concatenation turns a null createtime into the text "null" rather than
                // throwing.
                tvJoinTime.setText(""+createtime);
            }
        };
        rv.setAdapter(rvAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, and result() treats page 1 as a
                // replace rather than an append.
                page = 1;
                participant();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                participant();
            }
        });
        // The progress toast is hidden at the end of result(), whatever the outcome.
        showProgressToast(LuckyAllJoinActivity.this);
        participant();
    }

    /**
     * 所有参与者
     */
    public void participant() {
        // The response does not come back through a return value: this activity is passed as the
        // IHttpResult, so it arrives later in result().
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", "");
        map.put("page", String.valueOf(page));
        map.put("lucky_draw_stage_id", lucky_draw_stage_id);
        iTakeOut.participant(LuckyAllJoinActivity.this, map, LuckyAllJoinActivity.this);
    }
    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... values) {
        // The callback packs its values by position: index 0 is the success flag, index 1 is the
        // request type and index 2 is the data map; only type 7 is handled here.
        boolean b = (boolean) values[0];
        int type = (int) values[1];
        if (b) {
            Map<String, Object> map = (Map<String, Object>) values[2];
            if (type == 7) {
                // A null or empty map counts as a failure, so the page rollback applies in that
                // case too.
                if (map != null && map.size() != 0) {
                    Participant participant = (Participant) map.get("participant");
                    imageRootPath = participant.getImageRootPath();

                    ArrayList<LuckyParticipant> participantList = participant.getParticipantList();
                    // On page 1 load-more is enabled only when rows came back; an empty first page
                    // shows the empty state and turns load-more off.
                    if (page == 1) {
                        //初始化参与者
						if (participantList != null && participantList.size() != 0) {
                            loading.showContent();
							refreshLayout.setEnableLoadMore(true);
						} else {
							refreshLayout.setEnableLoadMore(false);
							loading.showEmpty();
						}
                        rvAdapter.refresh(participantList);
                        refreshLayout.finishRefresh();
                        // Clears any earlier end-of-data state, so after a pull-to-refresh the
                        // user can page forward again.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (participantList != null) {
                            rvAdapter.loadMore(participantList);
                            // A page shorter than MyConfig.PAGE_SIZE is taken as the last one.
                            // With a page size of 10, a page of 7 rows ends paging, while a page
                            // of exactly 10 leaves load-more open and a later empty page ends it.
                            if (participantList.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A null list on a later page finishes the load without marking the
                            // end, and page keeps its incremented value.
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    onParticipantFailed();
                }
            }
        } else {
            onParticipantFailed();
        }
        hideProgressToast();
    }

    /**
     * Rolls back only load-more requests. For example, if page 3 fails, page returns to 2 and the
     * next load-more asks for 3 again; a failed page-1 request just ends the refresh with a
     * failure state and leaves the list untouched.
     */
    private void onParticipantFailed() {
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }
}
