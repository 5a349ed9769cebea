/*
 * Shows the user's collected stores as a paged, pull-to-refresh list whose rows can be swiped to
 * remove a store from the collection. The view is inflated once and reused; on first creation
 * initialView wires the list, the refresh callbacks and the swipe menu, then starts loading page
 * 1. Every request goes through StoreImpl with this fragment as the IHttpResult callback, so all
 * responses land in result, which tells them apart by a type code: 1 for a list page, 10 for a
 * collect/cancel reply. page, isLoadingMore and imageRootPath are shared between the listeners and
 * result. The hosting activity must be a MyCollectNewActivity, since it is cast to that type
 * throughout.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MyCollectNewActivity;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.ShopCollectList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**店铺收藏Fragment*/
public class StoreCollectFragment extends Fragment implements IHttpResult {


    Unbinder unbinder;
    @BindView(R.id.lv)
    SwipeMenuRecyclerView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    View view;
    Context context;
    Activity mActivity;


    /**
     * 1-based page number sent with each list request; result treats page 1 as a full replacement
     * and any later page as an append.
     */
    int page = 1;
    /** True from a load-more request until its result has been applied to the list. */
    private boolean isLoadingMore = false;
    private BaseRecyclerAdapter<ShopCollectList.ShopCollectBean> mAdapter;


    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static StoreCollectFragment newInstance() {
        StoreCollectFragment fragment = new StoreCollectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads store the host, because later code uses context for resources
        // and mActivity for the activity casts.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        this.mActivity = activity;
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in view, so binding and initialView run only the first time
        // the fragment creates its view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_collect_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // A cached view may still be attached to its old container; it is detached first so the
        // framework can add it again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding again on every call restores the fields that onDestroyView's unbind nulled and
        // yields the unbinder used there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    private void initialView() {
        ((MyCollectNewActivity) mActivity).initLoadingShow(loading, "暂无收藏", "去首页逛逛");
        loading.setEmptyBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCollectNewActivity) mActivity).topIntentTo(mActivity, MainActivity.class, "0");
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopCollectList();
            }
        });


        lv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lv.setLayoutManager(linearLayoutManager);
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_10)
                .build());
        // position indexes the adapter's list directly, so the tapped row opens the store page for
        // that row's shop_url.
        lv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                String shopCode = mAdapter.mList.get(position).getShop_url();
                StoreInfoNewActivity.startActivity(mActivity, shopCode);
            }
        });
        lv.setSwipeMenuCreator(mSwipeMenuCreator);
        lv.setSwipeMenuItemClickListener(mMenuItemClickListener);


        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<ShopCollectList.ShopCollectBean>(R.layout.item_store_collect) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopCollectList.ShopCollectBean model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvDes = (TextView) holder.findViewById(R.id.tvDes);
                TextView tvRate = (TextView) holder.findViewById(R.id.tvRate);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvHot = (TextView) holder.findViewById(R.id.tvHot);

                // imageRootPath is filled from each list response before the adapter refreshes, so
                // logos are built from the root path of the latest page.
                String logo = imageRootPath + model.getLogo();
                String company_description = model.getCompany_description();
                String store_name = model.getStore_name();
                String company_position = model.getCompany_position();


                if (TextUtils.isEmpty(company_description)) {
                    company_description = "";
                }

                String price = getString(R.string.str_yuan_symbol) + model.getMean() + "/人";

                float level = model.getLevel();

                // Distances under 1000 are shown in metres (850 gives "850m"); larger ones are
                // divided by 1000 through Arithmetic.div and suffixed "km", and any exception
                // falls back to "0m".
                long distanceL = model.getJuli();
                String Juli = "";
                try {
                    if (distanceL < 1000) {
                        Juli = distanceL + "m";
                    } else {
                        double distanced = 1.0 * distanceL;
                        String df = String.valueOf(Arithmetic.div(distanced, 1000.0, 1));
                        Juli = df + "km";
                    }

                } catch (Exception e) {
                    Juli =  "0m";
                }

                tvRate.setText("金豆%"+model.getMoney_rate());
                ratingBar.setRating(level);
                tvHot.setText(Juli);
                tvPrice.setText(price);
                GlideUtils.getGlideUtils().loadGlide(mActivity, logo, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(store_name);
                tvDes.setText(company_description);
                tvAddress.setText(company_position);

            }
        });


        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh resets page to 1, so result replaces the list instead of appending to
        // it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                shopCollectList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; result steps it back if the load does
                // not complete.
                page++;
                isLoadingMore = true;
                shopCollectList();
            }
        });
        ((MyCollectNewActivity) mActivity).showProgressToast(mActivity);
        // Initial load for page 1; its response also hides the progress toast shown just above.
        shopCollectList();
    }


    /**
     * 店铺收藏列表
     */
    private void shopCollectList() {
        IStore iStoreI = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        // The stored location is expected as "latitude,longitude" split on the comma; when it is
        // empty, both coordinates are left out of the request.
        String lat_lng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if(!TextUtils.isEmpty(lat_lng)){
            String[] latitudeList = lat_lng.split(",");
            String latitude = latitudeList[0];
            String longitude = latitudeList[1];
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }
        // The response comes back through result with type code 1.
        iStoreI.shopCollectList(mActivity, params, StoreCollectFragment.this);
    }


    /**
     * 店铺收藏and取消
     */
    public void shopCollect(String shop_url) {
        IStore iStoreI = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        // The response comes back through result with type code 10.
        iStoreI.shopCollect(mActivity, params, StoreCollectFragment.this);
    }


    /**
     * Empty until the first list response arrives.
     */
    String imageRootPath = "";


    @Override
    public void result(Object... objs) {
        // objs holds a success flag, then a type code, then a map of parsed values.
        boolean isSuccess = (Boolean) objs[0];
        // A null refreshLayout means the view has been unbound, so only the progress toast is
        // cleared and nothing touches the views.
        if (refreshLayout == null) {
            ((MyCollectNewActivity) mActivity).hideProgressToast();
            return;
        }
        int mType;
        if (isSuccess) {
            mType = (Integer) objs[1];
            Map<String, Object> valuesMap = (Map<String, Object>) objs[2];
            switch (mType) {
                case 1:

                    if (valuesMap == null || valuesMap.size() == 0) {
                        break;
                    }
                    ShopCollectList shopCollectList = (ShopCollectList) valuesMap.get("shopCollectList");
                    if (shopCollectList == null) {
                        break;
                    }
                    ArrayList<ShopCollectList.ShopCollectBean> list = shopCollectList.getShopcollect();
                    imageRootPath = shopCollectList.getImageRootPath();

                    // For page 1, an empty list shows the empty state and turns load-more off;
                    // otherwise content is shown and load-more is turned back on. The no-more-data
                    // flag is cleared, since an earlier load-more may have set it.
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
                        refreshLayout.setNoMoreData(false);
                    } else  {
                        // Clearing the flag here tells the check below that this page was applied.
                        isLoadingMore = false;
                        if(list != null ){
                            mAdapter.loadMore(list);
                            // A page shorter than MyConfig.PAGE_SIZE is taken as the last one, so
                            // load-more stops.
                            if(list.size()<MyConfig.PAGE_SIZE){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
                case 10:
                    if (valuesMap == null || valuesMap.size() == 0) {
                        break;
                    }
                    JsonBean json = (JsonBean) valuesMap.get("jsonBean");
                    // Code "0" means the cancel succeeded; autoRefresh fires the refresh listener,
                    // which resets page to 1 and reloads the list without the removed store.
                    if ("0".equals(json.getCode())) {

                        refreshLayout.autoRefresh();
                    } else {
                        ToastUtil.getToastUtil().showToast(mActivity, "" + json.getMsg());
                    }
                    break;

            }
        }
        // Reached with isLoadingMore still set only when a load-more response for type 1 was not
        // applied (failure, empty map or no list object). The page is stepped back so the next
        // load-more asks again: a failed request for page 3 returns page to 2, and the next pull
        // asks for 3 again.
        if (isLoadingMore && (Integer) objs[1] == 1) {
            isLoadingMore = false;
            page--;
            refreshLayout.finishLoadMore();
        }
        // Always ends any running refresh animation, whatever the response type or outcome.
        refreshLayout.finishRefresh();
        ((MyCollectNewActivity) mActivity).hideProgressToast();
    }


    /*-----滑动控件-----*/
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds a single right-side menu item, so the click listener below acts only on
            // right-direction, menu-position-0 clicks.
            int valueWidth = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem upItem = new SwipeMenuItem(mActivity)
                    .setBackground(getResources().getDrawable(R.color.color_bfbfbf))
                    .setText("取消\n收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(valueWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(upItem);
        }
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getPosition(); // 菜单项在菜单中的位置。
            // position is the row's adapter position and indexes mAdapter.mList; adapterPosition
            // here is the item's index within the swipe menu.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (adapterPosition == 0) {
                    ((MyCollectNewActivity) mActivity).showProgressToast(mActivity, "正在取消..");
                    ShopCollectList.ShopCollectBean bean = mAdapter.mList.get(position);
                    String shop_url = bean.getShop_url();
                    shopCollect(shop_url);
                }

            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a response arriving later sees refreshLayout as null in result
        // and returns early.
        unbinder.unbind();
    }
}
