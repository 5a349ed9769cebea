/*
 * Three operations that share the request-map-and-callback shape; none returns a value, so every
 * result arrives through the IHttpResult argument.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IN95 {
    void yiqingshopIndex(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void sequence_code(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void zitishoplist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
