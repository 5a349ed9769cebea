/*
 * Robolectric tests, on a tall 360×2400 dp screen, that drive the cart, addresses, order entry,
 * payment, order lists, order detail, after-sales, goods comments and parcel tracking, and check
 * both what is shown and what the inherited `server` recorded. Data is mostly set up by posting
 * straight to MyConfig endpoints (addToCart, addAddress, buy) and through server helpers such as
 * markPaid and shipOrder; a screen is then launched on that data. Screens opened by another are
 * reached either with next or by launching the captured intent, and receiveResult hands their
 * results back. The asserted sums follow seeded prices: ware 1 costs 59 in size 101 and 106.2 in
 * size 102, with 8 freight to the default province.
 */
package com.sytavo.mall;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;
import android.widget.RatingBar;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytavo.mall.activity.ChoiceLocationActivity;
import com.sytavo.mall.activity.EditAddressActivity;
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.sytavo.mall.activity.ExpressCheckActivity;
import com.sytavo.mall.activity.EditCommentActivity;
import com.sytavo.mall.activity.MyCommentActivity;
import com.sytavo.mall.fragment.CommentHadFragment;
import com.sytavo.mall.fragment.CommentNoFragment;
import com.sytavo.mall.activity.InputExpressNoActivity;
import com.sytavo.mall.activity.MyAfterSalesApplyInfoActivity;
import com.sytavo.mall.activity.MyAfterSalesChoiceActivity;
import com.sytavo.mall.activity.MyAfterSalesServiceStatusActivity;
import com.sytavo.mall.activity.NewOrderInfoActivity;
import com.sytavo.mall.activity.ExpressStatusActivity;
import com.sytavo.mall.activity.PayResultActivity;
import com.sytavo.mall.activity.MainActivity;
import com.unionpay.UPPayActivity;
import com.sytavo.mall.activity.ShopCartActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.fragment.MyOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, addresses, orders, payment, after-sales and goods reviews, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the lists here is laid out.
@Config(qualifiers = "w360dp-h2400dp")
public class OrderTest extends AppTest {



    /** A tap, and what it posts (ButterKnife takes the next tap only after its post has run). */
    private static void click(View v) {
        // Takes the view itself, unlike MeTest's id-based click.
        v.performClick();
        idle();
    }

    private static void addToCart(String wareId, String sizeIds, int num) throws Exception {
        // Fails right here when the server's code is not "0", rather than later in a count check.
        assertEquals("0", post(MyConfig.CARTADD, "wareid", wareId, "types_size_value_ids", sizeIds, "num", String.valueOf(num)).get("code").getAsString());
    }

    @Test
    public void cart() throws Exception {
        login();
        ShopCartActivity empty = launch(ShopCartActivity.class, null);
        // With an empty cart the empty-state view shows.
        idleUntil(() -> empty.findViewById(R.id.scrollEnpty).getVisibility() == View.VISIBLE);

        addToCart("1", "101", 1);
        addToCart("1", "102", 2);
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        ListView lv = cart.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        // The adapter count alone is not enough, because getChildAt needs the rows laid out.
        idleUntil(() -> lv.getChildCount() == 2);
        assertTrue(texts(lv.getChildAt(1)).contains("规格：家庭装"));
        assertTrue(texts(lv.getChildAt(0).findViewById(R.id.flowLayout)).contains("苹果加购满30减8")); // the offers the goods detail tags
        // 271.4 = 59 for one of size 101 + 2 × 106.2 for two of size 102.
        assertEquals("271.4", ((TextView) cart.findViewById(R.id.rlayFooter).findViewById(R.id.tvPrice)).getText().toString());

        // The plus button raises the first line to 2, which the server stores, and the total
        // becomes 2 × 59 + 2 × 106.2 = 330.4.
        click(lv.getChildAt(0).findViewById(R.id.ivJia));
        idleUntil(() -> server.collection("cart").get(0).getAsJsonObject().get("num").getAsInt() == 2);
        assertEquals("330.4", ((TextView) cart.findViewById(R.id.rlayFooter).findViewById(R.id.tvPrice)).getText().toString());

        // tvRight switches to edit mode. The second line's check box is tapped, then the line is
        // collected and deleted, leaving one line in the cart and one collect record.
        click(cart.findViewById(R.id.tvRight));
        click(lv.getChildAt(1).findViewById(R.id.ivCheck));
        click(cart.findViewById(R.id.tvCollect));
        idleUntil(() -> server.collection("collects").size() == 1);
        click(cart.findViewById(R.id.tvDel));
        idleUntil(() -> server.collection("cart").size() == 1 && lv.getAdapter().getCount() == 1);

        // Leaving edit mode and tapping pay starts the order screen with wareid "1002".
        click(cart.findViewById(R.id.tvRight));
        click(cart.findViewById(R.id.tvPay));
        assertEquals("1002", shadowOf(cart).getNextStartedActivity().getStringExtra("wareid"));
    }

