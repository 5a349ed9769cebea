// Stand-in for the chinaums pay plugin's AppSession, written from the calls in the first commit's
// TimeoutController: the plugin's session (user id and token, none here) whose observers are told when
// a callback arrives.
package com.chinaums.pppay.app;

import java.util.Observable;

/**
 * 支付插件会话
 */
public class AppSession extends Observable {
    private static final AppSession instance = new AppSession();
    private static String userId;
    private static String userToken;

    public interface Listener {
        void onCallback();
    }

    public static AppSession getInstance() {
        return instance;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getUserToken() {
        return userToken;
    }

    public void clearObserver() {
        deleteObservers();
    }
}
