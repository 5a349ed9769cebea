/*
 * Lists items still waiting for a comment (request flag iscomment "0") with product picture, name,
 * price and a button that opens EditCommentActivity for that item. Loading follows the same path
 * as the commented list: the view is built once, initialView wires refresh and load-more to the
 * page counter, ordercommemtlist sends the request, and result replaces or appends rows. When the
 * edit screen returns result code 11 for request 1, onActivityResult starts an automatic refresh
 * so the list reloads from page 1.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.EditCommentActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MyCommentActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IComment;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.impl.CommentImpl;
import com.sytavo.mall.bean.Comment;
import com.sytavo.mall.bean.CommentList;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  待评价
 */
public class CommentNoFragment extends Fragment implements IHttpResult{

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;

    /**
     * Set in onAttach(Context); mActivity is set in onAttach(Activity) and is cast to
     * MyCommentActivity, so only that activity can host this fragment.
     */
    Context context;
    Activity mActivity;
    View view;

    BaseRecyclerAdapter<Comment> mAdapter=null;
    /**
     * One-based page sent with every request: reset on refresh, bumped before load-more, stepped
     * back when that load-more's reply is not handled.
     */
    int page=1;

    /**
     * Filled from each handled reply; it prefixes both the row picture and the picture handed to
     * the edit screen.
     */
    String imageRootPath="";

    public static CommentNoFragment newInstance() {
        CommentNoFragment fragment = new CommentNoFragment();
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

    @Override
    public void onAttach(Activity activity) {
        this.mActivity=activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first request happen only on the first call; later calls
        // reuse the cached view.
        if(view==null) {
            view = inflater.inflate(R.layout.fragment_comment_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);

            initialView();
        }

        // The cached view is detached from any old container before being returned, so the
        // framework can add it again.
        ViewGroup parent=(ViewGroup)view.getParent();
        if(parent!=null){
            parent.removeView(view);
        }

        return view;
    }

    private void initialView() {
        ((MyCommentActivity)mActivity).initLoadingShow(loading, "你没有可评价商品", "首页逛商品");
        loading.setEmptyBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCommentActivity)mActivity).topIntentTo(context,MainActivity.class);
            }
        });

        // 加载listview
        lv.setAdapter(mAdapter=new BaseRecyclerAdapter<Comment>(R.layout.item_no_comment) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Comment model, int position) {
                ImageView ivGoods=(ImageView)holder.findViewById(R.id.ivGoods);
                TextView tvGoodsName=(TextView)holder.findViewById(R.id.tvGoodsName);
                TextView tvPrice=(TextView)holder.findViewById(R.id.tvPrice);
                TextView tvToComment=(TextView)holder.findViewById(R.id.tvToComment);
                // The bound model is stored on the button and read back on click, so a recycled
                // row acts on the item it currently shows.
                tvToComment.setTag(model);
                tvToComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v.getTag()!=null){
                            // 发表评论
                            Comment model=(Comment)v.getTag();
                            // The Ware passed to the edit screen takes the full picture path and
                            // uses the comment's id as its id.
                            Ware mWare=new Ware();
                            mWare.setWare_name(model.getWare_name());
                            mWare.setPrice(model.getPrice());
                            mWare.setPic(imageRootPath+model.getWare_pic());
                            mWare.setId(model.getId());

                            Intent intent=new Intent(mActivity, EditCommentActivity.class);
                            // The concatenation turns the order number into a string; a null one
                            // becomes the text "null".
                            intent.putExtra("orderno",""+model.getOrderno());
                            intent.putExtra("ware",mWare);
                            // Started from the fragment with request code 1, so the reply reaches
                            // this fragment's onActivityResult.
                            startActivityForResult(intent,1);
                        }
                    }
                });

                // 加载图片
                String path=imageRootPath+model.getWare_pic();
                GlideUtils.getGlideUtils().loadGlide(mActivity,path, R.mipmap.bg_334,ivGoods);
                tvGoodsName.setText(model.getWare_name());
                tvPrice.setText(getString(R.string.str_yuan_symbol)+model.getPrice());
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes result replace the rows rather than append.
                page=1;
                ordercommemtlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Bumped before the request; result steps it back if the reply is not handled.
                page++;
                ordercommemtlist();
            }
        });

        ((MyCommentActivity)mActivity).showProgressToast(context);
        ordercommemtlist();
    }

    /**
     * 订单评价集合
     */
    private void ordercommemtlist() {
        IComment commentApi = new CommentImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // "0" selects the items still to be commented.
        params.put("iscomment","0");
        params.put("page",String.valueOf(page));
        commentApi.ordercommemtlist(mActivity,params, this);
    }

    @Override
    public void result(Object... objects) {
        // Success flag first; code and data map are read only when it is true.
        boolean isSuccess=(Boolean)objects[0];
        boolean handled=false;
        if(isSuccess){
            int code = (int) objects[1];
            Map<String, Object> result = (Map) objects[2];

            // Only code 1 with a non-empty map updates the list; anything else falls through to
            // the rollback below.
            if (code == 1 && result != null && result.size() != 0) {
                handled=true;
                CommentList commentList = (CommentList) result.get("commentList");
                imageRootPath = commentList.getImageRootPath();

                ArrayList<Comment> mList = commentList.getList();
                // On page 1 an empty or null list shows the empty state and disables load-more;
                // setNoMoreData(false) clears an end-of-list state from a previous short page.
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
                        // Fewer rows than MyConfig.PAGE_SIZE marks the last page and stops further
                        // load-more.
                        if(mList.size()<MyConfig.PAGE_SIZE){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        }
        if(!handled){
            // For example, a failed load-more of page 2 returns page to 1, so the next load-more
            // asks for page 2 again.
            if(page>1){
                page--;
                refreshLayout.finishLoadMore(false);
            }else{
                refreshLayout.finishRefresh(false);
            }
        }
        ((MyCommentActivity)mActivity).hideProgressToast();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        // Only request 1 with result code 11 reloads; autoRefresh fires the refresh listener,
        // which resets page to 1 and sends a new request.
        if(requestCode==1 && resultCode==11){
            // 刷新数据
            refreshLayout.autoRefresh();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
