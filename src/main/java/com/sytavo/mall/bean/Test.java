/*
 * Declares an empty class with no fields or methods.
 */
package com.sytavo.mall.bean;

public class Test {
}
