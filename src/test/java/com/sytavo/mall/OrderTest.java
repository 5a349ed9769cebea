package com.sytavo.mall;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytavo.mall.activity.EditAddressActivity;
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.unionpay.UPPayActivity;
import com.sytavo.mall.activity.ShopCartActivity;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, addresses, orders, payment, after-sales and goods reviews, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderTest extends AppTest {

    /** Posts a form to a MyConfig URL with the stored token, as the app's requests do. */
    private static JsonObject post(String url, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** Logs the seeded user in by the calls LoginActivity makes (MLOGIN, then MUSER) and stores what it stores. */
    private static void login() throws Exception {
        SystemPreferences.save(MyConfig.KEY_TOKEN, post(MyConfig.MLOGIN, "phone", "13800000001", "pass", "123456").get("data").getAsString());
        MUser user = new Gson().fromJson(post(MyConfig.MUSER).get("data"), MUser.class);
        BaseApplication.getInstance().saveInfo(user);
    }

    private static void addToCart(String wareId, String sizeIds, int num) throws Exception {
        assertEquals("0", post(MyConfig.CARTADD, "wareid", wareId, "types_size_value_ids", sizeIds, "num", String.valueOf(num)).get("code").getAsString());
    }

    @Test
    public void cart() throws Exception {
        login();
        ShopCartActivity empty = launch(ShopCartActivity.class, null);
        idleUntil(() -> empty.findViewById(R.id.scrollEnpty).getVisibility() == View.VISIBLE);

        addToCart("1", "101", 1);
        addToCart("1", "102", 2);
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        ListView lv = cart.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        idleUntil(() -> lv.getChildCount() == 2);
        assertTrue(texts(lv.getChildAt(1)).contains("规格：家庭装"));
        assertEquals("271.4", ((TextView) cart.findViewById(R.id.rlayFooter).findViewById(R.id.tvPrice)).getText().toString());

        lv.getChildAt(0).findViewById(R.id.ivJia).performClick();
        idleUntil(() -> server.collection("cart").get(0).getAsJsonObject().get("num").getAsInt() == 2);
        assertEquals("330.4", ((TextView) cart.findViewById(R.id.rlayFooter).findViewById(R.id.tvPrice)).getText().toString());

        cart.findViewById(R.id.tvRight).performClick();
        lv.getChildAt(1).findViewById(R.id.ivCheck).performClick();
        cart.findViewById(R.id.tvCollect).performClick();
        idleUntil(() -> server.collection("collects").size() == 1);
        cart.findViewById(R.id.tvDel).performClick();
        idleUntil(() -> server.collection("cart").size() == 1 && lv.getAdapter().getCount() == 1);

        cart.findViewById(R.id.tvRight).performClick();
        cart.findViewById(R.id.tvPay).performClick();
        assertEquals("1002", shadowOf(cart).getNextStartedActivity().getStringExtra("wareid"));
    }

    private static String addAddress(String name, String province, String isDefault) throws Exception {
        return post(MyConfig.ADDRESSADD, "ordername", name, "mobile", "13900000002", "province", province, "city", "市",
                "county", "区", "detailaddress", "路1号", "isdefault", isDefault).get("data").getAsString();
    }

    @Test
    public void addresses() throws Exception {
        login();
        MyAddressActivity list = launch(MyAddressActivity.class, new Intent().putExtra("isChoice", false));
        idle();
        list.findViewById(R.id.tvAdd).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        edit.findViewById(R.id.tvSave).performClick();
        assertEquals("姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etName)).setText("张三");
        ((EditText) edit.findViewById(R.id.etTel)).setText("13900000002");
        edit.findViewById(R.id.tvSave).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.tvChoiceAddress).performClick();
        Intent picked = new Intent().putExtra("address", "人民广场").putExtra("lat", 31.23).putExtra("lng", 121.47)
                .putExtra("pro", "上海市").putExtra("city", "上海市").putExtra("area", "黄浦区");
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 22, picked);
        edit.findViewById(R.id.tvSave).performClick();
        assertEquals("详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etAddressInfo)).setText("南京东路1号");
        edit.findViewById(R.id.tvSave).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("上海市", server.collection("addresses").get(0).getAsJsonObject().get("province").getAsString());

        addAddress("李四", "北京市", "0");
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), 11, null);
        ListView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getChildCount() == 2);
        lv.getChildAt(1).findViewById(R.id.tvDefault).performClick();
        idleUntil(() -> "默认地址".equals(((TextView) lv.getChildAt(0).findViewById(R.id.tvDefault)).getText().toString())
                && texts(lv.getChildAt(0)).contains("李四"));
        lv.getChildAt(1).findViewById(R.id.tvDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> server.collection("addresses").size() == 1 && lv.getAdapter().getCount() == 1);
    }

    @Test
    public void orderFromCart() throws Exception {
        login();
        addAddress("张三", "广东省", "1");
        addAddress("李四", "新疆维吾尔自治区", "0");
        addToCart("1", "101", 1);
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        idleUntil(() -> ((ListView) cart.findViewById(R.id.lv)).getChildCount() == 1);
        cart.findViewById(R.id.tvPay).performClick();
        OrderEditActivity edit = next(cart, OrderEditActivity.class);
        idleUntil(() -> edit.findViewById(R.id.rllayFooter).getVisibility() == View.VISIBLE);
        idle();
        System.out.println(texts(edit.getWindow().getDecorView()));

        edit.findViewById(R.id.rlayAddress).performClick();
        MyAddressActivity choose = next(edit, MyAddressActivity.class);
        ListView lv = choose.findViewById(R.id.lv);
        idleUntil(() -> lv.getChildCount() == 2);
        lv.performItemClick(lv.getChildAt(1), 1, 0);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        idleUntil(() -> ((TextView) edit.findViewById(R.id.tvFreight)).getText().toString().contains("20"));
        System.out.println(texts(edit.getWindow().getDecorView()));

        edit.findViewById(R.id.llaySubmit).performClick();
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        PayListActivity pay = next(edit, PayListActivity.class);
        JsonObject order = server.collection("orders").get(0).getAsJsonObject();
        assertEquals(order.get("orderno").getAsString(), pay.getIntent().getStringExtra("orderNo"));
        assertEquals("新疆维吾尔自治区", order.get("province").getAsString());
        assertEquals(0, server.collection("cart").size());
        System.out.println(order);
        System.out.println(texts(pay.getWindow().getDecorView()));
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
        String optimal = "[{\"wareid\":\"" + wareId + "\",\"types_size_value_ids\":\"" + sizeIds + "\",\"num\":\"1\",\"coupon_ids\":\"\",\"buy_coupon_ids\":\"\"}]";
        return post(MyConfig.ORDERBUY2, "shop_url", "", "ware_ids", wareId, "types_size_value_ids", sizeIds, "num", "1",
                "cartids", "", "payremarks", "", "sale_type", "0", "point", "0", "addressid", addressId, "order_type", "0",
                "coupon_optimal", optimal, "point_type", "0").get("data").getAsString();
    }

    @Test
    public void payment() throws Exception {
        login();
        String orderNo = buy("1", "101", addAddress("张三", "广东省", "1"));
        ActivityController<PayListActivity> c = Robolectric.buildActivity(PayListActivity.class, new Intent()
                .putExtra("money", "67").putExtra("orderNo", orderNo).putExtra("shop_url", "")).setup();
        PayListActivity pay = c.get();
        ((RadioButton) pay.findViewById(R.id.radioCloudQuickPay)).setChecked(true);
        pay.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(UPPayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().restart().start().resume();
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        idleFor(100);
        idleUntil(() -> false);
    }
}
