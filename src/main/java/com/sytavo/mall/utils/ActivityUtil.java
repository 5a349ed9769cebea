/*
 * Routes a navigation request either to an in-app screen or to a web page. checkIntentTo picks a
 * mode from `from`: mode 0 hands the url to checkSchemeIntentTo, and modes 1 and 2 open the url in
 * WebPublicActivity, with mode 2 only when a user is logged in. checkSchemeIntentTo treats the
 * text before "?" as a route key and reads its arguments with StringUtil.getUrlValueByName, or
 * matches a url with no "?" whole against a fixed set of keys. A single lazily created instance is
 * shared through getInstance, and every checkIntentTo call overwrites its stored context. Most
 * routes cast the given Context to Activity, so callers are expected to pass an Activity.
 */
package com.sytavo.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.activity.ExpressStatusActivity;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.NewOrderInfoActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.activity.StroeListActivity;
import com.sytavo.mall.activity.WebPublicActivity;
import com.sytavo.mall.activity.lucky.StoreLuckyListActivity;
import com.sytavo.mall.activity.n95.HomeActivity;
import com.sytavo.mall.activity.qjsh.QuanListActivity;
import com.sytavo.mall.activity.qjsh.StoreQuanListActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.activity.signin.SignInMainActivity;
import com.sytavo.mall.activity.takeout.LuckyHomeActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.activity.takeout.TjFoodListActivity;
import com.sytavo.mall.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ActivityUtil {

    private static ActivityUtil instance;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static ActivityUtil getInstance(){
        if(instance == null){
            instance = new ActivityUtil();
        }
        return instance;
    }

    /**
     * Overwritten on every checkIntentTo call, so it holds the application Context from the most
     * recent call.
     */
    Context context = null;

    /**
     * @param from   0 表示按 url 跳转到应用内页面，1 表示打开网页（无需登录），2 表示打开网页（需要登录）
     * @param params 可变参数(第一个值用作品牌专区页面的标题)
     */
    public void checkIntentTo(Context context, int from, String url, String... params) {
        // Stores the application Context rather than the caller's, so this long-lived singleton
        // does not keep an Activity referenced; a null argument leaves the field null.
        this.context = context != null ? context.getApplicationContext() : null;
        // Any `from` value other than 0, 1 or 2 matches no case and the call does nothing.
        switch (from) {
            case 0:
                checkSchemeIntentTo(context, url, params);
                break;
            case 1:
                // A null or empty url opens nothing.
                if (!TextUtils.isEmpty(url)) {
                    WebPublicActivity.startActivity(context, url,0);
                }
                break;
            case 2:
                // Login state is judged only by userInfo being non-null; a logged-out user is sent
                // to the login screen, and the url is not opened by this code afterwards.
                if (BaseApplication.getInstance().userInfo != null) {
                    if (!TextUtils.isEmpty(url)) {
                        WebPublicActivity.startActivity(context, url,1);
                    }
                } else {
                    LoginActivity.startActivity((Activity) context);
                }
                break;
        }

    }

    private void checkSchemeIntentTo(Context context, String url, String... params) {

        // The "?" test chooses between parameterised routes and bare keys: "ware?id=12" becomes
        // key "ware" with id "12", while "signin" is matched whole; a key carrying a query that
        // only exists as a bare key, such as "signin?x=1", matches nothing.
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            // split takes a regular expression, so "?" must be escaped; element 0 is everything
            // before the first "?".
            String activity = url.split("\\?")[0];
            // A key not listed in this switch does nothing.
            switch (activity) {
                case "ware"://商品详
                    String goodsId = StringUtil.getUrlValueByName(url, "id");
                    GoodsInfoActivity.startActivity((Activity) context, goodsId, "");
                    break;
                case "waretype"://商品分类
                    String categoryType = StringUtil.getUrlValueByName(url, "waretypetwoid");
                    SearchGoodsActivity.startActivity((Activity) context, "", categoryType, "");
                    break;
                case "warelabel"://商品标签
                    String goodsLabelId = StringUtil.getUrlValueByName(url, "labelid");
                    SearchGoodsActivity.startActivity((Activity) context, "", "", goodsLabelId);
                    break;
                case "shop"://店铺详情
                    String shopUrl = StringUtil.getUrlValueByName(url, "shopUrl");
                    StoreInfoNewActivity.startActivity((Activity) context, shopUrl);
                    break;
                case "orderdetail"://订单详情
                    String orderId = StringUtil.getUrlValueByName(url, "orderno");
                    NewOrderInfoActivity.startActivity((Activity) context, orderId, "shop0");
                    break;
                case "orderlogistics"://订单物流
                    String orderNo = StringUtil.getUrlValueByName(url, "orderno");
                    String partOrderNo = StringUtil.getUrlValueByName(url, "order_part_orderno");
                    ExpressStatusActivity.startActivity((Activity) context, orderNo, partOrderNo);
                    break;
                case "brand":
                    //品牌专区
                    String goodsTitle = "";
                    // params is null only when a caller passes a null array explicitly; with no
                    // title given, e.g. "brand?labelid=5", the title falls back to the default
                    // below.
                    if (params != null && params.length != 0) {
                        goodsTitle = params[0];
                    }
                    if (TextUtils.isEmpty(goodsTitle)) {
                        goodsTitle = "品牌专区";
                    }
                    String labelid = StringUtil.getUrlValueByName(url, "labelid");
                    StroeListActivity.startActivity((Activity) context, labelid, null, null, goodsTitle);
                    break;
                case "shopfood"://外卖商店详情
                    String foodshopUrl = StringUtil.getUrlValueByName(url, "shopfoodUrl");
                    OrderingFoodIndexActivity.startActivity(context, foodshopUrl);
                    break;
                case "shopfoodwarelist":
                    //外卖推荐商品
                    String shopfoodwarelistUrl = StringUtil.getUrlValueByName(url, "shopfoodwarelistUrl");
                    TjFoodListActivity.startActivity((Activity) context, shopfoodwarelistUrl);
                    break;
                case "shopfoodlist":
                    //外卖首页店铺列表
                    String shopfoodlistUrl = StringUtil.getUrlValueByName(url, "shopfoodlistUrl");
                    // Starts no screen; posts a MessageEvent with code 9 and the extracted url on
                    // the default EventBus, so only a registered subscriber for that event reacts,
                    // and nothing happens if none is registered.
                    EventBus.getDefault().post(new MessageEvent(9, shopfoodlistUrl));
                    break;
            }
        } else {
            // An empty url, or a bare key not listed below, opens nothing.
            if (!TextUtils.isEmpty(url)) {
                switch (url) {
                    case "n95index"://首页
                        HomeActivity.startActivity((Activity) context);
                        break;
                    case "signin"://签到
                        // Sign-in needs a logged-in user, using the same userInfo check as mode 2.
                        if (BaseApplication.getInstance().userInfo != null) {
                            SignInMainActivity.startActivity((Activity) context);
                        } else {
                            LoginActivity.startActivity((Activity) context);
                        }
                        break;
                    case "coupon"://优惠券
                        QuanListActivity.startActivity((Activity) context);
                        break;
                    case "seckill_coupon"://秒杀券
                        StoreQuanListActivity.startActivity((Activity) context);
                        break;
                    case "seckill_list"://秒杀列表
                        SecondsKillListActivity.startActivity((Activity) context, 0);
                        break;
                    case "game"://游戏
                        // This key only shows a toast and does not navigate.
                        ToastUtil.getToastUtil().showToast(context, "活动暂未开始");
                        break;
                    case "localluckdraw"://同城店铺列表
                        StoreLuckyListActivity.startActivity(context);
                        break;
                    case "shopfoodluckdraw"://外卖抽奖首页
                        LuckyHomeActivity.startActivity((Activity) context);
                        break;
                }
            }
        }
    }


}
