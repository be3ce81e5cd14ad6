package com.yy.encryt_media.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yy.encryt_media.R;

/**
 * The delete option in the bottom menu: opens a confirm dialog holding the activity, adapter,
 * position and menu that its buttons need.
 */
public class PrivateSpaceActivity$3 implements android.view.View.OnClickListener {
    public final PrivateSpaceActivity activity;
    public AlertDialog alertDialog;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final Dialog menu;

    public PrivateSpaceActivity$3(PrivateSpaceActivity activity, BaseQuickAdapter adapter, int position, Dialog menu) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.menu = menu;
    }

    public static AlertDialog getAlertDialog(PrivateSpaceActivity$3 listener) {
        return listener.alertDialog;
    }

    @Override
    public void onClick(View view) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_delete_album, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setView(inflate);
        inflate.findViewById(R.id.dia_delete_cancel).setOnClickListener(new PrivateSpaceActivity$3$1_(this));
        inflate.findViewById(R.id.dia_deleteaffirm).setOnClickListener(new PrivateSpaceActivity$3$1(this));
        // The dialog is stored in this field so both button listeners can dismiss it via
        // getAlertDialog.
        this.alertDialog = builder.create();
        this.alertDialog.show();
    }
}
