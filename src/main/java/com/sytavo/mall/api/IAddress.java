/*
 * Declares four operations of one shape: the calling Activity, an insertion-ordered string map of
 * request fields, and an IHttpResult callback; each returns void, so outcomes arrive only through
 * that callback.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IAddress {
    void addressdel(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void addressadd(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void addressupdate(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void addresslist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
