/*
 * Shows the food lucky-draw hall screen: a head entry, a list of recent winner records, and a
 * two-column grid of draws, all filled from one request. init sets up both RecyclerViews with
 * their adapters and click handlers and adds a pull-to-refresh listener. It then shows a progress
 * toast and sends the first request; each pull sends the same request again. The answer arrives in
 * result, which fills the head views, stores the head item's id as the tag of rlayHead, and
 * refreshes both adapters. The click handlers read that tag or the adapter lists, then open the
 * detail screen when BaseApplication holds userInfo, or the login screen otherwise.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.takeout.FoodLuckyDrawHall;
import com.sytavo.mall.bean.takeout.LuckyBean;
import com.sytavo.mall.bean.takeout.LuckyRecord;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.HomeGvItemDecoration;
import com.sytavo.mall.view.HomeGvItem_7dp_Decoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 外卖- 美食抽奖首页
 * 下拉刷新
 */
public class LuckyHomeActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvJBNum)
    TextView tvJBNum;
    @BindView(R.id.tvKJNum)
    TextView tvKJNum;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rvGet)
    RecyclerView rvGet;
    @BindView(R.id.rlay)
    RelativeLayout rlay;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rvOpening)
    RecyclerView rvOpening;
    @BindView(R.id.rlay2)
    RelativeLayout rlay2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.rlayHead)
    RelativeLayout rlayHead;


    /**
     * Adapter of the winner-record list. It is created in init, refilled in result from the hall's
     * newest records, and read by its own item click handler through mList.
     */
    BaseRecyclerAdapter<LuckyRecord> rvGetAdapter = null;//中将抽奖滚动Recycle
    /**
     * Adapter of the two-column grid of draws. It is created in init, refilled in result from the
     * hall's draw list, and indexed by its click handler.
     */
    BaseRecyclerAdapter<LuckyBean> rvOpeningAdapter = null;//进行中抽奖列表

    /**
     * Opens this screen from the given activity with request code 1, so the caller's
     * onActivityResult receives that code when this screen finishes.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LuckyHomeActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_home);
        // Binding has to happen before init, which reads every bound view; if the order were
        // swapped, those fields would still be null.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        // Sets up the status bar for this activity through ImmersionBarUtil; tvLeft and tvRight
        // are hidden until made visible here.
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("抽奖");
        tvRight.setText("我的抽奖");
        tvRight.setVisibility(View.VISIBLE);
        //*****************中将抽奖--滚动推送******************************************
        rvGet.setLayoutManager(new LinearLayoutManager(this));
        rvGet.addItemDecoration(new HomeGvItemDecoration(false));//** 没边 */
        rvGet.setHasFixedSize(true);
        rvGet.setNestedScrollingEnabled(false);
        rvGetAdapter = new BaseRecyclerAdapter<LuckyRecord>(R.layout.item_takeout_lucky_record) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckyRecord model, int position) {
                //中奖者微信昵称、头像、获得商品名称
                RoundedImageView imageView = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvName = (TextView) holder.findViewById(R.id.tvGetName);
                TextView tvGName = (TextView) holder.findViewById(R.id.tvGName);
                String name = model.getNickname();
                String url = model.getHeadimgurl();
                String goodname = model.getName();
                // Loads the avatar with the application context rather than the activity, with the
                // touxinag_wo mipmap as the resource argument.
                GlideUtils.getGlideUtils().loadGlide(LuckyHomeActivity.this.getApplicationContext(), url, R.mipmap.touxinag_wo, imageView);
                tvName.setText("中奖者：" + name);
                tvGName.setText(goodname);
            }
        };
        rvGetAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When userInfo is null, the user goes to login instead of the detail screen; the
                // same check guards every click that opens details.
                if (BaseApplication.getInstance().userInfo != null) {
                    LuckyRecord bean = rvGetAdapter.mList.get(position);
                    String index_url = bean.getLucky_draw_stage_id();
                    // Winner rows open the detail screen by stage id and pass an empty string in
                    // the id slot. Grid rows do the reverse: they pass the draw id and an empty
                    // stage id.
                    LuckGoodsInfoActivity.startActivity(LuckyHomeActivity.this, "", index_url);
                } else {
                    LoginActivity.startActivity(LuckyHomeActivity.this);
                }
            }
        });
        rvGet.setAdapter(rvGetAdapter);

        //*****************进行中列表******************************************

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The grid has two columns and scrolls vertically; HomeGvItem_7dp_Decoration sets the
        // spacing between cells.
        rvOpening.addItemDecoration(new HomeGvItem_7dp_Decoration());
        rvOpening.setLayoutManager(gridLayoutManager);
        rvOpening.setHasFixedSize(true);
        rvOpening.setNestedScrollingEnabled(false);
        rvOpeningAdapter = new BaseRecyclerAdapter<LuckyBean>(R.layout.item_takeout_luckyhone_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckyBean model, int position) {
                //商品图片logo、名称、参奖人数、当前进度（百分比）、总价值（Total_gold）
                ImageView imageView = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvGetName);
                ProgressBar progressBar = (ProgressBar) holder.findViewById(R.id.progressBar);
                TextView tvStatus = (TextView) holder.findViewById(R.id.tvStatus);
                TextView tvJoinPerson = (TextView) holder.findViewById(R.id.tvJoinPerson);
                TextView tvTotalGold = (TextView) holder.findViewById(R.id.tvTotalGold);
                TextView tvBtn = (TextView) holder.findViewById(R.id.tvBtn);
                TextView tvPercent = (TextView) holder.findViewById(R.id.tvPercent);
                String url = model.getPic();
                String name = model.getNAME();
                int totalGold = model.getTotal_gold();
                tvTotalGold.setText(String.valueOf(totalGold));
                GlideUtils.getGlideUtils().loadGlide(LuckyHomeActivity.this.getApplicationContext(), url, R.mipmap.bg_334, imageView);
                // Four full-width (ideographic) spaces go in front of the name; result does the
                // same for the head entry.
                tvName.setText("　　　　" + name);
                int percentage = model.getPercentage();
                // The bar runs from 0 to 100 and takes the server percentage unchanged. For
                // example, 73 shows 73%, "进行中" on the red shape, and a visible tvBtn; 100 or more
                // shows "已揭晓" on the green shape and hides tvBtn.
                progressBar.setMax(100);
                progressBar.setProgress(percentage);
                tvPercent.setText(percentage + "%");
                if (percentage < 100) {
                    tvStatus.setText("进行中");
                    tvStatus.setBackgroundResource(R.drawable.shape_color_f2492a_4dp);
                    tvBtn.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("已揭晓");
                    tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                    tvBtn.setVisibility(View.GONE);
                }
                String partake_num = model.getPartake_num();
                // A null or empty partake_num is shown as 0.
                tvJoinPerson.setText("已参奖：" + (TextUtils.isEmpty(partake_num) ? "0" : partake_num));
            }
        };
        rvOpeningAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BaseApplication.getInstance().userInfo != null) {
                    // position indexes mList directly, so the clicked row must match the list last
                    // passed to refresh.
                    LuckyBean bean = rvOpeningAdapter.mList.get(position);
                    String id1 = bean.getId();
                    LuckGoodsInfoActivity.startActivity(LuckyHomeActivity.this, id1, "");
                } else {
                    LoginActivity.startActivity(LuckyHomeActivity.this);
                }
            }
        });
        rvOpening.setAdapter(rvOpeningAdapter);
        //**********************************************

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each pull sends the whole hall request again; result ends the refresh animation
                // when the answer comes back.
                food_lucky_draw_hall();
            }
        });
        // Load-more is turned off because the request has no page parameter; every load replaces
        // the full content.
        refreshLayout.setEnableLoadMore(false);//禁止上拉
        // The toast shown here is hidden at the end of result, whether the call succeeded or
        // failed.
        showProgressToast(this);
        food_lucky_draw_hall();
    }


    /**
     * 美食抽奖首页 food_lucky_draw_hall
     */
    void food_lucky_draw_hall() {
        // A new TakeOutImpl is made per call. This activity is passed as the IHttpResult that
        // receives the answer in result.
        ITakeOut impl = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", "");
        impl.food_lucky_draw_hall(this, map, this);
    }

    /**
     * ivHead, rlayHead and tvBtn act the same way: they open the head draw only after result has
     * stored its id as the tag of rlayHead. Before the first successful load the tag is null, and
     * these clicks do nothing.
     */
    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.ivHead, R.id.tvBtn, R.id.rlayHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight://我的抽奖
                if (BaseApplication.getInstance().userInfo != null)
                    MyLuckyDrawActivity.startActivity(this);
                else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.ivHead:
            case R.id.rlayHead:
            case R.id.tvBtn: //头部盈宝Item项
                if (null != rlayHead.getTag()) {
                    // The tag holds the String that LuckyBean.getId returned for the head entry.
                    String id = (String) rlayHead.getTag();
                    if (BaseApplication.getInstance().userInfo != null) {
                        LuckGoodsInfoActivity.startActivity(this, id, "");
                    } else {
                        LoginActivity.startActivity(this);
                    }
                }
                break;
        }
    }


    /**
     * 美食抽奖首页
     */
    @Override
    public void result(Object... objects) {
        // objects[0] is the success flag, objects[1] an int tag, and objects[2] a result map only
        // read on success. Only tag 1 is handled. On failure, or with an empty map, no views
        // change, but the refresh and the toast are still closed below.
        Boolean success = (Boolean) objects[0];
        int tag = (int) objects[1];
        if (success) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (tag) {
                case 1:
                    if (null != map && map.size() != 0) {
                        // The map is expected to hold a FoodLuckyDrawHall under the key
                        // foodLuckyDrawHall; its three parts are each applied only when non-null.
                        FoodLuckyDrawHall hall = (FoodLuckyDrawHall) map.get("foodLuckyDrawHall");
                        ArrayList<LuckyBean> beans = hall.getLuckyDrawList(); //进行中抽奖列表
                        LuckyBean topping = hall.getTopping();//顶部点击查看参奖
                        ArrayList<LuckyRecord> history = hall.getNewest(); //最新几条中奖记录
                        // With no topping, the head views keep their previous content and tag, so
                        // head clicks still open the draw shown before.
                        if(null!=topping) {
                            String pic = topping.getPic();
                            String name = topping.getNAME();
                            int totalGold = topping.getTotal_gold();
                            String partake_num = topping.getPartake_num();
                            String split = "已参奖：" + (TextUtils.isEmpty(partake_num) ? "0" : partake_num);
                            tvKJNum.setText(split);
                            tvJBNum.setText(String.valueOf(totalGold));
                            int percentage = topping.getPercentage();
                            // Uses the same 100 threshold as the grid rows: below 100 the draw is
                            // running and tvBtn stays visible.
                            if (percentage < 100) {
                                tvStatus.setText("进行中");
                                tvStatus.setBackgroundResource(R.drawable.shape_color_f2492a_4dp);
                                tvBtn.setVisibility(View.VISIBLE);
                            } else {
                                tvStatus.setText("已揭晓");
                                tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                                tvBtn.setVisibility(View.GONE);
                            }
                            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_223, ivHead);
                            tvName.setText("　　　　" + name);
                            progressBar.setMax(100);
                            progressBar.setProgress(percentage);
                            tvPercent.setText(percentage + "%");
                            // Head clicks in onViewClicked read this tag to know which draw to
                            // open.
                            rlayHead.setTag(topping.getId());//不为null，跳转
                        }
                        // A null list leaves the adapter's previous rows in place instead of
                        // clearing them.
                        if (null != beans) {
                            rvOpeningAdapter.refresh(beans);
                        }
                        if (null != history) {
                            rvGetAdapter.refresh(history);
                        }
                    }
                    break;
            }
        }
        // Runs for every result, whether success or failure and for any tag, so neither the
        // pull-to-refresh spinner nor the progress toast is left showing.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }
}
