/*
 * Shows a paged list of already-commented items (request flag iscomment "1"), each with reviewer
 * avatar, name, time, text, product and up to three pictures, where tapping a picture opens a
 * zoomable preview. onCreateView inflates and binds the view once and calls initialView.
 * initialView builds the adapter, hooks pull-to-refresh and load-more to the shared page counter,
 * and sends the first request. ordercommemtlist passes this fragment to CommentImpl as the
 * callback, and result replaces the list on page 1, appends on later pages, and rolls page back
 * when a reply is not usable.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MyCommentActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IComment;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.impl.CommentImpl;
import com.sytavo.mall.bean.Comment;
import com.sytavo.mall.bean.CommentList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.MyLoadingLayout;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *  评价
 */
public class CommentHadFragment extends Fragment implements IHttpResult{

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;

    /**
     * Set in onAttach(Context); mActivity below is set in onAttach(Activity) and is cast to
     * MyCommentActivity throughout, so the host must be that activity.
     */
    Context context;
    Activity mActivity;
    View view;

    /**
     * Created once in initialView; result either replaces its rows (page 1) or appends to them.
     */
    BaseRecyclerAdapter<Comment> mAdapter=null;
    /**
     * One-based page sent with every request: reset to 1 on refresh, bumped before a load-more,
     * and stepped back when that load-more's reply is not handled.
     */
    int page=1;

    /**
     * Empty until the first handled reply; each reply overwrites it, and rows prefix picture paths
     * with whatever value is current when they bind.
     */
    String imageRootPath="";

    public static CommentHadFragment newInstance() {
        CommentHadFragment fragment = new CommentHadFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        this.context=context;
        super.onAttach(context);
    }

    /**
     * The support Fragment's onAttach(Context) forwards to this overload when hosted by an
     * activity, which is how mActivity gets set.
     */
    @Override
    public void onAttach(Activity activity) {
        this.mActivity=activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so inflation, binding and initialView (including the first request)
        // run only once per fragment instance; later calls reuse it.
        if(view==null) {
            view = inflater.inflate(R.layout.fragment_comment_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);

            initialView();
        }

        // A reused view may still sit in its old container; detaching it first avoids the
        // exception for adding a child that already has a parent.
        ViewGroup parent=(ViewGroup)view.getParent();
        if(parent!=null){
            parent.removeView(view);
        }

        return view;
    }

    private void initialView() {
        // The preview library needs its image loader registered before any picture tap can open a
        // preview.
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());

