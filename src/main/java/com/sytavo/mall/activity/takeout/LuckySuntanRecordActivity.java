/*
 * Shows a paged list of share records for one lucky-draw id, each with avatar, nickname, time,
 * item name, stage, text and up to three pictures that open a swipeable full-screen preview.
 * startActivity passes the id as an intent extra, onCreate binds the views and registers the
 * preview image loader, and then init builds the list and sends the first request. Pull-to-refresh
 * resets page to 1 and load-more increments it; both call suntanRecord, whose reply arrives in
 * result, which replaces or appends rvAdapter's items and finishes the refresh layout. page and
 * imageRootPath are shared state: result rolls page back after a failed load-more and overwrites
 * imageRootPath on each handled reply.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.takeout.LuckySDRecord;
import com.sytavo.mall.bean.takeout.SuntanRecord;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 晒单记录
 */
public class LuckySuntanRecordActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh and incremented
     * before load-more, and result decrements it again when that load-more fails, so the next
     * attempt asks for the same page.
     */
    int page = 1;

    /**
     * Outer list adapter, created in init and fed only from result: refresh on page 1, loadMore on
     * later pages.
     */
    BaseRecyclerAdapter<LuckySDRecord> rvAdapter = null;
    /**
     * Replaced in init by the intent extra, which is null if the caller did not put one.
     */
    String lucky_draw_id = "";
    /**
     * Prefix joined to each picture path when preview URLs are built. It is set from the latest
     * handled reply, so it is empty until the first one arrives.
     */
    String imageRootPath = "";

    /**
     * Launches the screen with the draw id under the same key that init reads, using request code
     * 1.
     */
    public static final void startActivity(Activity from, String id) {
        Intent intent = new Intent(from, LuckySuntanRecordActivity.class);
        intent.putExtra("lucky_draw_id", id);
        from.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_suntan_record);
        ButterKnife.bind(this);
        // Registers the image loader the preview library uses, so it is in place before any
        // picture tap starts GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        init();
    }

    void init() {
        lucky_draw_id = getIntent().getStringExtra("lucky_draw_id");
        ImmersionBarUtil.getInstance().initImmersionBar(this,R.color.color_ffffff,true,true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("晒单");

        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText("暂无晒单");
        // Starts in the empty state; result switches to content only when page 1 returns a
        // non-empty list.
        loading.showEmpty();

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_10)
                .build());
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // Binds each record's text fields and avatar (with a placeholder), plus a horizontal inner
        // list of its pictures.
        rvAdapter = new BaseRecyclerAdapter<LuckySDRecord>(R.layout.item_takeout_lucky_gsuntan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckySDRecord model, int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvNickName = (TextView) holder.findViewById(R.id.tvNickName);
                TextView tvJoinTime = (TextView) holder.findViewById(R.id.tvJoinTime);
                TextView tvGName = (TextView) holder.findViewById(R.id.tvGName);
                TextView tvPNum = (TextView) holder.findViewById(R.id.tvPNum);
                TextView tvInfo = (TextView) holder.findViewById(R.id.tvInfo);
                RecyclerView rv = (RecyclerView) holder.findViewById(R.id.rv);

                String rivHead = model.getHeadimgurl();
                String nickName = model.getNickname();
                String joinTime = model.getAddtime();
                String gName = model.getName();
                String pNum = "期数：" + model.getStage();
                String info = model.getContent();
                String pica = model.getPica();
                String picb = model.getPicb();
                String picc = model.getPicc();

                // Collects pica, picb and picc in that order, skipping null or empty ones, so the
                // list holds 0 to 3 paths. For example, with only pica and picc set there are two
                // items, and picc is at index 1, which is also its preview index.
                List<String> listPic = new ArrayList<>();
                if (!TextUtils.isEmpty(pica)) {
                    listPic.add(pica);
                }
                if (!TextUtils.isEmpty(picb)) {
                    listPic.add(picb);
                }
                if (!TextUtils.isEmpty(picc)) {
                    listPic.add(picc);
                }

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),rivHead,R.mipmap.touxinag_wo,ivHead);

                tvNickName.setText(nickName);
                tvJoinTime.setText(joinTime);
                tvGName.setText(gName);
                tvPNum.setText(pNum);
                tvInfo.setText(info);

                // A new layout manager and adapter are made on every bind, so a recycled row never
                // keeps the previous record's pictures.
                rv.setHasFixedSize(true);
                LinearLayoutManager manager =new LinearLayoutManager(LuckySuntanRecordActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(manager);
                BaseRecyclerAdapter<String> rvPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_lucky_goods_suntan_pic) {

                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),model,R.mipmap.bg_334,iv);
                    }

                };
                rv.setAdapter(rvPicAdapter);
                rvPicAdapter.refresh(listPic);
                // On tap, builds one preview entry per picture of this record and opens the viewer
                // at the tapped index.
                rvPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List<PreviewImage> list = new ArrayList<>();
                        PreviewImage myBooks;
                        // Each entry gets the URL imageRootPath + path and the on-screen bounds of
                        // the tapped view.
                        for (int i = 0; i < rvPicAdapter.mList.size(); i++) {
                            String url = imageRootPath + rvPicAdapter.mList.get(i);
                            Rect bounds = new Rect();
                            view.getGlobalVisibleRect(bounds);
                            myBooks = new PreviewImage(url, bounds);
                            list.add(myBooks);
                        }
                        // The position of the tapped picture selects the starting page; the viewer
                        // shows a dot indicator, allows a single fling and has drag turned off.
                        GPreviewBuilder.from(LuckySuntanRecordActivity.this)
                                .setData(list)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    }
                });

            }
        };


        rv.setAdapter(rvAdapter);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; result then replaces the list and re-enables or
                // disables load-more.
                page = 1;
                suntanRecord();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; result undoes this if the request fails.
                page++;
                suntanRecord();
            }
        });
        // The progress toast is shown for the first load only, and result hides it after every
        // reply.
        showProgressToast(this);
        suntanRecord();
    }

    /**
     * 晒单记录
     */
    public void suntanRecord(){
        // Builds the request parameters in insertion order (an empty shop_url, the current page
        // and the draw id); the reply comes back through result on this activity.
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("shop_url","");
        map.put("page",String.valueOf(page));
        map.put("lucky_draw_id",lucky_draw_id);
        iTakeOut.suntan_record(this, map, this);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... vals) {
        // vals holds the success flag, the request code and, on success, the result map.
        boolean flag = (boolean) vals[0];
        int requestCode = (int) vals[1];
        if(flag){
            Map<String, Object> resultMap = (Map<String, Object>) vals[2];
            // Only request code 9 is handled; any other code goes straight to hiding the progress
            // toast.
            if (requestCode == 9) {
                // With a null or empty map, nothing but the progress toast is changed.
                if (resultMap != null && resultMap.size() != 0) {
                    SuntanRecord suntanRecord = (SuntanRecord) resultMap.get("suntanRecord");
                    imageRootPath = suntanRecord.getImageRootPath();
                    List<LuckySDRecord> list = suntanRecord.getSuntan_record();
                    // Page 1 replaces the list, and load-more is enabled only if the list had
                    // items; setNoMoreData(false) clears any end-of-list state left by an earlier
                    // load-more.
                    if (page == 1) {
                        if(list != null && list.size() != 0){
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            loading.showEmpty();
                        }
                        rvAdapter.refresh(list);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (list != null) {
                            rvAdapter.loadMore(list);
                            // A short page marks the end. If PAGE_SIZE were 10, a reply of 7 items
                            // would be appended and further load-more blocked, while 10 items
                            // would leave load-more on.
                            if (list.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        } else {
            // A failed load-more rolls page back so the next pull retries the same page; both
            // branches pass false so the indicator ends as failed.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
        hideProgressToast();
    }
}
