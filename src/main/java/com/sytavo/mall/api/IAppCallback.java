/*
 * A single no-argument callback that implementers supply for a positive button click.
 */
package com.sytavo.mall.api;

public interface IAppCallback {
    void positiveBtnClick();
}
