/*
 * Supplies the concrete binding for the VIP layout. A static table gives each view id a slot, and
 * mapBindings fills a 24-slot array by walking the root. The private constructor then casts those
 * slots into the fields of ActivityVipBinding. The layout binds no variables or observable fields,
 * so the dirty flag only records that one pass is pending until executeBindings clears it.
 */
package com.miriria.module_vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.module_vip.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

  /**
   * No included layouts are used, so this stays null and mapBindings resolves only the ids listed
   * in sViewsWithIds.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run from 1 to 23 and slot 0 holds the root, which is why mapBindings is asked
    // for 24 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backTv, 1);
    sViewsWithIds.put(R.id.mCommitPhoneTv, 2);
    sViewsWithIds.put(R.id.mComboRv, 3);
    sViewsWithIds.put(R.id.mHuafeiTv, 4);
    sViewsWithIds.put(R.id.vipLl1, 5);
    sViewsWithIds.put(R.id.singleTipTv1, 6);
    sViewsWithIds.put(R.id.monthTip1, 7);
    sViewsWithIds.put(R.id.rmbTv1, 8);
    sViewsWithIds.put(R.id.detailTv1, 9);
    sViewsWithIds.put(R.id.vipLl2, 10);
    sViewsWithIds.put(R.id.singleTipTv2, 11);
    sViewsWithIds.put(R.id.monthTip2, 12);
    sViewsWithIds.put(R.id.rmbTv2, 13);
    sViewsWithIds.put(R.id.detailTv2, 14);
    sViewsWithIds.put(R.id.tipTv, 15);
    sViewsWithIds.put(R.id.vipLl3, 16);
    sViewsWithIds.put(R.id.singleTipTv3, 17);
    sViewsWithIds.put(R.id.monthTip3, 18);
    sViewsWithIds.put(R.id.rmbTv3, 19);
    sViewsWithIds.put(R.id.detailTv3, 20);
    sViewsWithIds.put(R.id.mPayWayRv, 21);
    sViewsWithIds.put(R.id.openVipTv, 22);
    sViewsWithIds.put(R.id.mTipTv, 23);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Delegates only after mapBindings has filled the array, so the private constructor receives
    // every view already located.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given in the static table, in the parent constructor's
    // field order. For example, detailTv1 reads bindings[9] because R.id.detailTv1 maps to 9, and
    // commitPhoneTv reads bindings[2] from R.id.mCommitPhoneTv. The local field count is 0 because
    // nothing observable is bound.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[16]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag claims that root for this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit and then schedules a rebind. The same lock used by
        // executeBindings and hasPendingBindings guards mDirtyFlags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so there is nothing to store, and the method reports true
    // for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, since no binding expressions exist. After it runs,
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
