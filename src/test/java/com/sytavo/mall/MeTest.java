/*
 * Robolectric tests that open the Me tab of the main screen and the screens reached from it, tap
 * their views, and check both what those screens show and what the `server` object inherited from
 * AppTest recorded. Most tests call login, then openMe, which closes the launch popups before
 * switching tab, so that later latestPopup calls only see popups the test itself opened. The
 * static helpers click, text, type, find and clickRow look views up by id or by shown text. click
 * idles after each tap so that posted work has run before the next assertion. Assertions rely on
 * the seeded user 13800000001, whose tab shows 500 in tvMoney and 1000 in tvMoney22.
 */
package com.sytavo.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MyCollectNewActivity;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the pages it opens: wallet, collections, points, commission, messages, FAQ, web, VIP. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTest {

    /**
     * Explicit intent for cls on the Robolectric application context, for launches that need
     * extras added before starting.
     */
    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** MainActivity with the Me tab open. */
    static MeFragment openMe() throws Exception {
        // Remembered so that the wait below only accepts a popup newer than anything shown before
        // this launch.
        PopupWindow before = latestPopup();
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // its start popups (the coupon's, then the home page's) come last and are closed first,
        // so that they can't come over the popups the tests open
        for (boolean home = false; !home; ) {
            // Each pass waits for a fresh popup to show and then dismisses it. The loop stops only
            // after dismissing the one whose content has an R.id.iv view, which is taken as the
            // home page's popup.
            idleUntil(() -> latestPopup() != before && latestPopup().isShowing());
            home = latestPopup().getContentView().findViewById(R.id.iv) != null;
            latestPopup().dismiss();
            idle();
        }
        ((ViewGroup) main.findViewById(R.id.tabMainIndicator)).getChildAt(4).performClick();
        idle();
        // Returns the first MeFragment the support fragment manager holds. If there is none, the
        // AssertionError below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Taps the view with this id under root and runs what the tap posted. A missing id throws
     * NullPointerException.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events and without idling afterwards, so anything the
     * change posts runs only at the next idle.
     */
    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** Waits for the toast with this text. */
    static void toast(String text) throws Exception {
        // Compares only the latest toast, so a toast with the same text left over from an earlier
        // step also ends the wait.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }


    /** The first visible view under root showing this text, or null. */
    static TextView find(View v, String text) {
        // Depth-first search in child order. A view that is not VISIBLE cuts off its whole
        // subtree, so text under a hidden parent is never found. The match is exact, so a line
        // break in the label must appear in the search text as well.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the row of the list (or grid) under root that shows this text. */
    static void clickRow(View root, String text) {
        // Throws NullPointerException when no visible view shows the text.
        View row = find(root, text);
        while (!(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        row.performClick();
        idle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void mePage() throws Exception {
        MeFragment me = openMe();
        View v = me.getView();
        assertEquals("注册/登录", text(v, R.id.tvLogin));
        // While logged out, the collection entry leads to LoginActivity instead of the collection
        // screen.
        click(v, R.id.llayCollect);
        next(me.getActivity(), LoginActivity.class);

        login();
        // The tab is opened again on a new MainActivity after login, so that it loads the user's
        // data.
        me = openMe();
        View v2 = me.getView();
        idleUntil(() -> "测试用户".equals(text(v2, R.id.tvLogin)));
        assertEquals("500", text(v2, R.id.tvMoney));
        // The non-partner panel shows tvMoney and hides tvHeHuoPoint. commissionAndWithdrawal
        // checks the reverse.
        assertTrue(v2.findViewById(R.id.tvMoney).isShown() && !v2.findViewById(R.id.tvHeHuoPoint).isShown()); // not a partner
        assertEquals("1000", text(v2, R.id.tvMoney22));
        assertEquals("邀请ID：S1", text(v2, R.id.tvYQCode));
        assertEquals("未填写", text(v2, R.id.tvCodeVal));
        // No view anywhere in the tab may show the text "文字".
        assertTrue(!texts(v2).contains("文字"));
    }

    @Test
    public void inviteCode() throws Exception {
        login();
        MeFragment me = openMe();
        View v = me.getView();
        click(v, R.id.rlayCode);
        PopupWindow p = latestPopup();
        // The code "zz" matches no user, so the submit toasts an error and the popup has to be
        // opened again for the next try.
        type(p.getContentView(), R.id.verificationcodeview, "zz");
        click(p.getContentView(), R.id.tvSubmit);
        toast("邀请码不存在");
        click(v, R.id.rlayCode);
        p = latestPopup();
        // Lower-case "s1" is accepted for the invite ID shown as S1, and it links the user with
        // shopid_base set to 1.
        type(p.getContentView(), R.id.verificationcodeview, "s1");
        click(p.getContentView(), R.id.tvSubmit);
        toast("关联成功");
        idleUntil(() -> "已关联".equals(text(v, R.id.tvCodeVal)));
        assertEquals(1, server.user("13800000001").get("shopid_base").getAsInt());
        // Once linked, the same row shows a notice popup instead of the code input.
        click(v, R.id.rlayCode);
        assertTrue(texts(latestPopup().getContentView()).contains("您的邀请码已填写 ，如需修改请联系示例平台"));
    }

    @Test
    public void feedback() throws Exception {
        login();
        View v = openMe().getView();
        click(v, R.id.llayJY);
        View p = latestPopup().getContentView();
        // The empty-input check toasts during the tap itself, so its toast is read directly. The
        // real submission waits for its toast through toast().
        click(p, R.id.tvSubmit);
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et, "好用");
        click(p, R.id.tvSubmit);
        toast("感谢您的反馈");
        assertEquals("好用", server.collection("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void sendGoldBeans() throws Exception {
        login();
        View v = openMe().getView();
        click(v, R.id.llaySendJD);
        View p = latestPopup().getContentView();
        // An unregistered phone is refused first. Sending 100 to 13800000002 then lowers the tab's
        // tvMoney from 500 to 400 and sets the recipient's point to 100.
        type(p, R.id.etJd, "100");
        type(p, R.id.etPhone, "13800000009");
        click(p, R.id.tvSubmit);
        toast("对方手机号未注册");
        click(v, R.id.llaySendJD);
        p = latestPopup().getContentView();
        type(p, R.id.etJd, "100");
        type(p, R.id.etPhone, "13800000002");
        click(p, R.id.tvSubmit);
        toast("赠送成功");
        idleUntil(() -> "400".equals(text(v, R.id.tvMoney)));
        assertEquals("100", server.user("13800000002").get("point").getAsString());
    }

    @Test
    public void inviteFriendsPayQrAndCopy() throws Exception {
        login();
        View v = openMe().getView();
        click(v, R.id.llayTj);
        // Share dialog showing the user's share code and a QR image.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("分享码：S1", text(d.getWindow().getDecorView(), R.id.tvShareCode));
        assertTrue(((android.widget.ImageView) d.findViewById(R.id.ivCode)).getDrawable() != null);
        View dv = d.getWindow().getDecorView();
        // Measures and lays out the dialog's window at 480 px wide and at most 800 px tall, so
        // that its views have real sizes when the share button is tapped.
        dv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        dv.layout(0, 0, 480, dv.getMeasuredHeight());
        click(dv, R.id.tvWechat);
        // Any toast will do here; the assertion only needs the share attempt to have ended and the
        // dialog to be closed.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!d.isShowing());
        click(v, R.id.llayScan);
        assertTrue(latestPopup().isShowing());
        // Copy puts the same string that tvYQCode shows onto the clipboard.
        click(v, R.id.tvCopy);
        android.content.ClipboardManager cm = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("邀请ID：S1", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void collections() throws Exception {
        login();
        // A goods collection and a shop collection are created through the API before the screen
        // opens, so both tabs have one row.
        post(MyConfig.WARECOLLECT, "wareid", "1");
        post(MyConfig.SHOPCOLLECT, "shop_url", "s1");
        View v = openMe().getView();
        click(v, R.id.llayCollect);
        MyCollectNewActivity c = next((Activity) v.getContext(), MyCollectNewActivity.class);
        idleUntil(() -> find(root(c), "红富士苹果") != null);
        // The cancel label is split over two lines, which is why the search text holds a newline.
        find(root(c), "取消\n收藏").performClick();
        toast("已取消收藏");
        assertEquals(0, server.collection("collects").size());
        idleUntil(() -> find(root(c), "红富士苹果") == null);
        ((android.support.v4.view.ViewPager) c.findViewById(R.id.moreTabViewPager)).setCurrentItem(1);
        idleUntil(() -> find(root(c), "老街火锅") != null);
        find(root(c), "取消\n收藏").performClick();
        idleUntil(() -> find(root(c), "老街火锅") == null);
        assertEquals(0, server.collection("shopcollects").size());
    }

    @Test
    public void pointsAndGold() throws Exception {
        login();
        // Gives 20 points to user 13800000002, so the record screen shows 500 − 20 = 480.
        post(MyConfig.GIVEPOINT, "point", "20", "user_phone", "13800000002");
        View v = openMe().getView();
        Activity main = (Activity) v.getContext();
        click(v, R.id.tvMoney);
        com.sytavo.mall.activity.PointRecordNewActivity p = next(main, com.sytavo.mall.activity.PointRecordNewActivity.class);
        idleUntil(() -> "480".equals(text(root(p), R.id.tvPoint)));
        // The gift does not appear in the list the screen opens on. It appears only after tapping
        // tvZC.
        assertTrue(find(root(p), "赠送给13800000002") == null);
        click(root(p), R.id.tvZC);
        idleUntil(() -> find(root(p), "赠送给13800000002") != null);
        click(v, R.id.tvMoney22);
        com.sytavo.mall.activity.takeout.GoldRecordNewActivity g = next(main, com.sytavo.mall.activity.takeout.GoldRecordNewActivity.class);
        idleUntil(() -> "1000".equals(text(root(g), R.id.tvGold)));
    }

    @Test
    public void commissionAndWithdrawal() throws Exception {
        login();
        // Sets is_commission_model on the user. The second login makes the app pick up the changed
        // flag, and the tab then shows the partner panel.
        post(MyConfig.MUPDATEUSER, "is_commission_model", "1");
        login();
        View v = openMe().getView();
        idleUntil(() -> v.findViewById(R.id.tvHeHuoPoint).isShown() && !v.findViewById(R.id.tvMoney).isShown()); // the partner's panel
        click(v, R.id.llayHeHuoTXMoney);
        com.sytavo.mall.activity.TXRecordActivity rec = next((Activity) v.getContext(), com.sytavo.mall.activity.TXRecordActivity.class);
        click(root(rec), R.id.tvTX);
        com.sytavo.mall.activity.TXActivity tx = next(rec, com.sytavo.mall.activity.TXActivity.class);
        // 50 is available to withdraw at the start.
        assertEquals("50", text(root(tx), R.id.tvMoney));
        assertTrue(!texts(root(tx)).contains("文字"));
        // A 100 yuan withdrawal exceeds the 50 available. It is refused only after the bank
        // details are submitted.
        clickRow(root(tx), "100元");
        click(root(tx), R.id.tvSubmit);
        View bank = latestPopup().getContentView();
        type(bank, R.id.etBankNo, "6222000011112222");
        type(bank, R.id.etBankName, "工商银行");
        type(bank, R.id.etBankAccount, "张三");
        click(bank, R.id.tvSubmit);
        toast("可提现金额不足");
        // 20 yuan succeeds: 50 − 20 = 30 stays as bonus, and 20 is held in cashout_conduct.
        clickRow(root(tx), "20元");
        click(root(tx), R.id.tvSubmit);
        bank = latestPopup().getContentView();
        type(bank, R.id.etBankNo, "6222000011112222");
        type(bank, R.id.etBankName, "工商银行");
        type(bank, R.id.etBankAccount, "张三");
        click(bank, R.id.tvSubmit);
        idleUntil(() -> "30".equals(text(root(tx), R.id.tvMoney)));
        assertEquals("30", server.user("13800000001").get("bonus").getAsString());
        assertEquals("20", server.user("13800000001").get("cashout_conduct").getAsString());
        // commission_type "5" opens the record list on the withdrawals still in progress, where
        // the 20 shows.
        com.sytavo.mall.activity.TXRecordActivity conduct = launch(com.sytavo.mall.activity.TXRecordActivity.class,
                intent(com.sytavo.mall.activity.TXRecordActivity.class).putExtra("commission_type", "5"));
        idleUntil(() -> find(root(conduct), "提现中") != null);
    }

    @Test
    public void commissionRecords() throws Exception {
        login();
        // Adds two bonus logs, one dated today and one exactly a year earlier. The unquoted
        // strings parse because Gson reads JSON leniently in fromJson.
        for (int years = 0; years <= 1; years++) { // a commission of today and one of a year ago
            server.add("logs", new Gson().fromJson("{userid: 1, kind: bonus, type: 1, name: 佣金" + years + ", operatetime: '"
                    + java.time.LocalDate.now().minusYears(years) + " 10:00:00'}", com.google.gson.JsonObject.class));
        }
        com.sytavo.mall.activity.CommissionRecordActivity c = launch(com.sytavo.mall.activity.CommissionRecordActivity.class,
                intent(com.sytavo.mall.activity.CommissionRecordActivity.class));
        idleUntil(() -> find(root(c), "佣金0") != null); // 今日
        // The screen's default range keeps only today's entry, so the list holds 1.
        assertEquals(1, ((android.widget.ListView) c.findViewById(R.id.rv)).getAdapter().getCount());
    }

    @Test
    public void messages() throws Exception {
        login();
        View v = openMe().getView();
        click(v, R.id.ivKf);
        com.sytavo.mall.activity.MsgManagerActivity m = next((Activity) v.getContext(), com.sytavo.mall.activity.MsgManagerActivity.class);
        idleUntil(() -> find(root(m), "活动消息") != null);
        // The message-type list comes from the server, so the test waits for the row before
        // tapping it; the message then opens its goods page.
        clickRow(root(m), "活动消息");
        com.sytavo.mall.activity.MsgListActivity l = next(m, com.sytavo.mall.activity.MsgListActivity.class);
        idleUntil(() -> find(root(l), "双十二大促") != null);
        clickRow(root(l), "双十二大促");
        next(l, com.sytavo.mall.activity.GoodsInfoActivity.class);
    }

    @Test
    public void webPage() throws Exception {
        login();
        // The URL already has a query, so the screen must join its own parameter with '&'.
        String url = MyConfig.ROOT + "files/luckdraw/1.html?id=1";
        com.sytavo.mall.activity.WebPublicActivity w = launch(com.sytavo.mall.activity.WebPublicActivity.class,
                intent(com.sytavo.mall.activity.WebPublicActivity.class).putExtra("url", url).putExtra("index", 1));
        android.webkit.WebView web = w.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url + "&source=android"));
        // The bridge is looked up under the name it was registered with, and h5Use is called
        // through reflection. setAccessible lets the call through even when the method or its
        // class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("AppJsInterface");
        java.lang.reflect.Method h5Use = bridge.getClass().getDeclaredMethod("h5Use", String.class, String.class);
        h5Use.setAccessible(true);
        java.util.concurrent.ExecutorService js = java.util.concurrent.Executors.newCachedThreadPool(); // a WebView calls its bridge on its own thread
        // get() blocks until the bridge call returns on the pool thread, so the assertion that
        // follows sees the state before the UI thread has run what was posted.
        js.submit(() -> h5Use.invoke(bridge, "showRedPoint", "")).get();
        assertEquals(View.GONE, w.findViewById(R.id.ivRobFlag).getVisibility()); // hidden until the UI thread shows it
        idle();
        assertEquals(View.VISIBLE, w.findViewById(R.id.ivRobFlag).getVisibility());
        // appShare takes a JSON string with share_title and url. After the idle, the share board
        // dialog is showing.
        js.submit(() -> h5Use.invoke(bridge, "appShare", "{\"share_title\":\"抽奖\",\"url\":\"" + url + "\"}")).get();
        idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.sytavo.mall.view.UmengCustomShareBoard);
        // Called on the test thread; it starts LoginActivity.
        h5Use.invoke(bridge, "toLogin", "");
        next(w, LoginActivity.class);
        // The title bar's right button clears the red flag and opens the lucky-draw record list.
        click(root(w), R.id.rlayRight);
        assertEquals(View.GONE, w.findViewById(R.id.ivRobFlag).getVisibility());
        next(w, com.sytavo.mall.activity.lucky.LuckyRecordListActivity.class);
    }

    @Test
    public void customerService() throws Exception {
        login();
        View v = openMe().getView();
        click(v, R.id.llayKF);
        // The service screen is started with the title "客服".
        assertEquals("客服", next((Activity) v.getContext(), com.qiyukf.unicorn.api.UnicornServiceActivity.class)
                .getIntent().getStringExtra("title"));
        // isMsg true sends a newly started main screen straight on to the service screen.
        MainActivity fromPush = launch(MainActivity.class, intent(MainActivity.class).putExtra("isMsg", true));
        next(fromPush, com.qiyukf.unicorn.api.UnicornServiceActivity.class);

        // the service SDK tells the listeners the main screen registered of a new count: the app posts it
        KfCount posted = new KfCount();
        org.greenrobot.eventbus.EventBus.getDefault().register(posted);
        try {
            // The SDK's static listener list is read through reflection.
            java.lang.reflect.Field registered = com.qiyukf.unicorn.api.Unicorn.class.getDeclaredField("listeners");
            registered.setAccessible(true);
            // The list is copied before the loop, so a listener that unregisters during its
            // callback cannot cause a ConcurrentModificationException.
            for (Object l : new ArrayList<>((java.util.List<?>) registered.get(null))) {
                ((com.qiyukf.unicorn.api.UnreadCountChangeListener) l).onUnreadCountChange(1);
            }
        } finally {
            // Unregistered in finally, so that a failing callback does not leave the subscriber on
            // the default bus.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(posted);
        }
        // If no matching event was posted, event is still null and this line throws.
        assertEquals(MessageEvent.EVENT_KF_MSG, posted.event.getType());
        // The posted value is the SDK's current unread count as text, not the 1 passed to the
        // listeners.
        assertEquals(String.valueOf(com.qiyukf.unicorn.api.Unicorn.getUnreadCount()), posted.event.getValue());
    }

    public static class KfCount {
        MessageEvent event;

        @org.greenrobot.eventbus.Subscribe
        public void on(MessageEvent e) {
            if (e.getType() == MessageEvent.EVENT_KF_MSG) event = e;
        }
    }

    @Test
    public void testScreens() throws Exception {
        // Launches each test screen to check that it starts. TestActivity's list must fill to
        // exactly 10 rows.
        launch(com.sytavo.mall.activity.Test.class, intent(com.sytavo.mall.activity.Test.class));
        com.sytavo.mall.activity.TestActivity list = launch(com.sytavo.mall.activity.TestActivity.class, intent(com.sytavo.mall.activity.TestActivity.class));
        idleUntil(() -> ((android.widget.ListView) list.findViewById(R.id.lv)).getAdapter().getCount() == 10);
        launch(com.sytavo.mall.activity.TestGirlviewActivity.class, intent(com.sytavo.mall.activity.TestGirlviewActivity.class));
        launch(com.sytavo.mall.activity.TestLayoutActivity.class, intent(com.sytavo.mall.activity.TestLayoutActivity.class));
    }

    @Test
    public void vip() throws Exception {
        login();
        // Files a bonus application of 5, so that the balance list later shows -5.0.
        post(MyConfig.USERBONUSAPPLY, "type", "1", "money", "5", "bank_code", "1", "bank", "b", "bank_user", "u");
        // Two card amounts, 100 and 200, passed in the "detail" extra.
        com.sytavo.mall.bean.VipDetail detail = new Gson().fromJson("{\"cardmoney\":[{\"money\":100,\"explain\":\"送10元\"},"
                + "{\"money\":200,\"explain\":\"送30元\"}]}", com.sytavo.mall.bean.VipDetail.class);
        com.sytavo.mall.activity.VipActivity vip = launch(com.sytavo.mall.activity.VipActivity.class,
                intent(com.sytavo.mall.activity.VipActivity.class).putExtra("detail", detail));
        idle();
        // Rows show the amount as a double, so 200 reads "200.0元".
        clickRow(root(vip), "200.0元");
        click(root(vip), R.id.rlayAliPay);
        click(root(vip), R.id.tvSubmit);
        // The toast joins the pay method's label and the chosen amount with "__".
        assertEquals("支付宝支付__200.0", ShadowToast.getTextOfLatestToast());
        click(root(vip), R.id.tvBalance);
        idleUntil(() -> find(root(vip), "-5.0") != null);
    }

    @Test
    public void faqAndContact() throws Exception {
        // Runs while logged out; the FAQ and contact pages do not need a user.
        View v = openMe().getView();
        Activity main = (Activity) v.getContext();
        click(v, R.id.tvWenTi);
        com.sytavo.mall.activity.WenTiActivity wt = next(main, com.sytavo.mall.activity.WenTiActivity.class);
        idleUntil(() -> texts(wt.getWindow().getDecorView()).contains("如何下单？"));
        clickRow(root(wt), "如何下单？");
        // A question opens WebLoadStrPublicActivity titled with that question.
        assertEquals("如何下单？", text(root(next(wt, com.sytavo.mall.activity.WebLoadStrPublicActivity.class)), R.id.tvTitle));
        click(v, R.id.tvConnect);
        com.sytavo.mall.activity.ContactUsActivity cu = next(main, com.sytavo.mall.activity.ContactUsActivity.class);
        idleUntil(() -> texts(cu.getWindow().getDecorView()).contains("400-000-0000"));
        assertTrue(texts(root(cu)).containsAll(java.util.Arrays.asList("拨打客服热线", "服务协议", "隐私政策")));
        // rlay3 opens the service agreement and rlay4 the privacy policy.
        click(root(cu), R.id.rlay3);
        next(cu, com.sytavo.mall.activity.HYXieYiActivity.class);
        click(root(cu), R.id.rlay4);
        next(cu, com.sytavo.mall.activity.YSZhengCeActivity.class);
        // CALL_PHONE is granted so that the dial flow goes past its permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(root(cu), R.id.rlay1);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:400-000-0000", shadowOf(cu).getNextStartedActivity().getData().toString());
    }
}
