/*
 * Drives the store home tab hosted by MainActivity. It shows a banner, a scrolling text strip,
 * paged category icons and three operation images, then tag and filter bars above a paged store
 * list inside a pull-to-refresh layout. initView wires every adapter and listener, shows the saved
 * city and starts location lookup. Responses from three requests come back through result(), which
 * branches on the second result value. The shop-index response fills the banner, category pages,
 * filter lists and tags, then selects the first tag and requests the store list. The filter fields
 * and page are shared state that each shoplist() call sends, and each filter and tag bar has an
 * in-page copy and a pinned copy kept in step.
 */
package com.sytavo.mall.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MsgManagerActivity;
import com.sytavo.mall.activity.PickCityActivity;
import com.sytavo.mall.activity.ScanActivity;
import com.sytavo.mall.activity.SearchStoreActivity;
import com.sytavo.mall.activity.StoreCategoriesNewActivity;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ILocation;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.ShopIndex;
import com.sytavo.mall.bean.ShopIndexPoint;
import com.sytavo.mall.bean.ShopList;
import com.sytavo.mall.bean.Store;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.LogoutPopup;
import com.sytavo.mall.view.MyTextBannerView;
import com.sytavo.mall.view.OnRecyclerItemClickListener;
import com.sytavo.mall.view.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built lazily: the view is inflated on first display in onCreateViewLazy rather than in
 * onCreateView. The fragment is its own listener for network results, banner clicks, checkbox
 * changes and category-pager page changes. mActivity is cast to MainActivity in many places, so
 * the host must be that activity or those casts throw ClassCastException.
 */
