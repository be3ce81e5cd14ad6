/*
 * Binds the login layout to a LoginActivity.LoginClickListener so that clicks on actionText are
 * forwarded to the handler's onClick through a cached LoginOnClickListener. The constructor maps
 * five view slots and calls invalidateAll. setLoginHandler and invalidateAll mark mDirtyFlags and
 * request a rebind. executeBindings consumes the flags under the lock and attaches the listener,
 * or null when no handler is set.
 */
package com.evriza.kjlyui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.activity.LoginActivity;

public class AppActivityLoginBindingImpl extends AppActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131231120, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(2131231566, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // cached click listener
    public LoginOnClickListener mLoginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener;

    public AppActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout and slot 1 becomes actionText. The checkbox, the inner
        // layout and the remaining text fill slots 3, 2 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.actionText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the field initializer's all-ones value, invalidateAll sets 0x2, which passes the
        // 0x3 mask and forces a first bind.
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
        // Handles only variable id 5; any other id returns false and changes nothing.
        if (5 == variableId) {
            setLoginHandler((LoginActivity.LoginClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginHandler(@Nullable LoginActivity.LoginClickListener LoginHandler) {
        this.mLoginHandler = LoginHandler;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and since 0x1 & 0x3 is nonzero the next bind wraps
            // the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during binding adds bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity.LoginClickListener loginHandler = mLoginHandler;
        LoginOnClickListener loginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The wrapper is created once and then reused; setValue puts the current handler
                // into it.
                if (loginHandler != null) {
                    // read loginHandler::onClick
                    loginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener = (((mLoginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mLoginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener = new LoginOnClickListener()) : mLoginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener).setValue(loginHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null handler means null is passed here, which removes actionText's click listener.
            // rememberCheckBox gets no listener from this binding.
            this.actionText.setOnClickListener(loginHandlerLoginClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class LoginOnClickListener implements View.OnClickListener{
        public LoginActivity.LoginClickListener value;
        @Override
        public void onClick(View view) {
            // Relies on setValue having returned this only for a non-null handler.
            this.value.onClick(view); 
        }
        public LoginOnClickListener setValue(LoginActivity.LoginClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
