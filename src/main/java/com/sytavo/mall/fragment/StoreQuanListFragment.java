/*
 * Shows a paged, pull-to-refresh list of stores, each with up to two of its coupons, inside
 * StoreQuanListActivity. onCreateView inflates and wires the list once, and initialView then
 * starts the first request through ticketmarket2, which sends the location, the type argument and
 * the page number to QuanImpl with this fragment as the callback. Answers come back through
 * result, which replaces the rows on page 1, appends them on later pages, steps page back after
 * empty or failed loads, and refreshes after coupon answers whose code is "0". The page counter
 * and imageRootPath are shared by the refresh listeners, the request builder, result and the row
 * binder.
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

import com.sytavo.mall.R;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.activity.qjsh.QuanBuyInfoActivity;
import com.sytavo.mall.activity.qjsh.StoreQuanListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.qjsh.QuanNewBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyListView;
import com.sytavo.mall.view.MyLoadingLayout;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Every QuanImpl call gets this fragment as its IHttpResult, so all network answers arrive in
 * result, told apart by the type in their second argument.
 */
public class StoreQuanListFragment extends Fragment implements IHttpResult {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    @BindView(R.id.lv)
    RecyclerView lv;

    /**
     * Set when the fragment is attached, and cast to StoreQuanListActivity throughout, so the
     * fragment only works inside that activity.
     */
    Activity mActivity;
    Context context;
    View view;

    /**
     * Row adapter for the store list, created in initialView; result replaces or extends its
     * mList.
     */
    BaseRecyclerAdapter<QuanNewBean.StoreQuanBean> storeQuanAdapter = null;
    /**
     * One-based page number. Load-more raises it before the request, and result lowers it again
     * when that page returns nothing or fails.
     */
    int page = 1;

    /**
     * Read from the arguments in onCreate and sent unchanged as the golden_beans_num request
     * parameter.
     */
    int type = 0;

    /**
     * Used until the location preference holds a value; once read, the parsed values stay in these
     * fields for later requests.
     */
    String latitude = "0.0";
    String longitude = "0.0";

    /**
     * The type is stored in the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static StoreQuanListFragment newInstance(int type) {
        StoreQuanListFragment mChoiceFragment = new StoreQuanListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mChoiceFragment.setArguments(bundle);
        return mChoiceFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; if the key is missing, the type falls back to
        // 0.
        type = getArguments().getInt("type", 0);
    }

    /**
     * The support Fragment's onAttach(Context) also calls the Activity overload when the host is
     * an activity, so both context and mActivity are set before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and initialised only once, so later calls keep the same
        // list, adapter and listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_quan_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // A View can have only one parent, and returning the cached view while it is still
        // attached to an old container would make adding it fail, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it uses refreshLayout, loading and lv. It ends by
     * showing the activity's progress toast and loading page 1.
     */
    private void initialView() {
        ((StoreQuanListActivity) mActivity).initLoadingShow(loading, "暂无优惠券", "");

        lv.setLayoutManager(new LinearLayoutManager(context));
        lv.setHasFixedSize(true);
        lv.addItemDecoration(new
                HorizontalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(android.R.color.transparent))
                .sizeResId(R.dimen.dp_7)
                .build()
        );
        // Binds one store row: logo, name, rating, address, badges, price per person, distance,
        // and a nested list of at most two coupons.
        storeQuanAdapter = new BaseRecyclerAdapter<QuanNewBean.StoreQuanBean>(R.layout.item_qjsh_new) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanNewBean.StoreQuanBean model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvDes = (TextView) holder.findViewById(R.id.tvDes);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvHot = (TextView) holder.findViewById(R.id.tvHot);
                LinearLayout llay = (LinearLayout) holder.findViewById(R.id.llay);
                TextView tvQuan = (TextView) holder.findViewById(R.id.tvQuan);
                TextView tvTongFlag = (TextView) holder.findViewById(R.id.tvTongFlag);
                TextView tvJing = (TextView) holder.findViewById(R.id.tvJing);
                TextView tvLS = (TextView) holder.findViewById(R.id.tvLS);
                MyListView lvQuan = (MyListView) holder.findViewById(R.id.lvQuan);
                TextView tvMore = (TextView) holder.findViewById(R.id.tvMore);


