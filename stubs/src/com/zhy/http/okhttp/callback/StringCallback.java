/*
 * Stands in for com.zhy.http.okhttp.callback.StringCallback of the okhttputils library, which no
 * registry here serves.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Hears a request whose answer is read as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
