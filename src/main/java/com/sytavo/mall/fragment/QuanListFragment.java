/*
 * Shows coupons and stores from one paged request in two lists. One is a swipeable list of
 * coupons; the other lists stores, each with its own nested coupon list. initialView wires the
 * adapters and refresh listeners, then calls ticketmarket2, which sends location, shop id, type
 * and page to QuanImpl with this fragment as the IHttpResult callback. result() fills the
 * adapters: page 1 replaces both lists, and later pages append only to the store list. The host
 * must be a QuanListActivity, since it is cast for the loading view, progress toast, shop id and
 * window width.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.activity.qjsh.QuanBuyInfoActivity;
import com.sytavo.mall.activity.qjsh.QuanListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.qjsh.QuanNewBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyListView;
import com.sytavo.mall.view.MyLoadingLayout;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class QuanListFragment extends Fragment implements IHttpResult{
    /**
     * Adapter for the swipeable coupon list; its contents are replaced only by page-1 results, and
     * its mList is read by position in the item click and share menu handlers.
     */
    BaseRecyclerAdapter<QuanNewBean.CouponBean> mAdapter = null;
    /**
     * Adapter for the store list; replaced on page 1 and appended to on later pages, so it is the
     * only list that pages.
     */
    BaseRecyclerAdapter<QuanNewBean.StoreQuanBean> storeQuanAdapter = null;
    /**
     * 上啦刷新控件
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    MyLoadingLayout loading;
    View view;
    Activity mActivity;
    Context context;
    /**
     * One-based page number. It is incremented before a load-more request and decremented again in
     * result() when the response is not handled, so the next load-more asks for the same page
     * again.
     */
    int page = 1;
    /**
     * Read from the arguments in onCreate and sent to the server as the golden_beans_num
     * parameter.
     */
    int type = 0;

    @BindView(R.id.lvMallQuan)
    SwipeMenuRecyclerView lvMallQuan;
    @BindView(R.id.lv)
    RecyclerView lv;


    /**
     * Puts the type into the arguments Bundle so it survives fragment recreation; onCreate reads
     * it back with a default of 0.
     */
    public static QuanListFragment newInstance(int type){

        QuanListFragment fragment = new QuanListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or another path that sets arguments.
        type = getArguments().getInt("type",0);
    }

    @Override
    public void onAttach(Context context) {
        // The support Fragment's onAttach(Context) forwards to the Activity overload when the host
        // is an activity, so context and mActivity both end up set.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity mActivity) {
        this.mActivity = mActivity;
        super.onAttach(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, initialView and the first request run once per
        // fragment instance even if onCreateView is called again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_quan_list,container,false);
            ButterKnife.bind(this,view);
            view.setFocusable(true);
            initialView();
        }
        // A cached view may still be attached to its old container, and adding a child that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initialView() {
        ((QuanListActivity) mActivity).initLoadingShow(loading,"暂无优惠券","");

        // ButterKnife has bound the views before this runs, and mActivity is already set by
        // onAttach.
        lvMallQuan.setHasFixedSize(true);
        lvMallQuan.setLayoutManager(new LinearLayoutManager(mActivity));
        // Only rows whose getShengyu() is not 0 open the purchase screen; the coupon id is passed
        // with an empty shop string.
        lvMallQuan.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (mAdapter.mList.get(i).getShengyu()!= 0) {
                    String id = String.valueOf(mAdapter.mList.get(i).getId());
                    QuanBuyInfoActivity.startActivity(mActivity,id,"");
                }
            }
        });
        lvMallQuan.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_6)
                .build());
        // Each row gets the swipe menu defined by mSwipeMenuCreator, and taps on it go to
        // mMenuItemClickListener.
        lvMallQuan.setSwipeMenuCreator(mSwipeMenuCreator);
        lvMallQuan.setSwipeMenuItemClickListener(mMenuItemClickListener);

        lvMallQuan.setAdapter(mAdapter = new BaseRecyclerAdapter<QuanNewBean.CouponBean>(R.layout.item_qjsh_mall) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final QuanNewBean.CouponBean model, int position) {

                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                TextView tvPriceHint = (TextView) holder.findViewById(R.id.tvPriceHint);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView btRob = (TextView) holder.findViewById(R.id.btRob);

                // Prefixing with an empty string turns a null title into the text "null" rather
                // than passing null to setText.
                tvName.setText(""+model.getTitle());
                String  type = String.valueOf(model.getCard_type());
                // unknown card types show their raw value
                String typeText = type;
                // White is the background for any card type outside the switch, so such a row
                // shows its raw number on white.
                String color = "#ffffff";
                switch (type){
                    case "3":
                        typeText = "折";
                        color = "#81C4C6";
                        break;
                    case "7":
                        typeText = "减";
                        color = "#BC9CF8";
                        break;
                    case "1":
                        typeText = "代";
                        color = "#ED782F";
                        break;
                }
                int coupon_type = model.getCoupon_type();
                String priceText = String.valueOf(model.getPrice());
                String goldenText = model.getGolden_beans_num();
                // Coupon type 0 shows "0" with the price hint, 1 shows the golden beans count with
                // the point icon, and 2 shows the price with the hint. Any other value shows the
                // price and leaves both icon visibilities as the recycled holder had them.
                switch (coupon_type){
                    case 0:
                        priceText = "0";
                        ivPoint.setVisibility(View.GONE);
                        tvPriceHint.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        priceText = goldenText;
                        ivPoint.setVisibility(View.VISIBLE);
                        tvPriceHint.setVisibility(View.GONE);
                        break;
                    case 2:
                        priceText = String.valueOf(model.getPrice());
                        ivPoint.setVisibility(View.GONE);
                        tvPriceHint.setVisibility(View.VISIBLE);
                        break;
                }
                tvPrice.setText(priceText);
                tvType.setText(typeText);
                tvType.setBackgroundColor(Color.parseColor(color));

                // Both branches set enabled state, text, background and text color, because
                // holders are recycled and a row must not keep another coupon's button state.
                if (model.getShengyu() == 0) {
                    btRob.setEnabled(false);
                    btRob.setText("已抢光");
                    btRob.setBackgroundResource(R.drawable.shape_color_cccccc_8dp);
                    btRob.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btRob.setEnabled(true);
                    btRob.setText("抢购");
                    btRob.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_8dp);
                    btRob.setTextColor(getResources().getColor(R.color.color_775823));
                }

                // The title view is only written when ware_coupon is non-empty, so otherwise it
                // keeps its layout or recycled text.
                String rangeText = model.getWare_coupon();
                if (!TextUtils.isEmpty(rangeText)) {
                    tvTitle.setText(rangeText);
                }

                btRob.setTag(position);
                btRob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stock check is repeated at click time, matching the disabled state
                        // set above.
                        if (model.getShengyu() != 0) {
                            String id = String.valueOf(model.getId());
                            QuanBuyInfoActivity.startActivity(mActivity,id,"");
                        }
                    }
                });


            }
        });

        // The store list uses a transparent divider, so the dp_7 size only adds spacing between
        // rows.
        lv.setLayoutManager(new LinearLayoutManager(context));
        lv.setHasFixedSize(true);
        lv.addItemDecoration(
            new HorizontalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(android.R.color.transparent))
                .sizeResId(R.dimen.dp_7)
                .build());

        lv.setAdapter(storeQuanAdapter = new BaseRecyclerAdapter<QuanNewBean.StoreQuanBean>(R.layout.item_qjsh_new) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final QuanNewBean.StoreQuanBean model, int position) {

                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                RatingBar bar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvDes = (TextView) holder.findViewById(R.id.tvDes);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvHot = (TextView) holder.findViewById(R.id.tvHot);

                LinearLayout identLayout = (LinearLayout) holder.findViewById(R.id.llay);
                TextView tvQuan = (TextView) holder.findViewById(R.id.tvQuan);
                TextView tvTongFlag = (TextView) holder.findViewById(R.id.tvTongFlag);
                TextView tvJing = (TextView) holder.findViewById(R.id.tvJing);
                TextView tvLS = (TextView) holder.findViewById(R.id.tvLS);

                final MyListView lvQuan = (MyListView) holder.findViewById(R.id.lvQuan);
                TextView tvMore = (TextView) holder.findViewById(R.id.tvMore);

                // imageRootPath is updated in result() before the adapter is refreshed, so rows
                // bound from a response use that response's root.
                String imgUrl = imageRootPath + model.getLogo();
                String des = model.getCompany_description();
                String shopName = model.getStore_name();
                String address = model.getCompany_position();
                String type = model.getIdentification();

                // All four badges are hidden first because rows are recycled. Then each
                // comma-separated code in identification turns its badge on; for example "2,4"
                // shows tvQuan and tvLS, and codes other than 1 to 4 show nothing.
                tvTongFlag.setVisibility(View.GONE);
                tvQuan.setVisibility(View.GONE);
                tvJing.setVisibility(View.GONE);
                tvLS.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(type)) {
                    identLayout.setVisibility(View.VISIBLE);
                    if (type.contains(",")) {
                        for (String s1 : type.split(",")) {

                            switch (s1) {
                                case "1":
                                    tvTongFlag.setVisibility(View.VISIBLE);

                                    break;
                                case "2":
                                    tvQuan.setVisibility(View.VISIBLE);

                                    break;
                                case "3":
                                    tvJing.setVisibility(View.VISIBLE);

                                    break;
                                case "4":
                                    tvLS.setVisibility(View.VISIBLE);

                                    break;
                            }
                        }
                    } else {
                        // A single code with no comma takes the same mapping as one element of the
                        // split list.
                        switch (type) {
                            case "1":
                                tvTongFlag.setVisibility(View.VISIBLE);

                                break;
                            case "2":
                                tvQuan.setVisibility(View.VISIBLE);

                                break;
                            case "3":
                                tvJing.setVisibility(View.VISIBLE);

                                break;
                            case "4":
                                tvLS.setVisibility(View.VISIBLE);

                                break;
                        }
                    }
                }else {
                    identLayout.setVisibility(View.GONE);
                }


                // An empty mean becomes "0", so the line reads as the currency symbol, the amount
                // and "/人".
                String perCapita = TextUtils.isEmpty(model.getMean())?"0":model.getMean();
                String person = getString(R.string.str_yuan_symbol) + perCapita + "/人";
                String juli = model.getJuli();
                // juli is parsed as whole meters. For example, "850" shows "850m", and "2350"
                // shows the result of Arithmetic.div(2350.0, 1000.0, 1) followed by "km". A null
                // or non-integer string makes parseInt throw, which the catch turns into "0m".
                try {
                    int distance = Integer.parseInt(juli);
                    if (distance < 1000) {
                        juli = distance + "m";
                    }else {
                        double distance1 = distance*1.0;


                        juli = Arithmetic.div(distance1,1000.0,1) + "km";
                    }
                }catch (Exception e){
                    juli = "0m";
                }

                bar.setRating(model.getLevel());
                tvHot.setText(juli);
                tvPrice.setText(person);
                // R.mipmap.bg_334 is the placeholder passed to Glide for the store logo.
                GlideUtils.getGlideUtils().loadGlide(QuanListFragment.this.context, imgUrl,R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(shopName);
                tvDes.setText(des);
                tvAddress.setText( address);

                // The more button opens the store page, passing shop_url as the id.
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = model.getShop_url();
                        StoreInfoNewActivity.startActivity(mActivity,id);
                    }
                });

                // The store bean is kept on the nested list's tag so the nested click handlers can
                // read its shop_url when the click happens.
                lvQuan.setTag(model);
                // A new nested adapter is created every time a store row binds, so the nested list
                // always reflects the bean just bound.
                final BaseRecyclerAdapter finalQuanStoreAdapter = new BaseRecyclerAdapter<QuanNewBean.CouponBean>(R.layout.item_qjsh_store_child) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, final QuanNewBean.CouponBean bean, int position) {


                        ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                        TextView tvPriceHint = (TextView) holder.findViewById(R.id.tvPriceHint);
                        TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                        TextView tvPrice2 = (TextView) holder.findViewById(R.id.tvPrice2);
                        TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                        TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                        TextView btMoney = (TextView) holder.findViewById(R.id.btMoney);

                        tvName.setText(""+bean.getTitle());


                        // An empty market price becomes "0" before the label prefix is added.
                        String marketPrice = bean.getMarket_price();
                        if (TextUtils.isEmpty(marketPrice)) {
                            marketPrice = "0";
                        }
                        marketPrice = "门市价 " + marketPrice;
                        String  type = String.valueOf(bean.getCard_type());
                        // unknown card types show their raw value
                        String typeText = type;
                        String color = "#ffffff";
                        switch (type){
                            case "3":
                                typeText = "折";
                                color = "#81C4C6";
                                break;
                            case "7":
                                typeText = "减";
                                color = "#BC9CF8";
                                break;
                            case "1":
                                typeText = "代";
                                color = "#ED782F";
                                break;
                        }
                        int coupon_type = bean.getCoupon_type();

                        String priceText = String.valueOf(bean.getPrice());
                        String goldenText = bean.getGolden_beans_num();
                        switch (coupon_type){
                            case 0:
                                priceText = "0";
                                ivPoint.setVisibility(View.GONE);
                                tvPriceHint.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                priceText = goldenText;
                                ivPoint.setVisibility(View.VISIBLE);
                                tvPriceHint.setVisibility(View.GONE);
                                break;
                            case 2:
                                priceText = String.valueOf(bean.getPrice());
                                ivPoint.setVisibility(View.GONE);
                                tvPriceHint.setVisibility(View.VISIBLE);
                                break;
                        }
                        tvPrice.setText(priceText);
                        tvPrice2.setText(marketPrice);
                        tvType.setText(typeText);
                        tvType.setBackgroundColor(Color.parseColor(color));
                        // Unlike the top coupon list, nested purchases pass the store's shop_url
                        // along with the coupon id, and only when the tag is present.
                        btMoney.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.getShengyu() != 0) {
                                    String id = String.valueOf(bean.getId());
                                    if (lvQuan.getTag() != null) {
                                        QuanNewBean.StoreQuanBean newList = (QuanNewBean.StoreQuanBean) lvQuan.getTag();
                                        QuanBuyInfoActivity.startActivity(mActivity,id,newList.getShop_url());
                                    }
                                }
                            }
                        });

                        if (bean.getShengyu() == 0) {
                            btMoney.setEnabled(false);
                            btMoney.setText("已抢光");
                            btMoney.setBackgroundResource(R.drawable.shape_color_cccccc_8dp);
                            btMoney.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            btMoney.setEnabled(true);
                            btMoney.setText("抢购");
                            btMoney.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_8dp);
                            btMoney.setTextColor(getResources().getColor(R.color.color_775823));
                        }

                    }
                };


                lvQuan.setAdapter(finalQuanStoreAdapter);

                // At most two coupons are shown inline. For example, a store with 5 coupons shows
                // the first two plus tvMore, while 2 or fewer show all and hide tvMore. subList is
                // a view of the bean's list, not a copy. A null list leaves the nested adapter
                // empty and tvMore as it was.
                ArrayList<QuanNewBean.CouponBean> couponlist = model.getCouponlist();
                if (couponlist != null) {
                    finalQuanStoreAdapter.refresh(couponlist);
                    if (couponlist.size() > 2) {
                        tvMore.setVisibility(View.VISIBLE);
                        finalQuanStoreAdapter.refresh(couponlist.subList(0,2));
                    }else {
                        tvMore.setVisibility(View.GONE);
                        finalQuanStoreAdapter.refresh(couponlist);
                    }
                }

                // Item taps follow the same rule as the buy button: only rows whose getShengyu()
                // is not 0 open purchase with the store's shop_url.
                finalQuanStoreAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (((QuanNewBean.CouponBean) finalQuanStoreAdapter.mList.get(position)).getShengyu() != 0) {
                            String id1 = String.valueOf(((QuanNewBean.CouponBean) finalQuanStoreAdapter.mList.get(position)).getId());
                            if (lvQuan.getTag() != null) {
                                QuanNewBean.StoreQuanBean newList = (QuanNewBean.StoreQuanBean) lvQuan.getTag();
                                QuanBuyInfoActivity.startActivity(mActivity,id1,newList.getShop_url());
                            }
                        }

                    }
                });
            }
        });

        // Tapping a store row opens its store page by shop_url.
        storeQuanAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shop_url = storeQuanAdapter.mList.get(position).getShop_url();
                StoreInfoNewActivity.startActivity(mActivity,shop_url);
            }
        });


        // Pull-to-refresh resets page to 1, and load-more increments it before requesting; both
        // reuse ticketmarket2 and rely on result() to finish the refresh or load animation.
        refreshLayout.setEnableAutoLoadMore(true);
        //设置下拉刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                ticketmarket2();
            }
        });

        //设置刷上拉加载控件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++ ;
                ticketmarket2();
            }
        });

        ((QuanListActivity)mActivity).showProgressToast(context);
        // The first page is requested once the progress toast is shown; result() hides it whatever
        // the outcome.
        ticketmarket2();
    }

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        // Adds one full-height item, dp_75 wide, to the right-side menu only; the click listener
        // treats right-side position 0 as share.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);

            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem id_delete = new SwipeMenuItem(mActivity)
                    .setBackground(getResources().getDrawable(R.color.color_ea4e3d))
                    .setText("分享")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(id_delete);// 添加菜单到右侧。
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the row snaps back before the share dialog opens.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // -1 is the right-side menu
            if (direction == -1 && menuPosition == 0) {

                // adapterPosition indexes mAdapter because this menu is only attached to
                // lvMallQuan.
                QuanNewBean.CouponBean couponBean = mAdapter.mList.get(adapterPosition);
                String title = couponBean.getShare_title();
                String describe = couponBean.getShare_describe();
                String shareNumber = couponBean.getShare_number();
                String url;
                // The coupon's own url is shared only when share_number is non-empty and not "0";
                // otherwise a fixed download page is shared.
                if (!"0".equals(shareNumber) && !TextUtils.isEmpty(shareNumber)) {
                    url = couponBean.getUrl();
                } else {
                    url = "http://shop.example/downloadpage.html";
                }

                String img = couponBean.getShare_pic();
                // The share picture is a relative path, so it is prefixed with the imageRootPath
                // from the last successful response.
                img = imageRootPath+img;

                dialogShowShare(title,describe,url,img);


            }
        }
    };

     /**
      * Both default to "0.0" and keep the last parsed values between requests when no stored
      * location exists.
      */
     String latitude = "0.0";
     String longitude = "0.0";
    public void ticketmarket2(){
        // The stored location is expected as "latitude,longitude" with a comma; an empty value
        // leaves the previous coordinates in place.
        String localLatLng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(localLatLng)) {
            String[] split = localLatLng.split(",");
            latitude = split[0];
            longitude = split[1];
        }

        // The shop id comes from the host activity and is only sent when non-empty.
        String shopid_base = ((QuanListActivity)mActivity).shopid_base;

        IQuan iQuan = new QuanImpl();

        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String,String> linkedHashMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(shopid_base)) {
            linkedHashMap.put("shopid_base",shopid_base);
        }
        linkedHashMap.put("latitude",latitude);
        linkedHashMap.put("longitude",longitude);
        linkedHashMap.put("golden_beans_num",String.valueOf(type));
        linkedHashMap.put("page",String.valueOf(page));

        // The request is asynchronous; its outcome arrives through result() on this fragment.
        iQuan.ticketmarket2(mActivity,linkedHashMap,this);
    }

    /**
     * 弹出分享界面
     */
    private void dialogShowShare(final String title, final String content,String url, String img) {

        // The user's sharecode is appended only when someone is logged in. The separator depends
        // on whether the url already has a query, so "a.html" becomes "a.html?sharecode=X" and
        // "a.html?id=5" becomes "a.html?id=5&sharecode=X".
        if (BaseApplication.getInstance().userInfo != null) {
            String sharecode = BaseApplication.getInstance().userInfo.getUser().getSharecode();
            if (url.contains("?")) {
                url += "&sharecode=" + sharecode ;
            }else {
                url += "?sharecode=" + sharecode ;
            }
        }

        // The board gets content, title, url and image in that order, with null as the last
        // argument.
        UmengCustomShareBoard shareBoard = new UmengCustomShareBoard(mActivity);
        shareBoard.setShareContent(content, title, url, img, null);
        // 去除默认Dialog的顶部标题
        shareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareBoard.setCanceledOnTouchOutside(true);
        shareBoard.setCancelable(true);
        // 设置弹出和消失的动画效果
        shareBoard.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        shareBoard.show();

        // After show(), the dialog window's width is set to the host activity's window width.
        WindowManager.LayoutParams params = shareBoard.getWindow().getAttributes();
        params.width = ((QuanListActivity)mActivity).getWindowWidth();
        shareBoard.getWindow().setAttributes(params);

    }

    /**
     * Empty until the first handled response, so images bound before then use bare relative paths.
     */
    String imageRootPath = "";
    @Override
    public void result(Object... params) {
        // params[0] is the success flag, params[1] an int status and params[2] a Map holding
        // "quanBean". A response counts as handled only when it succeeds with status 1 and a
        // non-empty map.
        boolean isSuccess = (boolean) params[0];
        boolean handled = false;
        if (isSuccess) {
            int status = (int) params[1];
            Map map = (Map) params[2];
            if (status == 1) {
                if (map != null && map.size() != 0) {
                    handled = true;

                    QuanNewBean quanNewBean = (QuanNewBean) map.get("quanBean");

                    imageRootPath = quanNewBean.getImageRootPath();
                    ArrayList<QuanNewBean.StoreQuanBean> shoplist = quanNewBean.getShoplist();
                    ArrayList<QuanNewBean.CouponBean> couponlist = quanNewBean.getCouponlist();


                    // On page 1 the empty view is shown only when both lists are empty. Load-more
                    // is enabled only when shops came back, since only the store list pages.
                    if (page == 1) {
                        if ((shoplist == null || shoplist.size() == 0)
                                && (couponlist == null || couponlist.size() == 0)) {
                            loading.showEmpty();
                        }else {
                            loading.showContent();
                        }
                        if (shoplist == null || shoplist.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // An empty adapter is filled through refresh; otherwise its list is
                        // swapped and notified. A null shoplist becomes an empty list so stale
                        // stores are cleared.
                        if (storeQuanAdapter.mList == null || storeQuanAdapter.mList.size() == 0) {
                            storeQuanAdapter.refresh(shoplist);
                        }else {
                            if (shoplist == null) {
                                shoplist = new ArrayList<>();
                            }
                            storeQuanAdapter.mList = shoplist;
                            storeQuanAdapter.notifyDataSetChanged();
                        }

                        if (couponlist == null) {
                            couponlist = new ArrayList<>();
                        }

                        // The coupon list is replaced only on page 1; load-more responses never
                        // touch it. The no-more-data flag is reset so paging can resume after a
                        // refresh.
                        mAdapter.refresh(couponlist);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    }else {
                        // A page with fewer than MyConfig.PAGE_SIZE shops ends paging, while a
                        // null shoplist only stops the spinner and leaves load-more open.
                        if (shoplist != null) {
                            storeQuanAdapter.loadMore(shoplist);

                            if (shoplist.size()<MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                refreshLayout.finishLoadMore();
                            }
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                }
            }
        }

        // Unhandled responses undo the page increment so a retry asks for the same page, and stop
        // the matching spinner. Page 1 leaves the current lists and loading state untouched.
        if (!handled) {
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        ((QuanListActivity)mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact request and result code pair triggers autoRefresh, which runs the
        // refresh listener and reloads from page 1.
        if (requestCode  == 1 && resultCode == 11) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
