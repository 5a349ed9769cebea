package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.sytavo.mall.server.MallServer.fail;
import static com.sytavo.mall.server.MallServer.notLoggedIn;
import static com.sytavo.mall.server.MallServer.ok;
import static com.sytavo.mall.server.State.fmt;
import static com.sytavo.mall.server.State.num;
import static com.sytavo.mall.server.State.str;

/**
 * The mall part of the mall backend stand-in: home, categories, goods search and detail,
 * collections, cart, addresses, orders (preview, postage, coupons and gold-bean deduction,
 * submit, pay, cancel, confirm, buy again), after-sales, logistics and goods comments.
 */
class MallApi {
    final MallServer server;
    final State st;

    MallApi(MallServer server) {
        this.server = server;
        this.st = server.state;
    }

    String root() {
        return server.getUrl() + "files/";
    }

    JsonObject withRoot(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("imageRootPath", root());
        o.add(key, value instanceof JsonElement ? (JsonElement) value : MallServer.GSON.toJsonTree(value));
        return o;
    }

    void register() {
        server.on("MINDEX", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", root());
            o.add("poslink_list", State.arr(st.filter("banners", b -> str(b, "area").equals("mall"))));
            o.add("operate_list", State.arr(st.filter("banners", b -> str(b, "area").equals("mall"))));
            o.add("ware_type_list", homeIcons());
            o.add("label_type_list", st.list("labels"));
            o.add("brand_two_type", st.list("suppliers"));
            List<JsonObject> all = wares(w -> str(w, "shop_url").isEmpty());
            all.sort(State.byNum("degreeofheat").reversed());
            o.add("warelist", State.arr(State.page(all, r.page(), r.pageSize())));
            o.add("assemblelist", assembles(3, ""));
            o.add("seckill_list", seckillWares());
            o.addProperty("shopname", "商城");
            o.addProperty("countdown", countdown());
            return ok(o);
        });
        server.on("GETWARETYPE", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : st.list("waretypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.add("ware", State.arr(State.page(wares(w -> str(w, "waretypeid").equals(str(t, "id")) && str(w, "shop_url").isEmpty()), 1, 6)));
                t.addProperty("collect", 0);
                t.add("operate_list", new JsonArray());
                types.add(t);
            }
            return ok(withRoot("type", types));
        });
        server.on("GETWARELIST", r -> ok(withRoot("ware", search(r))));
        server.on("SEARCHWARE", r -> ok(withRoot("ware", search(r))));
        server.on("Y_HOTS_KEYWORDSLIST", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.list("hotkeywords")) {
                JsonObject o = new JsonObject();
                o.add("name", e);
                a.add(o);
            }
            return ok(a);
        });
        server.on("NEWBORNZONE", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", root());
            o.addProperty("new_zone_title", "新人专区");
            o.addProperty("new_zone_content", "新用户专享价");
            o.addProperty("new_zone_pic2", "newzone.png");
            o.addProperty("poster", "newzone_poster.png");
            o.addProperty("url", server.getUrl() + "newbornzone?from=share");
            o.addProperty("rule", "每位新用户限购一次");
            List<JsonObject> zone = wares(w -> num(w, "is_newborn_zone") == 1);
            o.add("newborn_zone_list", State.arr(zone));
            List<JsonObject> best = wares(w -> str(w, "shop_url").isEmpty());
            best.sort(State.byNum("salenum").reversed());
            o.add("best_sellers_list", State.arr(State.page(best, r.page(), r.pageSize())));
            o.add("operate_list", State.arr(st.filter("banners", b -> str(b, "area").equals("mall"))));
            return ok(o);
        });
        server.on("UPDATEUSERLABEL", r -> {
            if (r.user == null) return notLoggedIn();
            r.user.addProperty("labelids", r.any("labelids", "labelid"));
            return ok("");
        });
        server.on("GETWARETYPEANDWARE", r -> {
            // a store's goods, grouped by the store's own categories (waretypeid, waretype_name)
            java.util.Map<String, JsonObject> types = new java.util.LinkedHashMap<>();
            for (JsonObject w : wares(w -> str(w, "shop_url").equals(r.s("shop_url")))) {
                JsonObject t = types.computeIfAbsent(str(w, "waretypeid"), id -> new JsonObject());
                t.addProperty("id", str(w, "waretypeid"));
                t.addProperty("name", str(w, "waretype_name"));
                if (!t.has("ware")) t.add("ware", new JsonArray());
                t.getAsJsonArray("ware").add(w);
            }
            return ok(withRoot("type", State.arr(new ArrayList<>(types.values()))));
        });
        server.on("GETWAREDETAIL", r -> wareDetail(r));
        server.on("GETWAREDETAIL_LOGOUT", r -> wareDetail(r));
        server.on("MARKETINGDETAIL", r -> wareDetail(r));
        server.on("MARKETINGDETAIL_LOGOUT", r -> wareDetail(r));
        server.on("GETWARESIZE", r -> {
            JsonObject w = st.find("wares", "id", r.any("wareid", "id"));
            if (w == null) return fail("商品不存在");
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", root());
            o.add("size_text_list", w.get("size_text_list"));
            JsonArray sizes = w.getAsJsonArray("size_value_list").deepCopy();
            JsonObject spike = runningSpike(w);
            for (JsonElement e : sizes) {
                e.getAsJsonObject().addProperty("spikestatus", spike != null ? 1 : 0); // sold at the slot's price
                e.getAsJsonObject().addProperty("price", fmt(price(e.getAsJsonObject(), spike)));
            }
            o.add("size_value_list", sizes);
            o.addProperty("restriction_quantity", (int) num(w, "restriction_quantity"));
            int bought = 0;
            for (JsonObject ord : st.filter("orders", x -> str(x, "userid").equals(r.userId()) && num(x, "change_status") != 4)) {
                for (JsonElement l : ord.getAsJsonArray("warelist")) {
                    if (str(l.getAsJsonObject(), "wareid").equals(str(w, "id"))) bought += (int) num(l.getAsJsonObject(), "num");
                }
            }
            o.addProperty("yimai", bought);
            return ok(o);
        });
        server.on("GETWARECOMMENT", r -> {
            List<JsonObject> l = st.filter("comments", c -> str(c, "wareid").equals(r.any("wareid", "id")));
            l.sort(State.byNum("id").reversed());
            return ok(withRoot("comment", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("WARECOLLECT", r -> {
            if (r.user == null) return notLoggedIn();
            for (String id : ids(r.any("wareid", "ids"))) {
                if (st.find("wares", "id", id) == null) return fail("商品不存在");
                if (findCollect(r, id) == null) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", st.newId());
                    c.addProperty("userid", r.userId());
                    c.addProperty("ware_id", id);
                    st.list("collects").add(c);
                }
            }
            return ok("收藏成功", "");
        });
        server.on("COLLECTCANCEL", r -> {
            if (r.user == null) return notLoggedIn();
            Set<String> ids = new HashSet<>(ids(r.any("wareid", "ids")));
            st.remove("collects", c -> str(c, "userid").equals(r.userId()) && ids.contains(str(c, "ware_id")));
            return ok("已取消收藏", "");
        });
        server.on("GETWARECOLLECT", r -> {
            if (r.user == null) return notLoggedIn();
            JsonArray a = new JsonArray();
            List<JsonObject> l = st.filter("collects", c -> str(c, "userid").equals(r.userId()));
            for (JsonObject c : State.page(l, r.page(), r.pageSize())) {
                JsonObject w = st.find("wares", "id", str(c, "ware_id"));
                if (w == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ware_id", str(w, "id"));
                o.addProperty("ware_name", str(w, "name"));
                o.addProperty("pic", str(w, "pic"));
                o.addProperty("minprice", str(w, "min_price"));
                a.add(o);
            }
            return ok(withRoot("ware", a));
        });
        server.on("MARKETINGLIST", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : st.filter("marketings", m -> true)) {
                JsonObject w = st.find("wares", "id", str(m, "wareid"));
                JsonObject size = w.getAsJsonArray("size_value_list").get(0).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("wareid", str(w, "id"));
                o.addProperty("warename", str(w, "name"));
                o.addProperty("warepic", str(w, "pic"));
                o.addProperty("sizeid", str(size, "types_size_value_ids"));
                o.addProperty("price", fmt(num(size, "price") * num(m, "assemblediscount")));
                o.addProperty("participants_number", str(m, "participants_number"));
                o.addProperty("assemblediscount", str(m, "assemblediscount"));
                a.add(o);
            }
            return ok(withRoot("marketinglist", a));
        });
        server.on("MASSEMBLELIST", r -> ok(withRoot("assemblelist", assembles(100, r.s("wareid")))));
        registerCart();
        registerAddress();
        new OrderApi(this).register();
    }

    /** The home page's icons: one goods list per label (type 1), all categories (4), the new-user zone (6). */
    JsonArray homeIcons() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.list("labels")) {
            JsonObject l = e.getAsJsonObject();
            a.add(icon(str(l, "id"), str(l, "name"), str(l, "pic"), 1));
        }
        a.add(icon("", "全部分类", "type1.png", 4));
        a.add(icon("", "新人专区", "newzone.png", 6));
        return a;
    }

    static JsonObject icon(String id, String name, String pic, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("pic1", pic);
        o.addProperty("type", type);
        return o;
    }

    /** Goods matching the filters of a list request, sorted and paged. */
    JsonArray search(Req r) {
        String name = r.s("name");
        Set<String> ids = set(r.any("ware_ids"));
        Set<String> types = set(r.any("waretypeids", "waretypeid"));
        Set<String> twos = set(r.any("waretypetwoids", "waretypetwoid"));
        Set<String> labels = set(r.any("warelabelids", "warelabelid"));
        String supplier = r.s("supplierid");
        String shop = r.s("shop_url");
        boolean newborn = "1".equals(r.s("is_newborn_zone"));
        List<JsonObject> l = wares(w -> str(w, "shop_url").equals(shop)
                && (name.isEmpty() || str(w, "name").contains(name) || str(w, "subheading").contains(name))
                && (ids.isEmpty() || ids.contains(str(w, "id")))
                && (types.isEmpty() || types.contains(str(w, "waretypeid")))
                && (twos.isEmpty() || twos.contains(str(w, "waretypetwoid")))
                && (labels.isEmpty() || labels.contains(str(w, "warelabelid")))
                && (supplier.isEmpty() || supplier.equals(str(w, "supplierid")))
                && (!newborn || num(w, "is_newborn_zone") == 1));
        Comparator<JsonObject> c;
        switch (r.s("ware_order")) {
            case "0": c = State.byNum("min_price").reversed(); break;
            case "1": c = State.byNum("min_price"); break;
            case "2": c = State.byNum("salenum").reversed(); break;
            case "3": c = State.byNum("degreeofheat").reversed(); break;
            case "8": c = State.byNum("min_price").reversed(); break;
            case "9": c = State.byNum("min_price"); break;
            default: c = State.byNum("id");
        }
        l.sort(c);
        int size = r.pageSize();
        if (!r.s("limitStart").isEmpty()) {
            int from = Math.min(l.size(), r.i("limitStart", 0));
            return State.arr(l.subList(from, Math.min(l.size(), from + size)));
        }
        return State.arr(State.page(l, r.page(), size));
    }

    /** Copies of the goods that pass, each with its waretypetwo and label names. */
    List<JsonObject> wares(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.filter("wares", p)) {
            JsonObject c = w.deepCopy();
            c.addProperty("wareid", str(w, "id"));
            c.addProperty("ware_name", str(w, "name"));
            c.addProperty("monthsale", (int) num(w, "salenum"));
            c.addProperty("size_num", w.getAsJsonArray("size_value_list").size());
            c.addProperty("types_size_value_ids", str(w.getAsJsonArray("size_value_list").get(0).getAsJsonObject(), "types_size_value_ids"));
            c.addProperty("priceshow", 1);
            c.addProperty("is_buy", 1);
            JsonObject label = st.find("labels", "id", str(w, "warelabelid"));
            c.addProperty("warelabel_name", str(label, "name"));
            JsonObject sup = st.find("suppliers", "id", str(w, "supplierid"));
            c.addProperty("supplier_name", str(sup, "name"));
            c.addProperty("supplier_logo", str(sup, "logo"));
            out.add(c);
        }
        return out;
    }

    private Object wareDetail(Req r) throws java.text.ParseException {
        String id = r.any("id", "wareid");
        List<JsonObject> found = wares(w -> str(w, "id").equals(id));
        if (found.isEmpty()) return fail("商品不存在或已下架");
        JsonObject w = found.get(0);
        w.addProperty("url", root() + "ware/" + id + ".html");
        w.addProperty("price", num(w, "min_price"));
        w.addProperty("stock", (int) stock(w));
        w.addProperty("sum_stock", (int) stock(w));
        w.addProperty("countdown", countdown());
        JsonObject spike = spikeOf(w);
        if (spike != null) { // as the slot stands: 0 to come, 3 running; its price, and the milliseconds to its start or end
            boolean on = CouponApi.running(spike);
            w.addProperty("is_seckill", 1);
            w.addProperty("marketingstatus", on ? 3 : 0);
            w.addProperty("min_pointprice", fmt(num(w, "min_price") * num(spike, "discount")));
            w.addProperty("sold", (int) (num(w, "salenum") * 100 / Math.max(1, num(w, "salenum") + stock(w))));
            w.addProperty("countdown", State.millisTo(str(spike, on ? "endtime" : "starttime")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("imageRootPath", root());
        o.add("warebean", w);
        o.addProperty("num", r.user == null ? 0 : cartCount(r));
        o.addProperty("collect", r.user != null && findCollect(r, id) != null);
        o.addProperty("couponlist", couponTitles(w));
        o.addProperty("servicetitle", str(st.obj("settings"), "servicetitle"));
        o.addProperty("servicecontent", str(st.obj("settings"), "servicecontent"));
        List<JsonObject> like = wares(x -> str(x, "waretypeid").equals(str(w, "waretypeid")) && !str(x, "id").equals(id));
        o.add("like", State.arr(State.page(like, 1, 6)));
        List<JsonObject> comments = st.filter("comments", c -> str(c, "wareid").equals(id));
        comments.sort(State.byNum("id").reversed());
        o.add("comment", State.arr(State.page(comments, 1, 2)));
        o.add("conduct_assemble", assembles(2, id));
        o.add("othermarketinglist", new JsonArray());
        return ok(o);
    }

    /** A mall coupon (or a user's copy of one) that the ware may take: of no shop, for all goods or for this one. */
    static boolean forWare(JsonObject c, JsonObject w) {
        return num(c, "shopid_base") == 0 && (str(c, "ware_scope").isEmpty() || set(str(c, "ware_scope")).contains(str(w, "id")));
    }

    /** The titles of the mall coupons a ware may take, as its detail and its cart rows tag them. */
    String couponTitles(JsonObject w) {
        StringBuilder titles = new StringBuilder();
        for (JsonObject c : st.filter("coupons", c -> forWare(c, w))) {
            titles.append(titles.length() == 0 ? "" : ",").append(str(c, "title"));
        }
        return titles.toString();
    }

    static double stock(JsonObject w) {
        double s = 0;
        for (JsonElement e : w.getAsJsonArray("size_value_list")) s += num(e.getAsJsonObject(), "stock");
        return s;
    }

    private JsonObject findCollect(Req r, String wareid) {
        for (JsonObject c : st.filter("collects", c -> str(c, "userid").equals(r.userId()) && str(c, "ware_id").equals(wareid))) return c;
        return null;
    }

    /** Open group-buy teams, of one ware or ("") of all. */
    private JsonArray assembles(int max, String wareid) {
        JsonArray a = new JsonArray();
        for (JsonObject m : st.filter("marketings", m -> wareid.isEmpty() || str(m, "wareid").equals(wareid))) {
            if (a.size() >= max) break;
            JsonObject w = st.find("wares", "id", str(m, "wareid"));
            JsonObject size = w.getAsJsonArray("size_value_list").get(0).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("assemble_id", str(m, "id"));
            o.addProperty("assemblediscount", str(m, "assemblediscount"));
            o.addProperty("assemblestatus", "1");
            o.addProperty("participants_number", str(m, "participants_number"));
            o.addProperty("delegation_num", "0");
            o.addProperty("difference", str(m, "participants_number"));
            o.addProperty("price", fmt(num(size, "price") * num(m, "assemblediscount")));
            o.addProperty("sizeid", str(size, "types_size_value_ids"));
            o.addProperty("wareid", str(w, "id"));
            o.addProperty("warename", str(w, "name"));
            o.addProperty("warepic", str(w, "pic"));
            o.addProperty("colonelnickname", "");
            o.addProperty("colonelheadimg", "");
            a.add(o);
        }
        return a;
    }

    /** The seconds-kill slot a ware is sold in, running or to come (the first of them), or null. */
    JsonObject spikeOf(JsonObject w) {
        for (JsonObject s : st.filter("spikes", s -> State.now().compareTo(str(s, "endtime")) < 0 && s.getAsJsonArray("wareids").contains(w.get("id")))) return s;
        return null;
    }

    /** The ware's seconds-kill slot while it runs, or null. */
    JsonObject runningSpike(JsonObject w) {
        JsonObject spike = spikeOf(w);
        return spike != null && CouponApi.running(spike) ? spike : null;
    }

    /** A size's price now: the running slot's (from runningSpike), or its own when there is none. */
    static double price(JsonObject size, JsonObject running) {
        return running != null ? Math.round(num(size, "price") * num(running, "discount") * 100) / 100.0 : num(size, "price");
    }

    /** The wares of the seconds-kill slots running now. */
    JsonArray seckillWares() {
        JsonArray a = new JsonArray();
        for (JsonObject s : st.filter("spikes", CouponApi::running)) a.addAll(seckillWares(s));
        return a;
    }

    /** The wares of a seconds-kill slot, sold as a percentage of sold and left. */
    JsonArray seckillWares(JsonObject s) {
        JsonArray a = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("wareids")) {
            JsonObject w = st.find("wares", "id", id.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("id", str(w, "id"));
            o.addProperty("pic", str(w, "pic"));
            o.addProperty("name", str(w, "name"));
            o.addProperty("subheading", str(w, "subheading"));
            o.addProperty("min_price", str(w, "min_price"));
            o.addProperty("marketing_price", fmt(num(w, "min_price") * num(s, "discount")));
            o.addProperty("sold", (int) (num(w, "salenum") * 100 / Math.max(1, num(w, "salenum") + stock(w))));
            o.addProperty("status", 1);
            o.addProperty("is_sellout", stock(w) > 0 ? 0 : 1);
            o.addProperty("waretypetwo_name", "");
            a.add(o);
        }
        return a;
    }

    long countdown() {
        for (JsonObject s : st.filter("spikes", x -> true)) {
            try {
                return Math.max(0, State.millisTo(str(s, "endtime"))); // in ms, as CountdownView.start takes it
            } catch (java.text.ParseException e) {
                return 0;
            }
        }
        return 0;
    }

    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split("[,@]")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    static Set<String> set(String s) {
        return new HashSet<>(ids(s));
    }

    // ---- cart ----

    int cartCount(Req r) {
        int n = 0;
        for (JsonObject c : st.filter("cart", c -> str(c, "userid").equals(r.userId()) && str(c, "shop_url").equals(r.s("shop_url")))) {
            n += (int) num(c, "num");
        }
        return n;
    }

    /** The size of a ware with these size value ids (the first one when none is given). */
    static JsonObject size(JsonObject w, String sizeIds) {
        for (JsonElement e : w.getAsJsonArray("size_value_list")) {
            if (str(e.getAsJsonObject(), "types_size_value_ids").equals("," + sizeIds.replaceAll("^,|,$", "") + ",")) return e.getAsJsonObject();
        }
        return sizeIds.isEmpty() ? w.getAsJsonArray("size_value_list").get(0).getAsJsonObject() : null;
    }

    static String sizeName(JsonObject w, String sizeIds) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement t : w.getAsJsonArray("size_text_list")) {
            for (JsonElement v : t.getAsJsonObject().getAsJsonArray("list")) {
                if (Arrays.asList(sizeIds.split("[,_]")).contains(str(v.getAsJsonObject(), "id"))) {
                    sb.append(sb.length() == 0 ? "" : " ").append(str(v.getAsJsonObject(), "name"));
                }
            }
        }
        return sb.toString();
    }

    /** A cart entry as the app's CartGoods reads it. */
    JsonObject cartGoods(JsonObject c) {
        JsonObject w = st.find("wares", "id", str(c, "wareid"));
        JsonObject size = size(w, str(c, "types_size_value_ids"));
        JsonObject o = c.deepCopy();
        o.addProperty("ids", str(c, "buy_coupon_ids")); // the coupons chosen for it (COUPONUPDATE)
        o.addProperty("ware_name", str(w, "name"));
        o.addProperty("name", str(w, "name"));
        o.addProperty("pic", str(w, "pic"));
        o.addProperty("price", num(size, "price"));
        o.addProperty("stock", str(size, "stock"));
        o.addProperty("point", str(size, "point"));
        o.addProperty("discount", num(size, "price"));
        o.addProperty("restricted_number", (int) num(w, "restriction_quantity"));
        o.addProperty("couponlist", couponTitles(w));
        o.addProperty("marketing_id", "");
        o.addProperty("num", (int) num(c, "num"));
        return o;
    }

    private void registerCart() {
        server.on("CARTADD", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject w = st.find("wares", "id", r.s("wareid"));
            if (w == null) return fail("商品不存在");
            JsonObject size = size(w, r.s("types_size_value_ids"));
            if (size == null) return fail("请选择规格");
            int n = Math.max(1, r.i("num", 1));
            String sizeIds = str(size, "types_size_value_ids");
            JsonObject c = null;
            for (JsonObject x : st.filter("cart", x -> str(x, "userid").equals(r.userId()) && str(x, "wareid").equals(str(w, "id"))
                    && str(x, "types_size_value_ids").equals(sizeIds))) c = x;
            int total = n + (c == null ? 0 : (int) num(c, "num"));
            if (total > num(size, "stock")) return fail("库存不足");
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", st.newId());
                c.addProperty("userid", r.userId());
                c.addProperty("wareid", str(w, "id"));
                c.addProperty("types_size_value_ids", sizeIds);
                c.addProperty("sizename", r.s("sizename").isEmpty() ? sizeName(w, sizeIds) : r.s("sizename"));
                c.addProperty("shop_url", str(w, "shop_url"));
                c.addProperty("addtime", State.now());
                st.list("cart").add(c);
            }
            c.addProperty("num", total);
            return ok("加入购物车成功", "");
        });
        server.on("CARTLIST", r -> {
            if (r.user == null) return notLoggedIn();
            JsonArray a = new JsonArray();
            for (JsonObject c : st.filter("cart", c -> str(c, "userid").equals(r.userId()) && str(c, "shop_url").equals(r.s("shop_url")))) {
                a.add(cartGoods(c));
            }
            JsonObject o = withRoot("carlist", a);
            List<JsonObject> hot = wares(w -> str(w, "shop_url").isEmpty());
            hot.sort(State.byNum("salenum").reversed());
            o.add("warelist", State.arr(State.page(hot, 1, 6)));
            return ok(o);
        });
        server.on("CARTDELETE", r -> {
            if (r.user == null) return notLoggedIn();
            Set<String> ids = set(r.s("ids"));
            st.remove("cart", c -> str(c, "userid").equals(r.userId()) && ids.contains(str(c, "id")));
            return ok("删除成功", "");
        });
        server.on("CARTUPDATE", r -> {
            if (r.user == null) return notLoggedIn();
            List<String> ids = ids(r.s("ids"));
            List<String> nums = ids(r.s("nums"));
            for (int i = 0; i < ids.size() && i < nums.size(); i++) {
                JsonObject c = st.find("cart", "id", ids.get(i));
                if (c == null || !str(c, "userid").equals(r.userId())) return fail("购物车商品不存在");
                int n = Integer.parseInt(nums.get(i));
                JsonObject size = size(st.find("wares", "id", str(c, "wareid")), str(c, "types_size_value_ids"));
                if (n > num(size, "stock")) return fail("库存不足");
                if (n <= 0) st.list("cart").remove(c);
                else c.addProperty("num", n);
            }
            return ok("");
        });
    }

    // ---- addresses ----

    private void registerAddress() {
        server.on("ADDRESSADD", r -> {
            if (r.user == null) return notLoggedIn();
            String err = checkAddress(r);
            if (err != null) return fail(err);
            JsonObject a = new JsonObject();
            a.addProperty("id", st.newId());
            a.addProperty("userid", r.userId());
            fillAddress(a, r);
            st.list("addresses").add(a);
            return ok("添加成功", a.get("id").getAsString());
        });
        server.on("ADDRESSUPDATE", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject a = myAddress(r, r.s("id"));
            if (a == null) return fail("地址不存在");
            String err = checkAddress(r);
            if (err != null) return fail(err);
            fillAddress(a, r);
            return ok("修改成功", "");
        });
        server.on("ADDRESSDEL", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject a = myAddress(r, r.s("id"));
            if (a == null) return fail("地址不存在");
            st.list("addresses").remove(a);
            return ok("删除成功", "");
        });
        server.on("ADDRESSLIST", r -> {
            if (r.user == null) return notLoggedIn();
            List<JsonObject> l = st.filter("addresses", a -> str(a, "userid").equals(r.userId()));
            l.sort(Comparator.comparing((JsonObject a) -> str(a, "isdefault")).reversed());
            return ok(State.arr(l));
        });
    }

    private String checkAddress(Req r) {
        if (r.s("ordername").isEmpty()) return "请填写收货人";
        if (!AccountApi.isPhone(r.s("mobile"))) return "请填写正确的手机号";
        if (r.s("province").isEmpty() || r.s("city").isEmpty()) return "请选择所在地区";
        if (r.s("detailaddress").isEmpty()) return "请填写详细地址";
        return null;
    }

    private void fillAddress(JsonObject a, Req r) {
        for (String k : new String[]{"ordername", "mobile", "province", "city", "county", "detailaddress", "location_address", "latitude", "longitude"}) {
            a.addProperty(k, r.s(k));
        }
        boolean first = st.filter("addresses", x -> str(x, "userid").equals(r.userId()) && x != a).isEmpty();
        String isDefault = "1".equals(r.s("isdefault")) || first ? "1" : "0";
        if (isDefault.equals("1")) {
            for (JsonObject x : st.filter("addresses", x -> str(x, "userid").equals(r.userId()))) x.addProperty("isdefault", "0");
        }
        a.addProperty("isdefault", isDefault);
    }

    JsonObject myAddress(Req r, String id) {
        JsonObject a = st.find("addresses", "id", id);
        return a != null && str(a, "userid").equals(r.userId()) ? a : null;
    }

    JsonObject defaultAddress(Req r) {
        JsonObject any = null;
        for (JsonObject a : st.filter("addresses", a -> str(a, "userid").equals(r.userId()))) {
            if ("1".equals(str(a, "isdefault"))) return a;
            any = a;
        }
        return any;
    }
}
