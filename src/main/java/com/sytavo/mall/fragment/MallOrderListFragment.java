/*
 * Builds a tabbed order screen: a lazily created fragment whose ViewPager holds five
 * MyOrderFragment pages, one per tab label in tabs, switched through a fixed tab indicator.
 * newInstance stores the tab to open in the arguments, and onCreate reads it into index.
 * onCreateViewLazy then inflates the layout, binds the indicator and pager, and calls initView.
 * initView styles the tabs and their underline bar, builds the pages in tab order, attaches the
 * adapter, and finally jumps to index.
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

public class MallOrderListFragment  extends LazyFragment {
    private Context context;
    private Activity mActivity;

    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    ViewPager moreTabViewPager;
    /**
     * Tab labels in page order. getCount returns this array's length, so fList must hold exactly
     * one page per label and in the same order.
     */
    String[] tabs = new String[] { "全部", "待付款", "待发货", "待收货", "已完成" };
    MyAdapter adapter;
    private IndicatorViewPager indicatorViewPager;
    ArrayList<Fragment> fList;
    /**
     * Zero-based position of the tab to show first. It defaults to 0 when the argument is absent.
     */
    int index=0;
    /**
     * Use this factory to create the fragment, because onCreate dereferences getArguments()
     * without a null check.
     */
    public static MallOrderListFragment newInstance(int index) {

        Bundle args = new Bundle();
        args.putInt("index",index);
        MallOrderListFragment fragment = new MallOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The index is read before super.onCreate, so it is set before any lazy view creation can
        // run initView.
        index=getArguments().getInt("index", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Inflation uses the context saved in onAttach, which runs before onCreate. Binding has to
        // follow inflation and precede initView, because initView uses the bound indicator and
        // pager fields.
        View view = LinearLayout.inflate(context, R.layout.fragment_my_mall_order,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        initView(view);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the inflations in onCreateViewLazy and initView.
        this.context=context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity=activity;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Logs when the lazy fragment becomes visible or is hidden, tagged with this instance.
        Log.d("cccc","MallOrderListFragment 显示 "+this);
    }
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc","MallOrderListFragment 掩藏 "+this);
    }

    private void initView(View view) {


        int selectColor = getResources().getColor(R.color.color_eb5d2a);
        int unSelectColor =  getResources().getColor(R.color.color_676963);
        moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor,unSelectColor).setSize(15,15));
        // The limit equals the page count (5), so all order pages stay alive when the user
        // switches tabs and do not reload.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);
        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);

        // This view is inflated once and returned on every getSlideView call, so one view instance
        // serves as the sliding bar.
        View horView = LinearLayout.inflate(context,R.layout.item_indicator_bottom,null);
        // The underline is a fixed 2dp by 36dp whatever the tab count is, and it floats at the
        // bottom of the indicator. Scroll offsets are ignored.
        indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {
                                                     @Override
                                                     public int getHeight(int tabCount) {
                                                         return getResources().getDimensionPixelSize(R.dimen.dp_2);
                                                     }

                                                     @Override
                                                     public int getWidth(int tabCount) {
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
                                                 }
        );
        // A tab tap jumps straight to its page without the paging animation.
        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                indicatorViewPager.setCurrentItem(position,false);
                return true;
            }
        });

        // Five pages, built with statuses "", "0", "1", "2" and "3" in the same order as tabs. "0"
        // to "3" match change_status codes that MyOrderFragment shows as 待付款, 待发货, 待收货 and 已完成.
        fList = new ArrayList<>();

        MyOrderFragment allFragment = MyOrderFragment.newInstance("");
        fList.add(allFragment);
        MyOrderFragment to_be_paidFragment = MyOrderFragment.newInstance("0");
        fList.add(to_be_paidFragment);
        MyOrderFragment to_be_deliveredFragment = MyOrderFragment.newInstance("1");
        fList.add(to_be_deliveredFragment);
        MyOrderFragment to_be_takenFragment = MyOrderFragment.newInstance("2");
        fList.add(to_be_takenFragment);
        MyOrderFragment completedFragment = MyOrderFragment.newInstance("3");
        fList.add(completedFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyAdapter(getChildFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);
        // Selects the starting tab without animation, after the adapter is set.
        indicatorViewPager.setCurrentItem(index,false);

    }



    /**
     * Feeds the indicator one TextView per tab label and the ViewPager one prebuilt page per
     * position.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        String tabs[];
        ArrayList<Fragment> fList;
        /**
         * A TextView is appended on every getViewForTab call, including calls that reuse a
         * convertView, so the same view can appear here more than once.
         */
        public ArrayList<TextView> tvList = new ArrayList<>();

        public MyAdapter(FragmentManager fragmentManager, String tabs[], ArrayList<Fragment> fList) {
            super(fragmentManager);
            this.tabs=tabs;
            this.fList=fList;

        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Inflates only when no recycled view is supplied. The layout's root must be a
                // TextView because of the cast below.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            tvList.add(textView);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same prebuilt instance each time, never a new fragment.
            return fList.get(position);
        }

    }
}
