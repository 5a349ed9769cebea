/*
 * Shows the user's orders on three fixed pages: takeout, local store and mall. A radio group picks
 * the page, since swiping is turned off. startActivity puts three extras in the intent: the
 * starting page (orderType), an index passed on to the mall list fragment, and a flag for what
 * leaving the screen does. init reads them back before it builds the adapter, which creates the
 * fragments at that moment. When the flag is set, leaving through back or tvLeft first calls
 * topIntentTo for MainActivity.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.fragment.MallOrderListFragment;
import com.sytavo.mall.fragment.StoreOrderListFragment;
import com.sytavo.mall.fragment.takeout.TakeoutOrderListFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * 我的订单
 */

public class MyOrderListActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tabMainViewPager)
    SViewPager tabMainViewPager;
    @BindView(R.id.tabMainIndicator)
    FixedIndicatorView tabMainIndicator;
    @BindView(R.id.llayBody)
    LinearLayout llayBody;
    @BindView(R.id.radioStoreOrder)
    RadioButton radioStoreOrder;
    @BindView(R.id.radioTakeOutOrder)
    RadioButton radioTakeOutOrder;
    @BindView(R.id.radioMallStore)
    RadioButton radioMallStore;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    public MyAdapter adapter;
    public IndicatorViewPager indicatorViewPager;

    /**
     * Passed to MallOrderListFragment.newInstance, so it must hold the intent value before
     * MyAdapter is constructed.
     */
    int index = 0;
    /**
     * When true, leaving this screen also calls topIntentTo for MainActivity.
     */
    boolean isPayIntentTo;
    /**
     * The page shown first: 0 takeout, 1 store, 2 mall, matching the order of the fragments array.
     */
    int orderType=0;

    public static final void startActivity(Context context, int index,boolean isPayIntentTo,int orderType) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("isPayIntentTo", isPayIntentTo);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order_list);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        // These extras must be read before new MyAdapter below. The adapter's field initializers
        // build MallOrderListFragment with index at construction time, so reading later would pass
        // 0. Missing extras default to 0, false and 0.
        index = getIntent().getIntExtra("index",0);
        isPayIntentTo=getIntent().getBooleanExtra("isPayIntentTo",false);
        orderType=getIntent().getIntExtra("orderType",0);
        tvTitle.setText("我的订单");
        // The listener gets each tab's text through getTextView below and colors the selected tab
        // differently from the others.
        tabMainIndicator.setOnTransitionListener(transtionTextListener.setColor(getResources().getColor(R.color.color_eb5d2a), getResources().getColor(R.color.color_666666))
        );

        indicatorViewPager = new IndicatorViewPager(tabMainIndicator, tabMainViewPager);
        adapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // With swiping off, pages change only through setCurrentItem, from the radio group or from
        // the initial orderType.
        tabMainViewPager.setCanScroll(false);
        // A limit of 3 keeps all three order lists created while another page is shown.
        tabMainViewPager.setOffscreenPageLimit(3);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to the page of its fragment: takeout 0, store 1, mall 2. Any
                // other ID leaves the page as it is.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radioTakeOutOrder:
                        indicatorViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.radioStoreOrder:
                        indicatorViewPager.setCurrentItem(1, false);
                        break;
                    case R.id.radioMallStore:
                        indicatorViewPager.setCurrentItem(2, false);
                        break;
                    default:
                        break;
                }
            }
        });


        // Opens on the page named by orderType, without animation.
        indicatorViewPager.setCurrentItem(orderType, false);
    }


    /**
     * Supplies three pages: getCount is the length of tabNames, and each position returns the
     * fragment at the same array index.
     */
    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public String[] tabNames = new String[]{"外卖订单", "本地订单", "外卖订单"};
        /**
         * Built once, when the adapter is constructed, so each page keeps the same fragment
         * instance; the mall fragment takes the activity's index as it is at that moment.
         */
        private Fragment[] fragments = new Fragment[]{
                TakeoutOrderListFragment.newInstance(),
                StoreOrderListFragment.newInstance(),
                MallOrderListFragment.newInstance(index)
        };
        private LayoutInflater inflater;


        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        public Fragment[] getFragments() {
            return fragments;
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Tabs are inflated from item_tab; the transition listener styles that layout's
                // tab_text child.
                convertView = inflater.inflate(R.layout.item_tab, container, false);
            }
            Logger.i("getViewForTab", position);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments[position];
        }

    }
    OnTransitionTextListener transtionTextListener = new OnTransitionTextListener() {

        /**
         * 用于获取设置文字的效果(变大或者颜色变化)
         */
        @Override
        public TextView getTextView(View tabItemView, int position) {
            // item_tab must contain a TextView with id tab_text, or the listener gets null for
            // that tab.
            TextView textView = (TextView) tabItemView.findViewById(R.id.tab_text);
            return textView;
        }
    };

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With isPayIntentTo set, topIntentTo is called with MainActivity and "1" before this
        // activity finishes.
        if(isPayIntentTo){
            topIntentTo(this, MainActivity.class, "1");
        }
        finish();
        super.onBackPressed();
    }
}