                // imageRootPath comes from the latest successful answer in result, so logos
                // resolve against that root; before any answer it is empty.
                String imageLogo = imageRootPath + model.getLogo();
                String des = model.getCompany_description();
                String storeName = model.getStore_name();
                String company_position = model.getCompany_position();
                String identification = model.getIdentification();
                // All four badges are hidden before the identification codes are read, because a
                // recycled row may still show badges from an earlier store.
                tvTongFlag.setVisibility(View.GONE);
                tvQuan.setVisibility(View.GONE);
                tvJing.setVisibility(View.GONE);
                tvLS.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(identification)) {
                    llay.setVisibility(View.VISIBLE);
                    // A list such as "1,3" shows the first and third badges. Codes other than 1 to
                    // 4 are ignored, and an empty string hides the whole llay badge row.
                    if (identification.contains(",")) {
                        String[] idState = identification.split(",");
                        for (String s : idState) {
                            switch (s) {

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
                                default:
                                    break;
                            }
                        }
                    } else {
                        switch (identification) {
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
                            default:
                                break;
                        }
                    }
                } else {
                    llay.setVisibility(View.GONE);
                }

                // An empty mean is shown as 0, so the price text is the currency symbol, then 0,
                // then "/人".
                String mean = !TextUtils.isEmpty(model.getMean()) ? model.getMean() : "0";
                String price = getString(R.string.str_yuan_symbol) + mean + "/人";

                // distance in metres, shown in km from 1000 m on
                String hot = "0m";
                String juli = model.getJuli();
                // "850" shows as "850m". "2350" is at least 1000, so 2350.0, 1000 and scale 1 go
                // to Arithmetic.div and "km" is appended. A null or non-numeric juli makes
                // parseInt throw, and the row shows "0m".
                try {
                    int distance = Integer.parseInt(juli);
                    if (distance < 1000) {
                        hot = distance + "m";
                    } else {
                        double distanceKm = (double) distance * 1.0;
                        hot = Arithmetic.div(distanceKm, 1000, 1) + "km";
                    }
                } catch (Exception e) {
                    hot = "0m";
                }
                ratingBar.setRating((float) model.getLevel());
                tvHot.setText(hot);
                tvPrice.setText(price);

                GlideUtils.getGlideUtils().loadGlide(context, imageLogo, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(storeName);
                tvDes.setText(des);
                tvAddress.setText(company_position);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String shopUrl = model.getShop_url();
                        StoreInfoNewActivity.startActivity(mActivity, shopUrl);

                    }
                });
                // The store is kept on the coupon list view so that the coupon buy button can
                // later read the store's shop URL. The inner binder's own model parameter hides
                // this outer one.
                lvQuan.setTag(model);
                // A new coupon adapter is built on each bind, so a recycled row never keeps
                // coupons from another store.
                BaseRecyclerAdapter<QuanNewBean.CouponBean> baseQuanAdapterAdapter = new BaseRecyclerAdapter<QuanNewBean.CouponBean>(R.layout.item_qjsh_store_child) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, QuanNewBean.CouponBean model, int position) {
                        ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                        TextView tvPriceHint = (TextView) holder.findViewById(R.id.tvPriceHint);
                        TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                        TextView tvPrice2 = (TextView) holder.findViewById(R.id.tvPrice2);
                        TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                        TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                        TextView btMoney = (TextView) holder.findViewById(R.id.btMoney);

                        tvName.setText(model.getTitle() + "");

                        String price2 = model.getMarket_price();
                        price2 = "门市价 " + (TextUtils.isEmpty(price2) ? "0" : price2);

                        // Card types 1, 3 and 7 get a one-character label and a coloured
                        // background. Any other type shows its number on white, for example type 5
                        // shows "5".
                        String typeStr = String.valueOf(model.getCard_type());
                        String type1 = typeStr;
                        String type2 = "#ffffff";
                        switch (typeStr) {
                            case "1":
                                type1 = "代";
                                type2 = "#ED782F";
                                break;
                            case "3":
                                type1 = "折";
                                type2 = "#81C4C6";
                                break;
                            case "7":
                                type1 = "减";
                                type2 = "#BC9CF8";
                                break;
                        }

                        int couponType = model.getCoupon_type();

                        String price = String.valueOf(model.getPrice());
                        String score = model.getGolden_beans_num();

                        // Type 0 shows price 0 with the hint. Type 1 shows golden_beans_num with
                        // the point icon instead of the hint. Type 2 shows the price with the
                        // hint.
                        switch (couponType) {
                            case 0:
                                price = "0";
                                ivPoint.setVisibility(View.GONE);
                                tvPriceHint.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                price = score;
                                ivPoint.setVisibility(View.VISIBLE);
                                tvPriceHint.setVisibility(View.GONE);
                                break;
                            case 2:
                                price = model.getPrice() + "";
                                ivPoint.setVisibility(View.GONE);
                                tvPriceHint.setVisibility(View.VISIBLE);
                                break;
                        }

                        tvPrice.setText(price);
                        tvPrice2.setText(price2);
                        tvType.setText(type1);
                        tvType.setBackgroundColor(Color.parseColor(type2));

                        btMoney.setTag(position);


                        btMoney.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Guards against a missing position or store tag and against
                                // sold-out coupons, even though the button is also disabled when
                                // shengyu is 0.
                                if (v.getTag() == null || lvQuan.getTag() == null || model.getShengyu() == 0) {
                                    return;
                                }

                                QuanNewBean.StoreQuanBean storeQuanBean = (QuanNewBean.StoreQuanBean) lvQuan.getTag();
                                String shopUrl = storeQuanBean.getShop_url();
                                QuanBuyInfoActivity.startActivity(mActivity, String.valueOf(model.getId()), shopUrl);

                            }
                        });

                        // When shengyu is 0 the button is greyed and disabled; otherwise every
                        // style is set again, because the view may be recycled from a sold-out
                        // coupon.
                        if (model.getShengyu() == 0) {
                            btMoney.setEnabled(false);
                            btMoney.setText("已抢光");
                            btMoney.setBackgroundResource(R.drawable.shape_color_cccccc_8dp);
                            btMoney.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btMoney.setEnabled(true);
                            btMoney.setText("抢购");
                            btMoney.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_8dp);
                            btMoney.setTextColor(getResources().getColor(R.color.color_775823));
                        }

                    }
                };

                lvQuan.setAdapter(baseQuanAdapterAdapter);

                // A store with 5 coupons shows only subList(0, 2) plus tvMore, which opens the
                // store page. With null coupons the new inner adapter stays empty.
                ArrayList<QuanNewBean.CouponBean> couponlist = model.getCouponlist();
                if (couponlist != null) {
                    if (couponlist.size() > 2) {
                        tvMore.setVisibility(View.VISIBLE);
                        baseQuanAdapterAdapter.refresh(couponlist.subList(0, 2));
                    } else {
                        tvMore.setVisibility(View.GONE);
                        baseQuanAdapterAdapter.refresh(couponlist);
                    }
                } else {
                    tvMore.setVisibility(View.GONE);
                }
            }
        };
        lv.setAdapter(storeQuanAdapter);
        // The position indexes mList directly, so it relies on mList matching what is shown;
        // result keeps them in step by notifying after every swap.
        storeQuanAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shopUrl = storeQuanAdapter.mList.get(position).getShop_url();
                StoreInfoNewActivity.startActivity(mActivity, shopUrl);
            }
        });

        // Pull-down resets to page 1 and reloads, and load-more asks for the next page. Both share
        // the single page field with result.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                ticketmarket2();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                ticketmarket2();
            }
        });

        ((StoreQuanListActivity) mActivity).showProgressToast(context);
        // The first load starts here with the progress toast shown; result hides it when any
        // answer arrives.
        ticketmarket2();
    }

    /**
     * The stored location must look like "lat,lng": it is split on the comma and the first two
     * parts are used. An empty preference keeps the current values.
     */
    public void ticketmarket2() {
        String str = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(",");
            latitude = split[0];
            longitude = split[1];
        }

        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shopid_base", "1");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // The page sent is the value after the listener's change, so a load-more from page 2
        // requests page 3.
        map.put("golden_beans_num", String.valueOf(type));
        map.put("page", String.valueOf(page));
        iQuan.ticketmarket2(mActivity, map, this);
    }

    /**
     * Sends a coupon request with the coupon id and order type; its answer also arrives in result.
     */
    public void couponreceive(String id, String type) {
        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("order_type", type);
        iQuan.couponreceive(mActivity, map, this);
    }

    /**
     * Sends a buy request with only the coupon id; its answer arrives in result as well.
     */
    public void couponorderbuy(String id) {
        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        iQuan.couponorderbuy(mActivity, map, this);
    }


    /**
     * Builds a share board with no title bar that closes on an outside touch, and makes it as wide
     * as the host activity's window.
     */
    private void dialogShowShare(String title, String shareTitle, String shareImagePath, String shareUrl) {
        final UmengCustomShareBoard dialog = new UmengCustomShareBoard(mActivity);
        dialog.setShareContent(shareTitle, title, shareImagePath, shareUrl, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // 设置动画
        dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        dialog.show();
        // The width is applied after show(), by writing it back into the shown dialog's window
        // attributes.
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = ((StoreQuanListActivity) mActivity).getWindowWidth();
        dialog.getWindow().setAttributes(windowParams);
    }


    /**
     * objArr[0] tells whether the call succeeded, objArr[1] is the answer type, and objArr[2] is a
     * map holding the parsed bean.
     */
    @Override
    public void result(Object... objArr) {
        boolean state = (boolean) objArr[0];
        if (state) {
            int type = (int) objArr[1];
            Map<String, Object> data = (Map<String, Object>) objArr[2];

            QuanNewBean quanBean;
            switch (type) {
                case 1:
                    // An empty answer steps the page back and stops both indicators. For example,
                    // a failed page 3 leaves page at 2, so the next load-more asks for 3 again.
                    if (data == null || data.size() == 0) {
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                    }
                    // A successful type-1 answer always replaces imageRootPath, even on later
                    // pages, before any rows are bound with it.
                    quanBean = (QuanNewBean) data.get("quanBean");

                    imageRootPath = quanBean.getImageRootPath();

                    ArrayList<QuanNewBean.StoreQuanBean> shoplist = quanBean.getShoplist();

                    // On page 1 the empty view shows when the list is null or empty, and load-more
                    // is disabled until a non-empty page 1 arrives.
                    if (page == 1) {
                        if (shoplist == null || shoplist.size() == 0) {
                            loading.showEmpty();
                        } else {
                            loading.showContent();
                        }

                        if (shoplist == null || shoplist.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }

                        // An empty adapter is filled through refresh(). Otherwise mList is
                        // swapped, with null becoming an empty list, and the whole list is
                        // redrawn.
                        if (storeQuanAdapter.mList == null || storeQuanAdapter.mList.size() == 0) {
                            storeQuanAdapter.refresh(shoplist);
                        } else {
                            storeQuanAdapter.mList = shoplist == null ? new ArrayList<>() : shoplist;
                            storeQuanAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // Later pages are appended. A page shorter than MyConfig.PAGE_SIZE ends
                        // paging: with a size of 10, 7 rows show "no more data".
                        if (shoplist == null) {
                            refreshLayout.finishLoadMore();
                        } else {
                            storeQuanAdapter.loadMore(shoplist);
                            if (shoplist.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                    break;
                case 6:
                    if (data == null || data.size() == 0) {
                        break;
                    }

                    // Only code "0" counts as success; then the list reloads from page 1 and a
                    // MessageEvent(5) is posted on EventBus. The server message is toasted in
                    // every case.
                    JsonBean jsonBeanBuy = (JsonBean) data.get("jsonBean");
                    if ("0".equals(jsonBeanBuy.getCode())) {
                        refreshLayout.autoRefresh();
                        EventBus.getDefault().post(new MessageEvent(5));
                    }
                    String msg = jsonBeanBuy.getMsg();
                    ToastUtil.getToastUtil().showToast(mActivity, msg);
                    break;
                case 7:
                    if (data == null || data.size() == 0) {
                        break;
                    }
                    JsonBean jsonBeanQuan = (JsonBean) data.get("jsonBean");
                    // Same handling as the answer above, but without the EventBus event.
                    if ("0".equals(jsonBeanQuan.getCode())) {
                        refreshLayout.autoRefresh();
                    }
                    msg = jsonBeanQuan.getMsg();
                    ToastUtil.getToastUtil().showToast(mActivity, msg);
                    break;
            }
        } else {
            // On failure the page is stepped back only during a load-more past page 1, so a failed
            // pull-down keeps page at 1.
            if (refreshLayout.isLoading() && page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        ((StoreQuanListActivity) mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair of request code 1 and result code 11 triggers a reload; other results are
        // passed to the superclass unchanged.
        if (requestCode == 1 && resultCode == 11) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates one right-side "分享" item, dp_75 wide and as tall as the row, with white text on the
     * color_ea4e3d background.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem voiceItem = new SwipeMenuItem(mActivity)
                    .setBackground(getResources().getDrawable(R.color.color_ea4e3d))
                    .setText("分享")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(voiceItem);
        }
    };

    /**
     * Closes the opened swipe menu, then reads which side it was on and the index of the tapped
     * item.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧列表或者右侧列表。
            int menuPosition = menuBridge.getPosition(); // 菜单在Item中的Position。
        }
    };

    /**
     * Empty until the first successful list answer; read by the row binder when it builds logo
     * URLs.
     */
    String imageRootPath = "";
}
