/*
 * Hosts four StoreOrderFragment pages in a ViewPager under a fixed tab indicator, one per filter:
 * all orders, not yet reviewed, reviewed, and returned. The content view is built lazily in
 * onCreateViewLazy, which binds the views and calls initView. initView styles the indicator,
 * creates the pages and hands them to MyAdapter, which serves tab titles and fragments by
 * position. Labels in tabs and pages in fList are matched by index.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

/**
 *  线下门店订单
 */
public class StoreOrderListFragment extends LazyFragment {
    @BindView(R.id.moreTabIndicatorStore)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPagerStore)
    ViewPager moreTabViewPager;

    MyAdapter    adapter;
    ArrayList<Fragment> fList;

    /**
     * Tab titles in page order; getCount uses this length, so fList must hold a fragment for each
     * entry.
     */
    String[] tabs = {"全部", "待评价", "已完成", "退款"};
    private Context        context;
    private IndicatorViewPager indicatorViewPager;
    private Activity mActivity;

    public static StoreOrderListFragment newInstance(){
        StoreOrderListFragment fragment = new StoreOrderListFragment();
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // context is set in onAttach, which runs before the lazy view creation.
        View view = LinearLayout.inflate(context, R.layout.fragment_my_store_order, null);
        setContentView(view);
        ButterKnife.bind(this,view);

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

    /**
     * These two only log when the page is shown or hidden; they do not touch the order lists.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc", "MallOrderListFragment 显示 " + this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "MallOrderListFragment 掩藏 " + this);
    }

    private void initView(View view) {

        int selectedColor = getResources().getColor(R.color.color_eb5d2a);
        int unselectedColor = getResources().getColor(R.color.color_676963);
        moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectedColor, unselectedColor).setSize(15, 15));

        // A limit equal to the tab count (4) keeps all four order pages alive while switching
        // tabs, so none is destroyed and rebuilt.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);

        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);

        //底部水平滑动
        final View horView = LinearLayout.inflate(context, R.layout.item_indicator_bottom, null);
        // Underline for the selected tab, fixed at 2dp by 36dp whatever the tab width; it floats
        // at the bottom and needs no per-scroll work.
        indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {
            @Override
            public int getHeight(int tabHeight) {
                return getResources().getDimensionPixelSize(R.dimen.dp_2);
            }

            @Override
            public int getWidth(int tabWidth) {
                return getResources().getDimensionPixelSize(R.dimen.dp_36);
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

        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // A tapped tab jumps to its page without the swipe animation; returning true marks
                // the click as handled.
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });

        // Each page gets its filter: ("","") all, ("0","") not reviewed, ("1","") reviewed,
        // ("","1") returns; the order must match tabs.
        fList = new ArrayList<>();
        //全部
        StoreOrderFragment fqb = StoreOrderFragment.newInstance("","");
        fList.add(fqb);
        //待评价
        StoreOrderFragment fdfk= StoreOrderFragment.newInstance("0","");
        fList.add(fdfk);
        //已完成
        StoreOrderFragment fdqr = StoreOrderFragment.newInstance("1","");
        fList.add(fdqr);
        //退款订单
        StoreOrderFragment fypl = StoreOrderFragment.newInstance("","1");
        fList.add(fypl);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        adapter = new MyAdapter(getChildFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);

        indicatorViewPager.setCurrentItem(0, false);
    }

    /**
     * Supplies a tab view and a page fragment for each index of the shared tabs array and fragment
     * list.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public ArrayList<TextView> tvList=new ArrayList<>();

        String[] tabs;
        ArrayList<Fragment> fList;

        public MyAdapter(FragmentManager fm, String[] tabs, ArrayList<Fragment> fList) {
            super(fm);
            this.tabs = tabs;
            this.fList = fList;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the given tab view when there is one; the inflated root is cast to TextView,
            // so item_tab_indicator must have a TextView as its root.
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
            // Returns the prebuilt instance, so the same fragment objects serve their pages for as
            // long as this adapter exists.
            return fList.get(position);
        }
    }

}
