// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, RxJava 2), which is not served.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions.RxPermissionsFragment;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted, asking for the missing ones first. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> RxPermissionsFragment.request(activity, permissions, granted -> {
            emitter.onNext(granted);
            emitter.onComplete();
        }));
    }
}
