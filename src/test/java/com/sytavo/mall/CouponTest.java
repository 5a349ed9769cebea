/*
 * Drives the coupon screens against the server that AppTest starts. Each test launches a screen,
 * waits on the main looper for its answers, clicks on to the next screen, and then checks both the
 * texts shown and the server's collections. The helpers find views by their exact shown text and
 * climb from a coupon's title to the button in its row. detail() opens the coupon detail with the
 * extras the lists use and waits until it has loaded. Tests that buy or receive a coupon call
 * login() first, because the screens send the token saved in preferences.
 */
package com.sytavo.mall;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.activity.StroeListActivity;
import com.sytavo.mall.activity.qjsh.MyQuanListActivity;
import com.sytavo.mall.activity.qjsh.QuanBuyInfoActivity;
import com.sytavo.mall.activity.qjsh.QuanHXInfoActivity;
import com.sytavo.mall.activity.qjsh.QuanInfoActivity;
import com.sytavo.mall.activity.qjsh.QuanListActivity;
import com.sytavo.mall.activity.qjsh.QuanPayListActivity;
import com.sytavo.mall.activity.qjsh.StoreQuanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: the coupon market, local coupons, coupon detail, buying and paying, my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTest {



    /**
     * An explicit intent on the test application, so launch() and next() can compare its
     * component's class name.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The visible views under root whose text is the given one. */
    private static List<TextView> withText(View root, String text) {
        // Matching is on the whole text, so "满99减20" does not match a longer text that contains
        // it; get(0) is the first match in layout order.
        List<TextView> out = new ArrayList<>();
        find(root, text, out);
        return out;
    }

    private static void find(View v, String text, List<TextView> out) {
        // A view that is not VISIBLE is skipped with all of its children, so rows in hidden or
        // gone sections never match.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** The row (or button) of a coupon in a list: the clickable view beside its title. */
    private static View buttonBeside(View root, String title, int buttonId) {
        // Throws IndexOutOfBoundsException when no visible view shows the title.
        View v = withText(root, title).get(0);
        // Climbs from the title to the first ancestor that holds buttonId, which is taken to be
        // the title's own row. If that row lacks the button, the climb goes on to wider ancestors
        // and can return another row's button.
        while (v.findViewById(buttonId) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(buttonId);
    }

    /** The coupon detail as the lists open it (QuanBuyInfoActivity.startActivity), loaded. */
    private QuanBuyInfoActivity detail(String couponId) throws Exception {
        Intent i = intent(QuanBuyInfoActivity.class).putExtra("id", couponId).putExtra("shop_url", "");
        QuanBuyInfoActivity d = launch(QuanBuyInfoActivity.class, i);
        // The test takes a tag on tvBuy as the sign that the detail's answer has been applied;
        // before that, the button's text and click are not yet set for the coupon.
        idleUntil(() -> d.findViewById(R.id.tvBuy).getTag() != null);
        return d;
    }

    private static String rootText(android.app.Activity a) {
        // Joins every visible text with "|", so contains() can look for a substring within any
        // single text across the whole window.
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    @Test
    public void couponMarket() throws Exception {
        QuanListActivity market = launch(QuanListActivity.class, intent(QuanListActivity.class));
        View root = market.getWindow().getDecorView();
        idleUntil(() -> withText(root, "新人满50减10").size() > 0 && withText(root, "火锅50元代金券").size() > 0);

        // Robolectric has no WeChat installed, so the share board's WeChat choice ends in this
        // toast and starts no share.
        withText(root, "分享").get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat).performClick();
        assertEquals("没有安装微信，不能分享", ShadowToast.getTextOfLatestToast());

        // Choosing radioMall in the sort popup reloads the list. The hotpot coupon leaving the
        // list shows that the reload has arrived, and the box's hint then names the choice.
        market.findViewById(R.id.cbDefaultSort).performClick();
        latestPopup().getContentView().findViewById(R.id.radioMall).performClick();
        idleUntil(() -> withText(root, "火锅50元代金券").isEmpty());
        assertEquals("商城券", ((TextView) market.findViewById(R.id.cbDefaultSort)).getHint().toString());
        assertFalse(withText(root, "新人满50减10").isEmpty());

        buttonBeside(root, "新人满50减10", R.id.btRob).performClick();
        // The started intent is only read, not launched, so the detail screen sends no request;
        // "1" is the new-user coupon's id on the server.
        Intent next = shadowOf(market).getNextStartedActivity();
        assertEquals(QuanBuyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void localCoupons() throws Exception {
        login();
        StoreQuanListActivity local = launch(StoreQuanListActivity.class, intent(StoreQuanListActivity.class));
        View root = local.getWindow().getDecorView();
        idleUntil(() -> withText(root, "快餐满30减5").size() > 0);
        // The local list holds store coupons only, so the mall's new-user coupon must not appear
        // in it.
        assertTrue(withText(root, "新人满50减10").isEmpty());

        buttonBeside(root, "快餐满30减5", R.id.btMoney).performClick();
        QuanBuyInfoActivity detail = next(local, QuanBuyInfoActivity.class);
        // 免费领取 is the label for a free coupon; the click is made only after the label is set, so
        // it is handled as receiving.
        idleUntil(() -> "免费领取".equals(((TextView) detail.findViewById(R.id.tvBuy)).getText().toString()));
        detail.findViewById(R.id.tvBuy).performClick();
        idleUntil(detail::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.collection("usercoupons").size());

        // Opening coupon 5 again after it was received: the server refuses the second receipt, the
        // toast says so, and the detail stays open.
        QuanBuyInfoActivity again = detail("5");
        again.findViewById(R.id.tvBuy).performClick();
        idleUntil(() -> "您已领取过该券".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void couponDetail() throws Exception {
        login();
        QuanBuyInfoActivity detail = detail("4");
        assertEquals("立即抢购", ((TextView) detail.findViewById(R.id.tvBuy)).getText().toString());
        // tvMoney shows the coupon's price in beans, which the exchange popup repeats below.
        assertEquals("200", ((TextView) detail.findViewById(R.id.tvMoney)).getText().toString());

        detail.findViewById(R.id.tvMoreStore).performClick();
        StroeListActivity stores = next(detail, StroeListActivity.class);
        idleUntil(() -> rootText(stores).contains("潮流美发"));

        detail.findViewById(R.id.tvBuy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One tap on the plus raises the count from 1 to 2.
        dialog.findViewById(R.id.ivJia).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tvNum)).getText().toString());
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertTrue(texts(latestPopup().getContentView()).contains("确定消耗200.0金豆兑换美发8折券券吗？"));
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        idleUntil(detail::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The beans left and a second usercoupons record show that the exchange went through on
        // the server.
        assertEquals(600, server.user("13800000001").get("gold").getAsInt());
        assertEquals(2, server.collection("usercoupons").size());
    }

    /** Buys the hotpot coupon (id 3) up to the payment screen and pays with Alipay. */
    private ActivityController<QuanPayListActivity> payHotpot() throws Exception {
        QuanBuyInfoActivity detail = detail("3");
        detail.findViewById(R.id.tvBuy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        // Kept as a controller rather than a launched activity, so callers can drive the pay
        // screen's lifecycle afterwards.
        ActivityController<QuanPayListActivity> c = Robolectric.buildActivity(QuanPayListActivity.class, toPay).setup();
        QuanPayListActivity pay = c.get();
        assertEquals("¥39.9", ((TextView) pay.findViewById(R.id.tvMoney)).getText().toString());
        pay.findViewById(R.id.radioAlipay).performClick();
        pay.findViewById(R.id.tvSubmit).performClick();
        // the order is made and its answer handled (the progress toast is hidden then)
        idleUntil(() -> server.collection("couponOrders").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // Runs whatever the order's answer posted before the lifecycle round below.
        idle();
        // The payment host answers unpaid; the user comes back to the screen.
        c.pause().stop().restart().start().resume();
        // Lets the resume's posts run, so the payment check popup is showing when a caller reads
        // latestPopup().
        idle();
        return c;
    }

    @Test
    public void couponPayment() throws Exception {
        login();
        QuanPayListActivity pay = payHotpot().get();
        String orderNo = server.collection("couponOrders").get(0).getAsJsonObject().get("orderno").getAsString();
        // The order is marked paid on the server before the check popup is confirmed, so the check
        // finds it paid.
        server.markPaid(orderNo);
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        // peek leaves the intent in place for next(), which takes it with getNextStartedActivity.
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        QuanHXInfoActivity hx = next(pay, QuanHXInfoActivity.class);
        String code = server.collection("couponOrders").get(0).getAsJsonObject().get("user_code").getAsString();
        // The user_code the server gave the order must show on the write-off screen as 券码.
        idleUntil(() -> rootText(hx).contains("券码：" + code));
        assertTrue(rootText(hx).contains("老街火锅"));
        assertEquals(1, server.collection("usercoupons").size());
    }

    @Test
    public void buyingNeedsLoginAndStopsAtStock() throws Exception {
        QuanBuyInfoActivity detail = detail("3");
        detail.findViewById(R.id.tvBuy).performClick();
        // Without a saved token, tapping buy opens the login screen and no count dialog.
        next(detail, LoginActivity.class);

        // After login the same detail screen is tapped again and now opens the count dialog.
        login();
        detail.findViewById(R.id.tvBuy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The count starts at 1, so 29 taps reach 30 and the 30th tap is refused with the stock
        // toast. The total is 30 × 39.9 = 1197.0.
        for (int i = 0; i < 30; i++) {
            dialog.findViewById(R.id.ivJia).performClick();
        }
        assertEquals("30", ((TextView) dialog.findViewById(R.id.tvNum)).getText().toString());
        assertEquals("已达库存上限", ShadowToast.getTextOfLatestToast());
        assertEquals("1197.0", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void unpaidCouponOrderFailsAfterChecks() throws Exception {
        login();
        QuanPayListActivity pay = payHotpot().get();
        latestPopup().getContentView().findViewById(R.id.tvSubmit).performClick();
        // Each check answers 订单未支付 and the screen checks again 2 s later, six times at most.
        idleUntil(() -> {
            // Each round moves the looper clock 2 s, so the screen's next timed check runs;
            // idleUntil's own 10 ms steps alone would take far longer.
            idleFor(2000);
            return pay.isFinishing();
        });
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment must give no coupon to the user.
        assertEquals(0, server.collection("usercoupons").size());
    }

    @Test
    @Config(qualifiers = "h1200dp") // both coupon rows on the screen
    public void myCoupons() throws Exception {
        login();
        // Tapping tvBuy receives each of these coupons and finishes its detail with no dialog, so
        // they are held before the home screen opens.
        for (String id : new String[]{"2", "5"}) {
            QuanBuyInfoActivity detail = detail(id);
            detail.findViewById(R.id.tvBuy).performClick();
            idleUntil(detail::isFinishing);
        }
        // The home screen's popup of the new-user coupon (1, not held yet): 查看 opens my coupons.
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // The popup is built after the home screen's answers arrive, so the test waits for it and
        // for its tvHad button.
        idleUntil(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tvHad) != null);
        latestPopup().getContentView().findViewById(R.id.tvHad).performClick();
        MyQuanListActivity mine = next(main, MyQuanListActivity.class);
        View root = mine.getWindow().getDecorView();
        idleUntil(() -> withText(root, "快餐满30减5").size() > 0 && withText(root, "满99减20").size() > 0);
        assertEquals(1, withText(root, "新人满50减10").size()); // the popup's coupon, received

        // btUse on a mall coupon opens the goods search.
        buttonBeside(root, "满99减20", R.id.btUse).performClick();
        next(mine, SearchGoodsActivity.class);

        mine.findViewById(R.id.cbDefaultSort).performClick();
        // Filtering my coupons to store coupons drops the mall's 满99减20.
        latestPopup().getContentView().findViewById(R.id.radioStore).performClick();
        idleUntil(() -> withText(root, "满99减20").isEmpty());
        View row = withText(root, "快餐满30减5").get(0);
        // Climbs to the direct child of the RecyclerView, the row itself: a click on the row opens
        // the coupon's info, while its btUse opens the stores.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        QuanInfoActivity info = next(mine, QuanInfoActivity.class);
        // Index 1 is taken as the record of coupon 5, the second coupon received in the loop
        // above.
        JsonObject uc = server.collection("usercoupons").get(1).getAsJsonObject();
        idleUntil(() -> rootText(info).contains("券码：" + uc.get("user_code").getAsString()));
        assertTrue(rootText(info).contains("有效期：2026-12-01 00:00:00 - 2027-06-30 23:59:59"));

        // btUse on a store coupon opens the store list for that coupon only, so the hotpot store
        // must be absent.
        buttonBeside(root, "快餐满30减5", R.id.btUse).performClick();
        StroeListActivity stores = next(mine, StroeListActivity.class);
        idleUntil(() -> rootText(stores).contains("好味快餐"));
        assertFalse(rootText(stores).contains("老街火锅"));
    }
}
