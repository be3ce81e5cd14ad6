/*
 * Concrete binding for the home fragment layout. mapBindings fills a seven-slot array: slot 0 is
 * the root, slots 1 to 3 are the picture tab, video tab and description icon, and the id map
 * places the two underlines and the frame in slots 4 to 6. setHandler stores the handler, sets
 * dirty bit 0 and requests a rebind. executeBindings then takes and clears the flags. If bit 0 or
 * 1 is set, it attaches one shared HomeClickListener to the icon and both tabs, or clears their
 * listeners when the handler is null.
 */
package com.yy.encryt_media.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.encryt_media.BR;
import com.yy.encryt_media.R;
import com.yy.encryt_media.fragment.EncryptionHomeFragment;

public class FragmentEncryptionHomeBindingImpl extends FragmentEncryptionHomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 4 to 6 must match the casts to the video underline, picture underline and frame in
        // the constructor.
        viewIdMap.put(R.id.mDividerVideo, 4);
        viewIdMap.put(R.id.mDividerPic, 5);
        viewIdMap.put(R.id.fl_contair, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created on the first bind with a non-null handler and reused after that.
     */
    public HomeClickListener clickListener;
    /**
     * The constructor's invalidateAll replaces this starting value with 0x2.
     */
    public long dirtyFlags = -1L;
    public FragmentEncryptionHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public FragmentEncryptionHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (ImageView) bindings[3],
                (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the binding tags that let mapBindings find these views.
        desIv.setTag(null);
        videoTv.setTag(null);
        picTv.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; any other id leaves everything unchanged and returns false.
        if (BR.handler == variableId) {
            setHandler((EncryptionHomeFragment.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EncryptionHomeFragment.TabClickHandler handler = this.handler;
        HomeClickListener clickListenerHandlerAndroidViewViewOnClickListenerNull = null;

        // Bit 0 comes from setHandler and bit 1 from invalidateAll. After construction the flags
        // are 0x2, so the first pass sets the listeners even if no handler has been set yet.
        long handlerValue = dirtyFlags & 0x3L;
        if ((handlerValue != 0) && (handler != null)) {
            // read handler::onTabClick
            HomeClickListener clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new HomeClickListener();
                this.clickListener = clickListener;
            }
            clickListenerHandlerAndroidViewViewOnClickListenerNull = clickListener.setHandler(handler)
            ;
        }
        // With a null handler the variable is still null here, so the three views lose their click
        // listeners.
        if (handlerValue != 0) {
            this.desIv.setOnClickListener(clickListenerHandlerAndroidViewViewOnClickListenerNull);
            this.videoTv.setOnClickListener(clickListenerHandlerAndroidViewViewOnClickListenerNull);
            this.picTv.setOnClickListener(clickListenerHandlerAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class HomeClickListener implements android.view.View.OnClickListener{
        public EncryptionHomeFragment.TabClickHandler value;
        public HomeClickListener setHandler(EncryptionHomeFragment.TabClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the result can be passed directly to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so the handler can tell which of the three views was
            // tapped.
            this.value.onTabClick(arg0);
        }
    }
    @Override
    public void setHandler(@Nullable EncryptionHomeFragment.TabClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the handler property, then schedules executeBindings to attach the
        // new listener.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
}
