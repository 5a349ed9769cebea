package com.sytavo.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.activity.n95.HomeActivity;
import com.sytavo.mall.activity.n95.ResultActivity;
import com.sytavo.mall.activity.n95.ZTListActivity;
import com.sytavo.mall.activity.newarea.HomeNewAreaActivity;
import com.sytavo.mall.activity.qjsh.QuanPayListActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.activity.signin.GetRecordListActivity;
import com.sytavo.mall.activity.signin.SignInMainActivity;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions: daily sign-in, seconds-kill, new-user zone, n95 pickup, lucky draws, group-buy. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest extends AppTest {

    /** Logs in as the seeded user by the calls the app makes: MLOGIN's token, then MUSER's user. */
    private void login() throws Exception {
        JsonObject r = post(MyConfig.MLOGIN, "phone=13800000001&pass=123456");
        SystemPreferences.save(MyConfig.KEY_TOKEN, r.get("data").getAsString());
        String user = post(MyConfig.MUSER, "token=" + URLEncoder.encode(r.get("data").getAsString(), "UTF-8")).get("data").toString();
        BaseApplication.getInstance().saveInfo(new Gson().fromJson(user, MUser.class));
    }

    private static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** A screen that hosts a start call, as the caller's screen does. */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The row at a position of a list, scrolled to and laid out first when its window has not done so. */
    private static View row(android.view.ViewGroup list, int position) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }
        return list.getChildAt(position);
    }

    @Test
    public void dailySignIn() throws Exception {
        login();
        server.signedInBefore("13800000001", 2);
        Activity host = host();
        SignInMainActivity.startActivity(host);
        SignInMainActivity a = next(host, SignInMainActivity.class);
        View get = a.findViewById(R.id.tvGet);
        idleUntil(() -> get.isEnabled() && texts(a.getWindow().getDecorView()).contains("领今日奖励"));
        int point = Integer.parseInt(server.user("13800000001").get("point").getAsString());
        get.performClick();
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing() && !get.isEnabled());
        assertEquals(point + 10, Integer.parseInt(server.user("13800000001").get("point").getAsString()));
        assertEquals("已签到", ((TextView) get).getText().toString());

        View popup = latestPopup().getContentView();
        assertTrue(texts(popup).contains("赣南脐橙"));
        row(popup.findViewById(R.id.lv), 1).performClick();
        GetRecordListActivity records = next(a, GetRecordListActivity.class);
        RecyclerView lv = records.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getItemCount() == 1);
        row(lv, 0).findViewById(R.id.ivArrow).performClick();
        RecyclerView prizes = row(lv, 0).findViewById(R.id.rv);
        TextView claim = row(prizes, 0).findViewById(R.id.tvGet);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        OrderEditActivity order = next(records, OrderEditActivity.class);
        assertEquals(server.collection("signinPrizes").get(0).getAsJsonObject().get("id").getAsString(),
                order.getIntent().getStringExtra("signin_user_record_id"));
    }

    @Test
    public void secondSignInSameDayIsRefused() throws Exception {
        login();
        Activity host = host();
        SignInMainActivity.startActivity(host);
        SignInMainActivity a = next(host, SignInMainActivity.class);
        View get = a.findViewById(R.id.tvGet);
        idleUntil(() -> get.isEnabled());
        get.performClick();
        idleUntil(() -> !get.isEnabled());
        get.performClick();
        idleUntil(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void secondsKill() throws Exception {
        login();
        Activity host = host();
        SecondsKillListActivity.startActivity(host, 0);
        SecondsKillListActivity a = next(host, SecondsKillListActivity.class);
        RecyclerView slots = a.findViewById(R.id.rvTime);
        Fragment goods = a.getSupportFragmentManager().getFragments().get(0);
        Fragment coupons = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView goodsList = goods.getView().findViewById(R.id.lv);
        idleUntil(() -> slots.getAdapter().getItemCount() == 2 && goodsList.getAdapter().getItemCount() == 3);
        assertEquals("马上抢", ((TextView) row(goodsList, 0).findViewById(R.id.tvRob)).getText().toString());
        row(slots, 1).performClick();
        idleUntil(() -> goodsList.getAdapter().getItemCount() == 1);
        assertEquals("即将开始", ((TextView) row(goodsList, 0).findViewById(R.id.tvRob)).getText().toString());

        ((ViewPager) a.findViewById(R.id.moreTabViewPager)).setCurrentItem(1);
        RecyclerView couponList = coupons.getView().findViewById(R.id.lv);
        idleUntil(() -> couponList.getAdapter().getItemCount() == 1);
        TextView buy = row(couponList, 0).findViewById(R.id.btMoney);
        assertEquals("马上抢", buy.getText().toString());
        buy.performClick();
        QuanPayListActivity pay = next(a, QuanPayListActivity.class);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥31.92"));
    }

    @Test
    public void newUserZone() throws Exception {
        login();
        Activity host = host();
        HomeNewAreaActivity.startActivity(host);
        HomeNewAreaActivity a = next(host, HomeNewAreaActivity.class);
        RecyclerView zone = a.findViewById(R.id.rvNew);
        RecyclerView hot = a.findViewById(R.id.rvHot);
        idleUntil(() -> zone.getAdapter().getItemCount() == 5 && hot.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(zone, 0)).contains("小白菜"));

        a.findViewById(R.id.tvRight).performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        board.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.getUrl() + "newbornzone?from=share&sharecode=S1", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void n95Pickup() throws Exception {
        login();
        Activity host = host();
        HomeActivity.startActivity(host);
        HomeActivity home = next(host, HomeActivity.class);
        idleUntil(() -> home.findViewById(R.id.rlay).getTag() != null);
        home.findViewById(R.id.rlay).performClick();
        android.content.Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals("11", goods.getStringExtra("id"));
        assertTrue(goods.getBooleanExtra("isQiang", false));

        ZTListActivity.startActivity(host, "11", "1101", "1", true);
        ZTListActivity points = next(host, ZTListActivity.class);
        ListView lv = points.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() > 0);
        ((CheckBox) points.findViewById(R.id.cb)).setChecked(true);
        points.findViewById(R.id.tvBuy).performClick();
        OrderEditActivity order = next(points, OrderEditActivity.class);
        idle();
        order.findViewById(R.id.llaySubmit).performClick();
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        ResultActivity result = next(order, ResultActivity.class);
        TextView code = result.findViewById(R.id.tvNo);
        idleUntil(() -> code.getText().toString().startsWith("序列码："));
        JsonObject placed = server.collection("orders").get(0).getAsJsonObject();
        assertEquals("序列码：" + placed.get("sequence_code").getAsString(), code.getText().toString());
    }
}
