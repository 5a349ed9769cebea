/*
 * Stands in for com.vector.update_app.HttpManager of the UpdateAppUtils library, which no registry
 * here serves. Only what the app's utils.UpdateAppHttpUtil implements.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * The network calls an app update needs: the version query (get or post) and the download of the
 * new package.
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * Answer of a get or post: the body, or a description of the failure.
     */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * Course of a download: its start, its progress (0 to 1, of total bytes), the file, or a
     * description of the failure.
     */
    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
