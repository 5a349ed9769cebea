/*
 * Drives the local-store screens against the test server. Some tests launch MainActivity with a
 * saved city, reach the local tab's fragment and wait for its store list. Others start store,
 * pay-at-store, order, comment and recommend screens from a bare host Activity and follow each
 * started intent. The helpers read store names from the adapter's list, click ListView rows
 * through their adapter, lay out RecyclerViews so their rows exist, set a GPS fix, and write a QR
 * image for the scan screen. Received coupons and paid orders are made by the same API calls the
 * screens send, and the server's collections are checked after each step.
 */
package com.sytavo.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytavo.mall.activity.AdrsLocationInfoActivity;
import com.sytavo.mall.activity.EditStoreCommentActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.PickCityActivity;
import com.sytavo.mall.activity.ScanActivity;
import com.sytavo.mall.activity.SearchStoreActivity;
import com.sytavo.mall.activity.StoreApplyTkActivity;
import com.sytavo.mall.activity.StoreCategoriesNewActivity;
import com.sytavo.mall.activity.StoreCommentActivity;
import com.sytavo.mall.activity.StoreInfoActivity;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.activity.StoreMDActivity;
import com.sytavo.mall.activity.StoreOrderInfoActivity;
import com.sytavo.mall.activity.StroeListActivity;
import com.sytavo.mall.activity.TJStoreActivity;
import com.sytavo.mall.activity.qjsh.QuanBuyInfoActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.Store;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.fragment.OrderListIndexFragment;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.view.CallPhonePop;
import com.sytavo.mall.view.ChoiceWareSizeDialog;
import com.sytavo.mall.view.CustomShareBoardStoreInfo;
import com.sytavo.mall.view.MapChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local stores (本地): store index, city, scan, search, store detail, pay at store, local orders. */
@RunWith(RobolectricTestRunner.class)
public class LocalTest extends AppTest {


    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's mList, not the shown rows, so it counts every loaded store,
        // including those off screen. Each entry is cast to Store, so it suits only lists of
        // stores.
        for (Object s : ((BaseRecyclerAdapter<?>) rv.getAdapter()).mList) {
            out.add(((Store) s).getStore_name());
        }
        return out;
    }

    /** Clicks a row of a list that a BaseRecyclerAdapter fills, as a tap on the row does. */
    private static void clickRow(AdapterView<?> lv, int position) {
        // Builds a new row view with getView and clicks it. This reaches the listener set on the
        // row itself, not the AdapterView's OnItemClickListener.
        lv.getAdapter().getView(position, null, lv).performClick();
    }

    private MainActivity mainAt(String city) throws Exception {
        // Saved before launch, so the local tab loads the stores of this city.
        SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
        MainActivity main = launch(MainActivity.class, null);
        // Runs what the home screen posted while it was created.
        idle();
        return main;
    }

    /** The device's position, as the location service gives it. */
    private static void giveFix(double lat, double lng) {
        // The permission is granted first, so the app's location request is not refused; the fix
        // then becomes the last known GPS position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static View localTab(MainActivity main) {
        // Fragment 0 of the home pager is the local tab; its view exists only after the activity
        // is set up.
        return main.adapter.getFragments()[0].getView();
    }

    @Test
    public void localTabListsStoresAndSorts() throws Exception {
        login();
        giveFix(23.11, 113.29);
        MainActivity main = mainAt("广州市");
        View root = localTab(main);
        RecyclerView rv = root.findViewById(R.id.rvStore);
        // Five stores are listed for 广州市, with 老街火锅 first in the default order.
        idleUntil(() -> names(rv).size() == 5);
        assertEquals("老街火锅", names(rv).get(0));
        assertTrue(texts(root).contains("美食") && !texts(root).contains("即将开始"));
        // the label tags fit side by side; a store row shows only the badges it has
        assertTrue(texts(root.findViewById(R.id.rvFlagType)).contains("人气好店"));
        List<String> row = texts(rv.getChildAt(0));
        assertTrue(row.toString(), row.contains("通用") && !row.contains("优惠券"));
        row(root.findViewById(R.id.rvType), 3).performClick(); // 全部分类, after the three industries
        next(main, StoreCategoriesNewActivity.class);

        ((CheckBox) root.findViewById(R.id.cbSX_Tj)).setChecked(true);
        clickRow(root.findViewById(R.id.lvType2), 1); // 离我最近
        // Sorting by distance puts 欢唱KTV first, and its row shows 1.5km from the fix given above.
        idleUntil(() -> names(rv).get(0).equals("欢唱KTV"));
        assertEquals("[欢唱KTV, 好味快餐, 老街火锅, 粥面小馆, 潮流美发]", names(rv).toString());
        CheckBox sort = root.findViewById(R.id.cbSX_Tj);
        assertTrue(sort.getText().length() == 0 && "离我最近".equals(sort.getHint().toString())); // the box shows the chosen sort
        assertEquals("1.5km", ((TextView) row(rv, 0).findViewById(R.id.tvHot)).getText().toString());
        // 欢唱KTV has no identification: the reused row keeps none of the last store's badges
        row = texts(row(rv, 0));
        assertTrue(row.toString(), !row.contains("通用") && !row.contains("优惠券") && !row.contains("精") && !row.contains("零售"));

        ((CheckBox) root.findViewById(R.id.cbSX_Tj)).setChecked(true);
        // Sorting by beans usable reorders the list so that 粥面小馆 comes first.
        clickRow(root.findViewById(R.id.lvType2), 4); // 可使用金豆最高
        idleUntil(() -> names(rv).get(0).equals("粥面小馆"));

        // the label menu is closed until 更多 opens it, and 确定 closes it again
        View menu = root.findViewById(R.id.llayMenu);
        assertEquals(View.GONE, menu.getVisibility());
        root.findViewById(R.id.cbFlagTypeMore).performClick();
        assertTrue(texts(menu).contains("确定"));
        root.findViewById(R.id.tvLikeComfire).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        // 确定 saves the chosen labels to the user, so the server holds "0,1,2" once its answer
        // arrives.
        idleUntil(() -> server.user("13800000001").has("labelids")
                && "0,1,2".equals(server.user("13800000001").get("labelids").getAsString()));
    }

    @Test
    public void pickCityReloadsLocalTab() throws Exception {
        MainActivity main = mainAt("广州市");
        View root = localTab(main);
        RecyclerView rv = root.findViewById(R.id.rvStore);
        idleUntil(() -> names(rv).size() == 5);
        root.findViewById(R.id.tvLocation).performClick();
        // The picking intent is kept so its result can be handed back with receiveResult, since
        // Robolectric does not deliver results between activities itself.
        Intent pick = shadowOf(main).getNextStartedActivity();
        PickCityActivity city = launch(PickCityActivity.class, pick);
        ((TextView) city.findViewById(R.id.etSearch)).setText("深圳");
        idle();
        ListView found = city.findViewById(R.id.lv);
        idleUntil(() -> found.getAdapter().getCount() == 1);
        // performItemClick with a null view goes to the list's OnItemClickListener, which picks
        // the city and finishes the screen.
        found.performItemClick(null, 0, 0);
        assertTrue(city.isFinishing());
        // Hands the pick back to the home screen as the system would. The city is saved as 深圳市 and
        // the reloaded store list is empty for it.
        shadowOf(main).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳市", SystemPreferences.getString(MyConfig.KEY_SELECT_CITY));
        idleUntil(() -> names(rv).isEmpty());
    }

    private static void putFrame(String text) throws Exception {
        // Writes a 300 × 300 QR image to DCIM as frame.png; the scan tests rely on the scan screen
        // reading it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set matrix bit becomes an opaque black pixel, and every other pixel opaque
                // white.
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "frame.png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void scanOpensPayAtStore() throws Exception {
        login();
        // The camera and storage permissions are granted first, so the scan screen gets as far as
        // reading the frame.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The code carries type=userPay and shop_url=s1, and the screen the scan starts must
        // receive that shop_url.
        putFrame("http://pay.example/?type=userPay&shop_url=s1");
        MainActivity main = mainAt("广州市");
        localTab(main).findViewById(R.id.ivScan).performClick();
        ScanActivity scan = next(main, ScanActivity.class);
        // 600 ms of looper time lets the scan screen decode the frame and act on it.
        idleFor(600);
        assertTrue(scan.isFinishing());
        assertEquals("s1", shadowOf(scan).getNextStartedActivity().getStringExtra("shop_url"));
    }

    @Test
    public void scanOfOtherCodeIsRefused() throws Exception {
        // A plain text code that the app does not handle is refused with a toast, and the scan
        // screen finishes.
        putFrame("hello");
        ScanActivity scan = launch(ScanActivity.class, null);
        idleFor(600);
        assertEquals("暂不支持该内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void storeSearchByKeywordAndIndustry() throws Exception {
        MainActivity main = mainAt("广州市");
        View root = localTab(main);
        // The test takes a tag on cbSX_Type as the sign that the industry filter has loaded.
        idleUntil(() -> ((CheckBox) root.findViewById(R.id.cbSX_Type)).getTag() != null);
        root.findViewById(R.id.tvSearch).performClick();
        SearchStoreActivity search = next(main, SearchStoreActivity.class);
        RecyclerView rv = search.findViewById(R.id.rvStore);
        idleUntil(() -> names(rv).size() == 5); // its own first load, which would else answer a later search
        ((TextView) search.findViewById(R.id.etInfo)).setText("火锅");
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> names(rv).size() == 1);
        assertEquals("老街火锅", names(rv).get(0));

        ((TextView) search.findViewById(R.id.etInfo)).setText("");
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> names(rv).size() == 5);
        ((CheckBox) search.findViewById(R.id.cbSX_Type)).setChecked(true);
        clickRow(search.findViewById(R.id.lvType), 1); // 丽人
        clickRow(search.findViewById(R.id.lvType2), 0); // 美发
        idleUntil(() -> names(rv).size() == 1);
        assertEquals("潮流美发", names(rv).get(0));

        ((TextView) search.findViewById(R.id.etInfo)).setText("没有这家");
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> names(rv).isEmpty());
        assertTrue(texts(search.findViewById(R.id.loading)).contains("暂无门店"));
    }

    @Test
    public void storeListByLabel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The in-app link brand?labelid=2 opens the store list filtered to label 2, which holds
        // two stores.
        ActivityUtil.getInstance().checkIntentTo(host, 0, "brand?labelid=2");
        StroeListActivity list = next(host, StroeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvStore);
        idleUntil(() -> names(rv).size() == 2);
        assertEquals("[好味快餐, 欢唱KTV]", names(rv).toString());
    }

    /** Receives a coupon by the call QuanBuyInfoActivity makes for a free coupon. */
    private void receiveCoupon(String id) throws Exception {
        // A bare host Activity gives the API call a context.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is set by the answer's callback on the main looper, so idleUntil sees it once
        // the answer has been run.
        final boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("order_type", "0");
        new QuanImpl().couponreceive(a, map, r -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    /** Runs the main looper with its clock moving on until the condition holds. */
    private static void waitTimed(Callable<Boolean> condition) throws Exception {
        // Checks before the first round, then runs up to 200 rounds of 250 ms looper time (50 s of
        // clock at most) and asserts the condition at the end.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idleFor(250);
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void storeDetail() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the store detail for shop s2 through its own start helper, the way other screens
        // open it.
        StoreInfoNewActivity.startActivity(host, "s2");
        StoreInfoNewActivity info = next(host, StoreInfoNewActivity.class);
        idleUntil(() -> "好味快餐".equals(((TextView) info.findViewById(R.id.tvGoodsName)).getText().toString()));
        assertEquals("返佣7%", ((TextView) info.findViewById(R.id.tvHHNum)).getText().toString()); // the shop's money_rate
        assertTrue(info.findViewById(R.id.tvHHNum).isShown()); // the 返佣 row shows
        RecyclerView quan = info.findViewById(R.id.rvQuan);
        assertEquals(1, quan.getAdapter().getItemCount());
        // Once the store has a coupon, the empty-coupons view must be hidden.
        assertFalse(info.findViewById(R.id.rvNoneQuan).isShown()); // no 暂无优惠券 beside the store's coupon

        info.findViewById(R.id.tvSC).performClick();
        // Tapping collect adds one record to shopcollects.
        idleUntil(() -> server.collection("shopcollects").size() == 1);

        // btMoney on the store's only coupon opens the coupon detail for coupon 5.
        row(quan, 0).findViewById(R.id.btMoney).performClick();
        assertEquals("5", next(info, QuanBuyInfoActivity.class).getIntent().getStringExtra("id"));

        // llayBuy opens the pay-at-store screen.
        info.findViewById(R.id.llayBuy).performClick();
        next(info, StoreMDActivity.class);

        // With CALL_PHONE granted, the phone tap shows the call popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.tvStoreTel).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallPhonePop);

        idle(); // ButterKnife takes the next click once the looper has run
        info.findViewById(R.id.flayShare).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomShareBoardStoreInfo);

        idle();
        // The fix is given before the address tap, so the route page can be built from it.
        giveFix(23.13, 113.27);
        info.findViewById(R.id.tvStoreAddress).performClick();
        AdrsLocationInfoActivity map = next(info, AdrsLocationInfoActivity.class);
        idle();
        map.findViewById(R.id.tvLine).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapChoiceDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.llay2).performClick(); // 高德地图
        String page = shadowOf(map).getNextStartedActivity().getStringExtra("url"); // no map app here: the H5 route page
        // The route page must start with the H5 map address and carry the store's name,
        // URI-encoded, as destName.
        assertTrue(page.startsWith(MyConfig.H5_AMAP_URL) && page.contains("destName=" + android.net.Uri.encode("好味快餐")));
    }

    @Test
    public void payAtStore() throws Exception {
        login();
        // Coupon 5 is received first, so it appears in the pay screen's coupon list.
        receiveCoupon("5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreMDActivity.class).putExtra("shop_url", "s2");
        // Kept as a controller so the screen can be sent through pause and resume later.
        ActivityController<StoreMDActivity> c = Robolectric.buildActivity(StoreMDActivity.class, intent).setup();
        StoreMDActivity md = c.get();
        idleUntil(() -> "好味快餐".equals(((TextView) md.findViewById(R.id.tvStoreName)).getText().toString()));
        assertEquals("金豆抵扣7%", ((TextView) md.findViewById(R.id.tv2)).getText().toString());

        md.findViewById(R.id.tvQuan).performClick();
        // Asking for a coupon before an amount is entered is refused with a toast.
        assertEquals("请输入消费总额", ShadowToast.getTextOfLatestToast());

        ((TextView) md.findViewById(R.id.etMoney)).setText("10000");
        assertEquals("9500.0", ((TextView) md.findViewById(R.id.tvPayMoney)).getText().toString()); // 7% of it is 700 in beans, capped at the 500 the user holds
        md.findViewById(R.id.tvQuan).performClick();
        row(md.findViewById(R.id.rvQuan), 0).performClick();
        // The 满30减5 coupon takes 5 more off, 9500 − 5 = 9495, and tvNum shows the 500 beans used.
        idleUntil(() -> "9495".equals(((TextView) md.findViewById(R.id.tvPayMoney)).getText().toString()));
        assertEquals("500", ((TextView) md.findViewById(R.id.tvNum)).getText().toString());

        ((RadioButton) md.findViewById(R.id.radioAlipay)).setChecked(true);
        // Submitting with Alipay makes the order; the hidden progress dialog shows that its answer
        // arrived.
        md.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        JsonObject order = server.collection("storeOrders").get(0).getAsJsonObject();
        assertEquals(9495, order.get("pay_cost").getAsDouble(), 0.001);
        // The order is stored at 9495 with status 0, and the user's 500 beans are spent down to 0.
        assertEquals("0", server.user("13800000001").get("point").getAsString());
        assertEquals(0, order.get("status").getAsInt());

        // Coming back from the payment host without paying; the resume shows the check popup
        // confirmed below.
        c.pause().stop().restart().start().resume();
        idle();
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        // The checks are timed, so waitTimed moves the clock until the screen gives up with 买单失败.
        // The order stays at status 0.
        waitTimed(md::isFinishing);
        assertEquals("买单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.collection("storeOrders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** A paid pay-at-store order: the USERPAY call StoreMDActivity makes, then paid on the server. */
    private String paidOrder(String shopUrl, String cost) throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shopUrl);
        map.put("cost", cost);
        // The same fields the pay-at-store screen sends, with no coupons and no additional amount.
        map.put("paymethod", "9");
        map.put("additional", "0");
        map.put("coupon_ids", "");
        new StoreImpl().userPay(a, map, r -> done[0] = true);
        idleUntil(() -> done[0]);
        JsonArray orders = server.collection("storeOrders");
        // The last stored order is the one just made, so it is the one marked paid. markPaid's
        // true shows that the server found it.
        String no = orders.get(orders.size() - 1).getAsJsonObject().get("orderno").getAsString();
        assertTrue(server.markPaid(no));
        // Returns the order's id, not its orderno, since the order screens and the comment call
        // use the id.
        return orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The local orders of the 订单 tab, as StoreMDActivity opens them (tab "3", sub-tab "1"). */
    private MainActivity localOrders() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Delivered through onNewIntent to the running home screen, the extras select the order
        // tab and its local sub-tab; the idle lets that switch run.
        c.newIntent(new Intent().putExtra("0", "3").putExtra("1", "1"));
        idle();
        return c.get();
    }

    private static RecyclerView orderList(MainActivity main, int tab) {
        // Fragment 3 of the home pager is the order index, and its fragment 1 is the local orders.
        // Their child fragments are the status tabs, indexed by tab.
        Fragment local = ((OrderListIndexFragment) main.adapter.getFragments()[3]).adapter.getFragments()[1];
        return local.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.lvStore);
    }

    private static View row(RecyclerView rv, int i) {
        // Measures and lays out the list at 1000 × 3000 px so it binds row views. Before layout,
        // getChildAt returns null, and only rows within those 3000 px exist.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(i);
    }

    @Test
    public void localOrdersReviewAndDelete() throws Exception {
        login();
        // One paid order of 50 at s1, which the local order list shows as waiting for review.
        paidOrder("s1", "50");
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        // A small picture file for the album pick that adds a photo to the review.
        Files.write(new File(pics, "p.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = localOrders();
        RecyclerView rv = orderList(main, 0);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("待评价", ((TextView) row(rv, 0).findViewById(R.id.tvStatus)).getText().toString());

        row(rv, 0).findViewById(R.id.tvCommentBtn).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        EditStoreCommentActivity edit = launch(EditStoreCommentActivity.class, ask);
        edit.findViewById(R.id.tvSubmit).performClick();
        // Submitting without a star rating is refused with a toast.
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) edit.findViewById(R.id.etInfo)).setText("味道不错");
        // The first grid cell adds a picture and opens the popup of sources.
        clickRow(edit.findViewById(R.id.gv), 0);
        latestPopup().getContentView().findViewById(R.id.tvBottom2).performClick(); // 相册
        idle();
        edit.findViewById(R.id.tvSubmit).performClick();
        idleUntil(edit::isFinishing);
        // The stored comment holds the text and the level, and the picture's upload gave it a
        // non-empty pic.
        JsonObject comment = server.collection("shopcomments").get(0).getAsJsonObject();
        assertEquals("味道不错", comment.get("comment").getAsString());
        assertEquals(4, comment.get("level").getAsInt());
        assertTrue(comment.get("pic").getAsString().length() > 0);

        // Handing back the review screen's result makes the list reload; the order then shows 已完成
        // and can be deleted.
        shadowOf(main).receiveResult(ask, shadowOf(edit).getResultCode(), null);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1
                && "已完成".equals(((TextView) row(rv, 0).findViewById(R.id.tvStatus)).getText().toString()));
        row(rv, 0).findViewById(R.id.tvDel).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void localOrderRefund() throws Exception {
        login();
        String id = paidOrder("s1", "50");
        MainActivity main = localOrders();
        RecyclerView rv = orderList(main, 0);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        StoreOrderInfoActivity info = next(main, StoreOrderInfoActivity.class);
        TextView status = info.findViewById(R.id.tvStatus);
        // The detail of a paid order shows it as done and offers 联系客服.
        idleUntil(() -> "订单已完成".equals(status.getText().toString()));
        assertEquals("联系客服", ((TextView) info.findViewById(R.id.tvLink)).getText().toString());

        info.findViewById(R.id.tvTK).performClick();
        Intent ask = shadowOf(info).getNextStartedActivity();
        StoreApplyTkActivity tk = launch(StoreApplyTkActivity.class, ask);
        tk.findViewById(R.id.tvApply).performClick();
        // Applying with no reason chosen is refused with a toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Lets ButterKnife take the next click once the looper has run.
        idle();
        ((RadioButton) tk.findViewById(R.id.radioOther)).setChecked(true);
        tk.findViewById(R.id.tvApply).performClick();
        idleUntil(tk::isFinishing);
        shadowOf(info).receiveResult(ask, shadowOf(tk).getResultCode(), null);
        // After the result is handed back, the detail reloads and shows the refund under way.
        idleUntil(() -> "商家退款中".equals(status.getText().toString()));

        RecyclerView refunds = orderList(main, 3); // 退款
        ((SmartRefreshLayout) ((View) refunds.getParent()).findViewById(R.id.refreshLayoutStore)).autoRefresh();
        idleUntil(() -> refunds.getAdapter().getItemCount() == 1
                && "退货申请".equals(((TextView) row(refunds, 0).findViewById(R.id.tvStatus)).getText().toString()));
        // The refund row belongs to the same order that was paid above.
        assertEquals(id, server.collection("storeOrders").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void storeCommentsAndPraise() throws Exception {
        login();
        String id = paidOrder("s1", "50");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("comment", "环境很好");
        map.put("level", "5");
        map.put("pic", "");
        // Posts a five-star comment on the paid order through StoreImpl, so the store page has one
        // comment to show.
        new StoreImpl().offlineordercommemt(host, map, r -> done[0] = true);
        idleUntil(() -> done[0]);

        StoreInfoNewActivity.startActivity(host, "s1");
        StoreInfoNewActivity info = next(host, StoreInfoNewActivity.class);
        RecyclerView shown = info.findViewById(R.id.rvComment);
        idleUntil(() -> shown.getAdapter().getItemCount() == 1);
        info.findViewById(R.id.tvMoreComment).performClick();
        StoreCommentActivity all = next(info, StoreCommentActivity.class);
        ListView lv = all.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // Builds the first comment row through the adapter. Its tvDZ praise raises the comment's
        // praise on the server to 1.
        View first = lv.getAdapter().getView(0, null, lv);
        assertTrue(texts(first).contains("环境很好"));
        first.findViewById(R.id.tvDZ).performClick();
        idleUntil(() -> server.collection("shopcomments").get(0).getAsJsonObject().get("praise").getAsInt() == 1);

        // the store's lucky draw block opens the draw page
        info.findViewById(R.id.luckyItem).performClick();
        assertEquals("localluckdraw", next(info, com.sytavo.mall.activity.WebPublicActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void recommendStore() throws Exception {
        login();
        SystemPreferences.save(MyConfig.KEY_SELECT_CITY, "广州市"); // the categories load for the city of the local tab
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        Files.write(new File(pics, "logo.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TJStoreActivity.startActivity(host);
        TJStoreActivity tj = next(host, TJStoreActivity.class);
        // The test takes a tag on tvRight containing 推荐 as the sign that the screen has loaded.
        idleUntil(() -> tj.findViewById(R.id.tvRight).getTag() != null);
        assertTrue(((String) tj.findViewById(R.id.tvRight).getTag()).contains("推荐"));

        // Submitting with no store type is refused with a toast, and the idle lets the next click
        // through.
        tj.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择商家类型", ShadowToast.getTextOfLatestToast());
        idle();

        // The logo is picked from the album and uploaded before the form is filled.
        tj.findViewById(R.id.tvStoreHeadPhoto).performClick();
        latestPopup().getContentView().findViewById(R.id.tvBottom2).performClick(); // 相册
        // shown, and its upload answered (the "正在上传.." toast is hidden then)
        idleUntil(() -> tj.findViewById(R.id.ivAddStoreHeadPhoto).getVisibility() == View.VISIBLE
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        tj.findViewById(R.id.tvType).performClick();
        Intent ask = shadowOf(tj).getNextStartedActivity();
        // The category screen is launched from the started intent, and its result is handed back
        // so the type shows as 美发.
        StoreCategoriesNewActivity cat = launch(StoreCategoriesNewActivity.class, ask);
        RecyclerView types = cat.findViewById(R.id.rvTwoType);
        idleUntil(() -> types.getAdapter().getItemCount() == 3);
        // The second industry (丽人), then its first sub-type (美发).
        row(row(types, 1).findViewById(R.id.rvFoodList), 0).performClick(); // 丽人 / 美发
        assertTrue(cat.isFinishing());
        shadowOf(tj).receiveResult(ask, shadowOf(cat).getResultCode(), shadowOf(cat).getResultIntent());
        assertEquals("美发", ((TextView) tj.findViewById(R.id.tvType)).getText().toString());

        ((TextView) tj.findViewById(R.id.etName)).setText("街角咖啡");
        ((TextView) tj.findViewById(R.id.etFR)).setText("李四");
        ((TextView) tj.findViewById(R.id.etAddress)).setText("北京路1号");
        ((TextView) tj.findViewById(R.id.etTel)).setText("13900000002");
        ((TextView) tj.findViewById(R.id.etLY)).setText("好喝");
        tj.findViewById(R.id.tvSubmit).performClick();
        // Submitting finishes the screen; the stored shop carries the name, the chosen industry
        // ids 2 and 21, and the uploaded logo.
        idleUntil(tj::isFinishing);
        JsonObject shop = server.collection("recommendShops").get(0).getAsJsonObject();
        assertEquals("街角咖啡", shop.get("store_name").getAsString());
        assertEquals("2", shop.get("industry_id").getAsString());
        assertEquals("21", shop.get("industrytwo_id").getAsString());
        assertTrue(shop.get("logo").getAsString().length() > 0);
    }

    @Test
    public void storeGoodsAndCart() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A Store holding only shop_url is enough to open the goods screen, together with the
        // server's address.
        Store store = new Gson().fromJson("{\"shop_url\":\"s1\"}", Store.class);
        StoreInfoActivity.startActivity(host, store, server.getUrl());
        StoreInfoActivity info = next(host, StoreInfoActivity.class);
        RecyclerView goods = info.findViewById(R.id.rvList);
        // Shop s1 has seven goods in three sort groups.
        idleUntil(() -> goods.getAdapter().getItemCount() == 7);
        assertEquals(3, ((ListView) info.findViewById(R.id.rv_sort)).getAdapter().getCount());
        row(goods, 0).findViewById(R.id.tvChoice).performClick(); // 选规格
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the spec dialog adds ware 101 to the server's cart, and the screen counts 1
        // item.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> "(共1件商品)".equals(((TextView) info.findViewById(R.id.tvBuyNum)).getText().toString()));
        assertEquals("101", server.collection("cart").get(0).getAsJsonObject().get("wareid").getAsString());

        info.findViewById(R.id.tvBuyNum).performClick(); // opens the cart
        idle();
        ListView cart = info.findViewById(R.id.lvCar);
        // The plus on the cart's first row raises the server's count to 2, and the screen then
        // shows 2 items.
        cart.getAdapter().getView(0, null, cart).findViewById(R.id.ivJia).performClick();
        idleUntil(() -> server.collection("cart").get(0).getAsJsonObject().get("num").getAsInt() == 2);
        assertEquals("(共2件商品)", ((TextView) info.findViewById(R.id.tvBuyNum)).getText().toString());

        // Clearing empties the server's cart.
        info.findViewById(R.id.tvClean).performClick();
        idleUntil(() -> server.collection("cart").size() == 0);
    }

    @Test
    public void payAtStoreRefusesCouponBelowItsThreshold() throws Exception {
        login();
        receiveCoupon("5"); // 满30减5
        StoreMDActivity md = launch(StoreMDActivity.class, new Intent().putExtra("shop_url", "s2"));
        // The test waits for the tvQuan hint as the sign that the shop and coupons have loaded.
        idleUntil(() -> "选择优惠券".contentEquals(((TextView) md.findViewById(R.id.tvQuan)).getHint()));
        ((TextView) md.findViewById(R.id.etMoney)).setText("20");
        md.findViewById(R.id.tvQuan).performClick();
        row(md.findViewById(R.id.rvQuan), 0).performClick();
        idleUntil(() -> "未达到优惠券使用门槛".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) md.findViewById(R.id.tvQuan)).getText().toString());
        // Only the beans apply: 7% of 20 is 1.4, and 20 − 1.4 = 18.6.
        assertEquals("18.6", ((TextView) md.findViewById(R.id.tvPayMoney)).getText().toString());
    }

    @Test
    public void routeBeforeFix() throws Exception {
        // No fix is given in this test, so the route choice runs without a position; the map
        // screen must stay open.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StoreInfoNewActivity.startActivity(host, "s2");
        StoreInfoNewActivity info = next(host, StoreInfoNewActivity.class);
        idleUntil(() -> "好味快餐".equals(((TextView) info.findViewById(R.id.tvGoodsName)).getText().toString()));
        info.findViewById(R.id.tvStoreAddress).performClick();
        AdrsLocationInfoActivity map = next(info, AdrsLocationInfoActivity.class);
        idle();
        map.findViewById(R.id.tvLine).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llay2).performClick(); // 高德地图, with no fix yet
        assertFalse(map.isFinishing());
    }

    @Test
    public void storeCartEmptiedElsewhereIsClearedOnReturn() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StoreInfoActivity.startActivity(host, new Gson().fromJson("{\"shop_url\":\"s1\"}", Store.class), server.getUrl());
        ActivityController<StoreInfoActivity> c = Robolectric.buildActivity(StoreInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        StoreInfoActivity info = c.get();
        RecyclerView goods = info.findViewById(R.id.rvList);
        idleUntil(() -> goods.getAdapter().getItemCount() == 7);
        row(goods, 0).findViewById(R.id.tvChoice).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> "(共1件商品)".equals(((TextView) info.findViewById(R.id.tvBuyNum)).getText().toString()));

        // Empties the cart on the server behind the screen's back.
        post(MyConfig.CARTDELETE, "ids", server.collection("cart").get(0).getAsJsonObject().get("id").getAsString()); // ordered elsewhere
        // A full lifecycle round makes the screen load the cart again, so it shows 0 items and
        // disables submit.
        c.pause().stop().restart().start().resume();
        idleUntil(() -> "(共0件商品)".equals(((TextView) info.findViewById(R.id.tvBuyNum)).getText().toString()));
        assertFalse(info.findViewById(R.id.tvSubmit).isEnabled());
    }

    @Test
    public void payAtStoreTakesALoneDecimalPoint() throws Exception {
        login();
        StoreMDActivity md = launch(StoreMDActivity.class, new Intent().putExtra("shop_url", "s2"));
        idleUntil(() -> "好味快餐".equals(((TextView) md.findViewById(R.id.tvStoreName)).getText().toString()));
        ((CheckBox) md.findViewById(R.id.checkBox)).setChecked(true);
        ((TextView) md.findViewById(R.id.etMoney2)).setText(".");
        ((TextView) md.findViewById(R.id.etMoney)).setText("100");
        // The lone point leaves the figure for 100 intact: 100 − 7 = 93.0.
        assertEquals("93.0", ((TextView) md.findViewById(R.id.tvPayMoney)).getText().toString()); // 7% of 100 in beans
    }
}
