/*
 * Binds the settings layout to a SettingActivity.SettingClickHandler so that the back image and
 * all eight menu rows forward clicks to the handler's onBackClick. The constructor maps the
 * inflated views into a thirteen-slot array, hands them to the base class and calls invalidateAll
 * to schedule a first bind. setSettingHandler and invalidateAll record pending work in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those flags under the object lock
 * and reattaches one shared, cached SettingClickListener, or null when no handler is set.
 */
package com.evriza.kjlyui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

import com.evriza.kjlyui.activity.SettingActivity;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(2131231499, 11);
        sViewsWithIds.put(2131231498, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // cached click listener
    public SettingClickListener mSettingHandlerOnBackClickAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root LinearLayout, 1 to 9 are the tagged clickable views, and
        // 10 to 12 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in menu order (menuItem1 is slot 6, menuItem2 slot 9, menuItem3 slot
        // 2), so this mapping must change together with the layout's binding tags.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.backImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuItem1.setTag(null);
        this.menuItem2.setTag(null);
        this.menuItem3.setTag(null);
        this.menuItem4.setTag(null);
        this.menuItem5.setTag(null);
        this.menuItem6.setTag(null);
        this.menuItem7.setTag(null);
        this.menuItem8.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. invalidateAll
        // replaces that with 0x2, so the first executeBindings runs even without a handler and
        // sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit; 0x2 alone still passes
                // the 0x3 mask in executeBindings.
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
        // Only variable id 8 is recognised; any other id leaves the binding untouched and returns
        // false.
        if (8 == variableId) {
            setSettingHandler((SettingActivity.SettingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingHandler(@Nullable SettingActivity.SettingClickHandler SettingHandler) {
        this.mSettingHandler = SettingHandler;
        synchronized(this) {
            // Example: with the flags at 0 this makes them 0x1, and 0x1 & 0x3 is nonzero, so the
            // next executeBindings rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingActivity.SettingClickHandler settingHandler = mSettingHandler;
        SettingClickListener settingHandlerOnBackClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the local listener stays null, so every view below loses its
                // click listener.
                if (settingHandler != null) {
                    // read settingHandler::onBackClick
                    settingHandlerOnBackClickAndroidViewViewOnClickListener = (((mSettingHandlerOnBackClickAndroidViewViewOnClickListener == null) ? (mSettingHandlerOnBackClickAndroidViewViewOnClickListener = new SettingClickListener()) : mSettingHandlerOnBackClickAndroidViewViewOnClickListener).setValue(settingHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes to all nine views, and a click on any of them calls
            // onBackClick with the clicked view.
            this.backImage.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem1.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem2.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem3.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem4.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem5.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem6.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem7.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
            this.menuItem8.setOnClickListener(settingHandlerOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SettingClickListener implements View.OnClickListener{
        public SettingActivity.SettingClickHandler value;
        @Override
        public void onClick(View view) {
            this.value.onBackClick(view); 
        }
        public SettingClickListener setValue(SettingActivity.SettingClickHandler value) {
            this.value = value;
            // Returning null for a null handler means the caller attaches no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
    }
}
