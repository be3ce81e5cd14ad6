/*
 * Holds the login layout's remember checkbox and action text together with the bindable login
 * handler. AppActivityLoginBindingImpl fills in the views and implements setLoginHandler, which
 * wires the handler to clicks on actionText.
 */
package com.evriza.kjlyui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evriza.kjlyui.activity.LoginActivity;

public abstract class AppActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView actionText;

  /**
   * Stays null until setLoginHandler runs, and while it is null actionText has no click listener.
   */
  @Bindable
  public LoginActivity.LoginClickListener mLoginHandler;

  public AppActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rememberCheckBox, LinearLayout linearLayout, TextView registerText,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheckBox = rememberCheckBox;
    // actionText is filled from the registerText parameter.
    this.actionText = registerText;
  }

  public abstract void setLoginHandler(@Nullable LoginActivity.LoginClickListener loginHandler);
}
