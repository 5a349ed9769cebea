/*
 * Static helpers that convert dp and sp to pixels, zero-pad numbers for display, and set a
 * ListView's height so that all of its rows fit.
 */
package com.sytavo.mall.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, float dipValue) {
        // Input of zero or below returns 0 without reading the context. Otherwise the result
        // rounds half up, so 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
        if (dipValue <= 0)
            return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static float sp2px(Context context, float spValue) {
        if (spValue <= 0)
            return 0;
        // scaledDensity includes the user's font scale, and the result is returned as an unrounded
        // float.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    /**
     * 格式化
     *
     * @param num
     * @return
     */
    public static String formatNum(int num) {
        // A single digit gets a leading zero, so 5 becomes "05" while 12 stays "12".
        return (num < 10 ? "0" : "") + num;
    }

    public static String formatMillisecond(int num) {
        // Values above 99 lose their last digit, so 123 gives "12". Values from 10 to 99 are shown
        // as they are, and 0 to 9 get a leading zero, so 7 gives "07".
        return (num > 99 ? num / 10 + "" : (num > 9 ? "" : "0") + num);
    }

    /**
     * 计算listview的高度
     *
     * @param listView
     */
    public static int setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter the layout is left unchanged and 0 is returned.
        if (listAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        // 循环计算所有item的高度
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()是数据源的个数
            // listAdapter.getView(i, null, listView)获取子项View
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider is added between each pair of rows. For example, three rows of 100px with
        // 2px dividers give 300 + 2 * 2 = 304.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度
        listView.setLayoutParams(params);
        return params.height;
    }
}
