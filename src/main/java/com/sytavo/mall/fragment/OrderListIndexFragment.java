/*
 * Hosts the "my orders" screen as three order lists in a pager switched by a radio group instead
 * of swiping. The view is built lazily in onCreateViewLazy, whose initView registers for EventBus,
 * creates the adapter and wires the radio buttons. Each time the fragment becomes visible,
 * onFragmentStartLazy asks the host MainActivity for the immersion style and jumps to its
 * childIndex page. The host must be a MainActivity.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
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

import com.sytavo.mall.R;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.fragment.takeout.TakeoutOrderListFragment;
import com.sytavo.mall.utils.Logger;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListIndexFragment extends LazyFragment {

    private Context context;
    private Activity mActivity;

    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tabMainIndicator)
    FixedIndicatorView tabMainIndicator;
    @BindView(R.id.tabMainViewPager)
    SViewPager tabMainViewPager;
    public IndicatorViewPager indicatorViewPager;
    public MyAdapter adapter;

    @BindView(R.id.llayBody)
    LinearLayout llayBody;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.radioMallStore)
    RadioButton radioMallStore;
    @BindView(R.id.radioStoreOrder)
    RadioButton radioStoreOrder;
    @BindView(R.id.radioTakeOutOrder)
    RadioButton radioTakeOutOrder;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    public static OrderListIndexFragment newInstance() {
        return new OrderListIndexFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is inflated without a parent and handed to setContentView, which places it in
        // the lazy fragment's own container.
        View view = LinearLayout.inflate(context, R.layout.activity_all_order_list, null);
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
        Log.d("cccc", "OrderListIndexFragment 显示 " + this);
        if (mActivity != null) {
            ((MainActivity) mActivity).setImmersionBar(3);
            indicatorViewPager.setCurrentItem(((MainActivity) mActivity).childIndex, false);
        }
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "OrderListIndexFragment 掩藏 " + this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Registering here ties the EventBus subscription to the lazily built view; onDestroy drops
     * it.
     */
    private void initView(View rootView) {
        //注册EventBus
        EventBus.getDefault().register(this);

        tvTitle.setText("我的订单");
        tabMainIndicator.setOnTransitionListener(transtionTextListener.setColor(getResources().getColor(R.color.color_eb5d2a), getResources().getColor(R.color.color_666666)));
        indicatorViewPager = new IndicatorViewPager(tabMainIndicator, tabMainViewPager);
        adapter = new MyAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the radio group or setCurrentItem.
        tabMainViewPager.setCanScroll(false);
        // With a limit of 3 and only three pages, the pager keeps every order list alive instead
        // of rebuilding it on each switch.
        tabMainViewPager.setOffscreenPageLimit(3);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int genderCheckedId = radioGroup.getCheckedRadioButtonId();
                // The page indices match the fragment order in MyAdapter: 0 takeout, 1 store, 2
                // mall.
                switch (genderCheckedId) {
                    case R.id.radioMallStore:
                        indicatorViewPager.setCurrentItem(2, false);
                        break;
                    case R.id.radioStoreOrder:
                        indicatorViewPager.setCurrentItem(1, false);
                        break;
                    case R.id.radioTakeOutOrder:
                        indicatorViewPager.setCurrentItem(0, false);
                        break;
                }
            }
        });
    }


    /**
     * Tells the indicator which TextView in each tab to recolor; initView sets the selected and
     * unselected colors through setColor.
     */
    OnTransitionTextListener transtionTextListener = new OnTransitionTextListener() {
        @Override
        public TextView getTextView(View tabItemView, int position) {
            return (TextView) tabItemView.findViewById(R.id.tab_text);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        messageEvent.getType();
    }

    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public String[] tabNames = {"外卖订单", "本地订单", "外卖订单"};
        private LayoutInflater inflater;
        /**
         * The three child fragments are created once per adapter and returned as the same
         * instances on every getFragmentForPage call. Their order must match the indices used by
         * the radio group.
         */
        private Fragment[] fragments = {TakeoutOrderListFragment.newInstance(), StoreOrderListFragment.newInstance(), MallOrderListFragment.newInstance(0)};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        public Fragment[] getFragments() {
            return fragments;
        }

        @Override
        public int getCount() {
            // The page count comes from tabNames, so it has to stay the same length as fragments.
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is returned as is; a new one is inflated only when none is
            // passed in.
            if (convertView == null) {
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

}
