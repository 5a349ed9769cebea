/*
 * Binds the goods comment screen's views to the fields of an EditCommentActivity and sends clicks
 * on its submit and back views to the activity's onViewClicked. The constructor looks up each view
 * by id in the given root and casts it to the field's type. It also keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls every bound field and both listener holders,
 * and it may run only once per binding.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class EditCommentActivity_ViewBinding implements Unbinder {
    private EditCommentActivity target;

    private View view2131297910;
    private View view2131297749;

    @UiThread
    public EditCommentActivity_ViewBinding(EditCommentActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the described field when the id is missing from
        // source or the view has another type, so a layout change that drops or retypes a view
        // fails here and not later.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAtts = Utils.findRequiredViewAsType(source, R.id.tvAtts, "field 'tvAtts'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        // Click views are first found untyped so that the same View can be cast into the field and
        // also stored for listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131297910 = view;
        // Both listeners forward to the one handler, which tells the views apart by id; the
        // debouncing base suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view2131297749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCommentActivity target = this.target;
        // Clearing target first makes a second call fail fast instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvPrice = null;
        target.tvName = null;
        target.tvAtts = null;
        target.etInfo = null;
        target.gv = null;
        target.ratingBar = null;
        target.tvSubmit = null;
        target.tvLeft = null;
        target.tvTitle = null;

        // Removing the listeners drops their reference back to the activity, held through the
        // anonymous classes.
        view2131297910.setOnClickListener(null);
        view2131297910 = null;
        view2131297749.setOnClickListener(null);
        view2131297749 = null;
    }
}
