/*
 * Connects CommentHadFragment's lv, refreshLayout and loading fields to the views in its inflated
 * layout when ButterKnife binds, and sets them back to null on unbind.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentHadFragment_ViewBinding implements Unbinder {
    private CommentHadFragment target;

    @UiThread
    public CommentHadFragment_ViewBinding(CommentHadFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or is the wrong view type; the quoted field name
        // goes into the error message.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MyLoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentHadFragment target = this.target;
        // After the first unbind target is null, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
