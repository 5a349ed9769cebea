/*
 * Holds one custom permission name as a string constant.
 */
package com.sytavo.mall;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.sytavo.mall.permission.JPUSH_MESSAGE";
  }
}
