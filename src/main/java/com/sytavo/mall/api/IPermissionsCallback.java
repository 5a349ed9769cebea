/*
 * A two-outcome callback, with one method for the success path and one for failure.
 */
package com.sytavo.mall.api;

public interface IPermissionsCallback {
    void permissionsCallBackSuc();

    void permissionsCallBackFaile();
}
