package com.sytavo.mall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具：请求参数、返回数据的解析、网页内容和格式化
 */
public class StringUtil {

    /**
     * Returns a copy of params with the system parameters every request carries: source
     * ("android") and source_key (the stored device id), unless the caller set its own (a
     * sign-in platform and its account key).
     */
    public static LinkedHashMap<String, String> appendSysParams(LinkedHashMap<String, String> params) {
        LinkedHashMap<String, String> all = new LinkedHashMap<>(params);
        if (!all.containsKey("source")) {
            all.put("source", "android");
            all.put("source_key", SystemPreferences.getString(MyConfig.KEY_DEVICES_ID));
        }
        return all;
    }

    /**
     * The same entries ordered by key.
     */
    public static LinkedHashMap<String, String> toParamsSort(LinkedHashMap<String, String> params) {
        return new LinkedHashMap<>(new TreeMap<>(params));
    }

    /**
     * The signature of the parameters: lower-case hex MD5 of "k1=v1&k2=v2..." in the map's order.
     */
    public static String toSign(LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(e.getKey()).append("=").append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * url with the parameters as its query string (values URL-encoded).
     */
    public static String appendGetUrl(LinkedHashMap<String, String> params, String url) {
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? "&" : "?");
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append("&");
            }
            first = false;
            sb.append(e.getKey()).append("=").append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
        }
        return sb.toString();
    }

    /**
     * Reads a server reply into a JsonBean. The reply of a successful request comes as response;
     * the body of a failed one comes as error, and its msg is shown in a toast.
     */
    public static JsonBean jsonData(Context context, String response, String error) {
        JsonBean jsonBean = new JsonBean();
        String text = response != null ? response : error;
        try {
            JSONObject obj = new JSONObject(text);
            jsonBean.setCode(obj.optString("code"));
            jsonBean.setMsg(obj.optString("msg"));
            jsonBean.setData(obj.isNull("data") ? "" : obj.optString("data"));
        } catch (JSONException e) {
            Logger.e("jsonData", text);
        }
        if (response == null && !TextUtils.isEmpty(jsonBean.getMsg())) {
            ToastUtil.getToastUtil().showToast(context, jsonBean.getMsg());
        }
        return jsonBean;
    }

    /**
     * Puts text on the clipboard and says so.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.getToastUtil().showToast(context, "复制成功");
    }

    /**
     * The value of the query parameter name in url, as written there; "" when it is absent.
     */
    public static String getUrlValueByName(String url, String name) {
        int q = url.indexOf('?');
        String query = q < 0 ? url : url.substring(q + 1);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3-9.
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * True when text is not empty and every character is a Chinese character.
     */
    public static boolean allChinese(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * An amount with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatFloatNumber(double value) {
        return new java.math.BigDecimal(Double.toString(value)).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The src of every img tag in html, in order.
     */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return urls;
        }
        Matcher m = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    /**
     * A page for a WebView from an html fragment: a mobile viewport and pictures no wider than the
     * screen. With hasHead the html is already a whole page and is returned as it is.
     */
    public static String dealStrHtml(String html, boolean hasHead) {
        if (hasHead) {
            return html;
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * Fits the pictures of the loaded page to the WebView's width.
     */
    public static void imgReset(WebView web) {
        web.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++){"
                + "var img = objs[i]; img.style.maxWidth = '100%'; img.style.height = 'auto';"
                + "}})()");
    }
}
