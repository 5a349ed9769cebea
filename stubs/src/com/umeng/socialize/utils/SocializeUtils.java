// Stand-in for the umeng share SDK's SocializeUtils: shows and closes the sign-in progress dialog.
package com.umeng.socialize.utils;

import android.app.Dialog;

/**
 * 对话框的安全显示、关闭
 */
public class SocializeUtils {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
