/*
 * Shows the paged comments of one product in a ListView, each with avatar, name, time, text and up
 * to three pictures in a grid that open a full-screen preview. startActivity passes the product id
 * and shop id; initialView reads them, installs the list adapter and the refresh listeners, and
 * calls getWareComment. The reply arrives in result, which replaces or appends comments. page and
 * imageRootPath are shared between requests and binding: page is rolled back after a failed
 * load-more, and imageRootPath prefixes every picture URL in both the grid and the preview.
 */
package com.sytavo.mall.activity.takeout;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Comment;
import com.sytavo.mall.bean.WareComment;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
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
 * 商品全部评价
 */
public class MoreCommentActivity extends BaseActivity implements IHttpResult {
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

    /**
     * Installed on a ListView and on a grid view, so BaseRecyclerAdapter must also be a
     * ListAdapter for those setAdapter calls to compile.
     */
    BaseRecyclerAdapter<Comment> mAdapter;

    /**
     * Product and shop ids from the launching intent, sent as wareid and shop_url; each is null if
     * its extra was not put.
     */
    String shopId = "";
    String id = "";
    /**
     * 1-based page number: it is reset on refresh, incremented before load-more, and decremented
     * in result when a load-more fails.
     */
    int page = 1;
    String imageRootPath = "";

    /**
     * Stores the product id under wareid and the shop id under shopId, the keys initialView reads,
     * and uses request code 1.
     */
    public static final void startActivity(Activity from, String id, String shopId) {
        Intent intent = new Intent(from, MoreCommentActivity.class);
        intent.putExtra("wareid", id);
        intent.putExtra("shopId", shopId);
        from.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        ButterKnife.bind(this);
        // Registers the preview image loader before any picture tap can start GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        initialView();
    }

    private void initialView() {
        tvTitle.setText("全部评价");
        tvLeft.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("wareid");
        shopId = getIntent().getStringExtra("shopId");
        mImmersionBar= ImmersionBarUtil.getInstance().initImmersionBar(this,R.color.title_bar_color,true,true);
        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText("暂无评价");
        // Starts in the empty state; only a non-empty first page switches it to content.
        loading.showEmpty();
        // Assigns mAdapter and installs it in one step, so result can later refresh it or append
        // to it.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Comment>(R.layout.item_foods_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Comment model, int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                MyGridView gvPic = (MyGridView) holder.findViewById(R.id.gvPic);

                String rivHead = model.getHeadimgurl();
                String nickName = model.getNickname();
                String pContent = model.getContent();
                String pTime = model.getAddtime();

                // A missing nickname falls back to a fixed label. Concatenating with "" turns a
                // null time or content into the text null.
                tvName.setText(TextUtils.isEmpty(nickName) ? "未知" : nickName);
                tvTime.setText("" + pTime);
                tvInfo.setText("" + pContent);

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),rivHead,R.mipmap.touxinag_wo,ivHead);

                //图片
                List<String> listPic = new ArrayList<>();
                // Keeps the non-empty pictures in pica, picb, picc order, so grid position i
                // matches preview index i.
                String pica = model.getPica();
                if (!TextUtils.isEmpty(pica)) {
                    listPic.add(pica);
                }
                String picb = model.getPicb();
                if (!TextUtils.isEmpty(picb)) {
                    listPic.add(picb);
                }
                String picc = model.getPicc();
                if (!TextUtils.isEmpty(picc)) {
                    listPic.add(picc);
                }

                // Grid cells load imageRootPath + path, the same URL the preview builds. Rows only
                // exist after a handled reply, and that reply has already set imageRootPath.
                BaseRecyclerAdapter<String> mPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {

                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView ivPic = (ImageView) holder.findViewById(R.id.ivPic);
                        String url = imageRootPath + model;
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),url,R.mipmap.bg_334,ivPic);
                    }

                };
                gvPic.setAdapter(mPicAdapter);
                mPicAdapter.refresh(listPic);
                // A tap opens the preview over all of this comment's pictures, starting at the
                // tapped position and using the tapped view's bounds for each entry.
                mPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List<PreviewImage> list = new ArrayList<>();
                        PreviewImage myBooks;
                        for (int i = 0; i < mPicAdapter.mList.size(); i++) {
                            String url = imageRootPath + mPicAdapter.mList.get(i);
                            Rect bounds = new Rect();
                            view.getGlobalVisibleRect(bounds);
                            myBooks = new PreviewImage(url, bounds);
                            list.add(myBooks);
                        }
                        GPreviewBuilder.from(MoreCommentActivity.this)
                                .setData(list)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });

            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and result then replaces the whole list.
                page = 1;
                getWareComment();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; result undoes this if the request fails.
                page++;
                getWareComment();
            }
        });
        showProgressToast(this);
        getWareComment();
    }
    /**
     * 获取商品的评论列表
     */
    public void getWareComment() {
        // Sends wareid, page and shop_url in that order; the reply comes back through result on
        // this activity.
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("wareid", id);
        map.put("page", String.valueOf(page));
        map.put("shop_url", shopId);
        iProduct.getWareComment(this, map, this);
    }


    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... vals) {
        // vals holds the success flag, the request code and, on success, the result map.
        boolean flag = (boolean) vals[0];
        int request = (int) vals[1];
        if(flag){
            Map<String, Object> map = (Map<String, Object>) vals[2];
            // Only request code 1 is handled; other codes just hide the progress toast.
            if (request == 1) {
                if (map != null && map.size() != 0) {
                    WareComment wareComment = (WareComment) map.get("wareComment");
                    imageRootPath=wareComment.getImageRootPath();
                    ArrayList<Comment>list=wareComment.getComment();
                    // Page 1 replaces the list, enables load-more only if it had items, and clears
                    // any earlier no-more-data state.
                    if (page == 1) {
                        if(list != null && list.size() != 0){
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            loading.showEmpty();
                        }
                        mAdapter.refresh(list);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (list != null) {
                            mAdapter.loadMore(list);
                            // A page shorter than MyConfig.PAGE_SIZE is taken as the last one and
                            // blocks further load-more.
                            if (list.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                } else if (page > 1) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        } else {
            // Failure rolls page back only for load-more, so the next pull retries the same page.
            // Here the indicators finish without a failure flag.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        hideProgressToast();
    }
}
