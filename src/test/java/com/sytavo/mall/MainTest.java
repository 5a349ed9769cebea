/*
 * Robolectric tests drive MainActivity through launch and idle helpers inherited from AppTest.
 * Each test starts the activity and lets the main looper run until the expected text or popup
 * appears. It then checks the tab labels, the login redirect, the start-up popups or the back-key
 * exit. Tabs are switched by tapping children of the indicator view, and text is read from the
 * window's root view. Any server data a test changes is changed before start(), since the activity
 * reads it while starting.
 */
package com.sytavo.mall;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: five tabs filled from the stand-in, the start-up popups, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

    private MainActivity start() {
        // Starts MainActivity with an explicit intent through the base class's launch helper, so
        // every test begins from the same path.
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static View screen(MainActivity main) {
        // The window's root view holds the whole activity layout, so texts(...) sees every visible
        // tab page, not one fragment's views.
        return main.getWindow().getDecorView();
    }

    private static void tab(MainActivity main, int position) {
        // Position 0 is the first tab; the order follows the labels asserted in
        // fiveTabsFilledFromServer.
        ViewGroup tabs = main.findViewById(R.id.tabMainIndicator);
        tabs.getChildAt(position).performClick();
        // Idling after the click lets the pager change and any posted loads run before the caller
        // checks anything.
        idle();
    }

    @Test
    public void fiveTabsFilledFromServer() throws Exception {
        final MainActivity main = start();
        // Spaces are stripped from the expected string so that it equals the five labels joined in
        // order with nothing between them.
        assertEquals("本地 商城 外卖 订单 我的".replace(" ", ""),
                String.join("", texts(main.findViewById(R.id.tabMainIndicator))));
        // The first tab's content arrives only after the looper runs, so the test waits on its
        // text instead of asserting right after start.
        idleUntil(() -> texts(screen(main)).contains("老街火锅"));

        tab(main, 1);
        idleUntil(() -> texts(screen(main)).contains("生鲜水果") && texts(screen(main)).contains("橄榄油"));

        tab(main, 2);
        idleUntil(() -> texts(screen(main)).contains("好味快餐"));

        // Tab 3 is skipped here because, when logged out, it opens login instead of switching, as
        // ordersTabNeedsLogin shows.
        tab(main, 4);
        idleUntil(() -> texts(screen(main)).contains("注册/登录"));
    }

    @Test
    public void ordersTabNeedsLogin() {
        MainActivity main = start();
        idle();
        // Drops any activity started during launch, so getNextStartedActivity below returns the
        // one the tab tap caused.
        shadowOf(main).clearNextStartedActivities();
        tab(main, 3);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The pager is still on page 0, so the tap was stopped before any switch.
        assertEquals(0, main.indicatorViewPager.getCurrentItem());
    }

    @Test
    public void startupShowsCouponThenImagePopup() throws Exception {
        start();
        idleUntil(() -> latestPopup() != null && texts(latestPopup().getContentView()).contains("新人满50减10"));
        PopupWindow coupon = latestPopup();
        coupon.getContentView().findViewById(R.id.ivBtn).performClick();
        // Tapping the coupon's button should replace it with a second, showing popup; comparing by
        // reference to the saved coupon popup tells the two apart.
        idleUntil(() -> latestPopup() != coupon && latestPopup().isShowing());
        assertTrue(latestPopup().getContentView().findViewById(R.id.iv) != null);
    }

    @Test
    public void higherServerVersionShowsUpdatePopup() throws Exception {
        // Both version fields are set before start() because the version check runs while the
        // activity starts.
        server.data("version").addProperty("versionCode", 2);
        server.data("version").addProperty("isShowTip", 1);
        start();
        idleUntil(() -> latestPopup() != null && texts(latestPopup().getContentView()).contains("发现一个新版本：1.0.0"));
        assertTrue(texts(latestPopup().getContentView()).contains("立即更新"));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        MainActivity main = start();
        idle();
        // The same ACTION_DOWN event is sent twice with no idle in between, so the second press
        // lands well inside the three-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // One press only shows the toast; the activity stays open.
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
