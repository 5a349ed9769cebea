/*
 * Binds the store-comment activity's views from a root view into its fields and sends clicks on
 * the left and submit text views to the activity's onViewClicked through debouncing listeners. The
 * constructor does every lookup at once. unbind reverses it by clearing the fields and detaching
 * both listeners, and a binding can be unbound only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class EditStoreCommentActivity_ViewBinding implements Unbinder {
    private EditStoreCommentActivity target;

    /**
     * These hold the two clickable views so unbind can still remove their listeners after the
     * target's fields have been nulled.
     */
    private View tvLeftView;
    private View tvSubmitView;

    @UiThread
    public EditStoreCommentActivity_ViewBinding(EditStoreCommentActivity target) {
        // The one-argument form uses the window's decor view as the root, so each id is searched
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditStoreCommentActivity_ViewBinding(final EditStoreCommentActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the id is absent, and the description string names the field and
        // method in that failure.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        target.tvCharNum = Utils.findRequiredViewAsType(source, R.id.tvCharNum, "field 'tvCharNum'", TextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditStoreCommentActivity target = this.target;
        // target is cleared right after this check, so a second unbind on the same binding throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.ratingBar = null;
        target.tvRating = null;
        target.etInfo = null;
        target.tvCharNum = null;
        target.gv = null;
        target.tvSubmit = null;

        // Detaching the listeners drops the views' references to the activity captured by the
        // anonymous listeners.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
