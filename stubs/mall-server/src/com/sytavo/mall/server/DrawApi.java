package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.sytavo.mall.server.MallServer.fail;
import static com.sytavo.mall.server.MallServer.notLoggedIn;
import static com.sytavo.mall.server.MallServer.ok;
import static com.sytavo.mall.server.State.fmt;
import static com.sytavo.mall.server.State.num;
import static com.sytavo.mall.server.State.str;

/**
 * Promotions in the mall backend stand-in. Lucky draws: each stage takes gold beans from who joins
 * and is drawn (a random winner, weighted by shares) once its shares are full; the winner's prize
 * can be received and then ordered free. Daily sign-in with rewards by consecutive days. The n95
 * self-pickup zone with its pickup points and pickup codes.
 */
class DrawApi {
    private final MallServer server;
    private final State st;
    private final MallApi mall;

    DrawApi(MallServer server, MallApi mall) {
        this.server = server;
        this.st = server.state;
        this.mall = mall;
    }

    private JsonObject draw(Req r) {
        String id = r.any("lucky_draw_id", "id");
        if (id.contains("-")) id = id.substring(0, id.indexOf('-'));
        JsonObject d = st.find("draws", "id", id);
        if (d == null && r.s("lucky_draw_stage_id").contains("-")) d = st.find("draws", "id", r.s("lucky_draw_stage_id").split("-")[0]);
        return d;
    }

    private static String stageId(JsonObject d) {
        return str(d, "id") + "-" + (int) num(d, "stage");
    }

    private int shares(String stageId, String userId) {
        int n = 0;
        for (JsonObject j : st.filter("drawJoins", j -> str(j, "stage_id").equals(stageId) && (userId == null || str(j, "userid").equals(userId)))) {
            n += (int) num(j, "num");
        }
        return n;
    }

