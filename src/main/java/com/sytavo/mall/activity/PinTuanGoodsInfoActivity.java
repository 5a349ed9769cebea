/*
 * Shows a group-buy product detail screen for the product id and shop url passed in its Intent.
 * The detail request is the logged-in or logged-out variant depending on whether a token is
 * stored. Every network answer arrives in result(), keyed by request type: the detail fills the
 * banner, price, stock, ongoing groups, liked goods and collect icon through setData, while the
 * collect, cancel, cart and size answers update the icon or open the size dialog. Add-to-cart and
 * buy first fetch sizes, and the size dialog answers through backData. The ImageView tags, bList
 * and cPos carry state between these callbacks, and banner video playback is paused in onPause and
 * released in onDestroy.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.ICart;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.CartImpl;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.Goods;
import com.sytavo.mall.bean.GoodsInfo;
import com.sytavo.mall.bean.GoodsLike;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.WareSize;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceWareSizeDialog;
import com.sytavo.mall.view.HomeGvItemDecoration;
import com.sytavo.mall.view.PinTuanMorePopup;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 详情
public class PinTuanGoodsInfoActivity extends BaseActivity implements IHttpResult, OnItemClickListener, ChoiceWareSizeDialog.IClickBack {

    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvKuCun)
    TextView tvKuCun;
    @BindView(R.id.tvXiaoLiang)
    TextView tvXiaoLiang;
    @BindView(R.id.tvPNum)
    TextView tvPNum;
    @BindView(R.id.tvCheckMore)
    TextView tvCheckMore;
    @BindView(R.id.rvPinTuanSuc)
    RecyclerView rvPinTuanSuc;
    @BindView(R.id.llayBody1)
    LinearLayout llayBody1;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.llayLike)
    LinearLayout llayLike;
    @BindView(R.id.ivShouCang)
    ImageView ivShouCang;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.tvAddCar)
    TextView tvAddCar;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ivKeFu)
    ImageView ivKeFu;
    @BindView(R.id.rlayFooter)
    RelativeLayout rlayFooter;
    @BindView(R.id.llayCar)
    LinearLayout llayCar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.rlayPinTuan)
    RelativeLayout rlayPinTuan;
    @BindView(R.id.rlayName)
    RelativeLayout rlayName;

    /**
     * Two-column grid of liked goods; only setData fills it, and item clicks read its mList by
     * position.
     */
    BaseRecyclerAdapter<GoodsLike> mAdapter;

    /**
     * Product id read from the Intent in initView; sent with the detail, collect, cancel and size
     * requests and given to the more-groups popup.
     */
    String gId;
    /**
     * Starts this screen with request code 1, putting the product id under "id" and the shop url
     * under "shop_url"; initView reads both extras back.
     */
    public static final void startActivity(Activity con, String gId, String shop_url) {
        Intent i = new Intent(con, PinTuanGoodsInfoActivity.class);
        i.putExtra("id", gId);
        i.putExtra("shop_url", shop_url);
        con.startActivityForResult(i, 1);

    }

    /**
     * Ongoing-group list adapter, assigned inside initView and refreshed only when the detail
     * answer has conduct_assemble entries.
     */
    BaseRecyclerAdapter<GoodsInfo.ConductAssemble> pinTuanAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_goods_info);
        ButterKnife.bind(this);
        // Sets the image loader that the zoomable preview started in onItemClick uses to show
        // banner images.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        initView();
    }

    /**
     * Starts as "", then initView replaces it with the Intent extra, which is null when the extra
     * was not put.
     */
    String shop_url = "";

    private void initView() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        shop_url = getIntent().getStringExtra("shop_url");

        rvPinTuanSuc.setFocusable(false);
        rvPinTuanSuc.setFocusableInTouchMode(false);

        // Only pull-to-refresh is enabled; it reloads the same gId, and result() ends the refresh
        // after any response.
        refreshLayout.setEnableLoadMore(false);
        gId = getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPtDetail(gId);
            }
        });

        rvPinTuanSuc.setLayoutManager(new LinearLayoutManager(this));
        rvPinTuanSuc.setHasFixedSize(true);
        rvPinTuanSuc.setAdapter(pinTuanAdapter = new BaseRecyclerAdapter<GoodsInfo.ConductAssemble>(R.layout.item_pintuan_goodsinfo) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GoodsInfo.ConductAssemble model, int position) {
                RoundedImageView ivHead = holder.findViewById(R.id.iv);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvPNum = holder.findViewById(R.id.tvPNum);
                TextView tvBtn = holder.findViewById(R.id.tvBtn);

                String pic = model.getColonelheadimg();
                String name = model.getColonelnickname();
                // An empty difference shows as "0". The coloured span runs from index 1 to length
                // minus 4, which brackets the count: "差12拼团成功" has length 7, giving 1 to 3, the
                // two digits.
                String pNum = "差" + (TextUtils.isEmpty(model.getDifference()) ? "0" : model.getDifference()) + "拼团成功";

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.touxinag_wo, ivHead);
                tvName.setText(name + "");
                tvPNum.setText(TextViewUtil.setForegroundColorSpan(pNum, 1, pNum.length() - 4, "#eb5d2a"));
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.addItemDecoration(new HomeGvItemDecoration());
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);

        // With nested scrolling off, the grid scrolls together with the outer NestedScrollView
        // instead of on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(mAdapter = new BaseRecyclerAdapter<GoodsLike>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GoodsLike model, int position) {
                ImageView ivb = holder.findViewById(R.id.ivGoods);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvMoney = holder.findViewById(R.id.tvMoney);
                TextView tvSaleNum = holder.findViewById(R.id.tvSaleNum);

                String pic = model.getPic();
                // Pictures are relative paths; imageRootPath is assigned in setData before this
                // list is refreshed there, so bound items get the full prefix.
                if (!TextUtils.isEmpty(pic)) {
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivb);
                }

                tvName.setText(model.getName());
                tvMoney.setText(model.getMin_price());
                // For a sale count of "35" the text is "已售35件", length 5, so the span from 2 to 4
                // colours just "35"; an empty count shows "0".
                String s = "已售" + (TextUtils.isEmpty(model.getSalenum()) ? "0" : model.getSalenum()) + "件";
                tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(s,
                        2, s.length() - 1, "#C73128"));
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local gId hides the field; the click opens another detail screen for the
                // liked item, passing the current shop_url along.
                String gId = mAdapter.mList.get(position).getId();
                startActivity(PinTuanGoodsInfoActivity.this, gId, shop_url);
            }
        });

        setCartNum();

        // The progress toast shown here is hidden by result() once the first detail answer, or a
        // failure, comes back.
        showProgressToast(this);
        getPtDetail(gId);
    }

    public void getPtDetail(String gId) {
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("id", gId);
        // Both variants send the same shop_url and id; the stored token alone decides which runs,
        // and either answers into result() as type 1, which feeds setData.
        if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
            iProduct.marketingdetail(this, params, this);
        } else {
            iProduct.marketingdetail_logout(this, params, this);
        }
    }

    /**
     * 商品收藏
     */
    public void warecollect(String wareid) {
        // Its answer is case 5 of result(), which marks the icon as collected and sets the tag to
        // true when the code is "0".
        showProgressToast(this);
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareid);
        iProduct.warecollect(this, params, this);
    }

    /**
     * 取消商品收藏
     */
    public void collectcancel(String wareid) {
        // Its answer is case 6 of result(), which resets the icon and sets the tag to false when
        // the code is "0".
        showProgressToast(this);

        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareid);
        iProduct.collectcancel(this, params, this);
    }

    /**
     * Called from backData with the size name in count, which goes out under "sizename"; the
     * answer is case 7 of result(), which toasts the server message.
     */
    public void cartadd(String wareid, String types_size_value_ids, String count, String num) {
        showProgressToast(this, "正在添加..");

        ICart iCart = new CartImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareid);
        params.put("types_size_value_ids", types_size_value_ids);
        params.put("sizename", count);
        params.put("num", num);
        params.put("shop_url", "");
        iCart.cartadd(this, params, this);
    }

    // isBuy 0添加到购物车 其他立即购买
    @Override
    public void backData(int isBuy, String wareid, String typeids, String size, String sNum) {
        if (isBuy == 0) {
            cartadd(wareid, typeids, size, sNum);
        } else {
            // Buying opens order editing with the ware id, size ids and count; without a stored
            // token the login screen opens instead and nothing is ordered.
            if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                OrderEditActivity.startActivity(this, wareid, typeids, sNum, true, "", null);
            } else {
                LoginActivity.startActivity(this);
            }
        }
    }

    @OnClick({R.id.tvLeft, R.id.tvCheckMore, R.id.ivShare, R.id.ivShouCang, R.id.llayCar, R.id.tvAddCar, R.id.tvBuy, R.id.ivKeFu})
    public void onViewClicked(View view) {
        // Share and more-groups read tags that only setData sets, so before the detail has loaded
        // those clicks do nothing.
        switch (view.getId()) {
            case R.id.ivShare:
                // The tag is the whole GoodsInfo stored by setData; the share image url is built
                // from it.
                if (ivShare.getTag() != null)
                    dialogShowShare((GoodsInfo) ivShare.getTag());
                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivKeFu:
                // Customer service is gated on the application's userInfo, while collect and buy
                // are gated on the stored token.
                if (BaseApplication.getInstance().userInfo != null)
                    sendKeFu(this, "客服");
                else
                    LoginActivity.startActivity(this);
                break;
            case R.id.tvCheckMore:
                if (tvCheckMore.getTag() != null)
                    new PinTuanMorePopup(this, gId).showPopupWindow();
                break;
            case R.id.ivShouCang: {
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN);
                if (TextUtils.isEmpty(token))
                    LoginActivity.startActivity(this);
                else {
                    // The tag is the Boolean set by setData and updated by result() cases 5 and 6;
                    // true means collected, so a click cancels, and false sends a collect request.
                    if (ivShouCang.getTag() != null && !TextUtils.isEmpty(gId)) {
                        boolean isC = (Boolean) ivShouCang.getTag();
                        if (isC)
                            collectcancel(gId);
                        else
                            warecollect(gId);
                    }
                }
            }
            break;
            case R.id.llayCar:
                topIntentTo(this, MainActivity.class, "3");
                break;
            case R.id.tvAddCar:
                // Add to cart opens the size step without a token check, while buy below needs a
                // token before the size step.
                dialogShow(0);
                break;
            case R.id.tvBuy:
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN);
                if (TextUtils.isEmpty(token))
                    LoginActivity.startActivity(this);
                else
                    dialogShow(1);
                break;
        }
    }

    /**
     * Dialog type from the last dialogShow call, 0 for cart and 1 for buy; result() case 11 passes
     * it to the size dialog.
     */
    int choiceFlag = 0;

    /**
     * Asks for the ware's sizes; result() case 11 then opens the size dialog, and diaType (0 cart,
     * 1 buy) is handed back in backData.
     */
    private void dialogShow(int diaType) {
        choiceFlag = diaType;
        showProgressToast(this);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("wareid", gId);
        new ProductImpl().getwaresize(this, params, this);
    }

    private void setCartNum() {
    }

    String imageRootPath = null;

    /**
     * The share image is the root path plus the ware's promotion picture; the dialog width is set
     * to getWindowWidth() once the dialog is shown.
     */
    private void dialogShowShare(GoodsInfo goodsInfo) {
        UmengCustomShareBoard dialog = new UmengCustomShareBoard(this);
        dialog.setShareContent(
                "请点击下载",
                "标题",
                "http://www.baidu.com",
                goodsInfo.getImageRootPath() + goodsInfo.getWarebean().getPromotion(), null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        dialog.show();
        WindowManager.LayoutParams temp = dialog.getWindow().getAttributes();
        temp.width = getWindowWidth();
        dialog.getWindow().setAttributes(temp);
    }

    public void setData(GoodsInfo goodsInfo) {
        // A null detail toasts an error and closes the screen, so nothing below runs for it.
        if (goodsInfo == null) {
            ToastUtil.getToastUtil().showToast(this, getString(R.string.get_data_error));
            finish();
        } else {
            // Stored before the liked list is refreshed below, because that adapter prefixes each
            // picture path with it.
            imageRootPath = goodsInfo.getImageRootPath();
            ivShare.setTag(goodsInfo);

            Goods warebean = goodsInfo.getWarebean();
            if (warebean != null) {
                //banner
                ArrayList<Banner> bs = new ArrayList<>();
                // Banner order is the video first, with pic1 as its picture, then each non-empty
                // pic1 to pic5. A video with pic1 and pic3 gives three pages: video, pic1, pic3.
                if (!TextUtils.isEmpty(goodsInfo.getWarebean().getVideo())) {
                    Banner banner = new Banner(goodsInfo.getWarebean().getPic1());
                    banner.setVideoUrl(imageRootPath + (goodsInfo.getWarebean().getVideo()));
                    bs.add(banner);
                }
                if (!TextUtils.isEmpty(goodsInfo.getWarebean().getPic1()))
                    bs.add(new Banner(goodsInfo.getWarebean().getPic1()));
                if (!TextUtils.isEmpty(goodsInfo.getWarebean().getPic2()))
                    bs.add(new Banner(goodsInfo.getWarebean().getPic2()));
                if (!TextUtils.isEmpty(goodsInfo.getWarebean().getPic3()))
                    bs.add(new Banner(goodsInfo.getWarebean().getPic3()));
                if (!TextUtils.isEmpty(goodsInfo.getWarebean().getPic4()))
                    bs.add(new Banner(goodsInfo.getWarebean().getPic4()));
                if (!TextUtils.isEmpty(goodsInfo.getWarebean().getPic5()))
                    bs.add(new Banner(goodsInfo.getWarebean().getPic5()));
                setBanner(bs, goodsInfo.getImageRootPath());

                //商品信息
                tvGoodsName.setText(warebean.getName());
                // Equal minimum and maximum prices show one value; otherwise both show as a range,
                // such as "9.9~19.9".
                String price = warebean.getMin_price() == warebean.getMax_price()
                        ? (warebean.getMin_price() + "") : (warebean.getMin_price() + "~" + warebean.getMax_price());
                tvPrice2.setText(price);
                tvKuCun.setText("库存：" + warebean.getSum_stock());
                tvXiaoLiang.setText("销量：" + warebean.getSalenum());
            }
            String pNum = goodsInfo.getNum() + "人正在拼单，可直接参与";
            tvPNum.setText(pNum);

            ArrayList<GoodsInfo.ConductAssemble> conduct_assemble = goodsInfo.getConduct_assemble();
            if (conduct_assemble != null && conduct_assemble.size() > 0) {
                // A click only checks that this tag is non-null; the popup itself is built from
                // gId.
                tvCheckMore.setTag(warebean != null ? warebean.getId() : gId);
                rlayPinTuan.setVisibility(View.VISIBLE);
                pinTuanAdapter.refresh(conduct_assemble);
            } else
                rlayPinTuan.setVisibility(View.GONE);

            // A null liked list leaves whatever items the grid already shows.
            if (goodsInfo.getLike() != null)
                mAdapter.refresh(goodsInfo.getLike());

            // The icon and the Boolean tag are set together, because the collect click decides
            // between collect and cancel by reading the tag.
            if (!goodsInfo.isCollect()) {
                ivShouCang.setImageResource(R.mipmap.weixuangzhong);
                ivShouCang.setTag(false);
            } else {
                ivShouCang.setImageResource(R.mipmap.xuanzhong);
                ivShouCang.setTag(true);
            }
        }
    }

    /**
     * holderView is the holder most recently created by the banner. bList keeps the pages with
     * full urls for onItemClick and onResume.
     */
    BannerHolderView holderView = null;
    ArrayList<Banner> bList = null;

    private void setBanner(ArrayList<Banner> banList, String imageRootPath) {
        // A null or empty list leaves the banner as it was. Any playing video is paused before its
        // pages are replaced.
        if (banList != null && banList.size() != 0) {
            JzvdStd.goOnPlayOnPause();
            // Each page's link url is prefixed in place. setData builds a new list on every call,
            // so no prefix is added twice, and onResume reuses bList without prefixing it again.
            for (int i = 0; i < banList.size(); i++) {
                String image = imageRootPath + banList.get(i).getLinkurl();
                banList.get(i).setLinkurl(image);
            }
            bList = banList;
            convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    holderView = new BannerHolderView(false);
                    return holderView;
                }
            }, banList);
            // Page dots are shown only when there is more than one page.
            if (banList != null && banList.size() > 1) {
                int[] res = new int[2];
                res[0] = R.drawable.shape_banner_point_normal;
                res[1] = R.drawable.shape_banner_point_select;
                convenientBanner.setPageIndicator(res);
                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            }
            convenientBanner.setOnItemClickListener(this);
        }
    }

    @Override
    public void result(Object... obj) {
        // The callback carries obj[0] = success flag, obj[1] = request type and obj[2] = result
        // map. Types handled are 1 details, 5 collect, 6 cancel collect, 7 add to cart and 11 sizes.
        boolean isS = (boolean) obj[0];
        int dataType = (Integer) obj[1];
        // A failed request only hides the progress toast, and the refresh is finished after the
        // switch either way.
        if (isS) {
            Map<String, Object> resultMap = (Map) obj[2];
            switch (dataType) {
                case 1://商品详情
                    // An empty map skips setData, so the screen keeps its current content and only
                    // the progress toast is hidden.
                    if (resultMap != null && resultMap.size() != 0) {
                        Object objData = resultMap.get("goodsInfo");
                        GoodsInfo goodsInfo = (GoodsInfo) objData;
                        setData(goodsInfo);
                    }
                    hideProgressToast();
                    break;
                case 5:
                    if (resultMap != null && resultMap.size() != 0) {
                        JsonBean bean = (JsonBean) resultMap.get("jsonBean");
                        // Code "0" means success, and only then does the icon change; the server
                        // message is toasted either way.
                        if ("0".equals(bean.getCode())) {
                            ivShouCang.setImageResource(R.mipmap.xuanzhong);
                            ivShouCang.setTag(true);
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + bean.getMsg());
                    }
                    hideProgressToast();
                    break;
                case 6:
                    if (resultMap != null && resultMap.size() != 0) {
                        JsonBean bean = (JsonBean) resultMap.get("jsonBean");
                        if ("0".equals(bean.getCode())) {
                            ivShouCang.setImageResource(R.mipmap.weixuangzhong);
                            ivShouCang.setTag(false);
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + bean.getMsg());
                    }
                    hideProgressToast();
                    break;
                case 7:
                    if (resultMap != null && resultMap.size() != 0) {
                        JsonBean bean = (JsonBean) resultMap.get("jsonBean");
                        if ("0".equals(bean.getCode())) {
                            // A successful add only triggers setCartNum; the message toast follows
                            // for success and failure alike.
                            setCartNum();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + bean.getMsg());
                    }
                    hideProgressToast();
                    break;
                case 11://商品规格
                    if (resultMap != null && resultMap.size() != 0) {
                        // The dialog gets the product id, choiceFlag, shop url and the returned
                        // WareSize, and reports the user's choice back through backData.
                        ChoiceWareSizeDialog dialog = new ChoiceWareSizeDialog(this, R.style.myDialog, this, gId, choiceFlag, shop_url, (WareSize) resultMap.get("wareSize"), false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                        dialog.show();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = getWindowWidth();
                        dialog.getWindow().setAttributes(params);
                    }
                    hideProgressToast();
                    break;
            }
        } else {
            hideProgressToast();
        }
        // Runs for every response, so a pull-to-refresh cannot stay spinning after its request
        // returns.
        refreshLayout.finishRefresh();
    }

    /**
     * Index of the last clicked banner page; onResume moves the banner back to it.
     */
    int cPos = 0;

    @Override
    public void onItemClick(int position) {
        // The preview list mirrors bList in order, with each entry's video url, image url and the
        // banner's current on-screen rect, and the preview opens at the clicked position.
        cPos = position;
        List datas = new ArrayList<>();
        cVideoUrl = bList.get(position).getVideoUrl();
        for (int i = 0; i < bList.size(); i++) {
            String url = bList.get(i).getLinkurl();
            String vUrl = bList.get(i).getVideoUrl();
            Rect rect = new Rect();
            convenientBanner.getGlobalVisibleRect(rect);
            datas.add(new PreviewImage(vUrl, url, rect));
        }
        GPreviewBuilder.from(this)
                .setData(datas)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses banner video playback whenever the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause();
    }

    String cVideoUrl = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the pages from bList whenever the screen returns, such as after the preview
        // closes, then restores cPos. On the first resume bList is still null, so no pages are
        // set.
        if (convenientBanner != null && bList != null)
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
        // Releases every Jzvd video player when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
