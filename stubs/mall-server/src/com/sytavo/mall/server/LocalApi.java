/*
 * Registers handlers by command name on the shared MallServer, each reading a Req and reading or
 * changing lists held in the server's State, then answering through ok, fail or notLoggedIn;
 * register calls registerOther first. Store lists and detail work on deep copies of stored shops,
 * with juli added from a great-circle distance to the request's coordinates. Pay-at-store goes
 * COUNTCOUPON then USERPAY, both priced by storeCount; USERPAY stores the order with status 0,
 * marks the chosen coupons used and deducts gold beans, and CHECKOFFLINEORDERPAY reads paystatus.
 * Order lists and detail pass through asShown, which maps the stored status 0, 1, 2 to 1, 2, 4.
 */
package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.sytavo.mall.server.MallServer.fail;
import static com.sytavo.mall.server.MallServer.notLoggedIn;
import static com.sytavo.mall.server.MallServer.ok;
import static com.sytavo.mall.server.State.fmt;
import static com.sytavo.mall.server.State.num;
import static com.sytavo.mall.server.State.str;

/**
 * Local stores in the mall backend stand-in: store home and lists (filters, distance, sorting,
 * paging), store detail, collections, comments and praise, pay-at-store orders with coupon and
 * gold-bean deduction, their refunds and comments, recommend-a-store; and the shared bits: version,
 * index activity, uploads, help, contact, feedback, messages, cities, the pay QR code.
 */
class LocalApi {
    private final MallServer server;
    private final State st;
    private final MallApi mall;

    LocalApi(MallServer server, MallApi mall) {
        this.server = server;
        this.st = server.state;
        this.mall = mall;
    }

