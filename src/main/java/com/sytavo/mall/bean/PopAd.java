/*
 * An empty Serializable type that declares no fields or methods of its own.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class PopAd  implements Serializable {
}
