/*
 * Concrete binding for the encryption fragment layout. mapBindings scans the root view into a
 * four-slot array: slot 0 holds the root LinearLayout, and the static id map places the image and
 * two text views in slots 1 to 3. The layout declares no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings do no binding work. executeBindings only clears
 * the dirty flag, which hasPendingBindings reads.
 */
package com.yy.encryt_media.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.encryt_media.R;

public class FragmentEncrtptionBindingImpl extends FragmentEncrtptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers here must match the casts of bindings[1] to bindings[3] in the constructor.
        viewIdMap.put(R.id.mContentIv, 1);
        viewIdMap.put(R.id.mContentTv, 2);
        viewIdMap.put(R.id.mGoTv, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentEncrtptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public FragmentEncrtptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag that was used while mapping, then setRootTag marks the root
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Reports success for any variable id, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
