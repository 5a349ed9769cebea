/*
 * Declares twenty-seven operations of the shared shape: the calling Activity, an insertion-ordered
 * string map of request fields, and an IHttpResult callback, all returning void so outcomes arrive
 * only through the callback. Many names repeat those in ICart, IOrder and IComment with a food
 * prefix. This interface neither extends nor references those, so the two sets stay independent,
 * and a class implementing both must supply each method separately.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface ITakeOut {
    void foodluckdraw(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void food_lucky_draw_hall(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void food_lucky_draw_details(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * This method and the four after it match ICart's five cart methods name for name; changing
     * the parameters of one set leaves the other untouched.
     */
    void foodordercartbuy(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodcartupdate(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodcartlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodcartadd(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodcartdelete(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getShopFoodWareDetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopfooddetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopfoodlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopfoodIndex(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * From here through foodorderbuy, the names follow IOrder's orderreturn, countOrder2,
     * orderdetail, orderlist and orderbuy, though the count method drops the 2.
     */
    void foodorderreturn(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodcountOrder(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodorderdetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodorderlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodorderbuy(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shipping_address(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void goldlog(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void food_order_payment_success(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void my_lucky_draw(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Matches IComment's ordercommemt by name but is declared here on its own.
     */
    void foodordercommemt(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void suntan_record(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void suntan(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void winnerlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void participant(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void foodreCommend(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
