// Stand-in for the chinaums pay plugin's Common helpers, written from the calls in the first commit's
// TimeoutController.
package com.chinaums.pppay.util;

/**
 * 通用工具
 */
public class Common {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
