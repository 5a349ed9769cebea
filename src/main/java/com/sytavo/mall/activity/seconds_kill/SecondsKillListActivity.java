/*
 * Shows a flash-sale screen with a goods tab and a coupon tab, plus a horizontal strip of time
 * slots. init builds both, then requests the slot lists through KillImpl.spikelist; the reply
 * arrives in result. result checks the first slot of each list and calls setData, which selects
 * the tab passed at launch. A tab change runs changeTab: it shows that tab's slots and, if the
 * tab's fragment is still empty, has the fragment load page 1 for the checked slot. Tapping a slot
 * checks it and reloads the current tab through changeTime.
 */
package com.sytavo.mall.activity.seconds_kill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.impl.KillImpl;
import com.sytavo.mall.bean.secondskill.SpikeListItem;
import com.sytavo.mall.fragment.KillGoodsListFragment;
import com.sytavo.mall.fragment.KillQuanListFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SecondsKillListActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    SViewPager moreTabViewPager;
    @BindView(R.id.llay)
    LinearLayout llay;
    @BindView(R.id.rvTime)
    RecyclerView rvTime;

    private IndicatorViewPager indicatorViewPager;
    String[] tabs = new String[]{"商品秒杀",
                                 "好券秒杀"
    };
    MyAdapter adapter;
    ArrayList<Fragment> fList;
    /**
     * Read from the launch intent extra "index" (default 0), and applied only once result has
     * delivered the slot data, through setData.
     */
    int index = 0;//选择第几个tab

    /**
     * Drives the time-slot strip. changeTab points its mList at the goods or the coupon slots, and
     * the checked item's id chooses which slot the fragments load.
     */
    BaseRecyclerAdapter<SpikeListItem.SpikeItem> msAdapter = null;
    /**
     * Null until the spikelist request succeeds. While it is null, setData does nothing and
     * changeTab leaves the strip unchanged.
     */
    SpikeListItem spikeListItem = null;

    /**
     * index should be a tab position, 0 for goods or 1 for coupons, because fList entries are cast
     * by that position.
     */
    public static final void startActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, SecondsKillListActivity.class);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kill_list);
        ButterKnife.bind(this);

        init();
    }

    void init() {
        index = getIntent().getIntExtra("index", 0);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("限时秒杀");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(SecondsKillListActivity.this,
                                                                        android.R.color.transparent, false, true);
        // Both colors are the white resource, so tab text looks the same whether selected or not;
        // the slide view under the tabs marks the selection.
        int selectColor = getResources().getColor(R.color.white);
        int unSelectColor = getResources().getColor(R.color.white);
        moreTabIndicator.setOnTransitionListener(
                new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });

        // Swiping between pages is turned off, so pages change only through tab taps or
        // setCurrentItem.
        moreTabViewPager.setCanScroll(false);
        moreTabViewPager.setOffscreenPageLimit(tabs.length);

        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);

        // Inflated once with no parent and reused as the scroll bar's slide view.
        final View horView = LinearLayout.inflate(this, R.layout.item_ms_indicator_bottom, null);
        indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {
            @Override
            public int getHeight(int tabCount) {
                // Bar thickness comes from the dp_2 dimension regardless of the tab count.
                return getResources().getDimensionPixelSize(R.dimen.dp_2);
            }

            @Override
            public int getWidth(int tabCount) {
                // The bar width follows the title text view's current width, not the width of a
                // tab.
                return tvTitle.getWidth();
            }

            @Override
            public View getSlideView() {
                return horView;
            }

            @Override
            public Gravity getGravity() {
                return Gravity.BOTTOM_FLOAT;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // Order matters: position 0 must hold KillGoodsListFragment and position 1
        // KillQuanListFragment, because changeTime, changeTab and onNewIntent cast fList entries
        // by position.
        fList = new ArrayList<>();
        KillGoodsListFragment fragment1 = KillGoodsListFragment.newInstance();
        fList.add(fragment1);
        KillQuanListFragment fragment2 = KillQuanListFragment.newInstance();
        fList.add(fragment2);

        adapter = new MyAdapter(getSupportFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);
        // Passes the listener's second position argument to changeTab, so the slot strip and the
        // data request follow the page being shown.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                changeTab(i1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(layoutManager);
        rvTime.setHasFixedSize(true);
        rvTime.setNestedScrollingEnabled(false);
        rvTime.setAdapter(msAdapter = new BaseRecyclerAdapter<SpikeListItem.SpikeItem>(R.layout.item_ms_goods_time) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SpikeListItem.SpikeItem model, int position) {
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                String time = model.getStarttime();
                String title = model.getTip();

                tvTime.setText(time);
                tvTitle.setText(title);
                // The checked slot gets 20sp white time text and white title text; the others get
                // 16sp text in #F3C3BC.
                if (model.isCheck()) {
                    tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tvTime.setTextColor(Color.parseColor("#FFFFFF"));
                    tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tvTime.setTextColor(Color.parseColor("#F3C3BC"));
                    tvTitle.setTextColor(Color.parseColor("#F3C3BC"));
                }
            }
        });
        msAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //选中后不请求
                for (int k = 0;k<msAdapter.mList.size();k++){
                    // Walks the list clearing check flags. If the tapped slot i is already
                    // checked, it returns at k == i without a redraw or request. Example: with
                    // slot 2 checked, tapping slot 2 clears slots 0 and 1 and returns; tapping
                    // slot 3 clears all slots, and slot 3 is checked below.
                    if (msAdapter.mList.get(k).isCheck() && k== i){
                        return;
                    }else{
                        msAdapter.mList.get(k).setCheck(false);
                    }
                }
                // The tapped slot becomes the only checked one and the strip redraws before the
                // current tab's fragment reloads page 1 for that slot id.
                msAdapter.mList.get(i).setCheck(true);
                msAdapter.notifyDataSetChanged();
                showProgressToast(SecondsKillListActivity.this);
                changeTime(indicatorViewPager.getCurrentItem(),msAdapter.mList.get(i).getId());
            }
        });
        showProgressToast(this);
        ticketmarket();
    }

    public void ticketmarket() {
        // Sent with an empty parameter map. The last argument is this activity as the IHttpResult
        // that receives result.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        new KillImpl().spikelist(this, params, this);
    }

    @OnClick({R.id.tvLeft
             })
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... t) {
        // Result layout: t[0] is the success flag, t[1] the request type and t[2] the result map.
        // A false flag returns without touching the UI.
        boolean isSuccess = (boolean) t[0];
        if (isSuccess) {
            int requestType = (int) t[1];
            Map<String, Object> map = (Map<String, Object>) t[2];
            // Only request type 1 with a non-empty map is handled; the slot data is read from its
            // "spikeListItem" key.
            if (requestType != 1 || map == null || map.size() == 0) { return; }
            spikeListItem = (SpikeListItem) map.get("spikeListItem");
            if (spikeListItem != null) {
                if (spikeListItem.getSpike() != null && spikeListItem.getSpike().size() != 0) {
                    // Checks the first slot of each list by default, so changeTab has a slot id to
                    // load.
                    spikeListItem.getSpike().get(0).setCheck(true);
                }
                if (spikeListItem.getCoupon() != null && spikeListItem.getCoupon().size() != 0) {
                    spikeListItem.getCoupon().get(0).setCheck(true);
                }
            }
            setData(index);
        }
    }

    private void setData(int position) {
        if (spikeListItem == null) { return; }
        // If the pager is already on the requested tab, changeTab is called directly instead of
        // relying on a page change.
        if (indicatorViewPager.getCurrentItem() != position) {
            indicatorViewPager.setCurrentItem(position, false);
        } else {
            changeTab(position);
        }
    }

    /**
     * Position 0 reloads the goods fragment and any other value the coupon fragment. Resetting
     * page to 1 makes each reload start from the first page for the given slot id.
     */
    private void changeTime(int position,String id){
        if(position == 0){
            ((KillGoodsListFragment) fList.get(position)).page = 1;
            ((KillGoodsListFragment) fList.get(position)).spikewarelist(id);
        }else {
            ((KillQuanListFragment) fList.get(position)).page = 1;
            ((KillQuanListFragment) fList.get(position)).couponspikewarelist(id);
        }
    }

    private void changeTab(int position) {
        if (spikeListItem != null) {
            if (position == 0) {
                // An empty strip is filled through refresh. A filled strip has its mList reference
                // swapped and is redrawn, so it shows the slots of the tab being shown.
                if (msAdapter.mList == null || msAdapter.mList.size() == 0) {
                    msAdapter.refresh(spikeListItem.getSpike());
                } else {
                    msAdapter.mList = spikeListItem.getSpike();
                    msAdapter.notifyDataSetChanged();
                }
            } else {
                if (msAdapter.mList == null || msAdapter.mList.size() == 0) {
                    if(spikeListItem.getCoupon() != null){
                        msAdapter.refresh(spikeListItem.getCoupon());
                    }
                } else {
                    // A missing coupon list is shown as an empty strip.
                    msAdapter.mList = spikeListItem.getCoupon() != null ? spikeListItem.getCoupon()
                            : new ArrayList<SpikeListItem.SpikeItem>();
                    msAdapter.notifyDataSetChanged();
                }
            }
        }
        //请求数据
        if (position == 0) {
            //如果这个tab 已经network 则不需要刷新,
            if (((KillGoodsListFragment) fList.get(position)).mAdapter.mList == null || ((KillGoodsListFragment) fList.get(
                    position)).mAdapter.mList.size() == 0) {
                // Takes the first checked slot's id. If no slot is checked, the initial value is
                // passed on unchanged.
                String id = "";
                for (SpikeListItem.SpikeItem model : msAdapter.mList) {
                    if (model.isCheck()) {
                        id = model.getId();
                        break;
                    }
                }
                // A request runs only when the fragment's list is null or empty, so returning to a
                // tab that has loaded keeps its items.
                showProgressToast(this);
                changeTime(position,id);
            }
        } else {
            if (((KillQuanListFragment) fList.get(position)).mAdapter.mList == null || ((KillQuanListFragment) fList.get(
                    position)).mAdapter.mList.size() == 0) {
                // Same lookup and request rule for the coupon tab.
                String id = "";
                for (SpikeListItem.SpikeItem model : msAdapter.mList) {
                    if (model.isCheck()) {
                        id = model.getId();
                        break;
                    }
                }
                showProgressToast(this);
                changeTime(position,id);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Extra "0" carries a tab number as a string. Only 1, the coupon tab, triggers an
        // auto-refresh, and Integer.parseInt throws on non-numeric text.
        if(intent != null && !TextUtils.isEmpty(intent.getStringExtra("0"))){
            int tabType = Integer.parseInt(intent.getStringExtra("0"));
            if(tabType == 1){
                ((KillQuanListFragment) fList.get(tabType)).refreshLayout.autoRefresh();
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * Position i maps to tabs[i] and fList.get(i), and the page count comes from the number of
     * labels.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        String[] tabs;
        ArrayList<Fragment> fList;

        public ArrayList<TextView> tvList = new ArrayList<>();

        public MyAdapter(FragmentManager fragmentManager, String[] tabs, ArrayList<Fragment> fList) {
            super(fragmentManager);
            this.tabs = tabs;
            this.fList = fList;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates item_tab_indicator only when no view is passed in; the cast below expects
            // its root to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext())
                                            .inflate(R.layout.item_tab_indicator, container, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            tvList.add(textView);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the fragments created in init, so the casts elsewhere act on the same
            // instances the pager shows.
            return fList.get(position);
        }
    }
}
