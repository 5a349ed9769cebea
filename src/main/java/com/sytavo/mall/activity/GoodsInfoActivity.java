/*
 * Shows one product's detail page. It fetches the product by id, then fills in the price and
 * flash-sale block, the coupon tags, the comments, a two-column list of recommended goods and an
 * HTML description in a WebView. The banner and the purchase buttons are filled in only when the
 * WebView reports that the description has finished loading. Every request passes this activity as
 * its callback, and result() dispatches on the numeric type code. A shop_url other than empty or
 * "shop0" swaps the buy footer for a store footer with an inline cart. Size selection returns
 * through backData, and address or coupon picks return through onActivityResult with request code
 * 1.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.n95.ZTListActivity;
import com.sytavo.mall.activity.takeout.MoreCommentActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.ICart;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.CartImpl;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.Cart;
import com.sytavo.mall.bean.CartGoods;
import com.sytavo.mall.bean.Comment;
import com.sytavo.mall.bean.Goods;
import com.sytavo.mall.bean.GoodsInfo;
import com.sytavo.mall.bean.GoodsLike;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.WareSize;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceWareSizeDialog;
import com.sytavo.mall.view.CustomShareBoard;
import com.sytavo.mall.view.HintAppPopup;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.sytavo.mall.view.countdown.CountdownView;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IHttpResult so every API request reports back through result(). It implements the
 * banner's OnItemClickListener to open the image and video preview, and
 * ChoiceWareSizeDialog.IClickBack to receive a chosen size through backData.
 */
public class GoodsInfoActivity extends BaseActivity implements IHttpResult, OnItemClickListener, ChoiceWareSizeDialog.IClickBack {

