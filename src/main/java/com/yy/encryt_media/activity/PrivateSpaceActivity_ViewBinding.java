/*
 * Binds PrivateSpaceActivity's views for ButterKnife. The constructor looks up the ps_rlv grid and
 * the mTitleTv title by id in the source view, failing if either is missing or has the wrong type,
 * and sends debounced ps_back clicks to onViewClicked. unbind clears those fields and the click
 * listener, and it can run only once; a second call throws IllegalStateException.
 */
package com.yy.encryt_media.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.encryt_media.R;

public class PrivateSpaceActivity_ViewBinding implements Unbinder {
  public PrivateSpaceActivity target;

  public View viewPsBack;

  @UiThread
  public PrivateSpaceActivity_ViewBinding(final PrivateSpaceActivity target, View source) {
    this.target = target;

    View view;
    target.psRlv = Utils.findRequiredViewAsType(source, R.id.ps_rlv, "field 'psRlv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ps_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener.
    viewPsBack = view;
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
    PrivateSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psRlv = null;
    target.mTitleTv = null;

    viewPsBack.setOnClickListener(null);
    viewPsBack = null;
  }
}
