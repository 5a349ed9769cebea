/*
 * Shows the user's favourites as two tabs over a ViewPager: the first page is GoodsCollectFragment
 * and the second is StoreCollectFragment, labelled from the tabs array. init styles the indicator
 * with a colour and size transition and a bottom slide bar, makes tab clicks jump pages, then
 * builds the fragment list and hands both lists to MyAdapter. MyAdapter supplies the tab view and
 * the fragment for each position. Back, from either the title button or the system, only finishes.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
import com.sytavo.mall.fragment.GoodsCollectFragment;
import com.sytavo.mall.fragment.StoreCollectFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

/**
 * 我的收藏
 */

public class MyCollectNewActivity extends BaseActivity {
    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    ViewPager moreTabViewPager;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    MyAdapter adapter;
    ArrayList<Fragment> fList;


    /**
     * Tab labels in page order; their count drives getCount and the offscreen limit, so it has to
     * match the number of fragments in fList.
     */
    String[] tabs = new String[]{"商城", "本地"};

    private IndicatorViewPager indicatorViewPager;


    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyCollectNewActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        tvTitle.setText("我的收藏");
        tvLeft.setVisibility(View.VISIBLE);
        init();
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this,R.color.white,true,true);
        Resources resources = getResources();
        int selectColor = resources.getColor(R.color.color_eb5d2a);
        int unSelectColor = resources.getColor(R.color.color_676963);

        moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));


        // A limit equal to the tab count keeps every page alive while switching tabs.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);

        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);

        // Inflated once here and returned as the slide view every time the bar asks for it.
        final View horView = LinearLayout.inflate(this, R.layout.item_indicator_bottom, null);

        // The bar is dp_2 high and dp_36 wide whatever the tab width, and it floats at the bottom;
        // onPageScrolled adds no behaviour.
        indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {
            @Override
            public int getHeight(int tabWidth) {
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
                // Passing false switches to the clicked page without the scroll animation.
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });

        // The order here must follow the tabs array: index 0 is goods and index 1 is stores.
        fList = new ArrayList<>();

        GoodsCollectFragment goodsCollectFragment = GoodsCollectFragment.newInstance();

        fList.add(goodsCollectFragment);

        StoreCollectFragment storeCollectFragment = StoreCollectFragment.newInstance();
        fList.add(storeCollectFragment);


        adapter = new MyAdapter(getSupportFragmentManager(), tabs,fList);
        indicatorViewPager.setAdapter(adapter);
    }




    /**
     * Serves the tab view and the fragment for each position from the two lists passed in, using
     * the same index for both.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        String[] tabs;
        ArrayList<Fragment> fList;
        public ArrayList<TextView> tvList = new ArrayList<>();

        public MyAdapter(FragmentManager fragmentManager,String[] tabs,ArrayList<Fragment> fList) {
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
            // A recycled view is reused when one is given; the root of item_tab_indicator is cast
            // to TextView, so it has to be one.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyCollectNewActivity.this.getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            tvList.add(textView);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
             // Returns the instance prepared in init rather than creating a new fragment; a
             // position past the end of fList throws.
             return fList.get(position);
        }
    }
}
