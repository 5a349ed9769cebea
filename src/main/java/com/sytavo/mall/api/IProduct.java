/*
 * Declares twenty operations, each taking the calling Activity, an insertion-ordered map of string
 * request fields, and an IHttpResult callback, and each returning void. Results therefore reach
 * callers only through the callback. Two methods come in plain and logout-suffixed forms with
 * identical parameters, so the caller, not the signature, decides which variant runs.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IProduct {

    void newbornzone(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shoplist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void marketingdetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Same parameters as marketingdetail; only the _logout suffix tells them apart, so choosing
     * between them is up to the caller.
     */
    void marketingdetail_logout(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void marketinglist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void y_hots_keywordslist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void collectcancel(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void warecollect(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getwaretypeAndware(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getwarecollect(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void searchware(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getwaresize(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getWareComment(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Paired with getWareDetail below under an identical signature; an implementer must provide
     * both, and a caller picks one by name.
     */
    void getWareDetail_Logout(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getWareDetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getwaretype(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getwarelist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mindex(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void updateuserlabel(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void massemblelist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
