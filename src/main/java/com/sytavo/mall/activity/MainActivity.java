/*
 * Hosts the five-tab main screen and runs the startup prompts. init connects a FixedIndicatorView
 * to a non-swipeable SViewPager through MyAdapter, whose parallel arrays supply each tab's label,
 * icon and fragment. The indicator click listener keeps the order tab behind a stored token and
 * tracks checkIndex. At startup a version query is sent, and result() chains the replies: an
 * update popup when a newer version should be shown, otherwise an activity query, whose reply may
 * show a coupon popup and then a home popup. onNewIntent and onActivityResult switch tabs from
 * outside, and two back presses within three seconds exit the app.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.IndexActivity;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.Version;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.fragment.HomeNewFragment;
import com.sytavo.mall.fragment.MeFragment;
import com.sytavo.mall.fragment.OrderListIndexFragment;
import com.sytavo.mall.fragment.StoreIndexNewFragment;
import com.sytavo.mall.fragment.takeout.WMIndexFragment;
import com.sytavo.mall.utils.AppManager;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.HomePopup;
import com.sytavo.mall.view.HomeQuanPopup;
import com.sytavo.mall.view.UpdateAppPopup;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class MainActivity extends BaseActivity implements IHttpResult {
    /**
     * Links the indicator to the pager. It is built in init, so it is null until onCreate has run,
     * and onNewIntent and onActivityResult use it to switch tabs.
     */
    public IndicatorViewPager indicatorViewPager;
    public MyAdapter adapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    private long firstTime;

    @BindView(R.id.tabMainViewPager)
    SViewPager tabMainViewPager;
    @BindView(R.id.tabMainIndicator)
    FixedIndicatorView tabMainIndicator;

    TextView tvNum = null;//购物车数量

    /**
     * Last tab accepted by the indicator click listener or selected by onNewIntent. Tapping tab 0
     * or 1 again posts a refresh event, and result code 11 switches back to this tab.
     */
    int checkIndex = 0;

    /**
     * Supplies tab views and pages from three parallel arrays, so index i uses tabNames[i],
     * tabIcons[i] and fragments[i]. getCount reads only tabNames, so the three arrays must keep
     * the same length and order, or the lookups by position throw ArrayIndexOutOfBoundsException.
     */
    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public String[] tabNames = {"本地", "商城", "外卖", "订单", "我的"};
        private int[] tabIcons = {R.drawable.selector_main_tab_4, R.drawable.selector_main_tab_1, R.drawable.selector_main_tab_3, R.drawable.selector_main_tab_2, R.drawable.selector_main_tab_5};
        /**
         * The five fragments are created once, when the adapter is constructed, and the same
         * instances are returned for every page request and by getFragments.
         */
        private Fragment[] fragments = {StoreIndexNewFragment.newInstance(), HomeNewFragment.newInstance(), WMIndexFragment.newInstance(), OrderListIndexFragment.newInstance(), MeFragment.newInstance()};
        private LayoutInflater inflater;

        public Fragment[] getFragments() {
            return fragments;
        }

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given and inflates item_tab only otherwise.
            // Text, icon and focus are set every time so that a reused view shows the right tab.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_tab, container, false);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.tab_text);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.tab_iv);
            textView.setText(tabNames[position]);
            textView.setContentDescription(tabNames[position]);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            iconView.setBackgroundResource(tabIcons[position]);
            Logger.i("getViewForTab", position);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments[position];
        }
    }

    /**
     * 首颜色渲染
     */
    OnTransitionTextListener transtionTextListener = new OnTransitionTextListener() {
        // Tells the transition listener which TextView inside a tab item to recolour. The selected
        // and unselected colours are set on it in init.
        public TextView getTextView(View tabItemView, int position) {
            return (TextView) tabItemView.findViewById(R.id.tab_text);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
        // When launched with the isMsg flag, this opens the Unicorn service screen with empty
        // consult-source fields. It then replaces the intent, so later getIntent() calls on this
        // instance no longer carry the flag.
        if (getIntent().getBooleanExtra("isMsg", false)) {
            Unicorn.openServiceActivity(this,"客服",new ConsultSource("","",""));
            setIntent(new Intent());
        }

    }

    /**
     * 0、1: 透明状态栏
     * 2、3: 白色状态栏
     */
    public void setImmersionBar(int state) {
        // Each state passes a different colour and flag pair to ImmersionBarUtil. A state outside
        // 0 to 3 matches no case and leaves the bar unchanged.
        switch (state) {
            case 0:
                ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);
                break;
            case 1:
                ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
                break;
            case 2:
                ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, false, true);
                break;
            case 3:
                ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
                break;
        }
    }

    private void init() {
        // setColor hands the listener the two tab text colours, color_ffba00 and color_666666,
        // which it applies as the selection changes.
        tabMainIndicator.setOnTransitionListener(transtionTextListener.setColor(getResources().getColor(R.color.color_ffba00), getResources().getColor(R.color.color_666666)));
        indicatorViewPager = new IndicatorViewPager(tabMainIndicator, tabMainViewPager);
        adapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the indicator or setCurrentItem. An
        // offscreen limit of 4 with five pages keeps every fragment alive once it is created.
        tabMainViewPager.setCanScroll(false);
        tabMainViewPager.setOffscreenPageLimit(4);
        tabMainIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // The order tab (position 3) needs a stored token. Without one, the click opens
                // login and returns true, skipping the rest of this method, so checkIndex is not
                // updated. For example, tapping tab 3 with an empty token goes to LoginActivity.
                if (position == 3 && TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    LoginActivity.startActivity(MainActivity.this);
                    return true;
                }
                // A repeated tap on the tab already held in checkIndex posts a refresh event:
                // MessageEvent(7) for tab 0 and MessageEvent(6) for tab 1. Other tabs post
                // nothing. Returning false leaves the indicator to carry on with its own handling.
                switch (position) {
                    case 0:
                        if (checkIndex == position) {
                            EventBus.getDefault().post(new MessageEvent(7));
                        }
                        break;
                    case 1:
                        if (checkIndex == position) {
                            EventBus.getDefault().post(new MessageEvent(6));
                        }
                        break;
                }
                checkIndex = position;
                return false;
            }
        });
        // Registers the unread-count listener with true. The back handler calls the same method
        // with false just before exiting.
        BaseApplication.getInstance().addUnreadCountChangeListener(true);
        // The version query starts the startup chain; its reply in result() decides whether
        // index_activity is requested.
        updateVersion();
    }

    private void updateVersion() {
        // Sends the version query with an empty parameter map. This activity is both the context
        // and the IHttpResult callback, and the reply reaches result() under method code 10.
        OtherImpl impl = new OtherImpl();
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        impl.updateVersion(this, maps, this);
    }

    private void index_activity() {
        // Same pattern for the activity query, whose reply comes back under method code 9.
        OtherImpl impl = new OtherImpl();
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        impl.index_activity(this, maps, this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only BACK key-down events are handled here. Key-up events and other keys go to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //按下的如果是BACK
            long secondTime = System.currentTimeMillis();
            // A press more than 3000 ms after the recorded time shows the toast, stores its own
            // time and consumes the event; a later press within 3000 ms exits. For example, with
            // presses at 10000 and 11500 ms, the first shows the toast (10000 - 0 > 3000) and the
            // second exits (1500 is not > 3000). A gap of exactly 3000 ms also exits.
            if ((secondTime - firstTime) > (long) 3000) {
                ToastUtil.getToastUtil().showToast(getApplicationContext(), "再按一次退出" + getString(R.string.app_name));
                firstTime = secondTime;
                return true;
            } else {
                // Unregisters the unread listener before AppExit, then still passes the event on
                // to the default handler.
                BaseApplication.getInstance().addUnreadCountChangeListener(false);
                AppManager.getAppManager().AppExit(getApplicationContext());
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 设置购物车数量
     */
    public void setCartNum(int num) {
        // Does nothing while tvNum is null. Otherwise a count of 0 hides the badge but keeps its
        // space (INVISIBLE), and larger counts are capped in the text: 42 shows 42, 99 shows 99,
        // and 150 shows 99+.
        if (tvNum == null) {
            return;
        }
        if (num == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            String tmpNum = "";
            if (num > 99) {
                tmpNum = "99+";
            } else {
                tmpNum = String.valueOf(num);
            }
            tvNum.setText(tmpNum);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the target tab from string extra "0", which defaults to 0 when it is absent or
        // empty; a non-numeric value makes Integer.parseInt throw NumberFormatException. Only for
        // tab 3 does extra "1" set childIndex; otherwise childIndex keeps its previous value.
        if (intent != null) {
            int index = 0;
            if (!TextUtils.isEmpty(intent.getStringExtra("0"))) {
                index = Integer.parseInt(intent.getStringExtra("0"));
            }
            if (index == 3 && !TextUtils.isEmpty(intent.getStringExtra("1"))) {
                childIndex = Integer.parseInt(intent.getStringExtra("1"));
            }
            // Switches the page without animation and records the tab in checkIndex directly. The
            // indicator click listener, with its token check and refresh events, is not involved.
            indicatorViewPager.setCurrentItem(index, false);
            checkIndex = index;
        }

        super.onNewIntent(intent);
    }

    /**
     * Sub-index within the order tab. onNewIntent sets it from extra "1" only when the target tab
     * is 3.
     */
    public int childIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result code 11 returns the pager to the tab held in checkIndex,
        // without animation. Other results only reach the superclass.
        if (requestCode == 1 && resultCode == 11) {
            indicatorViewPager.setCurrentItem(checkIndex, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Held in a field so that the coupon popup's dismiss listener reads it when the popup closes.
     * A later method-9 reply replaces it.
     */
    IndexActivity indexActivity = null;

    @Override
    public void result(Object... objects) {
        // Each reply carries a success flag at index 0 and a method code at index 1, and a
        // successful reply also carries a Map at index 2.
        boolean isSucceed = (boolean) objects[0];
        int method = (int) objects[1];
        Map<String, Object> maps = null;
        if (isSucceed) {
            maps = (Map<String, Object>) objects[2];
            switch (method) {
                case 10://updateVersion
                    // A successful but empty version reply stops here, so index_activity is not
                    // requested. A null version object falls through to index_activity instead.
                    if (maps == null || maps.size() == 0) {
                        break;
                    }
                    Version version = (Version) maps.get("version");
                    if (version != null) {
                        int newVersion = version.getVersionCode();
                        int isShowTip = version.getIsShowTip();
                        int localVersion = AppManager.getVersionCode(this);
                        // The update popup appears only when the server version code is above the
                        // installed one and isShowTip is 1. For example, server 12, local 11 and
                        // isShowTip 1 shows it, while server 12 and local 12 go to index_activity.
                        // When the popup is shown, index_activity is not requested.
                        if (newVersion > localVersion && isShowTip == 1) {
                            String title = "发现一个新版本：" + version.getVersion();
                            String content = version.getUpdateContent();
                            // isMustUpdate == 1 becomes a boolean that is passed both to the popup
                            // and later to onlyDownload.
                            final int updateFlag = version.getIsMustUpdate();
                            final String url = version.getDownloadUrl();
                            UpdateAppPopup update = new UpdateAppPopup(this, new UpdateAppPopup.ITextPopCallBack() {
                                @Override
                                public void popupCallBack(String text) {
                                    // A download needs a non-empty URL and both storage
                                    // permissions. A denied permission or a missing URL only shows
                                    // a toast.
                                    if (!TextUtils.isEmpty(url)) {
                                        requestPermission(MainActivity.this, new IPermissionsCallback() {
                                            @Override
                                            public void permissionsCallBackSuc() {
                                                AppManager.getAppManager().onlyDownload(MainActivity.this, url, updateFlag == 1);
                                            }

                                            @Override
                                            public void permissionsCallBackFaile() {
                                                ToastUtil.getToastUtil().showToast(MainActivity.this, "授权后才可以升级版本");
                                            }
                                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    } else {
                                        ToastUtil.getToastUtil().showToast(MainActivity.this, "出错啦，更新地址不存在");
                                    }
                                }
                            }, title, content, updateFlag == 1);
                            update.showPopupWindow();
                        } else {
                            index_activity();
                        }
                    } else {
                        index_activity();
                    }
                    break;
                case 9://index_activity
                    if (maps == null || maps.size() == 0) {
                        break;
                    }
                    indexActivity = (IndexActivity) maps.get("indexActivity");
                    // When a coupon popup exists, the home popup waits until that popup is
                    // dismissed and then shows only if linkurl is non-empty. Without a coupon
                    // popup, the home popup shows at once under the same linkurl check.
                    if (indexActivity != null && indexActivity.getCouponpopup() != null) {
                        HomeQuanPopup quanPopup = new HomeQuanPopup(this, indexActivity.getCouponpopup());
                        quanPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (indexActivity != null && !TextUtils.isEmpty(indexActivity.getLinkurl())) {
                                    HomePopup popup = new HomePopup(MainActivity.this, indexActivity);
                                    popup.showPopupWindow();
                                }
                            }
                        });
                        quanPopup.showPopupWindow();
                    } else {
                        if (indexActivity != null && !TextUtils.isEmpty(indexActivity.getLinkurl())) {
                            HomePopup homePopup = new HomePopup(this, indexActivity);
                            homePopup.showPopupWindow();
                        }
                    }
                    break;
            }
        } else {
            // A failed version query still moves on to index_activity; a failed activity query
            // ends here.
            if (method == 10) {
                index_activity();
            }
        }
        // Runs for every reply, whether it succeeded or failed.
        hideProgressToast();
    }

}
