/*
 * Shows the user's reviews on two tabs, "未评价" and "已评价", each backed by a fragment kept in fList.
 * onCreate binds the views and then calls init. init styles the tab indicator, links it to the
 * ViewPager through IndicatorViewPager and installs MyAdapter last, and only then do the tabs and
 * pages appear. Callers open this screen through startActivity with request code 1. When a result
 * with code 11 comes back, onActivityResult moves to the second tab and refreshes its fragment.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.fragment.CommentHadFragment;
import com.sytavo.mall.fragment.CommentNoFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

/**
 * 评价
 */

public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    ViewPager moreTabViewPager;
    String[] tabs = {"未评价", "已评价"};
    ArrayList<Fragment> fList;
    MyAdapter adapter;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Uses startActivityForResult with request code 1, so the calling activity can receive
     * whatever result this screen sets.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyCommentActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("评价");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        int selectedColor = getResources().getColor(R.color.color_eb5d2a);//选中的文字颜色
        int normalColor = getResources().getColor(R.color.color_676963);//未选中的文字颜色

        // Both font sizes are 15, so choosing a tab changes only its color: the first color for
        // the selected tab, the second for the rest.
        moreTabIndicator.setOnTransitionListener(
                new OnTransitionTextListener()
                        .setColor(selectedColor, normalColor)
                        .setSize(15.0f, 15.0f)
        );
        // The listener uses indicatorViewPager, which is assigned further down; this works because
        // a tab can only be clicked after init returns. Passing false switches pages without a
        // smooth scroll.
        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });
        // The limit equals the tab count (2), so both fragments stay created while the other one
        // is shown.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);

        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);

        View horView = LinearLayout.inflate(this, R.layout.item_indicator_bottom, null);
        // The underline is a fixed bar 2dp high and 36dp wide whatever the tab size. It is drawn
        // from item_indicator_bottom and floats at the bottom of the indicator.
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
                return ScrollBar.Gravity.BOTTOM_FLOAT;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Order matters: position 0 is CommentNoFragment and position 1 is CommentHadFragment, and
        // onActivityResult casts by position.
        fList = new ArrayList<>();
        CommentNoFragment commentNoFragment = CommentNoFragment.newInstance();
        fList.add(commentNoFragment);
        CommentHadFragment commentHadFragment = CommentHadFragment.newInstance();
        fList.add(commentHadFragment);

        adapter = new MyAdapter(getSupportFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds tab views from the tabs array and takes pages straight from the given list; getCount
     * reads only tabs, so both must have the same length.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        String[] tabs;
        ArrayList<Fragment> fList;
        public ArrayList<TextView> tvList = new ArrayList<>();

        public MyAdapter(FragmentManager fragmentManager, String[] names, ArrayList<Fragment> fList) {
            super(fragmentManager);
            tabs = names;
            this.fList = fList;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The root of item_tab_indicator must be a TextView, because it is cast directly
                // below.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView textView = (TextView) convertView;
            String label = tabs[position];
            textView.setText(label);
            // Every call appends to tvList, including calls that reuse convertView, so its size
            // counts calls rather than tabs.
            tvList.add(textView);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fList.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 11 jumps to the second tab without animation and calls autoRefresh on that
        // fragment's refreshLayout. Any other code only reaches the superclass.
        if (resultCode == 11) {
            indicatorViewPager.setCurrentItem(1, false);
            ((CommentHadFragment) fList.get(1)).refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
