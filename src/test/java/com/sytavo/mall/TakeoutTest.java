package com.sytavo.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytavo.mall.activity.ChoiceLocationActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.activity.takeout.SearchFoodActivity;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Takeout (外卖): the tab, shop search and deals, the shop page and menu, dish detail, orders. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutTest extends AppTest {

    /** Like idleUntil, but lets the clock run too (the location fix comes on delayed messages). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            idleFor(100);
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("the screen did not get there in time");
    }

    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    private MainActivity openTakeoutTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device's GPS has a fix in Guangzhou, near the seeded takeout shops.
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled("gps", true);
        shadowOf(lm).simulateLocation(fix);
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tabMainIndicator)).getChildAt(2).performClick();
        long t = System.currentTimeMillis();
        RecyclerView shops = wm(main).findViewById(R.id.lvZBFood);
        waitFor(() -> shops.getAdapter().getItemCount() > 0);
        System.out.println("TIME tab " + (System.currentTimeMillis() - t));
        return main;
    }

    /** The 外卖 tab's view (the 本地 tab holds views of the same ids). */
    private static View wm(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.sytavo.mall.fragment.takeout.WMIndexFragment) return f.getView();
        }
        throw new AssertionError("no 外卖 tab");
    }

    /** The last screen started for a result from the activity (or its fragments), of the given class. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> cls) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (cls.getName().equals(i.intent.getComponent().getClassName())) found = i;
        }
        assertTrue("no " + cls.getSimpleName() + " was started", found != null);
        return found;
    }

    /** The screen of this class that the activity started last, launched as the system would. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) found = i;
        }
        assertTrue("no " + cls.getSimpleName() + " was started", found != null);
        return launch(cls, found);
    }

    /** Logs the seeded user in by the calls the login screen makes (password login, then the profile). */
    private static void login(Activity host) throws Exception {
        boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", "13800000001");
        map.put("pass", "123456");
        new UserImpl().mlogin(host, map, r -> new UserImpl().muser(host, new LinkedHashMap<>(), r2 -> done[0] = true));
        idleUntil(() -> done[0]);
        assertTrue(BaseApplication.getInstance().userInfo != null);
    }

    /** A shop's page, opened from the 外卖 tab's shop list. */
    private OrderingFoodIndexActivity openShop(String name) throws Exception {
        MainActivity main = openTakeoutTab();
        RecyclerView shops = wm(main).findViewById(R.id.lvZBFood);
        clickItemWithText(shops, name);
        OrderingFoodIndexActivity shop = opened(main, OrderingFoodIndexActivity.class);
        RecyclerView dishes = shop.findViewById(R.id.rvGoods);
        waitFor(() -> dishes.getAdapter().getItemCount() > 0);
        return shop;
    }

    private static void clickItemWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                if (list instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> a = (android.widget.AdapterView<?>) list;
                    a.performItemClick(list.getChildAt(i), a.getFirstVisiblePosition() + i, 0);
                } else {
                    list.getChildAt(i).performClick();
                }
                return;
            }
        }
        fail("no row shows " + text + ": " + texts(list));
    }

    @Test
    public void takeoutTab() throws Exception {
        MainActivity main = openTakeoutTab();
        View tab = wm(main);
        assertTrue(shows(tab.findViewById(R.id.lvZBFood), "老街火锅"));
        assertTrue(shows(tab.findViewById(R.id.lvStoreTj), "好味快餐"));

        tab.findViewById(R.id.tvLocation).performClick();
        ShadowActivity.IntentForResult started = startedForResult(main, ChoiceLocationActivity.class);
        ChoiceLocationActivity choice = launch(ChoiceLocationActivity.class, started.intent);
        TextView place = choice.findViewById(R.id.tvLocation);
        long t = System.currentTimeMillis();
        waitFor(() -> !place.getText().toString().equals("正在定位..."));
        System.out.println("TIME loc " + (System.currentTimeMillis() - t) + " " + place.getText());
        place.performClick();
        assertEquals(22, shadowOf(choice).getResultCode());
        shadowOf(main).receiveResult(started.intent, 22, shadowOf(choice).getResultIntent());
        idle();
        assertEquals(place.getText().toString(), ((TextView) tab.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals(place.getText().toString(), SystemPreferences.getString(MyConfig.KEY_SELECT_WM_ADDRESS));
    }

    @Test
    public void shopSearchAndSorts() throws Exception {
        MainActivity main = openTakeoutTab();
        wm(main).findViewById(R.id.tvSearch).performClick();
        SearchFoodActivity search = opened(main, SearchFoodActivity.class);
        android.widget.ListView list = search.findViewById(R.id.rvStore);
        waitFor(() -> list.getAdapter().getCount() == 3);

        search.findViewById(R.id.cbSX_Tj).performClick();
        ViewGroup sorts = search.findViewById(R.id.lvZnPx);
        idle();
        clickItemWithText(sorts, "人均从高到低");
        waitFor(() -> texts(list).indexOf("粥面小馆") == 0);

        ((TextView) search.findViewById(R.id.etInfo)).setText("快餐");
        search.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "好味快餐"));

        ((TextView) search.findViewById(R.id.etInfo)).setText("没有这家");
        search.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(shows(search.findViewById(R.id.loading), "暂无美食"));
    }

    @Test
    public void shopPageMenuAndCart() throws Exception {
        OrderingFoodIndexActivity shop = openShop("老街火锅");
        login(shop);
        View menu = shop.findViewById(R.id.rvGoods);
        System.out.println("MENU " + texts(menu));
        System.out.println("SHOP " + texts(shop.getWindow().getDecorView()));
    }
}
