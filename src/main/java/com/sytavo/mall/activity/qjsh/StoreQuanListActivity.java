/*
 * Shows a screen titled 本地好券 with two tabs, each backed by a StoreQuanListFragment created with
 * index 0 or 1. onCreate sets the layout and binds the views, then init configures the tab
 * indicator and the swipeable pager. It joins them through an IndicatorViewPager fed by MyAdapter,
 * whose tab labels come from tabs and whose pages come from fList in the same order. Clicking the
 * left text view finishes the activity.
 */
package com.sytavo.mall.activity.qjsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.fragment.StoreQuanListFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;

public class StoreQuanListActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    SViewPager moreTabViewPager;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab labels. Their count sets both the page count and the offscreen limit, so it must match
     * the number of fragments added to fList.
     */
    String[] tabs = new String[]{"好券精选",
                                 "免费好券"
    };
    MyAdapter adapter;
    ArrayList<Fragment> fList;

    /**
     * Starts this screen with startActivityForResult and request code 1.
     */
    public static final void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, StoreQuanListActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_quan_list);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("本地好券");

        // Assigns the inherited mImmersionBar field, passing this activity and the color_ffffff
        // resource.
        mImmersionBar =
                ImmersionBarUtil.getInstance().initImmersionBar(StoreQuanListActivity.this, R.color.color_ffffff, true, true);

        int selectColor = getResources().getColor(R.color.color_eb5d2a);
        int unSelectColor = getResources().getColor(R.color.color_676963);
        // Selected and unselected tabs differ only in text color; both text sizes are 15.
        moreTabIndicator.setOnTransitionListener(
                new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
        // Tapping a tab jumps straight to its page without a scroll animation.
        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });

        moreTabViewPager.setCanScroll(true);
        // With the limit equal to the number of pages, every page is kept once created, so
        // switching tabs does not recreate the fragments.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);

        // The adapter is attached only after fList is filled, because the adapter reads fragments
        // from that list by position.
        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);

        fList = new ArrayList<>();
        StoreQuanListFragment fragment1 = StoreQuanListFragment.newInstance(0);
        fList.add(fragment1);
        StoreQuanListFragment fragment2 = StoreQuanListFragment.newInstance(1);
        fList.add(fragment2);

        adapter = new MyAdapter(getSupportFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);

    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }

    /**
     * Holds the same tabs array and fragment list as the activity, so position i maps to tabs[i]
     * and fList.get(i).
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
            // Reuses a passed-in tab view and inflates item_tab_indicator only when none is given.
            // The cast below expects that layout's root to be a TextView.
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
            // Returns the fragment instance stored in init rather than creating a new one.
            return fList.get(position);
        }
    }
}
