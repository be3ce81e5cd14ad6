/*
 * Supplies the picture picker with Glide-backed image loading through one shared instance. Each
 * method starts a Glide request bound to the given context. The methods differ only in how they
 * decode and crop.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector's image engine: every picture the picker shows is loaded through Glide. */
public class GlideImageLoader implements ImageEngine {
    /**
     * The loader holds no state, so one instance serves every caller.
     */
    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The preview's long-image view is not used: the picture goes into the plain view. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // longImageView and callback are left untouched, and the image loads exactly as in the
        // three-argument overload.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still image, so an animated file shows a single frame as the folder
        // cover. centerCrop fills the view and trims the overflow.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are cropped to fill the cell, without forcing a bitmap decode.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