    private static String addAddress(String name, String province, String isDefault) throws Exception {
        // Every address gets the same phone, city, county and street; only the name, province and
        // default flag vary. Returns the new address's id from "data".
        return post(MyConfig.ADDRESSADD, "ordername", name, "mobile", "13900000002", "province", province, "city", "市",
                "county", "区", "detailaddress", "路1号", "isdefault", isDefault).get("data").getAsString();
    }

    @Test
    public void addresses() throws Exception {
        login();
        MyAddressActivity list = launch(MyAddressActivity.class, new Intent().putExtra("isChoice", false));
        idle();
        click(list.findViewById(R.id.tvAdd));
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        EditAddressActivity edit = launch(EditAddressActivity.class, toEdit);
        // Saving checks the fields in order: name first, then the picked place, then the detail
        // line. Each step below fills one field and checks the next message.
        click(edit.findViewById(R.id.tvSave));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etName)).setText("张三");
        ((EditText) edit.findViewById(R.id.etTel)).setText("13900000002");
        click(edit.findViewById(R.id.tvSave));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.tvChoiceAddress));
        Intent toMap = shadowOf(edit).getNextStartedActivity();
        assertEquals(ChoiceLocationActivity.class.getName(), toMap.getComponent().getClassName());
        // what the location screen answers for a fix (its geocoder gives no address parts under Robolectric)
        Intent picked = new Intent().putExtra("address", "人民广场").putExtra("lat", 31.23).putExtra("lng", 121.47)
                .putExtra("pro", "上海市").putExtra("city", "上海市").putExtra("area", "黄浦区");
        // The place picked on the location screen is handed back with result code 22, without
        // running that screen.
        shadowOf(edit).receiveResult(toMap, 22, picked);
        click(edit.findViewById(R.id.tvSave));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etAddressInfo)).setText("南京东路1号");
        click(edit.findViewById(R.id.tvSave));
        idleUntil(edit::isFinishing);
        JsonObject saved = server.collection("addresses").get(0).getAsJsonObject();
        // county comes from the "area" extra and location_address from "address".
        assertEquals("黄浦区", saved.get("county").getAsString());
        assertEquals("人民广场", saved.get("location_address").getAsString());

        // A second address is added through the API. Handing the edit result back to the list
        // makes it reload, so two rows show.
        addAddress("李四", "北京市", "0");
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        ListView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getChildCount() == 2);
        // Making the second row the default moves it to the top with the default label.
        click(lv.getChildAt(1).findViewById(R.id.tvDefault));
        idleUntil(() -> "默认地址".equals(((TextView) lv.getChildAt(0).findViewById(R.id.tvDefault)).getText().toString())
                && texts(lv.getChildAt(0)).contains("李四"));
        // The edit screen comes up filled with the row's saved name, and saving the change updates
        // the server record.
        click(lv.getChildAt(1).findViewById(R.id.tvEdit));
        EditAddressActivity change = next(list, EditAddressActivity.class);
        assertEquals("张三", ((EditText) change.findViewById(R.id.etName)).getText().toString());
        ((EditText) change.findViewById(R.id.etName)).setText("张小三");
        click(change.findViewById(R.id.tvSave));
        idleUntil(() -> server.collection("addresses").toString().contains("张小三"));
        click(lv.getChildAt(1).findViewById(R.id.tvDel));
        // Deleting asks for confirmation first.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idleUntil(() -> server.collection("addresses").size() == 1 && lv.getAdapter().getCount() == 1);
    }

    @Test
    public void orderFromCart() throws Exception {
        login();
        // The default address is in 广东省, and the second one is in a province with higher freight.
        addAddress("张三", "广东省", "1");
        addAddress("李四", "新疆维吾尔自治区", "0");
        addToCart("1", "101", 1);
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        idleUntil(() -> ((ListView) cart.findViewById(R.id.lv)).getChildCount() == 1);
        click(cart.findViewById(R.id.tvPay));
        OrderEditActivity edit = next(cart, OrderEditActivity.class);
        // The footer shows once the order preview has loaded.
        idleUntil(() -> edit.findViewById(R.id.rllayFooter).getVisibility() == View.VISIBLE);

        click(edit.findViewById(R.id.rlayAddress));
        Intent toChoose = shadowOf(edit).getNextStartedActivity();
        MyAddressActivity choose = launch(MyAddressActivity.class, toChoose);
        ListView lv = choose.findViewById(R.id.lv);
        idleUntil(() -> lv.getChildCount() == 2);
        // Picking the second address. The chosen screen's result is handed back to the order
        // screen, which recounts the freight as 20.
        click(lv.getChildAt(1));
        shadowOf(edit).receiveResult(toChoose, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        idleUntil(() -> "¥20.0".equals(((TextView) edit.findViewById(R.id.tvFreight)).getText().toString()));
        assertTrue(texts(edit.getWindow().getDecorView()).contains("抵扣金豆5.0个"));
        assertEquals("抵¥5.0", ((TextView) edit.findViewById(R.id.tvYHJValue)).getText().toString()); // a bean a yuan, 10% of 59
        // 74.00 = 59 + 20 freight − 5 beans.
        assertEquals("74.00", ((TextView) edit.findViewById(R.id.tvAllPrice)).getText().toString());

        click(edit.findViewById(R.id.llaySubmit));
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        PayListActivity pay = next(edit, PayListActivity.class);
        JsonObject order = server.collection("orders").get(0).getAsJsonObject();
        assertEquals(order.get("orderno").getAsString(), pay.getIntent().getStringExtra("orderNo"));
        assertEquals("新疆维吾尔自治区", order.get("province").getAsString());
        // The stored cost of 54 = 59 − 5 leaves out the freight.
        assertEquals(54, order.get("cost").getAsDouble(), 0.001);
        assertEquals(0, server.collection("cart").size());
        // 1000 − 5 beans = 995 gold left, and the cart is emptied by the order.
        assertEquals(995, server.user("13800000001").get("gold").getAsInt());
    }

    @Test
    public void buyNowWithCoupon() throws Exception {
        login();
        addAddress("张三", "广东省", "1");
        post(MyConfig.COUPONRECEIVE, "id", "1");
        OrderEditActivity edit = launch(OrderEditActivity.class, new Intent().putExtra("wareid", "1")
                .putExtra("types_size_value_ids", "102").putExtra("num", "1").putExtra("isBuyInto", true).putExtra("shop_url", ""));
        idleUntil(() -> "¥8.0".equals(((TextView) edit.findViewById(R.id.tvFreight)).getText().toString())); // the ware's lowest price is below 99
        idleUntilAnswered(); // the first recounts: one answered after the coupon's would undo it
        click(edit.findViewById(R.id.lvGoods).findViewById(R.id.rlayQuan));
        RecyclerView coupons = edit.findViewById(R.id.rvQuan);
        idleUntil(() -> coupons.getChildCount() == 2); // the one received, then one to buy with the order
        click(coupons.getChildAt(0));
        // The received coupon takes 10 off.
        idleUntil(() -> "已优惠¥10.0".equals(((TextView) edit.findViewById(R.id.tvDisVal)).getText().toString()));
        click(edit.findViewById(R.id.llaySubmit));
        click(edit.findViewById(R.id.llaySubmit));
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        next(edit, PayListActivity.class);
        assertEquals(8, server.collection("orders").get(0).getAsJsonObject().get("transportation_cost").getAsDouble(), 0.001);
        // The coupon is marked used with custatus 1.
        assertEquals(1, server.collection("usercoupons").get(0).getAsJsonObject().get("custatus").getAsInt());
    }

    @Test
    public void buyNowBeyondStockIsRefused() throws Exception {
        login();
        OrderEditActivity edit = launch(OrderEditActivity.class, new Intent().putExtra("wareid", "1")
                .putExtra("types_size_value_ids", "101").putExtra("num", "51").putExtra("isBuyInto", true).putExtra("shop_url", ""));
        idleUntil(edit::isFinishing);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    /** Buys one ware by the calls OrderEditActivity makes; the order number. */
    private static String buy(String wareId, String sizeIds, String addressId) throws Exception {
        return buy(wareId, sizeIds, addressId, "");
    }

    /** The same, with these bought (自付) coupons taken with the order. */
    private static String buy(String wareId, String sizeIds, String addressId, String buyCoupons) throws Exception {
        // coupon_optimal describes the single line as a one-element JSON array with no received
        // coupons. Only the bought-coupon ids vary.
        String optimal = "[{\"wareid\":\"" + wareId + "\",\"types_size_value_ids\":\"" + sizeIds + "\",\"num\":\"1\",\"coupon_ids\":\"\",\"buy_coupon_ids\":\"" + buyCoupons + "\"}]";
        return post(MyConfig.ORDERBUY2, "shop_url", "", "ware_ids", wareId, "types_size_value_ids", sizeIds, "num", "1",
                "cartids", "", "payremarks", "", "sale_type", "0", "point", "0", "addressid", addressId, "order_type", "0",
                "coupon_optimal", optimal, "point_type", "0").get("data").getAsString();
    }

    @Test
    public void payingACancelledOrderIsRefused() throws Exception {
        login();
        String orderNo = buy("1", "101", addAddress("张三", "广东省", "1"));
        // Cancelled through the API before paying, so submitting payment gets a status-changed
        // toast and no payment screen starts.
        post(MyConfig.ORDERCANCEL, "orderno", orderNo);
        PayListActivity pay = launch(PayListActivity.class, new Intent().putExtra("money", "67").putExtra("orderNo", orderNo).putExtra("shop_url", ""));
        ((RadioButton) pay.findViewById(R.id.radioCloudQuickPay)).setChecked(true);
        click(pay.findViewById(R.id.tvSubmit));
        idleUntil(() -> "订单状态已变更".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());
    }

    @Test
    public void payment() throws Exception {
        login();
        String orderNo = buy("1", "101", addAddress("张三", "广东省", "1"));
        // Built through ActivityController, so that the test can drive the lifecycle afterwards.
        ActivityController<PayListActivity> c = Robolectric.buildActivity(PayListActivity.class, new Intent()
                .putExtra("money", "67").putExtra("orderNo", orderNo).putExtra("shop_url", "")).setup();
        PayListActivity pay = c.get();
        ((RadioButton) pay.findViewById(R.id.radioCloudQuickPay)).setChecked(true);
        click(pay.findViewById(R.id.tvSubmit));
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(UPPayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Brings the screen back through onRestart and onResume. It then shows a popup, whose
        // submit button is tapped next.
        c.pause().stop().restart().start().resume();
        click(latestPopup().getContentView().findViewById(R.id.tvSubmit));
        // Moves the clock 2.1 s ahead so that delayed work runs. The order is still unpaid
        // (change_status 0), so no result screen starts.
        idleFor(2100);
        idleUntil(() -> server.collection("orders").get(0).getAsJsonObject().get("change_status").getAsInt() == 0);
        assertEquals(null, shadowOf(pay).peekNextStartedActivity());

        // Once the server marks the order paid, the next delayed check opens PayResultActivity
        // showing ¥67 = 59 + 8.
        server.markPaid(orderNo);
        idleFor(2100);
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("¥67", ((TextView) result.findViewById(R.id.tvMoney)).getText().toString());
        click(result.findViewById(R.id.tvConfirm));
        Intent main = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Confirm returns to MainActivity with extra "0" = "3", the same value ordersTab sends to
        // open the orders tab.
        assertEquals("3", main.getStringExtra("0"));
    }

    /** The five status tabs of the mall orders, as MallOrderListFragment holds them (全部 first). */
    private static List<MyOrderFragment> orderTabs(List<Fragment> fragments, List<MyOrderFragment> out) {
        // Only descends into added fragments, because the support library throws when a fragment
        // that is not attached is asked for its child manager.
        for (Fragment f : fragments) {
            if (f instanceof MyOrderFragment) out.add((MyOrderFragment) f);
            else if (f.isAdded()) orderTabs(f.getChildFragmentManager().getFragments(), out);
        }
        return out;
    }

    private static RecyclerView orderList(MainActivity main, String status) {
        for (MyOrderFragment f : orderTabs(main.getSupportFragmentManager().getFragments(), new ArrayList<>())) {
            // Returns null until the tab for this status exists and has its view. "" is the
            // all-orders tab.
            if (status.equals(f.getArguments().getString("status")) && f.getView() != null) return f.getView().findViewById(R.id.lv);
        }
        return null;
    }

    /** The main screen on its orders tab, mall orders, as PayResultActivity and the tab bar open it. */
    private static MainActivity ordersTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab extras arrive through onNewIntent on an already set-up activity.
        c.newIntent(new Intent().putExtra("0", "3").putExtra("1", "2"));
        idle();
        return c.get();
    }

    @Test
    public void mallOrders() throws Exception {
        login();
        String address = addAddress("张三", "广东省", "1");
        String first = buy("1", "101", address);
        String second = buy("1", "102", address);
        // Only the first order is paid. The all tab lists both, and the "0" tab lists only the
        // unpaid second one.
        server.markPaid(first);
        MainActivity main = ordersTab();
        idleUntil(() -> orderList(main, "") != null && orderList(main, "").getChildCount() == 2
                && orderList(main, "0") != null && orderList(main, "0").getChildCount() == 1);
        RecyclerView all = orderList(main, "");
        // Newest first: the second order with 106.2 + 8 = 114.2.
        assertTrue(texts(all.getChildAt(0)).toString(), texts(all.getChildAt(0)).containsAll(Arrays.asList("订单号：" + second, "待付款", "合计：¥114.2")));
        assertTrue(texts(all.getChildAt(1)).contains("待发货"));
        // Status "1" lists the paid order.
        assertEquals(1, orderList(main, "1").getChildCount());

        click(all.getChildAt(0).findViewById(R.id.tvToPay));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayListActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(second, pay.getStringExtra("orderNo"));
        // Cancelling sets change_status 4 on the second stored order, and its pay button turns
        // into buy-again.
        click(all.getChildAt(0).findViewById(R.id.tvCancelOrder));
        idleUntil(() -> texts(all.getChildAt(0)).contains("已取消"));
        assertEquals(4, server.collection("orders").get(1).getAsJsonObject().get("change_status").getAsInt());
        TextView again = all.getChildAt(0).findViewById(R.id.tvToPay);
        assertEquals("再次购买", again.getText().toString());
        click(again);
        idleUntil(() -> server.collection("cart").size() == 1);
        // Buying again puts the line back in the cart with its size ids wrapped in commas.
        assertEquals(",102,", server.collection("cart").get(0).getAsJsonObject().get("types_size_value_ids").getAsString());
    }

    /** An order of ware 1 (59) with the 自付 coupon 6 (3, 8 off) bought with it, to a new address, paid and shipped. */
    private String shippedOrder() throws Exception {
        // Coupon "6" is bought with the order, which is paid and then shipped.
        String orderNo = buy("1", "101", addAddress("张三", "广东省", "1"), "6");
        server.markPaid(orderNo);
        server.shipOrder(orderNo);
        return orderNo;
    }

    @Test
    public void orderDetail() throws Exception {
        login();
        String orderNo = shippedOrder();
        NewOrderInfoActivity detail = launch(NewOrderInfoActivity.class, new Intent().putExtra("orderno", orderNo).putExtra("shopUrl", ""));
        RecyclerView parcels = detail.findViewById(R.id.lvGoods);
        // The order's single parcel must be laid out before its buttons are read.
        idleUntil(() -> parcels.getChildCount() == 1);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待收货", "红富士苹果", "商品总价", "¥59", "¥62.0", "¥8.0", orderNo))
                && !shown.contains("文字")); // the goods, and what was paid: 59 - 8 + 3 for the coupon, 8 freight
        // 3 is what the bought coupon cost.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvMoneyQuan)).getText().toString());

        // The parcel's second right button opens the tracking screen. The code matched there is
        // the send_code that shipOrder stored.
        click(parcels.getChildAt(0).findViewById(R.id.llayBtn11).findViewById(R.id.tvBtnRight2));
        ExpressStatusActivity express = next(detail, ExpressStatusActivity.class);
        String code = server.collection("orders").get(0).getAsJsonObject().get("send_code").getAsString();
        idleUntil(() -> texts(express.getWindow().getDecorView()).contains(code));
        assertTrue(texts(express.findViewById(R.id.rvLog)).contains("快件已揽收，顺丰速运 " + code));
        assertTrue(texts(express.getWindow().getDecorView()).contains("发货状态：已发货"));

        // The first right button confirms receipt, which sets change_status 3 and shows the
        // completed status.
        click(parcels.getChildAt(0).findViewById(R.id.llayBtn11).findViewById(R.id.tvBtnRight1));
        idleUntil(() -> texts(parcels).contains("已完成"));
        assertEquals(3, server.collection("orders").get(0).getAsJsonObject().get("change_status").getAsInt());
    }

    /** A picture in the gallery folder, where the takephoto stand-in picks from. */
    private static void galleryPicture() throws Exception {
        // The permissions are granted first so that the picture flows do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Writes a 20×20 PNG named shot.png into the public pictures folder.
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (OutputStream o = new FileOutputStream(new File(dir, "shot.png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** The first goods line of the first parcel in the order detail, once it shows. */
    private static View detailLine(NewOrderInfoActivity detail) throws Exception {
        RecyclerView parcels = detail.findViewById(R.id.lvGoods);
        // Both the outer parcel list and the parcel's inner goods list must be laid out.
        idleUntil(() -> parcels.getChildCount() == 1 && ((RecyclerView) parcels.getChildAt(0).findViewById(R.id.lvGoods)).getChildCount() == 1);
        return ((RecyclerView) parcels.getChildAt(0).findViewById(R.id.lvGoods)).getChildAt(0);
    }

    @Test
    public void afterSales() throws Exception {
        login();
        galleryPicture();
        String orderNo = buy("1", "101", addAddress("张三", "广东省", "1"));
        server.markPaid(orderNo);
        NewOrderInfoActivity detail = launch(NewOrderInfoActivity.class, new Intent().putExtra("orderno", orderNo).putExtra("shopUrl", ""));
        // A paid line offers the after-sales button.
        TextView apply = detailLine(detail).findViewById(R.id.tvBtnRight2);
        assertEquals("申请售后", apply.getText().toString());
        click(apply);
        MyAfterSalesChoiceActivity choice = next(detail, MyAfterSalesChoiceActivity.class);
        click(choice.findViewById(R.id.rlayTH_TK));
        MyAfterSalesApplyInfoActivity info = next(choice, MyAfterSalesApplyInfoActivity.class);
        // Submitting without a reason is refused.
        click(info.findViewById(R.id.tvSubmit));
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        click(info.findViewById(R.id.tvChoiceReason));
        RecyclerView reasons = latestPopup().getContentView().findViewById(R.id.lv);
        idle();
        // The second reason in the popup is "质量问题".
        click(reasons.getChildAt(1));
        click(latestPopup().getContentView().findViewById(R.id.tvSubmit));
        assertEquals("质量问题", ((TextView) info.findViewById(R.id.tvChoiceReason)).getText().toString());
        ((EditText) info.findViewById(R.id.etInfo)).setText("果子坏了");
        GridView pics = info.findViewById(R.id.gvPic);
        // The first grid cell opens the picture popup. tvBottom2 picks the gallery file, and the
        // grid count reaches 2.
        click(pics.getChildAt(0));
        click(latestPopup().getContentView().findViewById(R.id.tvBottom2));
        idleUntil(() -> pics.getAdapter().getCount() == 2);
        click(info.findViewById(R.id.tvSubmit));
        idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The application stores the reason and a non-empty pic value.
        JsonObject ret = server.collection("returns").get(0).getAsJsonObject();
        assertEquals("质量问题", ret.get("reason").getAsString());
        assertTrue(ret.get("pic").getAsString().length() > 0);

        MyAfterSalesServiceStatusActivity status = next(info, MyAfterSalesServiceStatusActivity.class);
        idleUntil(() -> texts(status.getWindow().getDecorView()).contains("申请中"));
        server.approveReturn(orderNo);
        // Launched again with the same intent so that the screen reloads the approved status.
        MyAfterSalesServiceStatusActivity approved = launch(MyAfterSalesServiceStatusActivity.class, status.getIntent());
        idleUntil(() -> texts(approved.getWindow().getDecorView()).contains("申请通过"));
        click(approved.findViewById(R.id.tvInputWL));
        InputExpressNoActivity express = next(approved, InputExpressNoActivity.class);
        idleUntil(() -> express.findViewById(R.id.rlayExpress).getTag() != null); // the companies have come
        click(express.findViewById(R.id.rlayExpress));
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        RecyclerView companies = latestPopup().getContentView().findViewById(R.id.lv);
        // Three companies come back; the second is "中通快递".
        idleUntil(() -> companies.getChildCount() == 3);
        click(companies.getChildAt(1));
        click(latestPopup().getContentView().findViewById(R.id.tvSubmit));
        ((EditText) express.findViewById(R.id.etNo)).setText("ZT123456");
        click(express.findViewById(R.id.tvSave));
        idleUntil(express::isFinishing);
        ret = server.collection("returns").get(0).getAsJsonObject();
        assertEquals("中通快递", ret.get("logistics_name").getAsString());
        // Saving the tracking number sets the return's status to 4.
        assertEquals(4, ret.get("status").getAsInt());
    }

    private static ListView commentList(MyCommentActivity me, Class<?> tab) {
        for (Fragment f : me.getSupportFragmentManager().getFragments()) {
            // Returns the list of the first fragment of this class whose view exists, or null if
            // none has one yet.
            if (tab.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.lv);
        }
        return null;
    }

    @Test
    public void goodsReview() throws Exception {
        login();
        galleryPicture();
        String orderNo = shippedOrder();
        // Completed through the API, so that the line shows under the not-yet-commented tab.
        post(MyConfig.ORDERCOMPLETE, "orderno", orderNo);
        MyCommentActivity me = launch(MyCommentActivity.class, new Intent());
        idleUntil(() -> commentList(me, CommentNoFragment.class) != null && commentList(me, CommentNoFragment.class).getChildCount() == 1);
        View line = commentList(me, CommentNoFragment.class).getChildAt(0);
        assertTrue(texts(line).contains("红富士苹果"));
        click(line.findViewById(R.id.tvToComment));
        Intent toEdit = shadowOf(me).getNextStartedActivity();
        EditCommentActivity edit = launch(EditCommentActivity.class, toEdit);
        ((EditText) edit.findViewById(R.id.etInfo)).setText("又甜又脆");
        click(edit.findViewById(R.id.tvSubmit));
        // Text alone is refused until a star rating is set.
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) edit.findViewById(R.id.ratingBar)).setRating(4);
        GridView pics = edit.findViewById(R.id.gv);
        click(pics.getChildAt(0));
        click(latestPopup().getContentView().findViewById(R.id.tvBottom2));
        idleUntil(() -> pics.getAdapter().getCount() == 2);
        click(edit.findViewById(R.id.tvSubmit));
        idleUntil(edit::isFinishing);
        JsonObject review = server.collection("comments").get(0).getAsJsonObject();
        assertEquals(4, review.get("level").getAsInt());

        // Handing the edit screen's result back reloads the lists. The commented tab then shows
        // the text and one picture.
        shadowOf(me).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        idleUntil(() -> commentList(me, CommentHadFragment.class).getChildCount() == 1);
        View shown = commentList(me, CommentHadFragment.class).getChildAt(0);
        assertTrue(texts(shown).contains("又甜又脆"));
        assertEquals(1, ((GridView) shown.findViewById(R.id.gv)).getAdapter().getCount());
    }

    @Test
    public void reviewedTabStopsItsSpinnerWhenTheListIsRefused() throws Exception {
        login();
        MyCommentActivity me = launch(MyCommentActivity.class, new Intent());
        idleUntil(() -> commentList(me, CommentHadFragment.class) != null);
        idleUntilAnswered();
        CommentHadFragment reviewed = null;
        for (Fragment f : me.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentHadFragment) reviewed = (CommentHadFragment) f;
        }
        SmartRefreshLayout refresh = reviewed.refreshLayout;
        // Clears the stored token, so the server refuses the reload.
        SystemPreferences.save(MyConfig.KEY_TOKEN, ""); // the server answers: not logged in
        refresh.autoRefresh();
        idleUntilAnswered();
        // After the refused answer and 2 s more, the spinner must have stopped.
        idleFor(2000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void expressCheck() throws Exception {
        login();
        String orderNo = shippedOrder();
        String code = server.collection("orders").get(0).getAsJsonObject().get("send_code").getAsString();
        // Opened with the stored send code and carrier code "SF".
        ExpressCheckActivity check = launch(ExpressCheckActivity.class, new Intent().putExtra("num", code).putExtra("sendcode", "SF"));
        idleUntil(() -> ((ListView) check.findViewById(R.id.lv)).getChildCount() == 1);
        List<String> shown = texts(check.getWindow().getDecorView());
        // No view may still show the text "tvStatus0".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("物流状态：在途中", "物流单号：" + code, "快件已揽收，顺丰速运 " + code))
                && !shown.contains("tvStatus0"));
    }

    @Test
    public void newAreaOrderCanBeSubmitted() throws Exception {
        login();
        addAddress("张三", "广东省", "1");
        OrderEditActivity edit = launch(OrderEditActivity.class, new Intent().putExtra("wareid", "5").putExtra("types_size_value_ids", "501")
                .putExtra("num", "1").putExtra("isBuyInto", true).putExtra("shop_url", "").putExtra("is_new_area", true).putExtra("buy_coupon_ids", ""));
        idleUntil(() -> edit.findViewById(R.id.rllayFooter).getVisibility() == View.VISIBLE);
        click(edit.findViewById(R.id.llaySubmit));
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        next(edit, PayListActivity.class);
        // The is_new_area extra makes the order's order_type "3".
        assertEquals("3", server.collection("orders").get(0).getAsJsonObject().get("order_type").getAsString());
    }

    @Test
    public void rejectedCouponIsNotTakenByALaterRecount() throws Exception {
        login();
        String addressId = addAddress("张三", "广东省", "1");
        post(MyConfig.COUPONRECEIVE, "id", "1");
        // The id of the coupon just received, spent on the direct order below.
        String couponId = server.collection("usercoupons").get(0).getAsJsonObject().get("id").getAsString();
        OrderEditActivity edit = launch(OrderEditActivity.class, new Intent().putExtra("wareid", "1")
                .putExtra("types_size_value_ids", "102").putExtra("num", "1").putExtra("isBuyInto", true).putExtra("shop_url", ""));
        idleUntil(() -> "¥8.0".equals(((TextView) edit.findViewById(R.id.tvFreight)).getText().toString()));
        idleUntilAnswered();
        // the coupon is spent on another order meanwhile, so the server refuses it here
        post(MyConfig.ORDERBUY2, "shop_url", "", "ware_ids", "1", "types_size_value_ids", "102", "num", "1", "cartids", "", "payremarks", "",
                "sale_type", "0", "point", "0", "addressid", addressId, "order_type", "0", "point_type", "0", "coupon_optimal",
                "[{\"wareid\":\"1\",\"types_size_value_ids\":\"102\",\"num\":\"1\",\"coupon_ids\":\"" + couponId + "\",\"buy_coupon_ids\":\"\"}]");
        click(edit.findViewById(R.id.lvGoods).findViewById(R.id.rlayQuan));
        RecyclerView coupons = edit.findViewById(R.id.rvQuan);
        idleUntil(() -> coupons.getChildCount() == 2);
        click(coupons.getChildAt(0));
        idleUntil(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        ((android.widget.CompoundButton) edit.findViewById(R.id.sbAll)).toggle(); // the gold beans off: a recount the server takes
        idleUntilAnswered();
        click(edit.findViewById(R.id.llaySubmit));
        click(edit.findViewById(R.id.llaySubmit));
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        next(edit, PayListActivity.class);
        // Two orders exist: the direct one and the one from this screen, placed without the
        // refused coupon.
        assertEquals(2, server.collection("orders").size());
    }
}
