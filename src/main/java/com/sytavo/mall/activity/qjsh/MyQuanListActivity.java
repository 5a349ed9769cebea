/*
 * Shows the user's coupon list as three tabs (未使用, 已使用 and 已过期), each backed by a
 * MyQuanListFragment page in a pager driven by a fixed indicator. onCreate sets the layout, binds
 * views through ButterKnife and then calls init, which sets up the title bar, the tab colours, the
 * pager, the fragments and the adapter. Checking cbDefaultSort opens a popup that picks a coupon
 * type. The popup writes the choice into the public shopid_base field, shows its label as the
 * checkbox hint and asks the visible tab's fragment to refresh.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.fragment.MyQuanListFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.ChoiceQuanTypeListPopup;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 我的券包列表
 */
public class MyQuanListActivity extends BaseActivity {
    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.cbDefaultSort)
    CheckBox cbDefaultSort;
    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    SViewPager moreTabViewPager;

    /**
     * Tab titles. The array's length sets the page count and the offscreen limit, so fList must
     * hold at least as many fragments, because pages are taken from it by position.
     */
    String[] tabs = new String[]{"未使用", "已使用", "已过期"};
    /**
     * Assigned in init before any tab click can reach the indicator listener that uses it.
     */
    private IndicatorViewPager indicatorViewPager;
    MyAdapter adapter;
    ArrayList<Fragment> fList;


    /**
     * Launches with request code 1, so the caller's onActivityResult sees requestCode 1 for this
     * screen.
     */
    public static final void startActivity(Activity activity){
        Intent intent = new Intent(activity, MyQuanListActivity.class);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_list);
        // Must come before init, which reads the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvRight.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的券包");

        // mImmersionBar is inherited from BaseActivity. Here it styles the status bar with the
        // white colour resource.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(MyQuanListActivity.this, R.color.color_ffffff, true, true);

        int selectColor = getResources().getColor(R.color.color_eb5d2a);
        int unSelectColor = getResources().getColor(R.color.color_676963);
        // Selected and unselected tabs both use size 15, so only the text colour changes on
        // selection.
        moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {

                // Jumps straight to the tapped page with no scroll animation.
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });

        moreTabViewPager.setCanScroll(true);
        // With three tabs, a limit of tabs.length keeps every page's fragment alive, so switching
        // tabs does not recreate them.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);

        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);
        fList = new ArrayList<>();

        // The third page is created with 3, not 2, so the argument is not the tab position.
        MyQuanListFragment data1 = MyQuanListFragment.newInstance(0);
        fList.add(data1);
        MyQuanListFragment data2 = MyQuanListFragment.newInstance(1);
        fList.add(data2);
        MyQuanListFragment data3 = MyQuanListFragment.newInstance(3);
        fList.add(data3);

        adapter = new MyAdapter(getSupportFragmentManager(),tabs, fList);

        indicatorViewPager.setAdapter(adapter);

        // Only a change to checked opens the popup. The dismiss listener later unchecks the box,
        // which fires this listener again with false, and that call does nothing.
        cbDefaultSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // The popup is built once, on first use, and reused on later checks.
                    if (popup==null){
                        popup = new ChoiceQuanTypeListPopup(MyQuanListActivity.this, new ChoiceQuanTypeListPopup.ITextPopCallBack() {
                            @Override
                            public void popupCallBack(String text) {
                                String tempStr = "";
                                // "0" clears shopid_base (全部), "1" sets "0" (商城券) and "2" sets "1"
                                // (本地券). Any other text leaves shopid_base unchanged and sets an
                                // empty hint.
                                switch (text){
                                    case "0":
                                        shopid_base = "";
                                        tempStr = "全部";
                                        break;
                                    case "1":
                                        shopid_base = "0";
                                        tempStr = "商城券";
                                        break;
                                    case "2":
                                        shopid_base = "1";
                                        tempStr = "本地券";
                                        break;
                                }
                                cbDefaultSort.setHint(tempStr);
                                // The cast holds because every page in fList is a
                                // MyQuanListFragment. Only the tab now shown is asked to refresh.
                                MyQuanListFragment currentFragment = (MyQuanListFragment) adapter.getCurrentFragment();
                                currentFragment.refreshLayout.autoRefresh();
                            }
                        });
                    }
                    popup.showPopupWindow(cbDefaultSort);
                    // Re-registered on each show, but it always does the same thing: it returns
                    // the checkbox to unchecked.
                    popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            cbDefaultSort.setChecked(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * The empty default matches the 全部 choice in the popup callback.
     */
    public String shopid_base = "";
    ChoiceQuanTypeListPopup popup = null;

    /**
     * Serves tab views and pages from the arrays passed in. The fragments are created by init, not
     * by the adapter.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        String[] tabs;
        ArrayList<Fragment> fList;
        /**
         * Gains an entry on every getViewForTab call, reused views included, so it can hold the
         * same TextView more than once.
         */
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
            if (convertView == null) {
                // The item_tab_indicator root must be a TextView, because the next line casts the
                // whole view to one.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);
            tvList.add(textView);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the prebuilt instance for the position. fList.get throws if the position is
            // past the list's end.
            Fragment fragment = fList.get(position);
            return fragment;
        }
    }



    /**
     * The back control closes the screen.
     */
    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only passes the result on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
