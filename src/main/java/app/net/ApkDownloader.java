/*
 * Downloads an installer package into the app cache and launches the system installer for it.
 * downloadApk puts off the blocking HTTP call until subscription, runs it and the cache write on
 * the IO scheduler, and delivers the saved File on the main thread. Progress for that download
 * arrives separately through getProgressEvents, fed by ProgressResponseBody via ProgressBus.
 * installApk builds a view intent for the file and starts it only when some activity can handle
 * it.
 */
package app.net;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApkDownloader {

    public static Observable<DownloadProgress> getProgressEvents() {
        return ProgressBus.toObservable();
    }

    public static void installApk(File apkFile) {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        // Needed because the activity is started from the Application context, not from an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Application app = AppHolder.application;
            Uri uri = FileProvider.getUriForFile(
                    app,
                    app.getPackageName() + ".up.file_provider",
                    apkFile
            );
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        Application app = AppHolder.application;
        PackageManager pm = app.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(i, 0);
        // Without a matching activity, startActivity would throw ActivityNotFoundException; here
        // the call just does nothing.
        if (activities.size() > 0) {
            app.startActivity(i);
        }
    }

    /**
     * Downloads the file at the given url into the cache file.
     */
    public static Observable<File> downloadApk(final String url) {
        return Observable
                .defer(new Func0<Observable<InputStream>>() {
                    @Override
                    public Observable<InputStream> call() {
                        try {
                            InputStream is = ApiClient.getInstance()
                                    .getApi()
                                    .fetchStream(url)
                                    .execute()
                                    .body()
                                    .byteStream();
                            return Observable.just(is);
                        } catch (Exception e) {
                            // Any failure, including a null body, reaches subscribers as onError
                            // instead of being thrown out of defer.
                            return Observable.error(e);
                        }
                    }
                })
                .map(new Func1<InputStream, File>() {
                    @Override
                    public File call(InputStream is) {
                        // saveToCache returns null when the write fails, and RxJava 1 passes that
                        // null on as the emitted item, so subscribers must check it.
                        return CacheFileUtils.saveToCache(is);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
