/*
 * Drives the promotion screens end to end under Robolectric, with every test logging in first and
 * then opening screens from a bare host activity, mostly through each screen's static start
 * method. Each step follows the next started activity and waits with idleUntil until the server's
 * answer has filled lists, labels or tags before clicking on. Assertions check both what the views
 * show and what the server object recorded in its collections or user records, so the tests rely
 * on the data that server seeds. The row helper lays a list out so that its rows exist before they
 * are clicked. openGoldDraw and join hold the steps that the gold-coin draw tests repeat.
 */
package com.sytavo.mall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.activity.PinTuanGoodsInfoActivity;
import com.sytavo.mall.activity.PinTuanListActivity;
import com.sytavo.mall.activity.WebPublicActivity;
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.activity.takeout.EditSunTanActivity;
import com.sytavo.mall.activity.takeout.LuckGoodsInfoActivity;
import com.sytavo.mall.activity.takeout.LuckyHisRecordActivity;
import com.sytavo.mall.activity.takeout.LuckySuntanRecordActivity;
import com.sytavo.mall.activity.takeout.MyLuckyDrawActivity;
import com.sytavo.mall.activity.takeout.LuckyAllJoinActivity;
import com.sytavo.mall.activity.takeout.LuckyHomeActivity;
import com.sytavo.mall.activity.lucky.LuckyRecordListActivity;
import com.sytavo.mall.activity.lucky.StoreLuckyListActivity;
import com.sytavo.mall.activity.n95.HomeActivity;
import com.sytavo.mall.activity.n95.ResultActivity;
import com.sytavo.mall.activity.n95.ZTListActivity;
import com.sytavo.mall.activity.newarea.HomeNewAreaActivity;
import com.sytavo.mall.activity.qjsh.QuanPayListActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.activity.signin.GetRecordListActivity;
import com.sytavo.mall.activity.signin.SignInMainActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.view.ChoiceWareSizeDialog;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions: daily sign-in, seconds-kill, new-user zone, n95 pickup, lucky draws, group-buy. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest extends AppTest {



    /** A screen that hosts a start call, as the caller's screen does. */
    private static Activity host() {
        // setup() takes the plain activity through create, start and resume, so it can act as a
        // running caller whose started intents are then passed to next().
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The row at a position of a list, scrolled to and laid out first when its window has not done so. */
    private static View row(ViewGroup list, int position) {
        // Scrolling first makes the recycler bind a holder for this position on the layout below;
        // without it, a row past the first screen would have no holder.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        }
        // Measuring at exactly 1080 wide and at most 1920 tall, then laying out at the measured
        // height, creates child views even when the list's own window never laid it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (list instanceof RecyclerView) {
            // findViewHolderForAdapterPosition returns null for a position that was not laid out,
            // so an unbound position fails here with an exception.
            View row = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
            // A swipe list wraps each row, beside its menu, in a scrolling frame.
            return list instanceof SwipeMenuRecyclerView ? ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0) : row;
        }
        // For list and grid views the child index equals the adapter position only while the first
        // visible row is position 0, so this suits lists that have not been scrolled.
        return list.getChildAt(position);
    }

    @Test
    public void dailySignIn() throws Exception {
        login();
        // Primes the server's sign-in history for this phone number with the value 2 before the
        // screen reads its state.
        server.signedInBefore("13800000001", 2);
        Activity host = host();
        SignInMainActivity.startActivity(host);
        SignInMainActivity a = next(host, SignInMainActivity.class);
        View get = a.findViewById(R.id.tvGet);
        // Both the enabled state and the label are waited on because both come from the screen's
        // load response, not from the first layout.
        idleUntil(() -> get.isEnabled() && texts(a.getWindow().getDecorView()).contains("领今日奖励"));
        // Points are read just before the click so the check is relative: 50 points before means
        // 60 expected after the reward of 10.
        int point = Integer.parseInt(server.user("13800000001").get("point").getAsString());
        get.performClick();
        // The reward popup showing together with the button turning disabled marks that the
        // sign-in response has been handled.
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing() && !get.isEnabled());
        assertEquals(point + 10, Integer.parseInt(server.user("13800000001").get("point").getAsString()));
        assertEquals("已签到", ((TextView) get).getText().toString());

        View popup = latestPopup().getContentView();
        assertTrue(texts(popup).contains("赣南脐橙"));
        // Row 1 of the popup's list opens the record list; row() lays the popup's list out because
        // its content may not have been measured.
        row(popup.findViewById(R.id.lv), 1).performClick();
        GetRecordListActivity records = next(a, GetRecordListActivity.class);
        RecyclerView lv = records.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getItemCount() == 1);
        // The arrow expands the first record, which builds the nested prize list; row(lv, 0) is
        // fetched again after the click so the expanded view is read.
        row(lv, 0).findViewById(R.id.ivArrow).performClick();
        RecyclerView prizes = row(lv, 0).findViewById(R.id.rv);
        TextView claim = row(prizes, 0).findViewById(R.id.tvGet);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        OrderEditActivity order = next(records, OrderEditActivity.class);
        // The expected id comes from the server's first stored sign-in prize, so the order screen
        // must carry the record that was actually granted.
        assertEquals(server.collection("signinPrizes").get(0).getAsJsonObject().get("id").getAsString(),
                order.getIntent().getStringExtra("signin_user_record_id"));
        TextView beans = order.findViewById(R.id.tvYHJHint);
        idleUntil(() -> beans.getText().toString().startsWith("共1000.0金豆")); // the recount with beans on
        assertEquals("共1000.0金豆，本次使用0.0，", beans.getText().toString());
        // A prize order costs nothing, so both the item price and the total read zero.
        assertEquals("¥0.00", ((TextView) order.findViewById(R.id.rlayPrice).findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("0.00", ((TextView) order.findViewById(R.id.tvAllPrice)).getText().toString());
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
        // Waiting for the disabled state ensures the first sign-in finished. performClick still
        // calls the listener on a disabled view, so the second click reaches the screen, which
        // must answer with the toast.
        idleUntil(() -> !get.isEnabled());
        get.performClick();
        idleUntil(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void secondsKill() throws Exception {
        login();
        Activity host = host();
        // Tab index 0 opens the goods page; secondsKillOpensOnCouponTab passes 1 instead.
        SecondsKillListActivity.startActivity(host, 0);
        SecondsKillListActivity a = next(host, SecondsKillListActivity.class);
        RecyclerView slots = a.findViewById(R.id.rvTime);
        // Fragments are taken by index from the fragment manager, so the goods page must come
        // first and the coupon page second.
        Fragment goods = a.getSupportFragmentManager().getFragments().get(0);
        Fragment coupons = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView goodsList = goods.getView().findViewById(R.id.lv);
        // Two time slots and three goods in the first slot are expected from the seeded data.
        idleUntil(() -> slots.getAdapter().getItemCount() == 2 && goodsList.getAdapter().getItemCount() == 3);
        assertEquals("马上抢", ((TextView) row(goodsList, 0).findViewById(R.id.tvRob)).getText().toString());
        row(goodsList, 0).findViewById(R.id.tvRob).performClick();
        GoodsInfoActivity info = next(a, GoodsInfoActivity.class);
        idleUntil(() -> "71.2".equals(((TextView) info.findViewById(R.id.tvPrice)).getText().toString())); // 89 at the slot's 0.8
        assertTrue(info.findViewById(R.id.tvPrice).isShown() && !info.findViewById(R.id.tvPrice2).isShown()); // the seconds-kill block
        info.findViewById(R.id.rlayChoice).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog);
        assertNotEquals("该规格暂不参与秒杀", ShadowToast.getTextOfLatestToast()); // its sizes take part
        assertEquals("71.20", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPriceDialog)).getText().toString());
        // The order screen is launched directly for goods 12 with size 1201 and count 1, and its
        // price must match the 71.20 shown in the size dialog.
        OrderEditActivity edit = launch(OrderEditActivity.class, new android.content.Intent().putExtra("wareid", "12")
                .putExtra("types_size_value_ids", "1201").putExtra("num", "1").putExtra("isBuyInto", true).putExtra("shop_url", ""));
        idleUntil(() -> "¥71.20".equals(((TextView) edit.findViewById(R.id.rlayPrice).findViewById(R.id.tvPrice)).getText().toString()));
        // Choosing the second slot reloads the goods list; its single item has not yet started, so
        // the button label differs from the first slot's.
        row(slots, 1).performClick();
        idleUntil(() -> goodsList.getAdapter().getItemCount() == 1);
        assertEquals("即将开始", ((TextView) row(goodsList, 0).findViewById(R.id.tvRob)).getText().toString());

        ((ViewPager) a.findViewById(R.id.moreTabViewPager)).setCurrentItem(1);
        // After the pager moves to page 1, the coupon fragment's list is expected to hold one
        // coupon.
        RecyclerView couponList = coupons.getView().findViewById(R.id.lv);
        idleUntil(() -> couponList.getAdapter().getItemCount() == 1);
        TextView buy = row(couponList, 0).findViewById(R.id.btMoney);
        assertEquals("马上抢", buy.getText().toString());
        buy.performClick();
        QuanPayListActivity pay = next(a, QuanPayListActivity.class);
        // The payment page must show the coupon price, and the same 31.92 must be stored as the
        // order cost, compared within 0.001.
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥31.92"));
        pay.findViewById(R.id.radioAlipay).performClick();
        pay.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> server.collection("couponOrders").size() == 1);
        assertEquals(31.92, server.collection("couponOrders").get(0).getAsJsonObject().get("cost").getAsDouble(), 0.001);
    }

    @Test
    public void newUserZone() throws Exception {
        login();
        Activity host = host();
        HomeNewAreaActivity.startActivity(host);
        HomeNewAreaActivity a = next(host, HomeNewAreaActivity.class);
        RecyclerView zone = a.findViewById(R.id.rvNew);
        RecyclerView hot = a.findViewById(R.id.rvHot);
        // The zone count is exact while the hot list only needs to be non-empty.
        idleUntil(() -> zone.getAdapter().getItemCount() == 5 && hot.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(zone, 0)).contains("小白菜"));
        assertEquals(Collections.singletonList("查看更多"), texts(row(zone, 4))); // the last tile opens the full list

        // The right title action opens a share board as a dialog; its copy button puts the share
        // link on the clipboard.
        a.findViewById(R.id.tvRight).performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        board.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is the server base URL plus the zone path, with the share parameters
        // from=share and sharecode=S1.
        assertEquals(server.getUrl() + "newbornzone?from=share&sharecode=S1", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void n95Pickup() throws Exception {
        login();
        Activity host = host();
        HomeActivity.startActivity(host);
        HomeActivity home = next(host, HomeActivity.class);
        // The tile's tag is set once the home data has arrived, which is the cue that a click has
        // goods to open.
        idleUntil(() -> home.findViewById(R.id.rlay).getTag() != null);
        home.findViewById(R.id.rlay).performClick();
        // Only the started intent is inspected here; the goods screen itself is never created.
        android.content.Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals("11", goods.getStringExtra("id"));
        assertTrue(goods.getBooleanExtra("isQiang", false));

        // The pickup-point list is started directly with goods 11, size 1101, count 1 and the flag
        // true.
        ZTListActivity.startActivity(host, "11", "1101", "1", true);
        ZTListActivity points = next(host, ZTListActivity.class);
        ListView lv = points.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() > 0);
        ((CheckBox) points.findViewById(R.id.cb)).setChecked(true);
        // The checkbox on the list is checked before buying.
        points.findViewById(R.id.tvBuy).performClick();
        OrderEditActivity order = next(points, OrderEditActivity.class);
        // A tag on the total marks that the order's price calculation has returned.
        idleUntil(() -> order.findViewById(R.id.tvAllPrice).getTag() != null);
        order.findViewById(R.id.llaySubmit).performClick();
        // Submitting places the order and then starts the result page, so the wait is on the next
        // started activity.
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        ResultActivity result = next(order, ResultActivity.class);
        TextView code = result.findViewById(R.id.tvNo);
        idleUntil(() -> code.getText().toString().startsWith("序列码："));
        JsonObject placed = server.collection("orders").get(0).getAsJsonObject();
        // The shown code must be the first stored order's sequence code after the fixed prefix.
        assertEquals("序列码：" + placed.get("sequence_code").getAsString(), code.getText().toString());
    }

    @Test
    public void localLuckyDraws() throws Exception {
        login();
        // Posts to the food lucky-draw endpoint with draw 1 and a count of 5 before the list
        // opens, so the screens that follow find that entry.
        post(MyConfig.FOODLUCKDRAW, "lucky_draw_id", "1", "purchase_num", "5");
        Activity host = host();
        StoreLuckyListActivity.startActivity(host);
        StoreLuckyListActivity list = next(host, StoreLuckyListActivity.class);
        RecyclerView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getItemCount() == 1);
        row(lv, 0).performClick();
        WebPublicActivity web = next(list, WebPublicActivity.class);
        // The draw opens in a web page whose URL must start with the draw page for id 2 plus
        // shop_url and source; the assert message prints the actual URL on failure.
        String page = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.getUrl() + "files/luckdraw/2.html?shop_url=s1&source=android"));

        web.findViewById(R.id.rlayRight).performClick();
        LuckyRecordListActivity records = next(web, LuckyRecordListActivity.class);
        RecyclerView prizes = records.findViewById(R.id.lv);
        idleUntil(() -> prizes.getAdapter().getItemCount() == 1);
        TextView get = row(prizes, 0).findViewById(R.id.tvGet);
        assertEquals("领取", get.getText().toString());
        get.performClick();
        // Claiming waits on the server before the order screen starts, so the wait is on the
        // started activity rather than on the view.
        idleUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        OrderEditActivity order = next(records, OrderEditActivity.class);
        assertEquals("1", order.getIntent().getStringExtra("wareid"));
        // The claim must also mark the prize as received on the server, with is_receive set to 1.
        assertEquals(1, server.collection("prizes").get(0).getAsJsonObject().get("is_receive").getAsInt());
    }

    /** Like idleUntil, with the clock running on, for what waits on an animation (a refresh started in code). */
    private static void idleOnUntil(Callable<Boolean> condition) throws Exception {
        // Runs up to 200 rounds of 50 ms of simulated time, about 10 seconds of clock at most,
        // with a 10 ms real sleep between rounds. The last check turns a timeout into a failed
        // assertion with a message.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idleFor(50);
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there in time", condition.call());
    }

    /** Opens the gold-coin draw's page from the draw hall, as the hall's list does. */
    private LuckGoodsInfoActivity openGoldDraw() throws Exception {
        Activity host = host();
        LuckyHomeActivity.startActivity(host);
        LuckyHomeActivity hall = next(host, LuckyHomeActivity.class);
        RecyclerView draws = hall.findViewById(R.id.rvOpening);
        // Exactly one open draw is expected in the hall.
        idleUntil(() -> draws.getAdapter().getItemCount() == 1);
        row(draws, 0).performClick();
        LuckGoodsInfoActivity draw = next(hall, LuckGoodsInfoActivity.class);
        // The tag on the more-participants link is set once the draw details have loaded, so
        // callers can act on a filled page.
        idleUntil(() -> draw.findViewById(R.id.tvMore).getTag() != null);
        return draw;
    }

    /** Joins the open draw with a number of draws through the page's confirmation. */
    private static void join(LuckGoodsInfoActivity draw, int count, String cost) {
        ((TextView) draw.findViewById(R.id.etNum)).setText(String.valueOf(count));
        // Joining opens a confirmation popup that states the gold cost. The caller passes the
        // expected cost as text, 10 gold per draw in these tests, so 2 draws give 20 and 5 give
        // 50.
        draw.findViewById(R.id.tvJoinbtn).performClick();
        View confirm = latestPopup().getContentView();
        assertTrue(texts(confirm).contains("确定消耗" + cost + "金币参加抽奖"));
        confirm.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void goldCoinLuckyDraw() throws Exception {
        login();
        LuckGoodsInfoActivity draw = openGoldDraw();
        join(draw, 2, "20");
        TextView mine = draw.findViewById(R.id.tvMyJoinNum);
        // The count label updates after a refresh that only completes while the clock runs, so the
        // plain idleUntil would not reach it.
        idleOnUntil(() -> mine.getText().toString().equals("你已参与 2 次抽奖"));
        // 980 is the starting balance less the 20 spent, which means the seeded balance is 1000.
        assertEquals(980, server.user("13800000001").get("gold").getAsInt());

        draw.findViewById(R.id.tvMore).performClick();
        LuckyAllJoinActivity joined = next(draw, LuckyAllJoinActivity.class);
        RecyclerView people = joined.findViewById(R.id.rv);
        idleUntil(() -> people.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(people, 0)).contains("测试用户"));
    }

    @Test
    public void drawRefusedWithoutEnoughGold() throws Exception {
        login();
        // A coupon purchase of 4 times 5 is posted first so that the single 10-gold join below is
        // refused.
        post(MyConfig.COUPONORDERBUY, "id", "4", "num", "5");
        LuckGoodsInfoActivity draw = openGoldDraw();
        join(draw, 1, "10");
        idleUntil(() -> "金豆不足".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the draw page finishes itself, and no join is stored.
        assertTrue(draw.isFinishing());
        assertEquals(0, server.collection("drawJoins").size());
    }

    @Test
    public void drawWinnerShowsOffWithPhotoAndRedeemsToAddress() throws Exception {
        login();
        // Storage permissions are granted and a small picture file is written to the public
        // pictures folder, so the photo step below has an image to pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "prize.jpg").toPath(), new byte[]{1, 2, 3});
        LuckGoodsInfoActivity draw = openGoldDraw();
        join(draw, 5, "50");
        TextView show = draw.findViewById(R.id.tvJsStatus);
        // Joining with 5 draws must make this user the winner, after which the status button shows
        // the show-off label.
        idleOnUntil(() -> show.getVisibility() == View.VISIBLE && "去晒单".equals(show.getText().toString()));

        show.performClick();
        EditSunTanActivity edit = next(draw, EditSunTanActivity.class);
        ((TextView) edit.findViewById(R.id.etInfo)).setText("运气真好");
        AbsListView photos = edit.findViewById(R.id.gv);
        // The first grid tile opens the photo popup; its second bottom option adds a picture,
        // which grows the grid from one tile to two.
        row(photos, 0).performClick();
        latestPopup().getContentView().findViewById(R.id.tvBottom2).performClick();
        idleUntil(() -> photos.getAdapter().getCount() == 2);
        edit.findViewById(R.id.tvSubmit).performClick();
        // The editor finishes once the post is saved, and the stored picture path must lie under
        // upload/.
        idleUntil(edit::isFinishing);
        JsonObject post = server.collection("suntans").get(0).getAsJsonObject();
        assertEquals("运气真好", post.get("content").getAsString());
        assertTrue(post.get("pica").getAsString().startsWith("upload/"));
        draw.findViewById(R.id.rlaySDRecord).performClick();
        LuckySuntanRecordActivity posts = next(draw, LuckySuntanRecordActivity.class);
        RecyclerView shown = posts.findViewById(R.id.rv);
        idleUntil(() -> shown.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(shown, 0)).contains("运气真好"));

        draw.findViewById(R.id.rlayHisRecord).performClick();
        LuckyHisRecordActivity winners = next(draw, LuckyHisRecordActivity.class);
        RecyclerView rv = winners.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The winners' history must name the test user as the winner.
        assertTrue(texts(row(rv, 0)).contains("中奖者：测试用户"));

        // An address is added on the server before redeeming, so the address list has exactly one
        // entry to pick.
        post(MyConfig.ADDRESSADD, "ordername", "张三", "mobile", "13800000001", "province", "p", "city", "c", "county", "x",
                "detailaddress", "d");
        Activity host = host();
        MyLuckyDrawActivity.startActivity(host);
        MyLuckyDrawActivity mine = next(host, MyLuckyDrawActivity.class);
        RecyclerView my = mine.findViewById(R.id.rv);
        idleUntil(() -> my.getAdapter().getItemCount() == 1);
        TextView redeem = row(my, 0).findViewById(R.id.tvDHBtn);
        assertEquals("中奖兑换", redeem.getText().toString());
        redeem.performClick();
        MyAddressActivity addresses = next(mine, MyAddressActivity.class);
        // Kept as a ViewGroup so that row() can take it, and cast to AdapterView only to read the
        // count.
        ViewGroup lv = addresses.findViewById(R.id.lv);
        idleUntil(() -> ((android.widget.AdapterView<?>) lv).getAdapter().getCount() == 1);
        // Picking the address closes the list and must record an address id on the winner entry.
        row(lv, 0).performClick();
        idleUntil(addresses::isFinishing);
        assertTrue(server.collection("drawWinners").get(0).getAsJsonObject().has("addressid"));
    }

    @Test
    public void groupBuy() throws Exception {
        login();
        Activity host = host();
        PinTuanListActivity.startActivity(host);
        PinTuanListActivity list = next(host, PinTuanListActivity.class);
        ListView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        row(lv, 0).performClick();
        PinTuanGoodsInfoActivity goods = next(list, PinTuanGoodsInfoActivity.class);
        View more = goods.findViewById(R.id.tvCheckMore);
        // The tag on the see-more link marks that the goods details have loaded.
        idleUntil(() -> more.getTag() != null);

        more.performClick();
        ListView teams = latestPopup().getContentView().findViewById(R.id.lv);
        idleUntil(() -> teams.getAdapter().getCount() == 1);
        // The team popup is dismissed so the later clicks reach the goods page.
        latestPopup().dismiss();

        goods.findViewById(R.id.ivShouCang).performClick();
        idleUntil(() -> server.collection("collects").size() == 1);

        // Add to cart opens the size dialog; submitting it must store exactly one cart item.
        goods.findViewById(R.id.tvAddCar).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> server.collection("cart").size() == 1);
    }

    @Test
    public void drawCountClearedThenPlus() throws Exception {
        login();
        LuckGoodsInfoActivity draw = openGoldDraw();
        TextView num = draw.findViewById(R.id.etNum);
        // With the count field emptied, the minus button must not fail, and plus then starts from
        // the empty value and must give 1.
        num.setText("");
        draw.findViewById(R.id.ivJian).performClick();
        idle();
        draw.findViewById(R.id.ivJia).performClick();
        assertEquals("1", num.getText().toString());
    }

    @Test
    public void secondsKillOpensOnCouponTab() throws Exception {
        login();
        Activity host = host();
        // Tab index 1 must open the pager directly on the coupon page, with the coupon list
        // already loaded.
        SecondsKillListActivity.startActivity(host, 1);
        SecondsKillListActivity a = next(host, SecondsKillListActivity.class);
        Fragment coupons = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView couponList = coupons.getView().findViewById(R.id.lv);
        idleUntil(() -> couponList.getAdapter().getItemCount() == 1);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.moreTabViewPager)).getCurrentItem());
    }
}