public class StoreIndexNewFragment extends LazyFragment implements IHttpResult, OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.llayBanner)
    LinearLayout llayBanner;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.ivYYItem0)
    ImageView ivYYItem0;
    @BindView(R.id.ivYYItem1)
    ImageView ivYYItem1;
    @BindView(R.id.ivYYItem2)
    ImageView ivYYItem2;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rvStore)
    RecyclerView rvStore;
    @BindView(R.id.guide_viewPager)
    WrapContentHeightViewPager guideViewPager;
    @BindView(R.id.guide_indicator)
    FixedIndicatorView guideIndicator;

    @BindView(R.id.rlayTypeBody)
    RelativeLayout rlayTypeBody;

    @BindView(R.id.rvFlagType)
    RecyclerView rvFlagType;
    @BindView(R.id.rvFlagType2)
    RecyclerView rvFlagType2;

    @BindView(R.id.cbFlagTypeMore)
    CheckBox cbFlagTypeMore;
    @BindView(R.id.cbFlagTypeMore2)
    CheckBox cbFlagTypeMore2;

    @BindView(R.id.llayMenu)
    RelativeLayout llayMenu;
    @BindView(R.id.tvLikeComfire)
    TextView tvLikeComfire;
    @BindView(R.id.rvMoreTagType)
    RecyclerView rvMoreTagType;

    @BindView(R.id.llayMenu2)
    RelativeLayout llayMenu2;
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;
    @BindView(R.id.tvLikeComfire2)
    TextView tvLikeComfire2;
    @BindView(R.id.rvMoreTagType2)
    RecyclerView rvMoreTagType2;

    @BindView(R.id.rlayStoreTitle)
    RelativeLayout rlayStoreTitle;
    @BindView(R.id.rlayStoreTitle2)
    RelativeLayout rlayStoreTitle2;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewEnpty)
    View viewEnpty;
    @BindView(R.id.tvStatus1E)
    TextView tvStatus1E;

    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.lvType)
    ListView lvType;
    @BindView(R.id.lvType2)
    ListView lvType2;

    @BindView(R.id.cbSX_Type)
    CheckBox cbSXType;
    @BindView(R.id.cbSX_Tj)
    CheckBox cbSXTj;

    @BindView(R.id.cbSX_Type2)
    CheckBox cbSXType2;
    @BindView(R.id.cbSX_Tj2)
    CheckBox cbSXTj2;
    @BindView(R.id.llay22)
    LinearLayout llay22;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvBanner)
    MyTextBannerView tvBanner;

    /**
     * Saved in onAttach, which runs before onCreateViewLazy, so inflation and image loads can use
     * it. It is the attached context rather than the application context.
     */
    private Context context;
    private LayoutInflater inflate;
    /**
     * Indicator dots collected by getViewForTab as the category pager inflates them.
     * onPageSelected repaints them by index, so dot i matches page i.
     */
    ArrayList<ImageView> pointViewList = null;
    /**
     * Last non-empty banner list given to setBanner, with image urls already prefixed.
     * onFragmentStartLazy uses its size to decide whether to restart auto-turning, and banner
     * clicks look up entries by position here.
     */
    ArrayList<Banner> banners = null;
    /**
     * One-based page of the store list sent with every shoplist() call. Refresh, tag changes and
     * filter picks reset it to 1. Load-more increments it before the request, and result() steps
     * it back when that page brings nothing.
     */
    int page = 1;
    BaseRecyclerAdapter<Store> storeListAdapter = null;

    /**
     * tjAdapter lists first-level industries in lvType. tjAdapter2 is shared by second-level
     * industries and sort options and binds differently depending on mFlag. tagAdapter backs both
     * horizontal tag strips, and tagAdapterMore backs both editable tag grids, so a change made
     * through either copy shows in both.
     */
    BaseRecyclerAdapter<ShopIndex.Industry> tjAdapter;
    BaseRecyclerAdapter<ShopIndex.Industry2> tjAdapter2;
    BaseRecyclerAdapter<ShopIndex.Label> tagAdapter;
    BaseRecyclerAdapter<ShopIndex.Label> tagAdapterMore;


    /**
     * Height for the filter lists, three eighths of the window height, computed in initView with
     * integer division first. For example, a 1000 px window gives 1000 / 8 = 125, then 125 * 3 =
     * 375 px.
     */
    int typeH = 0;
    /**
     * One drag helper per editable tag grid. Each is attached to its own RecyclerView, but both
     * reorder the same tagAdapterMore list.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper mItemTouchHelper2;

    /**
     * Saved from the deprecated onAttach(Activity) overload. Every request, activity launch and
     * progress toast uses it as the calling activity.
     */
    private Activity mActivity;


    public static StoreIndexNewFragment newInstance() {
        return new StoreIndexNewFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated with no parent, so the root's layout params come from setContentView. It uses
        // the context saved in onAttach.
        View view = LinearLayout.inflate(context, R.layout.fragment_store_index_new, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // initView must run after ButterKnife.bind, because it dereferences the bound views
        // straight away.
        initView(view);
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
        Log.d("cccc", "StoreIndexNewFragment 显示 " + this);
        // Reapplies the host's status-bar style whenever this tab becomes visible. The argument is
        // passed to MainActivity as is.
        if (mActivity != null) {
            ((MainActivity) mActivity).setImmersionBar(2);
        }
        // Auto-turning restarts only when the banner has more than one page, matching the rule in
        // setBanner, and only if it is not already turning.
        if (convenientBanner != null && !convenientBanner.isTurning()) {
            if (banners != null && banners.size() > 1)
                convenientBanner.startTurning(MyConfig.SCROLL_TIME);
        }

    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "StoreIndexNewFragment 掩藏 " + this);
        // Auto-turning stops while the tab is hidden. onFragmentStartLazy restarts it on return.
        if (convenientBanner != null && convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so messageEventBus stops receiving events once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView(View view) {
        // Registration happens when the lazy view is built, so events posted before the tab is
        // first shown are not delivered here.
        EventBus.getDefault().register(this);
        int windowHeight = ((MainActivity) mActivity).getWindowHeight();
        // Applied only to lvType here. lvType2 gets the same height or wrap_content each time a
        // filter panel opens.
        typeH = windowHeight / 8 * 3;
        lvType.getLayoutParams().height = typeH;

        cbFlagTypeMore2.setOnCheckedChangeListener(this);

        refreshLayout.setEnableLoadMore(true);

        // Pull-to-refresh reloads the scrolling message strip and the first store page with the
        // current filters. It does not reload the shop index, banner or categories.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopIndexPoint();
                page = 1;
                shoplist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails or returns no
                // list, result() decrements it, so the next pull asks for the same page again.
                page++;
                shoplist();
            }
        });


        // Two horizontal tag strips, the in-page one and the pinned one. Both use tagAdapter, so
        // their selection and order are always identical.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFlagType.setLayoutManager(llm);
        rvFlagType.setHasFixedSize(true);
        rvFlagType.setNestedScrollingEnabled(false);

        LinearLayoutManager llm2 = new LinearLayoutManager(context);
        llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFlagType2.setLayoutManager(llm2);
        rvFlagType2.setHasFixedSize(true);
        rvFlagType2.setNestedScrollingEnabled(false);

        // The selected label is drawn at 16sp in orange with an orange underline. Other labels are
        // drawn at 13sp in grey with a fully transparent underline, so the strip's height does not
        // change when the selection moves.
        tagAdapter = new BaseRecyclerAdapter<ShopIndex.Label>(R.layout.item_store_tag) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Label model, int position) {
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                View line = holder.findViewById(R.id.line);
                tvTitle.setText(model.getName());
                if (model.isCheck()) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tvTitle.setTextColor(Color.parseColor("#EB5D2A"));
                    line.setBackgroundColor(Color.parseColor("#EB5D2A"));
                } else {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tvTitle.setTextColor(Color.parseColor("#6D6C68"));
                    line.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        };
        rvFlagType.setAdapter(tagAdapter);
        rvFlagType2.setAdapter(tagAdapter);
        // A tap in either strip clears every check, marks the tapped label and stores its id in
        // labelid. It then resets to page 1 and reloads the list with a progress toast, keeping
        // the other filters.
        tagAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ShopIndex.Label model : tagAdapter.mList) {
                    model.setCheck(false);
                }
                tagAdapter.mList.get(position).setCheck(true);

                tagAdapter.notifyDataSetChanged();

                labelid = tagAdapter.mList.get(position).getId();

                page = 1;
                ((MainActivity) mActivity).showProgressToast(mActivity);
                shoplist();
            }
        });


        // Four-column grid where the user reorders tags by dragging. The new order is only sent to
        // the server when the confirm text under the grid is tapped.
        GridLayoutManager glm = new GridLayoutManager(context, 4);
        glm.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoreTagType.setLayoutManager(glm);
        tagAdapterMore = new BaseRecyclerAdapter<ShopIndex.Label>(R.layout.item_store_tag_more) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Label model, int position) {
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                tvTitle.setText(model.getName());
            }
        };
        rvMoreTagType.setAdapter(tagAdapterMore);

        // Drag-only callback, because swipe flags are 0 and onSwiped is empty. Grids may move
        // items in all four directions, and other layouts only up and down. Both attached views
        // use GridLayoutManager.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags2 = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags2 = 0;
                    return makeMovementFlags(dragFlags2, swipeFlags2);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the dragged item by swapping neighbours one step at a time. Moving from 1
                // to 4 swaps (1,2), (2,3), (3,4): the item lands at index 4 and items 2 to 4 shift
                // up by one. A single notifyItemMoved then animates the change.
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(tagAdapterMore.mList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(tagAdapterMore.mList, i, i - 1);
                    }
                }
                tagAdapterMore.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The dragged row is tinted light grey while held. clearView resets it to colour
                // 0, which is transparent, when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//不是静止状态
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }

            // Built-in long-press dragging is off. Drags start only through startDrag in the touch
            // listener's onItemLongClick below.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvMoreTagType);

        // Plain taps on the grid do nothing. A long press hands the row to the helper to begin
        // dragging.
        rvMoreTagType.addOnItemTouchListener(new OnRecyclerItemClickListener(rvMoreTagType) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //开始拖动
                mItemTouchHelper.startDrag(vh);
            }
        });

        // Pinned copy of the tag grid. It shares tagAdapterMore, so a reorder made in either grid
        // is seen by both confirm buttons.
        GridLayoutManager glm2 = new GridLayoutManager(context, 4);
        glm2.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoreTagType2.setLayoutManager(glm2);
        rvMoreTagType2.setAdapter(tagAdapterMore);

        // Same drag rules as the first callback, including the adjacent-swap reorder of
        // tagAdapterMore. Only the helper it is attached to differs.
        ItemTouchHelper.Callback callback2 = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags2 = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags2 = 0;
                    return makeMovementFlags(dragFlags2, swipeFlags2);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(tagAdapterMore.mList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(tagAdapterMore.mList, i, i - 1);
                    }
                }
                tagAdapterMore.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//不是静止状态
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };
        mItemTouchHelper2 = new ItemTouchHelper(callback2);
        mItemTouchHelper2.attachToRecyclerView(rvMoreTagType2);

        rvMoreTagType2.addOnItemTouchListener(new OnRecyclerItemClickListener(rvMoreTagType2) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //开始拖动
                mItemTouchHelper2.startDrag(vh);
            }
        });


        lvType.setDividerHeight(0);
        // Selected first-level industry gets a white background, and the others a light grey one,
        // so the selection reads as joined to the second-level list.
        tjAdapter = new BaseRecyclerAdapter<ShopIndex.Industry>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                if (model.isCheck()) {
                    tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tvName.setBackgroundColor(Color.parseColor("#F9F9F9"));
                }
            }
        };
        lvType.setAdapter(tjAdapter);
        tjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // industry_id is never null, because empty ids are turned into "" below and the
                // field starts as "". Re-tapping the current industry is ignored, so its
                // second-level list is not reset.
                if (industry_id.equals(tjAdapter.mList.get(position).getId())) {
                    //不处理
                } else {
                    for (ShopIndex.Industry model : tjAdapter.mList) {
                        model.setCheck(false);
                    }
                    tjAdapter.mList.get(position).setCheck(true);

                    // Picking an industry only records industry_id and swaps the second-level
                    // list. The store list is not reloaded until a second-level entry is picked.
                    tjAdapter.notifyListDataSetChanged();

                    industry_id = tjAdapter.mList.get(position).getId();
                    if (TextUtils.isEmpty(industry_id)) {
                        industry_id = "";
                    }
                    // If the chosen industry has no second-level list, tjAdapter2 keeps the
                    // previous industry's entries.
                    if (tjAdapter.mList.get(position).getTwo_type() != null) {
                        tjAdapter2.mList = tjAdapter.mList.get(position).getTwo_type();
                    }
                    tjAdapter2.notifyListDataSetChanged();

                    // Both filter boxes carry the industry list as their tag. Reopening the panel
                    // restores the checked industry's children from it, and search launches pass
                    // it on.
                    cbSXType.setTag(tjAdapter.mList);
                    cbSXType2.setTag(tjAdapter.mList);
                }
            }
        });

        lvType2.setDividerHeight(0);
        // One adapter serves both panels. With mFlag 2 (sort) a row is text only, in tvName2.
        // Otherwise it shows an icon and tvName. Both text views are coloured so the visible one
        // follows the check state.
        tjAdapter2 = new BaseRecyclerAdapter<ShopIndex.Industry2>(R.layout.item_tj2) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry2 model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);

                String name = new StringBuffer().append((model.getName())).toString();

                if (mFlag == 2) {
                    iv.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(name);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName2.setVisibility(View.GONE);
                    tvName.setText(name);
                }

                if (model.isCheck()) {
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }

                // Icon url is imageRootPath joined with pic1. Because tjAdapter2 is also used for
                // sort rows, the load still runs when the icon is hidden.
                String picV = imageRootPath + model.getPic1();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), picV, R.mipmap.bg_334, iv);
            }
        };
        lvType2.setAdapter(tjAdapter2);
        tjAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every row is unchecked first, then the tapped row is checked and
                // redrawn.
                for (ShopIndex.Industry2 model : tjAdapter2.mList) {
                    model.setCheck(false);
                }
                tjAdapter2.mList.get(position).setCheck(true);

                tjAdapter2.notifyDataSetChanged();

                // Industry panel: records industrytwo_id, with an empty id becoming "". It writes
                // the current list back onto the checked industry so its check survives reopening,
                // refreshes both tags and puts the choice as the hint on both industry boxes.
                if (mFlag == 1) {
                    if (!TextUtils.isEmpty(tjAdapter2.mList.get(position).getId())) {
                        industrytwo_id = tjAdapter2.mList.get(position).getId();
                    } else {
                        industrytwo_id = "";
                    }
                    for (ShopIndex.Industry model : tjAdapter.mList) {
                        if (model.isCheck()) {
                            model.setTwo_type((ArrayList<ShopIndex.Industry2>) tjAdapter2.mList);
                            break;
                        }
                    }
                    cbSXType.setTag(tjAdapter.mList);
                    cbSXType2.setTag(tjAdapter.mList);

                    String name = tjAdapter2.mList.get(position).getName();
                    cbSXType.setHint(name);

                    cbSXType2.setHint(name);

                    // Unchecking cbSXType makes its listener uncheck cbSXType2 and close the
                    // panel.
                    cbSXType.setChecked(false);
                } else if (mFlag == 2) {
                    // Sort panel: the chosen option's id becomes order_by. The first option has id
                    // "", which matches the field's starting value. Its list is stored back on
                    // both sort boxes, and its name becomes their hint.
                    order_by = tjAdapter2.mList.get(position).getId();

                    cbSXTj.setTag(tjAdapter2.mList);
                    cbSXTj2.setTag(tjAdapter2.mList);

                    String name = tjAdapter2.mList.get(position).getName();
                    cbSXTj.setHint(name);

                    cbSXTj2.setHint(name);

                    cbSXTj.setChecked(false);
                }
                // Both branches end the same way: close the overlay, show progress and reload from
                // page 1. This also runs when mFlag is still 0.
                showAnimLay(false);

                ((MainActivity) mActivity).showProgressToast(mActivity);
                page = 1;
                shoplist();
            }
        });

        rvStore.setLayoutManager(new LinearLayoutManager(context));
        rvStore.setHasFixedSize(true);
        rvStore.setNestedScrollingEnabled(false);
        // Store row binding. Logo, name, description and address come straight from the model.
        // Discount, badges, price per person and distance are derived below.
        storeListAdapter = new BaseRecyclerAdapter<Store>(R.layout.item_store) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Store model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);

                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvDes = (TextView) holder.findViewById(R.id.tvDes);

                TextView tvRate = (TextView) holder.findViewById(R.id.tvRate);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvHot = (TextView) holder.findViewById(R.id.tvHot);

                LinearLayout llay = (LinearLayout) holder.findViewById(R.id.llay);
                TextView tvQuan = (TextView) holder.findViewById(R.id.tvQuan);
                TextView tvTongFlag = (TextView) holder.findViewById(R.id.tvTongFlag);
                TextView tvJing = (TextView) holder.findViewById(R.id.tvJing);
                TextView tvLS = (TextView) holder.findViewById(R.id.tvLS);

                String url = imageRootPath + model.getLogo();
                String des = model.getCompany_description();

                String name = model.getStore_name();
                String address = model.getCompany_position();

                String identification = model.getIdentification();

                // The discount label appears only when the text is non-empty. It is hidden for
                // null or "".
                String discount = model.getDiscount();
                if (!TextUtils.isEmpty(discount)) {
                    tvRate.setVisibility(View.VISIBLE);
                    tvRate.setText(discount);
                } else {
                    tvRate.setVisibility(View.GONE);
                }

                //标识可为逗号分隔的多个值：1 tvTongFlag，2 tvQuan，3 tvJing，4 tvLS
                tvTongFlag.setVisibility(View.GONE);
                tvQuan.setVisibility(View.GONE);
                tvJing.setVisibility(View.GONE);
                tvLS.setVisibility(View.GONE);
                // All four badges were hidden just above because row views are recycled. A value
                // "2,4" then shows only tvQuan and tvLS. A non-empty value with no known code
                // shows an empty badge row.
                if (!TextUtils.isEmpty(identification)) {
                    llay.setVisibility(View.VISIBLE);
                    if (identification.contains(",")) {
                        String[] iidentifications = identification.split(",");
                        for (String identificationV : iidentifications) {
                            switch (identificationV) {
                                case "1":
                                    tvTongFlag.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    tvQuan.setVisibility(View.VISIBLE);
                                    break;
                                case "3":
                                    tvJing.setVisibility(View.VISIBLE);
                                    break;
                                case "4":
                                    tvLS.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    } else {
                        // A single code is mapped to an index rr, then to its badge. Any other
                        // value gives -1 and shows no badge.
                        int rr = 0;
                        switch (identification) {
                            case "1":
                                rr = 0;
                                break;
                            case "2":
                                rr = 1;
                                break;
                            case "3":
                                rr = 2;
                                break;
                            case "4":
                                rr = 3;
                                break;
                            default:
                                rr = -1;
                        }
                        switch (rr) {
                            case 0:
                                tvTongFlag.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvQuan.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tvJing.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                tvLS.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                } else {
                    llay.setVisibility(View.GONE);
                }

                // An empty mean price shows as 0. Mean "35" gives the currency symbol followed by
                // "35/人".
                String mean = TextUtils.isEmpty(model.getMean()) ? "0" : model.getMean();
                String pricePerson = getString(R.string.str_yuan_symbol) + mean + "/" + "人";
                String distance = model.getJuli();
                // juli is metres. 850 shows "850m". 1500 goes through Arithmetic.div(1500.0, 1000,
                // 1) with "km" appended. A null or non-numeric value throws in parseInt and shows
                // "0m".
                try {
                    int juli = Integer.parseInt(distance);
                    if (juli < 1000) {
                        distance = juli + "m";
                    } else {
                        distance = Arithmetic.div(juli * 1.0, 1000, 1) + "km";
                    }
                } catch (Exception e) {
                    distance = "0m";
                }
                //商家星级
                ratingBar.setRating(model.getLevel());
                //距离
                tvHot.setText(distance);
                tvPrice.setText(pricePerson);

                GlideUtils.getGlideUtils().loadGlide(context, url, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(name);
                tvDes.setText(des);
                tvAddress.setText(address);
            }
        };
        rvStore.setAdapter(storeListAdapter);
        // Tapping a row opens the store detail screen with that store's shop_url.
        storeListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shop_url = storeListAdapter.mList.get(position).getShop_url();
                StoreInfoNewActivity.startActivity(mActivity, shop_url);

            }
        });

        // Pinned filter bar: rlayStoreTitle2 is shown once the scroll offset reaches the top of
        // the in-page bar. With that top at 1200, scrollY 1199 keeps the copy hidden and 1200
        // shows it.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int topDistanc = rlayStoreTitle.getTop();
                String topDistanc2 = v.getTop() + "";
                Logger.i("onScrollChange=", topDistanc2 + "__" + scrollX + "__" + scrollY + "__" + oldScrollX + "__" + oldScrollY + "___" + topDistanc);
                if (scrollY < topDistanc) {
                    rlayStoreTitle2.setVisibility(View.GONE);
                } else {
                    rlayStoreTitle2.setVisibility(View.VISIBLE);
                }
            }
        });

        cbFlagTypeMore2.setOnCheckedChangeListener(this);
        cbFlagTypeMore.setOnCheckedChangeListener(this);
        // All six filter checkboxes share onCheckedChanged, which keeps each pair mirrored and
        // opens or closes the overlay.
        cbSXType.setOnCheckedChangeListener(this);
        cbSXType2.setOnCheckedChangeListener(this);
        cbSXTj.setOnCheckedChangeListener(this);
        cbSXTj2.setOnCheckedChangeListener(this);

        guideViewPager.setOnPageChangeListener(this);

        pointViewList = new ArrayList<>();
        // The pager adapter is attached later, in result(), once allTypes has been built.
        indicatorViewPager = new IndicatorViewPager(guideIndicator, guideViewPager);
        inflate = LayoutInflater.from(getApplicationContext());

        ((MainActivity) mActivity).showProgressToast(mActivity);
        // First load: the message strip is always requested. The shop index is requested now only
        // if a city was saved earlier. Otherwise it waits for the location callback.
        shopIndexPoint();

        String city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY);
        if (!TextUtils.isEmpty(city)) {
            tvLocation.setText(city);
            shopIndex();
        }

        ((MainActivity) mActivity).startLocation(new ILocation() {
            @Override
            public void getLocation(AMapLocation aMapLocation) {
                ((BaseActivity) mActivity).stopLocation();
                // Location is stopped on the first callback. With no saved city, the located city
                // and province are stored and reported to the server, and the index loads. A
                // different saved city brings up a confirm popup instead, and a matching one
                // changes nothing.
                if (aMapLocation == null) {
                    return;
                }
                String city = aMapLocation.getCity();
                String province = aMapLocation.getProvince();
                String city_value = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY);
                if (TextUtils.isEmpty(city_value)) {
                    SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
                    SystemPreferences.save(MyConfig.KEY_SELECT_PROVINCE, province);
                    mupdateusersource(province, city);

                    tvLocation.setText(city);
                    shopIndex();
                } else {
                    if (!TextUtils.isEmpty(city_value) && !city_value.equals(city)) {
                        //弹窗
                        new LogoutPopup(mActivity, new LogoutPopup.ITextPopCallBack() {
                            @Override
                            public void popupCallBack(String data) {
                                SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
                                SystemPreferences.save(MyConfig.KEY_SELECT_PROVINCE, province);
                                mupdateusersource(province, city);

                                tvLocation.setText(city);
                                shopIndex();
                            }
                        }, "温馨提示", "您的定位和当前位置不一致，是否切换到当前位置", "切换").showPopupWindow();
                    }
                }
            }
        });
    }

    /**
     * Image url prefix. It is null until the first response that carries one, and each branch of
     * result() sets it only while it is empty, so it is taken once and also saved to preferences.
     */
    String imageRootPath = null;

    /**
     * Builds the store-list request from the shared filter fields. city is reread from
     * preferences, and latitude and longitude are split from a saved "lat,lng" value. If that
     * value is empty, the previous coordinates, initially "", are kept. Every filter is sent even
     * when empty.
     */
    public void shoplist() {
        city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");
        String lat_lng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(lat_lng)) {
            String[] latLngs = lat_lng.split(",");
            latitude = latLngs[0];
            longitude = latLngs[1];
        }
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("store_name", store_name);
        params.put("industry_id", industry_id);
        params.put("industrytwo_id", industrytwo_id);
        params.put("city", city);
        params.put("choiceness", choiceness);
        params.put("order_by", order_by);
        params.put("labelid", labelid);
        iProduct.shoplist(mActivity, params, this);
    }

    /**
     * Requests the scrolling-message data. It sends no parameters.
     */
    private void shopIndexPoint() {
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        iStore.shopIndexPoint(mActivity, params, this);
    }

    /**
     * Filter state sent with every store-list request, all starting as "". store_name and
     * choiceness are never changed in this class, so they are sent as "".
     */
    String city = "";
    String latitude = "";
    String longitude = "";
    String store_name = "";
    String industry_id = "";
    String industrytwo_id = "";
    String choiceness = "";
    String order_by = "";
    String labelid = "";

    /**
     * Loads the index content for the saved city. city is reread from preferences so a city chosen
     * elsewhere takes effect.
     */
    private void shopIndex() {
        city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("city", city);
        iStore.shopIndex(mActivity, params, this);
    }

    /**
     * Sends the reordered tag ids as one comma-joined string.
     */
    private void updateuserlabel(String labelids) {
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("labelids", labelids);
        iProduct.updateuserlabel(mActivity, params, this);
    }


    /**
     * A null or empty list leaves the current banner untouched. Otherwise each banner's linkurl is
     * prefixed in place with imageRootPath before the pages are set. The indicator dots and
     * auto-turning are added only for two or more banners.
     */
    private void setBanner(ArrayList<Banner> banners, String imageRootPath) {
        if (banners != null && banners.size() != 0) {
            this.banners = banners;
            for (int i = 0; i < banners.size(); i++) {
                String url = banners.get(i).getLinkurl();
                String newUrl = imageRootPath + url;
                banners.get(i).setLinkurl(newUrl);
            }
            convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    return new BannerHolderView(true);
                }
            }, banners);

            if (banners != null && banners.size() > 1) {
                convenientBanner.setPageIndicator(new int[]{R.drawable.shape_banner_point_normal, R.drawable.shape_banner_point_select});
                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                convenientBanner.startTurning(MyConfig.SCROLL_TIME);
            }
            convenientBanner.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (banners != null) {
            Banner banner = banners.get(position);
            int skip_type = banner.getSkip_type();
            String url = banner.getUrl();
            ActivityUtil.getInstance().checkIntentTo(context, skip_type, url);
        }
    }

    /**
     * Does nothing until some response has supplied imageRootPath. Otherwise it scrolls to the top
     * and starts a refresh, which runs the onRefresh listener set in initView.
     */
    private void scrollToTopRefresh() {
        if (!TextUtils.isEmpty(imageRootPath)) {
            scrollView.scrollTo(0, 0);
            refreshLayout.autoRefresh();
        }
    }

    private void setScrollMsg(ArrayList<ShopIndexPoint.Link> poslinks) {
        tvBanner.setDatas(poslinks);
    }

    /**
     * results[0] is the success flag and results[1] selects the branch. On success, results[2] is
     * a map holding the parsed object under a branch-specific key. The code after the switch runs
     * for failures too.
     */
    @Override
    public void result(Object... results) {
        final boolean isSc = (boolean) results[0];
        final int what = (int) results[1];
        boolean pageLoaded = false;
        if (isSc) {
            Map<String, Object> map = (Map<String, Object>) results[2];
            switch (what) {
                case 1:
                    if (map != null && map.size() != 0) {
                        ShopList shopList = (ShopList) map.get("shopList");
                        if (shopList != null) {
                            if (TextUtils.isEmpty(imageRootPath)) {
                                imageRootPath = shopList.getImageRootPath();
                                SystemPreferences.save(MyConfig.KEY_IMAGEROOTPATH, imageRootPath);
                            }

                            ArrayList<Store> goodsList = shopList.getList();
                            // The first page replaces the list. Load-more is enabled only if rows
                            // came back, and setNoMoreData(false) clears any earlier end-of-list
                            // state.
                            if (page == 1) {
                                if (goodsList != null && goodsList.size() != 0) {
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                                storeListAdapter.refresh(goodsList);
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);

                                // 列表不足一屏时用空白 View 补足高度
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs 500 ms later so the new rows have been laid out.
                                        // The filler pads a short list. For example, refresh 1600
                                        // px, title 100 px and list 900 px give a filler of 1600 -
                                        // 100 - 900 = 600 px. A list at least as tall as the
                                        // refresh layout gets height 0.
                                        int refreshH = refreshLayout.getHeight();
                                        int rvStoeH = rvStore.getHeight();

                                        int viewH = refreshH - rlayStoreTitle.getHeight() - rvStoeH;

                                        AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) viewEnpty.getLayoutParams();
                                        if (rvStoeH < refreshH) {
                                            layoutParams.height = viewH;
                                        } else {
                                            layoutParams.height = 0;
                                        }
                                        viewEnpty.setLayoutParams(layoutParams);
                                    }
                                }, 500);
                            } else {
                                // Later pages are appended. A page with fewer rows than
                                // MyConfig.PAGE_SIZE marks the end of the data. A null list only
                                // finishes the load, and pageLoaded stays false, so the page
                                // number is stepped back below.
                                if (goodsList != null) {
                                    pageLoaded = true;
                                    storeListAdapter.loadMore(goodsList);
                                    if (goodsList.size() < MyConfig.PAGE_SIZE) {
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
                    break;
                case 2:
                    if (map != null && map.size() != 0) {
                        // Scrolling-message response. Only the poslink list is used, and a null
                        // list leaves the strip as it was.
                        ShopIndexPoint shopIndexPoint = (ShopIndexPoint) map.get("shopIndexPoint");
                        if (shopIndexPoint != null) {
                            if (TextUtils.isEmpty(imageRootPath)) {
                                imageRootPath = shopIndexPoint.getImageRootPath();
                                SystemPreferences.save(MyConfig.KEY_IMAGEROOTPATH, imageRootPath);
                            }
                            //滚动消息
                            ArrayList<ShopIndexPoint.Link> poslinks = shopIndexPoint.getPoslink();
                            if (poslinks != null) {
                                setScrollMsg(poslinks);
                            }
                        }
                    }
                    break;
                case 3:
                    if (map != null && map.size() != 0) {
                        // Category pages are rebuilt from scratch on every index response.
                        allTypes = new ArrayList<>();

                        ShopIndex shopIndex = (ShopIndex) map.get("shopIndex");
                        if (shopIndex != null) {
                            shopIndex.getChoiceness();
                            //banner
                            if (TextUtils.isEmpty(imageRootPath)) {
                                imageRootPath = shopIndex.getImageRootPath();
                                SystemPreferences.save(MyConfig.KEY_IMAGEROOTPATH, imageRootPath);
                            }
                            ArrayList<Banner> poslinks = shopIndex.getPoslink();
                            setBanner(poslinks, imageRootPath);

                            //分类菜单
                            ArrayList<ShopIndex.Industry> newindustryList = shopIndex.getNewindustryList2();

                            if (newindustryList != null && newindustryList.size() != 0) {
                                rlayTypeBody.setVisibility(View.VISIBLE);

                                // Ten icons per page, rounded up. For 23 industries, 23 / 10 = 2
                                // with remainder 3, giving 3 pages holding items 0–9, 10–19 and
                                // 20–22. The dot indicator is shown only when there is more than
                                // one page.
                                int pageN = newindustryList.size() / 10; //每页10个
                                if (newindustryList.size() % 10 != 0) {
                                    pageN = pageN + 1;
                                }

                                if (pageN > 1) {
                                    guideIndicator.setVisibility(View.VISIBLE);
                                } else {
                                    guideIndicator.setVisibility(View.GONE);
                                }

                                // Each page scans the whole list and keeps indexes in [i*10,
                                // (i+1)*10).
                                for (int i = 0; i < pageN; i++) {
                                    List<ShopIndex.Industry> menuList = new ArrayList<>();
                                    for (int j = 0; j < newindustryList.size(); j++) {
                                        if (j >= i * 10 && j < (i + 1) * 10) {
                                            menuList.add(newindustryList.get(j));
                                        }
                                    }
                                    allTypes.add(menuList);
                                }

                                // Attaches or refreshes the pager adapter. onPageSelected(0) then
                                // highlights the first dot.
                                indicatorViewPager.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                onPageSelected(0);
                            } else {
                                rlayTypeBody.setVisibility(View.GONE);
                            }


                            //筛选分类
                            newindustryList = shopIndex.getNewindustryList();
                            if (newindustryList != null && newindustryList.size() != 0) {
                                newindustryList.get(0).setCheck(true);
                                ArrayList<ShopIndex.Industry2> industry2s = newindustryList.get(0).getTwo_type();
                                if (industry2s != null) {
                                    tjAdapter2.refresh(industry2s);
                                }
                                tjAdapter.refresh(newindustryList);

                                cbSXType.setTag(newindustryList);
                                cbSXType2.setTag(newindustryList);
                            }

                            // Sort options are built locally, with the first, empty-id option
                            // pre-checked. The list becomes the tag of both sort boxes and is read
                            // back when the sort panel opens.
                            ArrayList<ShopIndex.Industry2> orderList = new ArrayList<>();
                            orderList.add(new ShopIndex.Industry2("", "综合排序", true));
                            orderList.add(new ShopIndex.Industry2("1", "离我最近", false));
                            orderList.add(new ShopIndex.Industry2("4", "好券商家", false));
                            orderList.add(new ShopIndex.Industry2("5", "买单商家", false));
                            orderList.add(new ShopIndex.Industry2("3", "可使用金豆最高", false));

                            cbSXTj.setTag(orderList);
                            cbSXTj2.setTag(orderList);

                            //标签
                            ArrayList<ShopIndex.Label> labelList = shopIndex.getNewlabels();
                            // Selecting the first label sets labelid and triggers the store-list
                            // request, which loads the list after startup and after a city change.
                            if (labelList != null && labelList.size() != 0) {
                                labelList.get(0).setCheck(true);

                                labelid = labelList.get(0).getId();

                                shoplist();

                                tagAdapter.refresh(labelList);
                                tagAdapterMore.refresh(labelList);

                            }
                            //Banner下面3个运营图片
                            ArrayList<ShopIndex.OperateItem> operate_list = shopIndex.getOperate_list();
                            // Only the first three operate entries are used, one per fixed image
                            // view. The content description stores "url,skip_type" for
                            // onViewClicked to read back. The click handler splits at the last
                            // comma, so the url may itself hold commas.
                            if (operate_list != null) {
                                for (int i = 0; i < operate_list.size(); i++) {
                                    // The image is loaded from imageRootPath plus linkurl. The url
                                    // kept for the click comes from getUrl and is not prefixed.
                                    String url = imageRootPath + operate_list.get(i).getLinkurl();
                                    int skip_type = operate_list.get(i).getSkip_type();
                                    String pic1 = operate_list.get(i).getUrl();
                                    String reText = pic1 + "," + skip_type;
                                    switch (i) {
                                        case 0:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity, url, R.mipmap.bg_223, ivYYItem0);
                                            ivYYItem0.setContentDescription(reText);
                                            break;
                                        case 1:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity, url, R.mipmap.bg_223, ivYYItem1);
                                            ivYYItem1.setContentDescription(reText);
                                            break;
                                        case 2:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity, url, R.mipmap.bg_223, ivYYItem2);
                                            ivYYItem2.setContentDescription(reText);
                                            break;

                                    }
                                }
                            }
                        }
                    }
                    break;
                case 10:
                    break;
            }
        }
        // Every store-list response clears the refresh spinner, success or not. A load-more that
        // brought nothing steps page back; for example, page 3 failing sets page to 2, and the
        // next pull requests 3 again.
        if (1 == what) {
            refreshLayout.finishRefresh();
            if (page > 1 && !pageLoaded) {
                page--;
                refreshLayout.finishLoadMore();
            }
        }
        ((MainActivity) mActivity).hideProgressToast();
    }


    /**
     * Which panel tjAdapter2 is showing, 1 or 2 as noted here, and 0 before either panel has
     * opened. It controls both row binding and what a row tap updates.
     */
    int mFlag = 0;//1顶部菜单，2顶部排序

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each pair is mirrored by setting the twin box. CompoundButton.setChecked does not notify
        // when the state is unchanged, so the echo back to the first box stops there. The open or
        // close work runs once for each box of the pair.
        switch (buttonView.getId()) {
            // The "more tags" toggles show or hide their own editable grid and mirror each other,
            // so both copies open and close together.
            case R.id.cbFlagTypeMore:
                if (isChecked) {
                    llayMenu.setVisibility(View.VISIBLE);
                } else {
                    llayMenu.setVisibility(View.GONE);
                }
                cbFlagTypeMore2.setChecked(isChecked);
                break;
            case R.id.cbFlagTypeMore2:
                if (isChecked) {
                    llayMenu2.setVisibility(View.VISIBLE);
                } else {
                    llayMenu2.setVisibility(View.GONE);
                }
                cbFlagTypeMore.setChecked(isChecked);
                break;
            case R.id.cbSX_Type:
            case R.id.cbSX_Type2:
                //切换
                if (buttonView.getId() == R.id.cbSX_Type) {
                    cbSXType2.setChecked(isChecked);
                }
                if (buttonView.getId() == R.id.cbSX_Type2) {
                    cbSXType.setChecked(isChecked);
                }

                // Opens the industry panel. lvType is shown, lvType2 is limited to typeH, and
                // tjAdapter2 is loaded from the checked industry's children, or an empty list.
                if (isChecked) {
                    lvType2.getLayoutParams().height = typeH;
                    lvType.setVisibility(View.VISIBLE);

                    if (buttonView.getTag() != null) {
                        mFlag = 1;
                        ArrayList<ShopIndex.Industry> mList = (ArrayList<ShopIndex.Industry>) buttonView.getTag();
                        for (ShopIndex.Industry model : mList) {
                            if (model.isCheck()) {
                                if (model.getTwo_type() != null) {
                                    tjAdapter2.mList = model.getTwo_type();
                                } else {
                                    tjAdapter2.mList = new ArrayList<>();
                                }
                                break;
                            }
                        }

                        tjAdapter2.notifyDataSetInvalidated();
                        tjAdapter2.notifyListDataSetChanged();
                    }

                    // Scrolls so the in-page filter bar sits at the top, placing the open panel
                    // directly under it.
                    int rlayMenu2Score = rlayStoreTitle.getTop();
                    scrollView.scrollTo(0, rlayMenu2Score);
                    // Unchecking the sort pair runs its listener, which closes the overlay. The
                    // showAnimLay call after the if block then reopens it for this panel.
                    cbSXTj.setChecked(false);
                    cbSXTj2.setChecked(false);
                }
                showAnimLay(isChecked);
                break;
            case R.id.cbSX_Tj:
            case R.id.cbSX_Tj2:
                //切换
                if (buttonView.getId() == R.id.cbSX_Tj) {
                    cbSXTj2.setChecked(isChecked);
                }
                if (buttonView.getId() == R.id.cbSX_Tj2) {
                    cbSXTj.setChecked(isChecked);
                }

                // Opens the sort panel. lvType2 wraps its content, and lvType becomes INVISIBLE,
                // so it keeps its space. tjAdapter2 takes the sort list stored in the tag, and the
                // industry pair is unchecked.
                if (isChecked) {
                    ViewGroup.LayoutParams layoutParams1 = lvType2.getLayoutParams();
                    layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    lvType.setVisibility(View.INVISIBLE);

                    if (buttonView.getTag() != null) {
                        mFlag = 2;
                        ArrayList<ShopIndex.Industry2> mList = (ArrayList<ShopIndex.Industry2>) buttonView.getTag();
                        tjAdapter2.mList = mList;

                        tjAdapter2.notifyDataSetInvalidated();
                        tjAdapter2.notifyListDataSetChanged();
                    }

                    int rlayMenu2Score = rlayStoreTitle.getTop();
                    scrollView.scrollTo(0, rlayMenu2Score);
                    cbSXType.setChecked(false);
                    cbSXType2.setChecked(false);
                }
                showAnimLay(isChecked);
                break;
        }
    }

    private IndicatorViewPager indicatorViewPager;

    List<List<ShopIndex.Industry>> allTypes = null;

    /**
     * getCount reads allTypes, which stays null until an index response builds it. The adapter is
     * attached only after that.
     */
    IndicatorViewPager.IndicatorViewPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public int getCount() {
            return allTypes.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view is only added to pointViewList when it is newly inflated, so reused views
            // are not added twice.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_guide_point, container, false);
                if (convertView instanceof ImageView) {
                    pointViewList.add((ImageView) convertView);
                }
            }
            Logger.i("getViewForTab", position);
            return convertView;
        }


        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Each page gets a fresh five-column grid and adapter showing its slice of allTypes.
            // Icon urls are imageRootPath plus pic1.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_home_menu, container, false);
            }
            RecyclerView rvType = (RecyclerView) convertView.findViewById(R.id.rvType);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 5);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvType.setLayoutManager(linearLayoutManager);
            rvType.setHasFixedSize(true);
            rvType.setNestedScrollingEnabled(false);

            BaseRecyclerAdapter<ShopIndex.Industry> typeAdapter = new BaseRecyclerAdapter<ShopIndex.Industry>(R.layout.item_store_type_home) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry model, int position) {
                    ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                    TextView tv = (TextView) holder.findViewById(R.id.tv);

                    String pic1 = model.getPic1();
                    String title = model.getName();
                    String imgUrl = imageRootPath + pic1;
                    GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), imgUrl, R.mipmap.bg_334, iv);
                    tv.setText("" + title);
                }
            };
            rvType.setAdapter(typeAdapter);
            typeAdapter.refresh(allTypes.get(position));
            typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An empty type id opens the category screen. Otherwise the search screen
                    // opens with this type id and the current industry and sort lists from the
                    // filter box tags, or empty lists if those tags are not set yet.
                    String type_id = typeAdapter.mList.get(position).getId();
                    if (TextUtils.isEmpty(type_id)) {
                        StoreCategoriesNewActivity.startActivity(mActivity, false);
                    } else {
                        String title = typeAdapter.mList.get(position).getName();
                        ArrayList<ShopIndex.Industry> types = new ArrayList<>();
                        if (cbSXType.getTag() != null) {
                            types = (ArrayList<ShopIndex.Industry>) cbSXType.getTag();
                        }
                        ArrayList<ShopIndex.Industry2> mTjs = new ArrayList<>();
                        if (cbSXTj.getTag() != null) {
                            mTjs = (ArrayList<ShopIndex.Industry2>) cbSXTj.getTag();
                        }
                        SearchStoreActivity.startActivity(mActivity, types, mTjs, type_id);
                    }
                }
            });
            Logger.i("getViewForPage", position);
            return convertView;
        }

    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the dot at the selected index gets the highlighted drawable. All others are reset
        // to the normal one.
        for (int i = 0; i < pointViewList.size(); i++) {
            ImageView iv = pointViewList.get(i);
            if (position == i) {
                iv.setImageResource(R.drawable.shape_home_menu_point_click);
            } else {
                iv.setImageResource(R.drawable.shape_home_menu_point_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Calls that would not change visibility return early. Opening fades in, then shows. Closing
     * hides, then calls fadeOut.
     */
    private void showAnimLay(boolean isOpen) {
        if (isOpen) {
            if (llayTj.getVisibility() == View.VISIBLE) {
                return;
            }
            AnimationUtil.fadeIn(llayTj);
            llayTj.setVisibility(View.VISIBLE);
        } else {
            if (llayTj.getVisibility() == View.GONE) {
                return;
            }
            llayTj.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayTj);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the city picker launched with request code 1. Nothing happens unless the
        // returned city differs from the shown one. A new city is saved, the list is refreshed,
        // the index is reloaded and the user's location is reported.
        if (requestCode == 1 && resultCode == 22 && data != null) {
            String city = data.getStringExtra("city");
            String province = data.getStringExtra("province");
            if (!city.equals(tvLocation.getText().toString())) {
                tvLocation.setText(city);
                SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
                SystemPreferences.save(MyConfig.KEY_SELECT_PROVINCE, province);
                refreshLayout.autoRefresh();
                shopIndex();

                mupdateusersource(province, city);
            }
        }
    }

    /**
     * Reports province and city to the server. No result callback is passed, so the response is
     * not handled here.
     */
    void mupdateusersource(String province, String city) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("province", province);
        params.put("city", city);
        iUser.mupdateusersource(mActivity, params);
    }

    @OnClick({R.id.ivMsg, R.id.ivScan, R.id.llayTj,
            R.id.ivYYItem0, R.id.ivYYItem1, R.id.ivYYItem2,
            R.id.tvLikeComfire, R.id.tvLikeComfire2, R.id.tvSearch, R.id.tvLocation})
    public void onViewClicked(View view) {
        // Message and scan icons require a logged-in user and otherwise open the login screen.
        // Scanning also needs camera and storage permission; a refusal only shows a toast.
        switch (view.getId()) {
            case R.id.ivMsg:
                if (BaseApplication.getInstance().userInfo != null) {
                    MsgManagerActivity.startActivity(mActivity);
                } else {
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.ivScan:
                if (BaseApplication.getInstance().userInfo != null) {
                    //camera permission sdcard
                    ((MainActivity) mActivity).requestPermission(context, new IPermissionsCallback() {
                        @Override
                        public void permissionsCallBackSuc() {
                            ScanActivity.startActivity(mActivity);
                        }

                        @Override
                        public void permissionsCallBackFaile() {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "授权失败，请重新授权！");
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.ivYYItem0:
            case R.id.ivYYItem1:
            case R.id.ivYYItem2:
                // Reads back the "url,skip_type" text stored when the operation images were
                // filled. Text "a,b,3" gives url "a,b" and skip_type 3. Views that never received
                // text do nothing.
                if (!TextUtils.isEmpty(view.getContentDescription())) {
                    String contentDescription = view.getContentDescription().toString();
                    if (contentDescription.contains(",")) {
                        int comma = contentDescription.lastIndexOf(",");
                        String url = contentDescription.substring(0, comma);
                        int skip_type = Integer.parseInt(contentDescription.substring(comma + 1));
                        ActivityUtil.getInstance().checkIntentTo(context, skip_type, url);
                    }
                }
                break;
            // Tapping the dimmed overlay closes it and unchecks both panels' boxes. The mirroring
            // listeners uncheck the pinned copies.
            case R.id.llayTj:
                showAnimLay(false);
                cbSXType.setChecked(false);
                cbSXTj.setChecked(false);
                break;
            case R.id.tvLikeComfire:
                // Closes the tag grid, copies the new order into the tag strips and sends the ids
                // joined by commas. Ids 5, 2, 9 in that order give "5,2,9", and an empty list
                // sends "".
                cbFlagTypeMore.setChecked(false);
                tagAdapter.refresh(tagAdapterMore.mList);

                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < tagAdapterMore.mList.size(); i++) {
                    sb.append(tagAdapterMore.mList.get(i).getId());
                    if (i != (tagAdapterMore.mList.size() - 1)) {
                        sb.append(",");
                    }
                }
                updateuserlabel(sb.toString());
                break;
            case R.id.tvLikeComfire2:
                // Same as the in-page confirm, for the pinned grid. Unchecking cbFlagTypeMore2
                // also unchecks cbFlagTypeMore through the mirroring listener.
                cbFlagTypeMore2.setChecked(false);
                tagAdapter.refresh(tagAdapterMore.mList);

                StringBuffer sb2 = new StringBuffer();
                for (int i = 0; i < tagAdapterMore.mList.size(); i++) {
                    sb2.append(tagAdapterMore.mList.get(i).getId());
                    if (i != (tagAdapterMore.mList.size() - 1)) {
                        sb2.append(",");
                    }
                }
                updateuserlabel(sb2.toString());
                break;
            case R.id.tvSearch:
                // Opens search with no type id and the current industry and sort lists from the
                // filter box tags, or empty lists before the index has loaded.
                ArrayList<ShopIndex.Industry> types = new ArrayList<>();
                if (cbSXType.getTag() != null) {
                    types = (ArrayList<ShopIndex.Industry>) cbSXType.getTag();
                }
                ArrayList<ShopIndex.Industry2> mTjs = new ArrayList<>();
                if (cbSXTj.getTag() != null) {
                    mTjs = (ArrayList<ShopIndex.Industry2>) cbSXTj.getTag();
                }
                SearchStoreActivity.startActivity(mActivity, types, mTjs, "");
                break;
            case R.id.tvLocation:
                // Passes the shown city to the picker. Request code 1 is what onActivityResult
                // checks for.
                Intent pickCityIntent = new Intent(mActivity, PickCityActivity.class);
                pickCityIntent.putExtra("city", tvLocation.getText().toString());
                startActivityForResult(pickCityIntent, 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Only event type 7 is handled: scroll to the top and refresh. It runs on the main thread
        // because of ThreadMode.MAIN.
        if (event.getType() == 7) {
            scrollToTopRefresh();
        }
    }
}
