/*
 * Binds the home fragment layout to a HomeFragment.ClickHandler. The header layout and the title,
 * subtitle and footer texts share one cached HomeClickListener that forwards each click to
 * onNavClick. The banner is only located and is never given a listener. The constructor maps six
 * view slots and calls invalidateAll. setHomeHandler and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings consumes the bits under the lock and reattaches the
 * listener, or null when no handler is set.
 */
package com.evriza.kjlyui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.R;
import com.evriza.kjlyui.fragment.HomeFragment;
import com.youth.banner.Banner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_banner, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // cached click listener
    public HomeClickListener mHomeHandlerOnNavClickAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout; 1 is footerText, 2 titleText, 3 subtitleText, 4
        // headerLayout and 5 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.headerLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Overrides the all-ones value from the field initializer with 0x2, so the first bind runs
        // and attaches null listeners when no handler is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the only one handled; any other id returns false.
        if (3 == variableId) {
            setHomeHandler((HomeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeHandler(@Nullable HomeFragment.ClickHandler HomeHandler) {
        this.mHomeHandler = HomeHandler;
        synchronized(this) {
            // Example: flags of 0 become 0x1, 0x1 & 0x3 is nonzero, and the next bind rebuilds the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps a handler set during binding
        // from being lost, because it leaves new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeClickListener homeHandlerOnNavClickAndroidViewViewOnClickListener = null;
        HomeFragment.ClickHandler homeHandler = mHomeHandler;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null handler the local stays null, and the four views lose their click
                // listeners.
                if (homeHandler != null) {
                    // read homeHandler::onNavClick
                    homeHandlerOnNavClickAndroidViewViewOnClickListener = (((mHomeHandlerOnNavClickAndroidViewViewOnClickListener == null) ? (mHomeHandlerOnNavClickAndroidViewViewOnClickListener = new HomeClickListener()) : mHomeHandlerOnNavClickAndroidViewViewOnClickListener).setValue(homeHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so a click on any of them calls onNavClick with
            // that view.
            this.headerLayout.setOnClickListener(homeHandlerOnNavClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(homeHandlerOnNavClickAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(homeHandlerOnNavClickAndroidViewViewOnClickListener);
            this.footerText.setOnClickListener(homeHandlerOnNavClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class HomeClickListener implements View.OnClickListener{
        public HomeFragment.ClickHandler value;
        @Override
        public void onClick(View view) {
            this.value.onNavClick(view); 
        }
        public HomeClickListener setValue(HomeFragment.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener that would dereference null is
            // attached.
            return value == null ? null : this;
        }
    }
}
