package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import static com.sytavo.mall.server.MallServer.fail;
import static com.sytavo.mall.server.MallServer.notLoggedIn;
import static com.sytavo.mall.server.MallServer.ok;
import static com.sytavo.mall.server.State.fmt;
import static com.sytavo.mall.server.State.num;
import static com.sytavo.mall.server.State.str;

/**
 * Coupons and seconds-kill in the mall backend stand-in: the coupon market, receiving (free, for
 * gold beans) and buying coupons (an order that stays unpaid until test code marks it paid), my
 * coupons by state, coupon details, the coupons a ware may take, and the seconds-kill sessions.
 * card_type 1 = money off, 3 = discount; coupon_type 0 = free, 1 = gold beans, 2 = bought.
 */
class CouponApi {
    private final MallServer server;
    private final State st;
    private final MallApi mall;

    CouponApi(MallServer server, MallApi mall) {
        this.server = server;
        this.st = server.state;
        this.mall = mall;
    }

    /** Market coupons that pass, as QuanBeanItem (id = the coupon's id). */
    static JsonArray couponItems(State st, Req r, Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.filter("coupons", p)) a.add(item(st, c));
        return a;
    }

    static JsonObject item(State st, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("coupon_id", str(c, "id"));
        o.addProperty("shengyu", (int) (num(c, "total") - num(c, "sold")));
        o.addProperty("marketing_price", ""); // a seconds-kill price only (COUPONSPIKEWARELIST)
        o.addProperty("expire_soon", 0);
        o.addProperty("timestatus", 1);
        o.addProperty("tip", num(c, "least_cost") > 0 ? "满" + fmt(num(c, "least_cost")) + "可用" : "无门槛");
        o.addProperty("url", "");
        o.addProperty("share_title", str(c, "title"));
        o.addProperty("share_describe", str(c, "rule_description"));
        o.addProperty("share_text", str(c, "title"));
        o.addProperty("share_text0", str(c, "title"));
        o.addProperty("share_pic", str(c, "pic"));
        o.addProperty("share_number", "0");
        o.addProperty("share_commission_user", 0);
        o.addProperty("ware_coupon", str(c, "ware_scope"));
        o.addProperty("effective_shop", num(c, "shopid_base") == 0 ? "" : str(c, "shopid_base"));
        o.addProperty("check", false);
        o.addProperty("open", false);
        return o;
    }

    /** Gives the user a coupon: a user coupon (id of its own, coupon_id = the coupon) with custatus 0. */
    static JsonObject issue(State st, Req r, JsonObject c, String orderno) {
        JsonObject uc = item(st, c);
        uc.addProperty("id", st.newId());
        uc.addProperty("userid", r.userId());
        uc.addProperty("custatus", 0);
        uc.addProperty("orderno", orderno);
        uc.addProperty("user_code", MallServer.randomDigits(st.random, 12));
        uc.addProperty("createtime", State.now());
        st.list("usercoupons").add(uc);
        c.addProperty("sold", (int) num(c, "sold") + 1);
        return uc;
    }

    void register() {
        server.on("TICKETMARKET", r -> {
            String kind = r.s("golden_beans_num");
            Predicate<JsonObject> p = c -> (kind.isEmpty() || kind.equals("0") || str(c, "coupon_type").equals(kind)) && num(c, "total") > num(c, "sold");
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            // shopid_base "0" keeps the mall coupons only, "1" the local (store) coupons only.
            String base = r.s("shopid_base");
            o.add("couponlist", couponItems(st, r, c -> p.test(c) && num(c, "shopid_base") == 0 && !base.equals("1")));
            JsonArray shops = new JsonArray();
            for (JsonObject s : st.filter("shops", s -> !base.equals("0"))) {
                JsonArray cs = couponItems(st, r, c -> p.test(c) && str(c, "shopid_base").equals(str(s, "id")));
                if (cs.size() == 0) continue;
                JsonObject so = s.deepCopy();
                so.addProperty("juli", String.valueOf((long) LocalApi.distance(r, s)));
                so.add("couponlist", cs);
                shops.add(so);
            }
            o.add("shoplist", State.arr(State.page(toList(shops), r.page(), r.pageSize())));
            return ok(o);
        });
        server.on("COUPONRECEIVE", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject c = st.find("coupons", "id", r.s("id"));
            if (c == null) return fail("优惠券不存在");
            if (num(c, "total") <= num(c, "sold")) return fail("优惠券已领完");
            if (num(c, "coupon_type") == 2) return fail("该券需购买");
            if (num(c, "coupon_type") == 0 && !st.filter("usercoupons", u -> str(u, "userid").equals(r.userId()) && str(u, "coupon_id").equals(str(c, "id"))).isEmpty()) {
                return fail("您已领取过该券");
            }
            double beans = num(c, "golden_beans_num");
            if (beans > num(r.user, "gold")) return fail("金豆不足");
            if (beans > 0) st.addTo(r.user, "gold", -beans, "兑换" + str(c, "title"));
            issue(st, r, c, "");
            return ok("领取成功", "");
        });
        server.on("COUPONBUYPRE", r -> {
            JsonObject c = st.find("coupons", "id", r.s("id"));
            if (c == null) return fail("优惠券不存在");
            JsonObject s = st.find("shops", "id", str(c, "shopid_base"));
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            JsonObject coupon = item(st, c);
            coupon.addProperty("termofvalidity", str(c, "starttime").substring(0, 10) + " 至 " + str(c, "endtime").substring(0, 10));
            coupon.addProperty("use_time_period", "全天可用");
            coupon.addProperty("store_name", str(s, "store_name"));
            coupon.addProperty("company_position", str(s, "company_position"));
            coupon.addProperty("contact_phone", str(s, "phone"));
            coupon.addProperty("pic2", str(c, "pic"));
            coupon.addProperty("is_panic_buying", 0);
            coupon.addProperty("shengyu", String.valueOf((int) (num(c, "total") - num(c, "sold"))));
            o.add("coupon", coupon);
            if (s != null) {
                JsonObject so = s.deepCopy();
                so.addProperty("juli", String.valueOf((long) LocalApi.distance(r, s)));
                so.addProperty("district", str(s, "county"));
                so.addProperty("shop_phone", str(s, "phone"));
                o.add("shop", so);
            }
            return ok(o);
        });
        server.on("COUPONORDERBUY", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject ord = r.s("orderno").isEmpty() ? null : st.find("couponOrders", "orderno", r.s("orderno"));
            String id = ord == null ? r.s("id") : str(ord, "coupon_id"); // "<slot>-<coupon>" for a seconds-kill coupon
            JsonObject spike = id.contains("-") ? st.find("spikes", "id", id.substring(0, id.indexOf('-'))) : null;
            JsonObject c = st.find("coupons", "id", id.substring(id.indexOf('-') + 1));
            if (c == null) return fail("优惠券不存在");
            if (ord == null && spike != null && !running(spike)) return fail("秒杀未开始");
            int n = Math.max(1, r.i("num", 1));
            if (ord == null) {
                if (num(c, "total") - num(c, "sold") < n) return fail("库存不足");
                ord = new JsonObject();
                ord.addProperty("id", st.newId());
                ord.addProperty("orderno", st.newOrderNo());
                ord.addProperty("userid", r.userId());
                ord.addProperty("coupon_id", str(c, "id"));
                ord.addProperty("num", n);
                ord.addProperty("cost", num(c, "price") * n * (spike == null ? 1 : num(spike, "discount")));
                ord.addProperty("status", 0);
                ord.addProperty("user_code", MallServer.randomDigits(st.random, 12));
                st.list("couponOrders").add(ord);
                if (r.s("paymethod").isEmpty() && num(c, "coupon_type") == 1) {
                    double beans = num(c, "golden_beans_num") * n;
                    if (beans > num(r.user, "gold")) return fail("金豆不足");
                    st.addTo(r.user, "gold", -beans, "兑换" + str(c, "title"));
                    ord.addProperty("paystatus", 1);
                    ord.addProperty("status", 1);
                    issued(r, ord);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("orderno", str(ord, "orderno"));
            out.addProperty("user_code", str(ord, "user_code"));
            out.addProperty("appPayRequest", r.s("paymethod").isEmpty() ? "" : MallServer.GSON.toJson(OrderApi.payBody(ord, r.s("paymethod"))));
            return ok(num(ord, "paystatus") == 1 ? "兑换成功" : "订单待支付", out);
        });
        server.on("COUPONCHECKORDERPAY", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject ord = st.find("couponOrders", "orderno", r.s("orderno"));
            if (ord == null || !str(ord, "userid").equals(r.userId())) return fail("订单不存在");
            if (num(ord, "paystatus") != 1) return fail("订单未支付");
            issued(r, ord);
            return ok("支付成功", "");
        });
        server.on("SUCCESSFULPAYMENT", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject ord = st.find("couponOrders", "orderno", r.s("orderno"));
            if (ord == null || !str(ord, "userid").equals(r.userId())) return fail("订单不存在");
            if (num(ord, "paystatus") != 1) return fail("订单未支付");
            issued(r, ord);
            JsonObject c = st.find("coupons", "id", str(ord, "coupon_id"));
            JsonObject s = st.find("shops", "id", str(c, "shopid_base"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(ord, "id"));
            o.addProperty("store_name", str(s, "store_name"));
            o.addProperty("company_position", str(s, "company_position"));
            o.addProperty("pic", str(c, "pic"));
            o.addProperty("pic2", str(c, "pic"));
            o.addProperty("effective_shop", str(c, "shopid_base"));
            o.addProperty("shop_num", s == null ? "0" : "1");
            o.addProperty("user_code", str(ord, "user_code"));
            return ok(mall.withRoot("coupon", o));
        });
        server.on("MYCOUPONSLIST", r -> {
            if (r.user == null) return notLoggedIn();
            String status = r.s("custatus");
            List<JsonObject> l = st.filter("usercoupons", u -> str(u, "userid").equals(r.userId())
                    && (status.isEmpty() || str(u, "custatus").equals(status))
                    && (r.s("shopid_base").isEmpty() || str(u, "shopid_base").equals(r.s("shopid_base"))
                        || ("1".equals(r.s("shopid_base")) && num(u, "shopid_base") != 0) || ("0".equals(r.s("shopid_base")) && num(u, "shopid_base") == 0)));
            l.sort(State.byNum("id").reversed());
            return ok(mall.withRoot("couponlist", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("COUPONDETAILS", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject uc = st.find("usercoupons", "id", r.s("id"));
            if (uc == null || !str(uc, "userid").equals(r.userId())) return fail("优惠券不存在");
            JsonObject s = st.find("shops", "id", str(uc, "shopid_base"));
            JsonObject o = uc.deepCopy();
            o.addProperty("pic2", str(uc, "pic"));
            o.addProperty("point", str(uc, "golden_beans_num"));
            o.addProperty("store_name", s == null ? "商城" : str(s, "store_name"));
            o.addProperty("juli", s == null ? "" : String.valueOf((long) LocalApi.distance(r, s)));
            o.addProperty("company_position", str(s, "company_position"));
            o.addProperty("contact_phone", str(s, "phone"));
            o.addProperty("use_time_period", "全天可用");
            o.addProperty("termofvalidity", str(uc, "starttime").substring(0, 10) + " 至 " + str(uc, "endtime").substring(0, 10));
            o.addProperty("phone", str(r.user, "phone"));
            return ok(mall.withRoot("coupon", o));
        });
        server.on("WARECOUPON", r -> {
            JsonObject w = st.find("wares", "id", r.s("wareid"));
            if (w == null) return fail("商品不存在");
            JsonArray mine = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonObject c : st.filter("coupons", c -> MallApi.forWare(c, w))) {
                List<JsonObject> got = st.filter("usercoupons", u -> str(u, "userid").equals(r.userId()) && str(u, "coupon_id").equals(str(c, "id")) && num(u, "custatus") == 0);
                if (got.isEmpty()) other.add(item(st, c));
                else for (JsonObject u : got) mine.add(u);
            }
            JsonObject o = mall.withRoot("list", mine);
            o.add("uncollected_list", other);
            return ok(o);
        });
        server.on("COUPONUPDATE", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject c = st.find("cart", "id", r.any("cartid", "id"));
            if (c != null && str(c, "userid").equals(r.userId())) c.addProperty("buy_coupon_ids", r.s("buy_coupon_ids"));
            return ok("");
        });
        server.on("SPIKELIST", r -> {
            JsonObject o = new JsonObject();
            JsonArray spike = new JsonArray();
            JsonArray coupon = new JsonArray();
            for (JsonObject s : st.filter("spikes", s -> true)) {
                JsonObject i = new JsonObject();
                i.addProperty("id", str(s, "id"));
                i.addProperty("starttime", str(s, "starttime").substring(11, 16));
                boolean on = running(s);
                i.addProperty("status", on ? 1 : 0);
                i.addProperty("timestatus", on ? 1 : 0);
                i.addProperty("tip", on ? "抢购中" : "即将开始");
                i.addProperty("isCheck", false);
                spike.add(i);
                coupon.add(i.deepCopy());
            }
            o.add("spike", spike);
            o.add("coupon", coupon);
            return ok(o);
        });
        server.on("SPIKEWARELIST", r -> {
            JsonObject s = st.find("spikes", "id", r.any("marketing_id", "id"));
            if (s == null) return fail("活动不存在");
            JsonArray a = new JsonArray();
            for (JsonElement e : mall.seckillWares(s)) a.add(e);
            for (JsonElement e : a) e.getAsJsonObject().addProperty("timestatus", running(s) ? 1 : 2);
            return ok(State.arr(State.page(toList(a), r.page(), r.pageSize())));
        });
        server.on("COUPONSPIKEWARELIST", r -> {
            JsonObject s = st.find("spikes", "id", r.any("marketing_id", "id"));
            if (s == null) return fail("活动不存在");
            JsonArray a = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("couponids")) {
                JsonObject c = item(st, st.find("coupons", "id", id.getAsString()));
                c.addProperty("marketing_price", fmt(num(c, "price") * num(s, "discount")));
                c.addProperty("marketing_id", str(s, "id"));
                c.addProperty("id", str(s, "id") + "-" + str(c, "id"));
                c.addProperty("sold", (int) (num(c, "sold") * 100 / num(c, "total")));
                c.addProperty("timestatus", running(s) ? 1 : 2);
                a.add(c);
            }
            return ok(State.arr(State.page(toList(a), r.page(), r.pageSize())));
        });
    }

    /** Issues the coupons of a paid coupon order, once. */
    private void issued(Req r, JsonObject ord) {
        if (num(ord, "issued") == 1) return;
        JsonObject c = st.find("coupons", "id", str(ord, "coupon_id"));
        for (int i = 0; i < num(ord, "num"); i++) issue(st, r, c, str(ord, "orderno")).addProperty("user_code", str(ord, "user_code"));
        ord.addProperty("issued", 1);
    }

    /** Whether a seconds-kill slot is on now. */
    static boolean running(JsonObject s) {
        return State.now().compareTo(str(s, "starttime")) >= 0 && State.now().compareTo(str(s, "endtime")) < 0;
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }
}
