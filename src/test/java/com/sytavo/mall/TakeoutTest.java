/*
 * Exercises the takeout side of the app through its real screens against the server field
 * inherited from AppTest. Tests seed or read collections such as shops, wares, foodcart and
 * foodOrders, launch a screen, tap views found by id or by shown text, and wait with idleUntil
 * until a list, label or collection reaches the expected state. Robolectric records screens that a
 * tap starts instead of running them, so opened and startedForResult pull those intents from the
 * shadow queues and launch them. Results are handed back through receiveResult. login, addAddress
 * and placeOrder set up the account, address and orders that later steps need.
 */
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
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.sytavo.mall.activity.WebLoadStrPublicActivity;
import com.sytavo.mall.activity.takeout.ApplyTKActivity;
import com.sytavo.mall.activity.takeout.EditBZActivity;
import com.sytavo.mall.activity.takeout.EditCommentActivity;
import com.sytavo.mall.activity.takeout.EditOrderInfoActivity;
import com.sytavo.mall.activity.takeout.FoodInfoActivity;
import com.sytavo.mall.activity.takeout.MoreCommentActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.activity.takeout.SearchFoodActivity;
import com.sytavo.mall.activity.takeout.TakeOutOrderInfoActivity;
import com.sytavo.mall.activity.takeout.TakeoutPayResultActivity;
import com.sytavo.mall.activity.takeout.TjFoodListActivity;
import com.sytavo.mall.api.impl.AddressImpl;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Takeout (外卖): the tab, shop search and deals, the shop page and menu, dish detail, orders. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutTest extends AppTest {


    /**
     * texts returns the shown strings as a list, so this matches only a whole shown string, not
     * part of one.
     */
    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /**
     * Grants location, seeds a GPS fix, opens the main screen and taps the third tab indicator,
     * then waits until the nearby shop list has rows; callers rely on that first page being
     * loaded.
     */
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
        // The extras carry the city, address and place name; the same 北京路步行街 is what takeoutTab
        // later expects on the location label.
        android.os.Bundle place = new android.os.Bundle();
        place.putString("city", "广州市");
        place.putString("address", "广东省广州市越秀区北京路1号");
        place.putString("poiName", "北京路步行街");
        fix.setExtras(place);
        shadowOf(lm).setProviderEnabled("gps", true);
        shadowOf(lm).simulateLocation(fix);
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tabMainIndicator)).getChildAt(2).performClick();
        RecyclerView shops = wm(main).findViewById(R.id.lvZBFood);
        idleUntil(() -> shops.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The 外卖 tab's view (the 本地 tab holds views of the same ids). */
    private static View wm(MainActivity main) {
        // Returns the view of the first WMIndexFragment the manager holds, which may still be null
        // if that fragment has no view yet.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.sytavo.mall.fragment.takeout.WMIndexFragment) return f.getView();
        }
        throw new AssertionError("no 外卖 tab");
    }

    /** The last screen started for a result from the activity (or its fragments), of the given class. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> cls) {
        ShadowActivity.IntentForResult found = null;
        // Each call pops the next recorded start, so the loop drains the whole queue and keeps the
        // last match; starts of other classes are dropped as well, and a second call for the same
        // class finds nothing.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (cls.getName().equals(i.intent.getComponent().getClassName())) found = i;
        }
        assertTrue("no " + cls.getSimpleName() + " was started", found != null);
        return found;
    }

    /** The screen of this class that the activity started last, launched as the system would. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent found = null;
        // Drains plain starts first, then starts for a result, so a match in the second queue
        // replaces one from the first; both queues end empty. The chosen intent is then launched,
        // so its extras reach the new screen.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) found = i;
        }
        for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (cls.getName().equals(i.intent.getComponent().getClassName())) found = i.intent;
        }
        assertTrue("no " + cls.getSimpleName() + " was started", found != null);
        return launch(cls, found);
    }


    /** A shop's page, opened as the 外卖 tab's shop list opens it. */
    private OrderingFoodIndexActivity openShop(String shopUrl) throws Exception {
        // Waits for the menu to list at least one dish, so callers can tap its rows right away.
        OrderingFoodIndexActivity shop = launch(OrderingFoodIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderingFoodIndexActivity.class).putExtra("shop_url", shopUrl));
        RecyclerView dishes = shop.findViewById(R.id.rvGoods);
        idleUntil(() -> dishes.getAdapter().getItemCount() > 0);
        return shop;
    }

    /**
     * Looks only at rows attached as children, so an item scrolled out of view is not found;
     * clicks the first row whose shown strings include the text exactly.
     */
    private static void clickItemWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row shows " + text + ": " + texts(list));
    }

    /** Clicks the view under root that shows the text. */
    private static void clickText(View root, String text) {
        // A TextView showing exactly the text is clicked itself; otherwise the search descends
        // into the first child that shows it, and reaching a non-group view with other text ends
        // in fail.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View c = ((ViewGroup) root).getChildAt(i);
                if (texts(c).contains(text)) {
                    clickText(c, text);
                    return;
                }
            }
        }
        fail("nothing shows " + text);
    }

    @Test
    public void takeoutTab() throws Exception {
        // ten more takeout shops make the nearby list two pages long
        com.google.gson.JsonObject seeded = server.collection("shops").get(1).getAsJsonObject();
        // Each copy of the shop at index 1 gets its own id, 100 to 109, and shop_url, x0 to x9.
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject copy = seeded.deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("shop_url", "x" + i);
            server.add("shops", copy);
        }
        MainActivity main = openTakeoutTab();
        View tab = wm(main);
        RecyclerView shops = tab.findViewById(R.id.lvZBFood);
        // The first page holds 10 rows; loading more brings the total to 13, so three shops
        // besides the ten copies reach the list.
        assertEquals(10, shops.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadMore();
        idleUntil(() -> shops.getAdapter().getItemCount() == 13);
        assertTrue(shows(tab.findViewById(R.id.lvZBFood), "老街火锅"));
        assertTrue(shows(tab.findViewById(R.id.lvStoreTj), "好味快餐"));
        assertTrue(shows(tab.findViewById(R.id.lvStoreTj), "满20减3")); // its 满减 deals

        tab.findViewById(R.id.tvLocation).performClick();
        // The location label starts ChoiceLocationActivity for a result; the recorded intent is
        // launched by hand.
        ShadowActivity.IntentForResult started = startedForResult(main, ChoiceLocationActivity.class);
        ChoiceLocationActivity choice = launch(ChoiceLocationActivity.class, started.intent);
        TextView place = choice.findViewById(R.id.tvLocation);
        // Waits until the label no longer reads 正在定位..., then taps it to choose the shown place.
        idleUntil(() -> !place.getText().toString().equals("正在定位..."));
        place.performClick();
        // The choice comes back with result code 22 and the fix's latitude of 23.13, checked to
        // within 0.01.
        assertEquals(22, shadowOf(choice).getResultCode());
        assertEquals(23.13, shadowOf(choice).getResultIntent().getDoubleExtra("lat", 0), 0.01);
        // Hands that result to the main screen; afterwards the tab's label and the saved takeout
        // address both hold the fix's place name.
        shadowOf(main).receiveResult(started.intent, 22, shadowOf(choice).getResultIntent());
        idle();
        assertEquals("北京路步行街", ((TextView) tab.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("北京路步行街", SystemPreferences.getString(MyConfig.KEY_SELECT_WM_ADDRESS));
    }

    @Test
    public void shopSearchAndSorts() throws Exception {
        MainActivity main = openTakeoutTab();
        wm(main).findViewById(R.id.tvFoodTJ).performClick();
        // The deals screen counts as loaded once its list shows 招牌套餐.
        TjFoodListActivity deals = opened(main, TjFoodListActivity.class);
        idleUntil(() -> shows(deals.findViewById(R.id.lv), "招牌套餐"));

        wm(main).findViewById(R.id.tvSearch).performClick();
        SearchFoodActivity search = opened(main, SearchFoodActivity.class);
        android.widget.ListView list = search.findViewById(R.id.rvStore);
        // With no query the search lists 3 shops.
        idleUntil(() -> list.getAdapter().getCount() == 3);

        // Opens the sort choices; after idling, choosing 人均从高到低 must make 粥面小馆 the first shown
        // string of the list.
        search.findViewById(R.id.cbSX_Tj).performClick();
        ViewGroup sorts = search.findViewById(R.id.lvZnPx);
        idle();
        clickItemWithText(sorts, "人均从高到低");
        idleUntil(() -> texts(list).indexOf("粥面小馆") == 0);

        ((TextView) search.findViewById(R.id.etInfo)).setText("快餐");
        // The query 快餐 narrows the list to 好味快餐 alone; a name that matches no shop empties it and
        // shows 暂无美食 in the loading view.
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "好味快餐"));

        ((TextView) search.findViewById(R.id.etInfo)).setText("没有这家");
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertTrue(shows(search.findViewById(R.id.loading), "暂无美食"));

        // 1km keeps the two shops near the fix, 30 or 60 a head the cheaper one, which takes no pick-up
        ((TextView) search.findViewById(R.id.etInfo)).setText("");
        // An empty query brings all 3 shops back before the distance filter is set.
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 3);
        search.findViewById(R.id.cbSX_Juli).performClick();
        idle();
        clickItemWithText(search.findViewById(R.id.lvFJ), "附近");
        idle();
        clickItemWithText(search.findViewById(R.id.lvKm), "1km");
        idleUntil(() -> list.getAdapter().getCount() == 2);
        search.findViewById(R.id.cbSX_Tj2).performClick();
        idle();
        ViewGroup groups = search.findViewById(R.id.lvSX2);
        // Both price tags sit in the first group of the filter grid and take effect only when
        // tvFinish is tapped.
        clickItemWithText(groups.getChildAt(0).findViewById(R.id.gv), "30元以下");
        clickItemWithText(groups.getChildAt(0).findViewById(R.id.gv), "60元以下");
        search.findViewById(R.id.tvFinish).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "老街火锅"));
        search.findViewById(R.id.cbSX_Tj2).performClick();
        idle();
        // Adding 到店自取 from the second group on top of the price tags leaves the list empty.
        clickItemWithText(groups.getChildAt(1).findViewById(R.id.gv), "到店自取");
        search.findViewById(R.id.tvFinish).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void shopPageMenuAndCart() throws Exception {
        OrderingFoodIndexActivity shop = openShop("s1");
        assertTrue(shows(shop.getWindow().getDecorView(), "满50减10")); // its 满减 deals
        login();
        TextView submit = shop.findViewById(R.id.tvDCSubmit);
        // The same menu add runs twice; the server's cart must then hold a single line whose num
        // equals the round's count, not a second line.
        for (int n = 1; n <= 2; n++) {
            RecyclerView menu = shop.findViewById(R.id.rvGoods);
            assertTrue(shows(menu, "招牌套餐"));
            menu.findViewById(R.id.ivAdd).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(shows(dialog.getWindow().getDecorView(), "标准"));
            dialog.findViewById(R.id.tvSubmit).performClick();
            // count copies n so the lambda captures an effectively final value.
            int count = n;
            idleUntil(() -> server.collection("foodcart").size() == 1
                    && server.collection("foodcart").get(0).getAsJsonObject().get("num").getAsInt() == count);
            // one dish of 12 with 1 packing and 3 delivery stays below the minimum of 20
            if (n == 1) {
                idleUntil(() -> "12".equals(((TextView) shop.findViewById(R.id.tvDCMoney)).getText().toString()));
                assertTrue(submit.getText().toString().contains("起送"));
                assertTrue(!submit.isEnabled());
            }
        }
        // Two dishes make 24 of goods, past the 20 minimum, so the button turns to 去结算; 24 plus 2
        // packing and 3 delivery gives the ¥29 on tvDCMoney2, with the 3 of delivery also shown
        // apart.
        idleUntil(() -> "去结算".equals(submit.getText().toString()));
        assertEquals("¥29", ((TextView) shop.findViewById(R.id.tvDCMoney2)).getText().toString());
        assertEquals("另需配送费¥3", ((TextView) shop.findViewById(R.id.tvDCOtherFree)).getText().toString());

        // the cart: one less, then the menu's categories, the shop's reviews and info tabs
        assertTrue(!shop.findViewById(R.id.lvCart).isShown());
        // Tapping the cart bar shows lvCart; its minus drops one dish, so the amount falls back to
        // 12.
        shop.findViewById(R.id.llayCar).performClick();
        idle();
        assertTrue(shop.findViewById(R.id.lvCart).isShown());
        ((ViewGroup) shop.findViewById(R.id.lvCart)).findViewById(R.id.ivJian).performClick();
        idleUntil(() -> "12".equals(((TextView) shop.findViewById(R.id.tvDCMoney)).getText().toString()));
        // a tap on the second category brings its dishes to the top of the menu
        RecyclerView menu = shop.findViewById(R.id.rvGoods);
        ((ViewGroup) shop.findViewById(R.id.rvClass)).getChildAt(1).performClick();
        // The tapped category's 主食 heading must become the first shown string of the menu.
        idleUntil(() -> texts(menu).indexOf("主食") == 0);
        View tabs = shop.findViewById(R.id.moreTabIndicator);
        // The shop's tabs are found by their text; each tab counts as ready once the window shows
        // the expected line.
        clickText(tabs, "评价");
        idleUntil(() -> shows(shop.getWindow().getDecorView(), "暂无评论"));
        clickText(tabs, "商家");
        idleUntil(() -> shows(shop.getWindow().getDecorView(), "配送服务：商家配送"));
        // tvDAN opens WebLoadStrPublicActivity, whose WebView must have been given HTML containing
        // JY14401040000001.
        shop.findViewById(R.id.tvDAN).performClick();
        WebLoadStrPublicActivity archive = opened(shop, WebLoadStrPublicActivity.class); // 食品安全档案
        assertTrue(shadowOf((android.webkit.WebView) archive.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("JY14401040000001"));
    }

    @Test
    public void menuRowStrikesThroughTheListPriceBesideTheDiscountPrice() throws Exception {
        // Finds ware 101 and reuses it as ware 109 named 特价套餐 with a min_pointprice of 9.6; if no
        // ware has id 101, dish stays null and addProperty throws.
        com.google.gson.JsonObject dish = null;
        for (com.google.gson.JsonElement w : server.collection("wares")) {
            if ("101".equals(w.getAsJsonObject().get("id").getAsString())) dish = w.getAsJsonObject();
        }
        dish.addProperty("id", "109");
        dish.addProperty("name", "特价套餐");
        dish.addProperty("min_pointprice", "9.6");
        server.add("wares", dish);
        OrderingFoodIndexActivity shop = openShop("s1");
        ViewGroup foods = shop.findViewById(R.id.rvFoodList);
        // The dish's row must show 9.6 in tvMoney and the ¥12 list price in tvMoney2; fail is
        // reached only if no attached row shows the dish.
        idleUntil(() -> foods.getChildCount() > 0);
        for (int i = 0; i < foods.getChildCount(); i++) {
            View row = foods.getChildAt(i);
            if (texts(row).contains("特价套餐")) {
                assertEquals("9.6", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
                assertEquals("¥12", ((TextView) row.findViewById(R.id.tvMoney2)).getText().toString());
                return;
            }
        }
        fail("no row for the dish");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the spec rows are drawn
    public void dishDetail() throws Exception {
        OrderingFoodIndexActivity shop = openShop("s1");
        login();
        // Tapping the 卤肉饭 row starts FoodInfoActivity, which counts as ready once it shows the
        // dish's name.
        clickItemWithText(shop.findViewById(R.id.rvFoodList), "卤肉饭");
        FoodInfoActivity dish = opened(shop, FoodInfoActivity.class);
        idleUntil(() -> shows(dish.getWindow().getDecorView(), "卤肉饭"));

        // tvAdd opens the spec dialog; idling lets its option rows be laid out before the second
        // size and the second attribute are picked by position.
        dish.findViewById(R.id.tvAdd).performClick();
        android.app.Dialog spec = ShadowDialog.getLatestDialog();
        idle();
        ((ViewGroup) spec.findViewById(R.id.flowLayoutAttrValue)).getChildAt(1).performClick(); // 大份
        ((ViewGroup) spec.findViewById(R.id.rvAttrs).findViewById(R.id.rv)).getChildAt(1).performClick(); // 特辣
        spec.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> server.collection("foodcart").size() == 1);
        com.google.gson.JsonObject added = server.collection("foodcart").get(0).getAsJsonObject();
        // The cart line records the chosen size as the id list ,1022, and the chosen attribute by
        // its name.
        assertEquals(",1022,", added.get("types_size_value_ids").getAsString());
        assertEquals("特辣", added.get("attributes").getAsString());
        android.widget.ListView cart = dish.findViewById(R.id.lvCart);
        idleUntil(() -> cart.getCount() == 2); // the dish's pocket and an empty one
        assertTrue(!cart.isShown()); // the cart panel opens on a tap of the cart
        dish.findViewById(R.id.llayCar).performClick();
        // Waits for the cart's row view before tapping its minus, which removes the only line from
        // the server's cart.
        idleUntil(() -> cart.findViewById(R.id.ivJian) != null);
        assertTrue(cart.isShown());
        cart.findViewById(R.id.ivJian).performClick();
        idleUntil(() -> server.collection("foodcart").size() == 0);

        dish.findViewById(R.id.flayShare).performClick();
        // Tapping share must leave a toast with the text of str_friend_hint.
        assertEquals(dish.getString(R.string.str_friend_hint), ShadowToast.getTextOfLatestToast());

        idle();
        // The more-comments link opens MoreCommentActivity, which shows 暂无评价 for this dish.
        dish.findViewById(R.id.tvMoreComment).performClick();
        MoreCommentActivity comments = opened(dish, MoreCommentActivity.class);
        idleUntil(() -> shows(comments.getWindow().getDecorView(), "暂无评价"));
    }

    /** Adds the first dish of the menu through its spec dialog; waits for the server's cart to hold n of it. */
    private void addFirstDish(OrderingFoodIndexActivity shop, int n) throws Exception {
        // Taps the first add button under rvGoods and submits the dialog with its default spec; n
        // is the quantity expected after this call, so callers pass 1, then 2.
        shop.findViewById(R.id.rvGoods).findViewById(R.id.ivAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> server.collection("foodcart").size() == 1
                && server.collection("foodcart").get(0).getAsJsonObject().get("num").getAsInt() == n);
    }

    /** Saves a delivery address by the call the address screen makes. */
    private static void addAddress(Activity host) throws Exception {
        // A one-element array lets the callback set done, which idleUntil then polls.
        boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("ordername", "张三");
        map.put("mobile", "13800000001");
        map.put("province", "广东省");
        map.put("city", "广州市");
        map.put("county", "越秀区");
        map.put("latitude", "23.13");
        map.put("longitude", "113.26");
        map.put("location_address", "北京路");
        map.put("detailaddress", "1号");
        map.put("isdefault", "1");
        // The callback's result is not read; only its arrival matters.
        new AddressImpl().addressadd(host, map, r -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    @Test
    public void takeoutOrder() throws Exception {
        // Shop s2 is used here, and coupon 5 is received before the cart is filled so the order
        // screen can offer it.
        OrderingFoodIndexActivity shop = openShop("s2");
        login();
        addAddress(shop);
        post(MyConfig.COUPONRECEIVE, "id", "5"); // the shop's 快餐满30减5
        addFirstDish(shop, 1);
        addFirstDish(shop, 2);
        TextView submit = shop.findViewById(R.id.tvDCSubmit);
        // Two of the first dish clear the minimum and switch the button to 去结算.
        idleUntil(() -> "去结算".equals(submit.getText().toString()));
        // the cart's own list comes with another answer than the total
        android.widget.AdapterView<?> cart = shop.findViewById(R.id.lvCart);
        idleUntil(() -> cart.getAdapter() != null && cart.getAdapter().getCount() > 0);
        shop.findViewById(R.id.llayCar).performClick(); // opens the cart
        // Waits for the cart's packing line: 1 per dish, 2.0 for two.
        idleUntil(() -> shows(cart, "(包装费¥2.0)")); // two dishes at 1 each
        submit.performClick();
        EditOrderInfoActivity order = opened(shop, EditOrderInfoActivity.class);
        TextView delivery = order.findViewById(R.id.tvPSFree);
        // The delivery fee of ¥3 marks the order screen's quote as loaded.
        idleUntil(() -> "¥3".equals(delivery.getText().toString()));
        assertTrue(shows(order.getWindow().getDecorView(), "北京路1号"));
        TextView toPay = order.findViewById(R.id.tvTotalPrice);
        // Goods 36 plus packing 2 plus delivery 3 make 41; taking off 5, 3 and 2 leaves 31.
        assertEquals("¥31", toPay.getText().toString()); // 36 of goods, 2 packing, 3 delivery; 满30减5, new at the shop 3, on the platform 2
        assertEquals(Arrays.asList("满减", "¥-5"), texts(order.findViewById(R.id.rlayMJ))); // each row names its deal
        assertEquals("¥-3", ((TextView) order.findViewById(R.id.tvMDXRMoney)).getText().toString());
        assertEquals("¥-2", ((TextView) order.findViewById(R.id.tvPTXRMoney)).getText().toString());

        // pick-up drops the delivery fee, delivery brings it back
        order.findViewById(R.id.tvTab2).performClick();
        // Pick-up drops the fee to ¥0 and hides the delivery address; tapping tvTab1 again brings
        // back ¥3.
        idleUntil(() -> "¥0".equals(delivery.getText().toString()));
        assertTrue(!shows(order.getWindow().getDecorView(), "北京路1号")); // the delivery address row is hidden
        assertEquals("30分钟", ((TextView) order.findViewById(R.id.tvTime)).getText().toString());
        idle();
        order.findViewById(R.id.tvTab1).performClick();
        idleUntil(() -> "¥3".equals(delivery.getText().toString()));

        // another address, chosen on the address screen, stays the order's
        post(MyConfig.ADDRESSADD, "ordername", "李四", "mobile", "13900000002", "province", "广东省", "city", "广州市",
                "county", "天河区", "location_address", "天河路", "detailaddress", "2号");
        // Idling lets the second address be stored before the address screen must list both.
        idle();
        order.findViewById(R.id.rlayAddress).performClick();
        // The address row starts MyAddressActivity for a result; once both rows show, tapping 李四
        // sets the result that receiveResult hands back to the order.
        ShadowActivity.IntentForResult addressStart = startedForResult(order, MyAddressActivity.class);
        MyAddressActivity addresses = launch(MyAddressActivity.class, addressStart.intent);
        idleUntil(() -> ((ViewGroup) addresses.findViewById(R.id.lv)).getChildCount() == 2);
        clickItemWithText(addresses.findViewById(R.id.lv), "李四");
        shadowOf(order).receiveResult(addressStart.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        // the shop's coupon is chosen in the picker and the quote takes it off
        TextView couponRow = order.findViewById(R.id.tvYHVal);
        // Before any pick the coupon row reads 暂无可用.
        assertEquals("暂无可用", couponRow.getText().toString());
        idle();
        couponRow.performClick();
        android.app.Dialog coupons = ShadowDialog.getLatestDialog();
        idle();
        clickItemWithText(coupons.findViewById(R.id.lv), "快餐满30减5");
        coupons.findViewById(R.id.tvSubmit).performClick();
        // Choosing the coupon takes off 5 more, 31 − 5 = 26, and tvYHPrice sums every cut, 5 + 3 +
        // 2 + 5 = 15.0.
        idleUntil(() -> "¥5".equals(couponRow.getText().toString()));
        assertEquals("¥26", toPay.getText().toString());
        assertEquals("¥15.0", ((TextView) order.findViewById(R.id.tvYHPrice)).getText().toString());

        idle();
        // The tableware dialog's 2份 row sets the label, later sent as tableware_num 2.
        order.findViewById(R.id.tvCJNum).performClick();
        android.app.Dialog tableware = ShadowDialog.getLatestDialog();
        idle();
        clickItemWithText(tableware.findViewById(R.id.lv), "2份");
        assertEquals("2份", ((TextView) order.findViewById(R.id.tvCJNum)).getText().toString());

        idle();
        order.findViewById(R.id.tvBZ).performClick();
        // The remark screen is started for a result; its text reaches the order only through
        // receiveResult, after tvRight sets the result.
        ShadowActivity.IntentForResult remarkStart = startedForResult(order, EditBZActivity.class);
        EditBZActivity remark = launch(EditBZActivity.class, remarkStart.intent);
        ((TextView) remark.findViewById(R.id.et)).setText("不要辣");
        remark.findViewById(R.id.tvRight).performClick();
        shadowOf(order).receiveResult(remarkStart.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("不要辣", ((TextView) order.findViewById(R.id.tvBZ)).getText().toString());

        idle();
        // Emptying the queue makes the peek below wait for a start caused by the submit, not one
        // left from before.
        while (shadowOf(order).getNextStartedActivity() != null) {
            // drops the screens started so far (the remark's)
        }
        order.findViewById(R.id.tvDCSubmit).performClick();
        // Submitting stores one order carrying the remark, tableware, chosen address, a cost of 26
        // and the 5 off from both the 满减 and the coupon, and empties the server's cart.
        idleUntil(() -> server.collection("foodOrders").size() == 1);
        com.google.gson.JsonObject placed = server.collection("foodOrders").get(0).getAsJsonObject();
        assertEquals("不要辣", placed.get("payremarks").getAsString());
        assertEquals("2", placed.get("tableware_num").getAsString());
        assertEquals(26.0, placed.get("cost").getAsDouble(), 0.001);
        assertEquals("5", placed.get("reduce_money").getAsString());
        assertEquals("5", placed.get("coupon_cost").getAsString());
        assertEquals("李四", placed.get("ordername").getAsString());
        assertEquals(0, server.collection("foodcart").size());
        // Waits for a recorded start before opening the pay screen, which must carry the new order
        // number.
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayListActivity pay = opened(order, PayListActivity.class);
        String orderNo = placed.get("orderno").getAsString();
        assertEquals(orderNo, pay.getIntent().getStringExtra("orderNo"));
        // Committing the order on the server quotes the same 26 as the screen.
        assertEquals("26", post(MyConfig.ORDERCOMMIT, "orderno", orderNo).getAsJsonObject("data").get("amount").getAsString());

        // After the order is marked paid, the result screen is launched by hand and its tvGold
        // must mention 26.
        assertTrue(server.markPaid(orderNo));
        TakeoutPayResultActivity result = launch(TakeoutPayResultActivity.class,
                new Intent(pay, TakeoutPayResultActivity.class).putExtra("orderno", orderNo));
        idleUntil(() -> ((TextView) result.findViewById(R.id.tvGold)).getText().toString().contains("26"));
    }

    /** Puts two of the first dish in the cart and places the order by the call the order screen makes. */
    private String placeOrder(OrderingFoodIndexActivity shop) throws Exception {
        // Two of the first dish make one cart line of num 2, named by id in cartids; the new order
        // is read at index before, the size taken ahead of the call.
        addFirstDish(shop, 1);
        addFirstDish(shop, 2);
        int before = server.collection("foodOrders").size();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop.getIntent().getStringExtra("shop_url"));
        // Uses the first saved address, so addAddress must run before this.
        map.put("addressid", server.collection("addresses").get(0).getAsJsonObject().get("id").getAsString());
        map.put("cartids", server.collection("foodcart").get(0).getAsJsonObject().get("id").getAsString());
        map.put("self_promotion", "0");
        map.put("tableware_num", "1");
        new TakeOutImpl().foodorderbuy(shop, map, r -> { });
        idleUntil(() -> server.collection("foodOrders").size() == before + 1);
        return server.collection("foodOrders").get(before).getAsJsonObject().get("orderno").getAsString();
    }

    /**
     * Scans the server's orders on each call, so a check after a screen's action reads the values
     * stored then.
     */
    private com.google.gson.JsonObject foodOrder(String orderNo) {
        for (com.google.gson.JsonElement e : server.collection("foodOrders")) {
            if (orderNo.equals(e.getAsJsonObject().get("orderno").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** The row of the takeout order list showing the status. */
    private static View orderRow(RecyclerView list, String status) {
        // Only attached rows are searched, so a row scrolled away must be brought back first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(status)) return list.getChildAt(i);
        }
        throw new AssertionError("no order shows " + status + ": " + texts(list));
    }

    /** The view of the 全部 takeout order list, found among the nested fragments. */
    private static View allOrders(android.support.v4.app.FragmentManager fm) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            // The 全部 list is the TakeoutOrderFragment with an empty food_state whose view holds
            // lvStore; nested managers are searched depth-first, skipping fragments without a
            // view.
            if (f instanceof com.sytavo.mall.fragment.takeout.TakeoutOrderFragment && f.getView() != null
                    && "".equals(f.getArguments().getString("food_state"))
                    && f.getView().findViewById(R.id.lvStore) != null) return f.getView();
            View v = f.getView() == null ? null : allOrders(f.getChildFragmentManager());
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void takeoutOrders() throws Exception {
        OrderingFoodIndexActivity shop = openShop("s1");
        login();
        addAddress(shop);
        // One order stays unpaid and the other is paid and finished, so the list shows one 待支付 row
        // and one 已完成 row.
        String unpaid = placeOrder(shop);
        String done = placeOrder(shop);
        server.markPaid(done);
        server.finishFoodOrder(done);

        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tabMainIndicator)).getChildAt(3).performClick();
        // The fourth tab holds the order lists; the test waits until the 全部 fragment and its view
        // exist.
        idleUntil(() -> allOrders(main.getSupportFragmentManager()) != null);
        View orders = allOrders(main.getSupportFragmentManager());
        RecyclerView list = orders.findViewById(R.id.lvStore);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && texts(list).contains("已完成"));
        assertTrue(shows(orderRow(list, "已完成"), "满30减5")); // the shop's deals

        // reorder opens the shop again
        orderRow(list, "已完成").findViewById(R.id.tvBuy).performClick();
        // Reordering starts the shop screen with the finished order's shop_url s1.
        assertEquals("s1", opened(main, OrderingFoodIndexActivity.class).getIntent().getStringExtra("shop_url"));

        // review the finished order
        orderRow(list, "已完成").findViewById(R.id.tvCommentBtn).performClick();
        // The review screen is started for a result and launched from that intent.
        EditCommentActivity review = launch(EditCommentActivity.class, startedForResult(main, EditCommentActivity.class).intent);
        ((TextView) review.findViewById(R.id.etQSInfo)).setText("送得快");
        ((android.widget.RatingBar) review.findViewById(R.id.ratingBarZT)).setRating(4);
        // A rating of 4 shows as 满意.
        assertEquals("满意", ((TextView) review.findViewById(R.id.tvValZT)).getText().toString());
        // the rider's review: the 不满意 choice reaches the server as rider_satisfied 0
        TextView unhappy = review.findViewById(R.id.radio1);
        assertEquals("不满意", unhappy.getText().toString());
        // radio2 starts checked, so the click on radio1 changes the choice.
        assertTrue(((android.widget.RadioButton) review.findViewById(R.id.radio2)).isChecked());
        unhappy.performClick();
        // the dish's tag puts its name in the comment, and the dish gets the comment too
        RecyclerView dishes = review.findViewById(R.id.rvFoods);
        idle();
        // Tapping the dish's tag writes #招牌套餐# into the text, which the appended words follow, so
        // the dish's comments later show #招牌套餐#味道不错.
        clickItemWithText(dishes, "招牌套餐");
        ((TextView) review.findViewById(R.id.etFoodsInfo)).append("味道不错");
        review.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> review.isFinishing());
        // Submitting finishes with result code 111, marks the order commented with rider_satisfied
        // 0, and stores level 4 on the last comment.
        assertEquals(111, shadowOf(review).getResultCode());
        assertEquals("1", foodOrder(done).get("is_comment").getAsString());
        assertEquals("0", foodOrder(done).get("rider_satisfied").getAsString());
        com.google.gson.JsonObject dishComment = server.collection("comments").get(server.collection("comments").size() - 1).getAsJsonObject();
        assertEquals(4, dishComment.get("level").getAsInt());
        MoreCommentActivity dishComments = launch(MoreCommentActivity.class, new Intent().putExtra("wareid", "101").putExtra("shopId", "s1"));
        idleUntil(() -> shows(dishComments.getWindow().getDecorView(), "#招牌套餐#味道不错"));
        // No field of the comment may be shown as the text null.
        assertTrue(!shows(dishComments.getWindow().getDecorView(), "null"));

        // refund: a reason from the list, a description
        orderRow(list, "已完成").findViewById(R.id.tvTK).performClick();
        // The refund screen is started for a result; the reason popup's first row is chosen before
        // the description is typed.
        Intent refundStart = startedForResult(main, ApplyTKActivity.class).intent;
        ApplyTKActivity refund = launch(ApplyTKActivity.class, refundStart);
        refund.findViewById(R.id.tvReason).performClick();
        idle();
        View reasons = latestPopup().getContentView();
        ((ViewGroup) reasons.findViewById(R.id.lv)).getChildAt(0).performClick();
        reasons.findViewById(R.id.tvSubmit).performClick();
        ((TextView) refund.findViewById(R.id.etReason)).setText("少送了一份");
        idle();
        refund.findViewById(R.id.tvSubmit).performClick();
        // The refund is stored with handle_state 2 and the typed description; once the screen
        // finishes, its result code goes back to the main screen with no intent, and the list then
        // shows 售后申请中.
        idleUntil(() -> foodOrder(done).get("handle_state").getAsInt() == 2);
        assertEquals("少送了一份", foodOrder(done).get("return_content").getAsString());
        idleUntil(() -> refund.isFinishing());
        shadowOf(main).receiveResult(refundStart, shadowOf(refund).getResultCode(), null);
        idleUntil(() -> texts(list).contains("售后申请中"));

        // the unpaid order: its detail, cancelled there
        list.scrollToPosition(1);
        idleUntil(() -> texts(list).contains("待支付"));
        orderRow(list, "待支付").performClick();
        TakeOutOrderInfoActivity info = opened(main, TakeOutOrderInfoActivity.class);
        idleUntil(() -> shows(info.getWindow().getDecorView(), "招牌套餐"));
        assertTrue(shows(info.getWindow().getDecorView(), "预计30分钟送达"));
        // the user's first takeout order: 24 of goods below the 满减 steps, 2 packing, 3 delivery, less 4 new at the shop, 2 on the platform
        assertEquals(Arrays.asList("商家新人立减", "¥-4"), texts(info.findViewById(R.id.rlayMDXR)));
        // Summed, 24 + 2 + 3 − 4 − 2 gives 23.0.
        assertEquals("¥23.0", ((TextView) info.findViewById(R.id.tvTotalPrice)).getText().toString());
        // Two seconds on, the status must still read 待支付; the cancel then sets food_state 7 on the
        // server.
        idleFor(2000);
        assertEquals("待支付", ((TextView) info.findViewById(R.id.tvStatus)).getText().toString());
        info.findViewById(R.id.tvCancelOrder).performClick();
        idleUntil(() -> foodOrder(unpaid).get("food_state").getAsInt() == 7);

        // an order at a shop without deals, bound into a row that showed 老街火锅's, shows no deal tags
        placeOrder(openShop("s5"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) orders.findViewById(R.id.refreshLayoutStore)).autoRefresh();
        // A refresh loads the s5 order; scrolling to the top attaches the rows so the 粥面小馆 row can
        // be checked for deal tags.
        list.scrollToPosition(0);
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && texts(list).contains("粥面小馆"));
        assertFalse(shows(orderRow(list, "粥面小馆"), "满30减5"));
    }

    @Test
    public void addingADishNeedsLogin() throws Exception {
        OrderingFoodIndexActivity shop = openShop("s1");
        // Without a login, the add button starts LoginActivity for a result and the cart stays
        // empty.
        shop.findViewById(R.id.rvGoods).findViewById(R.id.ivAdd).performClick();
        startedForResult(shop, com.sytavo.mall.activity.LoginActivity.class);
        assertEquals(0, server.collection("foodcart").size());
    }

    @Test
    public void orderDetailShowsTheDeliveryFee() throws Exception {
        OrderingFoodIndexActivity shop = openShop("s1");
        login();
        addAddress(shop);
        String orderNo = placeOrder(shop);
        // Opens the detail straight from the order number rather than through the order list.
        TakeOutOrderInfoActivity info = launch(TakeOutOrderInfoActivity.class, new Intent().putExtra("orderno", orderNo));
        idleUntil(() -> shows(info.getWindow().getDecorView(), "招牌套餐"));
        assertEquals("¥3.0", ((TextView) info.findViewById(R.id.tvPSFree)).getText().toString()); // 3 delivery, not 0.0
    }

    @Test
    public void anOperationImageLinkingAWebAddressOpensIt() throws Exception {
        // Adds a takeout banner with skip_type 1 and a web url.
        server.add("banners", new com.google.gson.Gson().fromJson(
                "{area: takeout, linkurl: banner_wm2.png, url: 'https://www.example.com/deals', skip_type: 1, videoUrl: ''}", com.google.gson.JsonObject.class));
        MainActivity main = openTakeoutTab();
        View image = wm(main).findViewById(R.id.ivItem1);
        // The image counts as bound once it has a content description; its tap must start
        // WebPublicActivity with the banner's url.
        idleUntil(() -> image.getContentDescription() != null);
        image.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(com.sytavo.mall.activity.WebPublicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.example.com/deals", started.getStringExtra("url"));
    }

    @Test
    public void takeoutOrdersPageOnAfterAnEmptyFirstLoad() throws Exception {
        // With a login and no orders yet, the 全部 list first shows 暂无订单记录.
        login();
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tabMainIndicator)).getChildAt(3).performClick();
        idleUntil(() -> allOrders(main.getSupportFragmentManager()) != null);
        View orders = allOrders(main.getSupportFragmentManager());
        idleUntil(() -> texts(orders).contains("暂无订单记录"));

        OrderingFoodIndexActivity shop = openShop("s1");
        addAddress(shop);
        com.google.gson.JsonObject placed = foodOrder(placeOrder(shop));
        for (int i = 0; i < 10; i++) { // 11 orders: two pages
            com.google.gson.JsonObject copy = placed.deepCopy();
            copy.addProperty("id", 1000 + i);
            // Each copy gets its own id and an order number with its index appended.
            copy.addProperty("orderno", placed.get("orderno").getAsString() + i);
            server.add("foodOrders", copy);
        }
        RecyclerView list = orders.findViewById(R.id.lvStore);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = orders.findViewById(R.id.refreshLayoutStore);
        refresh.autoRefresh();
        // A refresh loads the first page of 10 and loading more adds the eleventh, so paging still
        // works after the empty first load.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }
}
