/*
 * Builds the shop home screen and keeps it in step with scrolling, refresh and the server's index
 * data. When the view is first created lazily, initView binds the listeners and adapters, starts a
 * location lookup and calls mindex for the current page. The answer comes back through result. A
 * first-page answer rebuilds the banner, the category pages, the seckill row, the operate images
 * and the recommendation grid. A later page only appends recommendations. Scroll and pull events
 * recolor the header and tab backgrounds of the HomeNewFragment taken from the host MainActivity,
 * switch the status bar style, and slide the red-pack view aside while scrolling. That view comes
 * back 100 ms after scrolling stops. Shared state covers page, imageRootPath (set by a first-page
 * answer and put in front of every relative image path), allTypes and banners. The order matters:
 * onAttach must set context and mActivity before onCreateViewLazy runs.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.GoodsCategoriesActivity;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.activity.newarea.HomeNewAreaActivity;
import com.sytavo.mall.activity.qjsh.QuanListActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ILocation;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.Assemble;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.GoodsType;
import com.sytavo.mall.bean.MSGoods;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.Mindex;
import com.sytavo.mall.bean.TJGoods;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.LogoutPopup;
import com.sytavo.mall.view.NewUserGetPointPopup;
import com.sytavo.mall.view.WrapContentHeightViewPager;
import com.sytavo.mall.view.countdown.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 * */
public class HomeFragment extends LazyFragment implements IHttpResult,OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Set in onAttach(Context). It is used to inflate the layout and for image loads, so it must
     * be non-null before onCreateViewLazy.
     */
    private Context context;
    protected ImmersionBar mImmersionBar;
    /**
     * The host activity. It is cast to MainActivity for the pager adapter and the progress toast,
     * and to BaseActivity for location, so the fragment only works inside such a host.
     */
    private Activity mActivity;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.llayBanner) LinearLayout llayBanner;
    @BindView(R.id.convenientBanner) ConvenientBanner convenientBanner;
    @BindView(R.id.tvBanner) TextBannerView tvBanner;
    @BindView(R.id.rlayRedPack) RelativeLayout rlayRedPack;
    @BindView(R.id.ivRedPack) ImageView ivRedPack;
    @BindView(R.id.rlayTypeBody) RelativeLayout rlayTypeBody;
    @BindView(R.id.guide_viewPager) WrapContentHeightViewPager guideViewPager;
    @BindView(R.id.guide_indicator) FixedIndicatorView guideIndicator;
    @BindView(R.id.llayYYItems) LinearLayout llayYYItems;
    @BindView(R.id.llayCJ_QD) LinearLayout llayCJQD;
    @BindView(R.id.ivCJ) ImageView ivCJ;
    @BindView(R.id.ivQD) ImageView ivQD;
    @BindView(R.id.llayLike) LinearLayout llayLike;
    @BindView(R.id.rvLike) RecyclerView rvLike;
    @BindView(R.id.rlayTag) RelativeLayout rlayTag;
    @BindView(R.id.ivTag1) ImageView ivTag1;
    @BindView(R.id.rlayItem0) RelativeLayout rlayItem0;
    @BindView(R.id.iv0) ImageView iv0;
    @BindView(R.id.rlayItem1) RelativeLayout rlayItem1;
    @BindView(R.id.iv1) ImageView iv1;
    @BindView(R.id.rlayItem2) RelativeLayout rlayItem2;
    @BindView(R.id.iv2) ImageView iv2;
    @BindView(R.id.rlayItem3) RelativeLayout rlayItem3;
    @BindView(R.id.iv3) ImageView iv3;
    @BindView(R.id.countdownView) CountdownView countdownView;
    @BindView(R.id.llayMS) LinearLayout llayMS;
    @BindView(R.id.tvStatus1E) TextView tvStatus1E;
    @BindView(R.id.tvMSMore) TextView tvMSMore;
    @BindView(R.id.rvMS) RecyclerView rvMS;
    @BindView(R.id.tvStatus2) TextView tvStatus2;
    @BindView(R.id.tvStatus3) TextView tvStatus3;
    @BindView(R.id.tvPTMore) TextView tvPTMore;
    @BindView(R.id.rvPT) RecyclerView rvPT;
    @BindView(R.id.llayPT) LinearLayout llayPT;
    @BindView(R.id.tvMsgMore) TextView tvMsgMore;
    private IndicatorViewPager indicatorViewPager;
    /**
     * The banner list from the last first-page answer. setBanner rewrites each link url in place
     * with the image root prefix. onItemClick indexes this list by the clicked position.
     */
    ArrayList<Banner> banners=null;
    BaseRecyclerAdapter<TJGoods> tjGoodsBaseRecyclerAdapter=null;
    BaseRecyclerAdapter<Assemble> ptAdapter=null;
    BaseRecyclerAdapter<MSGoods> msAdapter=null;
    /**
     * The dot views of the category pager, added as getViewForTab inflates each new tab view.
     * onPageSelected walks this list to highlight one dot.
     */
    ArrayList<ImageView> pointViewList=null;
    /**
     * The state lets the status bar and tab colors be re-initialized only when the scroll crosses
     * into the other half. Repeated scroll events inside the same half do nothing.
     */
    int changeIndex=0;//0首次进来1表示浅1深2表示深2浅
    /**
     * The 1-based page sent to the server. Refresh resets it to 1 and load-more raises it. result
     * lowers it again when a later page does not append, so the next load-more asks for the same
     * page.
     */
    int page=1;
    /**
     * Page 1 of the host MainActivity's adapter, whose header and tab backgrounds this fragment
     * recolors. Every use checks it for null because the lookup in onAttach may find nothing.
     */
    HomeNewFragment homeNewFragment=null;
    /**
     * Set by the load-more listener and cleared by the next onHeaderMoving call that falls in the
     * low-percent branch. That branch then skips resetting the status bar to the light style once.
     */
    boolean isLoadMore=false;//下拉刷新和加载更多时会触发onHeaderMoving方法
    /**
     * When true, onScrollChange returns after the color updates, so the red-pack slide timer is
     * left alone.
     */
    boolean isDragState=false;
    /**
     * IDLE means the red pack is fully shown. SCROLL means it is slid mostly off to the side.
     */
    private static final int SCROLL_STATE_IDLE = 1,SCROLL_STATE_SCROLL=2;
    int currentState=SCROLL_STATE_IDLE;

    //计时
    private CountDownTimer scrollCountTimer = new CountDownTimer(100, 1) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // The timer is built for 100 ms with 1 ms ticks that do nothing. Each scroll event or
        // finger lift cancels and restarts it, so onFinish brings the red pack back only after 100
        // ms without a new restart.
        @Override
        public void onFinish() {
            setScrollState(SCROLL_STATE_IDLE);
        }
    };
    View dataView = null;
    /**
     * Stays null until a successful first-page answer arrives. Recommendation, group-buy, category
     * and operate images are built by appending their relative path to it. scrollToTopRefresh uses
     * its emptiness to tell whether any data has loaded yet.
     */
    String imageRootPath = null;
    /**
     * The category list cut into pages of at most 10 entries. The pager adapter reports its size
     * as the page count and binds one inner list per page.
     */
    List<List<GoodsType>> allTypes = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflating uses the context from onAttach, which is why onAttach must run first.
        View view = LinearLayout.inflate(context, R.layout.fragment_index, null);
        setContentView(view);
        // Binding must come before initView, because initView uses the bound views at once.
        ButterKnife.bind(this,view);
        initView();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
        if(adapter!=null&&((MainActivity)mActivity).adapter.getFragmentForPage(1)!=null){
            homeNewFragment=((HomeNewFragment)((MainActivity)mActivity).adapter.getFragmentForPage(1));
        }
    }
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc","HomeFragment 显示 "+this);
        // Turning resumes on show only when more than one banner has been loaded and the banner is
        // not already turning. It stops in onFragmentStopLazy while the fragment is hidden.
        if(convenientBanner!=null&&!convenientBanner.isTurning()){
            if(banners!=null&&banners.size()>1){
                convenientBanner.startTurning(MyConfig.SCROLL_TIME);
            }
        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc","HomeFragment 掩藏 "+this);
        if(convenientBanner!=null&&convenientBanner.isTurning()){
            convenientBanner.stopTurning();
        }
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (scrollCountTimer != null) {
            scrollCountTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // Registered here so that messageEventBus can receive events. It stays registered until
        // onDestroy.
        EventBus.getDefault().register(this);
        //获取当前城市
        getLocation();
        GlideUtils.getGlideUtils().loadGlide(context,R.mipmap.redpack_icon,ivRedPack);
        // setScrollState only animates while this view is visible, so it is shown before any
        // scroll can happen.
        rlayRedPack.setVisibility(View.VISIBLE);
        //轮播点
        pointViewList=new ArrayList<>();
        // Page changes of the category pager drive onPageSelected, which moves the highlighted
        // dot.
        guideViewPager.setOnPageChangeListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh always reloads from page 1, and result then takes its
                // rebuild-everything branch.
                page=1;
                mindex();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // isLoadMore is set before the request so that onHeaderMoving, which also fires
                // during load-more, keeps the current status bar style.
                isLoadMore=true;
                page++;
                mindex();
            }
        });
        //秒杀
        LinearLayoutManager ms_ll = new LinearLayoutManager(context);
        ms_ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMS.setLayoutManager(ms_ll);
        rvMS.setHasFixedSize(true);
        // Turning off nested scrolling lets the outer NestedScrollView scroll the whole page as
        // one.
        rvMS.setNestedScrollingEnabled(false);
        rvMS.setAdapter(msAdapter=new BaseRecyclerAdapter<MSGoods>(R.layout.item_ms_goods){
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MSGoods model, int position) {
                ImageView ivGoods=(ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName=(TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney=(TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoney2=(TextView) holder.findViewById(R.id.tvMoney2);
                String pic=model.getPic();
                if(!TextUtils.isEmpty(pic)){
                    GlideUtils.getGlideUtils().loadGlide(context,pic,ivGoods);
                }
                tvName.setText(model.getName());
                tvMoney.setText(model.getMarketing_price());
                String price_label=getString(R.string.str_yuan_symbol)+model.getMin_price();
                tvMoney2.getPaint().setAntiAlias(true);
                // ORing the strike-through flag into the paint's current flags keeps the other
                // flags, such as anti-aliasing, in place.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(price_label);
            }
        });
        msAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is turned into a String because GoodsInfoActivity.startActivity takes the
                // goods id as text.
                String goods_id=String.valueOf(msAdapter.mList.get(position).getId());
                GoodsInfoActivity.startActivity(mActivity,goods_id,"");
            }
        });

        //拼团
        rvPT.setHasFixedSize(true);
        LinearLayoutManager pt_ll = new LinearLayoutManager(context);
        pt_ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPT.setLayoutManager(pt_ll);
        rvPT.setAdapter(ptAdapter=new BaseRecyclerAdapter<Assemble>(R.layout.item_pt_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Assemble model, int position) {
                holder.text(R.id.tvName,model.getWarename());
                holder.text(R.id.tvPrice,getString(R.string.str_yuan_symbol)+model.getPrice());
                ImageView ivMsGoods=(ImageView)holder.findViewById(R.id.ivMsGoods);
                TextView tvPCount=(TextView)holder.findViewById(R.id.tvPCount);
                tvPCount.setText(model.getParticipants_number()+"人团");
                if(!TextUtils.isEmpty(model.getWarepic())){
                    // Group-buy images only load when the item has a relative picture path, which
                    // is appended to imageRootPath.
                    String ware_path=imageRootPath+model.getWarepic();
                    GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(),ware_path,R.mipmap.bg_334,ivMsGoods);
                }
            }
        });
        //为你推荐
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvLike.setLayoutManager(manager);
        rvLike.setHasFixedSize(true);
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setAdapter(tjGoodsBaseRecyclerAdapter=new BaseRecyclerAdapter<TJGoods>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TJGoods model, int position) {
                ImageView ivGoods=(ImageView)holder.findViewById(R.id.ivGoods);
                TextView tvName=(TextView)holder.findViewById(R.id.tvName);
                TextView tvMoney=(TextView)holder.findViewById(R.id.tvMoney);
                TextView tvSaleNum=(TextView)holder.findViewById(R.id.tvSaleNum);
                TextView tvMoney2=(TextView)holder.findViewById(R.id.tvMoney2);
                TextView tv=(TextView)holder.findViewById(R.id.tv);
                TextView tvName2=(TextView)holder.findViewById(R.id.tvName2);

                String pic=model.getPic();
                if(!TextUtils.isEmpty(pic)){
                    String ware_path=imageRootPath+pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),ware_path,R.mipmap.bg_334,ivGoods);
                }
                tvName.setText(model.getName());
                tvMoney2.getPaint().setAntiAlias(true);
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                String price_label=getString(R.string.str_yuan_symbol)+model.getMin_price();
                tvMoney2.setText(price_label);
                String is_point=model.getMin_point();
                String min_pointprice="";
                // If min_point is empty or "0", the item shows its plain min_price and hides both
                // the label tv and the struck-through original price. Otherwise min_pointprice is
                // shown and both views appear. For example, min_point "0" with min_price "59"
                // shows 59 and nothing struck out.
                if(TextUtils.isEmpty(is_point)||"0".equals(is_point)){
                    tv.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    min_pointprice=model.getMin_price();
                }else{
                    tv.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    min_pointprice=model.getMin_pointprice();
                }
                tvMoney.setText(min_pointprice);
                //已销
                String salenum_hint="已售"+model.getSalenum()+"件";
                // The color span runs from index 2 to length-1, which covers only the count
                // between the two-character prefix and the one-character suffix. For "已售128件"
                // (length 6), indices 2 to 5 color "128".
                tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(salenum_hint,2,salenum_hint.length()-1,"#d04035"));
                //副标题
                String magic_value=model.getSubheading();
                if(!TextUtils.isEmpty(magic_value)){
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(magic_value);
                }else{
                    // INVISIBLE keeps the subtitle's layout space, while GONE would remove it.
                    tvName2.setVisibility(View.INVISIBLE);
                }
            }
        });
        tjGoodsBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String goods_id=tjGoodsBaseRecyclerAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(mActivity,goods_id,"");
            }
        });
        //重要，初始值必须是0
        if(homeNewFragment!=null){
            homeNewFragment.ivHeadBg.setBackgroundColor(Color.argb(0,255,255,255));
            homeNewFragment.ivTabBg.setBackgroundColor(Color.argb(0,255,255,255));
        }
        // The header fades over the scroll range rangeHead, which is the banner block's height
        // minus the header height. Alpha is scrollY*255/rangeHead. With a banner of 600 px and a
        // header of 200 px, rangeHead is 400, and scrollY 100 gives alpha 63. Below half the range
        // (200) the light bar style is used. From half the range up to rangeHead the dark style is
        // used, and past rangeHead the header is fully opaque white.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.i("onScrollChange=",v.getNestedScrollAxes()+"__"+scrollX+"__"+scrollY+"__"+oldScrollX+"__"+oldScrollY+"___"+v.getMeasuredState());
                int height_head=0;
                if(homeNewFragment!=null){
                    height_head=homeNewFragment.llayHead.getHeight();
                }
                int height_nestead=llayBanner.getHeight();
                int rangeHead=height_nestead-height_head;
                Logger.i("rangeHead=",scrollY+"=="+rangeHead);
                if(scrollY<=rangeHead){//top banner nestedScrollView
                    double result=Arithmetic.div(255.0,rangeHead);
                    double multiply=Arithmetic.mul(scrollY,result);
                    //head
                    if(homeNewFragment!=null){
                        homeNewFragment.ivHeadBg.setBackgroundColor(Color.argb((int)multiply,255,255,255));
                        homeNewFragment.ivTabBg.setBackgroundColor(Color.argb((int)multiply,255,255,255));
                    }
                    //状态栏
                    if(scrollY<(rangeHead/2)){//first 浅色
                        // The check is true only when coming from the first pass or from the dark
                        // half, so the bar is re-initialized once per crossing.
                        if(changeIndex==0||changeIndex==2){
                            if(homeNewFragment!=null){
                                homeNewFragment.isHomeTabGray=false;
                                homeNewFragment.updateTabColor(0);
                            }
                            mImmersionBar= ImmersionBarUtil.getInstance().initImmersionBar(mActivity,android.R.color.transparent, false,false);
                            changeIndex=1;
                        }
                    }else{//secord 深色
                        if(changeIndex==0||changeIndex==1){
                            if(homeNewFragment!=null){
                                homeNewFragment.isHomeTabGray =true;
                                homeNewFragment.updateTabColor(1);
                            }
                            mImmersionBar=ImmersionBarUtil.getInstance().initImmersionBar(mActivity,android.R.color.transparent, false,true);
                            changeIndex=2;
                        }
                    }
                }else{
                    if(homeNewFragment!=null){
                        homeNewFragment.ivHeadBg.setBackgroundColor(Color.argb(255,255,255,255));
                        homeNewFragment.ivTabBg.setBackgroundColor(Color.argb(255,255,255,255));
                    }
                    if(changeIndex==0||changeIndex==1){
                        if(homeNewFragment!=null){
                            homeNewFragment.isHomeTabGray = true;
                            homeNewFragment.updateTabColor(1);
                        }
                        mImmersionBar=ImmersionBarUtil.getInstance().initImmersionBar(mActivity,android.R.color.transparent, false,true);
                        changeIndex=2;
                    }
                }
                // The red-pack hide and show logic below runs on every scroll event, including
                // fling scrolls after the finger has lifted.
                if(isDragState)return;
                //滚动时收起红包，停止后再展开
                scrollCountTimer.cancel();
                if(currentState!=SCROLL_STATE_SCROLL){
                    setScrollState(SCROLL_STATE_SCROLL);
                }
                scrollCountTimer.start();
            }
        });
        // A touch down or move hides the red pack and stops the countdown. A lift or cancel starts
        // the countdown. Returning false leaves the event to the scroll view, so scrolling still
        // works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        scrollCountTimer.cancel();
                        setScrollState(SCROLL_STATE_SCROLL);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        scrollCountTimer.start();
                        break;
                }
                return false;
            }
        });
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                Logger.i("onHeaderMoving", isDragging+"_"+percent+"_"+headerHeight);
                // Past 30 percent of the pull, the header and tab backgrounds are hidden and the
                // dark bar style is used. Below that they come back with the light style, unless
                // the move came from a load-more, which only clears isLoadMore.
                if(percent>0.3){
                    if(homeNewFragment!=null){
                        homeNewFragment.rlayTabBg.setVisibility(View.GONE);
                        homeNewFragment.rlayHeadBg.setVisibility(View.GONE);
                    }
                    mImmersionBar=ImmersionBarUtil.getInstance().initImmersionBar(mActivity,android.R.color.transparent, false,true);
                }else{
                    if(homeNewFragment!=null){
                        homeNewFragment.rlayTabBg.setVisibility(View.VISIBLE);
                        homeNewFragment.rlayHeadBg.setVisibility(View.VISIBLE);
                    }
                    if(!isLoadMore){
                        mImmersionBar=ImmersionBarUtil.getInstance().initImmersionBar(mActivity,android.R.color.transparent, false,false);
                    }else{
                        isLoadMore=false;
                    }
                }
            }
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }
            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }
            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
            }
            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        // The indicator pager is created here but gets its adapter only in result, after allTypes
        // has been filled.
        indicatorViewPager=new IndicatorViewPager(guideIndicator,guideViewPager);
        // The pager adapter inflates tab and page views with this inflater. It has to be set
        // before result can call setAdapter.
        inflate = LayoutInflater.from(getApplicationContext());
        ((MainActivity)mActivity).showProgressToast(mActivity);
        mindex();
    }
    //获取当前城市
    private void getLocation(){
        ((BaseActivity)mActivity).startLocation(new ILocation() {
            @Override
            public void getLocation(AMapLocation aMapLocation) {
                ((BaseActivity)mActivity).stopLocation();
                if (aMapLocation != null) {
                    String lCity = aMapLocation.getCity();
                    String lProvince=aMapLocation.getProvince();
                    String localCity = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY);
                    if(TextUtils.isEmpty(localCity)){
                        SystemPreferences.save(MyConfig.KEY_SELECT_CITY,lCity);
                        SystemPreferences.save(MyConfig.KEY_SELECT_PROVINCE,lProvince);
                        mupdateusersource(lProvince,lCity);
                    }else if(!TextUtils.isEmpty(localCity)&&!localCity.equals(lCity)){
                        new LogoutPopup(mActivity, new LogoutPopup.ITextPopCallBack() {
                            @Override
                            public void popupCallBack(String msg) {
                                SystemPreferences.save(MyConfig.KEY_SELECT_CITY,lCity);
                                SystemPreferences.save(MyConfig.KEY_SELECT_PROVINCE,lProvince);
                                mupdateusersource(lProvince,lCity);
                            }
                        },"温馨提示","您的定位和当前位置不一致，是否切换到当前位置","切换").showPopupWindow();
                    }
                }
            }
        });
    }
    //更新地区
    void mupdateusersource(String province,String city){
        // Sends province and city to the user-source update call. No result listener is passed, so
        // this class sees no answer.
        IUser iUser=new UserImpl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        params.put("province",province);
        params.put("city",city);
        iUser.mupdateusersource(mActivity,params);
    }
    //动画
    public void setScrollState(int stateFlag){
        // isShow makes each direction run once. Scrolling slides the pack right by three quarters
        // of its width, and idle slides it back. With a width of 200 px the pack moves 150 px.
        // Integer division happens first, so a width of 201 still gives (201/4)*3 = 150.
        if(rlayRedPack.getVisibility()==View.VISIBLE){
            if(stateFlag==SCROLL_STATE_SCROLL&&isShow){
                isShow=false;
                Logger.i("flag=",stateFlag);
                rlayRedPack.clearAnimation();
                AnimationUtil.startTransX(rlayRedPack,0,(rlayRedPack.getWidth()/4)*3,400);
            }else if(stateFlag==SCROLL_STATE_IDLE&&!isShow){
                isShow=true;
                rlayRedPack.clearAnimation();
                AnimationUtil.startTransX(rlayRedPack,(rlayRedPack.getWidth()/4)*3,0,400);
                Logger.i("flag=",stateFlag);
            }
        }
    }
    //刷新
    public void scrollToTopRefresh() {
        // The refresh only starts once imageRootPath has been set by a successful first page.
        // Scrolling to the top first shows the header being pulled down.
        if(!TextUtils.isEmpty(imageRootPath)){
            scrollView.scrollTo(0, 0);
            refreshLayout.autoRefresh();
        }
    }
    /**
     * Requests one page of index data using the current page and the configured page size. The
     * answer comes back through result with this fragment as the listener.
     */
    private void mindex(){
        IProduct iProduct=new ProductImpl();
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        params.put("page",String.valueOf(page));
        params.put("limitSize", String.valueOf(MyConfig.PAGE_SIZE));
        iProduct.mindex(mActivity,params,this);
    }
    private void setBanner(ArrayList<Banner> banners,String imageRootPath) {
        // A null or empty list leaves the banner untouched, so it keeps showing its previous
        // pages.
        if(banners==null||banners.size()==0)return;
        //加上域名
        for(int a=0;a<banners.size();a++){
            String linkurl=imageRootPath+banners.get(a).getLinkurl();
            banners.get(a).setLinkurl(linkurl);
        }
        convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView(true);
            }
        }, banners);
        // Page indicators and automatic turning are set only when there is more than one banner. A
        // single banner stays still.
        if (banners != null && banners.size() > 1) {
            //设置指示器
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_banner_point_normal, R.drawable.shape_banner_point_select});
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT);
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.startTurning(MyConfig.SCROLL_TIME);//设置自动翻页
        }
        convenientBanner.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(int position) {
        if(banners!=null){
            Banner banner=banners.get(position);
            int skip_type=banner.getSkip_type();
            String url=banner.getUrl();
            ActivityUtil.getInstance().checkIntentTo(context,skip_type,url);
        }
    }
    @Override
    public void result(Object... objects) {
        boolean isSuccess=(boolean)objects[0];
        int type=(int)objects[1];
        boolean loadMoreDone=false;
        if(isSuccess){
            Map result=(Map)objects[2];
            if(1==type){
                if(result!=null&&result.size()!=0){
                    Mindex mindex=(Mindex)result.get("mindex");
                    if(mindex!=null){
                        ArrayList<TJGoods> list=mindex.getWarelist();
                        if(this.page==1){
                            // A new list replaces allTypes on every first page, so the category
                            // pages are rebuilt instead of added to.
                            allTypes=new ArrayList<>();
                            imageRootPath=mindex.getImageRootPath();
                            if(!TextUtils.isEmpty(imageRootPath)){
                                SystemPreferences.save(MyConfig.KEY_IMAGEROOTPATH,imageRootPath);
                            }
                            //banner
                            banners = mindex.getPoslink_list();
                            setBanner(banners,imageRootPath);
                            //首页分类列表
                            List<GoodsType> ware_type_list=mindex.getWare_type_list();
                            if(ware_type_list!=null&&ware_type_list.size()!=0){
                                rlayTypeBody.setVisibility(View.VISIBLE);
                                //分页
                                int pagePercent=10;
                                // The page count is rounded up. For 23 types, 23/10 gives 2 and
                                // the remainder 3 adds one, so there are 3 pages of 10, 10 and 3
                                // entries. The indicator appears only when there is more than one
                                // page.
                                int size11=ware_type_list.size()/10;
                                if((ware_type_list.size()%10)!=0)
                                    size11++;
                                if (size11 > 1) {
                                    guideIndicator.setVisibility(View.VISIBLE);
                                } else {
                                    guideIndicator.setVisibility(View.GONE);
                                }
                                for (int size = 0; size < size11; size++) {
                                    List<GoodsType> temp = null;
                                    temp = new ArrayList<>();
                                    for (int y = 0; y < ware_type_list.size(); y++) {
                                        if (y >= size * pagePercent && y < (size + 1) * pagePercent)
                                            temp.add(ware_type_list.get(y));
                                    }
                                    allTypes.add(temp);
                                }
                                // Setting the adapter and then notifying rebuilds the pages from
                                // the new allTypes. onPageSelected(0) then marks the first dot.
                                indicatorViewPager.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                onPageSelected(0);
                            }else{
                                rlayTypeBody.setVisibility(View.GONE);
                            }
                            //秒杀
                            ArrayList<MSGoods> msGoods=mindex.getSeckill_list();
                            if(msGoods!=null&&msGoods.size()!=0){
                                msAdapter.refresh(msGoods);
                                llayMS.setVisibility(View.VISIBLE);
                            }else{
                                llayMS.setVisibility(View.GONE);
                            }
                            // The countdown restarts with the server's value on every first page,
                            // even when the seckill row is hidden.
                            long countdownTime=mindex.getCountdown();
                            countdownView.start(countdownTime);
                            //运营分类
                            ArrayList<Mindex.Operate> op_list=mindex.getOperate_list();
                            if(op_list!=null&&op_list.size()!=0){
                                llayYYItems.setVisibility(View.VISIBLE);
                                rlayTag.setVisibility(View.GONE);
                                // Only the first seven operate entries are used, in a fixed order
                                // of slots: ivCJ, ivQD, iv0 to iv3, then ivTag1. Each slot's
                                // content description stores "url,skip_type", which onViewClicked
                                // splits at the last comma. The rlayTag block appears only when a
                                // seventh entry exists.
                                for(int a=0;a<op_list.size();a++){
                                    String linkurl=imageRootPath+op_list.get(a).getLinkurl();
                                    int skip_type=op_list.get(a).getSkip_type();
                                    String skip_url=op_list.get(a).getUrl()+","+skip_type;
                                    switch (a){
                                        case 0:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_223,ivCJ);
                                            ivCJ.setContentDescription(skip_url);
                                            break;
                                        case 1:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_223,ivQD);
                                            ivQD.setContentDescription(skip_url);
                                            break;
                                        case 2:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_455,iv0);
                                            iv0.setContentDescription(skip_url);
                                            break;
                                        case 3:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_455,iv1);
                                            iv1.setContentDescription(skip_url);
                                            break;
                                        case 4:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_455,iv2);
                                            iv2.setContentDescription(skip_url);
                                            break;
                                        case 5:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_455,iv3);
                                            iv3.setContentDescription(skip_url);
                                            break;
                                        case 6:
                                            GlideUtils.getGlideUtils().loadGlide(mActivity,linkurl,R.mipmap.bg_455,ivTag1);
                                            ivTag1.setContentDescription(skip_url);
                                            rlayTag.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            }else{
                                llayYYItems.setVisibility(View.GONE);
                            }
                            // Load-more is turned on only when the first page returned
                            // recommendations.
                            if((list==null||list.size()==0)){
                                refreshLayout.setEnableLoadMore(false);
                            }else{
                                refreshLayout.setEnableLoadMore(true);
                            }
                            tjGoodsBaseRecyclerAdapter.refresh(list);
                            refreshLayout.finishRefresh();
                            // Clearing the no-more-data state lets a fresh first page re-enable
                            // loading after an earlier last page.
                            refreshLayout.setNoMoreData(false);
                        }else{
                            // Marking the load-more as done keeps the code after the branches from
                            // lowering the page number.
                            loadMoreDone=true;
                            if(list!=null){
                                tjGoodsBaseRecyclerAdapter.loadMore(list);
                                // A short page counts as the last one. With a page size of 10,
                                // getting 7 items shows the no-more-data footer.
                                if(list.size()<MyConfig.PAGE_SIZE){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    refreshLayout.finishLoadMore();
                                }
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }
            }
        }
        if(1==type){
            refreshLayout.finishRefresh();
            // A later page that did not append (a failure, an empty map or a missing mindex)
            // lowers page by one and ends the load as failed. After a failed page 2, page goes
            // back to 1, so the next load-more asks for page 2 again.
            if(this.page>1&&!loadMoreDone){
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
        ((MainActivity)mActivity).hideProgressToast();
    }
    /**
     * True while the red pack is fully shown. setScrollState flips it with each slide.
     */
    boolean isShow=true;
    /**
     * ButterKnife routes the clicks of all listed ids here. The operate slots share one branch
     * that reads the target from the content description.
     */
    @OnClick({R.id.ivRedPackClose,R.id.ivRedPack,R.id.ivCJ,R.id.ivQD,R.id.tvMSMore,R.id.tvPTMore,R.id.tvMsgMore,R.id.ivTag1,R.id.iv0,R.id.iv1,R.id.iv2,R.id.iv3})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ivRedPack:
                QuanListActivity.startActivity(((Activity)context));
                break;
            case R.id.ivRedPackClose:
                rlayRedPack.clearAnimation();
                // Hiding the pack also stops later slides, because setScrollState acts only on a
                // visible view.
                rlayRedPack.setVisibility(View.GONE);
                break;
            case R.id.ivCJ://抽奖
            case R.id.ivQD://签到
            case R.id.ivTag1:
            case R.id.iv0:
            case R.id.iv1:
            case R.id.iv2:
            case R.id.iv3:
                // Only views whose description was filled by result and contains a comma navigate.
                // The skip type follows the last comma and the url is everything before it.
                if(!TextUtils.isEmpty(view.getContentDescription())){
                    String descriptArray=view.getContentDescription().toString();
                    if(descriptArray.contains(",")){
                        int comma=descriptArray.lastIndexOf(",");
                        String url=descriptArray.substring(0,comma);
                        int skip_type=Integer.parseInt(descriptArray.substring(comma+1));
                        ActivityUtil.getInstance().checkIntentTo(context,skip_type,url);
                    }
                }
                break;
            case R.id.tvMSMore:
                SecondsKillListActivity.startActivity(((Activity)context),0);
                break;
            case R.id.tvPTMore://拼团
                // Group-buy "more" and message "more" only show a hint toast.
                ToastUtil.getToastUtil().showToast(mActivity,getString(R.string.str_friend_hint));
                break;
            case R.id.tvMsgMore://更多消息
                ToastUtil.getToastUtil().showToast(mActivity,getString(R.string.str_friend_hint));
                break;
        }
    }
    //=======================ViewPager Indicator=======================//
    IndicatorViewPager.IndicatorViewPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public int getCount() {
            return allTypes.size();
        }
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A dot is added to pointViewList only when a new tab view is inflated. Reused views
            // are not added again.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_guide_point, container, false);
                if (convertView instanceof ImageView) {
                    pointViewList.add((ImageView) convertView);
                }
            }
            Logger.i("getViewForTab",position);
            return convertView;
        }
        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_home_menu, container, false);
                dataView = convertView;
            }
            RecyclerView rvType = (RecyclerView) convertView.findViewById(R.id.rvType);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            rvType.setLayoutManager(manager);
            rvType.setHasFixedSize(true);
            rvType.setNestedScrollingEnabled(false);
            final BaseRecyclerAdapter finalGoodsTypeAdapter = new BaseRecyclerAdapter<GoodsType>(R.layout.item_g_type_home) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, GoodsType model, int position) {
                    ImageView iv_contact_unm=(ImageView)holder.findViewById(R.id.iv);
                    TextView tv_contact_unm=(TextView)holder.findViewById(R.id.tv);
                    String pic=model.getPic1();
                    String name=model.getName();
                    String temp_path=imageRootPath+pic;
                    GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(),temp_path,R.mipmap.bg_334,iv_contact_unm);
                    tv_contact_unm.setText(name+"");
                }
            };
            rvType.setAdapter(finalGoodsTypeAdapter);
            finalGoodsTypeAdapter.refresh(allTypes.get(position));
            finalGoodsTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The type of the tapped category picks the target: 1 opens the goods search
                    // filtered by its id, 4 the categories screen, 6 the new-area screen, and any
                    // other value shows a hint toast.
                    int type=((GoodsType)finalGoodsTypeAdapter.mList.get(position)).getType();
                    switch (type){
                        case 1://商品列表
                            String type_id=((GoodsType)finalGoodsTypeAdapter.mList.get(position)).getId();
                            SearchGoodsActivity.startActivity(mActivity,"","",type_id);
                            break;
                        case 4://分类
                            GoodsCategoriesActivity.startActivity(mActivity);
                            break;
                        case 6:
                            HomeNewAreaActivity.startActivity((Activity)context);
                            break;
                        default:
                            ToastUtil.getToastUtil().showToast(mActivity,getString(R.string.str_friend_hint));
                            break;
                    }
                }
            });
            Logger.i("getViewForPage",position);
            return convertView;
        }
    };
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Only the dot whose index equals the selected page gets the selected drawable, and every
        // other dot gets the normal one.
        for(int a=0;a<pointViewList.size();a++){
            ImageView ivPoint=pointViewList.get(a);

            if(position==a){
                ivPoint.setImageResource(R.drawable.shape_home_menu_point_click);
            }else{
                ivPoint.setImageResource(R.drawable.shape_home_menu_point_normal);
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    /**
     * Assigned in initView before mindex runs, so it is ready when result sets the pager adapter.
     */
    private LayoutInflater inflate;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        if(event.getType()==3&&BaseApplication.getInstance().userInfo!=null){
            String newposlink=BaseApplication.getInstance().userInfo.getNewposlink();
            //弹框
            new NewUserGetPointPopup(mActivity,newposlink).showPopupWindow();
        }
    }
    private void setScrollMsg(List<String> ads) {
    }
}
