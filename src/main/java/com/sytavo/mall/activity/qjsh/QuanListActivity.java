/*
 * Shows a coupon market screen with two non-swipeable tabs, each backed by a QuanListFragment,
 * plus a filter checkbox that opens a ChoiceQuanTypeListPopup. A popup choice sets the public
 * shopid_base field and the checkbox hint, then calls autoRefresh on every attached
 * QuanListFragment. The right title button opens MyQuanListActivity for a logged-in user, or
 * LoginActivity otherwise. An EventBus subscriber shows the ivRobFlag badge when a type-8
 * MessageEvent arrives, and opening MyQuanListActivity hides it again. ButterKnife binds the views
 * in onCreate before init runs, so every bound field is set before init touches it.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.fragment.QuanListFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.ChoiceQuanTypeListPopup;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class QuanListActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.cbDefaultSort)
    CheckBox cbDefaultSort;

    /**
     * Fragments in tab order: the fragment at index i is the page for tabs[i], and MyAdapter reads
     * both arrays by the same position.
     */
    ArrayList<Fragment> fList;
    String[] tabs = {"好券精选", "免费好券"};


    /**
     * Launches with request code 1, but onActivityResult here only calls super, so any returned
     * result is not used.
     */
    public static final void startActivity(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, QuanListActivity.class);
        mActivity.startActivityForResult(mIntent, 1);
    }

    @BindView(R.id.moreTabIndicator)
    FixedIndicatorView moreTabIndicator;
    @BindView(R.id.moreTabViewPager)
    SViewPager moreTabViewPager;
    private IndicatorViewPager indicatorViewPager;
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_list);
        ButterKnife.bind(this);
        init();
    }

    @BindView(R.id.ivRobFlag)
    public ImageView ivRobFlag;
    /**
     * Filter value picked in the popup: choice "0" sets "", choice "1" sets "0" and choice "2"
     * sets "1". It is public and is never read inside this class.
     */
    public String shopid_base = "";

    private void init() {
        // Must happen before any event is posted for messageEventBus to run; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("券集市");

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);

        // Selected and unselected tabs differ only in text colour, because both sizes passed to
        // the transition listener are 15.
        int select = getResources().getColor(R.color.color_eb5d2a), unSelect = getResources().getColor(R.color.color_676963);
        moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(select, unSelect).setSize(15, 15));
        moreTabIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Swiping is turned off below, so these clicks are the only way to change pages;
                // false switches pages without the slide animation.
                indicatorViewPager.setCurrentItem(position, false);
                return true;
            }
        });
        moreTabViewPager.setCanScroll(false);
        // With tabs.length being 2, both pages stay attached while switching, so the refresh loop
        // in the popup callback reaches both fragments.
        moreTabViewPager.setOffscreenPageLimit(tabs.length);
        indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);
        fList = new ArrayList<>();
        // Each fragment gets the same index as its tab position, so index 0 is the first tab and
        // index 1 is the second.
        QuanListFragment fQi = QuanListFragment.newInstance(0);
        fList.add(fQi);

        QuanListFragment fMian = QuanListFragment.newInstance(1);
        fList.add(fMian);




        adapter = new MyAdapter(getSupportFragmentManager(), tabs, fList);
        indicatorViewPager.setAdapter(adapter);
        // Only a change to checked opens the popup. Unchecking, which the dismiss listener does,
        // takes no action here.
        cbDefaultSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The popup is built once on the first check and then reused, so its callback
                    // is the one created on that first open.
                    if (popup==null){
                    popup= new ChoiceQuanTypeListPopup(QuanListActivity.this, new ChoiceQuanTypeListPopup.ITextPopCallBack() {
                        @Override
                        public void popupCallBack(String text) {
                            String type="";
                            // Example: text "2" gives shopid_base "1" and the third hint label.
                            // Text that matches no case leaves shopid_base unchanged and sets an
                            // empty hint.
                            switch (text) {
                                case "0":
                                    shopid_base="";
                                    type = "全部";
                                    break;
                                case "1":

                                    shopid_base="0";
                                    type = "商城券";
                                    break;
                                case "2":
                                    shopid_base="1";
                                    type = "本地券";
                                    break;
                            }
                            cbDefaultSort.setHint(type);

                            // Goes through every fragment held by the support FragmentManager and
                            // refreshes only the QuanListFragment instances, so the list on each
                            // tab reloads after a filter change.
                            for (Fragment f : getSupportFragmentManager().getFragments()) {
                                if (f instanceof QuanListFragment) {
                                    ((QuanListFragment) f).refreshLayout.autoRefresh();
                                }
                            }
                        }
                    });
                    }

                        popup.showPopupWindow(cbDefaultSort);

                    // Unchecking on dismiss lets the next tap raise onCheckedChanged with true
                    // again and reopen the popup. The listener is set anew on every open.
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
     * Null until the first check of cbDefaultSort; after that it keeps the same instance.
     */
    ChoiceQuanTypeListPopup popup=null;


    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                // A non-null userInfo is treated as logged in. Otherwise the login screen opens
                // instead of the coupon list.
                if (BaseApplication.getInstance().userInfo!=null){
                    MyQuanListActivity.startActivity(this);
                    // Clears the badge that messageEventBus shows on a type-8 event.
                    ivRobFlag.setVisibility(View.GONE);
                }else{
                    LoginActivity.startActivity(this);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it changes a view. QuanPayListActivity posts
     * MessageEvent(8) after a payment check succeeds, and that event shows the badge here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 8:
                ivRobFlag.setVisibility(View.VISIBLE);
                break;

        }
    }





    /**
     * Supplies the tab titles and pre-built fragments to IndicatorViewPager. The page count comes
     * from tabs.length, so tabs and fList must have the same length.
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

        /**
         * A fresh view is inflated only when no recycled view is passed in. The layout root must
         * be a TextView for the cast. Every view returned is added to tvList, reused views
         * included.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
            }
            TextView tabTextView = (TextView) convertView;
            tabTextView.setText(tabs[position]);
            tvList.add(tabTextView);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the instance already stored in fList and creates no new fragment per call.
            return fList.get(position);
        }


    }
}
