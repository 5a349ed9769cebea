/*
 * Shows a newcomer-zone screen of products for one request type. It asks ProductImpl.newbornzone
 * for the current page and gets the reply through result(), which fills a header poster, four
 * operation image slots, a horizontal newcomer list and a two-column hot-goods grid. On page 1 the
 * reply also sets the shared fields imageRootPath, url and the share texts, which the adapters,
 * click handlers and share dialog read later. Pull-to-refresh sets page back to 1, and pull-up
 * loading moves it forward. When a later page gets no usable reply, result() moves page back
 * again.
 */
package com.sytavo.mall.activity.newarea;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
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

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.NewBornZone;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 新人专区
 */
public class HomeNewAreaActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Right title button, which init turns into a share icon; onViewClicked sends users without a
     * stored token to login before any share happens.
     */
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Adapter for the horizontal newcomer list; result() adds an empty-id placeholder to the end
     * of its list, and that item is drawn and clicked as a "view more" entry.
     */
    BaseRecyclerAdapter<NewBornZone.NewbornZone> newsAdapter = null;
    /**
     * Adapter for the hot-goods grid; a page 1 reply replaces its list through refresh, and later
     * pages add to it through loadMore.
     */
    BaseRecyclerAdapter<NewBornZone.BestSellers> hotGoodsBaseRecyclerAdapter = null;

    @BindView(R.id.rvNew)
    RecyclerView rvNew;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivNewMore)
    ImageView ivNewMore;
    @BindView(R.id.llayNew)
    LinearLayout llayNew;
    @BindView(R.id.ivHotMore)
    ImageView ivHotMore;
    @BindView(R.id.llayHot)
    LinearLayout llayHot;

    /**
     * Container for the four operation images; result() hides it when the page 1 reply has no
     * operate items.
     */
    @BindView(R.id.rlayActivity)
    RelativeLayout rlayActivity;
    /**
     * Each operation image carries its click target in its content description as "url,skip_type",
     * not as accessibility text; result() writes it and onViewClicked reads it.
     */
    @BindView(R.id.ivYYItem0)
    ImageView ivYYItem0;
    @BindView(R.id.ivYYItem1)
    ImageView ivYYItem1;
    @BindView(R.id.ivYYItem2)
    ImageView ivYYItem2;
    @BindView(R.id.ivYYItem3)
    ImageView ivYYItem3;


    // 参数
    int page = 1;
    /**
     * Prefix that the adapters and result() put before every relative picture path; it is set only
     * from a page 1 reply.
     */
    String imageRootPath = "";
    /**
     * Stays null until page 1 loads; while it is empty, dialogShowShare returns without showing
     * anything.
     */
    String url; // 分享链接
    /**
     * Title, content and picture passed to the share board, all taken from the page 1 reply.
     */
    String new_zone_title;
    String new_zone_content;
    String new_zone_pic2;


    /**
     * ButterKnife.bind must run before init, because init uses the bound views right away.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new_area);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Starts the screen with request code 1, so the caller's onActivityResult gets control back
     * when it closes.
     */
    public final static void startActivity(Activity mActivity) {
        mActivity.startActivityForResult(new Intent(mActivity, HomeNewAreaActivity.class), 1);
    }

    /**
     * Sets up the title bar, both adapters and the refresh listeners, then shows the progress
     * toast and asks for page 1; result() hides that toast again.
     */
    void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        tvTitle.setText("新人专区");
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // Puts the share drawable on the right side of tvRight in place of any text action.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.mdxq_fx, 0);


        // 新人专区商品
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        // Lays the newcomer goods out in one row that scrolls sideways.
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNew.setLayoutManager(manager3);
        rvNew.setHasFixedSize(true);
        // Nested scrolling is off, so vertical scrolling goes to the outer NestedScrollView.
        rvNew.setNestedScrollingEnabled(false);
        rvNew.setAdapter(newsAdapter = new BaseRecyclerAdapter<NewBornZone.NewbornZone>(R.layout.item_newarea_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, NewBornZone.NewbornZone model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvNone = (TextView) holder.findViewById(R.id.tvNone);
                LinearLayout llay = (LinearLayout) holder.findViewById(R.id.llay);
                ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);


                // An empty id marks the placeholder that result() adds to the end, so this branch
                // hides the product views and shows only tvNone.
                String id = model.getId();
                if (TextUtils.isEmpty(id)) {
                    // 末尾的空项：显示查看更多
                    ivGoods.setVisibility(View.INVISIBLE);
                    tvName.setVisibility(View.INVISIBLE);
                    tvMoney.setVisibility(View.INVISIBLE);
                    tvMoney2.setVisibility(View.INVISIBLE);
                    ivFlag.setVisibility(View.INVISIBLE);
                    llay.setVisibility(View.INVISIBLE);
                    tvNone.setVisibility(View.VISIBLE);
                } else {
                    ivGoods.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    ivFlag.setVisibility(View.VISIBLE);
                    llay.setVisibility(View.VISIBLE);
                    tvNone.setVisibility(View.INVISIBLE);

                    // The picture path is the shared root plus the item's relative path, so it
                    // depends on imageRootPath being set by the page 1 reply.
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), imageRootPath + model.getPic(), ivGoods);

                    tvName.setText(model.getName());
                    // Every real item shows the fixed text "1" as its current price, with
                    // min_price struck through beside it.
                    tvMoney.setText("1");
                    String pricye = getString(R.string.str_yuan_symbol) + model.getMin_price();
                    tvMoney2.getPaint().setAntiAlias(true);// 抗锯齿
                    // The strike-through flag is ORed into the current paint flags, so
                    // anti-aliasing and other flags stay set.
                    tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                    tvMoney2.setText(pricye);
                }
            }
        });
        // A click on the placeholder (empty id) opens product search, the same target as
        // ivNewMore; a click on any other item opens its product detail.
        newsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, so the placeholder is at the last index.
                String id2 = newsAdapter.mList.get(position).getId();
                if (TextUtils.isEmpty(id2)) {
                    SearchGoodsActivity.startActivity(HomeNewAreaActivity.this, "", "", "", "", 1);
                } else {
                    GoodsInfoActivity.startActivity(HomeNewAreaActivity.this, id2, "");
                }
            }
        });


        // 火热促销商品
        GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        // Two columns that grow downward inside the scroll view.
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        rvHot.setLayoutManager(manager2);
        rvHot.setHasFixedSize(true);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.setAdapter(hotGoodsBaseRecyclerAdapter = new BaseRecyclerAdapter<NewBornZone.BestSellers>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, NewBornZone.BestSellers model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvSaleNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tv = (TextView) holder.findViewById(R.id.tv);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);

                String pic = model.getPic();
                // The picture is loaded only when the item has one, with bg_334 as the placeholder
                // while it loads.
                if (!TextUtils.isEmpty(pic)) {
                    pic = imageRootPath + pic;
                    // 更换商品图片
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_334, ivGoods);
                }

                // 商品名称
                tvName.setText(model.getName());

                // 商品原价格
                tvMoney2.getPaint().setAntiAlias(true);// 抗锯齿
                // The struck-through original price is min_price; the branch below decides if it
                // is shown at all.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                // 如果min_point为空或0，则显示最低价格，否则显示min_pointprice
                final String min_point = model.getMin_point();
                String min_pointprice;
                // With no points price the item shows only min_price: for example, min_point "0"
                // hides tv and tvMoney2, and tvMoney shows min_price. Any other value shows
                // min_pointprice next to the struck-through min_price.
                if (TextUtils.isEmpty(min_point) || "0".equals(min_point)) {
                    tv.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    min_pointprice = model.getMin_price();
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    min_pointprice = model.getMin_pointprice();
                }
                tvMoney.setText(min_pointprice);

                // 已销
                String salenum = "已售" + model.getSalenum() + "件";
                // Colours characters from index 2 up to length minus 1, which is the count between
                // the "已售" prefix and the final "件": for "已售12件" (length 5) that is the range 2 to
                // 4, which holds "12".
                tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(salenum, 2, salenum.length() - 1, "#d04035"));


                // 二级标题
                String subheading = model.getSubheading();
                // INVISIBLE instead of GONE keeps the subheading's space, so grid cells keep the
                // same height.
                if (!TextUtils.isEmpty(subheading)) {
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(subheading);
                } else {
                    tvName2.setVisibility(View.INVISIBLE);
                }
            }
        });
        hotGoodsBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every hot item opens product detail; there is no placeholder in this list.
                String id2 = hotGoodsBaseRecyclerAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(HomeNewAreaActivity.this, id2, "");
            }
        });


        // Pull-up loading starts on, and each page 1 reply then turns it off or on depending on
        // whether there are best sellers.
        refreshLayout.setEnableLoadMore(true);
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks again for the first page, which resets the shared fields
                // and both lists.
                page = 1;
                newBornZone();
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page goes up before the request; result() takes it back down if that page's
                // reply is not handled.
                page += 1;
                newBornZone();
            }
        });


        //加载自定义提示对话框
        showProgressToast(this);
        // 网络请求
        newBornZone();
    }

    /**
     * 获取新人专区
     */
    public void newBornZone() {
        // Sends only the page number; this activity is both the context and the IHttpResult
        // callback, and result() only processes replies whose request id is 1.
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        product.newbornzone(this, map, this);
    }

    /**
     * One handler for the title buttons, the four operation images, the header and the "more"
     * arrows; ivHotMore and ivHead are bound but trigger nothing.
     */
    @OnClick({R.id.tvLeft, R.id.tvRight,
            R.id.ivYYItem0, R.id.ivYYItem1, R.id.ivYYItem2, R.id.ivYYItem3,
            R.id.ivHead, R.id.ivNewMore, R.id.ivHotMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                // 返回按钮
                finish();
                break;
            case R.id.ivNewMore:
                // 跳转 商品搜索
                SearchGoodsActivity.startActivity(this, "", "", "", "", 1);
                break;
            case R.id.tvRight:
                // 分享
                if (TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    LoginActivity.startActivity(this);
                    return;
                }
                dialogShowShare();
                break;

            // Header clicks are accepted and ignored.
            case R.id.ivHead:
                // 头部
                break;
            case R.id.ivYYItem0:
            case R.id.ivYYItem1:
            case R.id.ivYYItem2:
            case R.id.ivYYItem3:
                // 运营4个图片
                if (!TextUtils.isEmpty(view.getContentDescription())) {
                    String contentDescription = view.getContentDescription().toString();
                    if (contentDescription.contains(",")) {
                        // Splits on the last comma so the url may itself contain commas: "a,b,3"
                        // gives url "a,b" and type 3.
                        int comma = contentDescription.lastIndexOf(",");
                        String url = contentDescription.substring(0, comma);
                        // The suffix is always the int skip_type that result() added, so it parses
                        // as a number.
                        int intextra = Integer.parseInt(contentDescription.substring(comma + 1));
                        ActivityUtil.getInstance().checkIntentTo(this, intextra, url);
                    }
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void dialogShowShare() {
        // Returns quietly until a page 1 reply has set the share link.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (BaseApplication.getInstance().userInfo != null) {
            // The share code is added with "&": a url "x?id=1" becomes "x?id=1&sharecode=" plus
            // the user's code.
            String shareUrl = url + "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            UmengCustomShareBoard mPopupWindow = new UmengCustomShareBoard(this);
            mPopupWindow.setShareContent(new_zone_content, new_zone_title, shareUrl, new_zone_pic2, null);
            mPopupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopupWindow.setCanceledOnTouchOutside(true);
            mPopupWindow.setCancelable(true);
            mPopupWindow.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
            mPopupWindow.show();
            // The width is changed after show(), once the dialog window exists, so the board spans
            // the width from getWindowWidth.
            WindowManager.LayoutParams attributes = mPopupWindow.getWindow().getAttributes();
            attributes.width = getWindowWidth();
            mPopupWindow.getWindow().setAttributes(attributes);
        } else {
            LoginActivity.startActivity(this);
        }
    }

    @Override
    public void result(Object... obj) {
        // Reply layout: element 0 is the success flag, 1 is the request id, 2 is the data map; a
        // reply counts as handled only when it holds a NewBornZone.
        boolean isReturnOK = (boolean) obj[0];
        // Stays false on failure, an empty map, a different request id or a missing NewBornZone;
        // the cleanup at the end uses it to roll back paging.
        boolean handled = false;
        int ifrequest = (int) obj[1];
        if (isReturnOK) {
            Map<String, Object> map = (Map<String, Object>) obj[2];
            if (ifrequest == 1 && map != null && map.size() != 0) {
                NewBornZone newBornZone = (NewBornZone) map.get("newBornZone");
                if (newBornZone != null) {
                    handled = true;
                    ArrayList<NewBornZone.BestSellers> best_sellers_list = newBornZone.getBest_sellers_list();

                    // Only a page 1 reply resets the shared fields, operation slots, header and
                    // newcomer list; later pages touch only the hot grid.
                    if (page == 1) {
                        // 第一页
                        // 配置公共参数：imageRootPath、分享内容
                        imageRootPath = newBornZone.getImageRootPath();
                        url = newBornZone.getUrl();
                        new_zone_title = newBornZone.getNew_zone_title();
                        new_zone_content = newBornZone.getNew_zone_content();
                        new_zone_pic2 = newBornZone.getNew_zone_pic2();

                        // 获取运营广告内容
                        ArrayList<NewBornZone.OperateItem> operate_list = newBornZone.getOperate_list();
                        if (operate_list == null || operate_list.size() == 0) {
                            rlayActivity.setVisibility(View.GONE);
                        } else {
                            rlayActivity.setVisibility(View.VISIBLE);
                            // Only the first four operate items reach an image slot; later ones
                            // fall through the switch. With fewer than four, the remaining slots
                            // are cleared, with no image and no description.
                            ivYYItem0.setImageDrawable(null);
                            ivYYItem0.setContentDescription(null);
                            ivYYItem1.setImageDrawable(null);
                            ivYYItem1.setContentDescription(null);
                            ivYYItem2.setImageDrawable(null);
                            ivYYItem2.setContentDescription(null);
                            ivYYItem3.setImageDrawable(null);
                            ivYYItem3.setContentDescription(null);
                            for (int i = 0; i < operate_list.size(); i++) {
                                // The slot picture comes from the item's linkurl, resolved against
                                // imageRootPath, while getUrl supplies the click target.
                                String pic = imageRootPath + operate_list.get(i).getLinkurl();
                                int skip_type = operate_list.get(i).getSkip_type();
                                // Holds "url,skip_type" for the click handler, which splits on the
                                // last comma; url "a/b" with skip_type 2 gives "a/b,2".
                                String contentDescriptionText = operate_list.get(i).getUrl() + "," + skip_type;

                                switch (i) {
                                    case 0:
                                        GlideUtils.getGlideUtils().loadGlide(this, pic, R.drawable.shape_default_bg_gray, ivYYItem0);
                                        // 超链接
                                        ivYYItem0.setContentDescription(contentDescriptionText);
                                        break;
                                    case 1:
                                        GlideUtils.getGlideUtils().loadGlide(this, pic, R.drawable.shape_default_bg_gray, ivYYItem1);
                                        // 超链接
                                        ivYYItem1.setContentDescription(contentDescriptionText);
                                        break;
                                    case 2:
                                        GlideUtils.getGlideUtils().loadGlide(this, pic, R.drawable.shape_default_bg_gray, ivYYItem2);
                                        // 超链接
                                        ivYYItem2.setContentDescription(contentDescriptionText);
                                        break;
                                    case 3:
                                        GlideUtils.getGlideUtils().loadGlide(this, pic, R.drawable.shape_default_bg_gray, ivYYItem3);
                                        // 超链接
                                        ivYYItem3.setContentDescription(contentDescriptionText);
                                        break;
                                }
                            }
                        }


                        // 新人专区头部
                        String poster = imageRootPath + newBornZone.getPoster();
                        // The header poster uses bg_334 as its placeholder and takes the same path
                        // prefix as other pictures.
                        GlideUtils.getGlideUtils().loadGlide(this, poster, R.mipmap.bg_334, ivHead);


                        // 新人专区商品
                        ArrayList<NewBornZone.NewbornZone> newborn_zone_list = newBornZone.getNewborn_zone_list();


                        // When the reply has no newcomer goods, the adapter is not refreshed, so
                        // it keeps what it showed before.
                        if (newborn_zone_list != null && newborn_zone_list.size() != 0) {
                            // 数据源中加入显示查看更多的空项
                            newborn_zone_list.add(new NewBornZone.NewbornZone());
                            newsAdapter.refresh(newborn_zone_list);
                        }


                        // Turns pull-up loading off when page 1 has no best sellers, and back on
                        // when it has some.
                        if (best_sellers_list == null || best_sellers_list.size() == 0) {
                            // 火热促销
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }

                        // 刷新
                        hotGoodsBaseRecyclerAdapter.refresh(best_sellers_list);
                        // Ends the refresh animation and clears any earlier no-more-data state, so
                        // pull-up loading works again after a reload.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {

                        // 将新数据添加到已加载的集合中
                        if (best_sellers_list != null) {
                            // Adds the page to the end of the grid list; a page smaller than
                            // PAGE_SIZE is the last one and ends loading with the no-more-data
                            // state.
                            hotGoodsBaseRecyclerAdapter.loadMore(best_sellers_list);
                            if (best_sellers_list.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A missing list ends loading without marking the end, so the user can
                            // pull up again.
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        }
        // Runs for every reply with request id 1, success or not, so the refresh spinner always
        // stops. If a later page was not handled, page goes back by one and the load is marked
        // failed: a failed page 3 leaves page at 2, so the next pull asks for page 3 again.
        if (1 == ifrequest) {
            refreshLayout.finishRefresh();
            if (!handled && page > 1) {
                page -= 1;
                refreshLayout.finishLoadMore(false);
            }
        }
        //取消自定义提示对话框
        hideProgressToast();
    }
}
