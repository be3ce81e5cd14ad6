/*
 * Connects the views of a fragment layout to a single click handler object. The constructor takes
 * the views out of the inflated root by slot index, passes typed views to the base class, clears
 * their tags and calls invalidateAll so that a first binding pass runs. setMyHandler stores the
 * handler, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the dirty
 * bits under the object lock, wraps the handler in one reused ClickListener and installs it on
 * thirteen views. Callers and the binding pass share the dirty bits, so every read or write of
 * them is synchronized.
 */
package com.evriza.kjlyui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evriza.kjlyui.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression, and each id maps to its slot in the
        // bindings array. The 18 slots are 0 to 13 for the tagged bound views and 14 to 17 for
        // these.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_currency_vip, 14);
        sViewsWithIds.put(R.id.btn_boost_popularization, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.iv_recharge, 17);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    public FragmentMyBindingImpl.ClickListener mboundView17OnClickAndroidViewViewOnClickListener;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 18 slots, one per view known to the layout, and the next
        // constructor reads it by index. The size must cover the highest index used, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views in its own parameter order, which differs from slot
        // order. The 0 is the count of observed local fields, which matches onFieldChange having
        // no cases.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[13]
            ,(android.widget.TextView) bindings[11]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[8]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[7]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            ,(android.widget.TextView) bindings[15]
            ,(android.widget.LinearLayout) bindings[10]
            ,(android.widget.ImageView) bindings[17]
            ,(android.widget.TextView) bindings[16]
            );
        // Tags are cleared after mapping so that the tag values used to find the views during
        // inflation do not stay on them.
        this.childPactText.setTag(null);
        this.logoutText.setTag(null);
        this.cancellationText.setTag(null);
        this.teenagerRow.setTag(null);
        this.permissionsText.setTag(null);
        this.openVipButton.setTag(null);
        this.userInfoManifestText.setTag(null);
        this.userPactText.setTag(null);
        this.proPactText.setTag(null);
        this.sdkManifestText.setTag(null);
        this.signInButton.setTag(null);
        this.contactUsText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.feedbackText.setTag(null);
        // Registers this binding on the root view so that the binding can later be found from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit and asks for a pass, so the listeners are applied once even if
        // no handler is ever set; in that case the views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by the
                // full-rebind bit 0x2. That is harmless because executeBindings tests against 0x3
                // and treats either bit the same way.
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
        // Only variable id 2 is accepted, and it is cast to the handler type, so a value of
        // another type throws ClassCastException. Any other id returns false, which tells the
        // caller that the variable is not part of this layout.
        if (2 == variableId) {
            setMyHandler((com.evriza.kjlyui.fragment.MyFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.evriza.kjlyui.fragment.MyFragment.ClickHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // The OR keeps an earlier full-rebind bit. For example, 0x2 from the constructor
            // becomes 0x3, and the next pass sees both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Asks for a later binding pass instead of applying the listener here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is declined.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and then zeroed inside the lock. A setter that runs during this
            // pass therefore sets fresh bits and causes another pass, instead of its change being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evriza.kjlyui.fragment.MyFragment.ClickHandler myHandler = mMyHandler;
        android.view.View.OnClickListener myHandlerOnClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the handler bit and the full-rebind bit, so either one
        // recomputes the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, and the calls below then
                // remove any earlier listener from every view.
                if (myHandler != null) {
                    // read MyHandler::onClick
                    if (mboundView17OnClickAndroidViewViewOnClickListener == null) {
                        // One ClickListener is created on first need and reused across passes;
                        // only its handler reference changes.
                        mboundView17OnClickAndroidViewViewOnClickListener = new FragmentMyBindingImpl.ClickListener();
                    }
                    myHandlerOnClickAndroidViewViewOnClickListener = mboundView17OnClickAndroidViewViewOnClickListener.setValue(myHandler);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every clickable view gets the same listener, so the handler has to tell the views
            // apart itself, for example by view id.
            this.childPactText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.logoutText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.cancellationText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.teenagerRow.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.permissionsText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.openVipButton.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.userInfoManifestText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.userPactText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.proPactText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.sdkManifestText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.signInButton.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.contactUsText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
            this.feedbackText.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener {
        public com.evriza.kjlyui.fragment.MyFragment.ClickHandler value;

        @Override
        public void onClick(View view) {
            // Forwards the tap to the handler last stored by setValue, passing the tapped view
            // along so the handler can tell which view it was.
            this.value.onClick(view);
        }

        // returns null when no handler is set, so the views get no listener
        public ClickListener setValue(com.evriza.kjlyui.fragment.MyFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