    private JsonObject person(JsonObject o, String userId) {
        JsonObject u = st.find("users", "id", userId);
        o.addProperty("nickname", str(u, "nickname").isEmpty() ? str(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : str(u, "nickname"));
        o.addProperty("headimgurl", str(u, "headimgurl"));
        return o;
    }

    private JsonObject luckyBean(JsonObject d) {
        JsonObject b = new JsonObject();
        int total = (int) (num(d, "people") * num(d, "gold"));
        int current = shares(stageId(d), null) * (int) num(d, "gold");
        b.addProperty("id", str(d, "id"));
        b.addProperty("NAME", str(d, "name"));
        b.addProperty("pic", str(d, "pic"));
        b.addProperty("total_gold", total);
        b.addProperty("current_gold", current);
        b.addProperty("percentage", total == 0 ? 0 : current * 100 / total);
        b.addProperty("sort", str(d, "id"));
        b.addProperty("partake_num", String.valueOf(shares(stageId(d), null)));
        return b;
    }

    void register() {
        server.on("FOOD_LUCKY_DRAW_HALL", r -> {
            List<JsonObject> draws = st.filter("draws", d -> str(d, "kind").equals("food"));
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.add("topping", draws.isEmpty() ? null : luckyBean(draws.get(0)));
            JsonArray list = new JsonArray();
            for (JsonObject d : draws) list.add(luckyBean(d));
            o.add("luckyDrawList", list);
            JsonArray newest = new JsonArray();
            for (JsonObject w : st.filter("drawWinners", w -> true)) {
                JsonObject n = person(new JsonObject(), str(w, "userid"));
                n.addProperty("name", str(w, "name"));
                n.addProperty("lucky_draw_stage_id", str(w, "stage_id"));
                newest.add(n);
            }
            o.add("newest", newest);
            return ok(o);
        });
        server.on("FOOD_LUCKY_DRAW_DETAILS", r -> {
            JsonObject d = draw(r);
            if (d == null) return fail("活动不存在");
            String stage = r.s("lucky_draw_stage_id").isEmpty() ? stageId(d) : r.s("lucky_draw_stage_id");
            JsonObject w = st.find("drawWinners", "stage_id", stage);
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.addProperty("name", str(d, "name"));
            o.addProperty("lucky_draw_id", str(d, "id"));
            o.addProperty("lucky_draw_stage_id", stage);
            o.addProperty("stage", stage.substring(stage.indexOf('-') + 1));
            for (String p : new String[]{"pic", "pic1", "pic2", "pic3", "pic4", "pic5"}) o.addProperty(p, p.equals("pic") || p.equals("pic1") ? str(d, "pic") : "");
            o.addProperty("descript", str(d, "rule"));
            int total = (int) (num(d, "people") * num(d, "gold"));
            int current = shares(stage, null) * (int) num(d, "gold");
            o.addProperty("total_gold", total);
            o.addProperty("current_gold", current);
            o.addProperty("once_gold", fmt(num(d, "gold")));
            o.addProperty("percentage", total == 0 ? 0 : current * 100 / total);
            o.addProperty("max_num", (int) num(d, "people") - shares(stage, null));
            boolean mine = w != null && str(w, "userid").equals(r.userId());
            o.addProperty("is_comment", mine && st.find("suntans", "stage_id", stage) != null ? 1 : 0);
            o.addProperty("luck_draw_num", String.valueOf(shares(stage, r.userId())));
            o.addProperty("luck_draw_code", "");
            int joined = shares(stage, r.userId()) > 0 ? 1 : 0;
            o.addProperty("type", String.valueOf(w == null ? joined : mine ? 4 : 2 + joined));
            if (w != null) o.add("winner", winner(w));
            o.add("participantList", participants(stage, 1, 10));
            return ok(o);
        });
        server.on("FOODLUCKDRAW", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject d = draw(r);
            if (d == null) return fail("活动不存在");
            if (!r.s("lucky_draw_stage_id").isEmpty() && !r.s("lucky_draw_stage_id").equals(stageId(d))) return fail("本期已开奖");
            int n = Math.max(1, r.i("purchase_num", 1));
            int left = (int) num(d, "people") - shares(stageId(d), null);
            if (n > left) return fail("剩余份数不足");
            double gold = n * num(d, "gold");
            if (gold > num(r.user, "gold")) return fail("金豆不足");
            st.addTo(r.user, "gold", -gold, "参与抽奖：" + str(d, "name"));
            JsonObject j = new JsonObject();
            j.addProperty("id", st.newId());
            j.addProperty("stage_id", stageId(d));
            j.addProperty("drawid", str(d, "id"));
            j.addProperty("userid", r.userId());
            j.addProperty("num", n);
            j.addProperty("createtime", State.now());
            st.list("drawJoins").add(j);
            String stage = stageId(d);
            if (n == left) open(d);
            return ok("参与成功", stage);
        });
        server.on("PARTICIPANT", r -> {
            JsonObject d = draw(r);
            String stage = r.s("lucky_draw_stage_id").isEmpty() && d != null ? stageId(d) : r.s("lucky_draw_stage_id");
            return ok(mall.withRoot("participantList", participants(stage, r.page(), r.pageSize())));
        });
        server.on("WINNERLIST", r -> {
            JsonObject d = draw(r);
            JsonArray a = new JsonArray();
            for (JsonObject w : State.page(st.filter("drawWinners", w -> d == null || str(w, "drawid").equals(str(d, "id"))), r.page(), r.pageSize())) a.add(winner(w));
            return ok(mall.withRoot("winnerlist", a));
        });
        server.on("SUNTAN", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject w = st.find("drawWinners", "id", r.s("id"));
            if (w == null) w = st.find("drawWinners", "stage_id", r.s("id"));
            if (w == null || !str(w, "userid").equals(r.userId())) return fail("只有中奖者可以晒单");
            if (r.s("content").isEmpty()) return fail("请填写晒单内容");
            JsonObject s = person(new JsonObject(), r.userId());
            s.addProperty("drawid", str(w, "drawid"));
            s.addProperty("stage", str(w, "stage"));
            s.addProperty("stage_id", str(w, "stage_id"));
            s.addProperty("name", str(w, "name"));
            s.addProperty("content", r.s("content"));
            for (String p : new String[]{"pica", "picb", "picc"}) s.addProperty(p, r.s(p));
            s.addProperty("addtime", State.now());
            st.list("suntans").add(s);
            return ok("晒单成功", "");
        });
        server.on("SUNTAN_RECORD", r -> {
            JsonObject d = draw(r);
            List<JsonObject> l = st.filter("suntans", s -> d == null || str(s, "drawid").equals(str(d, "id")));
            return ok(mall.withRoot("suntan_record", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("MY_LUCKY_DRAW", r -> {
            if (r.user == null) return notLoggedIn();
            List<String> stages = new ArrayList<>();
            for (JsonObject j : st.filter("drawJoins", j -> str(j, "userid").equals(r.userId()))) {
                if (!stages.contains(str(j, "stage_id"))) stages.add(str(j, "stage_id"));
            }
            JsonArray a = new JsonArray();
            for (String s : State.page(stages, r.page(), r.pageSize())) {
                JsonObject d = st.find("draws", "id", s.split("-")[0]);
                JsonObject w = st.find("drawWinners", "stage_id", s);
                JsonObject i = new JsonObject();
                boolean won = w != null && str(w, "userid").equals(r.userId());
                i.addProperty("status", !won ? "0" : w.has("addressid") ? "2" : "1");
                i.addProperty("name", str(d, "name"));
                i.addProperty("stage", s.split("-")[1]);
                i.addProperty("lucky_draw_id", str(d, "id"));
                i.addProperty("lucky_draw_stage_id", s);
                int total = (int) (num(d, "people") * num(d, "gold"));
                int current = shares(s, null) * (int) num(d, "gold");
                i.addProperty("current_gold", String.valueOf(current));
                i.addProperty("total_gold", String.valueOf(total));
                i.addProperty("percentage", total == 0 ? 0 : current * 100 / total);
                i.addProperty("prize_status", w == null ? "0" : "1");
                i.addProperty("pic", str(d, "pic"));
                a.add(i);
            }
            return ok(mall.withRoot("list", a));
        });
        server.on("GETLUCKYDRAWLIST", r -> {
            if (r.user == null) return notLoggedIn();
            List<JsonObject> l = st.filter("prizes", p -> str(p, "userid").equals(r.userId()));
            l.sort(State.byNum("id").reversed());
            return ok(mall.withRoot("list", State.arr(State.page(l, r.page(), r.pageSize()))));
        });
        server.on("RECEIVEPRIZES", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject p = st.find("prizes", "id", r.s("id"));
            if (p == null || !str(p, "userid").equals(r.userId())) return fail("奖品不存在");
            if (num(p, "is_receive") == 1) return fail("奖品已领取");
            p.addProperty("is_receive", 1);
            JsonObject o = new JsonObject();
            o.addProperty("lucky_draw_record_id", str(p, "id"));
            return ok("领取成功", o);
        });
        server.on("GETLOCALLUCKDRAW", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : st.filter("draws", d -> str(d, "kind").equals("local"))) {
                JsonObject s = st.find("shops", "shop_url", str(d, "shop_url")).deepCopy();
                s.addProperty("juli", String.valueOf((long) LocalApi.distance(r, s)));
                s.addProperty("lucky_draw_url", server.getUrl() + "files/luckdraw/" + str(d, "id") + ".html?shop_url=" + str(d, "shop_url"));
                s.addProperty("url", "");
                a.add(s);
            }
            return ok(mall.withRoot("list", State.arr(State.page(CouponApi.toList(a), r.page(), r.pageSize()))));
        });
        registerSignin();
        registerN95();
    }

