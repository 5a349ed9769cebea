/*
 * Configures the CommonTitleBar with id titlebar, found in an activity or in a given parent view.
 * It sets the center title, optionally calls toggleStatusBarMode, and adds a back icon and left
 * and right texts. One lazily created shared instance is used, and each init call replaces its
 * stored view, so the returned bar is the one to keep using.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.sytavo.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TitleBar {
    CommonTitleBar view;
    static TitleBar instance;
    /**
     * Created on the first call and reused afterwards, with no locking.
     */
    public static TitleBar getInstance() {
        if (instance == null) {
            instance = new TitleBar();
        }
        return instance;
    }

    /**
     * Searches the activity, with no back icon, no left text and statusBar true.
     */
    public CommonTitleBar init(Activity activity, String str) {
        return init(null,activity, str, false, "",true);
    }

    public CommonTitleBar init(Activity activity, String str, boolean statusBar) {
        return init(null,activity, str, false, "",statusBar);
    }

    /**
     * Passing strLeft turns the back icon on as well; an empty strLeft gives the icon with no
     * text.
     */
    public CommonTitleBar init(Activity activity, String str,String strLeft) {
        return init(null,activity, str, true, strLeft,true);
    }

    /**
     * parent takes priority when non-null, so only that view's subtree is searched. activity is
     * still needed for the drawable even then. If no titlebar view is found, view is null and the
     * next line throws.
     */
    public CommonTitleBar init(View parent, Activity activity, String str, boolean isBack, String strLeft,boolean statusBar) {
        if(parent!=null) {
            view = parent.findViewById(R.id.titlebar);
        }else{
            view = activity.findViewById(R.id.titlebar);
        }
        view.getCenterTextView().setText(str);
        if (statusBar) {
            view.toggleStatusBarMode();
        }
        if (isBack) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.fanhui_black);
            // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws nothing for a drawable with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.getLeftTextView().setCompoundDrawables(drawable, null, null, null);
        }
        // An empty or null strLeft leaves whatever left text the layout already has.
        if (!TextUtils.isEmpty(strLeft)) {
            view.getLeftTextView().setText(strLeft);
        }
        return view;
    }

    /**
     * Same steps as the six-argument init, plus rightStr on the right text view when it is
     * non-empty.
     */
    public CommonTitleBar init(View parent, Activity activity, String str, boolean isBack, String strLeft,String rightStr,boolean statusBar) {
        if(parent!=null) {
            view = parent.findViewById(R.id.titlebar);
        }else{
            view = activity.findViewById(R.id.titlebar);
        }
        view.getCenterTextView().setText(str);
        if (statusBar) {
            view.toggleStatusBarMode();
        }
        if (isBack) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.fanhui_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.getLeftTextView().setCompoundDrawables(drawable, null, null, null);
        }
        if (!TextUtils.isEmpty(strLeft)) {
            view.getLeftTextView().setText(strLeft);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            view.getRightTextView().setText(rightStr);
        }
        return view;
    }
}
