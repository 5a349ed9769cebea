/*
 * Eleven public int constants valued 1 through 11 in order; as compile-time constants they are
 * inlined into each class that reads them when it compiles.
 */
package com.sytavo.mall.api;

public class HttpParams {
    public static final int HTTP_ONE=1;
    public static final int HTTP_TWO=2;
    public static final int HTTP_THREE=3;
    public static final int HTTP_FOUR=4;
    public static final int HTTP_FIVE=5;
    public static final int HTTP_SIX=6;
    public static final int HTTP_SEVEN=7;
    public static final int HTTP_EIGHT=8;
    public static final int HTTP_NIGHT=9;
    public static final int HTTP_TEN=10;
    public static final int HTTP_ELEVEN=11;
}