    /** Draws a full stage: a winner by shares, a prize record for them, and the next stage. */
    private void open(JsonObject d) {
        String stage = stageId(d);
        List<String> tickets = new ArrayList<>();
        for (JsonObject j : st.filter("drawJoins", j -> str(j, "stage_id").equals(stage))) {
            for (int i = 0; i < num(j, "num"); i++) tickets.add(str(j, "userid"));
        }
        String userId = tickets.get(st.random.nextInt(tickets.size()));
        JsonObject w = new JsonObject();
        w.addProperty("id", st.newId());
        w.addProperty("drawid", str(d, "id"));
        w.addProperty("stage_id", stage);
        w.addProperty("stage", String.valueOf((int) num(d, "stage")));
        w.addProperty("name", str(d, "name"));
        w.addProperty("userid", userId);
        w.addProperty("lucky_code", MallServer.randomDigits(st.random, 8));
        w.addProperty("partake_num", String.valueOf(shares(stage, userId)));
        w.addProperty("opening_time", State.now());
        st.list("drawWinners").add(w);
        JsonObject ware = st.find("wares", "id", str(d, "wareid"));
        JsonObject p = new JsonObject();
        p.addProperty("id", Integer.parseInt(st.newId()));
        p.addProperty("userid", userId);
        p.addProperty("name", str(d, "title"));
        p.addProperty("createtime", State.now());
        p.addProperty("prize", str(d, "name"));
        p.addProperty("prize_pic", str(d, "pic"));
        p.addProperty("type", 1);
        p.addProperty("is_receive", 0);
        p.addProperty("is_ware", ware == null ? 0 : 1);
        p.addProperty("wareid", str(ware, "id"));
        p.addProperty("types_size_value_ids", ware == null ? "" : str(MallApi.size(ware, ""), "types_size_value_ids"));
        p.addProperty("open", false);
        st.list("prizes").add(p);
        d.addProperty("stage", (int) num(d, "stage") + 1);
        MallServer.log("draw " + stage + " won by user " + userId);
    }

