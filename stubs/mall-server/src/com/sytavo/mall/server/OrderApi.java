package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static com.sytavo.mall.server.MallServer.fail;
import static com.sytavo.mall.server.MallServer.notLoggedIn;
import static com.sytavo.mall.server.MallServer.ok;
import static com.sytavo.mall.server.State.fmt;
import static com.sytavo.mall.server.State.num;
import static com.sytavo.mall.server.State.str;

/**
 * Mall orders in the mall backend stand-in. Prices, postage, coupon discounts and the gold-bean
 * deduction are computed from the data; an order is unpaid (change_status 0) until test code marks
 * it paid, then 1 to ship, 2 shipped (test code), 3 done, 4 cancelled.
 */
class OrderApi {
    private final MallApi mall;
    private final MallServer server;
    private final State st;

    OrderApi(MallApi mall) {
        this.mall = mall;
        this.server = mall.server;
        this.st = mall.st;
    }

    /** One line of an order being priced: ware, size, count and the chosen coupons. */
    private static class Line {
        JsonObject ware;
        JsonObject size;
        double price; // of the size, or of the seconds-kill slot the ware is sold in now
        int num;
        String couponIds = "";
        String buyCouponIds = "";
        String cartId = "";
        double discount;
        double couponPrice; // of the bought (自付) coupons taken with the order
    }