    void register() {
        registerOther();
        server.on("SHOPINDEX", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.addProperty("choiceness", "1");
            o.add("poslink", State.arr(st.filter("banners", b -> str(b, "area").equals("local"))));
            o.add("operate_list", State.arr(st.filter("banners", b -> str(b, "area").equals("local"))));
            JsonArray ind = industries(r.s("city"));
            o.add("industry", ind);
            o.add("industryList", ind);
            o.add("newindustryList", ind);
            JsonArray menu = ind.deepCopy();
            menu.add(MallApi.icon("", "全部分类", "type1.png", 0)); // the menu's last item opens all the categories (StoreCategoriesNewActivity)
            o.add("newindustryList2", menu);
            o.add("industrytwoList", ind);
            o.add("labels", st.list("shoplabels"));
            o.add("newlabels", st.list("shoplabels"));
            return ok(o);
        });
        server.on("NEWINDUSTRYLIST", r -> ok(mall.withRoot("newindustryList", industries(r.s("city")))));
        server.on("SHOPINDEXPOINT", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : st.filter("storeOrders", o -> num(o, "status") == 1)) {
                JsonObject u = st.find("users", "id", str(o, "userid"));
                JsonObject l = new JsonObject();
                l.addProperty("point", str(o, "earn_point"));
                l.addProperty("cost", fmt(num(o, "pay_cost")));
                l.addProperty("nickname", str(u, "nickname").isEmpty() ? "用户" + str(u, "phone").substring(7) : str(u, "nickname"));
                l.addProperty("headimgurl", str(u, "headimgurl"));
                a.add(l);
            }
            return ok(mall.withRoot("poslink", a));
        });
        server.on("SHOPLIST", r -> ok(mall.withRoot("list", State.arr(State.page(shops(r, false), r.page(), r.pageSize())))));
        server.on("SHOPDETAIL_NEW", r -> {
            JsonObject s = shop(r);
            if (s == null) return fail("商家不存在");
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.add("bean", s);
            o.add("couponlist", CouponApi.couponItems(st, r, c -> str(c, "shopid_base").equals(str(s, "id"))));
            JsonArray feature = new JsonArray();
            JsonObject f = new JsonObject();
            f.addProperty("name", str(s, "store_name"));
            f.addProperty("pic", str(s, "pic"));
            feature.add(f);
            o.add("feature", feature);
            o.addProperty("collect", r.user != null && myCollect(r, str(s, "shop_url")) != null ? 1 : 0);
            o.add("comment", State.arr(State.page(shopComments(r, str(s, "shop_url")), 1, 3)));
            JsonObject draw = st.find("draws", "shop_url", str(s, "shop_url"));
            o.addProperty("lucky_draw_url", draw == null ? "" : "localluckdraw");
            o.addProperty("lucky_draw_name", str(draw, "title"));
            o.addProperty("lucky_draw_free_num", draw == null ? "0" : "1");
            return ok(o);
        });
        server.on("SHOPCOLLECT", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject s = shop(r);
            if (s == null) return fail("商家不存在");
            JsonObject c = myCollect(r, str(s, "shop_url"));
            if (c != null) {
                st.list("shopcollects").remove(c);
                return ok("已取消收藏", "");
            }
            c = new JsonObject();
            c.addProperty("userid", r.userId());
            c.addProperty("shop_url", str(s, "shop_url"));
            st.list("shopcollects").add(c);
            return ok("收藏成功", "");
        });
        server.on("SHOPCOLLECTLIST", r -> {
            if (r.user == null) return notLoggedIn();
            Set<String> urls = new java.util.HashSet<>();
            for (JsonObject c : st.filter("shopcollects", c -> str(c, "userid").equals(r.userId()))) urls.add(str(c, "shop_url"));
            List<JsonObject> l = shops(r, true);
            l.removeIf(s -> !urls.contains(str(s, "shop_url")));
            return ok(mall.withRoot("shopcollect", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("SHOPCOMMENTLIST", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.add("comment", State.arr(State.page(shopComments(r, r.s("shop_url")), r.page(), r.pageSize())));
            return ok(o);
        });
        server.on("SHOPCOMMENTPRAISE", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject c = st.find("shopcomments", "id", r.s("comment_id"));
            if (c == null) return fail("评论不存在");
            if (!c.has("praised")) c.add("praised", new JsonArray());
            JsonArray p = c.getAsJsonArray("praised");
            boolean had = p.remove(new com.google.gson.JsonPrimitive(r.userId()));
            if (!had) p.add(r.userId());
            c.addProperty("praise", p.size());
            return ok(had ? "已取消点赞" : "点赞成功", "");
        });
        server.on("GETSHOPMONEYRATE", r -> {
            JsonObject s = shop(r);
            if (s == null) return fail("商家不存在");
            JsonObject o = new JsonObject();
            o.addProperty("money_rate", (int) num(s, "money_rate"));
            o.addProperty("store_name", str(s, "store_name"));
            o.add("coupon_list", myShopCoupons(r, s));
            return ok(o);
        });
        server.on("COUNTCOUPON", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject s = shop(r);
            if (s == null) return fail("商家不存在");
            Object c = storeCount(r, s);
            return c instanceof String ? fail((String) c) : ok(c);
        });
        server.on("USERPAY", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject s = shop(r);
            if (s == null) return fail("商家不存在");
            Object c = storeCount(r, s);
            if (c instanceof String) return fail((String) c);
            JsonObject count = (JsonObject) c;
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId());
            o.addProperty("orderno", st.newOrderNo());
            o.addProperty("userid", r.userId());
            o.addProperty("user_phone", str(r.user, "phone"));
            for (String k : new String[]{"shop_url", "store_name", "logo", "mean", "business_zone", "latitude", "longitude", "company_position", "province", "city", "label_name"}) {
                o.addProperty(k, str(s, k));
            }
            o.addProperty("district", str(s, "county"));
            o.addProperty("shop_phone", str(s, "phone"));
            o.addProperty("level", num(s, "level"));
            o.addProperty("cost", r.d("cost", 0));
            o.addProperty("pay_cost", num(count, "pay_cost"));
            o.addProperty("coupon_cost", str(count, "coupon_cost"));
            o.addProperty("shop_point", str(count, "point"));
            o.addProperty("usercoupon_ids", r.s("coupon_ids"));
            o.addProperty("earn_point", fmt(Math.floor(num(count, "pay_cost"))));
            o.addProperty("paymethod", r.s("paymethod"));
            o.addProperty("status", 0);
            o.addProperty("is_comment", 0);
            o.addProperty("is_return", 0);
            o.addProperty("paytime", "");
            o.addProperty("time", State.now());
            st.list("storeOrders").add(o);
            for (String id : MallApi.ids(r.s("coupon_ids"))) st.find("usercoupons", "id", id).addProperty("custatus", 1);
            if (num(count, "point") > 0) st.addTo(r.user, "point", -num(count, "point"), "到店买单金豆抵扣");
            JsonObject body = new JsonObject();
            body.addProperty("paydata", MallServer.GSON.toJson(OrderApi.payBody(o, r.s("paymethod"))));
            body.addProperty("orderno", str(o, "orderno"));
            return ok(r.s("paymethod"), "订单待支付", body);
        });
        server.on("CHECKOFFLINEORDERPAY", r -> payCheck(r, "storeOrders"));
        server.on("OFFLINEORDERLIST", r -> {
            if (r.user == null) return notLoggedIn();
            List<JsonObject> l = st.filter("storeOrders", o -> str(o, "userid").equals(r.userId()) && num(o, "deleted") == 0
                    && (r.s("is_comment").isEmpty() || str(o, "is_comment").equals(r.s("is_comment")))
                    && (r.s("is_return").isEmpty() || str(o, "is_return").equals(r.s("is_return"))));
            l.sort(State.byNum("id").reversed());
            l.replaceAll(LocalApi::asShown);
            return ok(mall.withRoot("orderlist", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("OFFLINEORDERDETAIL", r -> {
            JsonObject o = myStoreOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            JsonObject b = asShown(o);
            b.addProperty("juli", (long) distance(r, o));
            return ok(mall.withRoot("bean", b));
        });
        server.on("OFFLINEORDERCOMMEMT", r -> {
            JsonObject o = myStoreOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            if (num(o, "status") != 1) return fail("支付完成后才能评价");
            if (num(o, "is_comment") == 1) return fail("已评价过该订单");
            if (r.s("comment").isEmpty()) return fail("请填写评价内容");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("shop_url", str(o, "shop_url"));
            c.addProperty("userid", r.userId());
            c.addProperty("comment", r.s("comment"));
            c.addProperty("level", r.d("level", 5));
            c.addProperty("pic", r.s("pic"));
            c.addProperty("nickname", str(r.user, "nickname").isEmpty() ? str(r.user, "phone") : str(r.user, "nickname"));
            c.addProperty("headimgurl", str(r.user, "headimgurl"));
            c.addProperty("praise", 0);
            c.addProperty("time", State.now());
            st.list("shopcomments").add(c);
            o.addProperty("is_comment", 1);
            return ok("评价成功", "");
        });
        server.on("OFFLINEORDERRETURN", r -> {
            JsonObject o = myStoreOrder(r);
            if (o == null) return r.user == null ? notLoggedIn() : fail("订单不存在");
            if (num(o, "status") != 1) return fail("该订单不能退款");
            if (r.s("cause").isEmpty()) return fail("请选择退款原因");
            o.addProperty("status", 2);
            o.addProperty("is_return", 1);
            o.addProperty("return_cause", r.s("cause"));
            o.addProperty("return_explain", r.s("explain"));
            return ok("退款申请已提交", "");
        });
        server.on("OFFLINEORDERDELETE", r -> {
            if (r.user == null) return notLoggedIn();
            for (String id : MallApi.ids(r.s("id"))) {
                JsonObject o = st.find("storeOrders", "id", id);
                if (o == null || !str(o, "userid").equals(r.userId())) return fail("订单不存在");
                if (num(o, "status") == 0) return fail("待支付订单不能删除");
                o.addProperty("deleted", 1);
            }
            return ok("删除成功", "");
        });
        server.on("BINDSHOPID", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject s = st.find("shops", "shop_url", r.s("shopsharecode"));
            JsonObject u = s == null ? st.find("users", "sharecode", r.s("shopsharecode")) : null;
            if (s == null && u == null) return fail("邀请码不存在");
            if (num(r.user, "shopid_base") != 0 || !str(r.user, "pid").isEmpty()) return fail("已关联过邀请码");
            if (u == r.user) return fail("不能填写自己的邀请码");
            if (s != null) r.user.addProperty("shopid_base", (int) num(s, "id"));
            else r.user.addProperty("pid", str(u, "id"));
            return ok("关联成功", "");
        });
        server.on("RECOMMENDSHOP", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("recommend_rules", "推荐的商家入驻成功后，可获得500积分奖励。");
            o.addProperty("recommend_poster", "recommend_poster.png");
            return ok(o);
        });
        server.on("ADDRECOMMENDSHOP", r -> {
            if (r.user == null) return notLoggedIn();
            if (r.s("store_name").isEmpty() || r.s("contact_name").isEmpty()) return fail("请填写商家名称和联系人");
            if (!AccountApi.isPhone(r.s("contact_phone"))) return fail("请填写正确的联系电话");
            JsonObject o = new JsonObject();
            o.addProperty("userid", r.userId());
            for (String k : new String[]{"store_name", "contact_name", "contact_phone", "company_position", "industry_id", "industrytwo_id",
                    "recommend_reason", "logo", "pic", "pic1", "business_pic"}) o.addProperty(k, r.s(k));
            o.addProperty("time", State.now());
            st.list("recommendShops").add(o);
            return ok("提交成功，感谢推荐", "");
        });
    }

    private void registerOther() {
        server.on("UPDATEVERSION", r -> ok(st.obj("version")));
        server.on("INDEX_ACTIVITY", r -> {
            JsonObject a = st.obj("index_activity").deepCopy();
            JsonArray c = CouponApi.couponItems(st, r, x -> str(x, "id").equals(str(a, "coupon_id")));
            a.remove("coupon_id");
            boolean had = r.user != null && !st.filter("usercoupons", u -> str(u, "userid").equals(r.userId())
                    && c.size() > 0 && str(u, "coupon_id").equals(str(c.get(0).getAsJsonObject(), "coupon_id"))).isEmpty();
            if (c.size() > 0 && !had) {
                a.add("couponpopup", c.get(0));
                if (r.user != null) CouponApi.issue(st, r, st.find("coupons", "id", str(c.get(0).getAsJsonObject(), "coupon_id")), ""); // the popup tells it received (已领取)
            }
            a.addProperty("linkurl", mall.root() + str(a, "linkurl"));
            return ok(a);
        });
        server.on("UPLOADFILE", r -> {
            if (r.user == null) return notLoggedIn();
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) return fail("请选择文件");
            String ext = r.s("format").isEmpty() ? "jpg" : r.s("format");
            String path = "upload/" + st.newId() + "." + ext;
            st.files.put(path, f);
            return ok("上传成功", path);
        });
        server.on("SHOWLIST", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject w : st.filter("wenti", w -> true)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(w, "title"));
                o.addProperty("content", str(w, "content"));
                a.add(o);
            }
            return ok(mall.withRoot("list", a));
        });
        server.on("CONTACTUS", r -> {
            JsonObject c = st.obj("contactus");
            JsonObject b = new JsonObject();
            b.addProperty("contact_name", "客服中心");
            b.addProperty("contact_phone", str(c, "phone"));
            b.addProperty("contact_email", str(c, "email"));
            b.addProperty("company_position", str(c, "address"));
            b.addProperty("company_description", "服务时间 " + str(c, "worktime"));
            b.addProperty("logo", "logo.png");
            b.addProperty("store_name", "商城");
            b.addProperty("service_address", str(c, "address"));
            b.addProperty("service_contact", "客服");
            b.addProperty("service_phone", str(c, "phone"));
            return ok(mall.withRoot("bean", b));
        });
        server.on("FEEDBACKCOMMIT", r -> {
            if (r.user == null) return notLoggedIn();
            String content = r.any("remark", "content");
            if (content.isEmpty()) return fail("请填写反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("userid", r.userId());
            f.addProperty("content", content);
            f.addProperty("time", State.now());
            st.list("feedbacks").add(f);
            return ok("感谢您的反馈", "");
        });
        server.on("SHOPADDRESSLIST", r -> ok(MallServer.GSON.toJsonTree(java.util.Collections.singletonMap("cities", st.list("cities")))));
        server.on("PUSHTYPE", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : st.filter("pushtypes", t -> true)) {
                JsonObject o = t.deepCopy();
                o.addProperty("id", str(t, "type"));
                List<JsonObject> msgs = st.filter("messages", m -> str(m, "type").equals(str(t, "type")));
                o.addProperty("title", msgs.isEmpty() ? "" : str(msgs.get(msgs.size() - 1), "title"));
                o.addProperty("createtime", msgs.isEmpty() ? "" : str(msgs.get(msgs.size() - 1), "createtime"));
                o.addProperty("read_num", msgs.size());
                a.add(o);
            }
            return ok(mall.withRoot("list", a));
        });
        server.on("PUSHLIST", r -> {
            String type = r.any("type", "id");
            List<JsonObject> msgs = st.filter("messages", m -> type.isEmpty() || str(m, "type").equals(type));
            msgs.sort(Comparator.comparing((JsonObject m) -> str(m, "createtime")).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject m : State.page(msgs, r.page(), r.pageSize())) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(m, "title"));
                item.addProperty("content", str(m, "content"));
                item.addProperty("skip_type", (int) num(m, "skip_type"));
                item.addProperty("url", str(m, "linkurl"));
                JsonArray v = new JsonArray();
                v.add(item);
                JsonObject day = new JsonObject();
                day.addProperty("time", str(m, "createtime"));
                day.add("value", v);
                a.add(day);
            }
            return ok(a);
        });
        server.on("USERPAYQRCODE", r -> {
            JsonObject u = st.userByToken(r.s("token"));
            return MallServer.png(u == null ? "LOGIN" : "PAY " + str(u, "sharecode"), 240, 240);
        });
        server.on("H5_AMAP_URL", r -> "<html><head><meta charset=\"utf-8\"></head><body><h3>路线</h3><p>起点 " + esc(r.s("start"))
                + "</p><p>终点 " + esc(r.s("destName")) + " " + esc(r.s("dest")) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    // ---- stores ----

    private JsonArray industries(String city) {
        JsonArray a = new JsonArray();
        for (JsonObject i : st.filter("industries", x -> true)) {
            JsonObject o = i.deepCopy();
            o.addProperty("num", String.valueOf(st.filter("shops", s -> str(s, "industry_id").equals(str(i, "id"))
                    && (city.isEmpty() || str(s, "city").equals(city))).size()));
            o.add("operate_list", new JsonArray());
            a.add(o);
        }
        return a;
    }

    private JsonObject shop(Req r) {
        JsonObject s = st.find("shops", "shop_url", r.s("shop_url"));
        if (s == null) s = st.find("shops", "id", r.s("shopid_base"));
        if (s == null) return null;
        JsonObject o = s.deepCopy();
        o.addProperty("juli", (long) distance(r, s));
        o.addProperty("shop_phone", str(s, "phone"));
        o.addProperty("district", str(s, "county"));
        o.addProperty("url", "");
        o.addProperty("shop_share_title", str(s, "store_name"));
        o.addProperty("shop_share_content", str(s, "company_description"));
        o.addProperty("shop_share_pic", str(s, "logo"));
        o.addProperty("share_text", str(s, "company_description"));
        o.addProperty("share_text0", str(s, "store_name"));
        o.addProperty("commission_rate", str(s, "money_rate")); // the 返佣 row, as the screen hands money_rate to customer service
        o.addProperty("starttime", "09:00");
        o.addProperty("endtime", "22:00");
        return o;
    }

    /** Distance in metres from the request's latitude/longitude to a place, or 0 when unknown. */
    static double distance(Req r, JsonObject s) {
        double lat = r.d("latitude", Double.NaN), lng = r.d("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || str(s, "latitude").isEmpty()) return 0;
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(s, "latitude"));
        double d = Math.sin((la2 - la1) / 2) * Math.sin((la2 - la1) / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(num(s, "longitude") - lng) / 2), 2);
        return Math.round(6371000 * 2 * Math.asin(Math.sqrt(d)));
    }

    /** Stores that pass the request's filters (takeout ones when takeout), sorted by order_by. */
    List<JsonObject> shops(Req r, boolean any) {
        String name = r.s("store_name");
        Set<String> labels = MallApi.set(r.any("labelids", "labelid"));
        Set<String> effective = MallApi.set(r.s("effective_shop")); // a coupon's effective_shop: the shop ids it applies to
        double range = r.d("range", 0);
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject s : st.filter("shops", s -> true
                && (r.s("city").isEmpty() || str(s, "city").equals(r.s("city")))
                && (r.s("industry_id").isEmpty() || str(s, "industry_id").equals(r.s("industry_id")))
                && (r.s("industrytwo_id").isEmpty() || str(s, "industrytwo_id").equals(r.s("industrytwo_id")))
                && (name.isEmpty() || str(s, "store_name").contains(name))
                && (r.s("business_district").isEmpty() || str(s, "business_zone").equals(r.s("business_district")))
                && (!"1".equals(r.s("choiceness")) || num(s, "choiceness") == 1)
                && (labels.isEmpty() || labels.contains(str(s, "labelid")) || labels.contains("0"))
                && (effective.isEmpty() || effective.contains(str(s, "id"))))) {
            JsonObject o = s.deepCopy();
            o.addProperty("juli", (long) distance(r, s));
            if (range > 0 && num(o, "juli") > range * 1000) continue;
            l.add(o);
        }
        switch (r.s("order_by")) {
            case "1": l.sort(State.byNum("juli")); break;
            case "2": l.sort(State.byNum("salenum").reversed()); break;
            case "3": l.sort(State.byNum("money_rate").reversed()); break;
            case "4": l.removeIf(s -> st.filter("coupons", c -> str(c, "shopid_base").equals(str(s, "id"))).isEmpty()); break;
            case "5": l.sort(State.byNum("level").reversed()); break;
            default: l.sort(State.byNum("id"));
        }
        return l;
    }

    private JsonObject myCollect(Req r, String shopUrl) {
        for (JsonObject c : st.filter("shopcollects", c -> str(c, "userid").equals(r.userId()) && str(c, "shop_url").equals(shopUrl))) return c;
        return null;
    }

    private List<JsonObject> shopComments(Req r, String shopUrl) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject c : st.filter("shopcomments", c -> str(c, "shop_url").equals(shopUrl))) {
            JsonObject o = c.deepCopy();
            boolean mine = c.has("praised") && c.getAsJsonArray("praised").contains(new com.google.gson.JsonPrimitive(r.userId()));
            o.remove("praised");
            o.addProperty("is_praise", mine ? 1 : 0);
            l.add(o);
        }
        l.sort(State.byNum("id").reversed());
        return l;
    }

    /** The user's unused coupons of this store, as QuanBeanItem. */
    private JsonArray myShopCoupons(Req r, JsonObject s) {
        JsonArray a = new JsonArray();
        for (JsonObject uc : st.filter("usercoupons", u -> str(u, "userid").equals(r.userId()) && num(u, "custatus") == 0
                && str(u, "shopid_base").equals(str(s, "id")))) a.add(uc);
        return a;
    }

    /** CountCoupon of a pay-at-store: coupon off the discountable part, then gold beans at money_rate %. */
    private Object storeCount(Req r, JsonObject s) {
        double cost = r.d("cost", 0), extra = r.d("additional", 0);
        if (cost <= 0) return "请输入消费金额";
        if (extra > cost) return "不参与优惠金额不能大于消费金额";
        double base = cost - extra;
        double coupon = 0;
        for (String id : MallApi.ids(r.s("coupon_ids"))) {
            JsonObject uc = st.find("usercoupons", "id", id);
            if (uc == null || !str(uc, "userid").equals(r.userId()) || num(uc, "custatus") != 0 || !str(uc, "shopid_base").equals(str(s, "id"))) return "优惠券不可用";
            if (num(uc, "least_cost") > base) return "未达到优惠券使用门槛";
            coupon += "3".equals(str(uc, "card_type")) ? (base - coupon) * (1 - num(uc, "discount") / 10) : num(uc, "reduce_cost");
        }
        coupon = Math.min(base, Math.round(coupon * 100) / 100.0);
        double beans = Math.min(num(r.user, "point"), Math.round((base - coupon) * num(s, "money_rate")) / 100.0); // as StoreMDActivity shows it: a bean a yuan, up to the user's point
        JsonObject o = new JsonObject();
        o.addProperty("coupon_cost", fmt(coupon));
        o.addProperty("point", fmt(beans));
        o.addProperty("pay_cost", fmt(Math.round((cost - coupon - beans) * 100) / 100.0));
        return o;
    }

    /** A store order as the app reads it: status 1 unpaid, 2 paid, 4 refund asked (kept here as 0, 1, 2); money_end 0 = not settled. */
    private static JsonObject asShown(JsonObject o) {
        JsonObject b = o.deepCopy();
        b.addProperty("status", new int[]{1, 2, 4}[(int) num(o, "status")]);
        b.addProperty("money_end", 0);
        return b;
    }

    private JsonObject myStoreOrder(Req r) {
        if (r.user == null) return null;
        JsonObject o = st.find("storeOrders", "id", r.s("id"));
        if (o == null) o = st.find("storeOrders", "orderno", r.s("orderno"));
        return o != null && str(o, "userid").equals(r.userId()) ? o : null;
    }

    private Object payCheck(Req r, String kind) {
        if (r.user == null) return notLoggedIn();
        JsonObject o = st.find(kind, "orderno", r.s("orderno"));
        if (o == null || !str(o, "userid").equals(r.userId())) return fail("订单不存在");
        return num(o, "paystatus") == 1 ? ok("支付成功", "") : fail("订单未支付");
    }
}