    /**
     * All views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before setContentView and bind have run.
     */
    @BindView(R.id.flayShare)
    FrameLayout flayShare;
    @BindView(R.id.flayLeft)
    FrameLayout flayLeft;
    @BindView(R.id.tvMiaoShaStatus)
    TextView tvMiaoShaStatus;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.iv111)
    ImageView iv111;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.llayPrice)
    LinearLayout llayPrice;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvProgressHint)
    TextView tvProgressHint;
    @BindView(R.id.llayProgress)
    RelativeLayout llayProgress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvPriceHui)
    TextView tvPriceHui;
    @BindView(R.id.tvHint11)
    TextView tvHint11;
    @BindView(R.id.llay22)
    LinearLayout llay22;
    @BindView(R.id.tvMiaoShaPrice)
    TextView tvMiaoShaPrice;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.llayMiaoSha)
    LinearLayout llayMiaoSha;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.llayBanner)
    LinearLayout llayBanner;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvKuCun)
    TextView tvKuCun;
    @BindView(R.id.tvXiaoLiang)
    TextView tvXiaoLiang;
    @BindView(R.id.tvShouCang)
    TextView tvShouCang;
    @BindView(R.id.llayFooterAll)
    LinearLayout llayFooterAll;
    @BindView(R.id.llayWeb)
    LinearLayout llayWeb;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.llayComment)
    LinearLayout llayComment;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvMoreComment)
    TextView tvMoreComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.rvNoneInfo)
    TextView rvNoneInfo;
    @BindView(R.id.rvNoneComment)
    TextView rvNoneComment;
    @BindView(R.id.llayLike)
    LinearLayout llayLike;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvGoods)
    TextView tvGoods;
    @BindView(R.id.rlayHeadBar)
    RelativeLayout rlayHeadBar;
    @BindView(R.id.tvHDongValue)
    TextView tvHDongValue;
    @BindView(R.id.rlayHD)
    RelativeLayout rlayHD;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.rlayChoice)
    RelativeLayout rlayChoice;
    @BindView(R.id.tvSkuValue)
    TextView tvSkuValue;
    @BindView(R.id.rlayServiceDes)
    RelativeLayout rlayServiceDes;
    @BindView(R.id.tvServiceDes)
    TextView tvServiceDes;
    @BindView(R.id.tvPsAddress)
    TextView tvPsAddress;
    @BindView(R.id.rlayPS)
    RelativeLayout rlayPS;
    @BindView(R.id.llayBody1)
    LinearLayout llayBody1;
    @BindView(R.id.llayBody2)
    LinearLayout llayBody2;
    @BindView(R.id.llayBody3)
    LinearLayout llayBody3;
    @BindView(R.id.radioZT)
    RadioButton radioZT;
    @BindView(R.id.radioYJ)
    RadioButton radioYJ;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rlayName)
    RelativeLayout rlayName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llayCar)
    LinearLayout llayCar;
    @BindView(R.id.tvClean)
    TextView tvClean;
    @BindView(R.id.tvPriceStore)
    TextView tvPriceStore;
    @BindView(R.id.tvBuyNumStore)
    TextView tvBuyNumStore;
    @BindView(R.id.tvSubmitStore)
    TextView tvSubmitStore;
    @BindView(R.id.rlayFooterStore)
    RelativeLayout rlayFooterStore;
    @BindView(R.id.rlayFooter)
    RelativeLayout rlayFooter;
    @BindView(R.id.ivKeFu)
    TextView ivKeFu;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.rlayCarList)
    RelativeLayout rlayCarList;
    /**
     * Visibility of this overlay is the open or closed state of the inline store cart; showAnimLay
     * toggles it, and onBackPressed and the submit button read it.
     */
    @BindView(R.id.rlayCar)
    RelativeLayout rlayCar;
    @BindView(R.id.rllayNormal)
    RelativeLayout rllayNormal;
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;
    @BindView(R.id.lvCar)
    ListView lvCar;
    @BindView(R.id.tvSelectIndex)
    TextView tvSelectIndex;
    @BindView(R.id.tvSumNum)
    TextView tvSumNum;

    /**
     * Read from the isQiang extra. It switches order_type from "0" to "2" on the detail and size
     * requests, changes the buy label for self-pickup goods, and is forwarded to the order and
     * pickup screens.
     */
    boolean isQiang = false;
    /**
     * Launches the page for a goods id inside a shop. No isQiang extra is added, so initView reads
     * it as false; the shop_url extra decides which footer is shown.
     */
    public static final void startActivity(Activity activity, String gId, String shop_url) {
        Intent intent = new Intent(activity, GoodsInfoActivity.class);
        intent.putExtra("id", gId);
        intent.putExtra("shop_url", shop_url);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Launches the page for the purchase flow. No shop_url extra is added, so initView falls back
     * to the default shop and shows the normal footer.
     */
    public static final void startActivity(Activity activity, String gId, boolean isQiang) {
        Intent intent = new Intent(activity, GoodsInfoActivity.class);
        intent.putExtra("id", gId);
        intent.putExtra("isQiang", isQiang);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Recommended-goods adapter; setData builds a fresh one on every details reply.
     */
    BaseRecyclerAdapter<GoodsLike> mAdapter;
    BaseRecyclerAdapter<Comment> commentAdapter = null;
    /**
     * Rows of the inline store cart; the click handlers, calPrice, getIds and the submit button
     * all read its mList.
     */
    BaseRecyclerAdapter<CartGoods> cartAdapter = null;
    /**
     * Kept non-null after initView. Empty and "shop0" both mean the default shop; any other value
     * enables the store footer, the inline cart and cart reloads after adding.
     */
    String shop_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        ButterKnife.bind(this);
        // The preview library needs this loader registered before any preview opens, whether from
        // banner pages, comment pictures or description images.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        initView();
    }

    private void initView() {
        // A transparent status bar lets the banner sit under the header, whose background alpha
        // the scroll listener raises.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);

        shop_url = getIntent().getStringExtra("shop_url");
        if (TextUtils.isEmpty(shop_url))
            shop_url = "";
        isQiang = getIntent().getBooleanExtra("isQiang", false);
        // Keeping the WebView and comment list unfocusable stops them from taking focus when their
        // content arrives, which would make the NestedScrollView jump to them.
        web.setFocusable(false);
        web.setFocusableInTouchMode(false);
        rvComment.setFocusable(false);
        rvComment.setFocusableInTouchMode(false);
        // Only pull-to-refresh is used. It reloads the details through getWareDetail, and result()
        // ends the animation for any reply.
        refreshLayout.setEnableLoadMore(false);
        // Goods id from the "id" extra. Every detail, size, collect, coupon and comment request
        // uses it.
        gId = getIntent().getStringExtra("id");
        // JavaScript must be on for the img click script injected in addImageClickListener to
        // reach the imagelistener bridge added in setData.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        web.setWebViewClient(new MyWebViewClient());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getWareDetail(gId);
            }
        });
        // The title starts fully transparent and fades in together with the header background as
        // the page scrolls down.
        tvGoods.setTextColor(Color.argb(0, 164, 164, 164));
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.i("scrollView==", scrollY + "===" + oldScrollY + "===" + view.getMeasuredState());
                // Scroll distance over which the header fades in, which is the banner height minus
                // the header height.
                int bottomHeight = convenientBanner.getHeight() - rlayHeadBar.getHeight();

                if (scrollY <= bottomHeight) {
                    // Alpha is recomputed only when scrollY is a multiple of 5, and positions in
                    // between keep the last colour. For example, with a 750 px banner and a 150 px
                    // header, bottomHeight is 600, so scrollY 300 gives 300 * 255 / 600 = 127.5,
                    // which is cast to alpha 127.
                    if (scrollY % 5 == 0) {
                        double rgbUp = Arithmetic.mul(scrollY, Arithmetic.div(255.0, bottomHeight));
                        rlayHeadBar.setBackgroundColor(Color.argb((int) rgbUp, 255, 255, 255));
                        if (tvGoods.getVisibility() == View.GONE)
                            tvGoods.setVisibility(View.VISIBLE);
                        tvGoods.setTextColor(Color.argb((int) rgbUp, 164, 164, 164));
                    }
                    if (changeIndex == 0 || changeIndex == 1) {
                        changeIndex = 2;
                    }
                } else if (scrollY > bottomHeight && scrollY < scrollY + 20) {
                    rlayHeadBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvGoods.setTextColor(Color.argb(255, 164, 164, 164));
                    if (changeIndex == 0 || changeIndex == 1) {
                        changeIndex = 2;
                    }
                }
            }
        });

        //评论item
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Thin divider between comment rows, using the line colour and a half-dp size from
        // resources.
        HorizontalDividerItemDecoration voFoot = new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_color)).sizeResId(R.dimen.half_dpi).build();
        rvComment.addItemDecoration(voFoot);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(commentAdapter = new BaseRecyclerAdapter<Comment>(R.layout.item_goods_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final Comment model, int position) {
                final RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                final TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                final TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                final TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                final MyGridView gvPic = (MyGridView) holder.findViewById(R.id.gvPic);
                // A missing nickname is replaced by a placeholder. Time and content are
                // concatenated with "", so a null value prints as the text null instead of
                // throwing.
                String picHead = model.getHeadimgurl();
                String nickName = model.getNickname();
                String info = model.getContent();
                String time = model.getAddtime();
                if (TextUtils.isEmpty(nickName))
                    nickName = "未知";
                tvName.setText("" + nickName);
                tvTime.setText("" + time);
                tvInfo.setText("" + info);
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), picHead, R.mipmap.touxinag_wo, ivHead);
                // Collects the comment pictures pica, picb and picc in order, skipping empty ones,
                // so the grid shows between zero and three thumbnails.
                final ArrayList<String> pics = new ArrayList<String>();
                String pic1 = model.getPica();
                if (!TextUtils.isEmpty(pic1))
                    pics.add(pic1);
                String pic2 = model.getPicb();
                if (!TextUtils.isEmpty(pic2))
                    pics.add(pic2);
                String pic3 = model.getPicc();
                if (!TextUtils.isEmpty(pic3))
                    pics.add(pic3);
                // A new picture adapter is made on each bind. Picture names are relative and get
                // imageRootPath in front; setData assigns imageRootPath before it refreshes the
                // comments.
                final BaseRecyclerAdapter<String> finalPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView ivPic = (ImageView) holder.findViewById(R.id.ivPic);
                        String url = imageRootPath + model;
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivPic);
                    }
                };
                gvPic.setAdapter(finalPicAdapter);
                finalPicAdapter.refresh(pics);
                finalPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every preview entry uses the bounds of the tapped thumbnail as its start
                        // rectangle. position picks which picture opens first.
                        List<PreviewImage> previewImages = new ArrayList<>();
                        for (int i = 0; i < finalPicAdapter.mList.size(); i++) {
                            String url = imageRootPath + finalPicAdapter.mList.get(i);
                            PreviewImage previewImage = null;
                            Rect rect = new Rect();
                            view.getGlobalVisibleRect(rect);
                            previewImage = new PreviewImage(url, rect);

                            previewImages.add(previewImage);
                        }
                        GPreviewBuilder.from(GoodsInfoActivity.this)
                                .setData(previewImages)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });

            }
        });


        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Banner positions are 0-based. The indicator shows position + 1 followed by the
                // total that setBanner wrote into tvSumNum, so page 0 of 3 reads "1/" next to "3".
                tvSelectIndex.setText((i + 1) + "/");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //购物车
        lvCar.setAdapter(cartAdapter = new BaseRecyclerAdapter<CartGoods>(R.layout.item_store_goods_car) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final CartGoods model, int position) {
                final TextView tvGoodsName = (TextView) holder.findViewById(R.id.tvGoodsName);
                final TextView tvSizeName = (TextView) holder.findViewById(R.id.tvSizeName);
                final TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                final TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                final ImageView ivJian = (ImageView) holder.findViewById(R.id.ivJian);
                final ImageView ivJia = (ImageView) holder.findViewById(R.id.ivJia);
                tvGoodsName.setText(model.getWare_name());
                tvSizeName.setText("规格：" + model.getSizename());
                tvNum.setText(String.valueOf(model.getNum()));
                // Row total is unit price times quantity, worked out with Arithmetic. For example,
                // price 12.5 with num 3 shows 37.5 after the currency symbol.
                tvPrice.setText(getString(R.string.str_yuan_symbol) + Arithmetic.mul(model.getPrice(), model.getNum() * 1.0));
                // The row position is stored as a tag so the click handler can find the matching
                // CartGoods in cartAdapter.mList.
                ivJian.setTag(position);
                ivJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The quantity is taken from the row's own text and never goes below 1. A
                        // tap at 1 keeps 1 but still rewrites the row, recalculates the totals and
                        // sends cartupdate with 1.
                        int num = 0;
                        String temp = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(temp)) {
                            num = Integer.parseInt(temp);
                            if (num > 1) {
                                num--;
                            }
                            cartAdapter.mList.get((Integer) view.getTag()).setNum(num);
                            tvNum.setText(String.valueOf(num));
                            tvPrice.setText(getString(R.string.str_yuan_symbol) + Arithmetic.mul(model.getPrice(), num * 1.0));
                            calPrice((ArrayList<CartGoods>) cartAdapter.mList);
                            String ids = cartAdapter.mList.get((Integer) view.getTag()).getId();
                            cartupdate(ids, String.valueOf(num));
                        }
                    }
                });
                ivJia.setTag(position);
                ivJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Increments only when the item has a stock value and the quantity is
                        // below it. With stock 5 and quantity 5 the limit toast appears; with an
                        // empty stock value the tap does nothing.
                        CartGoods goods = cartAdapter.mList.get((Integer) view.getTag());
                        int num = 0;
                        String temp = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(temp)) {
                            num = Integer.parseInt(temp);

                            if (!TextUtils.isEmpty(goods.getStock())) {
                                if (num < Integer.parseInt(goods.getStock())) {
                                    num++;
                                    cartAdapter.mList.get((Integer) view.getTag()).setNum(num);
                                    tvNum.setText(String.valueOf(num));
                                    tvPrice.setText(getString(R.string.str_yuan_symbol) + Arithmetic.mul(goods.getPrice(), num * 1.0));
                                    calPrice((ArrayList<CartGoods>) cartAdapter.mList);
                                    String ids = goods.getId();
                                    cartupdate(ids, String.valueOf(num));
                                } else {
                                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "已达库存上限");
                                }
                            }
                        }
                    }
                });
            }
        });
        // Self-pickup hides the delivery address row, and the express option shows it again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioZT:
                        rlayPS.setVisibility(View.GONE);
                        break;
                    case R.id.radioYJ:
                        rlayPS.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // When a flash-sale countdown runs out, the details are reloaded so the new marketing
        // status, price block and buy button take effect.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                showProgressToast(GoodsInfoActivity.this);
                getWareDetail(gId);
            }
        });

        //判断显示底部
        if (TextUtils.isEmpty(shop_url) || "shop0".equals(shop_url)) {
            // Default shop: the normal buy footer and the delivery body are shown.
            rlayFooter.setVisibility(View.VISIBLE);
            rlayFooterStore.setVisibility(View.GONE);
            tvGoods.setText("商品");
            llayBody2.setVisibility(View.VISIBLE);
        } else {
            tvGoods.setText("详情");
            rlayFooterStore.setVisibility(View.VISIBLE);
            rlayFooter.setVisibility(View.GONE);
            llayBody2.setVisibility(View.GONE);
            // Store mode loads the shop's cart right away so the footer count and total are filled
            // before the user opens it.
            cartlist();
        }
        setCartNum();
        // The progress toast stays until onPageFinished, a failed reply, or setData finding no
        // ware bean hides it.
        showProgressToast(this);
        getWareDetail(gId);
    }

    /**
     * Measuring with UNSPECIFIED specs on both axes returns the height the view's content wants,
     * with no parent limit applied.
     */
    public int getMeasureHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //获取子布局的宽高测量结果
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        return height;
    }

    String gId;

    /**
     * A stored token selects the logged-in detail request, otherwise the logged-out one is used.
     * The reply is handled by result(), whose type 1 branch passes the GoodsInfo to setData.
     */
    public void getWareDetail(String id) {
        IProduct api = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("id", id);
        // Purchase mode asks for order_type "2", otherwise "0". getwaresize sends the same value
        // so sizes match the page.
        params.put("order_type",this.isQiang?"2":"0");
        if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
            api.getWareDetail(this, params, this);
        } else {
            api.getWareDetail_Logout(this, params, this);
        }
    }

    /**
     * Shows progress and asks to collect the ware. result() hides the progress and, on code "0",
     * marks tvShouCang as collected.
     */
    public void warecollect(String wareid) {
        showProgressToast(this);
        IProduct api = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareid);
        api.warecollect(this, params, this);
    }

    /**
     * Mirror of warecollect. A successful reply clears the collected icon and sets the tag back to
     * false.
     */
    public void collectcancel(String wareid) {
        showProgressToast(this);
        IProduct api = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareid);
        api.collectcancel(this, params, this);
    }

    /**
     * All values are sent as strings along with shop_url so the item goes into that shop's cart.
     * The progress toast is hidden by result().
     */
    public void cartadd(String wareid, String types_size_value_ids, String sizename, String num) {
        showProgressToast(this, "正在添加..");
        ICart api = new CartImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareid);
        params.put("types_size_value_ids", types_size_value_ids);
        params.put("sizename", sizename);
        params.put("num", num);
        params.put("shop_url", shop_url);
        api.cartadd(this, params, this);
    }

    /**
     * ids is the comma-joined list of checked rows from getIds, so only checked rows are named in
     * the clear request.
     */
    private void cartdelete(String ids) {
        showProgressToast(this, "正在清空..");
        ICart api = new CartImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("ids", ids);
        api.cartdelete(this, params, this);
    }

    /**
     * Sent without a progress toast because the row and totals have already changed on screen.
     */
    private void cartupdate(String ids, String nums) {
        ICart api = new CartImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("ids", ids);
        params.put("nums", nums);
        params.put("shop_url", shop_url);
        api.cartupdate(this, params, this);
    }

    /**
     * Reloads the shop's cart. result() passes the Cart's list to the private setData(ArrayList)
     * overload.
     */
    public void cartlist() {
        ICart api = new CartImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        api.cartlist(this, params, this);
    }

    /**
     * rlayChoice, tvAddCar and tvBuy call this after setting choiceFlag. The size reply then opens
     * the dialog in that mode.
     */
    public void getwaresize(String wareid) {
        IProduct api = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url",shop_url);
        params.put("wareid",wareid);
        params.put("order_type",this.isQiang?"2":"0");
        api.getwaresize(this, params, this);
    }

    int few_people;
    int sharing_times;
    /**
     * values[0] is the success flag, values[1] the request type and values[2] a map holding the
     * parsed reply. A failed reply only hides the progress. Every reply, of any type, ends the
     * pull-to-refresh animation.
     */
    @Override
    public void result(Object... values) {
        boolean flag = (boolean) values[0];
        int type = (int) values[1];
        if (flag) {
            Map map = (Map) values[2];
            switch (type) {
                case 1:
                    // Only a non-empty map is used. setData closes the page itself if the map
                    // holds no goodsInfo.
                    if (null != map && map.size() != 0) {
                        GoodsInfo goodsInfo = (GoodsInfo) map.get("goodsInfo");
                        setData(goodsInfo);
                    }
                    break;
                case 5:
                    if (null != map && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // Code "0" means success. The tag on tvShouCang is the collected state
                        // that the click handler reads to choose between collect and cancel.
                        if ("0".equals(jsonBean.getCode())) {
                            tvShouCang.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang, 0, 0);
                            tvShouCang.setTag(true);
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                    }
                    hideProgressToast();
                    break;
                case 6:
                    if (null != map && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            tvShouCang.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang_none, 0, 0);
                            tvShouCang.setTag(false);
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                    }
                    hideProgressToast();
                    break;
                case 7://添加购物车
                    if (null != map && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            // After a successful add, only store mode reloads the inline cart,
                            // since the default shop has no cart on this page.
                            if (!TextUtils.isEmpty(shop_url) && !"shop0".equals(shop_url))
                                cartlist();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                    }
                    hideProgressToast();
                    break;
                case 8://购物车列表
                    if (null != map && map.size() != 0) {
                        Cart cart = (Cart) map.get("cart");
                        if (cart != null) {
                            // Hands the new rows to setData(ArrayList), which ignores an empty or
                            // null list.
                            setData(cart.getCarlist());
                        }
                    }
                    break;
                case 9://清空
                    if (null != map && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            // A successful clear empties the local rows, recalculates totals to
                            // zero so submit is disabled, and toggles the cart overlay through
                            // showAnimLay.
                            cartAdapter.mList.clear();
                            cartAdapter.notifyDataSetChanged();
                            calPrice((ArrayList<CartGoods>) cartAdapter.mList);
                            showAnimLay();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                    }
                    hideProgressToast();
                    break;
                case 10://从新计算
                    if (null != map && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {

                        } else {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                            cartlist();
                        }
                        // The row's quantity and the totals were already changed locally before
                        // cartupdate was sent. A rejected update reloads the cart list.
                        Logger.i("cartupdate", jsonBean.getMsg());
                    }
                    break;
                case 11://商品规格
                    if (null != map && map.size() != 0) {
                        WareSize wareSize = (WareSize) map.get("wareSize");
                        // The dialog opens in whatever mode the button that requested the sizes
                        // left in choiceFlag.
                        dialogShow(choiceFlag,wareSize);
                    }
                    hideProgressToast();
                    break;
            }
        } else {
            hideProgressToast();
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void backData(int type, String wareid, String types_size_value_ids, String sizename, String num) {
        if (type == 0) {
            if(is_newborn_zone==1){
                OrderEditActivity.startActivity(this, wareid, types_size_value_ids, num, true, "", address,false,false,false,true,ids,"","");
            }else {
                cartadd(wareid, types_size_value_ids, sizename, num);
            }
        } else if (type == 1){
            if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                if(is_newborn_zone==1){
                    OrderEditActivity.startActivity(this, wareid, types_size_value_ids, num, true, "", address,false,false,false,false,ids,"","");
                }else {
                    // With self-pickup chosen, the pickup list screen opens. Otherwise order
                    // editing receives the address, the purchase flag and whether the goods are
                    // self-pickup.
                    if (radioZT.isChecked()){
                        ZTListActivity.startActivity(this,wareid,types_size_value_ids,num,isQiang);
                    }else {
                        OrderEditActivity.startActivity(this, wareid, types_size_value_ids, num, true, "", address,isQiang,radioZT.isChecked(),is_self_mention==1,false,ids,"","");
                    }
                }
            }else {
                LoginActivity.startActivity(this);
            }

        }else{
            // Keeping the choice lets later tvAddCar and tvBuy taps skip the size request, because
            // they only ask for sizes while wareid is empty.
            this.wareid = wareid;
            this.types_size_value_ids = types_size_value_ids;
            this.sizename = sizename;
            this.num = num;
            String text = sizename+", x"+num;
            tvSkuValue.setText(text);
        }
    }

    @OnClick({R.id.flayLeft,R.id.flayShare, R.id.tvShouCang, R.id.tvSubmitStore, R.id.tvMoreComment, R.id.llayCar, R.id.rlayPS,
            R.id.rlayHD, R.id.tvBuy, R.id.rlayServiceDes, R.id.rlayChoice, R.id.ivKeFu,
            R.id.tvAddCar, R.id.tvClean, R.id.rlayCar, R.id.rlayCarList, R.id.tvBuyNumStore, R.id.tvPriceStore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flayLeft:
                finish();
                break;
            case R.id.flayShare:
                // The tag is the GoodsInfo stored by setData, so sharing does nothing until the
                // details have loaded.
                if(flayShare.getTag()!=null){
                    dialogShowShare((GoodsInfo) flayShare.getTag());
                }
                break;
            case R.id.tvShouCang:
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    // The tag is null until setData runs, so collect taps are ignored before the
                    // details arrive or when gId is empty.
                    if (tvShouCang.getTag() != null && !TextUtils.isEmpty(gId)) {
                        if ((boolean) tvShouCang.getTag()) {
                            collectcancel(gId);
                        } else {
                            warecollect(gId);
                        }
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.tvSubmitStore://提交订单
                // Submitting closes the cart overlay if it is open, then sends the ids of the
                // checked rows to order editing for this shop.
                if (cartAdapter.mList.size() > 0) {
                    if (rlayCar.getVisibility() == View.VISIBLE)
                        showAnimLay();
                    OrderEditActivity.startActivity(this, getIds(), null, null, false, shop_url, null);
                } else {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "请选择需要购买的商品");
                }
                break;
            case R.id.ivKeFu:
                // Product name, price, picture and id are sent to customer service only once
                // goodsInfo has loaded; before that they go as empty strings.
                if(BaseApplication.getInstance().userInfo!=null){
                    String name = "";
                    String price = "";
                    String pic = "";
                    String wareUrl = "";
                    if(goodsInfo!=null){
                        name = tvGoodsName.getText().toString();
                        price = tvPrice2.getText().toString();
                        pic = goodsInfo.getImageRootPath()+goodsInfo.getWarebean().getPic();
                        wareUrl = goodsInfo.getWarebean().getId();
                    }
                    sendKeFu(this, "客服", name, pic, price, wareUrl);
                }else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.llayCar:
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    ShopCartActivity.startActivity(this);
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.rlayPS:
                MyAddressActivity.startActivity(this, true);
                break;
            case R.id.rlayHD:
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    // Passes the coupon ids already picked so the coupon screen can show them. Its
                    // result comes back with result code 22.
                    GoodsInfoChoiceQuanActivity.startActivity(this, gId, "",ids);
                }else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.tvMoreComment:
                // The tag is the ware id set by setData, so the full comment list opens only after
                // the details load.
                if (tvMoreComment.getTag() != null)
                    MoreCommentActivity.startActivity(this, gId, shop_url);
                break;
            case R.id.rlayServiceDes:
                // The tag holds the service content HTML stored by setData, which is shown on a
                // web page titled with the service label.
                if (rlayServiceDes.getTag() != null) {
                    WebLoadStrPublicActivity.startActivity(this, (String) rlayServiceDes.getTag(), "服务说明");
                }
                break;
            case R.id.rlayChoice://选择规格
                // Mode 2 only records the chosen size through backData and does not add or buy.
                choiceFlag = 2;
                showProgressToast(this);
                getwaresize(gId);
                break;
            case R.id.tvAddCar://加入购物车
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    // For newborn-zone goods this button is the low-price purchase. When
                    // is_panic_buying is 0 it shows a share prompt instead, and the prompt's
                    // button opens the share board.
                    if(is_newborn_zone==1){
                        if(is_panic_buying == 0){
                            String str = "";
                            // The prompt wording depends on whether few_people equals
                            // sharing_times.
                            if(few_people == sharing_times){
                                str = "分享"+sharing_times+"人注册app精美好礼包邮到家!";
                            } else{
                                str = "还差"+few_people+"人注册app精美好礼包邮到家!";
                            }
                            new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                                @Override
                                public void popupCallBack(String str) {
                                    dialogShowShare(goodsInfo);
                                }
                            }, "提示", str, null ,"立即分享").showPopupWindow();
                        }else{
                            // A flash-sale item whose sold percentage is 100 counts as sold out,
                            // and the tap stops with a toast.
                            if( iskill == 1 && goodsInfo.getWarebean().getSold() == 100){
                                ToastUtil.getToastUtil().showToast(getApplicationContext(), "已抢光");
                                return;
                            }
                            // With no stored size, sizes are requested in buy-now mode (1). With a
                            // stored size, order editing opens directly with the newborn flag set.
                            if (TextUtils.isEmpty(wareid)) {
                                choiceFlag = 1;
                                showProgressToast(this);
                                getwaresize(gId);

                            } else {
                                OrderEditActivity.startActivity(this, wareid, types_size_value_ids, num, true, "", address,false,false,false,true,ids,"","");
                            }
                        }
                    }else{
                        if (iskill == 1 && goodsInfo.getWarebean().getSold() == 100) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "已抢光");
                            return;
                        } else {
                            // Without a stored size the dialog opens in add-to-cart mode (0);
                            // otherwise the stored size is added straight away.
                            if (TextUtils.isEmpty(wareid)) {
                                choiceFlag = 0;
                                showProgressToast(this);
                                getwaresize(gId);
                            } else {
                                cartadd(wareid, types_size_value_ids, sizename, num);
                            }
                        }
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.rlayCar:
                showAnimLay();
                break;
            case R.id.tvClean:
                cartdelete(getIds());
                break;
            case R.id.tvBuy://立即购买 choiceFlag
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    if(is_newborn_zone==1){
                        if (iskill == 1 && goodsInfo.getWarebean().getSold() == 100) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "已抢光");
                            return;
                        }
                        if (TextUtils.isEmpty(wareid)) {
                            choiceFlag = 1;
                            showProgressToast(this);
                            getwaresize(gId);
                        } else {
                            OrderEditActivity.startActivity(this, wareid, types_size_value_ids, num, true, "", address,false,false,false,false,ids,"","");
                        }
                    }else{
                        if (iskill == 1 && goodsInfo.getWarebean().getSold() == 100) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "已抢光");
                            return;
                        }
                        Goods goods = goodsInfo.getWarebean();
                        // 是否需要分享抢购链接
                        String keqiangtext = goods.getKeqiangtext();
                        // A non-empty keqiangtext blocks buying here and opens the second share
                        // board, using the share fields that setData fills for self-pickup goods.
                        if(!TextUtils.isEmpty(keqiangtext)){
                            dialogShowShare2(keqiangtext,shareTitle,shareInfo,sharePic,shareUrl);
                        }else{
                            if (TextUtils.isEmpty(wareid)) {
                                choiceFlag = 1;
                                showProgressToast(this);
                                getwaresize(gId);
                            } else {
                                // The stored size goes either to the pickup list, for self-pickup,
                                // or to order editing with the address and purchase flags.
                                if (radioZT.isChecked()){
                                    ZTListActivity.startActivity(this,wareid,types_size_value_ids,num,isQiang);
                                }else {
                                    OrderEditActivity.startActivity(this, wareid, types_size_value_ids, num, true, "", address,isQiang,radioZT.isChecked(),is_self_mention==1,false,ids,"","");
                                }
                            }
                        }
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.tvBuyNumStore:
            case R.id.tvPriceStore:
                // The price and count labels open or close the cart overlay only when the cart has
                // rows.
                if (cartAdapter.mList != null && cartAdapter.mList.size() != 0)
                    showAnimLay();
                break;
        }
    }

    /**
     * -1 until a button requests sizes; after that it holds 0 for add to cart, 1 for buy now or 2
     * for choose only.
     */
    int choiceFlag = -1;
    /**
     * Root path from the details reply. It prefixes comment pictures and the banner video path.
     */
    String imageRootPath = null;
    GoodsInfo goodsInfo = null;

    /**
     * In store mode, back first closes an open cart overlay and leaves the page only when the
     * overlay is already hidden.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(shop_url) || "shop0".equals(shop_url)) {
            super.onBackPressed();
            return;
        } else {
            if (rlayCar.getVisibility() == View.GONE) {
                super.onBackPressed();
            } else {
                showAnimLay();
            }
        }
    }

    /**
     * Self-pickup goods share the shop fields filled by setData. Other goods share the product url
     * with the user's share code appended; newborn-zone goods also get their own title and
     * content. Without a logged-in user the login screen opens and no board is shown.
     */
    private void dialogShowShare(final GoodsInfo goodsInfo) {
        String goodsName = goodsInfo.getWarebean().getName();
        final UmengCustomShareBoard dialog = new UmengCustomShareBoard(this);
        String content = "请点击查看";
        if(goodsInfo.getWarebean() != null){
            String subheading = goodsInfo.getWarebean().getSubheading();
            if(!TextUtils.isEmpty(subheading)){
                content = subheading;
            }
        }
        String pic = goodsInfo.getImageRootPath()+goodsInfo.getWarebean().getPic();
        String myUrl = "";
        if (is_self_mention == 1) {
            myUrl = shareUrl;
            pic = sharePic;
            content = shareInfo;
            goodsName = shareTitle;
        } else {
            if (BaseApplication.getInstance().userInfo != null) {
                myUrl = url + "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
                if(is_newborn_zone==1){
                    content = goodsInfo.getWarebean().getName();
                    goodsName = "1元领好礼，新人专区等你！";
                }
            } else {
                LoginActivity.startActivity(this);
                return;
            }
        }
        dialog.setShareContent(content, goodsName, myUrl, pic, null);
        //设置窗口无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置窗口外可点击取消
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口可以点击取消
        dialog.setCancelable(true);
        // The width is applied after show(), once the dialog window exists, so the board spans
        // getWindowWidth().
        dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowWidth();
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Same window set-up as dialogShowShare with a different style. Here the caller supplies every
     * share field, and keqiangtext is passed into the board.
     */
    private void dialogShowShare2(String keqiangtext,String title,String content,String image,String shareUrl) {

        CustomShareBoard dialog = new CustomShareBoard(this,keqiangtext);

        dialog.setShareContent(content, title, shareUrl, image, null);
        //设置窗口无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置窗口外可点击取消
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口可以点击取消
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogStyle);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowWidth();
        dialog.getWindow().setAttributes(params);
    }

    private void dialogShow(final int type, WareSize waresize) {
        ChoiceWareSizeDialog dialog = null;
        // The dialog receives gId, shop_url and the fetched sizes. iskill == 1 marks the goods as
        // a flash sale, and the dialog calls backData on this activity with its choice.
        dialog = new ChoiceWareSizeDialog(this, R.style.myDialog, this, gId, type,shop_url,waresize,iskill==1);
        //设置窗口无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置窗口外可点击取消
        dialog.setCanceledOnTouchOutside(true);
        //设置窗口可以点击取消
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowWidth();
        dialog.getWindow().setAttributes(params);
    }
    /**
     * Set in setData from the ware bean; 1 switches sharing to the shop fields and the footer to
     * self-pickup mode.
     */
    int is_self_mention;
    /**
     * Assigned in onPageFinished, so a button pressed before the description has loaded reads 0.
     */
    int is_newborn_zone;
    int is_panic_buying;
    /**
     * Share fields start as a single space and are replaced only when the goods are self-pickup.
     */
    String shareTitle =" ";
    String shareInfo =" ";
    String sharePic =" ";
    String shareUrl =" ";
    /**
     * Product link from the details. dialogShowShare appends the user's share code to it.
     */
    String url = "";
    boolean isNeedScrollTo = false;
    int changeIndex = 0;
    /**
     * Chosen size, empty until backData stores one. An empty wareid is what makes the buy buttons
     * request sizes first.
     */
    String wareid = "";
    String types_size_value_ids = "";
    String sizename = "";
    String num = "";

    /**
     * A null reply closes the page. The method stores the tags that click handlers treat as loaded
     * markers, fills the service, coupon, stock, sales and description views, then the flash-sale
     * block. A missing ware bean returns before comments, recommendations and the collected state
     * are set.
     */
    public void setData(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            finish();
            return;
        }
        this.goodsInfo = goodsInfo;
        String rootPath = goodsInfo.getImageRootPath();
        imageRootPath = rootPath;

        flayShare.setTag(goodsInfo);

        String serviceTitle = goodsInfo.getServicetitle();
        String serviceContent = goodsInfo.getServicecontent();
        rlayServiceDes.setTag(serviceContent);
        tvServiceDes.setText(serviceTitle);

        // Comma-separated coupon text. It is kept as the rlayHD tag so setQuanItem can tell "no
        // coupons at all" from "none picked".
        String couponList = goodsInfo.getCouponlist();
        rlayHD.setTag(couponList);
        setQuanItem(couponList);
        Goods goods = goodsInfo.getWarebean();
        if (goods != null) {
            iskill = goods.getIs_seckill();
            url = goods.getUrl();
            // is_self_mention is assigned here so the share fields are ready on the first load.
            is_self_mention = goods.getIs_self_mention();
            if (is_self_mention == 1) {
                shareUrl = goods.getYiqingshopindexurl();
                sharePic = goods.getYiqingshopindexpic();
                shareInfo = goods.getYiqingshopindexcontent();
                shareTitle = goods.getYiqingshopindextitle();
            }
            tvKuCun.setText("库存：" + goods.getSum_stock());
            tvXiaoLiang.setText("已售：" + goods.getSalenum());
            if (TextUtils.isEmpty(goods.getDescript())) {
                web.setVisibility(View.GONE);
                rvNoneInfo.setVisibility(View.VISIBLE);
            } else {
                rvNoneInfo.setVisibility(View.GONE);
                web.setVisibility(View.VISIBLE);
            }
            String session = goods.getDescript();
            // Image URLs taken from the HTML are given to the bridge, so a tapped image opens the
            // preview at its index. The bridge name must match the one used in the injected
            // script.
            final ArrayList<String> imgs = StringUtil.returnImageUrlsFromHtml(session);
            web.addJavascriptInterface(new MJavascriptInterface(GoodsInfoActivity.this, imgs), "imagelistener");
            String body = StringUtil.dealStrHtml(session, false);
            // Loading with a null base URL renders the cleaned HTML; onPageFinished fires after
            // this load.
            web.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            // Non-flash goods show the normal price block. Flash goods show the point price and a
            // struck-through minimum price.
            if (iskill == 0) {
                llayMiaoSha.setVisibility(View.GONE);
                rllayNormal.setVisibility(View.VISIBLE);
            } else {
                tvMiaoShaPrice.setVisibility(View.VISIBLE);
                llayMiaoSha.setVisibility(View.VISIBLE);
                rllayNormal.setVisibility(View.GONE);

                tvPrice.setText(String.valueOf(goods.getMin_pointprice()));
                tvMiaoShaPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvMiaoShaPrice.setText(getString(R.string.str_yuan_symbol) + goods.getMin_price());
                int marketingstatus = goods.getMarketingstatus();
                countdownView.setTag(marketingstatus);
                // Sold is a percentage. Status 0 (not started) forces the bar to 0. Status 3 keeps
                // it and starts the countdown when the remaining time is positive. Any other
                // status leaves the label empty, so sold 45 shows "已抢45%".
                int progressInt = goods.getSold();
                String status = "";
                String progressStr = "";
                switch (marketingstatus) {
                    case 0:
                        status = "距开始还有";
                        progressInt = 0;
                        break;
                    case 3:
                        status = "距结束仅剩";
                        tvMiaoShaStatus.setText("距活动结束");
                        long time = goods.getCountdown();
                        if(time>0l){
                            // Stopping first makes a reload restart the countdown from the new
                            // time instead of leaving the old one running.
                            countdownView.stop();
                            countdownView.start(time);
                        }
                        break;
                }
                progressStr = "已抢" + progressInt + "%";
                progressBar.setProgress(progressInt);
                tvProgress.setText(progressStr);
                tvMiaoShaStatus.setText(status);
            }
        }else{
            hideProgressToast();
            return;
        }

        ArrayList<Comment> comments = goodsInfo.getComment();
        int commentNum = 0;
        if (comments == null || comments.size() == 0) {
            rvNoneComment.setVisibility(View.VISIBLE);
        } else {
            commentNum = comments.size();
            rvNoneComment.setVisibility(View.GONE);
            commentAdapter.refresh(comments);
        }
        // Stores the ware id as the tag that gates the more-comments button.
        tvMoreComment.setTag(goodsInfo.getWarebean().getId());
        String comment = "全部评价（" + commentNum + "）";
        tvTab2.setText(comment);

        // 设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        rv.setAdapter(mAdapter = new BaseRecyclerAdapter<GoodsLike>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final GoodsLike model, int position) {
                ImageView ivPic = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvPoint = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tv = (TextView) holder.findViewById(R.id.tv);
                TextView tvNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                String pic = model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    String url = goodsInfo.getImageRootPath() + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivPic);
                }
                tvName.setText(model.getName());

                tvPoint.getPaint().setAntiAlias(true);
                tvPoint.getPaint().setFlags(tvPoint.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPoint.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());
                // A missing sale count reads as 0. The colour span covers index 2 up to the last
                // character, so "已售12件" (length 5) colours indices 2 to 4, which is "12".
                String saleNum = "已售" + (TextUtils.isEmpty(model.getSalenum()) ? "0" : model.getSalenum()+"")  + "件";
                tvNum.setText(TextViewUtil.setForegroundColorSpan(saleNum, 2, saleNum.length() - 1,"#C73128"));
                String price = "";
                String point = model.getMin_point();
                // An empty or "0" point value shows the plain minimum price and hides the
                // struck-through price. Otherwise the point price is shown with the original price
                // struck through.
                if (TextUtils.isEmpty(point) || "0".equals(point)) {
                    tv.setVisibility(View.GONE);
                    tvPoint.setVisibility(View.GONE);
                    price = model.getMin_price();
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tvPoint.setVisibility(View.VISIBLE);
                    price = model.getMin_pointprice();
                }
                tvPrice.setText(price);

            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a recommended item starts another copy of this page in the same shop.
                String goodsId = mAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(GoodsInfoActivity.this, goodsId, shop_url);
            }
        });
        if (null != goodsInfo.getLike())
            mAdapter.refresh(goodsInfo.getLike());
        // Sets the collected icon and the boolean tag that enables the collect button.
        if (!goodsInfo.isCollect()) {
            tvShouCang.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang_none, 0, 0);
            tvShouCang.setTag(false);
        } else {
            tvShouCang.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang, 0, 0);
            tvShouCang.setTag(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从地址列表返回
        if (requestCode == 1 && resultCode == 11) {
            if (data != null) {
                address = (Address) data.getSerializableExtra("address");
                // The address is kept for order editing, and the delivery row shows province, city
                // and county separated by spaces.
                String str = address.getProvince() + " " + address.getCity() + " " +
                        address.getCounty();
                tvPsAddress.setText(str );
            }
        }else
        //从优惠券返回
        if (requestCode == 1 && resultCode == 22) {
            if (data != null) {
                // Picked coupon ids are passed to later order and coupon screens, and vals refills
                // the coupon tags.
                ids = data.getStringExtra("ids");
                String vals = data.getStringExtra("vals");
                setQuanItem(vals);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void setQuanItem(String couponList){
        // Shows at most three tags from a comma-separated string, so "a,b,c,d" shows a, b and c.
        if (!TextUtils.isEmpty(couponList)) {
            rlayHD.setEnabled(true);
            flowLayout.setVisibility(View.VISIBLE);
            tvHDongValue.setVisibility(View.GONE);
            List<String> list = new ArrayList<String>();
            if (couponList.contains(",")) {
                // Arrays.asList gives a fixed-size list, which only subList and the adapter read
                // afterwards.
                list = Arrays.asList(couponList.split(","));
            } else {
                list.add(couponList);
            }
            if (list.size() > 3)
                list = list.subList(0, 3);
            flowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    TextView tv = (TextView) LayoutInflater.from(GoodsInfoActivity.this).inflate(R.layout.item_goodsinfo_quan_tag,
                            flowLayout, false);
                    tv.setText(bean);
                    return tv;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
            tvHDongValue.setVisibility(View.VISIBLE);
            // With no text to show, the row stays enabled only if the details' coupon list, kept
            // as its tag, is non-empty; otherwise it is disabled with the no-activity hint.
            if(rlayHD.getTag()!=null){
                if (TextUtils.isEmpty((String) rlayHD.getTag())) {
                    rlayHD.setEnabled(false);
                    tvHDongValue.setHint("暂无活动");
                } else {
                    rlayHD.setEnabled(true);
                    tvHDongValue.setHint("选择优惠券");
                }
            }else{
                rlayHD.setEnabled(false);
                tvHDongValue.setHint("暂无活动");
            }
        }
    }

    private void setCartNum() {

    }

    /**
     * Does nothing for an empty list. It pauses any playing video, prefixes every link with the
     * root path in place, then rebuilds the pages and the "1/" and total indicator.
     */
    private void setBanner(ArrayList<Banner> bList, String rootPath) {
        if (null != bList && bList.size() != 0) {
            JzvdStd.goOnPlayOnPause();
            for (int i = 0; i < bList.size(); i++) {
                // The links are rewritten in place, so each call needs freshly built Banner
                // objects; onPageFinished creates a new list each time.
                String url = rootPath + bList.get(i).getLinkurl();
                bList.get(i).setLinkurl(url);
            }
            this.bList = bList;
            convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    holderView = new BannerHolderView(false);
                    return holderView;
                }
            }, bList);

            if (null != bList && bList.size() > 0) {
                tvSumNum.setText(String.valueOf(bList.size()));
                tvSelectIndex.setText("1/");
            }
            convenientBanner.setOnItemClickListener(this);
        }
    }

    ArrayList<Banner> bList = null;
    BannerHolderView holderView = null;

    @Override
    public void onItemClick(final int position) {
        // The tapped page is saved so onResume can return the banner to it after the preview
        // closes.
        cPos = position;
        List<PreviewImage> previewImages = new ArrayList<>();
        cVideoUrl = bList.get(position).getVideoUrl();
        for (int i = 0; i < bList.size(); i++) {
            String url = bList.get(i).getLinkurl();
            String videoUrl = bList.get(i).getVideoUrl();
            Rect rect = new Rect();
            convenientBanner.getGlobalVisibleRect(rect);
            // Each entry carries the page's video url and image url, and the banner's visible
            // bounds are used as the start rectangle for every entry.
            PreviewImage previewImage = new PreviewImage(videoUrl, url, rect);
            previewImages.add(previewImage);
        }
        GPreviewBuilder.from(this)
                .setData(previewImages)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    @Override
    protected void onPause() {
        // Pauses banner video playback whenever the page leaves the foreground.
        JzvdStd.goOnPlayOnPause();
        super.onPause();
    }

    String cVideoUrl = "";
    int cPos = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Pages are rebuilt from bList, whose links already carry the root path, and then the last
        // tapped page is selected; cPos is 0 until a tap.
        if (null != convenientBanner && bList != null)
            convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    holderView = new BannerHolderView(false);
                    return holderView;
                }
            }, bList);

        convenientBanner.setcurrentitem(cPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player and drops the WebView history when the page is destroyed.
        Jzvd.releaseAllVideos();
        web.clearHistory();
    }

    //改变购物车数据
    private void setData(ArrayList<CartGoods> list) {
        // A null or empty list leaves the existing rows and totals unchanged.
        if (null != list && list.size() != 0) {
            cartAdapter.refresh(list);
            tvPriceStore.setTag(list);
            calPrice(list);
        }
    }

    private void calPrice(ArrayList<CartGoods> list) {
        // Sums price times quantity over every row with Arithmetic, whether or not the row is
        // checked. Rows 10.0 x 2 and 5.5 x 1 give 25.5 and a count of 3. Any item enables submit,
        // and zero disables it.
        double money = 0;
        int num = 0;
        for (CartGoods model : list) {
            double temp = Arithmetic.mul(model.getPrice(), model.getNum() * 1.0);
            money = Arithmetic.add(temp, money);
            num = num + model.getNum();
        }

        if (num > 0) {
            tvSubmitStore.setEnabled(true);
            tvSubmitStore.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_20dp);
            tvSubmitStore.setTextColor(getResources().getColor(R.color.color_775823));
        } else {
            tvSubmitStore.setEnabled(false);
            tvSubmitStore.setBackgroundResource(R.drawable.shape_btn_999999_20dp);
            tvSubmitStore.setTextColor(getResources().getColor(R.color.white));
        }
        tvBuyNumStore.setText("(" + "共" + num + "件商品)");
        tvPriceStore.setText(getString(R.string.str_yuan_symbol) + String.valueOf(money));

    }

    private String getIds() {
        // Joins the ids of checked rows with commas and drops the trailing comma, so ids 7 and 9
        // give "7,9". No checked rows give an empty string.
        StringBuffer buffer = new StringBuffer();
        for (CartGoods model : cartAdapter.mList) {
            if (model.isCheck()) {
                buffer.append(model.getId() + ",");
            }
        }
        String ids = buffer.toString();
        if (!TextUtils.isEmpty(ids)) {
            if (ids.contains(",")) {
                ids = ids.substring(0, ids.lastIndexOf(","));
            }
        }
        return ids;
    }

    private void showAnimLay() {
        // Hidden overlay: slide the list up, fade in and show. Visible overlay: hide it, slide
        // down and fade out.
        if (rlayCar.getVisibility() == View.GONE) {
            AnimationUtil.moveToViewLocation(rlayCarList);
            AnimationUtil.fadeIn(rlayCar);
            rlayCar.setVisibility(View.VISIBLE);
        } else {
            rlayCar.setVisibility(View.GONE);
            AnimationUtil.moveToViewBottom(rlayCarList);
            AnimationUtil.fadeOut(rlayCar);
        }
    }
    /**
     * Null until the address list returns one; it is passed to order editing.
     */
    Address address = null;
    /**
     * Coupon ids picked on the coupon screen, empty until then.
     */
    String ids= "";
    /**
     * Flash-sale flag from the ware bean, 0 for normal goods and 1 for flash goods.
     */
    int iskill = 0;

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The click script is injected here because the img elements exist only once the page
            // has loaded.
            addImageClickListener(view);
            StringUtil.imgReset(web);

            hideProgressToast();
            // Banner order: a video page first, using pic1 as its image, then pic1 to pic5 with
            // empty ones skipped. Video plus pic1 and pic2 therefore gives three pages.
            ArrayList<Banner> bList = new ArrayList<>();
            if(!TextUtils.isEmpty(goodsInfo.getWarebean().getVideo())){
                Banner banner = new Banner(goodsInfo.getWarebean().getPic1());
                banner.setVideoUrl(imageRootPath+goodsInfo.getWarebean().getVideo());
                bList.add(banner);
            }
            if(!TextUtils.isEmpty(goodsInfo.getWarebean().getPic1()))
                bList.add(new Banner(goodsInfo.getWarebean().getPic1()));
            if(!TextUtils.isEmpty(goodsInfo.getWarebean().getPic2()))
                bList.add(new Banner(goodsInfo.getWarebean().getPic2()));
            if(!TextUtils.isEmpty(goodsInfo.getWarebean().getPic3()))
                bList.add(new Banner(goodsInfo.getWarebean().getPic3()));
            if(!TextUtils.isEmpty(goodsInfo.getWarebean().getPic4()))
                bList.add(new Banner(goodsInfo.getWarebean().getPic4()));
            if(!TextUtils.isEmpty(goodsInfo.getWarebean().getPic5()))
                bList.add(new Banner(goodsInfo.getWarebean().getPic5()));
            setBanner(bList, goodsInfo.getImageRootPath());

            Goods goods = goodsInfo.getWarebean();
            if(goods!=null){
                is_newborn_zone = goods.getIs_newborn_zone();
                String subheading = goods.getSubheading();
                if(!TextUtils.isEmpty(subheading)){
                    tvTitle2.setText(subheading);
                    tvTitle2.setVisibility(View.VISIBLE);
                }else{
                    tvTitle2.setVisibility(View.GONE);
                }

                tvGoodsName.setText(goods.getName());
                tvPriceHui.getPaint().setAntiAlias(true);
                tvPriceHui.getPaint().setFlags(tvPriceHui.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                String point = goods.getMin_point();
                String price = "";
                // Newborn-zone goods show the fixed "1" price with the minimum price struck
                // through. Other goods choose between the plain and the point price in the same
                // way as the recommended list.
                if(is_newborn_zone==1){
                    tvHint11.setVisibility(View.VISIBLE);
                    tvPoint.setVisibility(View.GONE);
                    tvHint11.setText("新人价");
                    tvPrice2.setText("1");
                    tvPriceHui.setVisibility(View.VISIBLE);
                    price = String.valueOf(goods.getMin_price());
                    tvPriceHui.setText(getString(R.string.str_yuan_symbol) + price);
                }else{
                    tvHint11.setText("抵扣价");
                    if (TextUtils.isEmpty(point) || "0".equals(point)) {
                        tvPriceHui.setVisibility(View.GONE);
                        tvHint11.setVisibility(View.GONE);
                        tvPoint.setVisibility(View.GONE);
                        price = String.valueOf(goods.getMin_price());
                        tvPrice2.setText(price);
                    } else {
                        tvPriceHui.setVisibility(View.VISIBLE);
                        tvHint11.setVisibility(View.VISIBLE);
                        tvPoint.setVisibility(View.VISIBLE);
                        tvPoint.setText(point);
                        price = String.valueOf(goods.getMin_price());
                        tvPriceHui.setText(getString(R.string.str_yuan_symbol) + price);
                        tvPrice2.setText(goods.getMin_pointprice() + "");
                    }
                }
                // Both buttons are enabled here. Self-pickup goods then disable add-to-cart and
                // grey it out.
                tvBuy.setEnabled(true);
                tvAddCar.setEnabled(true);

                tvAddCar.setBackgroundResource(R.drawable.shape_btn_ffe170_to_feca6e_22dp_left_t_b);
                if(is_self_mention == 0){
                    radioGroup.setVisibility(View.GONE);
                    llayBody3.setVisibility(View.VISIBLE);
                }else{
                    // tvBuy's text is assigned again by the newborn branch and the seckill
                    // branch below, and the last assignment that runs decides it.
                    tvBuy.setText("");
                    tvAddCar.setEnabled(false);
                    tvAddCar.setBackgroundResource(R.drawable.shape_btn_999999_22dp_left_t_b);
                    radioGroup.setVisibility(View.VISIBLE);
                    llayBody3.setVisibility(View.GONE);
                    if(isQiang)
                        tvBuy.setText("立即下单");
                    else
                        tvBuy.setText("立即购买");
                }
                if (is_newborn_zone == 1) {
                    tvAddCar.setText("1元抢购");
                    price = getString(R.string.str_yuan_symbol) + goods.getMin_price();
                    price = price + "原价购买";
                    tvBuy.setText(price);
                }else{
                    tvAddCar.setText("加入购物车");
                    if (is_self_mention == 0)
                        tvBuy.setText("立即购买");
                }
                // Flash-sale status 0 greys out and disables the buy button; status 3 shows the
                // order label in red. This overrides any label set above.
                if(iskill==1){
                    int marketingstatus = goods.getMarketingstatus();
                    switch (marketingstatus) {
                        case 0:
                            tvBuy.setText("即将开始");
                            tvBuy.setBackgroundResource(R.drawable.shape_btn_cccccc_22dp_right_t_b);
                            tvBuy.setEnabled(false);
                            break;
                        case 3:
                            tvBuy.setText("立即下单");
                            tvBuy.setBackgroundResource(R.drawable.shape_btn_fc664e_to_ef3f3c_22dp_right_t_b);
                            break;
                    }
                }
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true after loadUrl keeps every link navigation inside this WebView.
            view.loadUrl(url);

            return true;
        }
    }

    //给网页中的图片添加点击事件
    private void addImageClickListener(WebView webView) {
        // Sets an onclick on every img that passes its src to the imagelistener object registered
        // in setData.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                " objs[i].onclick=function() " +
                " {  "
                + "   window.imagelistener.openImage(this.src);" +
                " }  " +
                "}" +
                "})()");
    }

    /**
     * Bridge object exposed to the description page. It holds the image URLs extracted from the
     * same HTML that was loaded.
     */
    public class MJavascriptInterface {

        private Activity mContext;
        private ArrayList<String> imageUrls;

        public MJavascriptInterface(Activity context, ArrayList<String> arrayList) {
            this.mContext = context;
            this.imageUrls = arrayList;
        }

        @JavascriptInterface
        public void openImage(String img) {
            if (imageUrls != null) {
                List<PreviewImage> previewImages = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < imageUrls.size(); i++) {
                    String url = imageUrls.get(i);
                    if (url.equals(img)) {
                        index = i;
                    }
                    PreviewImage previewImage = null;

                    Rect rect = new Rect();
                    // Every entry starts from the middle third of the window; with a window 1920
                    // high, the rectangle runs from 640 to 1280 across the full width.
                    rect.top = getWindowHeight() / 3;
                    rect.bottom = getWindowHeight() / 3 * 2;
                    rect.left = 0;
                    rect.right = getWindowWidth();
                    previewImage = new PreviewImage(url, rect);
                    previewImages.add(previewImage);
                }
                GPreviewBuilder.from(GoodsInfoActivity.this)
                        .setData(previewImages)
                        .setCurrentIndex(index)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        }
    }


}
