/*
 * Abstract binding for the encryption fragment layout that exposes typed references to its image
 * view and two text views. The generated subclass maps these views from the inflated layout and
 * passes them to the constructor, which stores them.
 */
package com.yy.encryt_media.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEncrtptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contentIv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView goTv;

    /**
     * The three views arrive in layout order: image, content text, go text.
     */
    public FragmentEncrtptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView contentIv, TextView contentTv, TextView goTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentIv = contentIv;
        this.contentTv = contentTv;
        this.goTv = goTv;
    }

}
