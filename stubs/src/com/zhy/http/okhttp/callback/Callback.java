/*
 * Stands in for com.zhy.http.okhttp.callback.Callback of the okhttputils library (the variant whose
 * onError also receives the Response), which no registry here serves.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hears a request: onBefore, progress, then the answer parsed by parseNetworkResponse (in the
 * background) or the failure. All but the parsing are called on the main thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    /**
     * A failure: response is null when no answer came, else the answer that failed.
     */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * A readable description of a failure passed to onError.
     */
    public String validateError(Exception e, Response response) {
        if (response != null && !response.isSuccessful()) {
            return "HTTP " + response.code() + " " + response.message();
        }
        return e == null ? "unknown error" : e.toString();
    }
}
