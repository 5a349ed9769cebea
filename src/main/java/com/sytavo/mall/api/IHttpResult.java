/*
 * One varargs callback, so implementers must check the count and cast each object.
 */
package com.sytavo.mall.api;

public interface IHttpResult {
    /**
     * 网络请求的结果
     */
    void result(Object... objs);
}
