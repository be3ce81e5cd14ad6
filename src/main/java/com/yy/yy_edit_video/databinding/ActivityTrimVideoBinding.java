/*
 * Data-binding base class for the trim-video screen. It keeps direct references to seven views of
 * the layout and holds the ClickHandler variable. The constructor receives every view with an id,
 * but it stores only the views exposed as fields. The generated subclass fills these fields and
 * sets the handler's click listener on the action views.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.yy_edit_video.activity.TrimVideoActivity;

abstract public class ActivityTrimVideoBinding extends ViewDataBinding {
  /**
   * Set only through setHandler in the subclass, which also flags a rebind so the listener reaches
   * the views.
   */
  @Bindable
  public TrimVideoActivity.ClickHandler mHandler;

  @NonNull
  public final ImageView actionButton;
  @NonNull
  public final FrameLayout coverFrame;
  @NonNull
  public final LinearLayout idSeekBarLayout;
  @NonNull
  public final ImageView imgCover;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final VideoView video;
  @NonNull
  public final RecyclerView videoThumbListview;

  public ActivityTrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionButton, FrameLayout coverFrame, LinearLayout idSeekBarLayout,
      ImageView imgCover, LinearLayout layout, RelativeLayout layoutSurfaceView, LinearLayout ll,
      LinearLayout llTrimContainer, ImageView positionIcon, TextView title,
      VideoView video, RecyclerView videoThumbListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.coverFrame = coverFrame;
    this.idSeekBarLayout = idSeekBarLayout;
    this.imgCover = imgCover;
    // actionLayout comes from the ll argument, not from the layout argument.
    this.actionLayout = ll;
    this.video = video;
    this.videoThumbListview = videoThumbListview;
  }

  /**
   * Implemented by the subclass, which stores the handler and schedules executeBindings.
   */
  public abstract void setHandler(@Nullable TrimVideoActivity.ClickHandler handler);
}
