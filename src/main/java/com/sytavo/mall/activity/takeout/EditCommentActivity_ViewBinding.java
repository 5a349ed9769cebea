/*
 * Binds EditCommentActivity's comment form to views under a root view: the title bar, store
 * details, a radio group, three rating bars with their value labels, text inputs, two MyGridView
 * grids, a RecyclerView and a submit button. The constructor fills each activity field by id and
 * checks its type. It sends clicks on tvLeft, ivStoreTel and tvSubmit to the single onViewClicked,
 * which must tell them apart by the view it receives. unbind must be called at most once. It nulls
 * every bound field and detaches the three listeners, so the activity's views are unusable
 * afterward.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class EditCommentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, and that null is how a repeated unbind is detected.
   */
  private EditCommentActivity target;

  /**
   * Only the three views given click listeners are remembered, because unbind needs them to remove
   * those listeners after the activity's fields are cleared.
   */
  private View tvLeftView;
  private View ivStoreTelView;
  private View tvSubmitView;

  @UiThread
  public EditCommentActivity_ViewBinding(EditCommentActivity target) {
    // Defaults the search root to the window's decor view, which only holds the form once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws on a missing id, and castView throws on a type mismatch. The
    // description string names the field and method, so the error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // All three listeners call the same onViewClicked. Debouncing drops a second click that lands
    // before the listener re-enables, which limits double submits from tvSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type-checked cast for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivStoreTel, "field 'ivStoreTel' and method 'onViewClicked'");
    target.ivStoreTel = Utils.castView(view, R.id.ivStoreTel, "field 'ivStoreTel'", ImageView.class);
    ivStoreTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayStoreInfo = Utils.findRequiredViewAsType(source, R.id.rlayStoreInfo, "field 'rlayStoreInfo'", RelativeLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tvhint = Utils.findRequiredViewAsType(source, R.id.tvhint, "field 'tvhint'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // rvQSTag is checked against MyGridView, not RecyclerView, so the layout must declare that
    // class for this id or binding throws.
    target.rvQSTag = Utils.findRequiredViewAsType(source, R.id.rvQSTag, "field 'rvQSTag'", MyGridView.class);
    target.etQSInfo = Utils.findRequiredViewAsType(source, R.id.etQSInfo, "field 'etQSInfo'", EditText.class);
    target.rlayQSInfo = Utils.findRequiredViewAsType(source, R.id.rlayQSInfo, "field 'rlayQSInfo'", RelativeLayout.class);
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    target.ratingBarZT = Utils.findRequiredViewAsType(source, R.id.ratingBarZT, "field 'ratingBarZT'", RatingBar.class);
    target.tvValZT = Utils.findRequiredViewAsType(source, R.id.tvValZT, "field 'tvValZT'", TextView.class);
    target.tv222 = Utils.findRequiredViewAsType(source, R.id.tv222, "field 'tv222'", TextView.class);
    target.ratingBarKW = Utils.findRequiredViewAsType(source, R.id.ratingBarKW, "field 'ratingBarKW'", RatingBar.class);
    target.tvValKW = Utils.findRequiredViewAsType(source, R.id.tvValKW, "field 'tvValKW'", TextView.class);
    target.tv333 = Utils.findRequiredViewAsType(source, R.id.tv333, "field 'tv333'", TextView.class);
    target.ratingBarBZ = Utils.findRequiredViewAsType(source, R.id.ratingBarBZ, "field 'ratingBarBZ'", RatingBar.class);
    target.tvValBZ = Utils.findRequiredViewAsType(source, R.id.tvValBZ, "field 'tvValBZ'", TextView.class);
    target.etFoodsInfo = Utils.findRequiredViewAsType(source, R.id.etFoodsInfo, "field 'etFoodsInfo'", EditText.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    target.rlayFoodsInfo = Utils.findRequiredViewAsType(source, R.id.rlayFoodsInfo, "field 'rlayFoodsInfo'", RelativeLayout.class);
    target.rvFoods = Utils.findRequiredViewAsType(source, R.id.rvFoods, "field 'rvFoods'", RecyclerView.class);
    target.rlayFood = Utils.findRequiredViewAsType(source, R.id.rlayFood, "field 'rlayFood'", RelativeLayout.class);
    // tvSubmit is bound last. If any earlier lookup throws, no submit listener is attached.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommentActivity target = this.target;
    // A second call throws IllegalStateException, so callers must pair exactly one unbind with
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity outlive its views without holding them; code touching
    // these fields after unbind gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivStore = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.ivStoreTel = null;
    target.rlayStoreInfo = null;
    target.tv11 = null;
    target.tvhint = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radioGroup = null;
    target.rvQSTag = null;
    target.etQSInfo = null;
    target.rlayQSInfo = null;
    target.tv111 = null;
    target.ratingBarZT = null;
    target.tvValZT = null;
    target.tv222 = null;
    target.ratingBarKW = null;
    target.tvValKW = null;
    target.tv333 = null;
    target.ratingBarBZ = null;
    target.tvValBZ = null;
    target.etFoodsInfo = null;
    target.gvPic = null;
    target.rlayFoodsInfo = null;
    target.rvFoods = null;
    target.rlayFood = null;
    target.tvSubmit = null;

    // Detaching the listeners breaks the reference from each view back to the activity held by the
    // anonymous classes; the stored view fields are then dropped too.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivStoreTelView.setOnClickListener(null);
    ivStoreTelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