    void register() {
        server.on("ORDERCARTBUY", r -> {
            if (r.user == null) return notLoggedIn();
            List<Line> lines = new ArrayList<>();
            for (String id : MallApi.ids(r.any("ids", "cartids"))) {
                JsonObject c = st.find("cart", "id", id);
                if (c == null || !str(c, "userid").equals(r.userId())) continue;
                Line l = line(str(c, "wareid"), str(c, "types_size_value_ids"), (int) num(c, "num"));
                l.cartId = id;
                l.buyCouponIds = str(c, "buy_coupon_ids"); // chosen for the row on the coupon screen (COUPONUPDATE)
                lines.add(l);
            }
            if (lines.isEmpty()) return fail("请选择要结算的商品");
            return ok(preview(r, lines));
        });
        server.on("ORDERBUYPRE", r -> {
            if (r.user == null) return notLoggedIn();
            Line l = line(r.any("wareid", "wareids"), r.s("types_size_value_ids"), Math.max(1, r.i("num", 1)));
            if (l == null) return fail("商品不存在或规格已下架");
            if (l.num > num(l.size, "stock")) return fail("库存不足");
            l.buyCouponIds = r.s("buy_coupon_ids");
            List<Line> lines = new ArrayList<>();
            lines.add(l);
            return ok(preview(r, lines));
        });
        server.on("COUNTPOSTAGE", r -> {
            List<String> ids = MallApi.ids(r.s("wareids"));
            List<String> nums = MallApi.ids(r.s("num"));
            double sum = 0;
            for (int i = 0; i < ids.size(); i++) {
                JsonObject w = st.find("wares", "id", ids.get(i));
                if (w == null) return fail("商品不存在");
                sum += postageBase(w, i < nums.size() ? Integer.parseInt(nums.get(i)) : 1);
            }
            return ok(fmt(postage(r.s("province"), sum)));
        });
        server.on("COUNTORDER2", r -> {
            if (r.user == null) return notLoggedIn();
            List<Line> lines = optimal(r);
            if (lines == null) return fail("商品不存在或规格已下架");
            String err = applyCoupons(r, lines);
            if (err != null) return fail(err);
            return ok(count(r, lines));
        });
        server.on("ORDERBUY", r -> buy(r));
        server.on("ORDERBUY2", r -> buy(r));
        server.on("ORDERCOMMIT", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrder(r, "orders");
            if (o == null) o = myOrder(r, "foodOrders");
            if (o == null) return fail("订单不存在");
            if (num(o, "change_status") != 0) return fail("订单状态已变更");
            return ok("订单待支付", payBody(o, r.s("paymethod")));
        });
        server.on("CHECKORDERPAY", r -> checkPay(r, myOrder(r, "orders") != null ? "orders" : "foodOrders"));
        server.on("ORDERLIST", r -> {
            if (r.user == null) return notLoggedIn();
            String s = r.s("change_status");
            List<JsonObject> l = st.filter("orders", o -> str(o, "userid").equals(r.userId()) && (s.isEmpty() || str(o, "change_status").equals(s)));
            l.sort(State.byNum("id").reversed());
            return ok(mall.withRoot("orderlist", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("ORDERDETAIL", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrder(r, "orders");
            if (o == null) return fail("订单不存在");
            JsonObject d = o.deepCopy();
            JsonObject part = o.deepCopy();
            part.addProperty("orderno", str(o, "orderno") + "-1");
            // As the detail screen reads them: the order's status 1 awaits payment; a parcel's
            // status is 0 to ship, 1 shipped (is_success 1: receipt can be confirmed), 2 received;
            // a line's is_comment 1 awaits review, is_return 1 allows after-sales, status is the
            // after-sales status.
            int cs = (int) num(o, "change_status");
            d.addProperty("status", cs + 1);
            part.addProperty("status", cs >= 3 ? 2 : cs == 2 ? 1 : 0);
            part.addProperty("is_success", cs == 2 ? 1 : 0);
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("warelist")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                JsonObject ret = null;
                for (JsonObject x : st.filter("returns", x -> str(x, "orderno").equals(str(o, "orderno")) && str(x, "lineid").equals(str(l, "id")))) ret = x;
                l.addProperty("is_comment", cs == 3 && num(l, "is_comment") == 0 ? 1 : 0);
                l.addProperty("is_return", ret != null || (cs >= 1 && cs <= 3) ? 1 : 0);
                l.addProperty("status", ret == null ? 0 : (int) num(ret, "status"));
                lines.add(l);
            }
            part.add("wareList", lines);
            JsonArray parts = new JsonArray();
            parts.add(part);
            d.add("order_partList", parts);
            JsonObject contact = st.obj("contactus");
            d.addProperty("service_address", str(contact, "address"));
            d.addProperty("service_contact", "客服");
            d.addProperty("service_phone", str(contact, "phone"));
            d.addProperty("store_name", "商城");
            return ok(mall.withRoot("order", d));
        });
        server.on("ORDERCANCEL", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrder(r, "orders");
            JsonObject food = o == null ? myOrder(r, "foodOrders") : null; // a takeout order is cancelled by the same call
            if (food != null) {
                if (num(food, "food_state") != 0) return fail("只能取消待付款订单");
                food.addProperty("food_state", 7);
                return ok("订单已取消", "");
            }
            if (o == null) return fail("订单不存在");
            if (num(o, "change_status") != 0) return fail("只能取消待付款订单");
            o.addProperty("change_status", 4);
            o.addProperty("status", 4);
            for (JsonElement e : o.getAsJsonArray("warelist")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject size = MallApi.size(st.find("wares", "id", str(l, "wareid")), str(l, "types_size_value_ids"));
                if (size != null) size.addProperty("stock", (int) (num(size, "stock") + num(l, "num")));
            }
            for (String id : MallApi.ids(str(o, "usercoupon_ids"))) {
                JsonObject uc = st.find("usercoupons", "id", id);
                if (uc == null) continue;
                if (str(uc, "orderno").equals(str(o, "orderno"))) st.list("usercoupons").remove(uc); // bought with it
                else uc.addProperty("custatus", 0);
            }
            if (num(o, "point") > 0) st.addTo(r.user, "gold", num(o, "point"), "取消订单退回金豆");
            return ok("订单已取消", "");
        });
        server.on("ORDERCOMPLETE", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrder(r, "orders");
            if (o == null) return fail("订单不存在");
            if (num(o, "change_status") != 2) return fail("订单尚未发货");
            o.addProperty("change_status", 3);
            o.addProperty("status", 3);
            o.addProperty("is_success", 1);
            o.addProperty("done_time", State.now());
            double points = Math.floor(num(o, "cost") * num(st.obj("settings"), "point_per_yuan"));
            if (points > 0) st.addTo(r.user, "point", points, "订单" + str(o, "orderno") + "完成赠送积分");
            return ok("已确认收货", "");
        });
        server.on("BUYAGIN", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrder(r, "orders");
            if (o == null) o = st.find("orders", "id", r.s("orderid"));
            if (o == null || !str(o, "userid").equals(r.userId())) return fail("订单不存在");
            for (JsonElement e : o.getAsJsonArray("warelist")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", st.newId());
                c.addProperty("userid", r.userId());
                c.addProperty("wareid", str(l, "wareid"));
                c.addProperty("types_size_value_ids", str(l, "types_size_value_ids"));
                c.addProperty("sizename", str(l, "sizename"));
                c.addProperty("shop_url", "");
                c.addProperty("num", (int) num(l, "num"));
                c.addProperty("addtime", State.now());
                st.list("cart").add(c);
            }
            return ok("已加入购物车", "");
        });
        registerAfterSales();
    }

    // ---- pricing ----

    private Line line(String wareid, String sizeIds, int n) {
        JsonObject w = st.find("wares", "id", wareid);
        if (w == null) return null;
        JsonObject size = MallApi.size(w, sizeIds);
        if (size == null) return null;
        Line l = new Line();
        l.ware = w;
        l.size = size;
        l.price = MallApi.price(size, mall.runningSpike(w));
        l.num = n;
        return l;
    }

    /** The lines of coupon_optimal, else of the ware_ids/types_size_value_ids/num or cartids fields. */
    private List<Line> optimal(Req r) {
        List<Line> lines = new ArrayList<>();
        if (!r.s("coupon_optimal").isEmpty()) {
            for (JsonElement e : MallServer.parse(r.s("coupon_optimal")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                Line l = line(str(m, "wareid"), str(m, "types_size_value_ids"), (int) Math.max(1, num(m, "num")));
                if (l == null) return null;
                l.couponIds = str(m, "coupon_ids");
                l.buyCouponIds = str(m, "buy_coupon_ids");
                lines.add(l);
            }
        } else if (!r.s("cartids").isEmpty()) {
            for (String id : MallApi.ids(r.s("cartids"))) {
                JsonObject c = st.find("cart", "id", id);
                if (c == null) return null;
                lines.add(line(str(c, "wareid"), str(c, "types_size_value_ids"), (int) num(c, "num")));
            }
        } else {
            List<String> ws = MallApi.ids(r.any("ware_ids", "wareids", "wareid"));
            List<String> ss = MallApi.ids(r.s("types_size_value_ids"));
            List<String> ns = MallApi.ids(r.s("num"));
            for (int i = 0; i < ws.size(); i++) {
                Line l = line(ws.get(i), i < ss.size() ? ss.get(i) : "", i < ns.size() ? Integer.parseInt(ns.get(i)) : 1);
                if (l == null) return null;
                lines.add(l);
            }
        }
        List<String> carts = MallApi.ids(r.s("cartids"));
        for (int i = 0; i < lines.size() && i < carts.size(); i++) lines.get(i).cartId = carts.get(i);
        return lines.isEmpty() ? null : lines;
    }

    /**
     * The coupons a line may take (mall coupons whose minimum the line reaches): the user's unused
     * ones, then the bought (自付) ones that can be bought with the order, as tickets of type 2
     * under the coupon's id (the order's buy_coupon_ids).
     */
    private List<JsonObject> usable(Req r, Line l) {
        double total = l.price * l.num;
        java.util.function.Predicate<JsonObject> fits = c -> num(c, "least_cost") <= total && MallApi.forWare(c, l.ware);
        List<JsonObject> out = st.filter("usercoupons", uc -> str(uc, "userid").equals(r.userId()) && num(uc, "custatus") == 0 && fits.test(uc));
        for (JsonObject c : st.filter("coupons", c -> num(c, "coupon_type") == 2 && num(c, "sold") < num(c, "total") && fits.test(c))) {
            JsonObject t = CouponApi.item(st, c);
            t.addProperty("type", 2);
            out.add(t);
        }
        return out;
    }

    /** Checks and applies the chosen coupons to each line; an error message or null. */
    private String applyCoupons(Req r, List<Line> lines) {
        Set<String> taken = new java.util.HashSet<>();
        for (Line l : lines) {
            l.discount = 0;
            l.couponPrice = 0;
            List<JsonObject> ok = usable(r, l);
            for (String id : MallApi.ids(l.couponIds + "," + l.buyCouponIds)) {
                JsonObject uc = null;
                for (JsonObject c : ok) if (str(c, "id").equals(id)) uc = c;
                if (uc == null || !taken.add(id)) return "优惠券不可用";
                double total = l.price * l.num - l.discount;
                double cut = "3".equals(str(uc, "card_type")) ? total * (1 - num(uc, "discount") / 10) : num(uc, "reduce_cost");
                l.discount += Math.min(total, cut);
                if (!uc.has("userid")) l.couponPrice += num(uc, "price");
            }
        }
        return null;
    }

    private double goods(List<Line> lines) {
        double s = 0;
        for (Line l : lines) s += l.price * l.num;
        return Math.round(s * 100) / 100.0;
    }

    /** CountOrder2: the sum to pay, the coupon discount and the gold beans used (point_type 1). */
    private JsonObject count(Req r, List<Line> lines) {
        double discount = 0;
        for (Line l : lines) discount += l.discount;
        double rest = prize(r) ? 0 : Math.max(0, goods(lines) - discount);
        double beans = 0;
        if ("1".equals(r.s("point_type"))) { // a bean a yuan, as the order screen shows them
            beans = Math.min(num(r.user, "gold"), Math.floor(rest * num(st.obj("settings"), "gold_max_rate")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_point", num(r.user, "gold"));
        o.addProperty("total_discount", Math.round(discount * 100) / 100.0);
        o.addProperty("sumpoint", beans);
        o.addProperty("sumcost", Math.round((rest - beans + bought(lines)) * 100) / 100.0);
        return o;
    }

    /** What the bought (自付) coupons taken with the order cost. */
    private static double bought(List<Line> lines) {
        double s = 0;
        for (Line l : lines) s += l.couponPrice;
        return s;
    }

    /** A prize from a draw or the sign-in reward (order_type 4): it costs nothing. */
    private static boolean prize(Req r) {
        return "4".equals(r.s("order_type"));
    }

    /** What freight is counted on, for a ware and its number: COUNTPOSTAGE is sent no sizes, so the ware's lowest price. */
    private static double postageBase(JsonObject w, int n) {
        return num(w, "min_price") * n;
    }

    double postage(String province, double sum) {
        JsonObject set = st.obj("settings");
        for (java.util.Map.Entry<String, JsonElement> e : set.getAsJsonObject("postage_remote").entrySet()) {
            if (!province.isEmpty() && province.startsWith(e.getKey())) return e.getValue().getAsDouble();
        }
        return sum >= num(set, "postage_free_over") ? 0 : num(set, "postage_base");
    }

    /** OrderEdit: the lines as Ware (with the coupons each may take), the sum and the default address. */
    private JsonObject preview(Req r, List<Line> lines) {
        JsonArray wares = new JsonArray();
        StringBuilder cartIds = new StringBuilder();
        for (Line l : lines) {
            JsonObject w = wareLine(l);
            JsonArray tickets = new JsonArray();
            for (JsonObject uc : usable(r, l)) tickets.add(uc);
            w.add("ticketlist", tickets);
            w.addProperty("coupon_ids", "");
            w.addProperty("buy_coupon_ids", l.buyCouponIds);
            w.addProperty("selected_names", "");
            wares.add(w);
            if (!l.cartId.isEmpty()) cartIds.append(cartIds.length() == 0 ? "" : ",").append(l.cartId);
        }
        JsonObject o = mall.withRoot("ware", wares);
        o.addProperty("sumcost", prize(r) ? 0 : goods(lines));
        o.add("address", mall.defaultAddress(r));
        o.addProperty("cartids", cartIds.toString());
        return o;
    }

    /** A line as the app's Ware reads it (in previews and in orders). */
    private JsonObject wareLine(Line l) {
        JsonObject w = new JsonObject();
        w.addProperty("id", st.newId());
        w.addProperty("wareid", str(l.ware, "id"));
        w.addProperty("ware_name", str(l.ware, "name"));
        w.addProperty("name", str(l.ware, "name"));
        w.addProperty("pic", str(l.ware, "pic"));
        w.addProperty("price", l.price);
        w.addProperty("num", String.valueOf(l.num));
        w.addProperty("types_size_value_ids", str(l.size, "types_size_value_ids"));
        w.addProperty("sizename", MallApi.sizeName(l.ware, str(l.size, "types_size_value_ids")));
        w.addProperty("stock", str(l.size, "stock"));
        w.addProperty("point", str(l.size, "point"));
        w.addProperty("discount", Math.round(l.discount * 100) / 100.0);
        w.addProperty("is_self_mention", (int) num(l.ware, "is_self_mention"));
        w.addProperty("actual_cost", Math.round((l.price * l.num - l.discount) * 100) / 100.0);
        w.addProperty("is_comment", 0);
        w.addProperty("iscomment", 0);
        w.addProperty("is_return", 0);
        w.addProperty("status", 0);
        return w;
    }

    private Object buy(Req r) {
        if (r.user == null) return notLoggedIn();
        List<Line> lines = optimal(r);
        if (lines == null) return fail("商品不存在或规格已下架");
        for (Line l : lines) {
            if (l.num > num(l.size, "stock")) return fail(str(l.ware, "name") + " 库存不足");
        }
        String err = applyCoupons(r, lines);
        if (err != null) return fail(err);
        boolean exchange = prize(r);
        JsonObject record = null;
        if (exchange) {
            record = st.find("prizes", "id", r.s("lucky_draw_record_id"));
            if (record == null) record = st.find("signinPrizes", "id", r.s("signin_user_record_id"));
            if (record == null || !str(record, "userid").equals(r.userId()) || num(record, "used") == 1) return fail("奖品不存在或已兑换");
        }
        JsonObject addr = mall.myAddress(r, r.s("addressid"));
        if (addr == null && r.s("give_shopid").isEmpty()) return fail("请选择收货地址");
        JsonObject sum = count(r, lines);
        JsonObject o = new JsonObject();
        o.addProperty("id", st.newId());
        o.addProperty("orderno", st.newOrderNo());
        o.addProperty("userid", r.userId());
        for (String k : new String[]{"ordername", "mobile", "province", "city", "county", "detailaddress"}) o.addProperty(k, str(addr, k));
        o.addProperty("street", "");
        o.addProperty("give_shopid", r.s("give_shopid"));
        o.addProperty("order_type", r.s("order_type"));
        o.addProperty("payremarks", r.s("payremarks"));
        double cost = exchange ? 0 : num(sum, "sumcost");
        o.addProperty("cost", cost);
        o.addProperty("total_cost", fmt(exchange ? 0 : goods(lines))); // the goods before coupons and beans
        o.addProperty("buy_coupon_cost", fmt(bought(lines)));
        // a self-pickup ware (order_type 1, 2) sent by post goes 顺丰到付: its freight is paid on arrival, as OrderEditActivity counts it
        boolean pickup = "1".equals(r.s("order_type")) || "2".equals(r.s("order_type"));
        o.addProperty("transportation_cost", exchange || pickup || addr == null ? 0 : postage(str(addr, "province"), lines.stream().mapToDouble(l -> postageBase(l.ware, l.num)).sum()));
        o.addProperty("point", String.valueOf((long) num(sum, "sumpoint")));
        o.addProperty("paymethod", 0);
        o.addProperty("paytime", "");
        o.addProperty("createtime", State.now());
        o.addProperty("url", "");
        o.addProperty("store_name", "商城");
        o.addProperty("is_success", 0);
        o.addProperty("iscomment", 0);
        JsonArray wares = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (Line l : lines) {
            wares.add(wareLine(l));
            l.size.addProperty("stock", (int) (num(l.size, "stock") - l.num));
            l.ware.addProperty("salenum", String.valueOf((long) num(l.ware, "salenum") + l.num));
            names.append(names.length() == 0 ? "" : ",").append(str(l.ware, "name"));
        }
        o.add("warelist", wares);
        o.addProperty("ware_names", names.toString());
        JsonArray discounts = new JsonArray();
        StringBuilder used = new StringBuilder();
        for (Line l : lines) {
            for (String id : MallApi.ids(l.couponIds + "," + l.buyCouponIds)) {
                JsonObject uc = st.find("usercoupons", "id", id);
                if (uc == null) uc = CouponApi.issue(st, r, st.find("coupons", "id", id), str(o, "orderno")); // bought with the order
                uc.addProperty("custatus", 1);
                used.append(used.length() == 0 ? "" : ",").append(str(uc, "id"));
                JsonObject d = new JsonObject();
                d.addProperty("key", str(uc, "title"));
                d.addProperty("value", "-" + fmt(num(uc, "reduce_cost")));
                discounts.add(d);
            }
        }
        o.addProperty("usercoupon_ids", used.toString());
        if (num(sum, "sumpoint") > 0) {
            st.addTo(r.user, "gold", -num(sum, "sumpoint"), "订单" + str(o, "orderno") + "金豆抵扣");
            JsonObject d = new JsonObject();
            d.addProperty("key", "金豆抵扣");
            d.addProperty("value", "-" + fmt(num(sum, "sumpoint")));
            discounts.add(d);
        }
        o.add("discountlist", discounts);
        if (record != null) {
            record.addProperty("used", 1);
            record.addProperty("is_receive", 1);
        }
        boolean free = cost + num(o, "transportation_cost") == 0;
        o.addProperty("change_status", free ? 1 : 0);
        o.addProperty("status", free ? 1 : 0);
        st.list("orders").add(o);
        Set<String> carts = MallApi.set(r.s("cartids"));
        st.remove("cart", c -> str(c, "userid").equals(r.userId()) && carts.contains(str(c, "id")));
        return ok("下单成功", str(o, "orderno"));
    }

    JsonObject myOrder(Req r, String kind) {
        JsonObject o = st.find(kind, "orderno", r.s("orderno"));
        return o != null && str(o, "userid").equals(r.userId()) ? o : null;
    }

    /** What a pay call answers: the order awaits payment; the body names the payment to make. */
    static JsonObject payBody(JsonObject o, String paymethod) {
        JsonObject b = new JsonObject();
        b.addProperty("tn", "TN" + str(o, "orderno"));
        b.addProperty("orderno", str(o, "orderno"));
        b.addProperty("amount", fmt(o.has("pay_cost") ? num(o, "pay_cost") : num(o, "cost") + num(o, "transportation_cost")));
        b.addProperty("paymethod", paymethod);
        b.addProperty("status", "WAIT_BUYER_PAY");
        return b;
    }

    Object checkPay(Req r, String kind) {
        if (r.user == null) return notLoggedIn();
        JsonObject o = myOrder(r, kind);
        if (o == null) return fail("订单不存在");
        return num(o, "paystatus") == 1 || num(o, "cost") + num(o, "transportation_cost") == 0 ? ok("支付成功", "") : fail("订单未支付");
    }

    // ---- after-sales, logistics, comments ----

    private JsonObject myLine(Req r, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("warelist")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "id").equals(r.s("id")) || str(l, "wareid").equals(r.s("id"))) return l;
        }
        return null;
    }

    private JsonObject myOrderAny(Req r) {
        JsonObject o = myOrder(r, "orders");
        if (o == null && r.s("orderno").endsWith("-1")) o = st.find("orders", "orderno", r.s("orderno").substring(0, r.s("orderno").length() - 2));
        return o != null && str(o, "userid").equals(r.userId()) ? o : null;
    }

    private void registerAfterSales() {
        server.on("ORDERRETURN", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrderAny(r);
            if (o == null) return fail("订单不存在");
            if (num(o, "change_status") == 0 || num(o, "change_status") == 4) return fail("该订单不能申请售后");
            JsonObject l = myLine(r, o);
            if (l == null) return fail("商品不存在");
            if (num(l, "is_return") != 0) return fail("已申请过售后");
            if (r.s("reason").isEmpty()) return fail("请选择售后原因");
            l.addProperty("is_return", 1);
            JsonObject ret = new JsonObject();
            ret.addProperty("id", st.newId());
            ret.addProperty("orderno", str(o, "orderno"));
            ret.addProperty("lineid", str(l, "id"));
            ret.addProperty("shouhou", r.i("shouhou", 1));
            ret.addProperty("reason", r.s("reason"));
            ret.addProperty("content", r.s("content"));
            ret.addProperty("pic", r.s("pic"));
            ret.addProperty("status", 1);
            ret.addProperty("apply_time", State.now());
            ret.addProperty("actual_cost", num(l, "actual_cost"));
            st.list("returns").add(ret);
            return ok("售后申请已提交", "");
        });
        server.on("ORDERRETURNMSG", r -> {
            JsonObject[] ol = returnOf(r);
            if (ol == null) return r.user == null ? notLoggedIn() : fail("售后记录不存在");
            JsonObject ret = ol[2];
            JsonObject l = ol[1];
            JsonObject m = new JsonObject();
            m.addProperty("imageRootPath", mall.root());
            m.addProperty("orderno", str(ret, "orderno"));
            m.addProperty("status", (int) num(ret, "status"));
            m.addProperty("shouhou", (int) num(ret, "shouhou"));
            m.addProperty("apply_time", str(ret, "apply_time"));
            m.addProperty("ware_pic", str(l, "pic"));
            m.addProperty("ware_name", str(l, "ware_name"));
            m.addProperty("sizename", str(l, "sizename"));
            m.addProperty("cost", num(l, "price") * num(l, "num"));
            m.addProperty("amount", (int) num(l, "num"));
            m.addProperty("point", 0);
            m.addProperty("actual_cost", num(ret, "actual_cost"));
            m.addProperty("reason", str(ret, "reason"));
            m.addProperty("content", str(ret, "content"));
            m.addProperty("reject", str(ret, "reject"));
            return ok(m);
        });
        server.on("ORDERRETURNDETAIL", r -> {
            JsonObject[] ol = returnOf(r);
            if (ol == null) return r.user == null ? notLoggedIn() : fail("售后记录不存在");
            JsonObject ret = ol[2];
            JsonObject d = new JsonObject();
            d.addProperty("orderno", str(ret, "orderno"));
            d.addProperty("status", (int) num(ret, "status"));
            d.addProperty("cost", fmt(num(ret, "actual_cost")));
            d.addProperty("apply_time", str(ret, "apply_time"));
            d.addProperty("logistics_time", str(ret, "logistics_time"));
            d.addProperty("affirm_time", "");
            d.addProperty("end_time", "");
            JsonArray change = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("text", "提交售后申请：" + str(ret, "reason"));
            c.addProperty("time", str(ret, "apply_time"));
            change.add(c);
            if (!str(ret, "logistics_code").isEmpty()) {
                JsonObject c2 = new JsonObject();
                c2.addProperty("text", "已寄回：" + str(ret, "logistics_name") + " " + str(ret, "logistics_code"));
                c2.addProperty("time", str(ret, "logistics_time"));
                change.add(c2);
            }
            d.add("change", change);
            return ok(d);
        });
        server.on("ORDERRETURNCODE", r -> {
            JsonObject[] ol = returnOf(r);
            if (ol == null) return r.user == null ? notLoggedIn() : fail("售后记录不存在");
            if (r.s("logistics_code").isEmpty() || r.s("logistics_name").isEmpty()) return fail("请填写物流公司和单号");
            ol[2].addProperty("logistics_code", r.s("logistics_code"));
            ol[2].addProperty("logistics_name", r.s("logistics_name"));
            ol[2].addProperty("logistics_time", State.now());
            ol[2].addProperty("status", 4);
            return ok("提交成功", "");
        });
        server.on("EXPRESS", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : st.filter("expresses", e -> true)) {
                JsonObject o = e.deepCopy();
                o.addProperty("check", false);
                a.add(o);
            }
            return ok(a);
        });
        server.on("ORDERLOGISTICS", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrderAny(r);
            if (o == null) o = st.find("orders", "orderno", r.s("order_part_orderno").replaceAll("-1$", ""));
            if (o == null || !str(o, "userid").equals(r.userId())) return fail("订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("send_name", str(o, "send_name"));
            d.addProperty("send_code", str(o, "send_code"));
            d.addProperty("send_time", str(o, "send_time"));
            d.addProperty("status", num(o, "change_status") >= 3 ? 2 : num(o, "change_status") == 2 ? 1 : 0); // the parcel's, as ORDERDETAIL gives it
            d.add("list", traces(o, "ftime", "context", "time"));
            return ok(d);
        });
        server.on("MWULIU", r -> {
            JsonObject o = st.find("orders", "send_code", r.any("num", "sendcode"));
            if (o == null) o = st.find("orders", "send_code", r.s("sendcode"));
            JsonObject d = new JsonObject();
            d.addProperty("Success", o != null);
            d.addProperty("LogisticCode", r.s("num"));
            d.addProperty("ShipperCode", r.s("sendcode"));
            d.addProperty("State", o == null ? "0" : num(o, "change_status") >= 3 ? "3" : "2");
            d.addProperty("EBusinessID", "");
            d.add("Traces", o == null ? new JsonArray() : traces(o, "AcceptTime", "AcceptStation", null));
            return ok(d);
        });
        server.on("ORDERCOMMEMT", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = myOrderAny(r);
            if (o == null) return fail("订单不存在");
            if (num(o, "change_status") != 3) return fail("订单完成后才能评价");
            JsonObject l = myLine(r, o);
            if (l == null) return fail("商品不存在");
            if (num(l, "is_comment") == 1) return fail("已评价过该商品");
            if (r.s("content").isEmpty()) return fail("请填写评价内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("userid", r.userId());
            c.addProperty("wareid", str(l, "wareid"));
            c.addProperty("orderno", str(o, "orderno"));
            c.addProperty("sizename", str(l, "sizename"));
            c.addProperty("content", r.s("content"));
            for (String p : new String[]{"pica", "picb", "picc"}) c.addProperty(p, r.s(p));
            c.addProperty("level", r.i("level", 5));
            c.addProperty("addtime", State.now());
            c.addProperty("headimgurl", str(r.user, "headimgurl"));
            c.addProperty("nickname", str(r.user, "nickname").isEmpty() ? str(r.user, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : str(r.user, "nickname"));
            c.addProperty("ware_name", str(l, "ware_name"));
            c.addProperty("ware_pic", str(l, "pic"));
            c.addProperty("price", num(l, "price"));
            c.addProperty("iscomment", "1");
            st.list("comments").add(c);
            l.addProperty("is_comment", 1);
            l.addProperty("iscomment", 1);
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("warelist")) all &= num(e.getAsJsonObject(), "is_comment") == 1;
            if (all) o.addProperty("iscomment", 1);
            return ok("评价成功", "");
        });
        server.on("ORDERCOMMEMTLIST", r -> {
            if (r.user == null) return notLoggedIn();
            List<JsonObject> l = new ArrayList<>();
            if ("1".equals(r.s("iscomment"))) {
                l = st.filter("comments", c -> str(c, "userid").equals(r.userId()) && !str(c, "orderno").isEmpty());
                l.sort(State.byNum("id").reversed());
            } else {
                for (JsonObject o : st.filter("orders", o -> str(o, "userid").equals(r.userId()) && num(o, "change_status") == 3)) {
                    for (JsonElement e : o.getAsJsonArray("warelist")) {
                        JsonObject w = e.getAsJsonObject();
                        if (num(w, "is_comment") == 1) continue;
                        JsonObject c = w.deepCopy();
                        c.addProperty("orderno", str(o, "orderno"));
                        c.addProperty("ware_pic", str(w, "pic"));
                        c.addProperty("iscomment", "0");
                        l.add(c);
                    }
                }
            }
            return ok(mall.withRoot("list", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
    }

    /** {order, line, return record} of the orderno and line id asked for, or null. */
    private JsonObject[] returnOf(Req r) {
        if (r.user == null) return null;
        JsonObject o = myOrderAny(r);
        if (o == null) return null;
        JsonObject l = myLine(r, o);
        if (l == null) return null;
        for (JsonObject ret : st.filter("returns", x -> str(x, "orderno").equals(str(o, "orderno")) && str(x, "lineid").equals(str(l, "id")))) {
            return new JsonObject[]{o, l, ret};
        }
        return null;
    }

    /** The tracking log of a shipped order, newest first. */
    private JsonArray traces(JsonObject o, String timeKey, String textKey, String time2) {
        JsonArray a = new JsonArray();
        if (str(o, "send_time").isEmpty()) return a;
        String[][] steps = num(o, "change_status") >= 3
                ? new String[][]{{str(o, "done_time"), "已签收"}, {str(o, "send_time"), "快件已揽收，" + str(o, "send_name") + " " + str(o, "send_code")}}
                : new String[][]{{str(o, "send_time"), "快件已揽收，" + str(o, "send_name") + " " + str(o, "send_code")}};
        for (String[] s : steps) {
            JsonObject t = new JsonObject();
            t.addProperty(timeKey, s[0]);
            t.addProperty(textKey, s[1]);
            if (time2 != null) t.addProperty(time2, s[0]);
            a.add(t);
        }
        return a;
    }
}
