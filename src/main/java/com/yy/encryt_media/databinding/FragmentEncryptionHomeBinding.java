/*
 * Declares the public view fields and the bindable handler that the concrete binding fills and
 * uses. The constructor also receives the content frame but keeps only the five image and text
 * views. setHandler is left to the subclass, which stores the handler and schedules a rebind of
 * the click listeners.
 */
package com.yy.encryt_media.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.encryt_media.fragment.EncryptionHomeFragment;

/**
 * Typed view references and the click handler variable for the home fragment with its video and
 * picture tabs, their underlines and the description icon.
 */
public abstract class FragmentEncryptionHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView desIv;
    @NonNull
    public final ImageView picLineIv;
    @NonNull
    public final ImageView videoLineIv;
    @NonNull
    public final TextView videoTv;
    @NonNull
    public final TextView picTv;

    /**
     * Read by the concrete binding when it attaches click listeners; changes are announced under
     * BR.handler.
     */
    @Bindable
    public EncryptionHomeFragment.TabClickHandler handler;

    /**
     * The two underline images are passed as mPicLineIv then mVideoLineIv, and the tab texts as
     * mVideoTv then mPicTv.
     */
    public FragmentEncryptionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, ImageView mDesIv, ImageView mPicLineIv, ImageView mVideoLineIv, TextView mVideoTv, TextView mPicTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desIv = mDesIv;
        this.picLineIv = mPicLineIv;
        this.videoLineIv = mVideoLineIv;
        this.videoTv = mVideoTv;
        this.picTv = mPicTv;
    }

    public abstract void setHandler(@Nullable EncryptionHomeFragment.TabClickHandler handler);

}