        ((MyCommentActivity)mActivity).initLoadingShow(loading, "你没有可评价商品", "首页逛商品");
        // The empty-state button sends the user to MainActivity through the host activity.
        loading.setEmptyBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCommentActivity)mActivity).topIntentTo(context,MainActivity.class);
            }
        });

        // 加载listview
        lv.setAdapter(mAdapter=new BaseRecyclerAdapter<Comment>(R.layout.item_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Comment model, int position) {
                RoundedImageView ivHead=(RoundedImageView)holder.findViewById(R.id.ivHead);
                TextView tvName=(TextView)holder.findViewById(R.id.tvName);
                TextView tvTime=(TextView)holder.findViewById(R.id.tvTime);
                TextView tvInfo=(TextView)holder.findViewById(R.id.tvInfo);
                ImageView ivPic=(ImageView)holder.findViewById(R.id.ivPic);
                TextView tvProductName=(TextView)holder.findViewById(R.id.tvProductName);
                TextView tvProductPrice=(TextView)holder.findViewById(R.id.tvProductPrice);
                MyGridView gv=(MyGridView)holder.findViewById(R.id.gv);

                // The product picture is a relative path joined to imageRootPath, while the avatar
                // below is loaded as given, with no prefix.
                GlideUtils.getGlideUtils().loadGlide(context, imageRootPath+model.getWare_pic(),R.mipmap.touxinag_wo,ivPic);
                tvProductName.setText(model.getWare_name());
                tvProductPrice.setText(getString(R.string.str_yuan_symbol)+model.getPrice());

                String time=model.getAddtime();
                String evaluate=model.getContent();
                GlideUtils.getGlideUtils().loadGlide(context,model.getHeadimgurl(),R.mipmap.touxinag_wo,ivHead);
                // A null or empty nickname shows "未知" instead of a blank.
                tvName.setText(TextUtils.isEmpty(model.getNickname())?"未知":model.getNickname());
                tvTime.setText(time);
                tvInfo.setText(evaluate);

                // 图片集合
                List<String> picList=new ArrayList<>();
                // Only non-empty pica, picb and picc are kept, in that order, so the grid holds 0
                // to 3 pictures; with only picb and picc set, they become positions 0 and 1.
                if(!TextUtils.isEmpty(model.getPica())){
                    picList.add(model.getPica());
                }
                if(!TextUtils.isEmpty(model.getPicb())){
                    picList.add(model.getPicb());
                }
                if(!TextUtils.isEmpty(model.getPicc())){
                    picList.add(model.getPicc());
                }
                // A fresh picture adapter per bind keeps a recycled row from showing the previous
                // row's pictures.
                BaseRecyclerAdapter finalPicAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_pic) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder,  String model, int position) {
                        ImageView ivComment=(ImageView)holder.findViewById(R.id.ivComment);

                        // 加载图片
                        String path=imageRootPath+model;
                        Logger.i("评价图片",position+"--"+path);
                        GlideUtils.getGlideUtils().loadGlide(mActivity,path, R.mipmap.bg_334,ivComment);
                    }
                };
                gv.setAdapter(finalPicAdapter);
                finalPicAdapter.refresh(picList);

                finalPicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List imgList=new ArrayList<>();

                        // The preview list is rebuilt from the picture adapter's own list in grid
                        // order, so the tapped position indexes the same picture; every entry
                        // takes the bounds of the tapped cell, since view here is the clicked
                        // item.
                        for(int i=0;i<finalPicAdapter.mList.size();i++){
                            String path = imageRootPath+ ((String) finalPicAdapter.mList.get(i));
                            Rect rect = new Rect();
                            view.getGlobalVisibleRect(rect);
                            imgList.add(new PreviewImage(path,rect));
                        }
                        // The preview opens at the tapped picture with a dot indicator,
                        // single-fling paging and dragging turned off.
                        GPreviewBuilder.from(mActivity)
                                .setData(imgList)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();//启动
                    }
                });
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes result take the replace branch instead of appending.
                page=1;
                ordercommemtlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is bumped before the request; result undoes the bump if the reply is
                // not handled.
                page++;
                ordercommemtlist();
            }
        });

        ((MyCommentActivity)mActivity).showProgressToast(context);
        // First load of page 1; the progress toast shown just before is hidden at the end of
        // result.
        ordercommemtlist();
    }

    /**
     * 订单评价集合
     */
    private void ordercommemtlist() {
        IComment commentApi = new CommentImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("iscomment","1");
        // The page is sent as text; the reply arrives asynchronously in result.
        params.put("page",String.valueOf(page));
        commentApi.ordercommemtlist(mActivity,params, this);
    }

    @Override
    public void result(Object... objects) {
        // The callback delivers the success flag, then the code and the data map; code and map are
        // read only on success.
        boolean isSuccess=(Boolean)objects[0];
        boolean handled=false;
        if(isSuccess){
            int code = (int) objects[1];
            Map<String, Object> result = (Map) objects[2];

            // Only code 1 with a non-empty map touches the list. Any other reply leaves the list
            // as it was, takes back a load-more's page bump and stops the spinner.
            if (code == 1 && result != null && result.size() != 0) {
                handled=true;
                // The map is expected to hold a CommentList under "commentList"; its root path
                // replaces imageRootPath for all later binds.
                CommentList commentList = (CommentList) result.get("commentList");
                imageRootPath = commentList.getImageRootPath();

                ArrayList<Comment> mList = commentList.getList();
                // On page 1 an empty or null list shows the empty state and turns off load-more;
                // setNoMoreData(false) clears an end-of-list state left by an earlier short page.
                if (page == 1) {
                    if (mList != null && mList.size() != 0) {
                        loading.showContent();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        loading.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    }
                    mAdapter.refresh(mList);
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else {
                    if (mList != null ) {
                        mAdapter.loadMore(mList);
                        // A page shorter than MyConfig.PAGE_SIZE is taken as the last one, so
                        // further load-more is stopped.
                        if(mList.size()<MyConfig.PAGE_SIZE){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // A null list on a later page ends the spinner without marking the end,
                        // and page stays advanced.
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        }
        if(!handled){
            // For example, a failed load-more of page 3 sets page back to 2, so the next load-more
            // asks for page 3 again; finishLoadMore(false) shows the load as failed.
            if(page>1){
                page--;
                refreshLayout.finishLoadMore(false);
            }else{
                refreshLayout.finishRefresh(false);
            }
        }
        ((MyCommentActivity)mActivity).hideProgressToast();
    }


}
