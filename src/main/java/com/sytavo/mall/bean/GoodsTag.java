package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 首页分类 nav tab (Mindex.label_type_list).
 */
public class GoodsTag implements Serializable {
}
