/*
 * Binds the views of a HomeNewAreaActivity layout to the activity's fields and sends clicks on
 * nine of them to the activity's onViewClicked(View). The constructor looks up each id under a
 * root view, casts it to the field's type and stores it on the target. The nine clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind then clears
 * every target field and listener, and it can succeed only once per binding.
 */
package com.sytavo.mall.activity.newarea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewAreaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private HomeNewAreaActivity target;

  /**
   * Holds the tvLeft view so unbind can remove its listener. The eight View fields below do the
   * same, in order, for tvRight, ivHead, ivNewMore, ivYYItem0 to ivYYItem3 and ivHotMore.
   */
  private View view2131297749;

  private View view2131297860;

  private View view2131296671;

  private View view2131296692;

  private View view2131296727;

  private View view2131296728;

  private View view2131296729;

  private View view2131296730;

  private View view2131296675;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  @UiThread
  public HomeNewAreaActivity_ViewBinding(HomeNewAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewAreaActivity_ViewBinding(final HomeNewAreaActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field assignment and a click listener.
    View view;
    // Utils.findRequiredView throws when the id is absent from source, and the quoted text names
    // the field and method in that error. The same find, cast, remember and listen steps repeat
    // for each clickable view.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // The library's debouncing wrapper filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked and pass the clicked view, so the
        // activity must tell the clicks apart by that view.
        target.onViewClicked(p0);
      }
    });
    // tvTitle has no click handler, so only the field is set and no private reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNewMore, "field 'ivNewMore' and method 'onViewClicked'");
    target.ivNewMore = Utils.castView(view, R.id.ivNewMore, "field 'ivNewMore'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvNew and llayNew are plain lookups with no listener.
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rvNew, "field 'rvNew'", RecyclerView.class);
    target.llayNew = Utils.findRequiredViewAsType(source, R.id.llayNew, "field 'llayNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivYYItem0, "field 'ivYYItem0' and method 'onViewClicked'");
    target.ivYYItem0 = Utils.castView(view, R.id.ivYYItem0, "field 'ivYYItem0'", ImageView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYYItem1, "field 'ivYYItem1' and method 'onViewClicked'");
    target.ivYYItem1 = Utils.castView(view, R.id.ivYYItem1, "field 'ivYYItem1'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYYItem2, "field 'ivYYItem2' and method 'onViewClicked'");
    target.ivYYItem2 = Utils.castView(view, R.id.ivYYItem2, "field 'ivYYItem2'", ImageView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYYItem3, "field 'ivYYItem3' and method 'onViewClicked'");
    target.ivYYItem3 = Utils.castView(view, R.id.ivYYItem3, "field 'ivYYItem3'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHotMore, "field 'ivHotMore' and method 'onViewClicked'");
    target.ivHotMore = Utils.castView(view, R.id.ivHotMore, "field 'ivHotMore'", ImageView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers are bound by type only. A view whose type does not match the
    // requested class fails the cast inside Utils.
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    target.llayHot = Utils.findRequiredViewAsType(source, R.id.llayHot, "field 'llayHot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlayActivity = Utils.findRequiredViewAsType(source, R.id.rlayActivity, "field 'rlayActivity'", RelativeLayout.class);
  }

  /**
   * Removes the bindings. It must be called at most once, because the second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeNewAreaActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so that a repeat call hits the guard above.
    this.target = null;

    // Drops the activity's references to its views so they are not held after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivHead = null;
    target.ivNewMore = null;
    target.rvNew = null;
    target.llayNew = null;
    target.ivYYItem0 = null;
    target.ivYYItem1 = null;
    target.ivYYItem2 = null;
    target.ivYYItem3 = null;
    target.ivHotMore = null;
    target.rvHot = null;
    target.llayHot = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.rlayActivity = null;

    // Each anonymous listener captures target. Detaching it breaks the link from the view back to
    // the activity, and nulling the field drops this object's reference to the view.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
