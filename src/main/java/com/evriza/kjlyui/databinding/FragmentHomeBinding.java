/*
 * Holds the home fragment's banner, header layout and three text views, plus the bindable handler
 * that receives their clicks. FragmentHomeBindingImpl supplies the views from the layout and
 * implements setHomeHandler to wire the handler to them.
 */
package com.evriza.kjlyui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.fragment.HomeFragment;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Null until setHomeHandler stores a handler, and while it is null no click listeners are
   * attached.
   */
  @Bindable
  public HomeFragment.ClickHandler mHomeHandler;

  /**
   * Each of the five views is stored in the field of the same name, so callers must pass them in
   * parameter order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, LinearLayout headerLayout, TextView titleText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setHomeHandler(@Nullable HomeFragment.ClickHandler homeHandler);
}
