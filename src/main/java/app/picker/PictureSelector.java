package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /*Activity*/
    public final WeakReference<Activity> activityRef;
    /*fragment*/
    public final WeakReference<Fragment> fragmentRef;

    public PictureSelector(Activity activity) {
        this(activity, null);
    }

    public PictureSelector(Activity activity, Fragment fragment) {
        // Only weak references are held, so the selector does not keep the activity or fragment
        // alive.
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * build a result intent holding the selected media.
     *
     * @param result LocalMedia list
     */
    public static Intent toResultIntent(List<LocalMedia> result) {
        // The list is cast to ArrayList, so any other List type throws ClassCastException. Readers
        // must use the key extra_result_media.
        return new Intent().putParcelableArrayListExtra("extra_result_media", (ArrayList<? extends Parcelable>) result);
    }

    /**
     * write selected results on Bundle
     *
     * @param outState outState
     */
    public static void saveSelection(Bundle outState, List<LocalMedia> selectionMedias) {
        // The same ArrayList cast applies here. The key selectList must match getSelection.
        outState.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectionMedias);
    }

    /**
     * get the selected results from Bundle
     *
     * @param savedInstanceState savedInstanceState
     * @return LocalMedia list
     */
    public static List<LocalMedia> getSelection(Bundle savedInstanceState) {
        // Returns null when there is no saved state.
        if (savedInstanceState != null) {
            return savedInstanceState.getParcelableArrayList("selectList");
        }
        return null;
    }

    /**
     * Start Picture Selector
     *
     * @param activity activity
     * @return ps
     */
    public static PictureSelector of(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * get Activity
     *
     * @return Activity
     */
    @Nullable
    public Activity getActivity() {
        // Null once the activity has been collected. Callers must check.
        return activityRef.get();
    }

    /**
     * get the Fragment of Activity
     *
     * @return Fragment
     */
    @Nullable
    public Fragment getFragment() {
        // Null when no fragment was given or it has been collected.
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * Each call makes a new builder bound to this selector.
     */
    public PictureSelectorBuilder chooseType(int type) {
        return new PictureSelectorBuilder(this, type);
    }
}
