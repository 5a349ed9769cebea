/*
 * Shows a store's comments as a paged list with pull-to-refresh, load-more, a like button per
 * comment and tap-to-zoom on comment pictures. A caller opens it through startActivity with a
 * shop_url extra. onCreate binds the views and sets up the image preview loader, then initialView
 * builds the adapters and listeners and asks for page 1. Each request goes through StoreImpl with
 * this activity as the callback, and the response comes back in result. The page counter and
 * imageRootPath are shared between the refresh listeners, the row binding and result.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.ShopdetailNew;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IHttpResult so that it can pass itself as the callback for every StoreImpl request it
 * makes.
 */
public class StoreCommentActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    BaseRecyclerAdapter<ShopdetailNew.StoreComment> mAdapter; //商品评价的适配器
    /**
     * One-based page number of the comment list: a refresh sets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    int page = 1;
    String shop_url = "";
    /**
     * Prefix for the relative avatar and picture paths in each comment; it is copied from every
     * list response, and rows add it in front of those paths when they are bound.
     */
    String imageRootPath = "";

    /**
     * Uses startActivityForResult with request code 1, and passes the shop_url extra that
     * initialView reads back.
     */
    public static final void startActivity(Activity context, String shop_url) {
        Intent intent = new Intent(context, StoreCommentActivity.class);
        intent.putExtra("shop_url", shop_url);
        context.startActivityForResult(intent, 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        ButterKnife.bind(this);
        //初始化图片预览参数
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        initialView();
    }

    private void initialView() {
        tvTitle.setText("全部评价");
        tvLeft.setVisibility(View.VISIBLE);
        shop_url = getIntent().getStringExtra("shop_url");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.title_bar_color, true, true);
        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText("暂无评价");
        // The empty view stays up until result gets a first page that has items.
        loading.showEmpty();

        mAdapter = new BaseRecyclerAdapter<ShopdetailNew.StoreComment>(R.layout.item_store_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final ShopdetailNew.StoreComment model, final int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                MyGridView rvPic = (MyGridView) holder.findViewById(R.id.rvPic);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvDZ = (TextView) holder.findViewById(R.id.tvDZ);  //点赞
                tvDZ.setText(String.valueOf(model.getPraise()));
                // An is_praise of 1 means the user has already liked the comment, so the filled
                // icon is shown and the button is disabled to block a second like.
                if (1 == model.getIs_praise()) {
                    tvDZ.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
                    tvDZ.setEnabled(false);
                } else {
                    tvDZ.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
                    tvDZ.setEnabled(true);
                }
                tvDZ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Liking needs a logged-in user; without userInfo the login screen opens
                        // and no request is sent.
                        if (null != BaseApplication.getInstance().userInfo) {
                            // The flag is flipped in the adapter list before the server answers,
                            // and the list is redrawn so the icon changes at once. The praise
                            // count shown is not changed here.
                            if (model.getIs_praise() == 0) {
                                mAdapter.mList.get(position).setIs_praise(1);
                            } else {
                                mAdapter.mList.get(position).setIs_praise(0);
                            }
                            mAdapter.notifyListDataSetChanged();
                            mAdapter.notifyDataSetInvalidated();
                            String comment_id = model.getId();  //商品评价ID
                            shopCommentPraise(comment_id);  //商品评价点赞的接口
                        } else {
                            LoginActivity.startActivity(StoreCommentActivity.this);
                        }
                    }
                });
                //评论人的头像、用户名、评论内容、评论时间
                String headimgurl = imageRootPath + model.getHeadimgurl();
                String userName = model.getNickname();
                String com = model.getComment();
                String time = model.getTime();
                // An empty or missing nickname is shown as "匿名".
                tvName.setText(TextUtils.isEmpty(userName) ? "匿名" : userName);
                tvTime.setText(time + "");
                tvInfo.setText(com + "");
                GlideUtils.getGlideUtils().loadGlide(StoreCommentActivity.this.getApplicationContext(), headimgurl, R.mipmap.bg_334, ivHead);
                float level = model.getLevel();  //评分
                ratingBar.setRating(level);

                //初始化 rvPic
                final BaseRecyclerAdapter finalPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView ivPic = (ImageView) holder.findViewById(R.id.ivPic);
                        String url = "";

                        // Empty entries, such as the middle one in "a,,b", load no image.
                        if (!TextUtils.isEmpty(model)) {
                            url = imageRootPath + model;
                            GlideUtils.getGlideUtils().loadGlide(StoreCommentActivity.this.getApplicationContext(), url, R.mipmap.bg_334, ivPic);
                        }
                    }
                };
                List<String> list = new ArrayList<>();
                //图片地址以逗号分隔
                String picStr = model.getPic();
                // Picture paths come joined by commas, so "a.jpg,b.jpg" gives two entries and
                // "a.jpg" gives one. A null or empty string gives no pictures. String.split drops
                // trailing empty parts, so "a.jpg," gives only one entry.
                if (!TextUtils.isEmpty(picStr)) {
                    if (picStr.contains(",")) {
                        String[] picList = picStr.split(",");
                        for (String p : picList) {
                            list.add(p);
                        }
                    } else {
                        list.add(picStr);
                    }
                }
                rvPic.setAdapter(finalPicAdapter);
                finalPicAdapter.refresh(list);
                finalPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // All pictures of the row go into the preview, and the tapped position
                        // becomes the starting index.
                        List<PreviewImage> images = new ArrayList<PreviewImage>();
                        for (int i = 0; i < finalPicAdapter.mList.size(); i++) {
                            //创建PreviewImage对像并赋值
                            String url = imageRootPath + (String) finalPicAdapter.mList.get(i);
                            // The bounds come from the tapped cell, so every entry in the preview
                            // list gets the same on-screen rectangle.
                            Rect bounds = new Rect();
                            view.getGlobalVisibleRect(bounds);
                            //添加进列表
                            images.add(new PreviewImage(url, bounds));
                        }
                        GPreviewBuilder.from(StoreCommentActivity.this)
                                .setData(images)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });
            }
        };
        lv.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes result replace the list instead of adding to it.
                page = 1;
                shopCommentList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, result lowers it
                // again so the next load-more asks for the same page.
                page++;
                shopCommentList();
            }
        });
        // The progress toast is hidden at the end of result, whatever the outcome.
        showProgressToast(this);
        shopCommentList();  //获取商品评价列表接口
    }

    //获取商品评价列表接口
    public void shopCommentList() {
        // Sends the page, a fixed type of "1" and the shop_url. The response is handled in result
        // under type 1.
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "1");
        map.put("shop_url", shop_url);
        iStore.shopCommentList(this, map, this);

    }

    //商品评价点赞的接口
    public void shopCommentPraise(String comment_id) {
        // The response is handled in result under type 5.
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("comment_id", comment_id);
        iStore.shopCommentPraise(this, map, this);
    }

    /**
     * The back button only closes the screen.
     */
    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void result(Object... obj) {
        // The callback array holds a success flag at 0 and a request type at 1, and on success a
        // map at 2. The casts fail if the array has any other shape.
        boolean isSuccess = (boolean) obj[0];
        int type = (int) obj[1];
        Map<String, Object> map;
        if (isSuccess) {
            map = (Map<String, Object>) obj[2];
            switch (type) {
                case 1:  //获取商品评价列表
                    // An empty or null map skips the list handling, but the progress toast is
                    // still hidden below.
                    if (null == map || map.size() == 0) {
                        break;
                    }
                    ShopdetailNew shopdetailNew = (ShopdetailNew) map.get("shopdetailNew");
                    // imageRootPath is updated before the adapter is refreshed, so the new rows
                    // are bound with this response's prefix.
                    imageRootPath = shopdetailNew.getImageRootPath();
                    ArrayList<ShopdetailNew.StoreComment> hotList = shopdetailNew.getComment();
                    // On page 1 the list is replaced. With no items, load-more is disabled and the
                    // empty view is shown. The no-more-data flag is cleared so that paging can
                    // start again after an earlier end.
                    if (page == 1) {
                        if (hotList == null || hotList.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            loading.showEmpty();
                        } else {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        }
                        mAdapter.refresh(hotList);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (hotList != null) {
                            mAdapter.loadMore(hotList);
                            // A page with fewer items than MyConfig.PAGE_SIZE is taken as the last
                            // one, so load-more reports that no more data is left.
                            if (hotList.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
                case 5:  //商品评价点赞的接口
                    if (null == map || map.size() == 0) {
                        break;
                    }
                    // A code of "0" means the like succeeded; any other code shows the server's
                    // message as a toast.
                    JsonBean pJson = (JsonBean) map.get("jsonBean");
                    String pCode = pJson.getCode();
                    String errorMessage = pJson.getMsg();
                    if (!"0".equals(pCode)) {
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), errorMessage + "");
                    }
                    break;
                default:
                    break;
            }
        } else if (type == 1) {
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                page--;
                refreshLayout.finishLoadMore();
            }
        }
        // Reached on every path through result, including breaks and failures.
        hideProgressToast();
    }
}
