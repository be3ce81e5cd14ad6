package com.yy.encryt_media.activity;

import android.view.View;

public class PrivateSpaceActivity$3$1_ implements View.OnClickListener {
    public final PrivateSpaceActivity$3 outer;

    public PrivateSpaceActivity$3$1_(PrivateSpaceActivity$3 listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancelling closes only the confirm dialog; the bottom menu stays open.
        PrivateSpaceActivity$3.getAlertDialog(this.outer).dismiss();
    }
}
