/*
 * Holds the views of the my fragment layout and its bindable MyFragment.ClickHandler. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each of the seventeen views in its matching final field. Wiring the handler to clicks is
 * left to the subclass that implements setMyHandler.
 */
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
 * Base binding for the my fragment; it stores the VIP card with its title and buttons, the
 * teenager row with its icon and state, and the rows its click handler serves.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView permissionsText;

  @NonNull
  public final TextView openVipButton;

  @NonNull
  public final TextView userInfoManifestText;

  @NonNull
  public final TextView userPactText;

  @NonNull
  public final TextView proPactText;

  @NonNull
  public final TextView sdkManifestText;

  /**
   * Unlike the other text items, the sign-in button is typed as AppCompatTextView, so a caller
   * must pass that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView signInButton;

  @NonNull
  public final TextView childPactText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView cancellationText;

  /**
   * The VIP card is typed as ConstraintLayout, so the view passed for it must be one.
   */
  @NonNull
  public final ConstraintLayout vipCard;

  @NonNull
  public final TextView vipTitleText;

  @NonNull
  public final LinearLayout teenagerRow;

  @NonNull
  public final ImageView teenagerIcon;

  @NonNull
  public final TextView teenagerStateText;

  /**
   * The base class never assigns this field, so it stays null until a subclass's setMyHandler
   * stores a handler.
   */
  @Bindable
  public MyFragment.ClickHandler mMyHandler;

  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackText, TextView contactUsText, TextView permissionsText, TextView openVipButton,
      TextView userInfoManifestText, TextView userPactText, TextView proPactText, TextView sdkManifestText,
      AppCompatTextView signInButton, TextView childPactText, TextView logoutText, TextView cancellationText,
      ConstraintLayout vipCard, TextView vipTitleText, LinearLayout teenagerRow,
      ImageView teenagerIcon, TextView teenagerStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackText = feedbackText;
    this.contactUsText = contactUsText;
    this.permissionsText = permissionsText;
    this.openVipButton = openVipButton;
    this.userInfoManifestText = userInfoManifestText;
    this.userPactText = userPactText;
    this.proPactText = proPactText;
    this.sdkManifestText = sdkManifestText;
    this.signInButton = signInButton;
    this.childPactText = childPactText;
    this.logoutText = logoutText;
    this.cancellationText = cancellationText;
    // The VIP card and the teenager row come after cancellationText in the parameter list, so
    // positional callers must keep this order.
    this.vipCard = vipCard;
    this.vipTitleText = vipTitleText;
    this.teenagerRow = teenagerRow;
    this.teenagerIcon = teenagerIcon;
    this.teenagerStateText = teenagerStateText;
  }

  /**
   * Abstract; the implementing subclass decides how the handler reaches the views.
   */
  public abstract void setMyHandler(@Nullable MyFragment.ClickHandler myHandler);
}
