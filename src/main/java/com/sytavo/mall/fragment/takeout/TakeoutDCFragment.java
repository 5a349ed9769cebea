/*
 * Shows a shop's menu as two linked vertical lists: categories on the left and, on the right, each
 * category with its own nested list of foods. initView wires both lists and then calls
 * shopfooddetail. Its reply arrives in result, which fills both adapters with the same category
 * list, so a category's index is also its row index in the goods list. Tapping a category scrolls
 * the goods list to it and sets isClick, so the goods scroll listener leaves the highlight alone
 * until scrolling stops; scrolling the goods by hand moves the highlight instead. The add button
 * opens a choice dialog whose answer is posted through foodcartadd, and every reply updates the
 * host activity, which must be an OrderingFoodIndexActivity for the casts to hold.
 */
package com.sytavo.mall.fragment.takeout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.takeout.FoodInfoActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.ShopFoodDetail;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceTakeOutFoodsDialog;
import com.sytavo.mall.view.takeout_view.BaseDetailFrag;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives network replies through result, because it passes itself as the callback to every
 * TakeOutImpl request it makes.
 */
public class TakeoutDCFragment extends BaseDetailFrag implements IHttpResult {
    @BindView(R.id.rvClass)
    RecyclerView rvClass;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    private Context context;
    private Activity mActivity;
    /**
     * Shop identifier read from the arguments in onCreate; it is sent with the detail request and
     * with every cart addition, and passed on to FoodInfoActivity.
     */
    String shop_url = "";
    /**
     * Set from the detail reply in result; food rows are only bound after that same reply fills
     * the adapters, so the prefix is in place before any image path is built.
     */
    String imageRootPath;
    /**
     * Category list whose mList holds the check flag that drives the highlight; it shares its
     * data, index for index, with goodsAdapter.
     */
    BaseRecyclerAdapter<WareType.GType> classBaseRecyclerAdapter;
    BaseRecyclerAdapter<WareType.GType> goodsAdapter = null;

