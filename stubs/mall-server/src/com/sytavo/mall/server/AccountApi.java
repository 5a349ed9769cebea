package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.sytavo.mall.server.MallServer.fail;
import static com.sytavo.mall.server.MallServer.notLoggedIn;
import static com.sytavo.mall.server.MallServer.ok;
import static com.sytavo.mall.server.State.num;
import static com.sytavo.mall.server.State.str;

/**
 * The account part of the mall backend stand-in: image captcha, SMS codes, register, the three
 * logins and the token, the user, password and phone changes, points, gold and commission.
 */
class AccountApi {
    private static final String[] USER_HIDDEN = {"pass", "binds"};

    private final MallServer server;
    private final State st;
    /** Phones whose SMS code was checked, so registration may set their password. */
    private final Set<String> verified = new HashSet<>();
    /** Sign-in accounts (source, key) waiting for their unregistered phone to be registered. */
    private final java.util.Map<String, String[]> pendingBinds = new java.util.HashMap<>();

    AccountApi(MallServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register() {
        server.on("VERIFYCODE2", r -> {
            String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(chars.charAt(st.random.nextInt(chars.length())));
            st.captchas.put(r.s("source_key"), code.toString());
            return MallServer.png(code.toString(), 160, 60);
        });
        server.on("MSMSCODE", r -> {
            String phone = r.any("phone", "mobile");
            if (!isPhone(phone)) return fail("请输入正确的手机号");
            String captcha = st.captchas.get(r.s("source_key"));
            if (captcha == null || !captcha.equalsIgnoreCase(r.s("verifyCode"))) return fail("图形验证码错误");
            st.captchas.remove(r.s("source_key"));
            String code = MallServer.randomDigits(st.random, 4);
            st.smsCodes.put(phone, code);
            // Unlike the SMS gateway a real backend would call, this stub sends no message to the
            // phone: the code is only written to the server log.
            MallServer.log("SMS to " + phone + ": your code is " + code);
            return ok("验证码已发送", "");
        });
        server.on("MCHECKSMSCODE", r -> {
            String phone = r.s("phone");
            if (!checkSms(phone, r.s("smscode"))) return fail("短信验证码错误");
            verified.add(phone);
            JsonObject user = st.userByPhone(phone);
            if (user != null && thirdParty(r)) {
                bind(user, r.s("source"), r.s("source_key"));
                st.login(user);
                return ok("绑定成功", userInfo(user));
            }
            if (user == null && thirdParty(r)) pendingBinds.put(phone, new String[]{r.s("source"), r.s("source_key")});
            return ok("验证成功", "");
        });
        server.on("MREGISTER", r -> {
            String phone = r.s("phone");
            if (!verified.contains(phone)) return fail("请先验证手机号");
            if (r.s("pass").length() < 6) return fail("密码至少6位");
            JsonObject user = st.userByPhone(phone);
            if (user != null && user.has("pass")) return fail("该手机号已注册");
            if (user == null) user = newUser(phone);
            user.addProperty("pass", r.s("pass"));
            if (!r.s("sharecode").isEmpty()) {
                JsonObject inviter = st.find("users", "sharecode", r.s("sharecode"));
                if (inviter == null) return fail("邀请码不存在");
                user.addProperty("pid", str(inviter, "id"));
            }
            verified.remove(phone);
            String[] bind = pendingBinds.remove(phone);
            if (bind != null) bind(user, bind[0], bind[1]);
            st.login(user);
            return ok("注册成功", mUser(user));
        });
        server.on("MLOGIN", r -> {
            JsonObject user = st.userByPhone(r.s("phone"));
            if (user == null) return fail("该手机号未注册");
            if (!user.has("pass")) return fail("-1", "请先设置密码");
            if (!str(user, "pass").equals(r.s("pass"))) return fail("密码错误");
            return ok("登录成功", st.login(user));
        });
        server.on("MSMSLOGIN", r -> {
            String phone = r.s("phone");
            if (!checkSms(phone, r.s("smscode"))) return fail("短信验证码错误");
            JsonObject user = st.userByPhone(phone);
            if (user == null || !user.has("pass")) {
                verified.add(phone);
                return fail("-1", "请设置登录密码");
            }
            return ok("登录成功", st.login(user));
        });
        server.on("THIRDPARTYLOGIN", r -> {
            String source = r.s("source");
            String key = r.s("source_key");
            if (!thirdParty(r)) return fail("授权失败");
            if ("1".equals(r.s("is_binding_wechat"))) {
                if (r.user == null) return notLoggedIn();
                bind(r.user, source, key);
                r.user.addProperty("is_binding_wechat", 1);
                return ok("绑定成功", r.token);
            }
            for (JsonObject u : st.filter("users", u -> u.has("binds") && u.getAsJsonObject("binds").has(source))) {
                if (str(u.getAsJsonObject("binds"), source).equals(key)) return ok("登录成功", st.login(u));
            }
            return fail("-3", "请绑定手机号");
        });
        server.on("MUSER", r -> r.user == null ? fail(MallServer.CODE_NOT_LOGGED_IN, "token失效，请重新登录") : ok(mUser(r.user)));
        server.on("MFORGET", r -> {
            JsonObject user = st.userByPhone(r.s("phone"));
            if (user == null) return fail("该手机号未注册");
            if (!checkSms(r.s("phone"), r.s("smscode"))) return fail("短信验证码错误");
            if (r.s("pass").length() < 6) return fail("密码至少6位");
            user.addProperty("pass", r.s("pass"));
            st.logout(user);
            return ok("密码已重置，请重新登录", "");
        });
        server.on("LOGOUT", r -> {
            if (r.user != null) st.logout(r.user);
            return ok("已退出登录", "");
        });
        server.on("MUPDATEPASS", r -> {
            if (r.user == null) return notLoggedIn();
            if (!str(r.user, "pass").equals(r.s("pass"))) return fail("原密码错误");
            if (r.s("new_pass").length() < 6) return fail("新密码至少6位");
            r.user.addProperty("pass", r.s("new_pass"));
            return ok("修改成功", "");
        });
        server.on("MRESETPHONE", r -> {
            if (r.user == null) return notLoggedIn();
            String phone = r.s("new_phone");
            if (!isPhone(phone)) return fail("请输入正确的手机号");
            if (st.userByPhone(phone) != null) return fail("该手机号已被使用");
            if (!checkSms(phone, r.s("smscode"))) return fail("短信验证码错误");
            r.user.addProperty("phone", phone);
            return ok("更换成功", "");
        });
        server.on("MUPDATEUSER", r -> {
            if (r.user == null) return notLoggedIn();
            for (String k : new String[]{"nickname", "headimgurl"}) {
                if (!r.s(k).isEmpty()) r.user.addProperty(k, r.s(k));
            }
            if (!r.s("sex").isEmpty()) r.user.addProperty("sex", r.i("sex", 0));
            if (!r.s("is_commission_model").isEmpty()) r.user.addProperty("is_commission_model", r.i("is_commission_model", 0));
            return ok("修改成功", "");
        });
        server.on("POSITION", r -> {
            if (r.user == null) return notLoggedIn();
            r.user.addProperty("latitude", r.s("latitude"));
            r.user.addProperty("longitude", r.s("longitude"));
            return ok("");
        });
        server.on("MUPDATEUSERSOURCE", r -> {
            if (r.user != null) {
                for (String k : new String[]{"province", "city", "latitude", "longitude"}) {
                    if (!r.s(k).isEmpty()) r.user.addProperty(k, r.s(k));
                }
            }
            return ok("");
        });
        server.on("POINTLOG", r -> {
            if (r.user == null) return notLoggedIn();
            JsonObject out = new JsonObject();
            out.addProperty("point", str(r.user, "point"));
            out.addProperty("memo", "积分可在下单时抵扣");
            out.add("list", logs(r, "point"));
            return ok(out);
        });
        server.on("INTEGRALLIST", r -> r.user == null ? notLoggedIn() : ok(logs(r, "point")));
        server.on("VIPBALANCE", r -> r.user == null ? notLoggedIn() : ok(logs(r, "bonus")));
        server.on("GIVEPOINT", r -> {
            if (r.user == null) return notLoggedIn();
            double point = r.d("point", 0);
            JsonObject to = st.userByPhone(r.s("user_phone"));
            if (point <= 0) return fail("请输入赠送数量");
            if (to == null) return fail("对方手机号未注册");
            if (to == r.user) return fail("不能赠送给自己");
            if (num(r.user, "point") < point) return fail("余额不足");
            st.addTo(r.user, "point", -point, "赠送给" + str(to, "phone") + (r.s("remark").isEmpty() ? "" : "：" + r.s("remark")));
            st.addTo(to, "point", point, "来自" + str(r.user, "phone") + "的赠送");
            return ok("赠送成功", "");
        });
        server.on("COMMISSION", r -> {
            if (r.user == null) return notLoggedIn();
            String type = r.s("commission_type");
            List<JsonObject> l = st.filter("logs", o -> str(o, "userid").equals(r.userId()) && str(o, "kind").equals("bonus")
                    && commissionType(type, o)
                    && (r.s("year").isEmpty() || str(o, "operatetime").startsWith(r.s("year")))
                    && (r.s("month").isEmpty() || str(o, "operatetime").substring(5, 7).equals(pad(r.s("month")))));
            return ok(listOf(r, l));
        });
        server.on("COMMISSIONGETRECORDS", r -> {
            if (r.user == null) return notLoggedIn();
            java.time.LocalDate today = java.time.LocalDate.now(); // date_type 0 今日, 1 本周, 2 本月
            String from = String.valueOf("1".equals(r.s("date_type")) ? today.with(java.time.DayOfWeek.MONDAY) : "2".equals(r.s("date_type")) ? today.withDayOfMonth(1) : today);
            List<JsonObject> l = st.filter("logs", o -> str(o, "userid").equals(r.userId()) && str(o, "kind").equals("bonus") && num(o, "type") == 1
                    && str(o, "operatetime").compareTo(from) >= 0);
            return ok(listOf(r, l));
        });
        server.on("USERBONUSAPPLY", r -> {
            if (r.user == null) return notLoggedIn();
            double money = r.d("money", 0);
            if (money <= 0) return fail("请输入提现金额");
            if (money > num(r.user, "bonus")) return fail("可提现金额不足");
            if ("0".equals(r.s("type")) && num(r.user, "is_binding_wechat") != 1) return fail("请先绑定微信");
            if ("1".equals(r.s("type")) && (r.s("bank_code").isEmpty() || r.s("bank").isEmpty() || r.s("bank_user").isEmpty())) {
                return fail("请填写银行卡信息");
            }
            JsonObject log = st.addTo(r.user, "bonus", -money, "提现申请");
            log.addProperty("status", 2);
            r.user.addProperty("cashout_conduct", State.fmt(num(r.user, "cashout_conduct") + money));
            return ok("提现申请已提交", "");
        });
    }

    /** A sign-in platform (im_wx, im_qq ...) and its account key; "android" is the app's own source. */
    private static boolean thirdParty(Req r) {
        return !r.s("source").isEmpty() && !"android".equals(r.s("source")) && !r.s("source_key").isEmpty();
    }

    /** The app's commission_type: 1 earned, 2 to come in, 4 withdrawn, 5 withdrawal under way (3, ""/0 all). */
    private static boolean commissionType(String type, JsonObject o) {
        switch (type) {
            case "1": return num(o, "type") == 1;
            case "2": return num(o, "type") == 1 && num(o, "status") == 0;
            case "4": return num(o, "type") == 2 && num(o, "status") == 1;
            case "5": return num(o, "type") == 2 && num(o, "status") == 2;
            default: return true;
        }
    }

    private static String pad(String m) {
        return m.length() == 1 ? "0" + m : m;
    }

    private JsonObject listOf(Req r, List<JsonObject> l) {
        JsonObject out = new JsonObject();
        out.addProperty("imageRootPath", server.getUrl() + "files/");
        out.add("list", State.arr(State.page(l, r.page(), r.pageSize())));
        return out;
    }

    /** A page of the user's log of one field, newest first; change_type 0/1 = only in/out (log type 1/2). */
    private JsonArray logs(Req r, String kind) {
        String t = r.s("change_type");
        List<JsonObject> l = st.filter("logs", o -> str(o, "userid").equals(r.userId()) && str(o, "kind").equals(kind)
                && (t.isEmpty() || str(o, "type").equals("0".equals(t) ? "1" : "2")));
        l.sort(State.byNum("id").reversed());
        return State.arr(State.page(l, r.page(), r.pageSize()));
    }

    private boolean checkSms(String phone, String code) {
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        st.smsCodes.remove(phone);
        return true;
    }

    static boolean isPhone(String p) {
        return p != null && p.matches("1\\d{10}");
    }

    private void bind(JsonObject user, String source, String key) {
        if (!user.has("binds")) user.add("binds", new JsonObject());
        user.getAsJsonObject("binds").addProperty(source, key);
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", st.newId());
        u.addProperty("phone", phone);
        u.addProperty("nickname", "");
        u.addProperty("headimgurl", "");
        u.addProperty("sex", 0);
        u.addProperty("point", "0");
        u.addProperty("gold", "0");
        u.addProperty("bonus", "0");
        u.addProperty("stay_bonus", "0");
        u.addProperty("total_bonus", "0");
        u.addProperty("cashout_conduct", "0");
        u.addProperty("cashout_finish", "0");
        u.addProperty("is_commission_model", 0);
        u.addProperty("is_binding_wechat", 0);
        u.addProperty("shopid_base", 0);
        u.addProperty("pid", "");
        u.addProperty("sharecode", "S" + u.get("id").getAsString());
        u.addProperty("explain", "消费可赚取积分与金豆");
        u.addProperty("latestpoint", "0");
        u.addProperty("latestgold", "0");
        st.list("users").add(u);
        return u;
    }

    /** The user as the app's UserInfo reads it (the password and bindings left out). */
    static JsonObject userInfo(JsonObject user) {
        JsonObject u = user.deepCopy();
        for (String k : USER_HIDDEN) u.remove(k);
        return u;
    }

    /** The MUser answer: the user, its order counts by state and the image root. */
    JsonObject mUser(JsonObject user) {
        JsonObject m = new JsonObject();
        String id = str(user, "id");
        int[] counts = new int[6];
        for (JsonObject o : st.filter("orders", o -> str(o, "userid").equals(id))) {
            int s = (int) num(o, "change_status");
            if (s >= 0 && s <= 3) counts[s + 1]++;
            if (s == 3 && num(o, "iscomment") == 0) counts[5]++;
        }
        for (int i = 1; i <= 5; i++) m.addProperty("order" + i, String.valueOf(counts[i]));
        m.addProperty("imageRootPath", server.getUrl() + "files/");
        m.add("user", userInfo(user));
        JsonObject source = new JsonObject();
        source.addProperty("province", str(user, "province"));
        source.addProperty("city", str(user, "city"));
        m.add("user_source", source);
        m.addProperty("latestpoint", str(user, "latestpoint"));
        m.addProperty("newposlink", "");
        return m;
    }
}
