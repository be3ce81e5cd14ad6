/*
 * Holds the two clickable images of the video list layout and the bindable handler that their
 * clicks reach. ActivityVideoListBindingImpl supplies the views and implements
 * setVideoListHandler.
 */
package com.evriza.kjlyui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.activity.VideoListActivity;

public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView backImage;

  /**
   * Null until setVideoListHandler stores a handler, and while it is null the images have no click
   * listeners.
   */
  @Bindable
  public VideoListActivity.ClickHandler mVideoListHandler;

  /**
   * Views are matched by position, so callers must follow the parameter order.
   */
  public ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, FrameLayout frameLayout, ImageView backImage,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.backImage = backImage;
  }

  public abstract void setVideoListHandler(@Nullable VideoListActivity.ClickHandler videoListHandler);
}
