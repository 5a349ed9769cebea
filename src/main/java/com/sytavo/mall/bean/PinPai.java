package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 首页品牌 tab (Mindex.brand_two_type).
 */
public class PinPai implements Serializable {
}
