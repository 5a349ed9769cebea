/*
 * Runs the first-launch guide: a ViewPager of three full-screen images with a tab indicator. Each
 * page image is loaded through GlideUtils, and each tab view is kept in pointViewList so
 * onPageSelected can highlight the current dot. onPageSelected also shows the start button on the
 * last dot and records isLastPage, while onPageScrollStateChanged records whether the user is
 * dragging. onPageScrolled combines both flags to leave when the user drags past the last page.
 * Leaving, by that drag or by the start button, opens MainActivity, finishes this screen and saves
 * false under MyConfig.KEY_IS_FIRST.
 */
package com.sytavo.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.sytavo.mall.R;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.Logger;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

/**
 *
 *  引导页面
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guide_viewPager)
    ViewPager guideViewPager;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.guide_indicator)
    FixedIndicatorView guideIndicator;

    /**
     * Filled by getViewForTab each time it inflates a new tab view; onPageSelected treats index i
     * as the dot for page i.
     */
    ArrayList<ImageView> pointViewList = null;
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    private IndicatorViewPager indicatorViewPager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
        pointViewList = new ArrayList<>();
        indicatorViewPager = new IndicatorViewPager(guideIndicator,guideViewPager);
        // Assigned before setAdapter because both adapter callbacks inflate through this field.
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(adapter);
        guideViewPager.setOnPageChangeListener(this);
        // Applies the first page's state by hand. If no tab views exist yet, the loop does nothing
        // and size() - 1 is -1, so tvStart is hidden; isLastPage becomes false because 0 is not
        // images.length - 1 = 2.
        onPageSelected(0);

    }


    /**
     * Guards against opening MainActivity twice, since onPageScrolled can report offset 0 several
     * times during one drag at the last page.
     */
    private boolean canJumpPage = true;
    /**
     * 跳转到主页面
     */
    private void JumpToNext() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // finish() only schedules the teardown, so this save still runs after it.
        SystemPreferences.save(MyConfig.KEY_IS_FIRST, false);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On the last page a drag cannot move further, so the offset stays 0 while the user drags;
        // with both flags set, that is read as a swipe past the end.
        if (isLastPage && isDragPage && positionOffsetPixels == 0) {
            if (canJumpPage) {
                canJumpPage = false;
                JumpToNext();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pointViewList.size(); i++) {
            ImageView viewChild = (ImageView) pointViewList.get(i);

            if (position == i) {
                viewChild.setImageResource(R.drawable.shape_guide_point_click);
            } else {
                viewChild.setImageResource(R.drawable.shape_guide_point_normal);
            }
        }

        // Example with three tabs: only position 2 makes tvStart visible.
        if (position == pointViewList.size() - 1) {
            tvStart.setVisibility(View.VISIBLE);
        } else {
            tvStart.setVisibility(View.GONE);
        }


        // 刷新最后一页
        isLastPage = position ==   (images.length - 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 当页面正在被拖拽的时候
        isDragPage = state == 1;
    }
    LayoutInflater inflate;

    private int[] images = { R.mipmap.g1, R.mipmap.g2, R.mipmap.g3 };
    IndicatorViewPager.IndicatorViewPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public View getViewForTab(final int position, View convertView, ViewGroup container) {
            // Only a freshly inflated view is added to pointViewList, so a recycled convertView is
            // not counted twice.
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
        public View getViewForPage(final int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_guide, container, false);
            }
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
            // position stays within 0 to images.length - 1 because getCount returns images.length.
            GlideUtils.getGlideUtils().loadGlide(GuideActivity.this, images[position], iv);

            Logger.i("getViewForPage", position);
            return convertView;
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.tvStart)
    public void onViewClicked() {
        JumpToNext();
    }
}
