/*
 * Keeps the first child of an Activity's content frame sized to the visible window area, so the
 * layout shrinks when the on-screen keyboard covers part of the screen. The private constructor,
 * reached only through assistActivity, registers a global layout listener. On each layout pass,
 * possiblyResizeChildOfContent compares the visible frame height with the last value seen and,
 * when it differs, rewrites the child's layout height and requests a new layout.
 */
package com.sytavo.mall.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The instance is not stored; the anonymous listener registered in the constructor holds
        // the only reference to it, through the view tree observer.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        // The cast relies on the parent being the content FrameLayout; this same params object is
        // mutated on every resize.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping unchanged heights stops the requestLayout below from triggering an endless
        // chain of layout passes.
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            int usableHeightSansKeyboard = rootViewHeight;
            // The threshold is a quarter of the root height; with a root of 2000 px and 1200 px
            // visible, the 800 px difference exceeds 500, so the height becomes 1200, while 1900
            // px visible gives a difference of 100 and restores 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // usableHeightPrevious starts at 0, so the first layout pass always sets a height.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
