/*
 * Binds the video list layout to a VideoListActivity.ClickHandler. One cached
 * VideoListClickListener is attached to both the action image and the back image, so a click on
 * either calls the handler's onBackClick. The constructor maps five view slots and calls
 * invalidateAll. setVideoListHandler and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits under the lock and reattaches the listener, or null
 * when no handler is set.
 */
package com.evriza.kjlyui.databinding;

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

import butterknife.R;

import com.evriza.kjlyui.activity.VideoListActivity;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131231001, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // cached click listener
    public VideoListClickListener mVideoListHandlerOnBackClickAndroidViewViewOnClickListener;

    public ActivityVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, 1 the action image, 2 the back image, 3 the title and 4
        // the frame layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.actionImage.setTag(null);
        this.backImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll narrows it
        // to 0x2, which still forces the first bind.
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
        // Variable id 11 is the only one handled; any other id returns false.
        if (11 == variableId) {
            setVideoListHandler((VideoListActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoListHandler(@Nullable VideoListActivity.ClickHandler VideoListHandler) {
        this.mVideoListHandler = VideoListHandler;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 is nonzero, so the listener is rebuilt
            // on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a handler set during binding
        // leaves new bits and causes a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoListActivity.ClickHandler videoListHandler = mVideoListHandler;
        VideoListClickListener videoListHandlerOnBackClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the local listener null, which removes the click listeners
                // from both images.
                if (videoListHandler != null) {
                    // read videoListHandler::onBackClick
                    videoListHandlerOnBackClickAndroidViewViewOnClickListener = (((mVideoListHandlerOnBackClickAndroidViewViewOnClickListener == null) ? (mVideoListHandlerOnBackClickAndroidViewViewOnClickListener = new VideoListClickListener()) : mVideoListHandlerOnBackClickAndroidViewViewOnClickListener).setValue(videoListHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionImage.setOnClickListener(videoListHandlerOnBackClickAndroidViewViewOnClickListener);
            this.backImage.setOnClickListener(videoListHandlerOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoListHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class VideoListClickListener implements View.OnClickListener{
        public VideoListActivity.ClickHandler value;
        @Override
        public void onClick(View view) {
            this.value.onBackClick(view); 
        }
        public VideoListClickListener setValue(VideoListActivity.ClickHandler value) {
            this.value = value;
            // Null in gives null out, so a view never gets a listener whose onClick would call
            // through a null handler.
            return value == null ? null : this;
        }
    }
}
