/*
 * Shows one status tab of the user's coupon list as expandable cards, loaded page by page from the
 * server. newInstance stores the status in the arguments and onCreate reads it back. onCreateView
 * builds the view only once, and initialView then sets up the adapter and the refresh callbacks
 * and sends the first request. Every request goes through mycouponslist with the shared page
 * counter, passing this fragment as the IHttpResult, and result either replaces or appends the
 * list and closes the running gesture. The host must be a MyQuanListActivity, which supplies the
 * loading texts, the progress toast and the shopid_base filter.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.activity.StroeListActivity;
import com.sytavo.mall.activity.qjsh.MyQuanListActivity;
import com.sytavo.mall.activity.qjsh.QuanInfoActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MyQuanListFragment extends Fragment implements IHttpResult {

    /**
     * The inflated root is cached here, so a later onCreateView returns the same view and does not
     * inflate, bind or request again.
     */
    View view;
    Activity mActivity;
    Context context;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;

    /**
     * Built in initialView; the click handlers read and change items through its mList by adapter
     * position.
     */
    BaseRecyclerAdapter<QuanBean.QuanBeanItem> mAdapter = null;

    /**
     * 1-based page sent to the server. Refresh resets it to 1, load more raises it before the
     * request, and a failed load more lowers it again in result.
     */
    int page = 1;

    /**
     * Coupon status for this tab (0, 1 or 3). It is sent as custatus and picks the button style
     * for every card.
     */
    int type = 0;
    /**
     * Prefix joined with each item's pic to build the image URL. It is empty until the first
     * successful reply sets it.
     */
    String imageRootPath = "";

    //newInstance
    public static MyQuanListFragment newInstance(int type) {
        MyQuanListFragment fragment = new MyQuanListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "type" argument the tab falls back to status 0.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        this.mActivity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent. The cached view may still be attached to the container
        // from an earlier pass, so it is detached below before being handed back.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_quan_list, container, false);
            ButterKnife.bind(this, view);

            view.setFocusable(true);
            initialView();
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }


        return view;
    }

    /**
     * Runs once per fragment instance, on the first onCreateView. The cast to MyQuanListActivity
     * throws if the fragment sits in any other activity.
     */
    private void initialView() {
        ((MyQuanListActivity) mActivity).initLoadingShow(loading, "暂无优惠券", "");

        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(mActivity));
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.main_color_bg)).sizeResId(R.dimen.dp_6).build());
        // Each bind rebuilds the whole card from the model, because recycled rows still hold the
        // previous item's visibility, colors and tags.
        mAdapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_my_qjsh) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanBean.QuanBeanItem model, int position) {

                final ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                final TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                final TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                final TextView tvHine = (TextView) holder.findViewById(R.id.tvHine);
                final ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                final ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);
                final TextView btUse = (TextView) holder.findViewById(R.id.btUse);
                final View line = holder.findViewById(R.id.line);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                final RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                final RelativeLayout rlayHint = (RelativeLayout) holder.findViewById(R.id.rlayHint);

                if (model.getExpire_soon() == 1) {
                    ivFlag.setVisibility(View.VISIBLE);
                } else {
                    ivFlag.setVisibility(View.GONE);
                }

                String btnStr = "";
                // Only statuses 0, 1 and 3 restyle the button; other values only set the empty
                // label. Status 0 is the one state that leaves the button clickable.
                switch (type) {
                    case 0:
                        btUse.setEnabled(true);
                        btUse.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_8dp);
                        btUse.setTextColor(getResources().getColor(R.color.color_775823));
                        btnStr = "立即使用";
                        break;
                    case 1:
                        btUse.setEnabled(false);
                        btUse.setBackgroundResource(R.drawable.shape_color_cccccc_8dp);
                        btUse.setTextColor(getResources().getColor(R.color.white));
                        btnStr = "已使用";
                        break;
                    case 3:
                        btUse.setEnabled(false);
                        btUse.setBackgroundResource(R.drawable.shape_color_cccccc_8dp);
                        btUse.setTextColor(getResources().getColor(R.color.white));
                        btnStr = "已过期";
                        break;
                }
                btUse.setText(btnStr);
                // The open flag lives on the model, not on the view, so the expanded state
                // survives scrolling and rebinding.
                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    line.setVisibility(View.VISIBLE);
                    rlayHint.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_top_l_r_bg);
                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    line.setVisibility(View.GONE);
                    rlayHint.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }
                tvHine.setText(Html.fromHtml(model.getRule_description() + ""));


                //加载图片
                String TU_URL = imageRootPath + model.getPic();
                // GlideUtils shows R.mipmap.bg_334 for this image, with the URL built from the
                // root path of the latest reply.
                GlideUtils.getGlideUtils().loadGlide(mActivity, TU_URL, R.mipmap.bg_334, ivGoods);
                //标题
                tvName.setText(model.getTitle() + "");
                tvTime.setText("有效期至：" + model.getEndtime());
                if (!TextUtils.isEmpty(model.getEndtime())) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }


                // This local String type shadows the int field for the rest of onBindViewHolder.
                // The status switch above still reads the field.
                String type = model.getCard_type();
                String str = type;
                String typeColor = "#ffffff";
                // card_type "1", "7" and "3" get their own label and background color. Any other
                // code shows the raw value on a white background.
                switch (type) {
                    case "1":
                        str = "代金券";
                        typeColor = "#ED782F";
                        break;
                    case "7":
                        str = "满减券";
                        typeColor = "#BC9CF8";
                        break;
                    case "3":
                        str = "折扣券";
                        typeColor = "#81C4C6";
                        break;
                }  //类型 1-代金券 7-满减券 3-折扣券
                tvType.setText(str);
                tvType.setBackgroundColor(Color.parseColor(typeColor));


                // The tag carries the bound position, so the shared listener logic knows which
                // item to change. It is reset on every bind, so recycled views point at their
                // current item.
                ivFlag.setTag(position);
                ivFlag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the flag or the arrow flips the item's open flag and redraws the
                        // whole list, which rebinds the card expanded or collapsed.
                        if (view.getTag() != null) {
                            int _position = (int) view.getTag();
                            boolean isOpen = mAdapter.mList.get(_position).isOpen();
                            mAdapter.mList.get(_position).setOpen(!isOpen);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null) {
                            int _position = (int) view.getTag();
                            boolean isOpen = mAdapter.mList.get(_position).isOpen();
                            mAdapter.mList.get(_position).setOpen(!isOpen);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

                btUse.setTag(position);
                btUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null) {
                            int _position = (int) view.getTag();
                            //shopid_base 为电商和本地生活标识，
                            if ("0".equals(mAdapter.mList.get(_position).getShopid_base())) {
                                //查询  ware_scope
                                String ware_scope = mAdapter.mList.get(_position).getWare_scope();
                                // shopid_base "0" marks a coupon for the online store. It opens
                                // the goods search filtered by ware_scope; any other value lists
                                // the applicable shops from effective_shop.
                                SearchGoodsActivity.startActivity((Activity) context, "", "", ware_scope);
                            } else {
                                String effective_shop = mAdapter.mList.get(_position).getEffective_shop();
                                StroeListActivity.startActivity(mActivity, "适用门店", effective_shop);
                            }
                        }
                    }
                });
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details screen opens only when the coupon names shops. An empty or "0"
                // effective_shop makes the row tap do nothing.
                String couponlId = mAdapter.mList.get(position).getId();
                String effective_shop = mAdapter.mList.get(position).getEffective_shop();
                if (!TextUtils.isEmpty(effective_shop) && !"0".equals(effective_shop)) {
                    QuanInfoActivity.startActivity(mActivity, couponlId);
                }
            }
        });


        // Auto load more fires onLoadMore when the list is scrolled to the end, not only on a
        // pull-up.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1. In result that replaces the adapter
                // contents instead of appending.
                page = 1;
                mycouponslist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request. If the reply fails, result steps it back,
                // so the next attempt asks for the same page again.
                page++;
                mycouponslist();
            }
        });


        //加载
        ((MyQuanListActivity) mActivity).showProgressToast(context);
        mycouponslist();
    }


    /**
     * Builds the query from the current page, the host's shopid_base and this tab's status. The
     * reply arrives later in result. Callers must set page first.
     */
    public void mycouponslist() {
        // The shopid_base filter is read from the host on every call, so a change there applies to
        // the next request.
        String shopid_base = ((MyQuanListActivity) mActivity).shopid_base;
        IQuan mIQuan = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(shopid_base)) {
            map.put("shopid_base", shopid_base);  //  为电商和本地生活标识，
        }
        // Status codes: 0 unused, 1 used, 3 expired. They match the button states set in
        // onBindViewHolder.
        map.put("custatus", String.valueOf(type));//优惠券状态查询 0为未使用，1为已使用,3为过期
        mIQuan.mycouponslist(mActivity, map, MyQuanListFragment.this);
    }

    /**
     * objects holds, in order, a request-success flag, a server code and a result map holding
     * "quanBean". The reply counts as handled only when the flag is true, the code is 1 and the
     * map is non-empty. Anything else takes the failure path below.
     */
    @Override
    public void result(Object... objects) {
        boolean jsonRequest = (boolean) objects[0];
        boolean handled = false;
        if (jsonRequest) {
            int code = (int) objects[1];
            Map<String, Object> returnMap = (Map<String, Object>) objects[2];
            if (code == 1) {
                if (returnMap != null && returnMap.size() != 0) {
                    handled = true;
                    QuanBean quanBean = (QuanBean) returnMap.get("quanBean");
                    imageRootPath = quanBean.getImageRootPath();
                    ArrayList<QuanBean.QuanBeanItem> list = quanBean.getCouponlist();

                    // Page 1 replaces the list and shows the empty view when nothing came back. It
                    // also turns load more off then, so an empty tab cannot page forward.
                    if (page == 1) {
                        if (list == null || list.size() == 0) {
                            loading.showEmpty();
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        }
                        mAdapter.refresh(list);
                        refreshLayout.finishRefresh();
                        // Clears a no-more-data state left by an earlier short page, so paging
                        // works again after a refresh.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (list != null) {
                            mAdapter.loadMore(list);
                            // A page shorter than MyConfig.PAGE_SIZE is taken as the last one and
                            // ends paging. A full page keeps load more open, and a null list just
                            // closes the gesture.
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
        }
        // On failure the gesture is closed as failed. For load more the page is stepped back: a
        // failed request for page 3 leaves page at 2, so the next pull asks for 3 again.
        if (!handled) {
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
        ((MyQuanListActivity) mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 11) {
                // A result of 11 for request 1 triggers autoRefresh. That fires the refresh
                // listener, which resets page to 1 and reloads.
                refreshLayout.autoRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
