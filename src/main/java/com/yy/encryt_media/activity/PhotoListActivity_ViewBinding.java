/*
 * Connects a PhotoListActivity to its layout. The constructor finds each required view in source,
 * stores the typed ones in the activity's fields and sends clicks on five views to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the activity fields and removing
 * those listeners, and it may run only once.
 */
package com.yy.encryt_media.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.encryt_media.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public PhotoListActivity target;

  /**
   * The five clickable views are kept, including those with no activity field, so unbind can
   * remove their listeners.
   */
  public View viewPsEditTv;

  public View viewPlAllCheckLl;

  public View viewPlAdd;

  public View viewPlBack;

  public View viewPlDelete;

  @UiThread
  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the layout lacks the id or the view has another type,
    // naming the field in the message.
    target.plRcv = Utils.findRequiredViewAsType(source, R.id.pl_rcv, "field 'plRcv'", RecyclerView.class);
    target.plAllCheck = Utils.findRequiredViewAsType(source, R.id.pl_all_check, "field 'plAllCheck'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ps_edit_tv, "field 'psEditTv' and method 'onViewClicked'");
    target.psEditTv = Utils.castView(view, R.id.ps_edit_tv, "field 'psEditTv'", TextView.class);
    viewPsEditTv = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, which
    // filters near-simultaneous repeats before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plBottomRl = Utils.findRequiredViewAsType(source, R.id.pl_bottom_rl, "field 'plBottomRl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pl_add, "field 'addPl' and method 'onViewClicked'");
    target.addPl = Utils.castView(view, R.id.pl_add, "field 'addPl'", TextView.class);
    viewPlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    target.mEmptyLy = Utils.findRequiredViewAsType(source, R.id.mEmptyLy, "field 'mEmptyLy'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.mEmptyTv, "field 'mEmptyTv'", TextView.class);
    // pl_back, pl_all_check_ll and pl_delete have only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.pl_back, "method 'onViewClicked'");
    viewPlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_all_check_ll, "method 'onViewClicked'");
    viewPlAllCheckLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_delete, "method 'onViewClicked'");
    viewPlDelete = view;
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
    PhotoListActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plRcv = null;
    target.plAllCheck = null;
    target.psEditTv = null;
    target.plBottomRl = null;
    target.mTitleTv = null;
    target.addPl = null;
    target.mCountTv = null;
    target.mEmptyLy = null;
    target.mEmptyTv = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewPsEditTv.setOnClickListener(null);
    viewPsEditTv = null;
    viewPlAdd.setOnClickListener(null);
    viewPlAdd = null;
    viewPlBack.setOnClickListener(null);
    viewPlBack = null;
    viewPlAllCheckLl.setOnClickListener(null);
    viewPlAllCheckLl = null;
    viewPlDelete.setOnClickListener(null);
    viewPlDelete = null;
  }
}