    /**
     * Stores shop_url in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back and needs those arguments to be present.
     */
    public static TakeoutDCFragment newInstance(String shop_url) {
        TakeoutDCFragment fragment = new TakeoutDCFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shop_url", shop_url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shop_url = getArguments().getString("shop_url");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Inflates with the Context saved in onAttach, which runs before this lazy view creation;
        // binding happens before initView because initView uses rvClass and rvGoods.
        View view = LinearLayout.inflate(context, R.layout.fragment_takeout_dc, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc", "HomeFragment 显示 " + this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "HomeFragment 掩藏 " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run after ButterKnife.bind. It sets up the category list, then the goods list and its
     * scroll sync, then shows a progress toast and starts the detail request; result hides that
     * toast.
     */
    void initView() {
        rvClass.addOnScrollListener(getOnScrollListener());
        rvGoods.addOnScrollListener(getOnScrollListener());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setHasFixedSize(true);
        rvClass.setNestedScrollingEnabled(true);
        classBaseRecyclerAdapter = new BaseRecyclerAdapter<WareType.GType>(R.layout.item_class) {
            @Override
            protected void onBindViewHolder(SmartViewHolder helper, WareType.GType bean, int postion) {
                RelativeLayout rllay = (RelativeLayout) helper.findViewById(R.id.rllay);
                TextView tvName = (TextView) helper.findViewById(R.id.tvName);
                // The checked category gets a white row and accent text, and the others get a
                // transparent row and grey text. Only one is checked at a time because both the
                // click and the scroll handlers clear every flag first.
                if (bean.isCheck()) {
                    rllay.setBackgroundColor(getResources().getColor(R.color.white));
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    rllay.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    tvName.setTextColor(getResources().getColor(R.color.color_676963));
                }
                tvName.setText(bean.getName());
            }
        };
        rvClass.setAdapter(classBaseRecyclerAdapter);
        classBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag before checking the tapped one, so exactly one category is
                // highlighted.
                for (WareType.GType gType : classBaseRecyclerAdapter.mList) {
                    gType.setCheck(false);
                }
                classBaseRecyclerAdapter.mList.get(i).setCheck(true);
                classBaseRecyclerAdapter.notifyDataSetChanged();
                // Index i in the category list is also index i in the goods list, since result
                // refreshes both adapters with the same list.
                rvGoods.smoothScrollToPosition(i);
                // Makes the goods scroll listener skip re-highlighting during this programmatic
                // scroll; the flag is reset once that scroll goes idle.
                isClick = true;
            }
        });


        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvGoods.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_2)
                .build());
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(true);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only scrolls that were not started by a tap move the highlight. Example: the
                // last visible goods row is 3 and there are 5 categories, so category 3 is
                // checked; if the list can no longer scroll up it is at the top, and category 0 is
                // checked instead.
                if (!isClick) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    for (WareType.GType gType : classBaseRecyclerAdapter.mList) {
                        gType.setCheck(false);
                    }
                    // Bounds the index against the category list before reading from it.
                    if (classBaseRecyclerAdapter.mList.size() > lastPosition) {
                        if (!rvGoods.canScrollVertically(-1)) {
                            classBaseRecyclerAdapter.mList.get(0).setCheck(true);
                        } else {
                            classBaseRecyclerAdapter.mList.get(lastPosition).setCheck(true);
                        }

                        classBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                    rvClass.smoothScrollToPosition(lastPosition);
                    Logger.i("onScrollStateChanged", lastPosition);
                } else {
                    // 0 is RecyclerView's idle state, meaning the tap-driven scroll has finished,
                    // so later hand scrolls drive the highlight again.
                    if (newState == 0) {
                        isClick = false;
                    }
                }
            }
        });
        // Each goods row is one category: a title plus a nested food list whose layout manager and
        // adapter are created anew on every bind.
        goodsAdapter = new BaseRecyclerAdapter<WareType.GType>(R.layout.item_two_type_new) {
            @Override
            protected void onBindViewHolder(SmartViewHolder helper, WareType.GType bean, int postion) {
                ImageView ivHead = (ImageView) helper.findViewById(R.id.ivHead);
                ivHead.setVisibility(View.GONE);
                TextView tvType = (TextView) helper.findViewById(R.id.tvType);
                RecyclerView rvFoodList = (RecyclerView) helper.findViewById(R.id.rvFoodList);
                String typeName = bean.getName();
                tvType.setText("" + typeName);

                tvType.setTextColor(Color.parseColor("#3D3D3D"));

                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                // Rows are recycled, so the divider is added only while the nested list has none;
                // adding it on each bind would stack dividers.
                if (rvFoodList.getItemDecorationCount() == 0) {
                    rvFoodList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                            .color(getResources().getColor(R.color.main_color_bg))
                            .sizeResId(R.dimen.dp_2)
                            .build());
                }
                rvFoodList.setLayoutManager(layoutManager);
                rvFoodList.setHasFixedSize(true);
                // The nested list does not scroll on its own; the outer goods list does the
                // scrolling.
                rvFoodList.setNestedScrollingEnabled(false);

                BaseRecyclerAdapter<WareType.WareBean> foodsAdapter = new BaseRecyclerAdapter<WareType.WareBean>(R.layout.item_dc_goods) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder helper, WareType.WareBean bean, int postion) {
                        ImageView iv = (ImageView) helper.findViewById(R.id.iv);
                        TextView tvName = (TextView) helper.findViewById(R.id.tvName);
                        TagFlowLayout flowLayout = (TagFlowLayout) helper.findViewById(R.id.flowLayout);
                        TextView tvSaleNum = (TextView) helper.findViewById(R.id.tvSaleNum);
                        TextView tvMoney = (TextView) helper.findViewById(R.id.tvMoney);
                        TextView tvMoney2 = (TextView) helper.findViewById(R.id.tvMoney2);
                        ImageView ivAdd = (ImageView) helper.findViewById(R.id.ivAdd);
                        TextView tvDis = (TextView) helper.findViewById(R.id.tvDis);

                        final String type_name = bean.getName();
                        String type_pic = bean.getPic();
                        // The image path is the root from the detail reply followed by the food's
                        // picture name; R.mipmap.bg_334 is the placeholder passed to GlideUtils.
                        String path = imageRootPath + type_pic;

                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), path, R.mipmap.bg_334, iv);

                        tvName.setText(type_name);
                        String tagStr = bean.getWarelabel_name();
                        List<String> tags = new ArrayList<>();
                        // Comma-separated labels become tags: "a,b" gives two tags, "a" gives one,
                        // and an empty or null string gives none.
                        if (!TextUtils.isEmpty(tagStr) && tagStr.contains(",")) {
                            String[] strings = tagStr.split(",");
                            for (String str : strings) {
                                tags.add(str);
                            }
                        } else if (!TextUtils.isEmpty(tagStr)) {
                            tags.add(tagStr);
                        }

                        flowLayout.setAdapter(new TagAdapter<String>(tags) {
                            @Override
                            public View getView(FlowLayout parent, int position, String pName) {
                                View tagView = LayoutInflater.from(mActivity).inflate(R.layout.item_takeout_dc_tag, flowLayout, false);
                                TextView textView = (TextView) tagView;
                                textView.setText(pName);
                                return tagView;
                            }
                        });
                        // Wraps the monthly sales count in fixed text; for example, 12 gives
                        // 月售12份.
                        String monthSale = "月售" + bean.getMonthsale() + "份";
                        tvSaleNum.setText(monthSale);

                        // The point price is shown as is, and the minimum price is shown below it
                        // with a yuan symbol and struck through.
                        String moneyStr = bean.getMin_pointprice();
                        tvMoney.setText(moneyStr);

                        String money2Str = bean.getMin_price();
                        tvMoney2.getPaint().setAntiAlias(true);//抗锯齿
                        // ORs in the strike-through flag so that existing paint flags, such as
                        // anti-aliasing, are kept.
                        tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        String str2 = getString(R.string.str_yuan_symbol) + money2Str;
                        tvMoney2.setText(str2);

                        // Builds the discount line from two optional parts, each skipped when it
                        // is empty or "0". For example, discount "8" with limit "2" gives "8折
                        // 限2份", the limit alone gives "限2份", and neither gives an empty line.
                        String disStr = "";
                        if (!TextUtils.isEmpty(bean.getDiscount_Intensity()) && !"0".equals(bean.getDiscount_Intensity())) {
                            disStr = bean.getDiscount_Intensity() + "折 ";
                        }
                        if (!TextUtils.isEmpty(bean.getRestriction_quantity()) && !"0".equals(bean.getRestriction_quantity())) {
                            disStr = disStr + "限" + bean.getRestriction_quantity() + "份";
                        }
                        tvDis.setText(disStr);

                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Logged-in users get the option dialog; without userInfo the
                                // login screen opens instead.
                                if (null != BaseApplication.getInstance().userInfo) {
                                    ChoiceTakeOutFoodsDialog dialog = new ChoiceTakeOutFoodsDialog(mActivity, R.style.myDialog
                                            , new ChoiceTakeOutFoodsDialog.IClickBack() {
                                        @Override
                                        public void backData(String wareid, String types_size_value_ids, String sizename, String num, String attributes) {
                                            // The id, option ids, size name, count and attributes
                                            // chosen in the dialog are passed unchanged to
                                            // foodcartadd.
                                            foodcartadd(wareid, types_size_value_ids, sizename, num, attributes);
                                        }
                                    }, bean, imageRootPath);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    //设定一个动画
                                    dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                                    dialog.show();
                                    // The window attributes are read and written after show, with
                                    // the width taken from the host activity.
                                    WindowManager.LayoutParams para = dialog.getWindow().getAttributes();
                                    //设置宽度
                                    para.width = ((OrderingFoodIndexActivity) mActivity).getWindowWidth();
                                    dialog.getWindow().setAttributes(para);
                                } else {
                                    LoginActivity.startActivity(mActivity);
                                }
                            }
                        });
                    }
                };
                rvFoodList.setAdapter(foodsAdapter);
                // Fills the nested list with this category's foods, so a click at index i maps to
                // the same entry of bean.getWare().
                foodsAdapter.refresh(bean.getWare());
                foodsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String wareId = String.valueOf(((WareType.WareBean) bean.getWare().get(i)).getId());
                        // startPrice is the value stored by the last detail reply, or 0 before one
                        // arrives.
                        FoodInfoActivity.startActivity(mActivity, shop_url, wareId, startPrice);
                    }
                });
            }
        };


        rvGoods.setAdapter(goodsAdapter);
        ((OrderingFoodIndexActivity) mActivity).showProgressToast(context);
        shopfooddetail();
    }

    /**
     * True from a category tap until the goods list next becomes idle; the goods scroll listener
     * reads it.
     */
    boolean isClick = false;
    /**
     * Starting price taken from the detail reply and passed to FoodInfoActivity.
     */
    double startPrice = 0;

    /**
     * Requests the shop detail, and result handles the reply. The location is read from
     * preferences as "lat,lng" and split at the comma, so "30.1,120.2" gives latitude 30.1 and
     * longitude 120.2; with no stored value, both default to 0.0.
     */
    public void shopfooddetail() {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop_url);
        String latLng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        String lat = "0.0", lng = "0.0";
        if (!TextUtils.isEmpty(latLng)) {
            String[] latlngs = latLng.split(",");
            lat = latlngs[0];
            lng = latlngs[1];
        }
        map.put("latitude", lat);
        map.put("longitude", lng);
        iTakeOut.shopfooddetail(mActivity, map, this);
    }

    /**
     * Posts one cart addition with the dialog's choices plus shop_url. pocket is the host's
     * checkKD plus one, sent as text, so checkKD 0 gives "1". The progress toast shown here is
     * hidden in result.
     */
    public void foodcartadd(String wareid, String types_size_value_ids, String sizename, String num, String attributes) {
        ((OrderingFoodIndexActivity) mActivity).showProgressToast(context, "正在添加..");
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("wareid", wareid);
        map.put("types_size_value_ids", types_size_value_ids);
        map.put("sizename", sizename);
        map.put("num", num);
        map.put("attributes", attributes);
        map.put("shop_url", shop_url);
        map.put("pocket", (((OrderingFoodIndexActivity) mActivity).checkKD + 1) + "");
        iTakeOut.foodcartadd(mActivity, map, this);
    }

    @Override
    public void result(Object... objects) {
        boolean flag = (boolean) objects[0];
        int url = (int) objects[1];
        if (flag) {
            Map map = (Map) objects[2];
            switch (url) {
                case 1:
                    // An empty detail reply hides the toast and leaves the lists unchanged.
                    if (null == map || map.size() == 0) {
                        ((OrderingFoodIndexActivity) mActivity).hideProgressToast();
                        return;
                    }
                    ShopFoodDetail shopFoodDetail = (ShopFoodDetail) map.get("shopFoodDetail");
                    imageRootPath = shopFoodDetail.getImageRootPath();
                    ArrayList<WareType.GType> mData = shopFoodDetail.getTypelist();
                    // With no categories, both lists are hidden. Otherwise the first category is
                    // checked and the same list feeds both adapters, which keeps the index match
                    // that clicks and the scroll sync rely on.
                    if (mData == null || mData.size() == 0) {
                        rvClass.setVisibility(View.GONE);
                        rvGoods.setVisibility(View.GONE);
                    } else {
                        mData.get(0).setCheck(true);
                        classBaseRecyclerAdapter.refresh(mData);
                        goodsAdapter.refresh(mData);
                        rvClass.setVisibility(View.VISIBLE);
                        rvGoods.setVisibility(View.VISIBLE);
                    }
                    ShopFoodDetail.ShopFoodDetailBean shopFoodDetailBean = shopFoodDetail.getBean();
                    // Stores the starting price for FoodInfoActivity and hands the image root and
                    // shop data to the host.
                    startPrice = shopFoodDetailBean.getStarting_price();
                    ((OrderingFoodIndexActivity) mActivity).setData(imageRootPath, shopFoodDetailBean);
                    ((OrderingFoodIndexActivity) mActivity).hideProgressToast();
                    break;
                case 7:
                    if (null != map && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // On code "0" the host shows progress and reloads its cart list; any other
                        // code shows the reply's message as a toast.
                        if ("0".equals(jsonBean.getCode())) {
                            ((OrderingFoodIndexActivity) mActivity).showProgressToast(context);
                            ((OrderingFoodIndexActivity) mActivity).foodcartlist();
                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                        }
                    }
                    ((OrderingFoodIndexActivity) mActivity).hideProgressToast();
                    break;
            }
        } else {
            ((OrderingFoodIndexActivity) mActivity).hideProgressToast();
        }
    }

}
