/*
 * Robolectric tests walk the mall side of the app: the mall tab's home and category pages, search,
 * the category browser, goods detail, the size picker, coupons and the goods list. Each test
 * launches an activity through the base class and often logs in first. It then idles the looper
 * repeatedly until the expected view state or server record appears. Data is seeded or read
 * through `server`, and sometimes posted to the app's own endpoints with post(...), so checks
 * cover both the screen and the stored records. The private helpers find fragments nested in child
 * managers, open goods detail past its WebView load, and open the spec picker.
 */
package com.sytavo.mall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytavo.mall.activity.GoodsCategoriesActivity;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.GoodsInfoChoiceQuanActivity;
import com.sytavo.mall.activity.GoodsListActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.activity.ShopCartActivity;
import com.sytavo.mall.activity.n95.ZTListActivity;
import com.sytavo.mall.activity.takeout.MoreCommentActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.fragment.HomeClassListFragment;
import com.sytavo.mall.fragment.HomeFragment;
import com.sytavo.mall.fragment.HomeNewFragment;
import com.sytavo.mall.view.ChoiceWareSizeDialog;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall jobs: the 商城 tab, search, categories, goods detail and the goods' coupons. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTest {



    /**
     * Opens goods detail for the given id with an empty shop_url. It returns only after firing the
     * page-finished callback, so callers can read the filled detail views at once.
     */
    private static GoodsInfoActivity goods(String id) throws Exception {
        GoodsInfoActivity info = launch(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("id", id).putExtra("shop_url", ""));
        // The detail fills in when its description page has loaded: the WebView engine, which
        // Robolectric lacks, reports that as onPageFinished.
        WebView web = info.findViewById(R.id.web);
        // Polls until the activity has passed its description HTML to the WebView, so the callback
        // below follows an actual load request.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return info;
    }

    /** Taps a view; ButterKnife's click debouncing lets the next tap through once the looper has run. */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps a button that asks for the sizes, then submits the spec picker it opens. */
    private static ChoiceWareSizeDialog pickSize(View button) throws Exception {
        click(button);
        // Both conditions are needed, because the latest dialog could be another type or an
        // earlier picker that has been dismissed. The cast below relies on the instanceof check
        // passing.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ChoiceWareSizeDialog) ShadowDialog.getLatestDialog();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) throws Exception {
        // The lambda cannot hand out what it found, so the fragment is looked up a second time
        // once the wait succeeds.
        idleUntil(() -> find(a, cls) != null);
        return find(a, cls);
    }

    private static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        // The search starts from the activity's top-level fragments and goes down through their
        // children.
        return find(a.getSupportFragmentManager().getFragments(), cls);
    }

    /** Looks in the given fragments and in their child managers (the mall tab's pages live there). */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            // A fragment only counts once its view exists, so callers can use getView() on the
            // result without a null check.
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            // Only added fragments have their child managers read. The search is depth-first, so a
            // match inside an earlier fragment's subtree wins over a later sibling.
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static String firstWare(RecyclerView rv) {
        // Reads the first item from the adapter's mList rather than from bound views, so it works
        // before rows are laid out. It needs at least one item, which is why callers wait on
        // counts first.
        return ((BaseRecyclerAdapter<Ware>) rv.getAdapter()).mList.get(0).getName();
    }

    private static HomeNewFragment mallTabOf(MainActivity main) throws Exception {
        // Selects the mall page, index 1 of the main pager, without animation, then waits until
        // its HomeNewFragment has a view.
        main.indicatorViewPager.setCurrentItem(1, false);
        return fragment(main, HomeNewFragment.class);
    }

    @Test
    public void mallTab() throws Exception {
        // Adds five wares with ids 200 to 204, each built from the first stored ware. This pushes
        // the ware-backed lists past one page of ten.
        for (int i = 0; i < 5; i++) { // 11 fruits: two pages
            com.google.gson.JsonObject w = server.collection("wares").get(0).getAsJsonObject();
            w.addProperty("id", String.valueOf(200 + i));
            server.add("wares", w);
        }
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        mallTabOf(main);
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView like = home.getView().findViewById(R.id.rvLike);
        // The recommended list's first page holds ten items; waiting on the count avoids reading
        // it mid-load.
        idleUntil(() -> like.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.llayMS).getVisibility());
        assertEquals(3, ((RecyclerView) home.getView().findViewById(R.id.rvMS)).getAdapter().getItemCount());
        String left = ((TextView) home.getView().findViewById(R.id.countdownView)).getText().toString();
        // The countdown text begins with hours, so more than 24 means the slot ends over a day
        // away. The text itself serves as the failure message.
        assertTrue(left, Long.parseLong(left.split(":")[0]) > 24); // the running slot ends next year
        // the icons: a goods list per label, all categories, the new-user zone
        assertEquals(5, ((RecyclerView) home.getView().findViewById(R.id.rvType)).getAdapter().getItemCount());
        // load more pages the recommended goods
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
        // Triggers the footer's load-more. The loop idles in 100 ms steps with short real sleeps,
        // for at most 100 rounds, and stops as soon as 20 items are there.
        refresh.autoLoadMore();
        for (int i = 0; i < 100 && like.getAdapter().getItemCount() < 20; i++) {
            idleFor(100);
            Thread.sleep(10);
        }
        // The ten items of page one plus a second page of ten.
        assertEquals(20, like.getAdapter().getItemCount());
        // an operating icon's link ("ware?id=1") opens that goods
        click(home.getView().findViewById(R.id.ivCJ));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));

        ViewPager pager = main.findViewById(R.id.moreTabViewPager);
        // The mall tab's inner pager has five pages, and page 1 holds the category list checked
        // below.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        HomeClassListFragment fruits = fragment(main, HomeClassListFragment.class);
        RecyclerView rv = fruits.getView().findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("红富士苹果", firstWare(rv));
        ListView sorts = fruits.getView().findViewById(R.id.lvTj);
        // Builds the sort row's view from the adapter and taps it. The first ware's name then
        // shows which order took effect.
        click(sorts.getAdapter().getView(2, null, sorts));
        idleUntil(() -> "小白菜".equals(firstWare(rv)));
        click(sorts.getAdapter().getView(1, null, sorts));
        idleUntil(() -> "海南香蕉".equals(firstWare(rv)));
        ((SmartRefreshLayout) fruits.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idleUntil(() -> rv.getAdapter().getItemCount() > 10);
        // The ten items already shown plus the single remaining ware gives 11.
        assertEquals(11, rv.getAdapter().getItemCount()); // page 2 after a sort adds its goods once
    }

    @Test
    public void searchGoods() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(mallTabOf(main).getView().findViewById(R.id.tvSearch));
        SearchGoodsActivity search = next(main, SearchGoodsActivity.class);
        TagFlowLayout hots = search.findViewById(R.id.flowLayout);
        // Waits for five hot-search tags, then checks the first tag to confirm their order.
        idleUntil(() -> hots.getChildCount() == 5);
        assertEquals("苹果", ((TextView) hots.getChildAt(0)).getText().toString());
        EditText et = search.findViewById(R.id.etInfo);
        RecyclerView rv = search.findViewById(R.id.rv);
        et.setText("大米");
        click(search.findViewById(R.id.tvSearch));
        // A query that matches one ware yields exactly one row.
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("五常大米", firstWare(rv));
        et.setText("没有这种货");
        click(search.findViewById(R.id.tvSearch));
        // With no match the list stays empty and the loading view shows its empty-state text, so
        // the check reads that view rather than the adapter.
        idleUntil(() -> texts(search.findViewById(R.id.loading)).contains("暂无商品"));
    }

    @Test
    public void allCategories() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(mallTabOf(main).getView().findViewById(R.id.tvMoreTye));
        GoodsCategoriesActivity cats = next(main, GoodsCategoriesActivity.class);
        ListView lv = cats.findViewById(R.id.lvClass);
        RecyclerView two = cats.findViewById(R.id.rvTwoType);
        // The adapter is null until the first level loads, so it is tested before its count. The
        // expected state is four first-level types and two second-level types for the default
        // selection.
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4 && two.getAdapter().getItemCount() == 2);
        click(lv.getAdapter().getView(1, null, lv));
        // Tapping row 1 reloads the second-level list; the wait ends when its first type's name
        // has changed.
        idleUntil(() -> "米面".equals(((WareType.GTwoType) ((BaseRecyclerAdapter<?>) two.getAdapter()).mList.get(0)).getName()));
        // The tap below needs laid-out child views, not just adapter items.
        idleUntil(() -> two.getChildCount() == 2);
        click(two.getChildAt(0));
        SearchGoodsActivity list = next(cats, SearchGoodsActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The second-level type opens the search screen filtered to that type, which shows three
        // wares.
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("五常大米", firstWare(rv));
    }

    @Test
    public void goodsDetail() throws Exception {
        login();
        GoodsInfoActivity info = goods("1");
        assertEquals("红富士苹果", ((TextView) info.findViewById(R.id.tvGoodsName)).getText().toString());
        // a mall ware: the mall footer and the normal price row, not the store footer nor the seconds-kill block
        assertTrue(info.findViewById(R.id.tvBuy).isShown() && !info.findViewById(R.id.tvSubmitStore).isShown());
        assertTrue(info.findViewById(R.id.tvPrice2).isShown() && !info.findViewById(R.id.tvPrice).isShown());
        View collect = info.findViewById(R.id.tvShouCang);
        click(collect);
        // The collect view's tag holds the collected state. Waiting for TRUE and then FALSE ties
        // each tap to one add or one removal on the server.
        idleUntil(() -> Boolean.TRUE.equals(collect.getTag()));
        assertEquals(1, server.collection("collects").size());
        click(collect);
        idleUntil(() -> Boolean.FALSE.equals(collect.getTag()));
        assertEquals(0, server.collection("collects").size());

        // One tap on plus raises the quantity from 1 to 2 before submit, which the stored cart
        // row's num confirms.
        ChoiceWareSizeDialog size = pickSize(info.findViewById(R.id.tvAddCar));
        click(size.findViewById(R.id.ivJia));
        click(size.findViewById(R.id.tvSubmit));
        idleUntil(() -> server.collection("cart").size() == 1);
        assertEquals(2, server.collection("cart").get(0).getAsJsonObject().get("num").getAsInt());

        // Buy goes through the same picker but leads to order editing instead of the cart.
        click(pickSize(info.findViewById(R.id.tvBuy)).findViewById(R.id.tvSubmit));
        next(info, OrderEditActivity.class);

        // Share is checked by the dialog type it opens. The customer-service tap is exercised
        // without a check, and more comments opens its own screen.
        click(info.findViewById(R.id.flayShare));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UmengCustomShareBoard);
        click(info.findViewById(R.id.ivKeFu));
        click(info.findViewById(R.id.tvMoreComment));
        next(info, MoreCommentActivity.class);
    }

    @Test
    public void selfPickupGoodsAreBoughtAtAPickupPoint() throws Exception {
        login();
        GoodsInfoActivity info = goods("11");
        // Goods 11 shows the delivery choice; with self-pickup checked, buying leads to the
        // pickup-point list.
        assertEquals(View.VISIBLE, info.findViewById(R.id.radioGroup).getVisibility());
        assertEquals("邮寄", ((RadioButton) info.findViewById(R.id.radioYJ)).getText().toString());
        ((RadioButton) info.findViewById(R.id.radioZT)).setChecked(true);
        click(pickSize(info.findViewById(R.id.tvBuy)).findViewById(R.id.tvSubmit));
        next(info, ZTListActivity.class);

        // sent by post instead: its freight is paid on arrival (顺丰到付), so the order counts none either
        post(MyConfig.ADDRESSADD, "ordername", "张三", "mobile", "13900000002", "province", "广东省", "city", "广州市",
                "county", "越秀区", "detailaddress", "路1号", "isdefault", "1");
        ((RadioButton) info.findViewById(R.id.radioYJ)).setChecked(true);
        click(pickSize(info.findViewById(R.id.tvBuy)).findViewById(R.id.tvSubmit));
        // The address posted just before gives the order screen one to use for postal delivery.
        OrderEditActivity edit = next(info, OrderEditActivity.class);
        idleUntil(() -> "顺丰到付".equals(((TextView) edit.findViewById(R.id.tvFreight)).getText().toString()));
        click(edit.findViewById(R.id.llaySubmit));
        // Submitting starts the next activity. peek waits without using it up, then get reads the
        // money extra it was given.
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        String money = shadowOf(edit).getNextStartedActivity().getStringExtra("money");
        com.google.gson.JsonObject order = server.collection("orders").get(0).getAsJsonObject();
        // The stored order has zero freight and a cost equal to the money passed on, within 0.001.
        assertEquals(0, order.get("transportation_cost").getAsDouble(), 0.001);
        assertEquals(Double.parseDouble(money), order.get("cost").getAsDouble(), 0.001);
    }

    @Test
    public void loggedOutGoodsActionsOpenLogin() throws Exception {
        GoodsInfoActivity info = goods("1");
        // Each guarded action must open login when no one is logged in. getNextStartedActivity
        // consumes the intent, so each round checks only its own tap.
        for (int id : new int[]{R.id.tvShouCang, R.id.tvAddCar, R.id.tvBuy, R.id.llayCar}) {
            click(info.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the size rows are drawn
    public void sizePickerKeepsQuantityWithinLimitAndStock() throws Exception {
        login();
        GoodsInfoActivity info = goods("6");
        ChoiceWareSizeDialog size = pickSize(info.findViewById(R.id.rlayChoice));
        // Picks the second value in the attribute row, which yields the spec name checked on the
        // detail below.
        click(((TagFlowLayout) size.findViewById(R.id.flowLayoutAttrValue)).getChildAt(1));
        TextView num = size.findViewById(R.id.tvNum);
        assertEquals("限购：2", ((TextView) size.findViewById(R.id.tvXianGou)).getText().toString());
        // From 1, the first plus reaches the limit of 2. The second plus is refused with the
        // toast, so the count stays at 2.
        click(size.findViewById(R.id.ivJia));
        click(size.findViewById(R.id.ivJia));
        assertEquals("每人限购2件！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", num.getText().toString());
        // Two minus taps from 2 stop at 1, the lowest count allowed.
        click(size.findViewById(R.id.ivJian));
        click(size.findViewById(R.id.ivJian));
        assertEquals("1", num.getText().toString());
        click(size.findViewById(R.id.tvSubmit));
        // Submit writes the chosen spec name and quantity back to the detail's spec row.
        assertEquals("家庭装, x1", ((TextView) info.findViewById(R.id.tvSkuValue)).getText().toString());
        // the chosen spec is kept: add to cart sends it without asking again
        click(info.findViewById(R.id.tvAddCar));
        idleUntil(() -> server.collection("cart").size() == 1);
        // The stored value ids are wrapped in a leading and a trailing comma.
        assertEquals(",602,", server.collection("cart").get(0).getAsJsonObject().get("types_size_value_ids").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // every coupon row on the screen
    public void goodsCoupons() throws Exception {
        login();
        GoodsInfoActivity info = goods("1");
        click(info.findViewById(R.id.rlayHD));
        GoodsInfoChoiceQuanActivity quan = next(info, GoodsInfoChoiceQuanActivity.class);
        RecyclerView un = quan.findViewById(R.id.rvNoHad);
        RecyclerView had = quan.findViewById(R.id.rvHad);
        // Three coupons are not yet held. Taking the first moves it to the held list, leaving 1
        // held and 2 not, and creates one usercoupons record.
        idleUntil(() -> un.getAdapter().getItemCount() == 3);
        click(un.getChildAt(0).findViewById(R.id.btUse));
        idleUntil(() -> had.getAdapter().getItemCount() == 1 && un.getAdapter().getItemCount() == 2);
        assertEquals(1, server.collection("usercoupons").size());

        // For a cart row only a bought (自付) coupon can be ticked; leaving hands it to COUPONUPDATE.
        post(MyConfig.CARTADD, "wareid", "1", "types_size_value_ids", "101", "num", "1");
        ShopCartActivity cart = launch(ShopCartActivity.class, null);
        android.widget.ListView rows = cart.findViewById(R.id.lv);
        idleUntil(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.rlayHD));
        GoodsInfoChoiceQuanActivity choose = next(cart, GoodsInfoChoiceQuanActivity.class);
        RecyclerView offer = choose.findViewById(R.id.rvNoHad);
        // Both offers must exist as laid-out child views before they can be tapped.
        idleUntil(() -> offer.getAdapter().getItemCount() == 2 && offer.getChildCount() == 2);
        // Both rows are tapped, yet only the bought one can be ticked, so the stored ids end up as
        // the single id 6.
        click(offer.getChildAt(0));
        click(offer.getChildAt(1));
        // Leaving the chooser is what sends the choice to the server; the wait ends once the cart
        // row gains buy_coupon_ids.
        choose.onBackPressed();
        idleUntil(() -> server.collection("cart").get(0).getAsJsonObject().has("buy_coupon_ids"));
        assertEquals("6", server.collection("cart").get(0).getAsJsonObject().get("buy_coupon_ids").getAsString());

        // checking the row out buys the coupon with the order: its price is added, its cut taken off
        ShopCartActivity again = launch(ShopCartActivity.class, null);
        idleUntil(() -> ((android.widget.ListView) again.findViewById(R.id.lv)).getChildCount() == 1);
        click(again.findViewById(R.id.tvPay));
        com.sytavo.mall.activity.OrderEditActivity edit = next(again, com.sytavo.mall.activity.OrderEditActivity.class);
        // The discount label and the total are polled together, since they may not update in the
        // same step.
        idleUntil(() -> "已优惠¥8.0".equals(((TextView) edit.findViewById(R.id.tvDisVal)).getText().toString())
                && "49.00".equals(((TextView) edit.findViewById(R.id.tvAllPrice)).getText().toString())); // 59 - 8 + 3, less 5 gold beans
    }

    @Test
    public void goodsList() throws Exception {
        login();
        // Filters by first-level type 1 only, with empty second-level and label ids, so six wares
        // match.
        GoodsListActivity list = launch(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("waretypeid", "1").putExtra("waretypetwoid", "").putExtra("warelabelid", ""));
        RecyclerView rv = list.findViewById(R.id.lvGoods);
        idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        // The first row's add icon opens the spec picker straight from the list, and submitting it
        // makes one cart row.
        click(rv.getChildAt(0).findViewById(R.id.ivAdd));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        idleUntil(() -> server.collection("cart").size() == 1);
    }

    @Test
    public void operateSlotLinkWithACommaOpensItsGoods() throws Exception {
        // The banner's url has a comma inside its query string, yet the id parameter read from it
        // must still be 1.
        server.add("banners", new com.google.gson.Gson().fromJson( // the third operate slot: iv0
                "{area: mall, linkurl: banner_mall3.png, url: 'ware?id=1&tag=a,b', skip_type: 0, videoUrl: ''}", com.google.gson.JsonObject.class));
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        mallTabOf(main);
        HomeFragment home = fragment(main, HomeFragment.class);
        View iv0 = home.getView().findViewById(R.id.iv0);
        // The test takes a set content description as the sign that the slot has been bound and
        // can be tapped.
        idleUntil(() -> iv0.getContentDescription() != null);
        click(iv0);
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }
}
