/*
 * Shows an epidemic-themed shop page: one featured product card above a paged product list, with a
 * share button in the title bar. init sets up the list adapter and the refresh and load-more
 * listeners, then fires the first request. yiqingshopIndex sends the current page and any stored
 * coordinates to the IN95 service, which answers through result. result stores the share texts and
 * the image root path, shows or hides the featured card, and replaces or appends list rows
 * depending on the page. The page field is shared: the listeners change it before each request,
 * and result rolls it back when a later page fails.
 */
package com.sytavo.mall.activity.n95;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IN95;
import com.sytavo.mall.api.impl.N95Impl;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.n95.YiQingShopIndex;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.view.MyListView;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主页
 */
public class HomeActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tvGoodsInfo)
    TextView tvGoodsInfo;
    @BindView(R.id.tvQiang)
    TextView tvQiang;
    /**
     * Featured-product card. result stores its Yiqingware in the view tag, or null when there is
     * none, and a click opens that item.
     */
    @BindView(R.id.rlay)
    RelativeLayout rlay;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivHead)
    ImageView ivHead;


    /**
     * Share texts taken from the last successful response. They stay null until the first load
     * succeeds, and tvRight passes them on unchanged.
     */
    String yiqingshopindexcontent,yiqingshopindextitle,yiqingshopindexurl,yiqingshopindexpic;
    /**
     * 1-based page number sent as "page". Pull-to-refresh resets it to 1, load-more increments it,
     * and result decrements it when a later page fails.
     */
    int page=1;
    /**
     * Created in init. result reads mList from it and may replace mList directly.
     */
    BaseRecyclerAdapter<Ware> mAdapter = null;
    /**
     * Prefix from the response that is joined to each relative picture path. It is empty until the
     * first success, so rows bound before then get the bare path.
     */
    String imageRootPath = "";


    /**
     * Uses request code 1, so any result is delivered to the calling activity.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity,HomeActivity.class);
        activity.startActivityForResult(intent,1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n95_home);
        ButterKnife.bind(this);
        init();
    }
    /**
     * The adapter and listeners are installed before the first request so the response has a list
     * and a refresh layout to update. The progress toast shown here is hidden in result, whatever
     * the outcome.
     */
    void init(){

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("抗击疫情 禾悦同在");
        tvRight.setVisibility(View.VISIBLE);
        // Clears the text so that only the share icon draws in the right-hand slot.
        tvRight.setText("");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fenxiang_white, 0);



        // Binds one Ware per row. The picture, prices, sales count and subheading each switch
        // visibility by which fields are present.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_new_goods_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView ivImg = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvSaleNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                TextView tvRate = (TextView) holder.findViewById(R.id.tvRate);
                TextView tvHint = (TextView) holder.findViewById(R.id.tvGoodsInfo);
                String url = model.getPic();

                // Picture paths are relative and get imageRootPath prepended. An empty path loads
                // the placeholder image instead.
                if (!TextUtils.isEmpty(url)) {
                    url = imageRootPath + url;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivImg);
                } else {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), R.mipmap.bg_334, ivImg);
                }
                tvTitle.setText(model.getName());
                String price2 = model.getMin_price();
                tvMoney2.getPaint().setAntiAlias(true);
                // ORs the strike-through flag into the existing paint flags, so the original price
                // is drawn crossed out.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + price2);

                // Example: a salenum of "12" gives "已售12件", and the span from 2 to length-1 (4)
                // colours only "12". When salenum is empty, the view is hidden but still set to
                // the "0" text.
                String cost_des = "已售0件";
                if (!TextUtils.isEmpty(model.getSalenum())) {
                    cost_des = "已售" + model.getSalenum() + "件";
                    tvSaleNum.setVisibility(View.VISIBLE);
                } else {
                    tvSaleNum.setVisibility(View.GONE);
                }
                tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(cost_des, 2, cost_des.length() - 1, "#eb5d2a"));

                String money = "";
                String cost_point = model.getMin_point();
                // When the point cost is empty or "0", the plain minimum price is shown and the
                // rate and struck price are hidden. Otherwise the point price is shown, with the
                // struck cash price beside it.
                if (TextUtils.isEmpty(cost_point) || "0".equals(cost_point)) {
                    tvRate.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    money = model.getMin_price();
                } else {
                    tvRate.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    money = model.getMin_pointprice();

                }
                tvMoney.setText(money);

                //副标题
                String subheading = model.getSubheading();
                if (!TextUtils.isEmpty(subheading)) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(subheading);
                    // A self-mention flag of 1 turns the subheading red. Any other value makes it
                    // grey.
                    if (model.getIs_self_mention() == 1) {
                        tvHint.setTextColor(Color.parseColor("#d04035"));
                    } else {
                        tvHint.setTextColor(Color.parseColor("#ADADAD"));
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the line's space, so rows without a
                    // subheading keep the same height.
                    tvHint.setVisibility(View.INVISIBLE);
                }

            }
        });



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1. result then replaces the list instead of appending
                // to it.
                page = 1;
                yiqingshopIndex();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. If the load fails, result sets it
                // back.
                page++;
                yiqingshopIndex();

            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, so mList must match the rows that are
                // shown. List items open with false, while the featured card opens with true.
                String goodsId = mAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(HomeActivity.this, goodsId,false);
            }
        });



        // The progress toast is shown before the first request and hidden in result.
        showProgressToast(HomeActivity.this);
        yiqingshopIndex();



    }

    @OnClick({R.id.tvLeft,R.id.rlay,R.id.ivHead,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                // Shares the texts from the last successful response, which are null before any
                // response arrives.
                dialogShowShare(yiqingshopindextitle,yiqingshopindexcontent,yiqingshopindexpic,yiqingshopindexurl);
                break;
            case R.id.ivHead:
                break;
            case R.id.rlay:
                // The tag is set only when the response contained a featured item. A null tag
                // means a click does nothing.
                if(rlay.getTag() != null){
                    YiQingShopIndex.Yiqingware yiqingware = (YiQingShopIndex.Yiqingware) rlay.getTag();
                    int id = yiqingware.getId();
                    GoodsInfoActivity.startActivity(HomeActivity.this, String.valueOf(id),true);
                }

        }
    }




    /**
     * 获取商品对象
     */
    private void yiqingshopIndex() {
        // A new service object is made per call. The LinkedHashMap keeps the parameters in
        // insertion order.
        IN95 mIN95 = new N95Impl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        //经纬度
        String lonString = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        // The stored value is expected to be "lat,lng": part 0 is sent as latitude and part 1 as
        // longitude. When nothing is stored, only the page is sent.
        if (!TextUtils.isEmpty(lonString)) {
            String[] lonArray = lonString.split(",");
            String latitude = lonArray[0];
            String longitude = lonArray[1];


            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }
        map.put("page", String.valueOf(page));




        // This activity is both the context and the callback, so the reply arrives in result.
        mIN95.yiqingshopIndex(this, map, this);
    }


    private void dialogShowShare(String title,String content,String pic,String link) {
        final UmengCustomShareBoard umengCustomShareBoard = new UmengCustomShareBoard(this);
        umengCustomShareBoard.setShareContent(content, title, link,pic,null);
        // The title feature is requested before show, while the window can still accept it.
        umengCustomShareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        umengCustomShareBoard.setCanceledOnTouchOutside(true);
        umengCustomShareBoard.setCancelable(true);
        umengCustomShareBoard.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations); // 添加动画
        umengCustomShareBoard.show();
        // The width is set after show so that the dialog spans getWindowWidth().
        WindowManager.LayoutParams p = umengCustomShareBoard.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = getWindowWidth();
        umengCustomShareBoard.getWindow().setAttributes(p); //设置生效
    }

    @Override
    public void result(Object... results) {
        boolean status = (boolean) results[0];
        int what = (int) results[1];
        if (status) {
            Map<String,Object> map = (Map<String,Object>)results[2];
            if (what == 1) {
                // A null or empty map is turned into a failure by clearing status, so the page
                // rollback below still runs.
                if (map != null && map.size()!=0) {
                    YiQingShopIndex success = (YiQingShopIndex) map.get("yiQingShopIndex");

                    yiqingshopindexcontent=success.getYiqingshopindexcontent();
                    yiqingshopindextitle=success.getYiqingshopindextitle();
                    yiqingshopindexurl=success.getYiqingshopindexurl();
                    yiqingshopindexpic=success.getYiqingshopindexpic();
                    imageRootPath = success.getImageRootPath();

                    ArrayList<Ware> b = success.getLabel_ware_list();
                    YiQingShopIndex.Yiqingware yiqingware = success.getYiqingware();
                    // With a featured item, the card is filled and tagged for clicks. Without one,
                    // it is hidden and its tag cleared.
                    if (yiqingware != null) {
                        rlay.setVisibility(View.VISIBLE);
                        rlay.setTag(yiqingware);
                        String pic = imageRootPath + yiqingware.getPic();
                        String name = yiqingware.getName();
                        String subheading = yiqingware.getSubheading();
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_334, ivGoods);
                        tvGoodsTitle.setText(name + "");

                        if (!TextUtils.isEmpty(subheading)) {
                            tvGoodsInfo.setText(subheading + "");
                            tvGoodsInfo.setVisibility(View.VISIBLE);
                        } else {
                            tvGoodsInfo.setVisibility(View.GONE);
                        }

                    } else {
                        rlay.setVisibility(View.GONE);
                        rlay.setTag(null);
                    }

                    // First page: setNoMoreData(false) clears any end-of-list state from earlier.
                    // Fewer than PAGE_SIZE rows marks the list as finished, a full page enables
                    // load-more, and an empty result disables it.
                    if (this.page == 1) {
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        if (b!=null&&b.size() != 0) {
                            if (b.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // If rows are already shown, mList is swapped and the adapter notified.
                        // Otherwise refresh(b) fills the empty adapter.
                        if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                            mAdapter.mList = b;
                            mAdapter.notifyDataSetChanged();//数据更新
                        } else {
                            mAdapter.refresh(b);
                        }
                    } else {
                        // Later pages are appended. Example: if PAGE_SIZE is 10 and 4 rows arrive,
                        // load-more stops with no more data. A null list just ends the load.
                        if (b != null) {
                            mAdapter.loadMore(b);
                            if (b.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                    }

                } else {
                    status = false;
                }
            }
            // The header image appears after any successful response.
            ivHead.setVisibility(View.VISIBLE);

        }
        // Rollback: a failed load-more on page 3 sets page back to 2, so the next load-more asks
        // for page 3 again. Page 1 is never decremented.
        if (!status && page != 1) {
            page--;
            refreshLayout.finishLoadMore();
        }

        // This runs on every response, success or failure: the content is revealed, the progress
        // toast hidden and the refresh animation ended.
        scrollView.setVisibility(View.VISIBLE);
        hideProgressToast();
        refreshLayout.finishRefresh();
    }
}
