/*
 * Shows one text row per permission requested in this app's manifest, together with its grant
 * state, and rebuilds the rows on every resume. onCreate only creates the empty vertical
 * container. onResume reads the requested permissions from PackageManager, labels and checks each
 * one, and adds a row whose tap opens this app's details page in system settings.
 */
package com.yy.permission_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miriria.base_self_innovate.base_.BaseActivity;

/**
 * Lists the permissions the app asks for, each with whether it is granted; tapping one opens the
 * system's settings page for this app, where they are switched.
 */
public class PermissionsActivity extends BaseActivity {
    public LinearLayout list;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PermissionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setTitle("权限管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on each resume so that a change made on the settings page shows when
        // the user comes back. Without clearing, the rows would pile up.
        list.removeAllViews();
        PackageManager pm = getPackageManager();
        String[] permissions;
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest asks for nothing. The empty array
            // then gives an empty list.
            permissions = info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            permissions = new String[0];
        }
        // 16 dp in pixels: at density 3.0 that is 48 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (String permission : permissions) {
            CharSequence label = permission;
            try {
                // If the system has no info for the permission, the raw permission name is kept as
                // the label.
                label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            boolean granted = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            TextView row = new TextView(this);
            row.setPadding(pad, pad, pad, pad);
            // Granted rows are dark grey; the others are red.
            row.setTextColor(granted ? Color.rgb(0x22, 0x22, 0x22) : Color.rgb(0xE5, 0x39, 0x35));
            row.setText(label + (granted ? "：已开启" : "：未开启"));
            row.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null))));
            list.addView(row);
        }
    }
}
