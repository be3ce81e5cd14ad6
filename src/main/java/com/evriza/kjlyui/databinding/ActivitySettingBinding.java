/*
 * Declares the view fields and the bindable click-handler variable for the settings screen layout,
 * and leaves the wiring of that handler to a concrete subclass. ActivitySettingBindingImpl finds
 * the views and passes them to this constructor. It implements setSettingHandler so that a new
 * handler reaches the views' click listeners.
 */
package com.evriza.kjlyui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout menuItem1;

  @NonNull
  public final RelativeLayout menuItem2;

  @NonNull
  public final RelativeLayout menuItem3;

  @NonNull
  public final RelativeLayout menuItem4;

  @NonNull
  public final RelativeLayout menuItem5;

  @NonNull
  public final RelativeLayout menuItem6;

  @NonNull
  public final RelativeLayout menuItem7;

  @NonNull
  public final RelativeLayout menuItem8;

  /**
   * Stays null until setSettingHandler runs, and while it is null the Impl attaches no click
   * listeners.
   */
  @Bindable
  public SettingActivity.SettingClickHandler mSettingHandler;

  /**
   * Views arrive by position, so a caller must pass them in parameter order; backImage and
   * menuItem1 to menuItem8 are kept as final fields.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RelativeLayout menuItem1, RelativeLayout menuItem2,
      RelativeLayout menuItem3, RelativeLayout menuItem4, RelativeLayout menuItem5,
      RelativeLayout menuItem6, RelativeLayout menuItem7, RelativeLayout menuItem8,
      ImageView imageView12, TextView textView11, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
  }

  /**
   * ActivitySettingBindingImpl implements this by storing the handler, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setSettingHandler(@Nullable SettingActivity.SettingClickHandler settingHandler);
}
