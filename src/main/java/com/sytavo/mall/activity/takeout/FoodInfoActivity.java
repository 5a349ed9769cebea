/*
 * Shows the detail page of one takeout dish together with a pocket-based cart for the same shop.
 * initView reads the shop address, dish id and minimum order price from the intent, wires up the
 * views and adapters, then sends the detail and cart-list requests. Every request passes this
 * activity as the IHttpResult callback, so all replies come back through result(), which branches
 * on the request type. Detail replies fill the header, tags, prices, HTML description and comments
 * through setData; cart replies rebuild the pocket list, badge, totals and checkout button.
 * Adding, changing and deleting cart lines each send one request and, on success, reload the cart
 * list; checkKD, the chosen pocket, is shared by the pocket click handler, the cart rebuild and
 * the add request.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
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
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.ShopFoodWareDetail;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.bean.takeout.CartFoods;
import com.sytavo.mall.bean.takeout.CartFoodsKDBean;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceTakeOutFoodsDialog;
import com.sytavo.mall.view.CustomShareBoardStoreInfo;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements IHttpResult so that every TakeOutImpl call made here reports back to result(), and
 * the banner OnItemClickListener so that onItemClick can open the full-screen preview over bList.
 */
public class FoodInfoActivity extends BaseActivity implements IHttpResult, OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivLeftBg)
    ImageView ivLeftBg;
    @BindView(R.id.flayLeft)
    FrameLayout flayLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.flayShare)
    FrameLayout flayShare;
    @BindView(R.id.rlayHeadBar)
    RelativeLayout rlayHeadBar;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tvSaleNum)
    TextView tvSaleNum;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvMoneyHint)
    TextView tvMoneyHint;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvOtherFree)
    TextView tvOtherFree;
    @BindView(R.id.llay)
    LinearLayout llay;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.llayBody1)
    LinearLayout llayBody1;
    @BindView(R.id.rvNoneComment)
    TextView rvNoneComment;
    @BindView(R.id.llayComment)
    LinearLayout llayComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvMoreComment)
    TextView tvMoreComment;
    @BindView(R.id.llayBody2)
    LinearLayout llayBody2;
    @BindView(R.id.rvNoneInfo)
    TextView rvNoneInfo;
    @BindView(R.id.llayWeb)
    LinearLayout llayWeb;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.llayBody3)
    LinearLayout llayBody3;
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivCart)
    ImageView ivCart;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.llayCarPrice)
    RelativeLayout llayCarPrice;
    @BindView(R.id.llayCar)
    RelativeLayout llayCar;
    @BindView(R.id.tvDCMoneyHint)
    TextView tvDCMoneyHint;
    @BindView(R.id.tvDCMoney)
    TextView tvDCMoney;
    @BindView(R.id.tvDCMoney2)
    TextView tvDCMoney2;
    @BindView(R.id.tvDCOtherFree)
    TextView tvDCOtherFree;
    @BindView(R.id.tvDCSubmit)
    TextView tvDCSubmit;
    @BindView(R.id.rlayAddCar)
    RelativeLayout rlayAddCar;
    @BindView(R.id.rlayName)
    RelativeLayout rlayName;
    @BindView(R.id.rlayFoodCart)
    RelativeLayout rlayFoodCart;
    @BindView(R.id.lvCart)
    ListView lvCart;

    /**
     * Created in initView and filled by setData from the comments carried in the detail reply.
     */
    BaseRecyclerAdapter<ShopFoodWareDetail.Comment> commentAdapter = null;

    /**
     * result() compares the request type in each reply against these constants to choose its
     * branch.
     */
    private static final int FOOD_INFO = 5;
    private static final int FOOD_CART = 1;
    private static final int FOOD_CART_ADD = 7;


    /**
     * Puts the shop address, dish id and minimum order price into the intent that initView reads
     * back. The screen is started with startActivityForResult and request code 1.
     */
    public static final void startActivity(Activity activity, String shop_url, String id, double startPrice) {
        Intent intent = new Intent(activity, FoodInfoActivity.class);
        intent.putExtra("shop_url", shop_url);
        intent.putExtra("id", id);
        intent.putExtra("startPrice", startPrice);
        activity.startActivityForResult(intent, 1);
    }


    /**
     * Both are set once in initView from the intent; shop_url goes with every request so cart
     * calls stay within one shop, and id selects the dish in the detail request.
     */
    String shop_url = "";
    String id = "";

    /*底部购物车红点*/
    QBadgeView qBadgeViewStatus1 = null;

    /**
     * One row per pocket; after a cart reply its mList holds one entry per server pocket plus a
     * trailing empty one. Checkout and the pocket click handler both read mList.
     */
    BaseRecyclerAdapter<CartFoodsKDBean> mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_info);
        // Binding must come after setContentView and before initView, because initView uses every
        // @BindView field and they would still be null before this call.
        ButterKnife.bind(this);
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader()); //初始化图片查看器

        initView();
    }


    private void initView() {
        // Defaults to 0 when the extra is missing, which lets checkout open as soon as the cart
        // has a line. It is kept as the tag of tvDCSubmit so result() can compare it with the cart
        // total later.
        final double startPrice = getIntent().getDoubleExtra("startPrice", 0);
        tvDCSubmit.setTag(startPrice);

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);
        tvTitle.setText("菜品详情");

        shop_url = getIntent().getStringExtra("shop_url");
        id = getIntent().getStringExtra("id");

        tvDCMoney2.getPaint().setAntiAlias(true);
        // ORing in the strike-through flag keeps the paint's existing flags; result() later writes
        // the total cost into this view.
        tvDCMoney2.getPaint().setFlags(tvDCMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The badge sits at the top end of llayCar. Its number is the count of cart lines, which
        // decides whether the cart panel may open and how tall lvCart becomes in showAnimLay; the
        // null check keeps a single badge.
        if (qBadgeViewStatus1 == null) {
            qBadgeViewStatus1 = new QBadgeView(FoodInfoActivity.this);
            qBadgeViewStatus1.setBadgeGravity(Gravity.TOP | Gravity.END)
                    .bindTarget(llayCar)
                    .setBadgeTextSize(8, true)
                    .setGravityOffset(4, 4, true)
                    .setShowShadow(false);
        }


        // The WebView and the comment list are made non-focusable so that they do not take focus
        // and pull the NestedScrollView to themselves when their content arrives.
        web.setFocusable(false);
        web.setFocusableInTouchMode(false);

        rvComment.setFocusable(false);
        rvComment.setFocusableInTouchMode(false);

        // Only pull-to-refresh is used, and it reloads just the dish detail, not the cart.
        refreshLayout.setEnableLoadMore(false);


        /*web设置*/
        web.getSettings().setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the HTML description to the screen width; text
        // zoom 200 doubles the text size in percent.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setTextZoom(200);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // MyWebViewClient keeps link clicks inside this WebView and resizes images when a page
        // finishes.
        web.setWebViewClient(new MyWebViewClient());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reply reaches result(), which stops the spinner with finishRefresh.
                getShopFoodWareDetail();
            }
        });

        // The title starts fully transparent; the scroll listener below fades it in together with
        // the bar background.
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldscrollY) {
                int headHeight = ivHead.getHeight();
                int topHeight = rlayHeadBar.getHeight();

                // Scroll distance over which the header image passes under the head bar. Example:
                // a 600 px image under a 150 px bar gives 450.
                int viewHeight = headHeight - topHeight;

                if (scrollY <= viewHeight) {
                    // Colors are updated only at scroll positions divisible by 5, so intermediate
                    // positions keep the last alpha.
                    if (scrollY % 5 == 0) {
                        // alpha is scrollY * 255 / viewHeight; with viewHeight 450 and scrollY 225
                        // it is 127.5, and the int cast in Color.argb uses 127.
                        double ali = Arithmetic.div(255, (double) viewHeight);
                        double alpha = Arithmetic.mul((double) scrollY, ali);
                        rlayHeadBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        tvTitle.setTextColor(Color.argb((int) alpha, 164, 164, 164));
                    }
                } else if (scrollY > viewHeight && scrollY < (scrollY + 20)) {
                    // Once the image has passed, the bar is opaque white and the title opaque
                    // grey.
                    rlayHeadBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb(255, 164, 164, 164));
                }
            }
        });


        rvComment.setLayoutManager(new LinearLayoutManager(FoodInfoActivity.this));
        rvComment.setHasFixedSize(true);
        rvComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.line_color))
                .sizeResId(R.dimen.half_dpi)
                .build());
        // Each comment row shows avatar, name, time, text and a grid of its pictures.
        rvComment.setAdapter(commentAdapter = new BaseRecyclerAdapter<ShopFoodWareDetail.Comment>(R.layout.item_foods_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodWareDetail.Comment model, int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                MyGridView gvPic = (MyGridView) holder.findViewById(R.id.gvPic);

                String headimgurl = model.getHeadimgurl();
                String nickname = model.getNickname();
                String content = model.getContent();
                String addtime = model.getAddtime();

                // An empty or null nickname shows a fixed placeholder text instead.
                tvName.setText(TextUtils.isEmpty(nickname) ? "未知" : nickname);
                tvTime.setText(addtime + "");
                tvInfo.setText(content + "");

                // The avatar URL is loaded as given, without imageRootPath, unlike the comment
                // pictures below.
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), headimgurl, R.mipmap.touxinag_wo, ivHead);

                // Collects up to three pictures from pica, picb and picc, skipping empty ones so
                // the grid shows only pictures that exist.
                List<String> mList = new ArrayList<>();
                if (!TextUtils.isEmpty(model.getPica())) {
                    mList.add(model.getPica());
                }
                if (!TextUtils.isEmpty(model.getPicb())) {
                    mList.add(model.getPicb());
                }
                if (!TextUtils.isEmpty(model.getPicc())) {
                    mList.add(model.getPicc());
                }

                // A fresh picture adapter per comment row. It prefixes imageRootPath at bind time;
                // setData assigns imageRootPath before it refreshes commentAdapter, so the root is
                // known by then.
                final BaseRecyclerAdapter finalPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView ivPic = (ImageView) holder.findViewById(R.id.ivPic);
                        if (!TextUtils.isEmpty(model)) {
                            model = imageRootPath + model;
                            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, R.mipmap.bg_334, ivPic);
                        }
                    }
                };
                gvPic.setAdapter(finalPicAdapter);
                finalPicAdapter.refresh(mList);

                // A click previews every picture of this comment, starting at the clicked one;
                // each entry gets the screen bounds of the clicked cell as its start rectangle.
                finalPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                        List<PreviewImage> urls = new ArrayList<>();
                        for (int i = 0; i < finalPicAdapter.mList.size(); i++) {
                            String linkurl = imageRootPath + (String) finalPicAdapter.mList.get(i);
                            Rect rect1 = new Rect();
                            view.getGlobalVisibleRect(rect1);
                            PreviewImage previewImage = new PreviewImage(linkurl, rect1);
                            urls.add(previewImage);
                        }
                        GPreviewBuilder.from(FoodInfoActivity.this)
                                .setData(urls)
                                .setCurrentIndex(pos)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
            }
        });


        // lvCart is a ListView driven by BaseRecyclerAdapter; each row is one pocket holding its
        // own nested RecyclerView of cart lines.
        lvCart.setAdapter(mAdapter = new BaseRecyclerAdapter<CartFoodsKDBean>(R.layout.item_dc_cart_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CartFoodsKDBean model, int position) {
                TextView tvKD = (TextView) holder.findViewById(R.id.tvKD);
                TextView tvKDFree = (TextView) holder.findViewById(R.id.tvKDFree);
                RecyclerView rvChild = (RecyclerView) holder.findViewById(R.id.rv);

                List<CartFoods.CartBean> list = model.getList();
                // Sums the packing fee of each line in the pocket, skipping empty values; it is
                // not multiplied by the line quantity. Example: fees "1.0" and "0.5" give 1.5.
                double onePack = 0;
                for (CartFoods.CartBean model1 : list) {
                    String packingfee = model1.getPackingfee();
                    if (!TextUtils.isEmpty(packingfee)) {
                        onePack = Arithmetic.add(onePack, Double.parseDouble(packingfee));
                    }
                }
                // An empty pocket, such as the trailing one that result() appends, shows a hint
                // instead of the fee.
                if (model.getList().size() == 0) {
                    tvKDFree.setText("选用后，加购商品将自动放入该口袋");
                } else {
                    String hint = "(包装费" + getString(R.string.str_yuan_symbol) + onePack + ")";
                    // The span runs from index 4, just after the opening parenthesis and the three
                    // fee characters, to length - 1, so the symbol and amount are colored and the
                    // closing parenthesis is not.
                    tvKDFree.setText(TextViewUtil.setForegroundColorSpan(hint, 4, hint.length() - 1, Color.parseColor("#C73128")));
                }

                // The check icon marks the pocket whose index equals checkKD after the last cart
                // rebuild or pocket click.
                if (model.isCheck()) {
                    tvKD.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xuanzhong_sc, 0, 0, 0);
                } else {
                    tvKD.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weixuanzhong_sc, 0, 0, 0);
                }

                // Pocket labels count from 1, matching the pocket value that foodcartadd sends as
                // checkKD + 1.
                tvKD.setText("装入口袋" + (position + 1));


                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FoodInfoActivity.this);

                // A row's RecyclerView has no layout manager only on its first bind, so the
                // divider is added once; without the check every rebind would stack another
                // divider.
                if (rvChild.getLayoutManager() == null) {
                    rvChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(FoodInfoActivity.this)
                            .color(getResources().getColor(R.color.line_color))
                            .sizeResId(R.dimen.half_dpi)
                            .build());
                }
                rvChild.setLayoutManager(linearLayoutManager);
                rvChild.setHasFixedSize(true);
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the pocket row.
                rvChild.setNestedScrollingEnabled(false);
                BaseRecyclerAdapter<CartFoods.CartBean> adapter = new BaseRecyclerAdapter<CartFoods.CartBean>(R.layout.item_dc_cart_child_goods) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, CartFoods.CartBean model, int position) {
                        ImageView ivGoods = (ImageView) holder.findViewById(R.id.iv);
                        TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                        TextView tvHint = (TextView) holder.findViewById(R.id.tvHint);
                        TextView tvMoneyHint = (TextView) holder.findViewById(R.id.tvMoneyHint);
                        TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                        TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                        ImageView ivJian = (ImageView) holder.findViewById(R.id.ivJian);
                        TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                        ImageView ivAdd = (ImageView) holder.findViewById(R.id.ivAdd);

                        String stock = model.getStock();

                        String num = model.getNum();

                        // The current count comes from the text of tvNum, not the model. Above 1
                        // the count drops by one and is sent as an update; at 1 the line is
                        // deleted instead. A successful reply reloads the cart, which rebinds
                        // these rows.
                        ivJian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String numStr = tvNum.getText().toString();
                                int num = Integer.parseInt(numStr);
                                if (num > 1) {
                                    int index = num - 1;
                                    tvNum.setText(String.valueOf(index));

                                    String ids = model.getId();
                                    String nums = String.valueOf(index);
                                    foodcartupdate(ids, nums);
                                } else {
                                    foodcartdelete(model.getId());
                                }
                            }
                        });

                        // The stock string travels on the button tag and is parsed in the click
                        // handler; a missing or empty value counts as 0.
                        ivAdd.setTag(stock);
                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String numStr = tvNum.getText().toString();
                                int num = Integer.parseInt(numStr);

                                int stock = 0;
                                if (view.getTag() != null) {
                                    String stockstr = (String) view.getTag();
                                    if (!TextUtils.isEmpty(stockstr)) {
                                        stock = Integer.parseInt(stockstr);
                                    }
                                }
                                // The count rises only while below stock. At the limit a toast is
                                // shown and the unchanged count is still sent. Example: stock "3"
                                // and shown count 3 keeps 3.
                                if (num < stock) {
                                    num++;
                                } else {
                                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "已达库存上限");
                                }

                                tvNum.setText(String.valueOf(num));

                                String ids = model.getId();
                                String nums = String.valueOf(num);
                                foodcartupdate(ids, nums);
                            }
                        });

                        String pic = model.getPic();
                        String ware_name = model.getWare_name();
                        String sizename = model.getSizename();
                        model.getDiscount();
                        String price = model.getPrice();
                        model.getIs_buy();
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_334, ivGoods);

                        tvName.setText(ware_name);
                        tvHint.setText(sizename);
                        // The count text set here is what the plus and minus handlers parse later.
                        tvNum.setText(num);
                        tvMoney.setText(price);
                    }
                };
                rvChild.setAdapter(adapter);
                // The pocket's lines fill the inner list; a new child adapter is built on every
                // bind.
                adapter.refresh(model.getList());
            }
        });

        // Unchecks every pocket, checks the clicked one and stores its index in checkKD. The next
        // foodcartadd sends checkKD + 1 as the pocket, and the next cart rebuild checks the same
        // index again.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (CartFoodsKDBean model : mAdapter.mList) {
                    model.setCheck(false);
                }
                mAdapter.mList.get(position).setCheck(true);
                mAdapter.notifyListDataSetChanged();

                checkKD = position;
            }
        });


        // Both requests go out together. result() hides the progress toast at the end of each
        // reply except a successful add, and onPageFinished also hides it.
        showProgressToast(this);
        getShopFoodWareDetail();
        foodcartlist();
    }

    private void dialogShowShare2(String imgHearURL, String title, String descStr, String url_mall, String id,
                                  String item_type) {
        // In the callback, type 1 reads the commission flag of the logged-in user and does nothing
        // with it.
        CustomShareBoardStoreInfo share = new CustomShareBoardStoreInfo(FoodInfoActivity.this, imgHearURL, title, new CustomShareBoardStoreInfo.IPopCallBack() {
            @Override
            public void popupCallBack(int type) {
                if (type == 1) {
                    if (BaseApplication.getInstance().userInfo != null) {
                        BaseApplication.getInstance().userInfo.getUser().getIs_commission_model();
                    }
                }
            }
        });
        share.setShareContent(url_mall, descStr, item_type, id, null);
        // 去除dialog 默认的标题栏
        share.requestWindowFeature(Window.FEATURE_NO_TITLE);
        share.setCanceledOnTouchOutside(true);
        // 设置是否可以按返回键取消
        share.setCancelable(true);
        // 设置弹窗动画
        share.getWindow().setWindowAnimations(R.style.MyDialogStyle);
        share.show();

        // 设置窗体宽度
        android.view.WindowManager.LayoutParams params = share.getWindow().getAttributes();
        // The width is applied after show() and stretches the dialog to the value from
        // getWindowWidth().
        params.width = getWindowWidth();
        share.getWindow().setAttributes(params);
    }

    /*获取购物车全部数据*/
    public void foodcartlist() {
        // Only shop_url is sent; the reply arrives as FOOD_CART and rebuilds the pockets, badge
        // and totals.
        ITakeOut itakeout = new TakeOutImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("shop_url", shop_url);
        itakeout.foodcartlist(FoodInfoActivity.this, postParams, this);
    }

    /*获取菜品详情*/
    public void getShopFoodWareDetail() {
        // The reply arrives as FOOD_INFO and goes to setData.
        ITakeOut itakeout = new TakeOutImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("shop_url", shop_url);
        postParams.put("id", id);
        itakeout.getShopFoodWareDetail(FoodInfoActivity.this, postParams, this);
    }

    /*接口：修改加入购物车的产品数量*/
    private void foodcartupdate(String cartinfoId, String number) {
        // Sends the line id and the new count as strings; result() reloads the cart when the reply
        // code is "0".
        showProgressToast(this);
        ITakeOut itakeout = new TakeOutImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();

        postParams.put("ids", cartinfoId);
        postParams.put("nums", number);
        postParams.put("shop_url", shop_url);
        itakeout.foodcartupdate(FoodInfoActivity.this, postParams, this);
    }

    /*接口：将产品从购物车中删除*/
    private void foodcartdelete(String cartinfoId) {
        // Removes the line by id; a successful reply also reloads the cart.
        showProgressToast(this);
        ITakeOut itakeout = new TakeOutImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("ids", cartinfoId);
        postParams.put("shop_url", shop_url);
        itakeout.foodcartdelete(FoodInfoActivity.this, postParams, this);
    }

    /*加入购物车*/
    public void foodcartadd(String wareid, String types_size_value_ids, String sizename, String num, String attr) {
        // Every value comes from the choice dialog except shop_url and pocket.
        showProgressToast(this, "正在添加..");
        ITakeOut itakeout = new TakeOutImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();

        postParams.put("wareid", wareid);
        postParams.put("types_size_value_ids", types_size_value_ids);
        postParams.put("sizename", sizename);
        postParams.put("num", num);
        postParams.put("shop_url", shop_url);
        postParams.put("attributes", attr);
        // Pockets are sent counting from 1: checkKD 0 gives "1" and checkKD 2 gives "3".
        postParams.put("pocket", String.valueOf((checkKD + 1)));
        itakeout.foodcartadd(FoodInfoActivity.this, postParams, this);
    }

    /**
     * Index into mAdapter.mList; it may equal the number of server pockets, in which case the
     * trailing empty pocket is the selected one.
     */
    public int checkKD = 0;    //记录用户选用口袋

    @OnClick({R.id.tvDCSubmit, R.id.tvMoreComment, R.id.flayLeft, R.id.flayShare, R.id.tvAdd, R.id.llayCar, R.id.llayCarPrice,
            R.id.rlayFoodCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMoreComment:   //更多评论
                // Only once the detail reply has arrived.
                if (detail != null) {
                    MoreCommentActivity.startActivity(this, id, shop_url);
                }
                break;
            case R.id.tvDCSubmit:     //去结算
                // Without a logged-in user the login screen opens instead of checkout.
                if (BaseApplication.getInstance().userInfo != null) {
                    if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                        StringBuffer buffer = new StringBuffer();
                        for (CartFoodsKDBean model : mAdapter.mList) {
                            List<CartFoods.CartBean> list = model.getList();
                            for (CartFoods.CartBean model1 : list) {
                                String mid = model1.getId();
                                buffer.append(mid);
                                buffer.append(",");
                            }
                        }
                        String ids = buffer.toString();
                        if (!TextUtils.isEmpty(ids) && ids.contains(",")) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        Logger.i("ids==", ids);
                        if (!TextUtils.isEmpty(ids)) {
                            EditOrderInfoActivity.startActivity(this, shop_url, ids);
                        }
                    }
                } else {
                    LoginActivity.startActivity(this);
                }

                break;
            case R.id.flayLeft:
                finish();
                break;
            case R.id.flayShare:  //分享
                // Sharing only shows a toast; dialogShowShare2 is not called from here.
                ToastUtil.getToastUtil().showToast(getApplicationContext(), getString(R.string.str_friend_hint));
                break;
            case R.id.tvAdd:     //立即加购
                // The dialog needs the ware bean and imageRootPath from the detail reply, so the
                // button does nothing before that reply arrives.
                if (detail == null) {
                    break;
                }
                ChoiceTakeOutFoodsDialog dialog = new ChoiceTakeOutFoodsDialog(FoodInfoActivity.this, R.style.myDialog, new ChoiceTakeOutFoodsDialog.IClickBack() {
                    @Override
                    public void backData(String wareid, String types_size_value_ids, String sizename, String num, String attr) {
                        // The dialog hands back the chosen ware, spec ids, spec name, count and
                        // attributes, which go straight into the add request.
                        foodcartadd(wareid, types_size_value_ids, sizename, num, attr);
                    }
                }, detail.getWarebean(), imageRootPath);

                // 去除dialog 默认的标题栏
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(true);
                // 设置是否可以按返回键取消
                dialog.setCancelable(true);
                // 设置弹窗动画
                dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                dialog.show();

                // 设置窗体宽度
                android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = getWindowWidth();
                dialog.getWindow().setAttributes(params);
                break;
            case R.id.llayCar:  //购物车
            case R.id.llayCarPrice:  //购物车
                // The cart panel toggles only when the badge shows at least one line; with an
                // empty cart these clicks do nothing.
                int num = qBadgeViewStatus1.getBadgeNumber();
                if (num > 0) {
                    showAnimLay(rlayFoodCart.getVisibility() == View.GONE ? true : false);
                }
                break;
            case R.id.rlayFoodCart:
                // Tapping the panel's own area closes it.
                showAnimLay(false);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back always closes the screen, also while the cart panel is open.
        finish();
    }

    /**
     * detail is null until the first detail reply; the more-comments and add-to-cart clicks check
     * it.
     */
    ShopFoodWareDetail detail = null;
    ArrayList<Banner> bList = null;
    BannerHolderView holderView = null;

    public void setData(ShopFoodWareDetail detail) {
        // A null detail closes the screen.
        if (detail == null) {
            finish();
        } else {
            // Must be assigned before building the picture URL below and before
            // commentAdapter.refresh, whose picture rows read imageRootPath when they bind.
            imageRootPath = detail.getImageRootPath();
            this.detail = detail;
            WareType.WareBean model = detail.getWarebean();
            if (model != null) {
                String pic = imageRootPath + model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_455, ivHead);
                }
                String wareName = model.getName();
                tvGoodsName.setText(wareName);

                String warelabel_name = model.getWarelabel_name();
                List<String> mTagDatas = new ArrayList<>();
                // A comma-separated label becomes one tag per part, a single label one tag, and an
                // empty label no tags. Example: "spicy,new" gives two tags.
                if (!TextUtils.isEmpty(warelabel_name) && warelabel_name.contains(",")) {
                    String[] s = warelabel_name.split(",");
                    for (String s1 : s) {
                        mTagDatas.add(s1);
                    }
                } else if (!TextUtils.isEmpty(warelabel_name)) {
                    mTagDatas.add(warelabel_name);
                }
                flowLayout.setAdapter(new TagAdapter<String>(mTagDatas) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(FoodInfoActivity.this).inflate(R.layout.item_takeout_dc_tag,
                                flowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });

                // Builds the monthly sales line from the count.
                String monthsale = String.valueOf(model.getMonthsale());
                monthsale = "月销" + monthsale + "份";
                tvSaleNum.setText(monthsale);

                String min_pointprice = model.getMin_pointprice();
                tvMoney.setText(min_pointprice);

                // Shows the per-portion packing fee with the currency symbol from resources.
                String pack = "包装费" + getString(R.string.str_yuan_symbol) + model.getPackingfee() + "/份";
                tvOtherFree.setText(pack);

                String descript = model.getDescript();
                if (!TextUtils.isEmpty(descript)) {
                    // The description is loaded as HTML with no base URL; MyWebViewClient resizes
                    // its images once the page finishes.
                    web.loadDataWithBaseURL(null, descript, "text/html", "utf-8", null);
                }
            }


            // A null comment list leaves the previous rows in place.
            ArrayList<ShopFoodWareDetail.Comment> comment = detail.getComment();
            if (comment != null) {
                commentAdapter.refresh(comment);
            }

            String rest_tips = detail.getRest_tips();
            // When the reply carries rest tips, the tip is shown and the add-to-cart bar is hidden
            // so nothing can be added; otherwise the reverse.
            if (!TextUtils.isEmpty(rest_tips)) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(rest_tips);
                rlayAddCar.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.GONE);
                rlayAddCar.setVisibility(View.VISIBLE);
            }
        }
    }

    /*为轮播数据拼接图片根路径*/
    private void setBanner(ArrayList<Banner> bList, String imageRootPath) {
        // Pauses any playing video, then prefixes the image root to each banner's link URL in
        // place, changing the caller's Banner objects, and keeps the list in bList for
        // onItemClick.
        if (bList != null && bList.size() != 0) {
            JzvdStd.goOnPlayOnPause();
            for (int i = 0; i < bList.size(); i++) {
                bList.get(i).setLinkurl(imageRootPath + bList.get(i).getLinkurl());
            }
            this.bList = bList;
            if (bList != null) {
                bList.size();
            }
        }
    }


    /**
     * Null until setData runs; the comment pictures, add dialog and dish picture all build URLs
     * from it.
     */
    String imageRootPath = null;

    @Override
    public void result(Object... obj) {
        // obj[0] is the success flag, obj[1] the request type and obj[2] a map of parsed results;
        // a failed reply skips the switch but still reaches the code after it.
        boolean status = (boolean) obj[0];
        int requestType = (int) obj[1];
        if (status) {
            Map<String, Object> model = (Map<String, Object>) obj[2];
            switch (requestType) {
                case FOOD_CART:   //获取口袋数据
                    if (model != null && model.size() != 0) {
                        JsonBean jsonBean = (JsonBean) model.get("jsonBean");
                        // Only reply code "0" is handled; the data string is JSON parsed into
                        // CartFoods with Gson.
                        if (jsonBean != null && "0".equals(jsonBean.getCode())) {
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                CartFoods cartFoods = gson.fromJson(data, CartFoods.class);

                                ArrayList<ArrayList<CartFoods.CartBean>> carlist = cartFoods.getCarlist();

                                ArrayList<CartFoodsKDBean> list = new ArrayList<>();

                                // Counts cart lines, not quantities, over all pockets; this count
                                // becomes the badge number.
                                int secendSum = 0;
                                if (carlist != null) {
                                    // One entry per server pocket, checked when its index equals
                                    // checkKD.
                                    for (int i = 0; i < carlist.size(); i++) {
                                        CartFoodsKDBean model1 = new CartFoodsKDBean();
                                        model1.setList(carlist.get(i));
                                        if (i == checkKD) {
                                            model1.setCheck(true);
                                        } else {
                                            model1.setCheck(false);
                                        }
                                        list.add(model1);
                                        secendSum += carlist.get(i).size();
                                    }

                                    // A trailing empty pocket is appended, checked when checkKD
                                    // equals the number of server pockets. Example: two pockets
                                    // with 3 and 1 lines and checkKD 0 give three entries, the
                                    // first checked, and a badge of 4.
                                    CartFoodsKDBean model1 = new CartFoodsKDBean();
                                    model1.setCheck(checkKD == carlist.size());
                                    model1.setList(new ArrayList<CartFoods.CartBean>());
                                    list.add(model1);

                                    // After the first load the list is swapped and the adapter
                                    // notified; the first load goes through refresh.
                                    if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                                        mAdapter.mList = list;
                                        mAdapter.notifyListDataSetChanged();
                                    } else {
                                        mAdapter.refresh(list);
                                    }
                                }

                                qBadgeViewStatus1.setBadgeNumber(secendSum);
                                // An empty cart also closes the cart panel.
                                if (secendSum == 0) {
                                    showAnimLay(false);
                                }


                                /*未达配送费+总价*/
                                String configFree = "另需配送费" + getString(R.string.str_yuan_symbol) + cartFoods.getTransportation_cost();
                                // Three figures from the reply: the cost in tvDCMoney, the total
                                // with the currency symbol in the struck-through tvDCMoney2, and
                                // the delivery fee line.
                                String total = getString(R.string.str_yuan_symbol) + cartFoods.getTotal_cost();
                                String sum = cartFoods.getCost();

                                tvDCMoney.setText(sum);
                                tvDCMoney2.setText(total);
                                tvDCOtherFree.setText(configFree);

                                // An empty total counts as 0.
                                double startPrice1 = TextUtils.isEmpty(cartFoods.getTotal_cost()) ? 0 : Double.parseDouble(cartFoods.getTotal_cost());

                                // Reads back the start price that initView stored as the tag,
                                // unboxing the Double.
                                double startPrice = tvDCSubmit.getTag() != null ? (double) tvDCSubmit.getTag() : 0;
                                // Checkout opens when the total reaches the start price and the
                                // cart has a line. Example: start price 20 and total 18.5 keep it
                                // disabled, showing the symbol, a space, 20.0 and the start-price
                                // suffix.
                                if (startPrice1 >= startPrice && secendSum > 0) {
                                    tvDCSubmit.setText("去结算");
                                    tvDCSubmit.setEnabled(true);
                                    tvDCSubmit.setBackgroundResource(R.drawable.shape_cloor_ea7057_to_dc4e45_28dp_right_t_b);
                                } else {
                                    tvDCSubmit.setText(getString(R.string.str_yuan_symbol) + " " + startPrice + " 起送");
                                    tvDCSubmit.setEnabled(false);
                                    tvDCSubmit.setBackgroundResource(R.drawable.shape_cloor_cccccc_28dp_right_t_b);
                                }
                            }

                        }
                    }
                    break;
                case FOOD_INFO:   //获取数据
                    if (model != null && model.size() != 0) {
                        ShopFoodWareDetail detail = (ShopFoodWareDetail) model.get("shopFoodWareDetail");
                        // A null detail inside a non-empty map makes setData close the screen.
                        setData(detail);
                    }
                    break;
                case 9:
                case 10: //修改或删除
                    if (model != null && model.size() != 0) {
                        JsonBean jsonBean = (JsonBean) model.get("jsonBean");
                        // On reply code "0" the cart is reloaded; the server message is logged in
                        // both cases.
                        if ("0".equals(jsonBean.getCode())) {
                            foodcartlist();
                        }
                        Logger.i("foodcartupdate", jsonBean.getMsg());
                    }
                    break;
                case FOOD_CART_ADD: //添加
                    if (model != null && model.size() != 0) {
                        JsonBean jsonBean = (JsonBean) model.get("jsonBean");
                        // On success the progress toast is shown again for the cart reload and the
                        // pull spinner is stopped before the early return.
                        if ("0".equals(jsonBean.getCode())) {
                            showProgressToast(this);
                            foodcartlist();
                            refreshLayout.finishRefresh();
                            return;
                        } else {
                            // On failure the server's message is shown as a toast.
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                        }
                    }
                    break;
            }
        }
        // Runs for every reply except a successful add, whose cart reload ends the progress toast,
        // so the pull-to-refresh spinner and progress toast always end.
        refreshLayout.finishRefresh();
        hideProgressToast(); //隐藏加载条
    }

    /**
     * 自定义web client，用于加载URL时使用webview而不开启手机自带浏览器
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * After the description page finishes, its images are resized through StringUtil.imgReset
         * and the progress toast is hidden.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            //网页加载完成后调用此方法
            StringUtil.imgReset(web);
            hideProgressToast();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded into the same WebView, and returning true marks it as
            // handled so no outside browser opens.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Records the clicked index and its video URL, then previews every banner starting at the
        // clicked one.
        cPos = position;

        List<PreviewImage> urls = new ArrayList<>();

        cVideoUrl = bList.get(position).getVideoUrl();
        for (int i = 0; i < bList.size(); i++) {
            String linkurl = bList.get(i).getLinkurl();
            String videoUrl = bList.get(i).getVideoUrl();

            // Each preview entry carries its banner's video and link URLs with an empty start
            // rectangle.
            Rect startBounds = new Rect();
            PreviewImage previewImage = new PreviewImage(videoUrl, linkurl, startBounds);
            urls.add(previewImage);
        }

        GPreviewBuilder.from(this)
                .setData(urls)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();


    }

    int cPos = 0;
    String cVideoUrl = "";

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing video when the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all videos and clears the WebView history when the screen is destroyed.
        Jzvd.releaseAllVideos();
        web.clearHistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //整合三方库 onActivityResult
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*设置动画出入效果*/
    private void showAnimLay(boolean isVisible) {
        if (isVisible) {
            // Returns early when the panel is already in the requested state, so repeated calls do
            // nothing.
            if (rlayFoodCart.getVisibility() == View.VISIBLE) {
                return;
            }
            AnimationUtil.fadeIn(rlayFoodCart);
            rlayFoodCart.setVisibility(View.VISIBLE);

            // More than four cart lines cap the list at two thirds of the window height, otherwise
            // it wraps its content. Example: a 1920 px window gives 1280 px.
            int newParams = qBadgeViewStatus1.getBadgeNumber() > 4 ? ((getWindowHeight() / 3) * 2) : ViewGroup.LayoutParams.WRAP_CONTENT;
            lvCart.getLayoutParams().height = newParams;
        } else {
            if (rlayFoodCart.getVisibility() == View.GONE) {
                return;
            }
            // Hiding sets GONE first, then runs the fade-out animation.
            rlayFoodCart.setVisibility(View.GONE);
            AnimationUtil.fadeOut(rlayFoodCart);
        }
    }
}
