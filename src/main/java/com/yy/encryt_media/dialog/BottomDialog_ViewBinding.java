/*
 * Binds BottomDialog's four views by id and routes taps on the create button to onViewClicked;
 * unbind clears them again. Each lookup is required, so a missing id in the layout fails at
 * construction with the quoted field name in the message.
 */
package com.yy.encryt_media.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.encryt_media.R;

public class BottomDialog_ViewBinding implements Unbinder {
  public BottomDialog target;

  public View tvCreateView;

  @UiThread
  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    View view;
    target.etPhotoName = Utils.findRequiredViewAsType(source, R.id.et_photo_name, "field 'etPhotoName'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives right after the first,
    // so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhotoName = null;
    target.titleTv = null;
    target.tvCreate = null;
    target.contentTv = null;

    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
