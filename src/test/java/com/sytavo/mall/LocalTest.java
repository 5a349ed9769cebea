package com.sytavo.mall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.fragment.StoreIndexNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local stores (本地): store index, city, scan, search, store detail, pay at store, local orders. */
@RunWith(RobolectricTestRunner.class)
public class LocalTest extends AppTest {

    /** Logs in by the calls LoginActivity makes (mlogin, then muser, which stores token and user). */
    private void login() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", "13800000001");
        map.put("pass", "123456");
        new UserImpl().mlogin(a, map, r -> new UserImpl().muser(a, new LinkedHashMap<>(), r2 -> done[0] = true));
        idleUntil(() -> done[0]);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object s : ((BaseRecyclerAdapter<?>) rv.getAdapter()).mList) {
            out.add(((com.sytavo.mall.bean.Store) s).getStore_name());
        }
        return out;
    }

    /** Clicks a row of a list that a BaseRecyclerAdapter fills, as a tap on the row does. */
    private static void clickRow(ListView lv, int position) {
        lv.getAdapter().getView(position, null, lv).performClick();
    }

    private MainActivity mainAt(String city) throws Exception {
        SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
        MainActivity main = launch(MainActivity.class, null);
        idle();
        return main;
    }

    private static View localTab(MainActivity main) {
        return main.adapter.getFragments()[0].getView();
    }

    @Test
    public void localTabListsStoresAndSorts() throws Exception {
        login();
        View root = localTab(mainAt("广州市"));
        RecyclerView rv = root.findViewById(R.id.rvStore);
        idleUntil(() -> names(rv).size() == 5);
        assertEquals("老街火锅", names(rv).get(0));
        assertTrue(texts(root).contains("美食"));

        ((CheckBox) root.findViewById(R.id.cbSX_Tj)).setChecked(true);
        clickRow(root.findViewById(R.id.lvType2), 4); // 可使用金豆最高
        idleUntil(() -> names(rv).get(0).equals("粥面小馆"));

        root.findViewById(R.id.tvLikeComfire).performClick();
        idleUntil(() -> "0,1,2".equals(server.user("13800000001").get("labelids").getAsString()));
    }

    @Test
    public void pickCityReloadsLocalTab() throws Exception {
        MainActivity main = mainAt("广州市");
        View root = localTab(main);
        RecyclerView rv = root.findViewById(R.id.rvStore);
        idleUntil(() -> names(rv).size() == 5);
        root.findViewById(R.id.tvLocation).performClick();
        android.content.Intent pick = shadowOf(main).getNextStartedActivity();
        com.sytavo.mall.activity.PickCityActivity city = launch(com.sytavo.mall.activity.PickCityActivity.class, pick);
        ((TextView) city.findViewById(R.id.etSearch)).setText("深圳");
        idle();
        ListView found = city.findViewById(R.id.lv);
        idleUntil(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳市", SystemPreferences.getString(MyConfig.KEY_SELECT_CITY));
        idleUntil(() -> names(rv).isEmpty());
    }

    private static void putFrame(String text) throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "frame.png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void scanOpensPayAtStore() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        putFrame("http://pay.example/?type=userPay&shop_url=s1");
        MainActivity main = mainAt("广州市");
        localTab(main).findViewById(R.id.ivScan).performClick();
        com.sytavo.mall.activity.ScanActivity scan = next(main, com.sytavo.mall.activity.ScanActivity.class);
        idleFor(600);
        assertTrue(scan.isFinishing());
        assertEquals("s1", shadowOf(scan).getNextStartedActivity().getStringExtra("shop_url"));
    }

    @Test
    public void scanOfOtherCodeIsRefused() throws Exception {
        putFrame("hello");
        com.sytavo.mall.activity.ScanActivity scan = launch(com.sytavo.mall.activity.ScanActivity.class, null);
        idleFor(600);
        assertEquals("暂不支持该内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void storeSearchByKeywordAndIndustry() throws Exception {
        MainActivity main = mainAt("广州市");
        View root = localTab(main);
        idleUntil(() -> ((CheckBox) root.findViewById(R.id.cbSX_Type)).getTag() != null);
        root.findViewById(R.id.tvSearch).performClick();
        com.sytavo.mall.activity.SearchStoreActivity search = next(main, com.sytavo.mall.activity.SearchStoreActivity.class);
        RecyclerView rv = search.findViewById(R.id.rvStore);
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
        com.sytavo.mall.utils.ActivityUtil.getInstance().checkIntentTo(host, 0, "brand?labelid=2");
        com.sytavo.mall.activity.StroeListActivity list = next(host, com.sytavo.mall.activity.StroeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvStore);
        idleUntil(() -> names(rv).size() == 2);
        assertEquals("[好味快餐, 欢唱KTV]", names(rv).toString());
    }

    /** Receives a coupon by the call QuanBuyInfoActivity makes for a free coupon. */
    private void receiveCoupon(String id) throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = {false};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("order_type", "0");
        new com.sytavo.mall.api.impl.QuanImpl().couponreceive(a, map, r -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    /** Runs the main looper with its clock moving on until the condition holds. */
    private static void waitTimed(java.util.concurrent.Callable<Boolean> condition) throws Exception {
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
        com.sytavo.mall.activity.StoreInfoNewActivity.startActivity(host, "s2");
        com.sytavo.mall.activity.StoreInfoNewActivity info = next(host, com.sytavo.mall.activity.StoreInfoNewActivity.class);
        idleUntil(() -> "好味快餐".equals(((TextView) info.findViewById(R.id.tvGoodsName)).getText().toString()));
        RecyclerView quan = info.findViewById(R.id.rvQuan);
        assertEquals(1, quan.getAdapter().getItemCount());

        info.findViewById(R.id.tvSC).performClick();
        idleUntil(() -> server.collection("shopcollects").size() == 1);

        quan.measure(0, 0);
        quan.layout(0, 0, 1000, 1000);
        quan.getChildAt(0).findViewById(R.id.btMoney).performClick();
        assertEquals("5", next(info, com.sytavo.mall.activity.qjsh.QuanBuyInfoActivity.class).getIntent().getStringExtra("id"));

        info.findViewById(R.id.llayBuy).performClick();
        next(info, com.sytavo.mall.activity.StoreMDActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.tvStoreTel).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.sytavo.mall.view.CallPhonePop);

        idle(); // ButterKnife takes the next click once the looper has run
        info.findViewById(R.id.flayShare).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.sytavo.mall.view.CustomShareBoardStoreInfo);

        idle();
        info.findViewById(R.id.tvStoreAddress).performClick();
        com.sytavo.mall.activity.AdrsLocationInfoActivity map = next(info, com.sytavo.mall.activity.AdrsLocationInfoActivity.class);
        map.findViewById(R.id.tvLine).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.sytavo.mall.view.MapChoiceDialog);
    }

    @Test
    public void payAtStore() throws Exception {
        login();
        receiveCoupon("5");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.sytavo.mall.activity.StoreMDActivity.class).putExtra("shop_url", "s2");
        org.robolectric.android.controller.ActivityController<com.sytavo.mall.activity.StoreMDActivity> c =
                Robolectric.buildActivity(com.sytavo.mall.activity.StoreMDActivity.class, intent).setup();
        com.sytavo.mall.activity.StoreMDActivity md = c.get();
        idleUntil(() -> "好味快餐".equals(((TextView) md.findViewById(R.id.tvStoreName)).getText().toString()));
        assertEquals("金豆抵扣7%", ((TextView) md.findViewById(R.id.tv2)).getText().toString());

        md.findViewById(R.id.tvQuan).performClick();
        assertEquals("请输入消费总额", ShadowToast.getTextOfLatestToast());

        ((TextView) md.findViewById(R.id.etMoney)).setText("100");
        md.findViewById(R.id.tvQuan).performClick();
        RecyclerView rv = md.findViewById(R.id.rvQuan);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).performClick();
        idleUntil(() -> "88.35".equals(((TextView) md.findViewById(R.id.tvPayMoney)).getText().toString()));
        assertEquals("665", ((TextView) md.findViewById(R.id.tvNum)).getText().toString());

        ((android.widget.RadioButton) md.findViewById(R.id.radioAlipay)).setChecked(true);
        md.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        com.google.gson.JsonObject order = server.collection("storeOrders").get(0).getAsJsonObject();
        assertEquals(88.35, order.get("pay_cost").getAsDouble(), 0.001);
        assertEquals(0, order.get("status").getAsInt());

        c.pause().stop().restart().start().resume();
        idle();
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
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
        map.put("paymethod", "9");
        map.put("additional", "0");
        map.put("coupon_ids", "");
        new com.sytavo.mall.api.impl.StoreImpl().userPay(a, map, r -> done[0] = true);
        idleUntil(() -> done[0]);
        com.google.gson.JsonArray orders = server.collection("storeOrders");
        String no = orders.get(orders.size() - 1).getAsJsonObject().get("orderno").getAsString();
        assertTrue(server.markPaid(no));
        return orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The local orders of the 订单 tab, as StoreMDActivity opens them (tab "3", sub-tab "1"). */
    private MainActivity localOrders() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.newIntent(new android.content.Intent().putExtra("0", "3").putExtra("1", "1"));
        idle();
        return c.get();
    }

    private static RecyclerView orderList(MainActivity main, int tab) {
        android.support.v4.app.Fragment local = ((com.sytavo.mall.fragment.OrderListIndexFragment) main.adapter.getFragments()[3]).adapter.getFragments()[1];
        return local.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.lvStore);
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(i);
    }

    @Test
    public void localOrdersReviewAndDelete() throws Exception {
        login();
        paidOrder("s1", "50");
        java.io.File pics = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        java.nio.file.Files.write(new java.io.File(pics, "p.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = localOrders();
        RecyclerView rv = orderList(main, 0);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("待评价", ((TextView) row(rv, 0).findViewById(R.id.tvStatus)).getText().toString());

        row(rv, 0).findViewById(R.id.tvCommentBtn).performClick();
        android.content.Intent ask = shadowOf(main).getNextStartedActivity();
        com.sytavo.mall.activity.EditStoreCommentActivity edit = launch(com.sytavo.mall.activity.EditStoreCommentActivity.class, ask);
        edit.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) edit.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) edit.findViewById(R.id.etInfo)).setText("味道不错");
        clickRow(edit.findViewById(R.id.gv), 0);
        latestPopup().getContentView().findViewById(R.id.tvBottom2).performClick(); // 相册
        idle();
        edit.findViewById(R.id.tvSubmit).performClick();
        idleUntil(edit::isFinishing);
        com.google.gson.JsonObject comment = server.collection("shopcomments").get(0).getAsJsonObject();
        assertEquals("味道不错", comment.get("comment").getAsString());
        assertEquals(4, comment.get("level").getAsInt());
        assertTrue(comment.get("pic").getAsString().length() > 0);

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
        com.sytavo.mall.activity.StoreOrderInfoActivity info = next(main, com.sytavo.mall.activity.StoreOrderInfoActivity.class);
        TextView status = info.findViewById(R.id.tvStatus);
        idleUntil(() -> "订单已完成".equals(status.getText().toString()));

        info.findViewById(R.id.tvTK).performClick();
        android.content.Intent ask = shadowOf(info).getNextStartedActivity();
        com.sytavo.mall.activity.StoreApplyTkActivity tk = launch(com.sytavo.mall.activity.StoreApplyTkActivity.class, ask);
        tk.findViewById(R.id.tvApply).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        idle();
        ((android.widget.RadioButton) tk.findViewById(R.id.radioOther)).setChecked(true);
        tk.findViewById(R.id.tvApply).performClick();
        idleUntil(tk::isFinishing);
        shadowOf(info).receiveResult(ask, shadowOf(tk).getResultCode(), null);
        idleUntil(() -> "商家退款中".equals(status.getText().toString()));

        RecyclerView refunds = orderList(main, 3);
        refunds.getParent(); // 退款 tab
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ((View) refunds.getParent()).findViewById(R.id.refreshLayoutStore)).autoRefresh();
        idleUntil(() -> refunds.getAdapter().getItemCount() == 1
                && "退货申请".equals(((TextView) row(refunds, 0).findViewById(R.id.tvStatus)).getText().toString()));
        assertEquals(id, server.collection("storeOrders").get(0).getAsJsonObject().get("id").getAsString());
    }
}
