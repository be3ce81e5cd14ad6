/*
 * Base activity that fixes the order of startup steps and ties RxJava subscriptions to the
 * activity's lifetime. onCreate calls prepareWindow, then sets createView's result as the content
 * view, then calls init, initData and onViewsReady. Disposables handed to subscribe are collected
 * and disposed in onDestroy.
 */
package com.yy.yy_edit_video.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends com.miriria.base_self_innovate.base_.BaseActivity {

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        prepareWindow();
        setContentView(createView());
        init();
        initData();
        onViewsReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSubscriptions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so with 3 fragments
                // on the back stack one tap on home removes all 3.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void releaseSubscriptions() {
        // The isDisposed check lets this run safely more than once.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables.clear();
        }
    }

    /**
     * In RxJava, a disposable added after the container has been disposed is disposed at once, so
     * subscribing after onDestroy cancels the work immediately.
     */
    public void subscribe(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returns the root view that onCreate passes to setContentView.
     */
    public abstract View createView();

    public void init() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void onViewsReady() {
    }
}
