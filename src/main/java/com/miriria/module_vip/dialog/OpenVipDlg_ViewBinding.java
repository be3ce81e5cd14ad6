/*
 * Connects OpenVipDlg to its layout. The constructor finds each required view, assigns the
 * dialog's annotated fields, and routes the close, open_vip and pay_type_ll clicks to
 * onViewClicked. The clickable views are kept here so unbind can detach their listeners and clear
 * the dialog's fields.
 */
package com.miriria.module_vip.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriria.module_vip.R;

public class OpenVipDlg_ViewBinding implements Unbinder {
  private OpenVipDlg target;

  private View payTypeLlView;

  private View closeView;

  private View openVipView;

  @UiThread
  public OpenVipDlg_ViewBinding(OpenVipDlg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.priceRCV = Utils.findRequiredViewAsType(source, R.id.priceRCV, "field 'priceRCV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pay_type_ll, "field 'payTypeLl' and method 'onViewClicked'");
    target.payTypeLl = Utils.castView(view, R.id.pay_type_ll, "field 'payTypeLl'", RelativeLayout.class);
    payTypeLlView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.mPayWayIv = Utils.findRequiredViewAsType(source, R.id.mPayWayIv, "field 'mPayWayIv'", ImageView.class);
    target.mPayWayRv = Utils.findRequiredViewAsType(source, R.id.mPayWayRv, "field 'mPayWayRv'", RecyclerView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.mTipTv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'onViewClicked'");
    openVipView = view;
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
    OpenVipDlg target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceRCV = null;
    target.payTypeLl = null;
    target.payType = null;
    target.mPayWayIv = null;
    target.mPayWayRv = null;
    target.mTipTv = null;

    // Listeners are removed before the stored views are dropped, so those views no longer refer
    // back to the dialog.
    payTypeLlView.setOnClickListener(null);
    payTypeLlView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
  }
}