    private JsonObject winner(JsonObject w) {
        JsonObject o = person(w.deepCopy(), str(w, "userid"));
        o.addProperty("lucky_draw_stage_id", str(w, "stage_id"));
        o.addProperty("is_winner", "1");
        return o;
    }

    private JsonArray participants(String stage, int page, int size) {
        JsonArray a = new JsonArray();
        List<JsonObject> l = st.filter("drawJoins", j -> str(j, "stage_id").equals(stage));
        for (JsonObject j : State.page(l, page, size)) {
            JsonObject p = person(new JsonObject(), str(j, "userid"));
            p.addProperty("purchase_num", str(j, "num"));
            p.addProperty("createtime", str(j, "createtime"));
            a.add(p);
        }
        return a;
    }

    // ---- sign-in ----

    /** Consecutive days signed up to today (or up to yesterday when not yet signed today). */
    private int streak(Req r) {
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!signed(r, day)) day = day.minusDays(1);
        int n = 0;
        while (signed(r, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private boolean signed(Req r, java.time.LocalDate day) {
        return st.find("signins", "key", r.userId() + "@" + day) != null;
    }

    private void registerSignin() {
        server.on("SIGNIN", r -> {
            if (r.user == null) return notLoggedIn();
            JsonArray rewards = st.obj("settings").getAsJsonArray("signin_rewards");
            int streak = streak(r);
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.addProperty("is_today_signin", signed(r, java.time.LocalDate.now()) ? 1 : 0);
            o.addProperty("text", "已连续签到" + streak + "天");
            o.addProperty("url", "");
            o.addProperty("point", str(r.user, "point"));
            o.addProperty("signin_rule", "每日签到领积分，连续签到奖励更多，满天数可兑换好礼。");
            JsonArray list = new JsonArray();
            for (int i = 0; i < rewards.size(); i++) {
                JsonObject it = new JsonObject();
                it.addProperty("day", String.valueOf(i + 1));
                it.addProperty("point_num", rewards.get(i).getAsString());
                it.addProperty("coupon_num", "0");
                it.addProperty("is_receive", i < streak % rewards.size() || (streak > 0 && streak % rewards.size() == 0) ? 1 : 0);
                it.addProperty("prize_type", 1);
                list.add(it);
            }
            o.add("list", list);
            JsonArray wares = new JsonArray();
            for (JsonObject g : st.filter("signin_goods", g -> true)) {
                JsonObject w = g.deepCopy();
                w.addProperty("ware_name", str(g, "name"));
                w.addProperty("num", "1");
                w.addProperty("selected_names", "连续签到" + (int) num(g, "days") + "天可领");
                wares.add(w);
            }
            o.add("warelist", wares);
            return ok(o);
        });
        server.on("USERSIGNIN", r -> {
            if (r.user == null) return notLoggedIn();
            if (signed(r, java.time.LocalDate.now())) return fail("今天已签到");
            JsonObject s = new JsonObject();
            s.addProperty("key", r.userId() + "@" + java.time.LocalDate.now());
            s.addProperty("userid", r.userId());
            s.addProperty("createtime", State.now());
            st.list("signins").add(s);
            int streak = streak(r);
            JsonArray rewards = st.obj("settings").getAsJsonArray("signin_rewards");
            int point = rewards.get((streak - 1) % rewards.size()).getAsInt();
            st.addTo(r.user, "point", point, "签到奖励");
            JsonObject out = new JsonObject();
            out.addProperty("days", String.valueOf(streak));
            out.addProperty("imageRootPath", mall.root());
            JsonArray list = new JsonArray();
            JsonObject it = new JsonObject();
            it.addProperty("num", String.valueOf(point));
            it.addProperty("title", "积分");
            it.addProperty("vice_title", "连续签到" + streak + "天");
            it.addProperty("pic", "signin_point.png");
            it.addProperty("type", 1);
            list.add(it);
            for (JsonObject g : st.filter("signin_goods", g -> num(g, "days") == streak)) {
                JsonObject rec = new JsonObject();
                rec.addProperty("id", st.newId());
                rec.addProperty("userid", r.userId());
                rec.addProperty("wareid", str(g, "wareid"));
                rec.addProperty("name", str(g, "name"));
                rec.addProperty("days", String.valueOf(streak));
                rec.addProperty("createtime", State.now());
                rec.addProperty("is_receive", 0);
                st.list("signinPrizes").add(rec);
                JsonObject gi = new JsonObject();
                gi.addProperty("num", "1");
                gi.addProperty("title", str(g, "name"));
                gi.addProperty("vice_title", "签到好礼");
                gi.addProperty("pic", str(g, "pic"));
                gi.addProperty("type", 3);
                list.add(gi);
            }
            out.add("list", list);
            return ok("签到成功", out);
        });
        server.on("SIGNINUSERRECORD", r -> {
            if (r.user == null) return notLoggedIn();
            JsonArray a = new JsonArray();
            List<JsonObject> l = st.filter("signinPrizes", p -> str(p, "userid").equals(r.userId()));
            for (JsonObject p : State.page(l, r.page(), r.pageSize())) {
                JsonObject i = new JsonObject();
                i.addProperty("days", str(p, "days"));
                i.addProperty("edition", "1");
                i.addProperty("createtime", str(p, "createtime"));
                i.addProperty("title", "连续签到" + str(p, "days") + "天奖励");
                i.addProperty("prize_type", 2);
                i.addProperty("tips", "");
                i.addProperty("isOpen", false);
                JsonObject w = st.find("wares", "id", str(p, "wareid"));
                JsonObject info = new JsonObject();
                info.addProperty("id", str(p, "id"));
                info.addProperty("wareid", str(p, "wareid"));
                info.addProperty("name", str(p, "name"));
                info.addProperty("types_size_value_ids", w == null ? "" : str(MallApi.size(w, ""), "types_size_value_ids"));
                info.addProperty("is_receive", (int) num(p, "is_receive"));
                info.addProperty("type", 3);
                JsonArray pl = new JsonArray();
                pl.add(info);
                i.add("prizelist", pl);
                a.add(i);
            }
            JsonObject o = new JsonObject();
            o.add("list", a);
            return ok(o);
        });
    }

    // ---- n95 self-pickup ----

    private void registerN95() {
        server.on("YIQINGSHOPINDEX", r -> {
            List<JsonObject> wares = mall.wares(w -> num(w, "is_self_mention") == 1);
            JsonObject o = new JsonObject();
            o.addProperty("imageRootPath", mall.root());
            o.addProperty("yiqingshopindextitle", "到店自提");
            o.addProperty("yiqingshopindexcontent", "线上下单，就近门店自提");
            o.addProperty("yiqingshopindexpic", "n95.png");
            o.addProperty("yiqingshopindexurl", "");
            if (!wares.isEmpty()) o.add("yiqingware", wares.get(0));
            o.add("label_ware_list", State.arr(State.page(wares, r.page(), r.pageSize())));
            return ok(o);
        });
        server.on("ZITISHOPLIST", r -> {
            JsonArray a = new JsonArray();
            List<JsonObject> shops = st.filter("shops", s -> true);
            shops.sort(java.util.Comparator.comparingDouble(s -> LocalApi.distance(r, s)));
            for (JsonObject s : State.page(shops, r.page(), r.pageSize())) {
                JsonObject i = new JsonObject();
                i.addProperty("id", (int) num(s, "id"));
                i.addProperty("store_name", str(s, "store_name"));
                i.addProperty("company_position", str(s, "company_position"));
                i.addProperty("juli", String.valueOf((long) LocalApi.distance(r, s)));
                i.addProperty("check", false);
                a.add(i);
            }
            JsonObject o = new JsonObject();
            o.addProperty("xieyishu", "自提须知：请凭取货码到所选门店取货。");
            o.add("list", a);
            return ok(o);
        });
        server.on("SEQUENCE_CODE", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject o = st.find("orders", "orderno", r.s("orderno"));
            if (o == null || !str(o, "userid").equals(r.userId())) return fail("订单不存在");
            if (num(o, "change_status") == 0 && !str(o, "order_type").equals("2")) return fail("订单未支付");
            if (!o.has("sequence_code")) o.addProperty("sequence_code", MallServer.randomDigits(st.random, 6));
            JsonObject shop = st.find("shops", "id", str(o, "give_shopid"));
            JsonObject c = new JsonObject();
            c.addProperty("sequence_code", str(o, "sequence_code"));
            c.addProperty("warename", str(o, "ware_names"));
            c.addProperty("zitidizhi", shop == null ? "" : str(shop, "store_name") + " " + str(shop, "company_position"));
            return ok(c);
        });
    }
}
