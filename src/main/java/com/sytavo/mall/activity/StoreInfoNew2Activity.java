/*
 * Shows one store's detail page for the shop_url passed in the launching intent. shopdetail sends
 * that key plus the saved location to the store service, and every response, including collect,
 * praise and commission updates, returns through result, which branches on the request code. A
 * shop detail response is handed to setData, which fills the banner, description, distance,
 * phones, discount, rating, comments, features, hours, collect state, coupons and lucky draw.
 * setData also parks data in view tags for the click handlers to read later: the whole response on
 * flayShare, the detail bean on tvStoreAddress, the phone string on tvStoreTel, the collect flag
 * on tvSC, the coupon list on ivQuanOpen and the draw URL on luckyItem. Pull to refresh calls
 * shopdetail again, and result ends each refresh and hides the progress toast once its switch has
 * run.
 */
package com.sytavo.mall.activity;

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
import com.sytavo.mall.bean.ShopdetailNew.FeatureBean;
import com.sytavo.mall.bean.ShopdetailNew.StoreComment;
import com.sytavo.mall.bean.qjsh.QuanBean.QuanBeanItem;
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

public class StoreInfoNew2Activity extends BaseActivity implements IHttpResult, OnItemClickListener, ChoiceListTextDialog.IChoiceListItem {
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.flayShare)
    FrameLayout flayShare;
    @BindView(R.id.rlayHeadBar)
    RelativeLayout rlayHeadBar;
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
    @BindView(R.id.tvDis)
    TextView tvDis;
    @BindView(R.id.tvDisHint)
    TextView tvDisHint;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvStoreDes)
    TextView tvStoreDes;
    @BindView(R.id.ivKeFu)
    TextView ivKeFu;
    @BindView(R.id.tvShareFlag)
    TextView tvShareFlag;
    @BindView(R.id.rvQuan)
    RecyclerView rvQuan;
    @BindView(R.id.llayQuan)
    LinearLayout llayQuan;
    @BindView(R.id.ivQuanOpen)
    ImageView ivQuanOpen;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.tvStoreTel)
    TextView tvStoreTel;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rvNoneTS)
    TextView rvNoneTS;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llayComment)
    LinearLayout llayComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvMoreComment)
    TextView tvMoreComment;
    @BindView(R.id.rvNoneComment)
    TextView rvNoneComment;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.rvNoneInfo)
    TextView rvNoneInfo;
    @BindView(R.id.llayWeb)
    LinearLayout llayWeb;
    @BindView(R.id.llayFooter)
    LinearLayout llayFooter;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.llayBody1)
    LinearLayout llayBody1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.llayBody2)
    LinearLayout llayBody2;
    @BindView(R.id.llayBody3)
    LinearLayout llayBody3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;
    @BindView(R.id.llayBuy)
    LinearLayout llayBuy;
    @BindView(R.id.rlayName)
    RelativeLayout rlayName;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSC)
    TextView tvSC;
    @BindView(R.id.luckyItem)
    RelativeLayout luckyItem;
    @BindView(R.id.llayLucky)
    LinearLayout llayLucky;
    /**
     * Feature adapter for the horizontal list; setData builds a new one on each response and sets
     * it on rv, so it is null until the first detail response.
     */
    BaseRecyclerAdapter<FeatureBean> mAdapter;
    /**
     * Comment adapter built once in initView; the praise button changes items in its mList
     * directly and then redraws.
     */
    BaseRecyclerAdapter<StoreComment> commentAdapter = null;
    /**
     * Coupon adapter whose mList holds either the first two coupons or the whole list; ivQuanOpen
     * and setData decide which one by checking whether it currently holds more than two.
     */
    BaseRecyclerAdapter<QuanBeanItem> quanAdapter = null;
    /**
     * Store key read from the intent; it goes into the detail, collect and praise requests and is
     * passed to the buy, comment, coupon and takeout screens.
     */
    String shop_url = "";
    /**
     * Root URL from the detail response, put in front of every relative image path (comment
     * pictures, features, coupon share picture, store logo); it stays null until setData runs.
     */
    String imageRootPath = null;
    String shopId = "";
    /**
     * Banner list whose link URLs setBanner has already prefixed with the image root; onResume
     * rebuilds the pages from it and onItemClick builds the preview from it.
     */
    ArrayList<Banner> bList = null;
    BannerHolderView holderView = null;
    String cVideoUrl = "";
    /**
     * Index of the last tapped banner page; onResume moves the banner back to this page after
     * rebuilding it.
     */
    int cPos = 0;

    //跳转
    public static final void startActivity(Activity activity, String shop_url) {
        // Starts this screen with request code 1, so the caller gets it back in its
        // onActivityResult.
        Intent intent = new Intent(activity, StoreInfoNew2Activity.class);
        intent.putExtra("shop_url", shop_url);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * ButterKnife must bind before initView because initView uses the bound views at once; the
     * zoom loader is set up here so later GPreviewBuilder calls can load their images.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_new);
        ButterKnife.bind(this);
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        initView();
    }

    private void initView() {
        // The immersion bar uses a transparent colour so the banner shows under the header until
        // the scroll listener fills it in.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);
        tvTitle.setText("门店详情");
        shop_url = getIntent().getStringExtra("shop_url");

        // The web view and the comment list are made non-focusable so that, when their content
        // loads, they do not take focus inside the NestedScrollView.
        web.setFocusable(false);
        web.setFocusableInTouchMode(false);
        rvComment.setFocusable(false);
        rvComment.setFocusableInTouchMode(false);
        // This screen only pulls to refresh; the page has nothing to page through, so load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false);


        // JavaScript, wide viewport and overview mode make the embedded page fit its content to
        // the view width.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web.setWebViewClient(new MyWebViewClient());


        // A pull calls the same request as the first load; result calls finishRefresh when the
        // answer arrives, which stops the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopdetail();
            }
        });

        // The title starts fully transparent; the scroll listener below raises its alpha as the
        // banner scrolls away.
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // res is how far the page can scroll before the banner's bottom reaches the header
                // bar: banner height minus bar height.
                int hh = convenientBanner.getHeight();
                int rr = rlayHeadBar.getHeight();
                int res = hh - rr;

                // Inside that range, alpha grows in proportion to the scroll. With a banner of 600
                // and a bar of 150, res is 450; at scrollY 225, g is about 0.567 and rs about 127,
                // so the bar is half opaque.
                if (scrollY <= res) {
                    // Only positions that are multiples of 5 recalculate, so between them the bar
                    // keeps the alpha from the last multiple it hit.
                    if (scrollY % 5 == 0) {
                        double g = Arithmetic.div(255, res);
                        double rs = Arithmetic.mul(scrollY, g);
                        rlayHeadBar.setBackgroundColor(Color.argb((int) rs, 255, 255, 255));
                        tvTitle.setTextColor(Color.argb((int) rs, 0xa4, 0xa4, 0xa4));
                    }

                } else if (scrollY > res) {
                    if (scrollY < scrollY + 20) {
                        // Once the banner has passed under the header, the bar is solid white and
                        // the title solid grey.
                        rlayHeadBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        tvTitle.setTextColor(Color.argb(255, 0xa4, 0xa4, 0xa4));
                    }
                }
            }
        });
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setHasFixedSize(true);
        // Comments are a vertical list split by half-dp lines in the line colour.
        rvComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_color)).sizeResId(R.dimen.half_dpi).build());
        rvComment.setAdapter(commentAdapter = new BaseRecyclerAdapter<StoreComment>(R.layout.item_store_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, StoreComment model, int position) {
                RoundedImageView ivHead = holder.findViewById(R.id.ivHead);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                MyGridView rvPic = (MyGridView) holder.findViewById(R.id.rvPic);
                RatingBar bar = (RatingBar) holder.findViewById(R.id.ratingBar);


                TextView tvPraise = holder.findViewById(R.id.tvDZ);
                tvPraise.setText(String.valueOf(model.getPraise()));

                // A comment the user has already praised shows the filled icon and its button is
                // disabled, so it can't be tapped again.
                if (model.getIs_praise() == 1) {
                    tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
                    tvPraise.setEnabled(false);
                } else {
                    tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
                    tvPraise.setEnabled(true);
                }

                tvPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When logged in, the tap flips is_praise in the adapter's own list and
                        // redraws at once, then sends the praise request. result's case 5 only
                        // shows a toast when the returned code is not "0". A logged-out user is
                        // sent to login instead.
                        if (BaseApplication.getInstance().userInfo != null) {
                            if (model.getIs_praise() == 0) {
                                commentAdapter.mList.get(position).setIs_praise(1);
                            } else {
                                commentAdapter.mList.get(position).setIs_praise(0);
                            }
                            commentAdapter.notifyDataSetChanged();

                            shopCommentPraise(model.getId());
                        } else {
                            LoginActivity.startActivity(StoreInfoNew2Activity.this);
                        }
                    }
                });

                String headImg = model.getHeadimgurl();
                String name = model.getNickname();
                String comment = model.getComment();
                String time = model.getTime();

                // An empty nickname is shown as a fixed anonymous label.
                tvName.setText(TextUtils.isEmpty(name) ? "匿名" : name);
                tvTime.setText(time + "");
                tvInfo.setText(comment + "");

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), headImg, R.mipmap.bg_334, ivHead);

                // The rating bar takes the comment's level value as its star rating.
                bar.setRating(model.getLevel());


                // The pic field holds comma-separated relative paths: "a.jpg,b.jpg" gives two
                // thumbnails, "a.jpg" gives one, and an empty or null field gives none.
                ArrayList<String> list = new ArrayList<>();
                String pic = model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    if (pic.contains(",")) {
                        String[] fs = pic.split(",");
                        for (String f : fs) {
                            list.add(f);
                        }
                    } else {
                        list.add(pic);
                    }
                }

                // Each comment row builds its own picture adapter; empty paths are skipped, and
                // the others are loaded from imageRootPath plus the path.
                BaseRecyclerAdapter<String> finalPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView ivPic = holder.findViewById(R.id.ivPic);

                        if (!TextUtils.isEmpty(model)) {
                            model = imageRootPath + model;
                            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, R.mipmap.bg_334, ivPic);
                        }

                    }
                };

                rvPic.setAdapter(finalPicAdapter);
                finalPicAdapter.refresh(list);


                // Tapping a thumbnail previews all of this comment's pictures from the tapped one
                // onward; each entry gets the tapped view's on-screen rectangle as its zoom
                // origin.
                finalPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        List images = new ArrayList<>();
                        for (int i = 0; i < finalPicAdapter.mList.size(); i++) {
                            String s = finalPicAdapter.mList.get(i);
                            String pic = imageRootPath + s;
                            Rect bonuds = new Rect();
                            view.getGlobalVisibleRect(bonuds);
                            images.add(new PreviewImage(pic, bonuds));
                        }
                        GPreviewBuilder.from(StoreInfoNew2Activity.this)
                                .setData(images)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });

            }
        });

        // Only the page number is updated here, e.g. position 0 shows "1/"; setBanner writes the
        // total into tvSumNum once.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                tvSelectIndex.setText((position + 1) + "/");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //优惠券
        rvQuan.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling; the
        // transparent 6dp dividers only add space between coupons.
        rvQuan.setNestedScrollingEnabled(false);
        rvQuan.setFocusable(false);

        rvQuan.setLayoutManager(new LinearLayoutManager(this));
        rvQuan.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(android.R.color.transparent)).sizeResId(R.dimen.dp_6).build());
        rvQuan.setAdapter(quanAdapter = new BaseRecyclerAdapter<QuanBeanItem>(R.layout.item_storeinfo_quan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final QuanBeanItem model, final int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                TextView btMoney = holder.findViewById(R.id.btMoney);
                TextView btShare = holder.findViewById(R.id.btShare);
                TextView tvYJ = holder.findViewById(R.id.tvYJ);
                TextView btNone = holder.findViewById(R.id.btNone);

                ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                TextView tvPriceHint = (TextView) holder.findViewById(R.id.tvPriceHint);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvPrice2 = (TextView) holder.findViewById(R.id.tvPrice2);


                tvName.setText("" + model.getTitle());
                String price21 = model.getMarket_price();
                String price2 = "门市价 " + (TextUtils.isEmpty(price21) ? "0" : price21);
                String card_type = model.getCard_type();
                String color = "#ffffff";
                // The card_type code becomes a one-character badge and its colour: "1" is orange,
                // "3" teal, "7" purple. Any other code keeps its raw text on a white badge.
                switch (card_type) {
                    case "1"://代金券
                        card_type = "代";
                        color = "#ED782F";
                        break;
                    case "3":
                        card_type = "折";
                        color = "#81C4C6";
                        break;
                    case "7":
                        card_type = "减";
                        color = "#BC9CF8";
                        break;
                }

                // coupon_type chooses the price shown and its marker: 0 shows "0" with the price
                // hint, 1 shows the golden-bean count with the point icon, 2 shows the coupon
                // price with the hint. Other values keep the coupon price and the layout's icon
                // visibility.
                final int coupon_type = model.getCoupon_type();

                String price = model.getPrice();
                String num = model.getGolden_beans_num();
                switch (coupon_type) {
                    case 0:  //0免费1积分兑换2线上折扣
                        price = "0";
                        ivPoint.setVisibility(View.GONE);
                        tvPriceHint.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        price = num;
                        ivPoint.setVisibility(View.VISIBLE);
                        tvPriceHint.setVisibility(View.GONE);
                        break;
                    case 2:
                        price = model.getPrice();
                        ivPoint.setVisibility(View.GONE);
                        tvPriceHint.setVisibility(View.VISIBLE);
                        break;
                }

                tvPrice.setText(price);
                tvPrice2.setText(price2);

                tvType.setText(card_type);
                tvType.setBackgroundColor(Color.parseColor(color));

                // The row position is stored as the tag, and the click only proceeds when it is
                // set. Logged-out users go to login; otherwise the coupon id and this store's
                // shop_url open the coupon purchase screen.
                btMoney.setTag(position);
                btMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int index = (int) v.getTag();
                            if (BaseApplication.getInstance().userInfo == null) {
                                LoginActivity.startActivity(StoreInfoNew2Activity.this);
                            } else {
                                String quanId = model.getId();

                                QuanBuyInfoActivity.startActivity(StoreInfoNew2Activity.this, quanId, StoreInfoNew2Activity.this.shop_url);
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
                                String shareUrl = "";
                                // Type 0 coupons share a fixed download page. Other coupons share
                                // their own URL with "&sharecode=" and the user's code appended,
                                // so that URL must already carry a query string.
                                if (coupon_type == 0) {
                                    shareUrl = "http://shop.example/downloadpage.html";
                                } else {
                                    shareUrl = model.getUrl() + "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
                                }

                                String render = model.getShare_text();
                                String render0 = model.getShare_text0();

                                // The share picture is the coupon's relative pic path behind
                                // imageRootPath.
                                String sharePic = imageRootPath + model.getPic();
                                dialogShowShare2(render0, render, model.getShare_title(), model.getShare_describe(), sharePic, shareUrl);

                            } else {
                                LoginActivity.startActivity(StoreInfoNew2Activity.this);
                            }

                        }
                    }
                });


                // The tip line is only shown when the coupon has tip text.
                String tips = model.getTip();
                if (!TextUtils.isEmpty(tips)) {
                    tvYJ.setVisibility(View.VISIBLE);
                    tvYJ.setText(tips);
                } else {
                    tvYJ.setVisibility(View.GONE);
                }

                // A remaining count of exactly 0 swaps the buy button for the sold-out label; any
                // other value, negative included, shows the buy button.
                int sheng_yu = model.getShengyu();
                if (sheng_yu == 0) {
                    btNone.setVisibility(View.VISIBLE);
                    btMoney.setVisibility(View.GONE);
                } else {
                    btNone.setVisibility(View.GONE);
                    btMoney.setVisibility(View.VISIBLE);
                }

            }
        });


        // Runs before the first request so the share flag reflects the logged-in user's current
        // commission model.
        setIsModel();

        // The progress toast shown here is hidden by result once the detail response arrives.
        showProgressToast(this);
        shopdetail();
    }

    /**
     * The share flag is shown only when a logged-in user's is_commission_model is 0 and hidden
     * when it is any other value; with no user its visibility is left as it is.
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


    private void dialogShowShare2(final String render0, final String render, final String shareTitle, final String shareDes, final String sharePic, final String shareUrl) {
        // A callback of type 1 from the share board, for a logged-in user still on commission
        // model 0, calls mupdateuser to switch the model; result's case 8 hides the share flag
        // when that succeeds.
        CustomShareBoardStoreInfo shareBoard = new CustomShareBoardStoreInfo(this, render0, render, new CustomShareBoardStoreInfo.IPopCallBack() {
            @Override
            public void popupCallBack(int type) {
                if (type == 1) {
                    if (BaseApplication.getInstance().userInfo != null) {
                        if (BaseApplication.getInstance().userInfo.getUser().getIs_commission_model() == 0) {
                            mupdateuser();
                        }
                    }
                }
            }
        });
        shareBoard.setShareContent(shareDes, shareTitle, shareUrl, sharePic, null);

        shareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareBoard.setCanceledOnTouchOutside(true);
        shareBoard.setCancelable(true);
        shareBoard.getWindow().setWindowAnimations(R.style.MyDialogStyle);

        shareBoard.show();
        // The width is set after show(), from the dialog window's attributes, so the board spans
        // the full window width.
        WindowManager.LayoutParams params = shareBoard.getWindow().getAttributes();
        params.width = getWindowWidth(); // 宽度为屏幕的宽度
        shareBoard.getWindow().setAttributes(params);
    }


    /**
     * Measures the view with UNSPECIFIED specs in both directions and returns the height the view
     * asks for when its parent imposes no limit.
     */
    public int getMeasureHeight(View view) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Sends is_commission_model set to "1"; result's case 8, labelled as the commission change,
     * handles the reply.
     */
    private void mupdateuser() {
        IUser user = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("is_commission_model", "1");
        user.mupdateuser(this, map, this);
    }

    @OnClick({R.id.flayLeft, R.id.flayShare, R.id.ivKeFu, R.id.ivQuanOpen, R.id.tvStoreTel, R.id.tvStoreAddress, R.id.tvMoreComment, R.id.llayBuy, R.id.luckyItem, R.id.tvSC, R.id.tvTakeOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flayLeft:
                finish();
                break;
            // The tag is the lucky draw URL that setData stores only when one exists; logged-out
            // users are sent to login first.
            case R.id.luckyItem:
                //是否是登录状态
                if (BaseApplication.getInstance().userInfo != null) {
                    if (view.getTag() != null) {
                        String tag = (String) view.getTag();
                        WebPublicActivity.startActivity(this, tag, 1);
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            // The collect request toggles the state on the server; result's case 10 flips the icon
            // and the 0/1 tag on tvSC when the code is "0".
            case R.id.tvSC:
                //收藏
                showProgressToast(this);
                shopCollect();
                break;
            case R.id.llayBuy:
                //立即购买
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    StoreMDActivity.startActivity(this, shop_url);
                } else {
                    LoginActivity.startActivity(this);
                }

                break;
            case R.id.tvMoreComment:
                StoreCommentActivity.startActivity(this, this.shop_url);


                break;
            case R.id.flayShare:
                // The share data comes from the full response parked on flayShare; an empty title
                // or content falls back to a fixed placeholder, and the user's sharecode is
                // appended with "&".
                if (BaseApplication.getInstance().userInfo != null) {
                    if (flayShare.getTag() != null) {
                        ShopdetailNew shopdetailNew = (ShopdetailNew) flayShare.getTag();
                        if (shopdetailNew != null && shopdetailNew.getBean() != null) {
                            String sharePic = shopdetailNew.getImageRootPath() + shopdetailNew.getBean().getShop_share_pic();

                            String title = TextUtils.isEmpty(shopdetailNew.getBean().getShop_share_title()) ? "分享标题" : shopdetailNew.getBean().getShop_share_title();

                            String des = TextUtils.isEmpty(shopdetailNew.getBean().getShop_share_content()) ? "分享内容" : shopdetailNew.getBean().getShop_share_content();

                            String shareUrl = shopdetailNew.getBean().getUrl() + "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
                            String rrender = shopdetailNew.getBean().getShare_text();
                            dialogShowShare2(shopdetailNew.getBean().getShare_text0(), rrender, title, des, sharePic, shareUrl);
                        }
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            // The tag is the DetailNew bean stored by setData. A copy of it, with the logo
            // rewritten to a full URL, is handed to the map screen.
            case R.id.tvStoreAddress:
                if (tvStoreAddress.getTag() != null) {
                    ShopdetailNew.DetailNew item = new Gson().fromJson(new Gson().toJson(tvStoreAddress.getTag()), ShopdetailNew.DetailNew.class);
                    String s = imageRootPath + item.getLogo();

                    // Only the copy gets the full logo URL, so the tagged bean keeps its relative
                    // path and repeated taps don't prefix it twice.
                    item.setLogo(s);
                    AdrsLocationInfoActivity.startActivity(this, item);
                }

                break;
            case R.id.tvStoreTel:
                // The phone tag can hold several numbers separated by commas. "111,222" opens a
                // choice dialog whose pick comes back through backValue; a single number is
                // dialled directly once CALL_PHONE is granted, and nothing happens if permission
                // is refused.
                if (tvStoreTel.getTag() != null) {
                    String phones = (String) tvStoreTel.getTag();

                    if (!TextUtils.isEmpty(phones)) {
                        if (phones.contains(",")) {
                            String[] split = phones.split(",");
                            ChoiceListTextDialog li = new ChoiceListTextDialog(this, R.style.myDialog, this, split);
                            li.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            li.setCanceledOnTouchOutside(true);
                            li.setCancelable(true);
                            li.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                            li.show();
                            WindowManager.LayoutParams params = li.getWindow().getAttributes();
                            params.width = getWindowWidth(); // 宽度为屏幕的宽度
                            li.getWindow().setAttributes(params);
                        } else {
                            requestPermission(this, new IPermissionsCallback() {
                                @Override
                                public void permissionsCallBackSuc() {
                                    if (!TextUtils.isEmpty(phones)) {
                                        CommonUtil.callPhone(StoreInfoNew2Activity.this, phones);
                                    }
                                }

                                @Override
                                public void permissionsCallBackFaile() {

                                }
                            }, "android.permission.CALL_PHONE");
                        }
                    }
                }

                break;
            // Toggles the coupon list. With five coupons the list starts with two; a tap finds two
            // and shows all five, and the next tap finds five and cuts back to the first two. The
            // tag is the full list that setData stored.
            case R.id.ivQuanOpen:
                ArrayList<QuanBeanItem> lis = null;
                if (view.getTag() != null) {
                    lis = (ArrayList<QuanBeanItem>) view.getTag();
                }
                int q = quanAdapter.mList.size();
                if (q > 2) {
                    quanAdapter.mList = lis.subList(0, 2);

                    ivQuanOpen.setImageResource(R.mipmap.mdxq_gd);
                } else {
                    quanAdapter.mList = lis;
                    ivQuanOpen.setImageResource(R.mipmap.mdxq_gdd);
                }
                quanAdapter.notifyDataSetChanged();


                break;
            case R.id.ivKeFu:
                // Customer service needs a logged-in user and a detail response on flayShare. It
                // sends the displayed store name, the money rate, the full logo URL and the bean's
                // shop_url; the local shop_url here hides the field of the same name.
                if (BaseApplication.getInstance().userInfo != null) {
                    MUser userInfo = BaseApplication.getInstance().userInfo;
                    String title = "";
                    String money = "";
                    String pic = "";
                    String shop_url = "";

                    if (flayShare.getTag() != null) {
                        ShopdetailNew shopdetailNew = (ShopdetailNew) flayShare.getTag();
                        if (shopdetailNew != null && shopdetailNew.getBean() != null) {

                            title = tvGoodsName.getText().toString();

                            money = shopdetailNew.getBean().getMoney_rate();

                            pic = shopdetailNew.getImageRootPath() + shopdetailNew.getBean().getLogo();

                            shop_url = shopdetailNew.getBean().getShop_url();
                        }

                        sendKeFu(this, "客服", title, pic, money, shop_url);

                    }

                } else {
                    LoginActivity.startActivity(this);
                }

                break;
            case R.id.tvTakeOut:
                // Opens the food-ordering screen for the same store key.
                OrderingFoodIndexActivity.startActivity(this, shop_url);
                break;
        }
    }


    @Override
    public void backValue(final String value) {
        requestPermission(this, new IPermissionsCallback() {
            @Override
            public void permissionsCallBackSuc() {
                if (!TextUtils.isEmpty(value)) {
                    CommonUtil.callPhone(StoreInfoNew2Activity.this, value);
                }
            }

            @Override
            public void permissionsCallBackFaile() {

            }
        }, "android.permission.CALL_PHONE");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //商家详情
    public void shopdetail() {
        // The saved location is "lat,lng", so "30.1,120.2" sends latitude "30.1" and longitude
        // "120.2"; with no saved value both are sent as empty strings.
        String latLng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);

        String lat = "";
        String lnt = "";
        if (!TextUtils.isEmpty(latLng)) {
            String[] split = latLng.split(",");
            lat = split[0];
            lnt = split[1];
        }

        IStore store = new StoreImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop_url);
        map.put("latitude", lat);
        map.put("longitude", lnt);
        // Replies come to result; its case 1, labelled as the shop detail, passes the parsed bean
        // to setData.
        store.shopdetail(this, map, this);
    }

    //收藏商家
    public void shopCollect() {
        // result's case 10 handles the reply and toggles the collect icon.
        IStore store = new StoreImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop_url);
        store.shopCollect(this, map, this);
    }

    //评论点赞
    public void shopCommentPraise(String id) {
        // The comment id goes to the praise request; result's case 5 reports the message only when
        // the code is not "0".
        IStore store = new StoreImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("comment_id", id);
        store.shopCommentPraise(this, map, this);
    }

    //购买代金卷
    public void couponorderbuy(String qid) {
        // result's case 7, labelled as the coupon purchase, refreshes the page and posts event 8
        // when the code is "0".
        IQuan store = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", qid);
        store.couponorderbuy(this, map, this);
    }

    //免费领取代金卷
    public void couponreceive(String id, String order_type) {
        // result's case 6, labelled as receiving a coupon, refreshes the page and posts events 5
        // and 8 when the code is "0".
        IQuan store = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("order_type", order_type);
        store.couponreceive(this, map, this);
    }


    public void setData(ShopdetailNew shopdetailNew) {
        // A detail response without a body closes the screen, since there is nothing to show.
        if (shopdetailNew == null) {
            finish();
            return;
        }

        // imageRootPath must be set before the adapters refresh below, because their row binding
        // adds it to every image path.
        imageRootPath = shopdetailNew.getImageRootPath();
        flayShare.setTag(shopdetailNew);

        ShopdetailNew.DetailNew bean = shopdetailNew.getBean();

        if (bean != null) {
            shopId = bean.getId();
            tvStoreAddress.setTag(bean);

            // Banner pictures come as a comma-separated list; each entry becomes one Banner whose
            // link URL setBanner then prefixes.
            String imgArr = bean.getPic();
            if (!TextUtils.isEmpty(imgArr)) {
                bList = new ArrayList<>();
                if (imgArr.contains(",")) {
                    String[] fs = imgArr.split(",");
                    for (String f : fs) {
                        Banner banner = new Banner(f);
                        bList.add(banner);
                    }
                } else {
                    Banner banner = new Banner(imgArr);
                    bList.add(banner);
                }

            }
            setBanner(bList, shopdetailNew.getImageRootPath());


            tvGoodsName.setText(bean.getStore_name());

            // The description joins label, business zone and average price with " | ", e.g.
            // "Hotpot | Zone | ¥80/人"; the currency symbol comes from a string resource.
            StringBuffer sb = new StringBuffer();


            if (!TextUtils.isEmpty(bean.getLabel_name())) {
                sb.append(bean.getLabel_name());
                sb.append(" | ");
            }

            if (!TextUtils.isEmpty(bean.getBusiness_zone())) {
                sb.append(bean.getBusiness_zone());
                sb.append(" | ");
            }


            if (!TextUtils.isEmpty(bean.getMean())) {
                sb.append(getString(R.string.str_yuan_symbol));
                sb.append(bean.getMean());
                sb.append("/人");
            }

            tvStoreDes.setText(sb.toString());

            // The line is hidden when none of the three parts is present.
            if (TextUtils.isEmpty(sb.toString())) {
                tvStoreDes.setVisibility(View.GONE);
            } else {
                tvStoreDes.setVisibility(View.VISIBLE);
            }


            StringBuffer sb_add = new StringBuffer();
            // The distance is in metres. From 1000 up it is divided by 1000 to one decimal with a
            // "km" suffix, e.g. 1500 gives 1.5km; below that the raw double is printed with "m",
            // e.g. 850.0m.
            double juli = bean.getJuli();

            if (juli >= 1000) {
                sb_add.append(Arithmetic.div(juli, 1000, 1));
                sb_add.append("km");
            } else {
                sb_add.append(juli);
                sb_add.append("m");
            }
            sb_add.append(" | ");

            sb_add.append(bean.getCompany_position());
            tvStoreAddress.setText(sb_add.toString());

            // The raw phone string goes into the tag; its comma handling happens when the phone
            // line is tapped.
            String phones = bean.getShop_phone();
            tvStoreTel.setTag(phones);


            // The discount text replaces the hint when present; otherwise the hint is shown.
            String dis = bean.getDiscount();
            if (!TextUtils.isEmpty(dis)) {
                tvDis.setVisibility(View.VISIBLE);
                tvDis.setText(dis);
                tvDisHint.setVisibility(View.GONE);
            } else {
                tvDis.setVisibility(View.GONE);
                tvDisHint.setVisibility(View.VISIBLE);
            }


            float level = bean.getLevel();
            ratingBar.setRating(level);
        }
        ArrayList<StoreComment> comments = shopdetailNew.getComment();
        // With no comments the placeholder is shown and the comment adapter keeps whatever it held
        // before.
        if (comments == null || comments.size() == 0) {
            tvMoreComment.setVisibility(View.GONE);
            rvNoneComment.setVisibility(View.VISIBLE);
        } else {
            if (bean != null) {
                tvMoreComment.setTag(bean.getShop_url());
            }
            tvMoreComment.setVisibility(View.VISIBLE);
            rvNoneComment.setVisibility(View.GONE);

            commentAdapter.refresh(comments);
        }

        rv.setHasFixedSize(true);
        // Features scroll horizontally; the adapter is rebuilt on every response and uses
        // imageRootPath as it is when each row binds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter = new BaseRecyclerAdapter<FeatureBean>(R.layout.item_store_ts) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FeatureBean model, int position) {
                ImageView ivTs = (ImageView) holder.findViewById(R.id.ivTs);
                TextView tvTs = (TextView) holder.findViewById(R.id.tvTs);
                String rurl = imageRootPath + model.getPic();
                String name = model.getName();

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), rurl, R.mipmap.bg_334, ivTs);
                tvTs.setText(name);
            }
        });

        // Tapping a feature previews all feature pictures from the tapped one, each zooming from
        // the tapped view's on-screen rectangle.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                List images = new ArrayList<>();
                for (int i = 0; i < mAdapter.mList.size(); i++) {
                    String s = mAdapter.mList.get(i).getPic();
                    String pic = imageRootPath + s;
                    Rect bonuds = new Rect();
                    view.getGlobalVisibleRect(bonuds);
                    images.add(new PreviewImage(pic, bonuds));
                }
                GPreviewBuilder.from(StoreInfoNew2Activity.this)
                        .setData(images)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });

        ArrayList<FeatureBean> doodleList = shopdetailNew.getFeature();
        // An empty feature list hides the list and shows its placeholder.
        if (doodleList == null || doodleList.size() == 0) {
            rvNoneTS.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            rvNoneTS.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            mAdapter.refresh(doodleList);
        }

        // Opening hours read "营业时间：start - end"; a missing start or end leaves only its side of
        // the separator, and with no bean the text is just the prefix and " - ".
        StringBuffer sb = new StringBuffer();
        sb.append("营业时间：");
        if (bean != null && !TextUtils.isEmpty(bean.getStarttime())) {
            sb.append(bean.getStarttime());
        }
        sb.append(" - ");

        if (bean != null && !TextUtils.isEmpty(bean.getEndtime())) {
            sb.append(bean.getEndtime());

        }


        String time = sb.toString();

        tvTime.setText(time);

        // The collect flag is kept in tvSC's tag so result's case 10 can toggle it without another
        // detail request.
        int collect = shopdetailNew.getCollect();
        tvSC.setTag(collect);
        if (collect == 0) {
            tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang_none, 0, 0);
        } else {
            tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang, 0, 0);
        }


        ArrayList<QuanBeanItem> quanList = shopdetailNew.getCouponlist();

        if (quanList == null || quanList.size() == 0) {
            llayQuan.setVisibility(View.GONE);
        } else {
            llayQuan.setVisibility(View.VISIBLE);
            ivQuanOpen.setTag(quanList);

            // With more than two coupons the expand button shows. If the adapter currently holds
            // more than two (the user expanded it), the refresh keeps the full list; otherwise it
            // shows the first two, so a refresh keeps the expanded or collapsed state.
            if (quanList.size() > 2) {
                ivQuanOpen.setVisibility(View.VISIBLE);
                int q = quanAdapter.mList.size();
                if (q > 2) {
                    quanAdapter.refresh(quanList);
                } else {
                    quanAdapter.refresh(quanList.subList(0, 2));
                }
            } else {
                ivQuanOpen.setVisibility(View.GONE);
                quanAdapter.refresh(quanList);
            }
        }

        String lucky_draw_name = shopdetailNew.getLucky_draw_name();
        String lucky_draw_free_num = shopdetailNew.getLucky_draw_free_num();
        String lucky_draw_url = shopdetailNew.getLucky_draw_url();

        // The lucky draw icon uses the store logo; with no bean the URL is null.
        String iconUrl = bean == null ? null : shopdetailNew.getImageRootPath() + bean.getLogo();

        // The lucky draw row appears only when the response carries a draw URL, which is stored on
        // luckyItem for the click handler.
        if (!TextUtils.isEmpty(lucky_draw_url)) {
            llayLucky.setVisibility(View.VISIBLE);
            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), iconUrl, R.mipmap.bg_334, iv);
            tvName.setText(lucky_draw_name);
            tvHint.setText(lucky_draw_free_num);
            luckyItem.setTag(lucky_draw_url);
        } else {
            llayLucky.setVisibility(View.GONE);
        }

    }

    /**
     * Prefixes each banner path with the image root in place, so bList then holds full URLs.
     * Pausing the video player first stops any banner video before the pages are replaced. The counter is
     * reset to "1/" with the total in tvSumNum, and looping is turned off even when there are no
     * pages.
     */
    private void setBanner(ArrayList<Banner> bannerList, String path) {
        if (bannerList != null && bannerList.size() != 0) {
            JzvdStd.goOnPlayOnPause();
            for (int i = 0; i < bannerList.size(); i++) {
                bannerList.get(i).setLinkurl(path + bannerList.get(i).getLinkurl());
            }

            bList = bannerList;

            // Each page gets a new BannerHolderView, and holderView keeps a reference to the most
            // recently created one.
            convenientBanner.setPages(() -> {
                holderView = new BannerHolderView(false);

                return holderView;
            }, bannerList);

            if (bannerList != null) {
                if (bannerList.size() > 0) {
                    tvSumNum.setText(bannerList.size() + "");
                    tvSelectIndex.setText("1/");
                }
            }
            // Banner taps come to this activity's onItemClick, which opens the full-screen
            // preview.
            convenientBanner.setOnItemClickListener(this);
        }
        convenientBanner.setCanLoop(false);
    }

    @Override
    public void result(Object... objects) {

        // objects[0] is the success flag and objects[1] the request code; the map in objects[2] is
        // only read on success, so a failed call goes straight to ending the refresh and hiding
        // the progress toast.
        boolean suc = (boolean) objects[0];
        int request_Code = (int) objects[1];

        if (suc) {
            Map<String, Object> infoResult = (Map<String, Object>) objects[2];
            switch (request_Code) {
                case 1:     //商家详情
                    // An empty or missing result map skips setData, so the page keeps its previous
                    // content.
                    if (infoResult != null && infoResult.size() != 0) {
                        ShopdetailNew shopdetailNew = (ShopdetailNew) infoResult.get("shopdetailNew");
                        setData(shopdetailNew);
                    }
                    break;
                case 5:

                    if (infoResult != null && infoResult.size() != 0) {
                        JsonBean jsonBean = (JsonBean) infoResult.get("jsonBean");


                        if (!"0".equals(jsonBean.getCode())) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                        }

                    }
                    break;
                case 6:     //领取代金券

                    if (infoResult != null && infoResult.size() != 0) {
                        JsonBean jsonBean = (JsonBean) infoResult.get("jsonBean");

                        // Code "0" triggers autoRefresh, which runs the refresh listener and so
                        // re-requests the detail, and posts events 5 and 8 to EventBus
                        // subscribers; the server message is shown whatever the code.
                        if ("0".equals(jsonBean.getCode())) {
                            refreshLayout.autoRefresh();
                            EventBus.getDefault().post(new MessageEvent(5));
                            EventBus.getDefault().post(new MessageEvent(8));
                        }
                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(this, msg);
                    }
                    break;
                case 7://购买代金券
                    if (infoResult != null && infoResult.size() != 0) {
                        JsonBean jsonBean = (JsonBean) infoResult.get("jsonBean");

                        // On success, event 8 is posted and the page refreshes; the server message
                        // is shown in every case.
                        if ("0".equals(jsonBean.getCode())) {
                            EventBus.getDefault().post(new MessageEvent(8));
                            refreshLayout.autoRefresh();
                        }
                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(this, msg);
                    }
                    break;
                case 8://修改佣金
                    if (infoResult != null && infoResult.size() != 0) {
                        JsonBean jsonBean = (JsonBean) infoResult.get("jsonBean");

                        int code = Integer.parseInt(jsonBean.getCode());
                        // Only a zero code hides the share flag; the message is shown either way.
                        if (code == 0) {
                            tvShareFlag.setVisibility(View.GONE);
                        }

                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                    }

                    break;
                case 10://收藏
                    if (infoResult != null && infoResult.size() != 0) {
                        JsonBean jsonBean = (JsonBean) infoResult.get("jsonBean");

                        // On success the collect state flips between 0 and 1 in both the icon and
                        // the tag; on failure only the server message is shown.
                        if ("0".equals(jsonBean.getCode())) {
                            if (tvSC.getTag() != null) {
                                int result = (int) tvSC.getTag();
                                if (result == 0) {
                                    tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang, 0, 0);
                                    tvSC.setTag(1);
                                } else {
                                    tvSC.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_shoucang_none, 0, 0);
                                    tvSC.setTag(0);
                                }
                            }
                        } else {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                        }
                    }
                    break;
            }
        }

        // Runs after every response, successful or not, so both the pull indicator and the toast
        // from onCreate or the collect tap go away.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }

    @Override
    public void onItemClick(int position) {
        // The tapped page is remembered so onResume can come back to it after the preview closes.
        cPos = position;
        List images = new ArrayList<>();
        cVideoUrl = bList.get(position).getVideoUrl();
        for (int i = 0; i < bList.size(); i++) {
            String s = bList.get(i).getLinkurl();
            String videoUrl = bList.get(i).getVideoUrl();

            Rect bonuds = new Rect();
            convenientBanner.getGlobalVisibleRect(bonuds);
            // Each preview entry carries the page's video URL and its already-prefixed image URL,
            // and all entries zoom from the banner's visible rectangle.
            images.add(new PreviewImage(videoUrl, s, bonuds));
        }
        GPreviewBuilder.from(this)
                .setData(images)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }


    /**
     * Pauses any playing banner video when the screen loses focus. setBanner pauses the player the
     * same way before replacing the pages.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Pages are rebuilt from bList as it is; its URLs were prefixed once in setBanner and are
        // not prefixed again here.
        if (convenientBanner != null && bList != null) {

            convenientBanner.setPages(() -> {
                holderView = new BannerHolderView(false);
                return holderView;
            }, bList);

        }

        // Puts the banner back on the last tapped page; before any tap cPos is 0.
        convenientBanner.setcurrentitem(cPos);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player, banner videos included, and clears the web view's history as the
        // screen goes away.
        Jzvd.releaseAllVideos();
        web.clearHistory();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        if (intent != null) {
            // A new intent must carry a non-empty "0" extra, parsed as an integer, e.g. "3";
            // otherwise, or with no intent, the screen closes.
            if (!TextUtils.isEmpty(intent.getStringExtra("0"))) {
                int index = Integer.parseInt(intent.getStringExtra("0"));
                setCartNum();
            } else {
                finish();
            }
        } else {
            finish();
        }

        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are forwarded to the UMeng share API so its callbacks complete, then
        // handled by the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setCartNum() {

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // After each page load the images in the web view are adjusted through
            // StringUtil.imgReset and the progress toast is hidden.
            StringUtil.imgReset(web);
            hideProgressToast();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true tells the system the
            // URL has been handled.
            view.loadUrl(url);
            return true;
        }
    }
}
