/*
 * Declares nineteen order operations, all with the same three parameters: the calling Activity, a
 * LinkedHashMap of string request fields that keeps insertion order, and an IHttpResult callback.
 * Every method returns void, so a caller learns the outcome only when the implementation invokes
 * that callback. The interface fixes no key names, so the implementing class decides which fields
 * each call needs, and a caller must match it.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IOrder {
    void orderreturndetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void checkofflineorderpay(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void buyagin(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void ordercomplete(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void checkorderpay(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderbuypre(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Shares orderbuy's exact signature, so only the name separates the two; an implementer must
     * supply both.
     */
    void orderbuy2(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderlogistics(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderreturncode(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderbuy(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderreturnmsg(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderreturn(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * No plain countOrder is declared beside it; the trailing 2 is part of the name that callers
     * must use.
     */
    void countOrder2(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderdetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void ordercancel(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void ordercommit(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void orderlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);


    void mwuliu(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void countpostage(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
