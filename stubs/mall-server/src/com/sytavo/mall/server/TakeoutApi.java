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
 * Takeout food in the mall backend stand-in: the takeout home and shop lists, a shop's menu, the
 * food cart in pockets, order preview, pricing (packing fee, delivery, coupons) and submit, the
 * order list by food_state (0 unpaid, 1 waiting for the shop ... 6 done, 7 cancelled), after-sales
 * and comments; and the gold-bean lucky draws (join, participants, winners, show-off posts, prizes).
 */
class TakeoutApi {
    private final MallServer server;
    private final State st;
    private final MallApi mall;
    private final LocalApi local;

    TakeoutApi(MallServer server, MallApi mall, LocalApi local) {
        this.server = server;
        this.st = server.state;
        this.mall = mall;
        this.local = local;
    }

    void register() {
        server.on("SHOPFOODINDEX", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.add("poslink", State.arr(st.filter("banners", b -> str(b, "area").equals("takeout"))));
            o.add("operate_list", State.arr(st.filter("banners", b -> str(b, "area").equals("takeout"))));
            o.add("recommend_shop", State.arr(takeoutShops(r)));
            List<JsonObject> foods = mall.wares(w -> !str(w, "shop_url").isEmpty());
            foods.sort(State.byNum("salenum").reversed());
            o.add("recommend_ware", State.arr(withShop(State.page(foods, 1, 6))));
            JsonArray ind = new JsonArray();
            for (JsonObject i : st.filter("industries", i -> true)) ind.add(i);
            o.add("newindustryList", ind);
            o.add("newindustryList2", ind);
            o.add("labels", st.list("labels"));
            o.add("screenList", st.list("takeout_screens"));
            o.add("nearbyList", st.list("takeout_nearby"));
            return ok(o);
        });
        server.on("SHOPFOODLIST", r -> {
            List<JsonObject> shops = takeoutShops(r);
            for (JsonObject s : shops) {
                s.add("ware", State.arr(withShop(State.page(mall.wares(w -> str(w, "shop_url").equals(str(s, "shop_url"))), 1, 3))));
            }
            return ok(mall.withRoot("list", State.arr(State.page(shops, r.page(), r.pageSize()))));
        });
        server.on("FOODRECOMMEND", r -> {
            Set<String> ids = MallApi.set(r.s("wareids"));
            List<JsonObject> l = withShop(mall.wares(w -> !str(w, "shop_url").isEmpty() && (ids.isEmpty() || ids.contains(str(w, "id")))));
            JsonObject o = mall.withRoot("recommend_ware", State.arr(State.page(l, r.page(), r.pageSize())));
            o.addProperty("recommend_pic", "food_recommend.png");
            return ok(o);
        });
        server.on("SHOPFOODDETAIL", r -> {
            JsonObject s = st.find("shops", "shop_url", r.s("shop_url"));
            if (s == null || num(s, "takeout") != 1) return fail("店铺不存在");
            JsonObject b = s.deepCopy();
            b.addProperty("juli", String.valueOf((long) LocalApi.distance(r, s)));
            b.addProperty("shop_phone", str(s, "phone"));
            b.addProperty("district", str(s, "county"));
            b.addProperty("starttime", "09:00");
            b.addProperty("endtime", "22:00");
            b.addProperty("url", "");
            b.addProperty("discount_names", dealNames(s));
            b.addProperty("food_distribution_service", "商家配送");
            b.addProperty("food_delivery_time", str(s, "deliverytime"));
            b.addProperty("rest_tips", "");
            JsonArray types = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject w : mall.wares(w -> str(w, "shop_url").equals(str(s, "shop_url")))) {
                if (!seen.contains(str(w, "waretypeid"))) {
                    seen.add(str(w, "waretypeid"));
                    JsonObject t = new JsonObject();
                    t.addProperty("id", str(w, "waretypeid"));
                    t.addProperty("name", str(w, "waretype_name"));
                    t.add("ware", new JsonArray());
                    types.add(t);
                }
                types.get(seen.indexOf(str(w, "waretypeid"))).getAsJsonObject().getAsJsonArray("ware").add(w);
            }
            JsonObject o = mall.withRoot("bean", b);
            o.add("typelist", types);
            return ok(o);
        });
        server.on("GETSHOPFOODWAREDETAIL", r -> {
            List<JsonObject> l = mall.wares(w -> str(w, "id").equals(r.any("id", "wareid")) && !str(w, "shop_url").isEmpty());
            if (l.isEmpty()) return fail("商品不存在");
            JsonObject w = l.get(0);
            JsonObject s = st.find("shops", "shop_url", str(w, "shop_url"));
            JsonObject o = mall.withRoot("warebean", w);
            List<JsonObject> comments = st.filter("comments", c -> str(c, "wareid").equals(str(w, "id")));
            o.add("comment", State.arr(State.page(comments, 1, 3)));
            o.addProperty("collect", false);
            o.addProperty("shoplogo", str(s, "logo"));
            o.addProperty("userstatus", r.user == null ? 0 : 1);
            o.addProperty("rest_tips", "");
            return ok(o);
        });
        server.on("FOODCARTADD", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject w = st.find("wares", "id", r.s("wareid"));
            if (w == null || str(w, "shop_url").isEmpty()) return fail("商品不存在");
            JsonObject size = MallApi.size(w, r.s("types_size_value_ids"));
            if (size == null) return fail("请选择规格");
            int pocket = Math.max(1, r.i("pocket", 1));
            JsonObject c = null;
            for (JsonObject x : st.filter("foodcart", x -> str(x, "userid").equals(r.userId()) && str(x, "wareid").equals(str(w, "id"))
                    && str(x, "types_size_value_ids").equals(str(size, "types_size_value_ids")) && num(x, "pocket") == pocket
                    && str(x, "attributes").equals(r.s("attributes")))) c = x;
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", st.newId());
                c.addProperty("userid", r.userId());
                c.addProperty("wareid", str(w, "id"));
                c.addProperty("shop_url", str(w, "shop_url"));
                c.addProperty("types_size_value_ids", str(size, "types_size_value_ids"));
                c.addProperty("sizename", r.s("sizename").isEmpty() ? MallApi.sizeName(w, str(size, "types_size_value_ids")) : r.s("sizename"));
                c.addProperty("attributes", r.s("attributes"));
                c.addProperty("pocket", pocket);
                c.addProperty("num", 0);
                st.list("foodcart").add(c);
            }
            c.addProperty("num", (int) num(c, "num") + Math.max(1, r.i("num", 1)));
            return ok("已加入购物车", "");
        });
        server.on("FOODCARTUPDATE", r -> {
            if (r.user == null) return notLoggedIn();
            List<String> ids = MallApi.ids(r.s("ids")), nums = MallApi.ids(r.s("nums"));
            for (int i = 0; i < ids.size() && i < nums.size(); i++) {
                JsonObject c = st.find("foodcart", "id", ids.get(i));
                if (c == null || !str(c, "userid").equals(r.userId())) return fail("购物车商品不存在");
                int n = Integer.parseInt(nums.get(i));
                if (n <= 0) st.list("foodcart").remove(c);
                else c.addProperty("num", n);
            }
            return ok("");
        });
        server.on("FOODCARTDELETE", r -> {
            if (r.user == null) return notLoggedIn();
            Set<String> ids = MallApi.set(r.s("ids"));
            st.remove("foodcart", c -> str(c, "userid").equals(r.userId())
                    && (ids.isEmpty() ? str(c, "shop_url").equals(r.s("shop_url")) : ids.contains(str(c, "id"))));
            return ok("已清空", "");
        });
        server.on("FOODCARTLIST", r -> {
            if (r.user == null) return notLoggedIn();
            return ok(foodCart(r, st.filter("foodcart", c -> str(c, "userid").equals(r.userId()) && str(c, "shop_url").equals(r.s("shop_url")))));
        });
        server.on("FOODORDERCARTBUY", r -> preview(r));
        server.on("FOODCOUNTORDER", r -> preview(r));
        server.on("FOODORDERBUY", r -> {
            if (r.user == null) return notLoggedIn();
            Object p = preview(r);
            JsonObject env = (JsonObject) p;
            if (!"0".equals(env.get("code").getAsString())) return env;
            JsonObject pre = env.getAsJsonObject("data");
            boolean self = "1".equals(r.s("self_promotion"));
            JsonObject addr = mall.myAddress(r, r.s("addressid"));
            if (addr == null && !self) return fail("请选择收货地址");
            JsonObject s = st.find("shops", "shop_url", r.s("shop_url"));
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId());
            o.addProperty("orderno", st.newOrderNo());
            o.addProperty("userid", r.userId());
            o.addProperty("shop_url", str(s, "shop_url"));
            o.addProperty("url", str(s, "shop_url")); // the name the order list reads it under (reorder, pay)
            o.addProperty("shopid_base", str(s, "id"));
            o.addProperty("store_name", str(s, "store_name"));
            o.addProperty("shop_pic", str(s, "logo"));
            o.addProperty("shop_phone", str(s, "phone"));
            o.addProperty("company_position", str(s, "company_position"));
            o.addProperty("discount_names", dealNames(s));
            for (String k : new String[]{"ordername", "mobile", "province", "city", "county", "detailaddress"}) o.addProperty(k, str(addr, k));
            o.addProperty("street", "");
            o.addProperty("self_promotion", self ? "1" : "0");
            o.addProperty("payremarks", r.s("payremarks"));
            o.addProperty("tableware_num", r.s("tableware_num"));
            o.addProperty("cost", num(pre, "sumcost"));
            o.addProperty("total_cost", num(pre, "total_cost"));
            o.addProperty("pay_cost", num(pre, "sumcost")); // what is paid: the sum holds the delivery already
            o.addProperty("service_time", str(pre, "service_time"));
            o.addProperty("transportation_cost", str(pre, "transportation_cost"));
            o.addProperty("packingfee", str(pre, "packingfee"));
            o.addProperty("coupon_cost", str(pre, "coupon_cost"));
            for (String k : new String[]{"reduce_money", "shop_new_people_discount", "platform_new_people_discount"}) o.addProperty(k, str(pre, k));
            o.addProperty("coupon_id", r.s("coupon_id"));
            o.addProperty("createtime", State.now());
            o.addProperty("paytime", "");
            o.addProperty("paymethod", "");
            o.addProperty("status", 0);
            o.addProperty("change_status", "0");
            o.addProperty("food_state", 0);
            o.addProperty("handle_state", 0);
            o.addProperty("aftersales_state", 0);
            o.addProperty("cancel_status", 0);
            o.addProperty("is_comment", "0");
            JsonArray lines = new JsonArray();
            int n = 0;
            for (JsonElement e : pre.getAsJsonArray("ware")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("actual_cost", num(l, "price") * num(l, "num"));
                l.addProperty("is_comment", "0");
                l.addProperty("iscomment", "0");
                l.addProperty("is_return", "0");
                l.addProperty("status", "0");
                n += (int) num(l, "num");
                lines.add(l);
            }
            o.add("warelist", lines);
            o.addProperty("ware_nums", String.valueOf(n));
            if (!r.s("coupon_id").isEmpty()) st.find("usercoupons", "id", r.s("coupon_id")).addProperty("custatus", 1);
            st.list("foodOrders").add(o);
            Set<String> ids = MallApi.set(r.any("cartids", "ids"));
            st.remove("foodcart", c -> ids.contains(str(c, "id")));
            return ok("下单成功", str(o, "orderno"));
        });
        server.on("FOODORDERLIST", r -> {
            if (r.user == null) return notLoggedIn();
            String fs = r.s("food_state");
            // the order tabs: empty all, 1 to review (done, not yet commented), 2 refunds (after-sales asked)
            List<JsonObject> l = st.filter("foodOrders", o -> str(o, "userid").equals(r.userId()) && (fs.isEmpty()
                    || fs.equals("1") && num(o, "food_state") == 6 && "0".equals(str(o, "is_comment"))
                    || fs.equals("2") && num(o, "handle_state") == 2));
            l.sort(State.byNum("id").reversed());
            return ok(mall.withRoot("orderlist", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("FOODORDERDETAIL", r -> {
            JsonObject o = myFoodOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            JsonObject d = o.deepCopy();
            JsonObject part = new JsonObject();
            part.addProperty("id", str(o, "id"));
            part.addProperty("orderno", str(o, "orderno"));
            part.addProperty("status", str(o, "status"));
            part.add("wareList", o.get("warelist"));
            JsonArray parts = new JsonArray();
            parts.add(part);
            d.add("order_partList", parts);
            d.remove("warelist");
            d.addProperty("count_down", num(o, "food_state") == 0 ? Math.max(0, 900000 + State.millisTo(str(o, "createtime"))) : 0); // 15 minutes from placing it, in ms
            d.addProperty("discountlist", "");
            JsonObject contact = st.obj("contactus");
            d.addProperty("service_phone", str(contact, "phone"));
            return ok(mall.withRoot("order", d));
        });
        server.on("FOOD_ORDER_PAYMENT_SUCCESS", r -> {
            JsonObject o = myFoodOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            if (num(o, "paystatus") != 1) return fail("订单未支付");
            JsonObject p = new JsonObject();
            p.addProperty("imageRootPath", mall.root());
            p.addProperty("id", str(o, "id"));
            p.addProperty("title", "支付成功");
            p.addProperty("gold_title", "本单赠送金豆");
            p.addProperty("gold_content", "金豆可参与抽奖");
            p.addProperty("gold_pic", "gold.png");
            p.addProperty("shop_gold", fmt(Math.floor(num(o, "cost"))));
            p.addProperty("url", "shopfoodluckdraw");
            return ok(p);
        });
        server.on("FOODORDERRETURN", r -> {
            JsonObject o = myFoodOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            if (num(o, "food_state") == 0 || num(o, "food_state") == 7) return fail("该订单不能申请售后");
            if (num(o, "handle_state") == 2) return fail("已申请过售后");
            if (r.s("reason").isEmpty()) return fail("请选择售后原因");
            o.addProperty("handle_state", 2);
            o.addProperty("aftersales_state", 0);
            o.addProperty("return_reason", r.s("reason"));
            o.addProperty("return_content", r.s("content"));
            o.addProperty("return_pic", r.s("pic"));
            return ok("售后申请已提交", "");
        });
        server.on("FOODORDERCOMMEMT", r -> {
            JsonObject o = myFoodOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            if (num(o, "food_state") != 6) return fail("订单完成后才能评价");
            if ("1".equals(str(o, "is_comment"))) return fail("已评价过该订单");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("shop_url", str(o, "shop_url"));
            c.addProperty("userid", r.userId());
            c.addProperty("comment", r.s("shop_comment"));
            c.addProperty("level", r.d("shop_level", 5));
            c.addProperty("pic", r.s("shop_pic"));
            c.addProperty("nickname", str(r.user, "nickname").isEmpty() ? str(r.user, "phone") : str(r.user, "nickname"));
            c.addProperty("headimgurl", str(r.user, "headimgurl"));
            c.addProperty("praise", 0);
            c.addProperty("time", State.now());
            st.list("shopcomments").add(c);
            for (String id : MallApi.ids(r.s("ware_ids"))) { // the dishes the comment names get it too
                JsonObject w = c.deepCopy();
                w.addProperty("id", st.newId());
                w.addProperty("wareid", id);
                w.add("content", w.remove("comment")); // the names the dish's comment lists read
                w.add("addtime", w.remove("time"));
                st.list("comments").add(w);
            }
            o.addProperty("is_comment", "1");
            o.addProperty("rider_satisfied", r.s("rider_satisfied")); // 0 不满意, 1 满意
            return ok("评价成功", "");
        });
        server.on("GOLDLOG", r -> {
            if (r.user == null) return notLoggedIn();
            String t = r.s("change_type");
            List<JsonObject> l = st.filter("logs", x -> str(x, "userid").equals(r.userId()) && str(x, "kind").equals("gold")
                    && (t.isEmpty() || str(x, "type").equals("0".equals(t) ? "1" : "2")));
            l.sort(State.byNum("id").reversed());
            JsonObject o = new JsonObject();
            o.addProperty("gold", str(r.user, "gold"));
            o.add("list", State.arr(State.page(l, r.page(), r.pageSize())));
            return ok(o);
        });
        server.on("SHIPPING_ADDRESS", r -> { // the address a won draw prize is sent to
            if (r.user == null) return notLoggedIn();
            JsonObject w = st.find("drawWinners", "stage_id", r.s("lucky_draw_stage_id"));
            if (w == null || !str(w, "userid").equals(r.userId())) return fail("未中奖");
            if (w.has("addressid")) return fail("奖品已兑换");
            if (mall.myAddress(r, r.s("addressid")) == null) return fail("请选择收货地址");
            w.addProperty("addressid", r.s("addressid"));
            return ok("兑换成功", "");
        });
        new DrawApi(server, mall).register();
    }

    /** Takeout shops passing the request's filters, each with its distance. */
    private List<JsonObject> takeoutShops(Req r) {
        List<JsonObject> l = local.shops(r, true);
        l.removeIf(s -> num(s, "takeout") != 1 || ("1".equals(r.s("recommend_shop")) && num(s, "choiceness") != 1)
                || (!r.s("consumption").isEmpty() && MallApi.ids(r.s("consumption")).stream().noneMatch(c -> num(s, "mean") <= Double.parseDouble(c)))
                || !MallApi.set(str(s, "service")).containsAll(MallApi.set(r.s("service")))); // consumption: under any chosen cap a head; service: the shop offers each one chosen
        switch (r.s("order_by")) { // the takeout sorts: 6 best rated first, 7 / 8 mean per person high to low / low to high
            case "6": l.sort(State.byNum("level").reversed()); break;
            case "7": l.sort(State.byNum("mean").reversed()); break;
            case "8": l.sort(State.byNum("mean")); break;
        }
        for (JsonObject s : l) {
            s.addProperty("juli", String.valueOf((long) num(s, "juli")));
            s.addProperty("discount_names", dealNames(s));
            s.addProperty("food_recommend", 0);
            s.addProperty("shop_share_title", str(s, "store_name"));
            s.addProperty("shop_share_pic", str(s, "logo"));
            s.addProperty("shop_share_content", str(s, "company_description"));
        }
        return l;
    }

    private List<JsonObject> withShop(List<JsonObject> foods) {
        for (JsonObject w : foods) {
            JsonObject s = st.find("shops", "shop_url", str(w, "shop_url"));
            w.addProperty("store_name", str(s, "store_name"));
            w.addProperty("store_pic", str(s, "logo"));
            w.addProperty("starting_price", str(s, "starting_price"));
            w.addProperty("latitude", num(s, "latitude"));
            w.addProperty("longitude", num(s, "longitude"));
            w.addProperty("shopid_base", str(s, "id"));
            w.addProperty("transportation_cost", num(s, "transportation_cost"));
        }
        return foods;
    }

    /** CartFoods: the entries by pocket with the food sum, packing fees and delivery. */
    private JsonObject foodCart(Req r, List<JsonObject> entries) {
        JsonArray pockets = new JsonArray();
        double cost = 0, packing = 0;
        int max = 0;
        for (JsonObject c : entries) max = Math.max(max, (int) num(c, "pocket"));
        for (int p = 1; p <= max; p++) {
            JsonArray pocket = new JsonArray();
            for (JsonObject c : entries) {
                if (num(c, "pocket") != p) continue;
                JsonObject w = st.find("wares", "id", str(c, "wareid"));
                JsonObject size = MallApi.size(w, str(c, "types_size_value_ids"));
                double fee = num(w, "packingfee") * num(c, "num"); // the line's, as the cart adds them up
                JsonObject b = c.deepCopy();
                b.addProperty("num", str(c, "num"));
                b.addProperty("ware_name", str(w, "name"));
                b.addProperty("pic", str(w, "pic"));
                b.addProperty("price", str(size, "price"));
                b.addProperty("stock", str(size, "stock"));
                b.addProperty("packingfee", fmt(fee));
                b.addProperty("point", "0");
                b.addProperty("discount", "0");
                b.addProperty("is_buy", "1");
                b.addProperty("ware_status", "1");
                b.addProperty("size_status", "1");
                b.addProperty("restricted_number", "0");
                b.addProperty("marketing_id", "");
                pocket.add(b);
                cost += num(size, "price") * num(c, "num");
                packing += fee;
            }
            pockets.add(pocket);
        }
        JsonObject s = entries.isEmpty() ? null : st.find("shops", "shop_url", str(entries.get(0), "shop_url"));
        double delivery = entries.isEmpty() ? 0 : num(s, "transportation_cost");
        JsonObject o = new JsonObject();
        o.add("carlist", pockets);
        o.addProperty("cost", fmt(cost));
        o.addProperty("packingfee", fmt(packing));
        o.addProperty("transportation_cost", fmt(delivery));
        o.addProperty("total_cost", fmt(cost + packing + delivery));
        return o;
    }

    /** FoodOrderCartBuy of the chosen cart entries: address, shop, lines, coupons and the sums. */
    private Object preview(Req r) {
        if (r.user == null) return notLoggedIn();
        Set<String> ids = MallApi.set(r.any("cartids", "ids"));
        List<JsonObject> entries = st.filter("foodcart", c -> str(c, "userid").equals(r.userId()) && ids.contains(str(c, "id")));
        if (entries.isEmpty()) return fail("请选择商品");
        JsonObject s = st.find("shops", "shop_url", str(entries.get(0), "shop_url"));
        JsonObject cart = foodCart(r, entries);
        double goods = num(cart, "cost");
        if (goods < num(s, "starting_price")) return fail("未达到起送价" + fmt(num(s, "starting_price")) + "元");
        boolean self = "1".equals(r.s("self_promotion"));
        double delivery = self ? 0 : num(cart, "transportation_cost");
        JsonArray coupons = new JsonArray();
        double couponCost = 0;
        for (JsonObject uc : st.filter("usercoupons", u -> str(u, "userid").equals(r.userId()) && num(u, "custatus") == 0
                && str(u, "shopid_base").equals(str(s, "id")) && num(u, "least_cost") <= goods)) {
            JsonObject c = uc.deepCopy();
            c.addProperty("usercouponid", str(uc, "id")); // the names the order screen's coupon picker reads
            c.addProperty("validitytime", str(uc, "endtime"));
            coupons.add(c);
            if (str(uc, "id").equals(r.s("coupon_id"))) couponCost = Math.min(goods, num(uc, "reduce_cost"));
        }
        if (!r.s("coupon_id").isEmpty() && couponCost == 0) return fail("优惠券不可用");
        double reduce = reduce(s, goods);
        double shopNew = firstOrder(r, s) ? num(s, "new_people_discount") : 0;
        double platformNew = firstOrder(r, null) ? num(st.obj("settings"), "platform_new_people_discount") : 0;
        JsonArray lines = new JsonArray();
        for (JsonElement p : cart.getAsJsonArray("carlist")) for (JsonElement e : p.getAsJsonArray()) lines.add(e);
        JsonObject o = new JsonObject();
        o.addProperty("imageRootPath", mall.root());
        // the address asked for (the default while none is chosen); the coupon recount asks for none, and the screen keeps its own
        if (r.params.containsKey("addressid")) o.add("address", r.s("addressid").isEmpty() ? mall.defaultAddress(r) : mall.myAddress(r, r.s("addressid")));
        JsonObject shop = s.deepCopy();
        shop.addProperty("shop_phone", str(s, "phone"));
        shop.addProperty("district", str(s, "county"));
        shop.addProperty("juli", String.valueOf((long) LocalApi.distance(r, s)));
        o.add("shop", shop);
        o.add("ware", lines);
        o.add("couponsList", coupons);
        o.addProperty("packingfee", str(cart, "packingfee"));
        o.addProperty("transportation_cost", fmt(delivery));
        o.addProperty("coupon_cost", fmt(couponCost));
        o.addProperty("sumcost", fmt(goods + num(cart, "packingfee") + delivery - couponCost - reduce - shopNew - platformNew));
        o.addProperty("total_cost", fmt(goods + num(cart, "packingfee") + delivery));
        o.addProperty("cartids", String.join(",", ids));
        o.addProperty("shop_new_people_discount", fmt(shopNew));
        o.addProperty("platform_new_people_discount", fmt(platformNew));
        o.addProperty("reduce_money", fmt(reduce));
        o.addProperty("self_access_phone", str(r.user, "phone"));
        o.addProperty("self_access_time", str(s, "deliverytime"));
        o.addProperty("service_time", str(s, "deliverytime"));
        return ok(o);
    }

    /** A shop's 满减 steps from the data, each [goods reached, off]. */
    private static JsonArray steps(JsonObject s) {
        return s.has("reduce_steps") ? s.getAsJsonArray("reduce_steps") : new JsonArray();
    }

    /** The shop's 满减 steps as its deal tags name them, e.g. 满30减5,满50减10. */
    private static String dealNames(JsonObject s) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : steps(s)) {
            JsonArray step = e.getAsJsonArray();
            b.append(b.length() == 0 ? "" : ",").append("满").append(fmt(step.get(0).getAsDouble())).append("减").append(fmt(step.get(1).getAsDouble()));
        }
        return b.toString();
    }

    /** What the highest 满减 step that the goods reach takes off, or 0. */
    private static double reduce(JsonObject s, double goods) {
        double off = 0;
        for (JsonElement e : steps(s)) {
            JsonArray step = e.getAsJsonArray();
            if (goods >= step.get(0).getAsDouble()) off = Math.max(off, step.get(1).getAsDouble());
        }
        return off;
    }

    /** Whether the user has no takeout order (cancelled ones aside) at the shop, or at all when the shop is null. */
    private boolean firstOrder(Req r, JsonObject s) {
        return st.filter("foodOrders", o -> str(o, "userid").equals(r.userId()) && num(o, "food_state") != 7
                && (s == null || str(o, "shop_url").equals(str(s, "shop_url")))).isEmpty();
    }

    private JsonObject myFoodOrder(Req r) {
        if (r.user == null) return null;
        JsonObject o = st.find("foodOrders", "orderno", r.s("orderno"));
        return o != null && str(o, "userid").equals(r.userId()) ? o : null;
    }
}
