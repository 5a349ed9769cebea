/*
 * Shows one takeout shop's ordering screen: a store header that scrolls away above three tabbed
 * pages, plus a cart panel that groups the cart lines into bags and stays in step with the server.
 * The tab pages are built once in createTabs from shop_url. setData takes the shop details, fills
 * the header, stores the minimum order price on the checkout button's tag and starts the first
 * cart load. Cart changes go through foodcartlist, foodcartupdate or foodcartdelete. Their replies
 * all arrive in result, where tag 1 rebuilds the bags, badge and totals, and tags 9 and 10 trigger
 * a reload. Scrolling the outer DetailScrollView switches the header style and hands touch
 * handling between the outer view and the current page's fragment.
 */
package com.sytavo.mall.activity.takeout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.ShopFoodDetail;
import com.sytavo.mall.bean.takeout.CartFoods;
import com.sytavo.mall.bean.takeout.CartFoodsKDBean;
import com.sytavo.mall.fragment.takeout.TakeoutDCFragment;
import com.sytavo.mall.fragment.takeout.TakeoutPJFragment;
import com.sytavo.mall.fragment.takeout.TakeoutStoreInfoFragment;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceListTextDialog;
import com.sytavo.mall.view.takeout_view.BaseDetailFrag;
import com.sytavo.mall.view.takeout_view.DetailScrollStateListener;
import com.sytavo.mall.view.takeout_view.DetailScrollView;
import com.sytavo.mall.view.takeout_view.MatchViewPager;
import com.sytavo.mall.view.takeout_view.ObservableScrollView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class OrderingFoodIndexActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener, DetailScrollStateListener, IHttpResult {
    @BindView(R.id.ivTitleBg)
    ImageView ivTitleBg;
    @BindView(R.id.rlayHead)
    RelativeLayout rlayHead;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llayCar)
    RelativeLayout llayCar;
    @BindView(R.id.moreTabIndicator)
    ScrollIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    MatchViewPager moreTabViewPager;
    @BindView(R.id.scrollView)
    DetailScrollView scrollView;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.rlayTitle)
    RelativeLayout rlayTitle;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tvStoreTel)
    TextView tvStoreTel;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.llay)
    LinearLayout llay;
    @BindView(R.id.rlayAddCar)
    RelativeLayout rlayAddCar;
    @BindView(R.id.tvDCMoney)
    TextView tvDCMoney;
    @BindView(R.id.tvDCSubmit)
    TextView tvDCSubmit;
    @BindView(R.id.tvDCMoney2)
    TextView tvDCMoney2;
    @BindView(R.id.tvDCOtherFree)
    TextView tvDCOtherFree;
    @BindView(R.id.tvDCMoneyHint)
    TextView tvDCMoneyHint;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.rlayStoreInfo)
    RelativeLayout rlayStoreInfo;
    @BindView(R.id.rlayFoodCart)
    RelativeLayout rlayFoodCart;
    @BindView(R.id.ivCart)
    ImageView ivCart;
    @BindView(R.id.lvCart)
    ListView lvCart;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.llayTab)
    LinearLayout llayTab;

    /**
     * Badge on the cart icon. result sets its number to the count of cart lines across all bags. A
     * number of 0 blocks opening the cart panel, and a number above 3 caps the panel list height.
     */
    QBadgeView qBadgeViewStatus1 = null;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Fragments for the tabs, in tab order. isChildTouchEvent indexes this list by the pager's
     * current item, so it must hold one entry per tab.
     */
    ArrayList<Fragment> fList;
    /**
     * Shop identifier read from the launching intent. It is sent with every cart request and
     * passed to the first two tab fragments.
     */
    String shop_url;
    /**
     * Adapter of the cart ListView, where each item is one bag of cart lines. After a successful
     * load its list always ends with one empty bag.
     */
    BaseRecyclerAdapter<CartFoodsKDBean> mAdapter = null;
    /**
     * Index of the selected bag. result marks the bag at this index as checked each time it
     * rebuilds the list, so the choice survives reloads. It starts at 0, so the first bag is
     * selected by default.
     */
    public int checkKD = 0;

    /**
     * Opens the screen for one shop. init reads the "shop_url" extra back before it builds the
     * tabs.
     */
    public static final void startActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, OrderingFoodIndexActivity.class);
        intent.putExtra("shop_url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordering_food_index);
        ButterKnife.bind(this);

        // init runs after ButterKnife.bind because it uses the bound indicator, pager, scroll
        // view, badge anchor and cart list.
        init();
    }

    @Override
    protected void onRestart() {
        // Reloads the cart whenever the user comes back to this screen, so the badge, bags and
        // totals match the server. No progress toast is shown here.
        foodcartlist();
        super.onRestart();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);
        // shop_url must be read before createTabs, because the first two fragments receive it in
        // newInstance.
        shop_url = getIntent().getStringExtra("shop_url");
        ArrayList<String> list = new ArrayList<>();
        list.add("点菜");
        list.add("评价");
        list.add("商家");
        createTabs(list);
        // The badge is created only once and attached to llayCar. It sits top-end with a small
        // offset and no shadow.
        if (qBadgeViewStatus1 == null) {
            qBadgeViewStatus1 = new QBadgeView(this);
            qBadgeViewStatus1.setBadgeGravity(Gravity.TOP | Gravity.END).bindTarget(llayCar).setBadgeTextSize(8, true).setGravityOffset(4, 4, true).setShowShadow(false);

        }
        // The outer scroll view starts out intercepting touches. onScrollChanged later switches
        // this on and off as the tabs reach the top.
        scrollView.setInterceptTouchEvent(true);
        scrollView.setDetailScrollStateListener(this);
        scrollView.setScrollViewListener(this);

        // Each cart row is one bag. It shows a selection icon, a 1-based "bag N" label, the bag's
        // packing fee total and a nested RecyclerView of its goods.
        lvCart.setAdapter(mAdapter = new BaseRecyclerAdapter<CartFoodsKDBean>(R.layout.item_dc_cart_goods) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CartFoodsKDBean model, int position) {

                TextView tvkd = holder.findViewById(R.id.tvKD);
                TextView tvKDFree = holder.findViewById(R.id.tvKDFree);
                RecyclerView rv = holder.findViewById(R.id.rv);
                // Packing fees are summed with Arithmetic.add, skipping blank fees. For example,
                // fees "1.5" and "2" give 3.5. A fee that is not numeric makes Double.parseDouble
                // throw.
                double all = 0;
                for (CartFoods.CartBean datasBean : model.getList()) {
                    String packingfee = datasBean.getPackingfee();
                    if (!TextUtils.isEmpty(packingfee)) {

                        all = Arithmetic.add(all, Double.parseDouble(packingfee));
                    }
                }
                // An empty bag shows a hint instead of a fee. The trailing bag added in result is
                // always empty, so it always shows this hint.
                if (model.getList().size() == 0) {
                    tvKDFree.setText("选用后，加购商品将自动放入该口袋");
                } else {
                    String free = "(包装费" + getString(R.string.str_yuan_symbol) + all + ")";
                    // The span runs from index 4, just after the four-character "(包装费" prefix, to
                    // length minus 1. It colours the currency symbol and amount but not the
                    // closing bracket.
                    tvKDFree.setText(TextViewUtil.setForegroundColorSpan(free, 4, free.length() - 1, Color.parseColor("#C73128")));
                }
                if (model.isCheck()) {
                    tvkd.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xuanzhong_sc, 0, 0, 0);
                } else {
                    tvkd.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weixuanzhong_sc, 0, 0, 0);
                }
                tvkd.setText("装入口袋" + (position + 1));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderingFoodIndexActivity.this);
                // The divider is added only once per RecyclerView, tracked through a tag. Adding
                // it on every rebind of a recycled row would stack one more divider each time.
                if (rv.getTag(R.id.rv) == null) {
                    rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(OrderingFoodIndexActivity.this).color(getResources().getColor(R.color.line_color)).sizeResId(R.dimen.half_dpi).build());
                    rv.setTag(R.id.rv, Boolean.TRUE);
                }
                rv.setLayoutManager(linearLayoutManager);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                // A new child adapter is created on each bind of a bag row. It lists that bag's
                // goods, each with minus and plus controls that call the server directly.
                BaseRecyclerAdapter<CartFoods.CartBean> mAdapter3 = new BaseRecyclerAdapter<CartFoods.CartBean>(R.layout.item_dc_cart_child_goods) {

                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, CartFoods.CartBean bean, int position) {
                        ImageView iv = holder.findViewById(R.id.iv);
                        TextView tvName = holder.findViewById(R.id.tvName);
                        TextView tvHint = holder.findViewById(R.id.tvHint);
                        TextView tvMoneyHint = holder.findViewById(R.id.tvMoneyHint);
                        TextView tvMoney = holder.findViewById(R.id.tvMoney);
                        TextView tvMoney2 = holder.findViewById(R.id.tvMoney2);
                        ImageView ivJian = holder.findViewById(R.id.ivJian);
                        TextView tvNum = holder.findViewById(R.id.tvNum);
                        ImageView ivAdd = holder.findViewById(R.id.ivAdd);

                        String stock = bean.getStock();
                        String num = bean.getNum();
                        ivJian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 用户点击减的时候
                                String nums1 = tvNum.getText().toString();
                                // The count is taken from the displayed text, not the bean. Above
                                // 1 it is decremented and sent as an update. At 1 the line is
                                // deleted instead. In both cases the reply in result reloads the
                                // whole cart.
                                int num = Integer.parseInt(nums1);
                                if (num > 1) {
                                    num--;
                                    tvNum.setText(String.valueOf(num));
                                    foodcartupdate(bean.getId(), String.valueOf(num));
                                } else {
                                    // 删除
                                    foodcartdelete(bean.getId());
                                }
                            }
                        });
                        // The stock value rides on the plus button's tag so the click handler can
                        // read it.
                        ivAdd.setTag(stock);
                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 用户点击加的时候,商品数量加1,判断商品是否达到serverNum
                                String nums1 = tvNum.getText().toString();
                                // A null or empty stock counts as 0, so the count cannot rise. For
                                // example, with count 3 and stock 5, the handler sends 4. With
                                // count 5 and stock 5, it shows a toast and sends 5 again.
                                int num = Integer.parseInt(nums1);
                                String stock2 = "0";
                                if (v.getTag() != null) {

                                    stock2 = (String) v.getTag();
                                }
                                int serverNum = 0;
                                if (!TextUtils.isEmpty(stock2)) {

                                    serverNum = Integer.parseInt(stock2);
                                }
                                if (num < serverNum) {
                                    num++;
                                } else {
                                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "已达库存上限");
                                }
                                tvNum.setText(String.valueOf(num));
                                foodcartupdate(bean.getId(), String.valueOf(num));

                            }
                        });
                        String pic = bean.getPic();
                        String name2 = bean.getWare_name();
                        String specifications = bean.getSizename();
                        bean.getDiscount();
                        String price = bean.getPrice();
                        bean.getIs_buy();
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_334, iv);

                        tvName.setText(name2);
                        tvHint.setText(specifications);
                        // The count is shown from the bean's string value. The minus and plus
                        // handlers later parse it back from this TextView.
                        tvNum.setText(num);
                        tvMoney.setText(price);


                    }
                };
                rv.setAdapter(mAdapter3);
                mAdapter3.refresh(model.getList());
            }
        });

        // Tapping a bag selects it alone by clearing every other check. Its index is saved in
        // checkKD so that later reloads keep this bag selected.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                for (CartFoodsKDBean cartFoodsKDBean : mAdapter.mList) {
                    cartFoodsKDBean.setCheck(false);
                }
                mAdapter.mList.get(i).setCheck(true);
                mAdapter.notifyListDataSetChanged();
                checkKD = i;
            }
        });
        // Strikes through tvDCMoney2, which result fills with the total cost next to the payable
        // amount in tvDCMoney.
        tvDCMoney2.getPaint().setAntiAlias(true);//抗锯齿
        tvDCMoney2.getPaint().setFlags(tvDCMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
    }


    /**
     * Builds the indicator and pager and creates one fragment per label, in order. Positions 0, 1
     * and 2 get TakeoutDCFragment, TakeoutPJFragment and TakeoutStoreInfoFragment. Only those
     * three positions have a fragment, so the label list must not grow past three entries.
     */
    private void createTabs(ArrayList<String> list) {
        // 导航栏选中与未选中文字颜色转换
        int selectColor = getResources().getColor(R.color.color_eb5d2a);
        int unSelectColor = getResources().getColor(R.color.text_color);
        moreTabIndicator.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.color_eb5d2a), (int) getResources().getDimension(R.dimen.dp_2)));
        moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));

        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // A tab click jumps to its page without a swipe animation. Returning true marks
                // the click as handled.
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });
        // 设置预加载
        moreTabViewPager.setOffscreenPageLimit(list.size());
        // 设置ViewPager和Indicator 通信
        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);
        fList = new ArrayList<>();
        // The variable is typed BaseDetailFrag, so each tab fragment must extend it.
        // isChildTouchEvent relies on that type to ask a page about touch handling.
        BaseDetailFrag fragment;
        for (int i = 0; i < list.size(); i++) {
            fragment = null;
            switch (i) {
                case 0:
                    fragment = TakeoutDCFragment.newInstance(shop_url);
                    break;
                case 1:
                    fragment = TakeoutPJFragment.newInstance(shop_url);
                    break;
                case 2:
                    fragment = TakeoutStoreInfoFragment.newInstance();
                    break;
            }
            fList.add(fragment);
        }
        adapter = new MyAdapter(getSupportFragmentManager(), list, fList);
        indicatorViewPager.setAdapter(adapter);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Records the newly shown page index in the index field.
                index = currentItem;
            }
        });
    }

    /**
     * Requests this shop's cart. The reply reaches result, which rebuilds the bags, badge, totals
     * and checkout button. This method shows no progress toast itself. Callers that want one call
     * showProgressToast first, and the list branch of result hides it.
     */
    public void foodcartlist() {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop_url);
        iTakeOut.foodcartlist(this, map, this);
    }

    /**
     * Sends a new count for one cart line id, with a progress toast. The reply in result triggers
     * foodcartlist, whose own reply hides the toast.
     */
    private void foodcartupdate(String ids, String nums) {
        showProgressToast(this);
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("ids", ids);
        map.put("nums", nums);
        map.put("shop_url", shop_url);
        iTakeOut.foodcartupdate(this, map, this);
    }

    /**
     * Removes one cart line by id, with a progress toast. Like an update, the reply reloads the
     * cart, and that reload's reply hides the toast.
     */
    private void foodcartdelete(String ids) {
        showProgressToast(this);
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("ids", ids);
        map.put("shop_url", shop_url);
        iTakeOut.foodcartdelete(this, map, this);
    }

    int index = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Sets the pager height to the window height on every focus change, so each page can fill
        // the screen under the pinned tab bar. The log line only prints the height and 230 divided
        // by it, to four decimals.
        int height = getWindowHeight();
        moreTabViewPager.getLayoutParams().height = height;
        Logger.i("zzz==", height + "__" + Arithmetic.div(230, height, 4));

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void updateTouchEvent(boolean canTouch) {
        if (scrollView != null)
            scrollView.setInterceptTouchEvent(canTouch);
    }

    @Override
    public boolean isChildTouchEvent() {

        Fragment fragment = fList.get(moreTabViewPager.getCurrentItem());
        if (fragment instanceof BaseDetailFrag)
            return ((BaseDetailFrag) fragment).canChildTouch();
        return false;
    }


    MyAdapter adapter;
    //监听ScrollView滚动

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        int a[] = new int[2];
        moreTabViewPager.getLocationOnScreen(a);

        if (a[1] <= moreTabViewPager.getHeightOffset()) {
            updateTouchEvent(false);
            rlayHead.setBackgroundResource(R.color.title_bar_color);
            tvTitle.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            updateTouchEvent(true);
            rlayHead.setBackgroundResource(android.R.color.transparent);
            tvTitle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        Logger.i("onScrollChanged1111", moreTabIndicator.getBottom() + "____" + (moreTabViewPager.getHeight() + moreTabIndicator.getHeight()) + "___" + moreTabViewPager.getTop() + "___" + moreTabViewPager.getBottom() + "___" + moreTabViewPager.getHeightOffset() + "___" + getWindowHeight());
    }

    /**
     * Pager adapter that hands out the prebuilt fragments and tab views inflated from
     * item_tab_indicator. That layout's root must be a TextView because of the cast. tvList gains
     * an entry on every getViewForTab call, including rebinds.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        ArrayList<String> tabs;
        ArrayList<Fragment> fList;
        public ArrayList<TextView> tvList = new ArrayList<>();

        public MyAdapter(FragmentManager fragmentManager, ArrayList<String> tabs, ArrayList<Fragment> fList) {
            super(fragmentManager);

            this.tabs = tabs;
            this.fList = fList;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            // 设置文字
            TextView textView = (TextView) convertView;
            textView.setText(tabs.get(position));
            tvList.add(textView);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fList.get(position);
        }
    }

    @Override
    public void result(Object... in) {
        boolean isSuccess = (boolean) in[0];
        int tag = (int) in[1];
        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) in[2];
            switch (tag) {
                case 1:
                    if (map != null && map.size() != 0) {
                        JsonBean json = (JsonBean) map.get("jsonBean");

                        // Code "0" means the server accepted the list request. Any other code
                        // leaves the cart views as they were.
                        if (json != null && "0".equals(json.getCode())) {

                            String data = json.getData();
                            if (!TextUtils.isEmpty(data)) {

                                // Gson turns the data string into CartFoods. Its carlist is a list
                                // of bags, and each bag is a list of cart lines.
                                CartFoods cartFoods = new Gson().fromJson(data, CartFoods.class);
                                ArrayList<ArrayList<CartFoods.CartBean>> carlist = cartFoods.getCarlist();


                                ArrayList<CartFoodsKDBean> carFoodsKDBeans = new ArrayList<>();
                                int nums = 0;
                                if (carlist != null) {
                                    // Each bag is wrapped, and only the one at checkKD is marked
                                    // checked. nums counts lines, not quantities. For example,
                                    // bags holding 2 and 3 lines give a badge of 5.
                                    for (int i = 0; i < carlist.size(); i++) {
                                        CartFoodsKDBean kdBean = new CartFoodsKDBean();
                                        kdBean.setList(carlist.get(i));
                                        if (i == checkKD) {
                                            kdBean.setCheck(true);
                                        } else {
                                            kdBean.setCheck(false);
                                        }
                                        carFoodsKDBeans.add(kdBean);
                                        nums += carlist.get(i).size();
                                    }
                                    // An empty bag is always appended last, so the user can pick a
                                    // new bag. Its row shows the hint that goods added later will
                                    // be placed there.
                                    CartFoodsKDBean kdBean = new CartFoodsKDBean();
                                    kdBean.setCheck(false);
                                    kdBean.setList(new ArrayList<CartFoods.CartBean>());
                                    carFoodsKDBeans.add(kdBean);

                                    // The first load goes through refresh. Later loads swap the
                                    // list in place and notify. When carlist is null, the old bags
                                    // stay on screen while the badge drops to 0.
                                    if (mAdapter.mList == null || mAdapter.mList.size() == 0) {

                                        mAdapter.refresh(carFoodsKDBeans);
                                    } else {
                                        mAdapter.mList = carFoodsKDBeans;
                                        mAdapter.notifyListDataSetChanged();
                                    }
                                }
                                qBadgeViewStatus1.setBadgeNumber(nums);
                                // An empty cart closes the panel, so it is never left open with
                                // nothing in it.
                                if (nums == 0) {

                                    showAnimLay(false);
                                }
                                // 设置金额
                                String otherstr = "另需配送费" + getString(R.string.str_yuan_symbol) + cartFoods.getTransportation_cost();
                                String s1 = getString(R.string.str_yuan_symbol) + cartFoods.getTotal_cost();
                                String cost = cartFoods.getCost();
                                tvDCMoney.setText(cost);
                                tvDCMoney2.setText(s1);
                                tvDCOtherFree.setText(otherstr);
                                // A blank total counts as 0. The starting price comes from the tag
                                // set by setData. Before setData runs, that tag is null, so the
                                // threshold is 0.
                                double total_cost = TextUtils.isEmpty(cartFoods.getTotal_cost()) ? 0 : Double.parseDouble(cartFoods.getTotal_cost());
                                double starting_price = 0;
                                if (tvDCSubmit.getTag() != null) {

                                    // The tag holds a boxed Double, because setData stores a
                                    // double there. Any other type would make this cast fail.
                                    starting_price = (double) tvDCSubmit.getTag();
                                }
                                // Checkout is enabled only when the total reaches the starting
                                // price and the cart has at least one line. For example, a total
                                // of 18 against 20 disables the button and shows "20.0 起送" after
                                // the currency symbol.
                                if (total_cost >= starting_price && nums > 0) {
                                    tvDCSubmit.setText("去结算");
                                    tvDCSubmit.setEnabled(true);
                                    tvDCSubmit.setBackgroundResource(R.drawable.shape_cloor_ea7057_to_dc4e45_28dp_right_t_b);

                                } else {
                                    tvDCSubmit.setText(getString(R.string.str_yuan_symbol) + " " + starting_price + " 起送");
                                    tvDCSubmit.setEnabled(false);
                                    tvDCSubmit.setBackgroundResource(R.drawable.shape_cloor_cccccc_28dp_right_t_b);
                                }

                            }
                        }
                    }
                    // Only the list response hides the progress toast. The toast shown by an
                    // update or delete stays up until the reload it triggers comes back here.
                    hideProgressToast();
                    break;
                case 9:
                case 10:
                    // Both accepted and rejected edits reload the cart. This also refreshes the
                    // counts that the minus and plus handlers already changed on screen. If the
                    // map is null or empty, nothing is reloaded.
                    if (map != null && map.size() != 0) {
                        JsonBean json = (JsonBean) map.get("jsonBean");

                        if ("0".equals(json.getCode())) {

                            foodcartlist();
                        } else {
                            // A rejected change still reloads, restoring the shown counts.
                            foodcartlist();
                        }
                        Logger.i("foodcartupdate", json.getMsg());
                    }
                    break;
            }
        } else {
            hideProgressToast();
        }
    }


    @OnClick({R.id.llayCar,R.id.llayCarPrice, R.id.rlayFoodCart, R.id.tvDCSubmit, R.id.tvLeft, R.id.tvStoreTel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
            case R.id.llayCarPrice:
            case R.id.llayCar:
                // The cart icon and price area toggle the panel only while the badge is above 0.
                // Tapping rlayFoodCart itself closes the panel.
                if (qBadgeViewStatus1.getBadgeNumber() > 0)
                    showAnimLay(rlayFoodCart.getVisibility() == View.GONE);
                break;
            case R.id.rlayFoodCart:
                showAnimLay(false);
                break;
            case R.id.tvDCSubmit:
                // Checkout needs a logged-in user. Otherwise the login screen opens.
                // onActivityResult reloads the cart on request code 1 with result code 11.
                if (BaseApplication.getInstance().userInfo == null) {
                    // 未登录
                    LoginActivity.startActivity(this);
                } else {
                    // 进入结算页去
                    if (mAdapter.mList != null && mAdapter.mList.size() != 0) {

                        // Collects every line id from every bag, joined by commas, and strips the
                        // trailing comma. For example, ids 7 and 9 give "7,9". The empty trailing
                        // bag adds nothing, and an empty result opens no order page.
                        StringBuffer sb = new StringBuffer();
                        for (CartFoodsKDBean cartFoodsKDBean : mAdapter.mList) {
                            List<CartFoods.CartBean> list = cartFoodsKDBean.getList();
                            for (CartFoods.CartBean cartBean : list) {
                                sb.append(cartBean.getId());
                                sb.append(",");
                            }
                        }
                        String s = sb.toString();
                        if (!TextUtils.isEmpty(s) && s.contains(",")) {

                            s = s.substring(0, s.length() - 1);
                        }
                        Logger.i("ids==", s);
                        if (!TextUtils.isEmpty(s)) {

                            EditOrderInfoActivity.startActivity(this, shop_url, s);
                        }

                    }

                }
                break;
            case R.id.tvStoreTel:
                // The phone string comes from the tag that setData set. A comma-separated list
                // opens a chooser dialog, and the picked number is dialed after the CALL_PHONE
                // permission is granted. A single number is dialed directly after the same
                // request. A denied permission does nothing.
                String phones = (String) tvStoreTel.getTag();
                if (!TextUtils.isEmpty(phones)) {
                    if (phones.contains(",")) {
                        String[] split = phones.split(",");
                        ChoiceListTextDialog dialog = new ChoiceListTextDialog(this, R.style.myDialog, new ChoiceListTextDialog.IChoiceListItem() {
                            @Override
                            public void backValue(String value) {
                                requestPermission(OrderingFoodIndexActivity.this, new IPermissionsCallback() {
                                    @Override
                                    public void permissionsCallBackSuc() {
                                        if (!TextUtils.isEmpty(value)) {
                                            CommonUtil.callPhone(OrderingFoodIndexActivity.this, value);
                                        }
                                    }

                                    @Override
                                    public void permissionsCallBackFaile() {

                                    }
                                }, Manifest.permission.CALL_PHONE);
                            }
                        }, split);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        // 触摸外面消失
                        dialog.setCanceledOnTouchOutside(true);
                        // 返回键可消失
                        dialog.setCancelable(true);
                        // Width and animation are applied to the dialog's window. The width is set
                        // after show so that it takes effect on the shown window at the full
                        // screen width.
                        dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                        dialog.show();
                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = getWindowWidth();
                        dialog.getWindow().setAttributes(layoutParams);
                    } else {
                        requestPermission(this, new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                if (!TextUtils.isEmpty(phones)) {
                                    CommonUtil.callPhone(OrderingFoodIndexActivity.this, phones);
                                }
                            }

                            @Override
                            public void permissionsCallBackFaile() {

                            }
                        }, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
        }
    }

    public ShopFoodDetail.ShopFoodDetailBean bean = null;

    /**
     * Fills the header from the shop details. Only the logo is prefixed with baseUrl, and the
     * background picture is used as given. A null data argument changes nothing and loads no cart.
     */
    public void setData(String baseUrl, ShopFoodDetail.ShopFoodDetailBean data) {
        if (data != null) {
            bean = data;
            String url = data.getPic();
            // When pic holds several comma-separated URLs, only the first is shown.
            if (!TextUtils.isEmpty(url) && url.contains(",")) {

                String[] urls = url.split(",");
                if (urls.length > 0) {
                    url = urls[0];
                }
            }

            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_455, ivTitleBg);
            String logourl = baseUrl + data.getLogo();
            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), logourl, R.mipmap.bg_334, ivStore);
            String store_name = data.getStore_name();
            tvStoreName.setText(store_name);
            tvTitle.setText(store_name);
            ratingBar.setRating((float) data.getLevel());
            String company_position = data.getCompany_position();
            tvStoreAddress.setText(company_position);
            String shop_phone = data.getShop_phone();
            // The phone text is kept on a tag, not shown, and the tvStoreTel click handler reads
            // it back.
            tvStoreTel.setTag(shop_phone);

            // Discount names separated by commas become one tag each. A single name without a
            // comma becomes one tag, and an empty value gives no tags.
            String discount_names = data.getDiscount_names();
            List<String> mVals = new ArrayList<>();
            if (!TextUtils.isEmpty(discount_names) && discount_names.contains(",")) {
                for (String s : discount_names.split(",")) {

                    mVals.add(s);
                }
            } else if (!TextUtils.isEmpty(discount_names)) {

                mVals.add(discount_names);
            }
            flowLayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(OrderingFoodIndexActivity.this)
                            .inflate(R.layout.item_wm_mj_tag, flowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            double starting_price = data.getStarting_price();
            // The starting price is stored on the checkout button's tag for result's enable rule,
            // so it must be set before the cart reply arrives.
            tvDCSubmit.setTag(starting_price);
            String rest_tips = data.getRest_tips();
            // When rest tips are present, the tip is shown and the add-to-cart bar is hidden.
            // Otherwise the bar is shown.
            if (!TextUtils.isEmpty(rest_tips)) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(rest_tips);
                rlayAddCar.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.GONE);
                rlayAddCar.setVisibility(View.VISIBLE);
            }
            // Every setData call reloads the cart with a progress toast, which the list response
            // hides.
            showProgressToast(this);
            foodcartlist();
        }

    }

    /**
     * Opens or closes the cart panel and does nothing if it is already in the requested state. On
     * opening, the list wraps its content for up to 3 lines. Above that it takes two thirds of the
     * window height, so a height of 1800 gives 1800 / 3 * 2 = 1200.
     */
    private void showAnimLay(boolean boo) {
        if (boo) {
            // 显示
            if (rlayFoodCart.getVisibility() == View.VISIBLE)
                return;
            AnimationUtil.fadeIn(rlayFoodCart);
            rlayFoodCart.setVisibility(View.VISIBLE);
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            if (qBadgeViewStatus1.getBadgeNumber() > 3) {
                height = getWindowHeight() / 3 * 2;
            }

            lvCart.getLayoutParams().height = height;
        } else {
            // 隐藏
            if (rlayFoodCart.getVisibility() == View.GONE)
                return;
            rlayFoodCart.setVisibility(View.GONE);
            AnimationUtil.fadeOut(rlayFoodCart);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 with result code 11 reloads the cart, but only if a user is now logged
        // in.
        if (requestCode == 1 && resultCode == 11) {
            // 执行登录成功逻辑
            if (BaseApplication.getInstance().userInfo != null) {
                showProgressToast(this);
                foodcartlist();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open cart panel first. Only a second back finishes the screen. The tvLeft
        // button goes through this same path.
        if (rlayFoodCart.getVisibility() == View.VISIBLE) {
            // 隐藏
            showAnimLay(false);
        } else {

            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reloads the cart when a user is logged in. The intent's extras are not read
        // again, so shop_url stays the same.
        if (BaseApplication.getInstance().userInfo != null) {
            showProgressToast(this);
            foodcartlist();
        }
        super.onNewIntent(intent);
    }
}
