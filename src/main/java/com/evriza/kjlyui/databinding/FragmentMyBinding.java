package com.evriza.kjlyui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.fragment.MyFragment;

/**
 * Base binding for the my fragment; it stores fourteen text items, two action layouts and an
 * avatar image.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  @NonNull
  public final TextView textItem5;

  @NonNull
  public final TextView textItem6;

  @NonNull
  public final TextView textItem7;

  @NonNull
  public final TextView textItem8;

  @NonNull
  public final AppCompatTextView textItem9;

  @NonNull
  public final TextView textItem10;

  @NonNull
  public final TextView textItem11;

  @NonNull
  public final TextView textItem12;

  @NonNull
  public final ConstraintLayout actionLayout1;

  @NonNull
  public final TextView textItem13;

  @NonNull
  public final LinearLayout actionLayout2;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView textItem14;

  /**
   * Bindable handler for this layout; this class declares no other state for it.
   */
  @Bindable
  public MyFragment.ClickHandler mMyHandler;

  /**
   * Constructor parameters are named itemTextN while the fields are textItemN, and nameText is
   * stored as textItem14.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText1, TextView itemText2, TextView itemText3, TextView itemText4,
      TextView itemText5, TextView itemText6, TextView itemText7, TextView itemText8,
      AppCompatTextView itemText9, TextView itemText10, TextView itemText11, TextView itemText12,
      ConstraintLayout actionLayout1, TextView itemText13, LinearLayout actionLayout2,
      ImageView avatarImage, TextView nameText) {
    // The base class is set up before any view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.textItem1 = itemText1;
    this.textItem2 = itemText2;
    this.textItem3 = itemText3;
    this.textItem4 = itemText4;
    this.textItem5 = itemText5;
    this.textItem6 = itemText6;
    this.textItem7 = itemText7;
    this.textItem8 = itemText8;
    this.textItem9 = itemText9;
    this.textItem10 = itemText10;
    this.textItem11 = itemText11;
    this.textItem12 = itemText12;
    // The action layouts and avatar come after textItem12 in the parameter list, so positional
    // callers must keep this order.
    this.actionLayout1 = actionLayout1;
    this.textItem13 = itemText13;
    this.actionLayout2 = actionLayout2;
    this.avatarImage = avatarImage;
    this.textItem14 = nameText;
  }

  public abstract void setMyHandler(@Nullable MyFragment.ClickHandler myHandler);
}
