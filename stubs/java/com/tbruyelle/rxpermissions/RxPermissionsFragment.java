// Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which is not served.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment shared by both RxPermissions stand-ins: asks the system for the permissions
 * not yet granted and reports whether every one of them is granted.
 */
public class RxPermissionsFragment extends Fragment {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    public interface Result {
        void onResult(boolean allGranted);
    }

    private final List<Result> pending = new ArrayList<>();

    /** Answers at once when all are granted; otherwise asks for the missing ones. */
    public static void request(FragmentActivity activity, String[] permissions, Result result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onResult(true);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.pending.add(result);
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean allGranted = grantResults.length > 0;
        for (int grant : grantResults) {
            allGranted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        List<Result> results = new ArrayList<>(pending);
        pending.clear();
        for (Result result : results) {
            result.onResult(allGranted);
        }
    }
}
