/*
 * Adapts OkHttpUtils to the update library's HttpManager interface, so update checks and package
 * downloads run over OkHttp. asyncGet and asyncPost send params as query or form parameters and
 * forward the response body string unchanged. download saves the body under path and fileName
 * while relaying progress. On every error path, the exception and response go through
 * validateError before the caller's onError is called.
 */
package com.sytavo.mall.utils;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用更新
 * 网络工具类实现
 */

public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params,
                         @NonNull final Callback callBack) {

        // The params map becomes the request parameters, and the body arrives as a string that is
        // handed to the caller untouched.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });

    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params,
                          @NonNull final Callback callBack) {
        // This follows the same flow as asyncGet, except the params are sent through OkHttpUtils'
        // post builder.
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });

    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName,
                         @NonNull final FileCallback callback) {
        // FileCallBack writes the body to fileName inside path. The caller's FileCallback receives
        // onBefore first, then progress updates, then either the saved File or an error.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                // The base class handling runs before the caller is told that the download is
                // starting.
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }


}
