/*
 * Declares the view-reference holder for the VIP screen layout: a subclass locates the views in
 * the inflated tree and hands them to the protected constructor, which stores each one in a public
 * final field. Callers then reach the back label, the two RecyclerViews, the three numbered price
 * tiers and the tip texts directly through these fields instead of calling findViewById.
 */
package com.miriria.module_vip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipBinding extends ViewDataBinding {

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView detailTv1;

  @NonNull
  public final TextView detailTv2;

  @NonNull
  public final TextView detailTv3;

  @NonNull
  public final RecyclerView comboRv;

  @NonNull
  public final TextView commitPhoneTv;

  @NonNull
  public final TextView huafeiTv;

  @NonNull
  public final RecyclerView payWayRv;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final TextView monthTip1;

  @NonNull
  public final TextView monthTip2;

  @NonNull
  public final TextView monthTip3;

  @NonNull
  public final TextView openVipTv;

  @NonNull
  public final TextView rmbTv1;

  @NonNull
  public final TextView rmbTv2;

  @NonNull
  public final TextView rmbTv3;

  @NonNull
  public final TextView singleTipTv1;

  @NonNull
  public final TextView singleTipTv2;

  @NonNull
  public final TextView singleTipTv3;

  @NonNull
  public final TextView tipTv;

  /**
   * The three LinearLayouts use the same 1, 2, 3 numbering as the singleTipTv, monthTip, rmbTv and
   * detailTv fields.
   */
  @NonNull
  public final LinearLayout vipLl1;

  @NonNull
  public final LinearLayout vipLl2;

  @NonNull
  public final LinearLayout vipLl3;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding before
   * storing the views. A subclass must pass its arguments in exactly this parameter order. Most
   * parameters share the TextView type, so a swapped pair would still compile and would silently
   * bind the wrong view.
   */
  protected ActivityVipBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView backTv,
      TextView detailTv1,
      TextView detailTv2,
      TextView detailTv3,
      RecyclerView comboRv,
      TextView commitPhoneTv,
      TextView huafeiTv,
      RecyclerView payWayRv,
      TextView mTipTv,
      TextView monthTip1,
      TextView monthTip2,
      TextView monthTip3,
      TextView openVipTv,
      TextView rmbTv1,
      TextView rmbTv2,
      TextView rmbTv3,
      TextView singleTipTv1,
      TextView singleTipTv2,
      TextView singleTipTv3,
      TextView tipTv,
      LinearLayout vipLl1,
      LinearLayout vipLl2,
      LinearLayout vipLl3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.detailTv1 = detailTv1;
    this.detailTv2 = detailTv2;
    this.detailTv3 = detailTv3;
    this.comboRv = comboRv;
    this.commitPhoneTv = commitPhoneTv;
    this.huafeiTv = huafeiTv;
    this.payWayRv = payWayRv;
    this.mTipTv = mTipTv;
    this.monthTip1 = monthTip1;
    this.monthTip2 = monthTip2;
    this.monthTip3 = monthTip3;
    this.openVipTv = openVipTv;
    this.rmbTv1 = rmbTv1;
    this.rmbTv2 = rmbTv2;
    this.rmbTv3 = rmbTv3;
    this.singleTipTv1 = singleTipTv1;
    this.singleTipTv2 = singleTipTv2;
    this.singleTipTv3 = singleTipTv3;
    this.tipTv = tipTv;
    this.vipLl1 = vipLl1;
    this.vipLl2 = vipLl2;
    this.vipLl3 = vipLl3;
  }
}
