package com.sytavo.mall.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sytavo.mall.config.MyConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the mall backend stand-in: its form fields (query, url-encoded body or multipart
 * parts), its uploaded files, and the user its token header (or token field) belongs to.
 */
class Req {
    final Map<String, String> params = MallServer.newParams();
    final Map<String, byte[]> files = new HashMap<>();
    String token;
    JsonObject user;

    static Req read(HttpExchange ex, State state) throws IOException {
        Req r = new Req();
        MallServer.parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = MallServer.readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            r.readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            MallServer.parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String t = ex.getRequestHeaders().getFirst("token");
        r.token = t != null && !t.isEmpty() ? t : r.params.get("token");
        r.user = state.userByToken(r.token);
        return r;
    }

    private void readMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            if (name == null) continue;
            if (attr(headers, "filename") != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    String s(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first of the keys that is set, or "". */
    String any(String... keys) {
        for (String k : keys) {
            if (!s(k).isEmpty()) return s(k);
        }
        return "";
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String key, double def) {
        try {
            return Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page asked for, counted from 1. */
    int page() {
        return Math.max(1, i("page", 1));
    }

    int pageSize() {
        return MyConfig.PAGE_SIZE;
    }

    String userId() {
        return user == null ? "" : user.get("id").getAsString();
    }
}
