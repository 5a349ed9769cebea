package com.sytavo.mall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.fragment.HomeNewFragment;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytavo.mall.activity.GoodsCategoriesActivity;
import com.sytavo.mall.activity.GoodsInfoChoiceQuanActivity;
import com.sytavo.mall.activity.GoodsListActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.fragment.HomeClassListFragment;
import com.sytavo.mall.fragment.HomeFragment;
import com.zhy.view.flowlayout.TagFlowLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.view.ChoiceWareSizeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall jobs: the 商城 tab, search, categories, goods detail and the goods' coupons. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTest {

    private static MainActivity main() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Logs the seeded user in by the calls LoginActivity makes (MLOGIN, then MUSER) and stores what it stores. */
    private static void login() throws Exception {
        SystemPreferences.save(MyConfig.KEY_TOKEN, post(MyConfig.MLOGIN, "phone", "13800000001", "pass", "123456").get("data").getAsString());
        BaseApplication.getInstance().saveInfo(new Gson().fromJson(post(MyConfig.MUSER).get("data"), MUser.class));
    }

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

    private static GoodsInfoActivity goods(String id) throws Exception {
        GoodsInfoActivity info = launch(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("id", id).putExtra("shop_url", ""));
        // The detail fills in when its description page has loaded: the WebView engine, which
        // Robolectric lacks, reports that as onPageFinished.
        WebView web = info.findViewById(R.id.web);
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return info;
    }

    @Test
    public void goodsDetail() throws Exception {
        login();
        GoodsInfoActivity info = goods("1");
        System.out.println("TEXTS " + texts(info.getWindow().getDecorView()));
        View collect = info.findViewById(R.id.tvShouCang);
        collect.performClick();
        idleUntil(() -> Boolean.TRUE.equals(collect.getTag()));
        System.out.println("COLLECTS " + server.collection("collects"));
        collect.performClick();
        idleUntil(() -> Boolean.FALSE.equals(collect.getTag()));
        System.out.println("COLLECTS " + server.collection("collects"));

        info.findViewById(R.id.tvAddCar).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.ivJia).performClick();
        d.findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> server.collection("cart").size() > 0);
        System.out.println("CART " + server.collection("cart") + " " + ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tvBuy).performClick();
        next(info, OrderEditActivity.class);
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) throws Exception {
        idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) return true;
            }
            return false;
        });
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    /** Waits with the clock running (refresh animations need it). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            idleFor(100);
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(RecyclerView rv) {
        return ((BaseRecyclerAdapter<Object>) rv.getAdapter()).mList;
    }

    private static String firstWare(RecyclerView rv) {
        return ((Ware) items(rv).get(0)).getName();
    }

    @Test
    public void mallTab() throws Exception {
        MainActivity main = main();
        main.indicatorViewPager.setCurrentItem(1, false);
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView like = home.getView().findViewById(R.id.rvLike);
        idleUntil(() -> like.getAdapter().getItemCount() == 10);
        System.out.println("HOME " + texts(home.getView()));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.llayMS).getVisibility());
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> like.getAdapter().getItemCount() == 20);
        home.getView().findViewById(R.id.ivCJ).performClick();
        assertEquals("1", next(main, GoodsInfoActivity.class).getIntent().getStringExtra("id"));

        ViewPager pager = main.findViewById(R.id.moreTabViewPager);
        pager.setCurrentItem(1, false);
        HomeClassListFragment fruits = fragment(main, HomeClassListFragment.class);
        RecyclerView rv = fruits.getView().findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        System.out.println("CLASS " + texts(fruits.getView()));
        assertEquals("红富士苹果", firstWare(rv));
        ListView sorts = fruits.getView().findViewById(R.id.lvTj);
        System.out.println("SORTS " + sorts.getChildCount() + " " + sorts.getAdapter().getCount());
        sorts.getAdapter().getView(2, null, sorts).performClick();
        idleUntil(() -> "小白菜".equals(firstWare(rv)));
        sorts.getAdapter().getView(1, null, sorts).performClick();
        idleUntil(() -> "海南香蕉".equals(firstWare(rv)));
    }

    @Test
    public void searchGoods() throws Exception {
        MainActivity main = main();
        main.indicatorViewPager.setCurrentItem(1, false);
        HomeNewFragment mall = fragment(main, HomeNewFragment.class);
        mall.getView().findViewById(R.id.tvSearch).performClick();
        SearchGoodsActivity search = next(main, SearchGoodsActivity.class);
        TagFlowLayout hots = search.findViewById(R.id.flowLayout);
        idleUntil(() -> hots.getChildCount() == 5);
        System.out.println("SEARCH " + texts(search.getWindow().getDecorView()));
        EditText et = search.findViewById(R.id.etInfo);
        RecyclerView rv = search.findViewById(R.id.rv);
        et.setText("苹果");
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        et.setText("没有这种货");
        search.findViewById(R.id.tvSearch).performClick();
        idleUntil(() -> texts(search.findViewById(R.id.loading)).contains("暂无商品"));
    }

    @Test
    public void categories() throws Exception {
        MainActivity main = main();
        main.indicatorViewPager.setCurrentItem(1, false);
        HomeNewFragment mall = fragment(main, HomeNewFragment.class);
        mall.getView().findViewById(R.id.tvMoreTye).performClick();
        GoodsCategoriesActivity cats = next(main, GoodsCategoriesActivity.class);
        ListView lv = cats.findViewById(R.id.lvClass);
        RecyclerView goods = cats.findViewById(R.id.lvGoods);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4 && goods.getAdapter().getItemCount() > 0);
        System.out.println("CATS " + texts(cats.getWindow().getDecorView()));
        lv.getAdapter().getView(1, null, lv).performClick();
        idleUntil(() -> "五常大米".equals(firstWare(goods)));
        RecyclerView two = cats.findViewById(R.id.rvTwoType);
        System.out.println("CATS2 " + texts(cats.getWindow().getDecorView()));
    }

    @Test
    public void goodsCoupons() throws Exception {
        login();
        GoodsInfoChoiceQuanActivity quan = launch(GoodsInfoChoiceQuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoChoiceQuanActivity.class)
                .putExtra("wareid", "1").putExtra("cartid", "").putExtra("checkIds", ""));
        RecyclerView un = quan.findViewById(R.id.rvNoHad);
        idleUntil(() -> un.getAdapter().getItemCount() > 0);
        System.out.println("QUAN " + texts(quan.getWindow().getDecorView()));
    }

    @Test
    public void goodsList() throws Exception {
        login();
        GoodsListActivity list = launch(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("waretypeid", "1").putExtra("waretypetwoid", "").putExtra("warelabelid", ""));
        RecyclerView rv = list.findViewById(R.id.lvGoods);
        idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        System.out.println("LIST " + texts(list.getWindow().getDecorView()));
        rv.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoiceWareSizeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        idleUntil(() -> server.collection("cart").size() == 1);
    }

}
