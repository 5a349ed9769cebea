/*
 * Shows a paged list of customer comments for one shop, each with avatar, name, time, text, star
 * rating and an optional picture grid that opens a zoomable preview on tap. newInstance stores
 * shop_url in the arguments, onCreate reads it back, and onCreateViewLazy inflates the layout,
 * binds views and calls initView, which builds the list and sends the first request.
 * shopCommentList sends the current page to StoreImpl with this fragment as callback, and result
 * fills or extends the adapter, switches the loading view and toggles load-more. page and
 * imageRootPath are shared between the request, the response and the picture adapters. Both
 * onAttach overrides must run before onCreateViewLazy, and the host activity must be an
 * OrderingFoodIndexActivity because it is cast to one.
 */
package com.sytavo.mall.fragment.takeout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.ShopdetailNew;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.takeout_view.BaseDetailFrag;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 外卖 - 评价
 */
public class TakeoutPJFragment extends BaseDetailFrag implements IHttpResult {
    /**
     * Host activity, set in onAttach(Activity); it is cast to OrderingFoodIndexActivity for the
     * loading helper and the progress toast, and it starts the picture preview.
     */
    private Activity mActivity;
    /**
     * Set in onAttach(Context) and used for inflating, resources, the layout manager and dividers.
     */
    private Context context;
    @BindView(R.id.rvPj)
    RecyclerView rvPj;
    /**
     * Built in initView; result replaces its contents for page 1 through refresh and appends later
     * pages through loadMore.
     */
    BaseRecyclerAdapter<ShopdetailNew.StoreComment> commentAdapter = null;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Keeps shop_url in the fragment arguments rather than a field, so onCreate can read it back
     * when the fragment is created.
     */
    public static TakeoutPJFragment newInstance(String shop_url) {
        TakeoutPJFragment fragment = new TakeoutPJFragment();
        //要传入的参数
        Bundle arguments = new Bundle();
        arguments.putString("shop_url", shop_url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated with no parent; setContentView then hands the view to the lazy base fragment.
        View rootView = LinearLayout.inflate(context, R.layout.fragment_takeout_pj, null);
        setContentView(rootView);
        // Binding must come before initView, which uses rvPj, loading and refreshLayout straight
        // away.
        ButterKnife.bind(this, rootView);
        initView();
    }

    String shop_url="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Reads the value that newInstance stored; every comment request sends it as the shop key.
        shop_url = bundle.getString("shop_url");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc", "HomeFragment 显示 " + this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "HomeFragment 掩藏 " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void initView() {
        // Registers the image loader the preview screen uses, before any picture can be tapped.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());   //图片预览工具类
        // The listener comes from BaseDetailFrag, so scrolling this list is reported to the
        // enclosing detail page.
        rvPj.addOnScrollListener(getOnScrollListener());

        //加载控件
        ((OrderingFoodIndexActivity) mActivity).initLoadingShow(loading, "暂无评论");
        //禁用下拉刷新
        refreshLayout.setEnableRefresh(false);
        // Load-more raises page before requesting; result lowers it again when a later page fails,
        // so page always names the last page that loaded.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                shopCommentList();
            }
        });

        //mRecycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPj.setLayoutManager(layoutManager);
        rvPj.setHasFixedSize(true);
        //分割线
        int sizeResId = R.dimen.half_dpi;
        int color = context.getResources().getColor(R.color.line_color);
        rvPj.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(color).sizeResId(sizeResId).build());

        //评论适配器
        commentAdapter = new BaseRecyclerAdapter<ShopdetailNew.StoreComment>(R.layout.item_foods_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final ShopdetailNew.StoreComment model, int position) {
                RoundedImageView ivHead = holder.findViewById(R.id.ivHead);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvTime = holder.findViewById(R.id.tvTime);
                TextView tvInfo = holder.findViewById(R.id.tvInfo);
                RatingBar rb = holder.findViewById(R.id.ratingBar);
                String headimgurl = model.getHeadimgurl();
                String nickname = model.getNickname();
                String comment = model.getComment();
                String time = model.getTime();
                // A null or empty nickname is shown as "未知".
                tvName.setText(TextUtils.isEmpty(nickname) ? "未知" : nickname);
                tvTime.setText(time + "");
                tvInfo.setText(comment + "");
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), headimgurl, R.mipmap.touxinag_wo, ivHead);

                final MyGridView mGvPic = holder.findViewById(R.id.gvPic);
                rb.setRating(model.getLevel());
                //加载的图片集
                String pic = model.getPic();
                // pic holds comma-separated relative paths: "a.jpg,b.jpg" gives two grid entries,
                // "a.jpg" gives one, and null or empty takes the else branch.
                if (!TextUtils.isEmpty(pic)) {
                    final ArrayList<String> list = new ArrayList<>();
                    if (pic.contains(",")) {
                        String[] split = pic.split(",");
                        for (String url : split) {
                            list.add(url);
                        }
                    } else {
                        list.add(pic);
                    }
                    final BaseRecyclerAdapter<String> picAdapter = new BaseRecyclerAdapter<String>(R.layout.item_g_comment_pic) {
                        @Override
                        protected void onBindViewHolder(SmartViewHolder holder, final String model, int position) {
                            ImageView ivPic = holder.findViewById(R.id.ivPic);
                            if (!TextUtils.isEmpty(model)) {
                                // Relative paths are joined to imageRootPath, which holds the
                                // value from the latest response.
                                String picUrl = imageRootPath + model;
                                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), picUrl, R.mipmap.bg_334, ivPic);
                            }
                        }
                    };
                    mGvPic.setAdapter(picAdapter);
                    picAdapter.refresh(list);
                    // Rebuilds the preview list from every picture of this comment, so paging in
                    // the preview covers the whole set.
                    picAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            List<PreviewImage> urlList = new ArrayList<>();
                            for (int j = 0; j < picAdapter.mList.size(); j++) {
                                String picUrl = imageRootPath + picAdapter.mList.get(j);
                                Rect bounds = new Rect();
                                // getChildAt counts from the first visible cell: with first
                                // visible 1, j = 3 reads child 2. Cells that are off screen return
                                // null and keep an empty Rect.
                                View cell = adapterView.getChildAt(j - adapterView.getFirstVisiblePosition());
                                if (cell != null) {
                                    cell.getGlobalVisibleRect(bounds);
                                }
                                PreviewImage imageDate = new PreviewImage(picUrl, bounds);
                                urlList.add(imageDate);
                            }
                            // Opens the preview at the tapped index i, with dot indicators and
                            // dragging turned off.
                            GPreviewBuilder.from(mActivity).setData(urlList)
                                    .setCurrentIndex(i)
                                    .setSingleFling(true)
                                    .setDrag(false)
                                    .setType(GPreviewBuilder.IndicatorType.Dot)
                                    .start();
                        }
                    });
                } else {
                    // Clears the grid for comments without pictures, so a recycled holder does not
                    // keep showing the previous comment's pictures.
                    mGvPic.setAdapter(null);
                }
            }
        };
        rvPj.setAdapter(commentAdapter);

        //商家评论列表
        ((OrderingFoodIndexActivity) mActivity).showProgressToast(context);
        shopCommentList();
    }

    /**
     * Starts at 1; only page 1 decides between the empty view and the content view.
     */
    int page = 1;
    /**
     * Empty until the first successful response sets it.
     */
    String imageRootPath = "";   //加载图片的根路径

    //商家评论列表
    public void shopCommentList() {
        // Sends page, type "2" and shop_url in insertion order; the answer comes back through
        // result.
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "2");
        map.put("shop_url", shop_url);
        iStore.shopCommentList(mActivity, map, this);
    }

    @Override
    public void result(Object... obj) {
        // obj[0] is the success flag, obj[1] the request type and obj[2] the data map; only type 1
        // with a non-empty map changes the list.
        boolean flag = (boolean) obj[0];
        int type = (int) obj[1];
        if (flag) {
            Map<String, Object> map = (Map<String, Object>) obj[2];
            if (type == 1) {
                if (map != null) {
                    if (map.size() != 0) {
                        ShopdetailNew shopdetailNew = (ShopdetailNew) map.get("shopdetailNew");
                        // Updated on every page, so picture URLs use the root from the newest
                        // response.
                        imageRootPath = shopdetailNew.getImageRootPath();
                        ArrayList<ShopdetailNew.StoreComment> comment = shopdetailNew.getComment();
                        // On page 1 an empty or null list turns off load-more and shows the empty
                        // view; otherwise content is shown and load-more is allowed.
                        if (page == 1) {
                            if (comment == null || comment.size() == 0) {
                                refreshLayout.setEnableLoadMore(false);
                                loading.showEmpty();
                            } else {
                                loading.showContent();
                                refreshLayout.setEnableLoadMore(true);
                            }
                            commentAdapter.refresh(comment);
                            refreshLayout.finishRefresh();
                            // Clears any earlier no-more-data state so that load-more works again
                            // after page 1.
                            refreshLayout.setNoMoreData(false);
                        } else {
                            if (comment != null) {
                                commentAdapter.loadMore(comment);
                                // A page shorter than MyConfig.PAGE_SIZE is taken as the last one
                                // and ends load-more; a full page leaves it open.
                                if (comment.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else
                                refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        } else if (page > 1) {
            // A failed later page rolls page back: if page 3 fails it becomes 2, and the next
            // swipe requests page 3 again. A failure on page 1 leaves page unchanged.
            page--;
            refreshLayout.finishLoadMore(false);
        }
        ((OrderingFoodIndexActivity) mActivity).hideProgressToast();
    }

}
