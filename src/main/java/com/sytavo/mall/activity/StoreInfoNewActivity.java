/*
 * Shows a shop's detail page: a picture/video banner, name, tags, distance and address, phone,
 * discount, rating, coupons, feature pictures, user comments and a lucky-draw entry. The page
 * loads through shopdetail(), which posts shop_url and the saved coordinates, and every request
 * made here reports back to result(). That method routes the response by its code, and for the
 * detail code it hands the parsed ShopdetailNew to setData(), which fills every section. The
 * loaded ShopdetailNew and some of its parts are kept as view tags (flayShare, tvStoreAddress,
 * tvStoreTel, tvSC, ivQuanOpen, luckyItem). Click handlers read those tags, so most buttons do
 * nothing until the first successful load.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.qjsh.QuanBuyInfoActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.ShopdetailNew;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceListTextDialog;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback for network results, banner item clicks and the phone-number choice dialog,
 * so each of those arrives back in this activity.
 */
public class StoreInfoNewActivity extends BaseActivity implements IHttpResult, OnItemClickListener, ChoiceListTextDialog.IChoiceListItem {
    /**
     * Opens the page for one shop with startActivityForResult and request code 1, so the caller's
     * onActivityResult runs when this page finishes. shop_url is the only extra, and every request
     * sent from this page uses it.
     */
    public static final void startActivity(Activity context, String shop_url) {
        Intent intent = new Intent(context, StoreInfoNewActivity.class);
        intent.putExtra("shop_url", shop_url);
        context.startActivityForResult(intent, 1);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.flayShare)
    FrameLayout flayShare;
    @BindView(R.id.tvShareFlag)
    TextView tvShareFlag;
    @BindView(R.id.rlayHeadBar)
    RelativeLayout rlayHeadBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tvSelectIndex)
    TextView tvSelectIndex;
    @BindView(R.id.tvSumNum)
    TextView tvSumNum;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvStoreDes)
    TextView tvStoreDes;
    @BindView(R.id.tvDisHint)
    TextView tvDisHint;
    @BindView(R.id.tvDis)
    TextView tvDis;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tvStoreTel)
    TextView tvStoreTel;
    @BindView(R.id.rvNoneComment)
    TextView rvNoneComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvMoreComment)
    TextView tvMoreComment;
    @BindView(R.id.rvNoneTS)
    TextView rvNoneTS;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llayBody3)
    LinearLayout llayBody3;
    @BindView(R.id.llayWeb)
    LinearLayout llayWeb;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.llayFooter)
    LinearLayout llayFooter;
    @BindView(R.id.ivKeFu)
    TextView ivKeFu;
    @BindView(R.id.tvSC)
    TextView tvSC;
    @BindView(R.id.llayComment)
    LinearLayout llayComment;
    @BindView(R.id.llayBuy)
    LinearLayout llayBuy;
    @BindView(R.id.rlay)
    RelativeLayout rlay;
    /**
     * Adapter for the comment list. It is created once in initView and refilled by setData; the
     * praise button edits its mList in place.
     */
    BaseRecyclerAdapter<ShopdetailNew.StoreComment> commentAdapter = null;
    /**
     * Adapter for the horizontal feature-picture strip. setData builds a new one on every load or
     * refresh.
     */
    BaseRecyclerAdapter<ShopdetailNew.FeatureBean> mAdapter;
    @BindView(R.id.llayBody1)
    LinearLayout llayBody1;//商品信息
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvNoneInfo)
    TextView rvNoneInfo;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvHHNum)
    TextView tvHHNum;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.llayBody2)
    LinearLayout llayBody2;//用户评论
    @BindView(R.id.tvTab1)
    TextView tvTab1;//tab 1
    @BindView(R.id.tvTab2)
    TextView tvTab2;//tab 2
    @BindView(R.id.rvNoneQuan)
    TextView rvNoneQuan;
    @BindView(R.id.rvQuan)
    RecyclerView rvQuan;
    @BindView(R.id.ivQuanOpen)
    ImageView ivQuanOpen;
    /**
     * Adapter for the coupon list. Its mList holds either the first two coupons or all of them,
     * depending on whether the list is collapsed.
     */
    BaseRecyclerAdapter<QuanBean.QuanBeanItem> quanAdapter = null;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;//返回按钮
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;//标题栏
    @BindView(R.id.rlayName)
    RelativeLayout rlayName;//名字模块
    @BindView(R.id.llayQuan)
    LinearLayout llayQuan;//卡券模块
    @BindView(R.id.llayLucky)
    LinearLayout llayLucky;//转盘模块

    @BindView(R.id.luckyItem)
    RelativeLayout luckyItem;//转盘模块按钮


    /**
     * Shop key read from the launch intent. It goes into the detail, collect, buy-at-store,
     * takeout and comment-list calls.
     */
    String shop_url = "";
    /**
     * URL prefix sent with the details. Every relative image path on the page is joined onto it,
     * and it stays null until setData runs.
     */
    String imageRootPath = null;
    String shopId = "";
    /**
     * Banner entries whose linkurl already carries the imageRootPath prefix. onResume reuses them
     * and onItemClick reads them.
     */
    ArrayList<Banner> bList = null;
    BannerHolderView holderView = null;
    /**
     * Video URL and index of the last banner item opened in the preview. onResume returns the
     * banner to cPos.
     */
    String cVideoUrl = "";
    int cPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_new);
        ButterKnife.bind(this);
        // The preview loader must be registered before any GPreviewBuilder preview starts, and the
        // comment, feature and banner clicks all start one.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        initView();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        // A new intent without a non-empty "0" extra closes the page; with that extra the current
        // page stays open.
        if (newIntent != null && !TextUtils.isEmpty(newIntent.getStringExtra("0"))) {
            Integer.parseInt(newIntent.getStringExtra("0"));
        } else {
            finish();
        }
        super.onNewIntent(newIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK gets the result first, so share flows started from the share dialogs can
        // finish. After that the normal handling runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up the views, adapters and listeners once, then starts the first detail request.
     * showProgressToast is hidden again in result() whether or not the request succeeds.
     */
    private void initView() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);
        tvTitle.setText("门店详情");
        shop_url = getIntent().getStringExtra("shop_url");
        // Keeps the WebView and the comment list from taking focus, which would make the
        // NestedScrollView jump to them when their content loads.
        web.setFocusable(false);
        web.setFocusableInTouchMode(false);
        rvComment.setFocusable(false);
        rvComment.setFocusableInTouchMode(false);
        // Only pull-to-refresh is enabled, and each refresh sends shopdetail() again.
        refreshLayout.setEnableLoadMore(false);

        // The WebView runs JavaScript and fits the page to the screen width. MyWebViewClient keeps
        // any link it opens inside this view.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web.setWebViewClient(new MyWebViewClient());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                shopdetail();
            }
        });

        // Fades the transparent head bar to white as the user scrolls through the banner height.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = convenientBanner.getHeight();
                int titleBarHeight = rlayHeadBar.getHeight();
                // desBaseh is the scroll distance over which the fade runs: the banner height
                // minus the bar height. For example, a 600 px banner and a 150 px bar give 450 px.
                int desBaseh = height - titleBarHeight;
                if (scrollY <= desBaseh) {//透明度计算
                    // The colour is only recomputed when scrollY is a multiple of 5. So the alpha
                    // moves in steps, and a position between steps keeps the previous value.
                    if (scrollY % 5 == 0) {
                        //透明比例计算公式
                        double mul = Arithmetic.mul(scrollY, Arithmetic.div(255.0, desBaseh));
                        // alpha = scrollY × 255 / desBaseh, cut to an int. With desBaseh 450 and
                        // scrollY 225 that is 127.5, so 127 (about half opaque); at scrollY 0 it
                        // is 0, fully transparent.
                        rlayHeadBar.setBackgroundColor(Color.argb((int) mul, 255, 255, 255));

                    }
                } else if (scrollY > desBaseh && scrollY < scrollY + 20) {
                    // Once the scroll passes the fade distance, the bar is held fully opaque
                    // white.
                    rlayHeadBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setHasFixedSize(true);
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.line_color))
                .sizeResId(R.dimen.half_dpi).build();
        rvComment.addItemDecoration(divider);
        // Comment row binder: it shows the avatar, name (a fixed anonymous label when the name is
        // empty), time, text, star level, praise state and a grid of attached pictures.
        rvComment.setAdapter(commentAdapter = new BaseRecyclerAdapter<ShopdetailNew.StoreComment>(R.layout.item_store_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopdetailNew.StoreComment model, int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                MyGridView rvPic = (MyGridView) holder.findViewById(R.id.rvPic);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvDZ = (TextView) holder.findViewById(R.id.tvDZ);

                // The praise count comes straight from the model; praising here does not change
                // the number shown.
                tvDZ.setText(model.getPraise()+"");
                // is_praise 1 shows the filled icon and disables the button, so a comment can only
                // be praised again after a refresh reports it as not praised.
                if (model.getIs_praise() == 1) {
                    tvDZ.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
                    tvDZ.setEnabled(false);
                } else {
                    tvDZ.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
                    tvDZ.setEnabled(true);
                }
                // Clicking praise while logged in flips the stored is_praise, redraws the list at
                // once, and then sends shopCommentPraise. The screen does not wait for the
                // server's answer. A logged-out user is sent to login instead.
                tvDZ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BaseApplication.getInstance().userInfo != null) {
                            if (model.getIs_praise() == 0) {
                                commentAdapter.mList.get(position).setIs_praise(1);
                            } else {
                                commentAdapter.mList.get(position).setIs_praise(0);
                            }
                            commentAdapter.notifyDataSetChanged();
                            String id = model.getId();
                            shopCommentPraise(id);
                        } else {
                            LoginActivity.startActivity(StoreInfoNewActivity.this);
                        }

                    }
                });

                String logo = model.getHeadimgurl();
                String name = model.getNickname();
                String word = model.getComment();
                String time = model.getTime();
                tvName.setText(TextUtils.isEmpty(name) ? "匿名" : name);
                tvTime.setText("" + time);
                tvInfo.setText("" + word);
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), logo, R.mipmap.bg_334, ivHead);
                ratingBar.setRating(model.getLevel());
                // The pic field is a comma-separated list of relative paths. For example,
                // "a.jpg,b.jpg" gives two entries, a single path gives one, and an empty field
                // gives an empty grid.
                ArrayList<String> pList = new ArrayList<>();
                String picList = model.getPic();
                if (!TextUtils.isEmpty(picList)) {
                    if (picList.contains(",")) {
                        String[] split = picList.split(",");
                        for (String s : split) {
                            pList.add(s);
                        }
                    } else {
                        pList.add(picList);
                    }
                }
                // A new picture adapter is built on every bind, so the grid always shows the
                // current comment's pictures and never ones left from a recycled row.
                BaseRecyclerAdapter finalPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView imageView = (ImageView) holder.findViewById(R.id.ivPic);
                        if (!TextUtils.isEmpty(model)) {
                            // Each picture URL is imageRootPath plus the relative path. The prefix
                            // is set in setData before the comment list is filled.
                            String url = imageRootPath + model;
                            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, imageView);
                        }
                    }
                };
                rvPic.setAdapter(finalPicAdapter);
                finalPicAdapter.refresh(pList);
                // Tapping a comment picture opens a full-screen preview of all of that comment's
                // pictures, starting at the tapped one.
                finalPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int picPos, long id) {
                        //大图预览
                        List gList = new ArrayList<>();
                        for (int i = 0; i < finalPicAdapter.mList.size(); i++) {
                            String pUrl = imageRootPath + finalPicAdapter.mList.get(i);
                            Rect rect = new Rect();
                            // Every preview entry uses the bounds of the tapped cell, so each
                            // picture opens from and closes back to that same spot.
                            view.getGlobalVisibleRect(rect);
                            PreviewImage type = new PreviewImage(pUrl, rect);
                            gList.add(type);
                        }
                        GPreviewBuilder.from(StoreInfoNewActivity.this)
                                .setData(gList)
                                .setCurrentIndex(picPos)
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the "n/" counter in step with the banner page. tvSumNum holds the total,
                // so page index 0 of 4 reads "1/" next to "4".
                tvSelectIndex.setText("" + (position + 1) + "/");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The coupon list is laid out inside the scroll view, so its own nested scrolling and
        // focus are turned off. Its rows are spaced by a transparent 6 dp divider.
        rvQuan.setHasFixedSize(true);
        rvQuan.setNestedScrollingEnabled(false);
        rvQuan.setFocusable(false);
        rvQuan.setLayoutManager(new LinearLayoutManager(StoreInfoNewActivity.this));
        HorizontalDividerItemDecoration divider1 = new HorizontalDividerItemDecoration.Builder(StoreInfoNewActivity.this)
                .color(getResources().getColor(android.R.color.transparent))//颜色
                .sizeResId(R.dimen.dp_6)//大小
                .build();
        rvQuan.addItemDecoration(divider1);
        // Coupon row binder: it shows the title, market price, a type badge, a price that depends
        // on the coupon type, an optional tip, and either a buy button or a sold-out label.
        rvQuan.setAdapter(quanAdapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_storeinfo_quan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanBean.QuanBeanItem model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                TextView btShare = (TextView) holder.findViewById(R.id.btShare);
                TextView btMoney = (TextView) holder.findViewById(R.id.btMoney);
                TextView tvYJ = (TextView) holder.findViewById(R.id.tvYJ);
                TextView btNone = (TextView) holder.findViewById(R.id.btNone);
                ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                TextView tvPrice2 = (TextView) holder.findViewById(R.id.tvPrice2);
                TextView tvPriceHint = (TextView) holder.findViewById(R.id.tvPriceHint);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                tvName.setText("" + model.getTitle());
                String market_price = model.getMarket_price();
                // An empty market price shows as "0" after the market-price label.
                String marketPrice = TextUtils.isEmpty(market_price) ? "0" : market_price;
                String showMarketPrice = "门市价 " + marketPrice;
                String type = model.getCard_type();
                String typeStr = type;
                String typeColor = "#ffffff";
                // Card types "1", "3" and "7" get a one-character badge, each with its own
                // background colour. Any other type shows its raw value on white.
                switch (type) {
                    case "1":
                        //代金券类型
                        typeStr = "代";
                        typeColor = "#ED782F";
                        break;
                    case "3":
                        //折扣券类型
                        typeStr = "折";
                        typeColor = "#81C4C6";
                        break;
                    case "7":
                        //满减券类型
                        typeStr = "减";
                        typeColor = "#BC9CF8";
                        break;
                    default:
                        break;
                }
                // How the price is shown depends on coupon_type. Type 0 shows "0" with the price
                // hint and no point icon. Type 1 shows the number of points with the point icon.
                // Type 2 and any other value show the price field.
                int is_chuangke = model.getCoupon_type();
                String handledPrice = "0";
                String oMarketPrice = model.getPrice();
                String pointPrice = model.getGolden_beans_num();//金豆数
                switch (is_chuangke) {
                    case 0://系统券 0元
                        oMarketPrice = "0";
                        ivPoint.setVisibility(View.GONE);
                        tvPriceHint.setVisibility(View.VISIBLE);
                        handledPrice = oMarketPrice;
                        break;
                    case 1://创客券根据金豆数量
                        ivPoint.setVisibility(View.VISIBLE);
                        tvPriceHint.setVisibility(View.GONE);
                        handledPrice = pointPrice;
                        break;
                    case 2://营销商金额
                        oMarketPrice = model.getPrice();
                        ivPoint.setVisibility(View.GONE);
                        tvPriceHint.setVisibility(View.VISIBLE);
                        handledPrice = oMarketPrice;
                        break;
                    default:
                        handledPrice = oMarketPrice;
                        break;
                }
                tvPrice.setText(handledPrice);
                tvPrice2.setText(showMarketPrice);
                tvType.setText(typeStr);
                tvType.setBackgroundColor(Color.parseColor(typeColor));
                // The row position is stored as a tag, but the click handlers read the coupon from
                // the bound model.
                btMoney.setTag(position);
                // Buying needs a logged-in user. The coupon id and shop_url are handed to the
                // coupon purchase screen; a logged-out user goes to login instead.
                btMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int pos = (int) v.getTag();
                            if (BaseApplication.getInstance().userInfo == null) {
                                LoginActivity.startActivity(StoreInfoNewActivity.this);
                            } else {
                                String id = model.getId();
                                QuanBuyInfoActivity.startActivity(StoreInfoNewActivity.this, id, shop_url);
                            }
                        }
                    }
                });

                btShare.setTag(position);
                btShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            if (BaseApplication.getInstance().userInfo != null) {
                                MUser userInfo = BaseApplication.getInstance().userInfo;
                                String shareurl = "";
                                // Coupon type 0 shares a fixed download page. Every other type
                                // shares the coupon's own URL with the user's share code appended
                                // as a sharecode parameter.
                                if (is_chuangke == 0) {
                                    shareurl = "http://download.example/downloadpage.html";
                                } else {
                                    shareurl = model.getUrl() + "&sharecode=" + userInfo.getUser().getSharecode();//分享链接 (链接+推荐码)

                                }
                                String share_text = model.getShare_text();
                                String share_text0 = model.getShare_text0();
                                String share_title = model.getShare_title();
                                String share_describe = model.getShare_describe();
                                // The share image is the coupon's relative pic path joined onto
                                // imageRootPath.
                                String share_images = imageRootPath + model.getPic();
                                dialogShowShare2(share_text0, share_text, share_title, share_describe, share_images, shareurl);
                            } else {
                                LoginActivity.startActivity(StoreInfoNewActivity.this);
                            }
                        }
                    }
                });

                String tip = model.getTip();
                if (TextUtils.isEmpty(tip)) {
                    tvYJ.setVisibility(View.GONE);
                } else {
                    tvYJ.setVisibility(View.VISIBLE);
                    tvYJ.setText(tip);
                }
                // A remaining count of 0 swaps the buy button for the sold-out label. Any other
                // value, negative ones included, shows the buy button.
                int shengyu = model.getShengyu();
                if (shengyu == 0) {
                    btNone.setVisibility(View.VISIBLE);
                    btMoney.setVisibility(View.GONE);
                } else {
                    btNone.setVisibility(View.GONE);
                    btMoney.setVisibility(View.VISIBLE);
                }
            }
        });

        // The share flag depends on the logged-in user only, so it is set before the first
        // request.
        setIsModel();
        showProgressToast(this);
        shopdetail();//初始化
    }

    /**
     * Shows the share flag only for a logged-in user whose is_commission_model is 0. Other models
     * hide it. With no user the flag keeps its layout visibility.
     */
    void setIsModel() {
        if (BaseApplication.getInstance().userInfo != null) {
            if (BaseApplication.getInstance().userInfo.getUser().getIs_commission_model() == 0) {
                tvShareFlag.setVisibility(View.VISIBLE);
            } else {
                tvShareFlag.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens the share dialog at full window width. The window attributes are changed after show(),
     * when the dialog window has been set up.
     */
    private void dialogShowShare2(String share_text0, String share_text, String share_title, String share_describe,
                                  String share_images, String shareurl) {
        CustomShareBoardStoreInfo dialog = new CustomShareBoardStoreInfo(this, share_text0, share_text, new CustomShareBoardStoreInfo.IPopCallBack() {
            @Override
            public void popupCallBack(int selectVoucher) {
                // When the dialog reports choice 1 for a user whose is_commission_model is 0, the
                // user is switched to the commission model through mupdateuser.
                if (selectVoucher == 1 && BaseApplication.getInstance().userInfo != null) {
                    //判断是否是营销商
                    if (BaseApplication.getInstance().userInfo.getUser().getIs_commission_model() == 0) {
                        mupdateuser();
                    }
                }
            }
        });
        dialog.setShareContent(share_describe, share_title, shareurl, share_images, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogStyle);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowWidth();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 不限制宽高测量控件，返回测量高度
     *
     * @param view
     * @return
     */
    public int getMeasureHeight(View view) {
        // Measures the view with both dimensions UNSPECIFIED, so it reports the height its content
        // wants, with no limit from the parent.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Sends is_commission_model = "1" for the current user. The reply comes back through result().
     */
    private void mupdateuser() {
        IUser pUser = new UserImpl();
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("is_commission_model", "1");
        pUser.mupdateuser(this, params, this);
    }

    /**
     * 商家详情
     */
    public void shopdetail() {
        // The saved location is "first,second" split on the comma. The first part is sent as
        // latitude and the second as longitude; with no saved value both are sent empty.
        String mlatLng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        String x = "";
        String y = "";
        if (!TextUtils.isEmpty(mlatLng)) {
            String[] split = mlatLng.split(",");
            x = split[0];
            y = split[1];
        }
        IStore iStore = new StoreImpl();
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("shop_url", shop_url);
        params.put("latitude", x);
        params.put("longitude", y);
        iStore.shopdetail(this, params, this);
    }

    /**
     * 商家收藏
     */
    public void shopCollect() {
        // Sends the shop collect request. The handler for code 10 in result() flips the saved
        // collect state when the reply succeeds.
        IStore iStore = new StoreImpl();
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("shop_url", shop_url);
        iStore.shopCollect(this, params, this);
    }

    /**
     * 评论点赞
     */
    public void shopCommentPraise(String id) {
        // Sends the praise for one comment by its id. The list was already updated locally before
        // this call.
        IStore iStore = new StoreImpl();
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("comment_id", id);
        iStore.shopCommentPraise(this, params, this);
    }

    /**
     * 卡券下单
     */
    public void couponorderbuy(String id) {
        // Places a coupon order by coupon id. The reply is routed through result() like every
        // other request here.
        IQuan iQuan = new QuanImpl();
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("id", id);
        iQuan.couponorderbuy(this, params, this);
    }

    /**
     * 领取卡券
     */
    public void couponreceive(String id, String order_type) {
        // Claims a coupon by id with the given order_type. The reply is routed through result().
        IQuan iQuan = new QuanImpl();
        LinkedHashMap params = new LinkedHashMap<String, String>();
        params.put("id", id);
        params.put("order_type", order_type);
        iQuan.couponreceive(this, params, this);
    }

    /**
     * Single click handler for every bound button, routed by view id.
     */
    @OnClick({R.id.rlay, R.id.tvTakeOut, R.id.tvStoreTel, R.id.llayBuy, R.id.luckyItem, R.id.ivKeFu, R.id.tvSC, R.id.tvStoreAddress, R.id.flayShare, R.id.flayLeft, R.id.tvMoreComment, R.id.ivQuanOpen})
    public void onViewClicked(View view) {
        ShopdetailNew tag = null;
        switch (view.getId()) {
            case R.id.flayLeft:
                finish();
                break;
            case R.id.rlay:
            // The commission banner (rlay) and the share button open the same shop share dialog.
            // It needs a logged-in user and details already loaded into flayShare's tag.
            case R.id.flayShare:
                if (BaseApplication.getInstance().userInfo != null) {
                    if (flayShare.getTag() != null) {
                        tag = (ShopdetailNew) flayShare.getTag();
                        if (tag != null && tag.getBean() != null) {
                            String logo = tag.getImageRootPath() + tag.getBean().getShop_share_pic();
                            String title = tag.getBean().getShop_share_title();
                            title = TextUtils.isEmpty(title) ? "分享标题" : title;
                            String description = tag.getBean().getShop_share_content();
                            description = TextUtils.isEmpty(description) ? "分享内容" : description;
                            // The shop share link is the shop URL with the user's share code
                            // appended. An empty share title or description falls back to a fixed
                            // placeholder text.
                            String share_url = tag.getBean().getUrl() + "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
                            String share_text = tag.getBean().getShare_text();
                            dialogShowShare2(tag.getBean().getShare_text0(), share_text, title, description, logo, share_url);
                        }
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.ivKeFu:
                if (BaseApplication.getInstance().userInfo != null) {
                    MUser userInfo = BaseApplication.getInstance().userInfo;
                    String logo = "";
                    String name = "";
                    String commission_rate = "";
                    String shop_url = "";
                    // Customer service opens only after the details have loaded. Name, commission
                    // rate, logo and shop url stay empty if the loaded data has no bean.
                    if (flayShare.getTag() != null) {
                        tag = (ShopdetailNew) flayShare.getTag();
                        if (tag != null && tag.getBean() != null) {
                            name = tvGoodsName.getText().toString();
                            commission_rate = tag.getBean().getMoney_rate();
                            logo = tag.getImageRootPath() + tag.getBean().getLogo();
                            shop_url = tag.getBean().getShop_url();
                        }
                        sendKeFu(StoreInfoNewActivity.this, "客服", name, logo, commission_rate, shop_url);
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.llayBuy://到店买单
                // Buy-at-store checks for a saved token, not the in-memory user, to decide whether
                // login is needed.
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN);
                if (!TextUtils.isEmpty(token)) {
                    StoreMDActivity.startActivity(this, shop_url);
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.tvStoreAddress:
                //门店地址
                if (tvStoreAddress.getTag() != null) {
                    // Turning the tag into JSON and back makes a separate DetailNew. Joining the
                    // logo path onto imageRootPath then changes only this copy, so the tagged bean
                    // keeps its relative path for the next tap.
                    ShopdetailNew.DetailNew mDetailNew = new Gson().fromJson(new Gson().toJson(tvStoreAddress.getTag()), ShopdetailNew.DetailNew.class);
                    mDetailNew.setLogo(imageRootPath + mDetailNew.getLogo());
                    AdrsLocationInfoActivity.startActivity(StoreInfoNewActivity.this, mDetailNew);
                }
                break;
            case R.id.tvStoreTel:
                //打电话
                if (tvStoreTel.getTag() != null) {
                    String tel = (String) tvStoreTel.getTag();
                    if (!TextUtils.isEmpty(tel)) {
                        // Several numbers are stored as one comma-separated string. "111,222"
                        // opens a choice dialog with two entries, and the picked entry comes back
                        // through backValue. A single number is dialled directly.
                        if (tel.contains(",")) {
                            final String[] split = tel.split(",");
                            ChoiceListTextDialog dialog = new ChoiceListTextDialog(this, R.style.myDialog, this, split);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                            dialog.show();
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            params.width = getWindowWidth();
                            dialog.getWindow().setAttributes(params);
                        } else {
                            // Dialling needs the CALL_PHONE permission. If it is refused, nothing
                            // happens.
                            requestPermission(StoreInfoNewActivity.this, new IPermissionsCallback() {
                                @Override
                                public void permissionsCallBackSuc() {
                                    if (!TextUtils.isEmpty(tel)) {
                                        CommonUtil.callPhone(StoreInfoNewActivity.this, tel);
                                    }
                                }

                                @Override
                                public void permissionsCallBackFaile() {
                                }
                            }, Manifest.permission.CALL_PHONE);
                        }
                    }
                }
                break;
            // The progress indicator shown here is hidden in result() once the collect reply
            // arrives.
            case R.id.tvSC:
                //收藏
                showProgressToast(StoreInfoNewActivity.this);
                shopCollect();
                break;
            case R.id.tvTakeOut://外卖
                OrderingFoodIndexActivity.startActivity(StoreInfoNewActivity.this, shop_url);
                break;
            case R.id.tvMoreComment://更多评论
                StoreCommentActivity.startActivity(this, shop_url);
                break;
            case R.id.luckyItem://转盘模块点击
                if (BaseApplication.getInstance().userInfo != null) {
                    // The lucky-draw URL is set as this view's tag in setData, and only when that
                    // URL is non-empty.
                    if (view.getTag() != null) {
                        String tag1 = (String) view.getTag();
                        WebPublicActivity.startActivity(this, tag1, 1);

                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            // Expands or collapses the coupon list. The full list is read from the tag set in
            // setData. With 5 coupons the list first shows 2; a tap shows all 5, and the next tap
            // shows 2 again.
            case R.id.ivQuanOpen://卡券展开收起
                ArrayList<QuanBean.QuanBeanItem> mQList = null;
                if (view.getTag() != null) {
                    mQList = (ArrayList<QuanBean.QuanBeanItem>) view.getTag();
                }
                // Showing more than two counts as expanded, so it collapses to the first two.
                // Otherwise the full list is shown.
                if (quanAdapter.mList.size() > 2) {
                    quanAdapter.mList = mQList.subList(0, 2);
                    ivQuanOpen.setImageResource(R.mipmap.mdxq_gd);
                } else {
                    quanAdapter.mList = mQList;
                    ivQuanOpen.setImageResource(R.mipmap.mdxq_gdd);
                }
                quanAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called by the phone choice dialog with the number the user picked. That number is dialled
     * after the CALL_PHONE permission is granted.
     */
    @Override
    public void backValue(String text) {
        requestPermission(this, new IPermissionsCallback() {
            @Override
            public void permissionsCallBackSuc() {
                if (!TextUtils.isEmpty(text)) {
                    CommonUtil.callPhone(StoreInfoNewActivity.this, text);
                }
            }

            @Override
            public void permissionsCallBackFaile() {
            }
        }, Manifest.permission.CALL_PHONE);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Fills every section from one detail response and runs again on each refresh. A null response
     * closes the page.
     */
    public void setData(ShopdetailNew tag) {
        if (tag == null) {
            finish();
            return;
        }
        float level;
        // imageRootPath is set first, so the banner, feature, comment and lucky-draw images built
        // below all get the prefix.
        imageRootPath = tag.getImageRootPath();
        // The whole response is kept on flayShare, where the share and customer-service clicks
        // read it.
        flayShare.setTag(tag);
        ShopdetailNew.DetailNew mBean = tag.getBean();
        if (mBean != null) {
            shopId = mBean.getId();
            tvStoreAddress.setTag(mBean);
            // The banner comes from the comma-separated pic field, one Banner per path. An empty
            // field leaves bList as it was before.
            String urls = mBean.getPic();
            if (!TextUtils.isEmpty(urls)) {
                bList = new ArrayList<>();
                if (urls.contains(",")) {
                    String[] split = urls.split(",");
                    for (String s : split) {
                        Banner mBean1 = new Banner(s);
                        bList.add(mBean1);
                    }
                } else {
                    bList.add(new Banner(urls));
                }
            }
            setBanner(bList, tag.getImageRootPath());//设置banner
            tvGoodsName.setText(mBean.getStore_name());
            // Builds the summary "label | zone | currency sign plus mean per person", skipping any
            // empty part. If every part is empty the line is hidden.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(mBean.getLabel_name())) {//标签
                sb.append(mBean.getLabel_name());
                sb.append(" | ");
            }
            if (!TextUtils.isEmpty(mBean.getBusiness_zone())) {
                sb.append(mBean.getBusiness_zone());
                sb.append(" | ");
            }
            if (!TextUtils.isEmpty(mBean.getMean())) {
                sb.append(getString(R.string.str_yuan_symbol));
                sb.append(mBean.getMean());//人均消费
                sb.append("/人");
            }
            tvStoreDes.setText(sb.toString());
            if (TextUtils.isEmpty(sb.toString())) {
                tvStoreDes.setVisibility(View.GONE);
            } else {
                tvStoreDes.setVisibility(View.VISIBLE);
            }
            StringBuffer dbSB = new StringBuffer();
            StringBuffer append;
            double juli = mBean.getJuli();
            // Distances of 1000 or more are converted to kilometres with one decimal place.
            // Smaller ones are appended as a double, so 850 shows as "850.0m".
            if (juli >=1000) {
                append = dbSB.append(Arithmetic.div(juli, 1000.0, 1));//换算成公里 保留一位小数点
                append = dbSB.append("km");
            } else {
                dbSB.append(juli);
                append = dbSB.append("m");
            }
            // The address line reads distance, then " | ", then the company position, for example
            // "850.0m | <address>".
            append.append(" | ").append(mBean.getCompany_position());
            tvStoreAddress.setText(append.toString());//门店距离及地址信息
            String showTel = mBean.getShop_phone();
            // The phone string, possibly several numbers separated by commas, is kept on
            // tvStoreTel for the call click.
            tvStoreTel.setTag(showTel);
            String discount = mBean.getDiscount();
            // A discount shows its value. Without one, a hint is shown instead.
            if (!TextUtils.isEmpty(discount)) {
                tvDis.setVisibility(View.VISIBLE);
                tvDis.setText(discount);//折扣
                tvDisHint.setVisibility(View.GONE);
            } else {
                tvDis.setVisibility(View.GONE);
                tvDisHint.setVisibility(View.VISIBLE);
            }
            level = mBean.getLevel(); //星星数目
            ratingBar.setRating(level);
            // The commission block is hidden when the rate is empty or "0". Otherwise the "xx"
            // placeholder in tvHHNum's current text is replaced with the rate.
            String money_rate = mBean.getCommission_rate(); //返佣
            if (TextUtils.isEmpty(money_rate) || "0".equals(money_rate)) {
                rlay.setVisibility(View.GONE);
            } else {
                rlay.setVisibility(View.VISIBLE);
                String s = tvHHNum.getText().toString();
                s = s.replace("xx", money_rate);
                tvHHNum.setText(s);
            }
        }
        // With no comments, the empty label is shown and the "more" link is hidden. Otherwise the
        // comment adapter is refilled with the comments.
        ArrayList<ShopdetailNew.StoreComment> mCommentList = tag.getComment();
        if (mCommentList == null || mCommentList.size() == 0) {
            tvMoreComment.setVisibility(View.GONE);
            rvNoneComment.setVisibility(View.VISIBLE);

        } else {
            tvMoreComment.setTag(mBean != null ? mBean.getShop_url() : null);
            tvMoreComment.setVisibility(View.VISIBLE);
            rvNoneComment.setVisibility(View.GONE);
            commentAdapter.refresh(mCommentList);
        }

        // The feature strip is laid out as a horizontal list. Its adapter and click handler are
        // built again here on every call.
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager1);
        rv.setAdapter(mAdapter = new BaseRecyclerAdapter<ShopdetailNew.FeatureBean>(R.layout.item_store_ts) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopdetailNew.FeatureBean model, int position) {
                ImageView ivTs = (ImageView) holder.findViewById(R.id.ivTs); //图标
                TextView tvTs = (TextView) holder.findViewById(R.id.tvTs);  //名字
                String pic = model.getPic();
                pic = imageRootPath + pic;
                String name = model.getName();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_334, ivTs);
                tvTs.setText(name);
            }
        });
        // Tapping a feature picture opens a preview of all feature pictures, starting at the
        // tapped one. Every entry uses the tapped cell's bounds.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                //大图预览
                List gList = new ArrayList<>();
                for (int j = 0; j < mAdapter.mList.size(); j++) {
                    String pUrl = imageRootPath + mAdapter.mList.get(j).getPic();
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    PreviewImage type = new PreviewImage(pUrl, rect);
                    gList.add(type);
                }
                GPreviewBuilder.from(StoreInfoNewActivity.this)
                        .setData(gList)
                        .setCurrentIndex(pos)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        ArrayList<ShopdetailNew.FeatureBean> feature = tag.getFeature();
        if (feature == null || feature.size() == 0) {
            rvNoneTS.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            rvNoneTS.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            mAdapter.refresh(feature);
        }
        // The opening-hours line always contains the label and " - ". Missing start or end times
        // leave that side blank.
        StringBuffer sb2 = new StringBuffer();
        sb2.append("营业时间：");
        if (mBean != null && !TextUtils.isEmpty(mBean.getStarttime())) {
            sb2.append(mBean.getStarttime());
        }
        sb2.append(" - ");
        if (mBean != null && !TextUtils.isEmpty(mBean.getEndtime())) {
            sb2.append(mBean.getEndtime());
        }
        String sTimes = sb2.toString();
        tvTime.setText(sTimes);
        // The collect state, 0 or 1, is kept as tvSC's tag. The collect reply flips it later, and
        // the icon follows its value.
        int isCollect = tag.getCollect();
        tvSC.setTag(isCollect);
        if (isCollect == 0) {
            tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang_none, 0, 0);
        } else {
            tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang, 0, 0);
        }
        ArrayList<QuanBean.QuanBeanItem> couponlist = tag.getCouponlist();
        if (couponlist == null || couponlist.size() == 0) {
            llayQuan.setVisibility(View.GONE);
        } else {
            llayQuan.setVisibility(View.VISIBLE);
            ivQuanOpen.setTag(couponlist);
            // With more than two coupons the toggle is shown. If the list is already expanded it
            // stays expanded across a refresh; otherwise only the first two are shown.
            if (couponlist.size() > 2) {
                ivQuanOpen.setVisibility(View.VISIBLE);
                if (quanAdapter.mList.size() > 2) {
                    quanAdapter.refresh(couponlist);
                } else {
                    quanAdapter.refresh(couponlist.subList(0, 2));
                }
            } else {
                ivQuanOpen.setVisibility(View.GONE);
                quanAdapter.refresh(couponlist);
            }
        }
        // The lucky-draw block appears only when its URL is non-empty. It shows the shop logo, the
        // draw name and the free-count text.
        String lucky_draw_name = tag.getLucky_draw_name();
        String lucky_draw_free_num = tag.getLucky_draw_free_num();
        String lucky_draw_url = tag.getLucky_draw_url();
        String logoPic = mBean != null ? tag.getImageRootPath() + mBean.getLogo() : null;
        if (TextUtils.isEmpty(lucky_draw_url)) {
            llayLucky.setVisibility(View.GONE);
        } else {
            llayLucky.setVisibility(View.VISIBLE);
            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), logoPic, R.mipmap.bg_334, iv);
            tvName.setText(lucky_draw_name);
            tvHint.setText(lucky_draw_free_num);
            luckyItem.setTag(lucky_draw_url);
        }
    }

    /**
     * Puts the banner entries into the carousel. It joins each linkurl onto the root path in
     * place, so each Banner object should pass through here only once. The carousel is set not to
     * loop in all cases.
     */
    private void setBanner(ArrayList<Banner> list, String imageRootPath) {
        if (list == null || list.size() == 0) {

        } else {
            // Any video playing in the old banner pages is paused before the pages are replaced.
            JzvdStd.goOnPlayOnPause();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setLinkurl(imageRootPath + list.get(i).getLinkurl());
            }
            this.bList = list;
            convenientBanner.setPages(
                    new CBViewHolderCreator<BannerHolderView>() {
                        @Override
                        public BannerHolderView createHolder() {
                            // Holders made here are built with true; onResume rebuilds them with
                            // false. The most recent one is kept in holderView.
                            return holderView = new BannerHolderView(true);
                        }
                    }, list);
            // The counter starts at "1/" with the total in tvSumNum. The page listener then
            // updates it as pages change.
            if (list != null && list.size() > 0) {
                tvSumNum.setText(String.valueOf(list.size()));
                tvSelectIndex.setText("1/");
            }
            convenientBanner.setOnItemClickListener(this);
        }
        convenientBanner.setCanLoop(false);
    }

    /**
     * 网络请求回调
     *
     * @param objects
     */
    @Override
    public void result(Object... objects) {
        // Each reply arrives as objects: [0] a success flag, [1] the request code, and [2] a map
        // holding the parsed result under "shopdetailNew" or "jsonBean".
        boolean isSuc = (boolean) objects[0];
        int urlCode = (int) objects[1];
        if (isSuc) {
            Map map = (Map) objects[2];
            switch (urlCode) {
                case 1:
                    //商家详情
                    if (map != null && map.size() != 0) {
                        ShopdetailNew shopdetailNew = (ShopdetailNew) map.get("shopdetailNew");
                        setData(shopdetailNew);
                    }
                    break;
                case 5:
                    if (map != null && map.size() != 0) {
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        String code = bean.getCode();
                        // For code 5, a non-"0" code shows the server message; success shows
                        // nothing.
                        if (!"0".equals(code)) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + bean.getMsg());
                        }
                    }
                    break;
                case 6:
                    if (map != null && map.size() != 0) {
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        String code = bean.getCode();
                        // For code 6, success refreshes the page and posts MessageEvent 5 and then
                        // 8. The server message is shown either way.
                        if ("0".equals(code)) {
                            refreshLayout.autoRefresh();
                            EventBus.getDefault().post(new MessageEvent(5));
                            EventBus.getDefault().post(new MessageEvent(8));
                        }
                        String msg = bean.getMsg();
                        ToastUtil.getToastUtil().showToast(StoreInfoNewActivity.this, msg);
                    }
                    break;
                case 7:
                    if (map != null && map.size() != 0) {
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        String code = bean.getCode();
                        // For code 7, success posts MessageEvent 8 and refreshes the page. The
                        // server message is shown either way.
                        if ("0".equals(code)) {
                            EventBus.getDefault().post(new MessageEvent(8));
                            refreshLayout.autoRefresh();
                        }
                        String msg = bean.getMsg();
                        ToastUtil.getToastUtil().showToast(StoreInfoNewActivity.this, msg);
                    }
                    break;
                case 8:
                    //手动激活创客
                    if (map != null && map.size() != 0) {
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        // For code 8, the code is parsed as an int, and 0 hides the share flag.
                        // The message is shown either way.
                        int code = Integer.parseInt(bean.getCode());
                        if (code == 0) {
                            tvShareFlag.setVisibility(View.GONE);
                        }
                        String msg = bean.getMsg();
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                    }
                    break;
                case 10:
                    //收藏
                    if (map != null && map.size() != 0) {
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        String code = bean.getCode();
                        // For code 10, success flips the collect icon and tag between 0 and 1.
                        // Failure shows the server message, and the icon and tag stay unchanged.
                        if ("0".equals(code)) {
                            if (tvSC.getTag() != null) {
                                int isC = (int) tvSC.getTag();
                                if (isC == 0) {
                                    tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang, 0, 0);
                                    tvSC.setTag(1);
                                } else {
                                    tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang_none, 0, 0);
                                    tvSC.setTag(0);
                                }
                            }
                        } else {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + bean.getMsg());
                        }
                    }
                    break;

                default:
                    break;
            }
        }
        // Runs for every reply, failed ones included, so the pull-to-refresh spinner and progress
        // indicator always end.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }

    private void setCartNum() {

    }

    /**
     * Opens a banner item in the full-screen preview. Each entry carries both its video URL and
     * its image URL. The index is saved so onResume can return the banner to it.
     */
    @Override
    public void onItemClick(int pos) {
        cPos = pos;
        List gList = new ArrayList<>();
        cVideoUrl = bList.get(pos).getVideoUrl();
        for (int i = 0; i < bList.size(); i++) {
            String pUrl = bList.get(i).getLinkurl();//图片
            String videoUrl = bList.get(i).getVideoUrl();//视频
            Rect rect = new Rect();
            // All entries use the banner's on-screen bounds as their start and end spot in the
            // preview.
            convenientBanner.getGlobalVisibleRect(rect);
            PreviewImage type = new PreviewImage(videoUrl, pUrl, rect);
            gList.add(type);
        }
        GPreviewBuilder.from(StoreInfoNewActivity.this)
                .setData(gList)
                .setCurrentIndex(pos)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }


    /**
     * Keeps every link opened in the embedded WebView inside it, rather than handing it to another
     * app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // When a page finishes loading, StringUtil.imgReset runs on the WebView and any
            // progress indicator is hidden.
            StringUtil.imgReset(web);
            hideProgressToast();
            super.onPageFinished(view, url);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing banner video when the page goes to the background.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a banner list exists, the pages are rebuilt with holders made with false. The
        // banner then returns to the last item opened in the preview.
        if (null != convenientBanner && bList != null) {
        convenientBanner.setPages(
                new CBViewHolderCreator<BannerHolderView>() {
                    @Override
                    public BannerHolderView createHolder() {
                        return holderView = new BannerHolderView(false);
                    }
                }, bList);
        }
        convenientBanner.setcurrentitem(cPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every video player on the way out and clears the WebView's history.
        Jzvd.releaseAllVideos();
        web.clearHistory();
    }
}
