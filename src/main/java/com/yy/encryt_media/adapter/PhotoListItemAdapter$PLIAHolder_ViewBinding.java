/*
 * Looks up the photo row's four child views by resource id and stores them, checked for type, on
 * the holder's fields. Each lookup fails with a message naming the field if the view is missing or
 * has another type. unbind clears the fields and the stored target, so it can run only once per
 * binding.
 */
package com.yy.encryt_media.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.encryt_media.R;

public class PhotoListItemAdapter$PLIAHolder_ViewBinding implements Unbinder {
  public PhotoListItemAdapter.PLIAHolder target;

  @UiThread
  public PhotoListItemAdapter$PLIAHolder_ViewBinding(PhotoListItemAdapter.PLIAHolder target,
      View source) {
    this.target = target;

    target.pvRvImg = Utils.findRequiredViewAsType(source, R.id.pv_rv_img, "field 'pvRvImg'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.mCheckLy = Utils.findRequiredViewAsType(source, R.id.mCheckLy, "field 'mCheckLy'", RelativeLayout.class);
    target.mVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.mVideoTimeTv, "field 'mVideoTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListItemAdapter.PLIAHolder target = this.target;
    // The target is nulled before its fields, so a second unbind reaches this exception and does
    // not clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvRvImg = null;
    target.cardView = null;
    target.mCheckLy = null;
    target.mVideoTimeTv = null;
  }
}
