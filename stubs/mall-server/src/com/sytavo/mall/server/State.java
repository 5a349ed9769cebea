package com.sytavo.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * What the mall backend stand-in holds, in memory: the collections of the data file (goods, stores,
 * coupons, takeout shops, draws, ...) and those the requests fill (users, addresses, cart, orders,
 * comments, logs), plus the SMS codes and captchas it sent and the files uploaded to it.
 */
class State {
    final JsonObject data;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private long nextId = 1000;

    private State(JsonObject data) {
        this.data = data;
    }

    static State load(File f) throws IOException {
        State st = new State(MallServer.readJson(f));
        for (JsonElement e : st.list("wares")) expandWare(e.getAsJsonObject());
        return st;
    }

    /**
     * Fills in a ware of the data file: its sizes ([id, name, price, stock] each) become the
     * size_text_list / size_value_list the app reads, and the price range and the usual defaults
     * are derived from them.
     */
    private static void expandWare(JsonObject w) {
        JsonArray values = new JsonArray();
        JsonArray texts = new JsonArray();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : w.getAsJsonArray("sizes")) {
            JsonArray a = e.getAsJsonArray();
            String id = a.get(0).getAsString();
            double price = a.get(2).getAsDouble();
            min = Math.min(min, price);
            max = Math.max(max, price);
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("name", a.get(1).getAsString());
            t.addProperty("waretypes_size", "1");
            t.addProperty("size_value", a.get(1).getAsString());
            texts.add(t);
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("types_size_ids", "1");
            v.addProperty("types_size_value_ids", "," + id + ",");
            v.addProperty("price", fmt(price));
            v.addProperty("point", "0");
            v.addProperty("discount", "0");
            v.addProperty("stock", a.get(3).getAsInt());
            v.addProperty("sizepic", str(w, "pic"));
            v.addProperty("salesnum", "0");
            v.addProperty("waresizeid_stock", id);
            v.addProperty("restricted_number", 0);
            v.addProperty("spikestatus", 0);
            values.add(v);
        }
        w.remove("sizes");
        JsonObject text = new JsonObject();
        text.addProperty("id", "1");
        text.addProperty("name", "规格");
        text.add("list", texts);
        JsonArray textList = new JsonArray();
        textList.add(text);
        w.add("size_text_list", textList);
        w.add("size_value_list", values);
        w.addProperty("min_price", fmt(min));
        w.addProperty("max_price", fmt(max));
        w.addProperty("min_pointprice", fmt(min));
        w.addProperty("max_pointprice", fmt(max));
        w.addProperty("min_point", "0");
        w.addProperty("salenum", str(w, "salenum"));
        String[][] defaults = {{"pic1", str(w, "pic")}, {"pic2", ""}, {"pic3", ""}, {"pic4", ""}, {"pic5", ""}, {"video", ""}, {"sold", str(w, "salenum")},
                {"score", "5"}, {"promotion", ""}, {"restriction_quantity", "0"}, {"waretypetwoid", ""}, {"warelabelid", ""}, {"supplierid", ""}};
        for (String[] d : defaults) {
            if (!w.has(d[0])) w.addProperty(d[0], d[1]);
        }
        for (String k : new String[]{"type", "send_type", "is_newborn_zone", "is_self_mention", "is_seckill", "is_panic_buying"}) {
            if (!w.has(k)) w.addProperty(k, 0);
        }
        if (!w.has("status")) w.addProperty("status", 1);
    }

    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String newOrderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Milliseconds from now to a time written as now() writes it (negative when it is past). */
    static long millisTo(String time) throws java.text.ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - System.currentTimeMillis();
    }

    /** The first item of a collection whose field equals the value, or null. */
    JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    List<JsonObject> filter(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    boolean remove(String name, Predicate<JsonObject> p) {
        JsonArray a = list(name);
        boolean any = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                any = true;
            }
        }
        return any;
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : find("users", "phone", phone);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** Issues a new token for the user (one login per user: the old token stops working). */
    String login(JsonObject user) {
        String old = user.has("token") ? user.get("token").getAsString() : null;
        if (old != null) tokens.remove(old);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        user.addProperty("token", token);
        return token;
    }

    void logout(JsonObject user) {
        if (user.has("token")) tokens.remove(user.get("token").getAsString());
        user.remove("token");
    }

    /** Adds to a user's number field (point, gold, bonus ...) and writes the change to the log "logs". */
    JsonObject addTo(JsonObject user, String field, double amount, String memo) {
        double v = num(user, field) + amount;
        user.addProperty(field, v == Math.rint(v) ? String.valueOf((long) v) : fmt(v));
        JsonObject log = new JsonObject();
        log.addProperty("id", Integer.parseInt(newId()));
        log.addProperty("userid", user.get("id").getAsInt());
        log.addProperty("kind", field);
        log.addProperty("point", (amount > 0 ? "+" : "") + fmt(amount));
        log.addProperty("balance", amount);
        log.addProperty("money", fmt(amount));
        log.addProperty("balanceago", v - amount);
        log.addProperty("balancelate", v);
        log.addProperty("ago_point", (long) (v - amount));
        log.addProperty("later_point", (long) v);
        log.addProperty("type", amount >= 0 ? 1 : 2);
        log.addProperty("memo", memo);
        log.addProperty("title", memo);
        log.addProperty("status", 0);
        log.addProperty("operatetime", now());
        log.addProperty("inserttime", now());
        list("logs").add(log);
        if (field.equals("point")) user.addProperty("latestpoint", (amount > 0 ? "+" : "") + fmt(amount));
        if (field.equals("gold")) user.addProperty("latestgold", (amount > 0 ? "+" : "") + fmt(amount));
        return log;
    }

    static double num(JsonObject o, String field) {
        try {
            return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static String fmt(double v) {
        if (v == Math.rint(v)) return String.valueOf((long) v);
        return String.format("%.2f", v);
    }

    /** Marks an order of any kind paid. */
    boolean markPaid(String orderNo) {
        for (String kind : new String[]{"orders", "storeOrders", "couponOrders", "foodOrders"}) {
            JsonObject o = find(kind, "orderno", orderNo);
            if (o != null) {
                o.addProperty("paystatus", 1);
                o.addProperty("is_pay", 1);
                for (String f : new String[]{"change_status", "status", "food_state"}) {
                    if (o.has(f) && num(o, f) == 0) o.addProperty(f, 1);
                }
                o.addProperty("paytime", now());
                return true;
            }
        }
        return false;
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static Comparator<JsonObject> byNum(String field) {
        return Comparator.comparingDouble(o -> num(o, field));
    }
}
