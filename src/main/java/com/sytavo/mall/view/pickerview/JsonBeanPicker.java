package com.sytavo.mall.view.pickerview;

import java.io.Serializable;

/**
 * One province of the region data, as EditAddressActivity.parseData reads it from a JSON array
 * with Gson.
 */
public class JsonBeanPicker implements Serializable {
}
