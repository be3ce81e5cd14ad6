// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1), which is not served.
package com.tbruyelle.rxpermissions;

import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted, asking for the missing ones first. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            AsyncSubject<Boolean> subject = AsyncSubject.create();
            RxPermissionsFragment.request(activity, permissions, granted -> {
                subject.onNext(granted);
                subject.onCompleted();
            });
            return subject;
        });
    }
}
