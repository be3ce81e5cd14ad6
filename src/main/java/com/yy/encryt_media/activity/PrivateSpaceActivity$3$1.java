package com.yy.encryt_media.activity;

import android.view.View;

public class PrivateSpaceActivity$3$1 implements View.OnClickListener {
    public final PrivateSpaceActivity$3 outer;

    public PrivateSpaceActivity$3$1(PrivateSpaceActivity$3 listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(View v) {
        // Confirming deletes the album at the captured position, then closes both the bottom menu
        // and the confirm dialog.
        PrivateSpaceActivity.deleteSpaceItem(this.outer.activity, this.outer.adapter, this.outer.position);
        this.outer.menu.dismiss();
        PrivateSpaceActivity$3.getAlertDialog(this.outer).dismiss();
    } //点击事件
}
