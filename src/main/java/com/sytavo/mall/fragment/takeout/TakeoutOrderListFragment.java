/*
 * Hosts three TakeoutOrderFragment pages behind a fixed tab indicator, built lazily when the
 * fragment is first shown. onCreateViewLazy inflates the layout, binds the views and calls
 * initView. initView then sets the tab colours and the sliding bar and creates one order fragment
 * per tab, each with its own food_state filter. MyAdapter maps each tab position to a title and a
 * page fragment, and the indicator and ViewPager stay in step through IndicatorViewPager.
 */
package com.sytavo.mall.fragment.takeout;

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

public class TakeoutOrderListFragment extends LazyFragment {
    private Context context;
    private Activity mActivity;
    MyAdapter adapter;
    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.moreTabIndicatorStoreTakeout)
    FixedIndicatorView moreTabIndicatorStoreTakeout;
    @BindView(R.id.moreTabViewPagerStoreTakeout)
    ViewPager moreTabViewPagerStoreTakeout;
    /**
     * The tab titles decide the number of pages. fList must have the same number of entries, and
     * in the same order, because getFragmentForPage indexes it by position.
     */
    String[] tabs = {"全部", "待评价", "退款"};
    ArrayList<Fragment> fList;

    public static TakeoutOrderListFragment newInstance() {
        return new TakeoutOrderListFragment();
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // context is already set here, because the attach callbacks run before the lazy view
        // creation.
        View view = LinearLayout.inflate(context, R.layout.fragment_my_takeout_order, null);
        setContentView(view);
        ButterKnife.bind(this, view);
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
        this.mActivity = activity;
    }
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc","TakeoutOrderListFragment 显示 "+this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc","TakeoutOrderListFragment 掩藏 "+this);
    }
    private void initView(View view) {
        int selectColor = getResources().getColor(R.color.color_eb5d2a);
        int unSelectColor = getResources().getColor(R.color.color_676963);
        moreTabIndicatorStoreTakeout.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
        // The offscreen limit equals the tab count, so every order page stays alive while the user
        // switches tabs. Their lists and page counters are kept instead of being reloaded.
        moreTabViewPagerStoreTakeout.setOffscreenPageLimit(tabs.length);
        indicatorViewPager = new IndicatorViewPager(moreTabIndicatorStoreTakeout, moreTabViewPagerStoreTakeout);
        View horView = LinearLayout.inflate(context, R.layout.item_indicator_bottom, null);
        // Draws the horView indicator as a bar floating at the bottom of the selected tab, dp_36
        // wide and dp_2 high for every position. Scroll offsets are ignored.
        indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {
            @Override
            public ScrollBar.Gravity getGravity() {
                return ScrollBar.Gravity.BOTTOM_FLOAT;
            }

            @Override
            public View getSlideView() {
                return horView;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public int getWidth(int position) {
                return getResources().getDimensionPixelSize(R.dimen.dp_36);
            }

            @Override
            public int getHeight(int position) {
                return getResources().getDimensionPixelSize(R.dimen.dp_2);
            }
        });

        moreTabIndicatorStoreTakeout.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });
        fList = new ArrayList<Fragment>();
        // The first tab passes an empty filter, which is the all-orders list and the one instance
        // that hides the progress toast on success. The second and third tabs pass "1" and "2".
        TakeoutOrderFragment takeoutOrderFragment1 = TakeoutOrderFragment.newInstance("");
        fList.add(takeoutOrderFragment1);
        TakeoutOrderFragment takeoutOrderFragment2 = TakeoutOrderFragment.newInstance("1");
        fList.add(takeoutOrderFragment2);
        TakeoutOrderFragment takeoutOrderFragment3 = TakeoutOrderFragment.newInstance("2");
        fList.add(takeoutOrderFragment3);

        adapter = new MyAdapter(getChildFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setCurrentItem(0, false);
    }

    /**
     * Pager adapter that supplies both tab views and page fragments. The count comes from tabs,
     * and the pages come from fList.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public ArrayList<TextView> tvList = new ArrayList<>();
        String[] tabs;
        ArrayList<Fragment> fList;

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
            // A recycled convertView is reused, and only its text is set again. Each call still
            // appends the TextView to tvList, so the list can hold the same view more than once.
            if (convertView == null) {
                convertView = LayoutInflater.from(TakeoutOrderListFragment.this.getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            tvList.add(textView);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fList.get(position);
        }
    }

}
