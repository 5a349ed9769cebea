/*
 * Three operations of the shared request shape; each returns void, so whatever they fetch or
 * produce reaches callers through IHttpResult.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface ISignin {
    //签到首页
    void signin(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //签到获取积分
    void usersignin(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //签到日历
    void signinuserrecord(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
