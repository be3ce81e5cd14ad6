package app.net;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** Carries download progress from the response body to whoever shows it. */
public class ProgressBus {
    /**
     * Serialized, so posts from any thread arrive one at a time; late subscribers get no earlier
     * reports.
     */
    private static final Subject<DownloadProgress, DownloadProgress> BUS =
            new SerializedSubject<>(PublishSubject.<DownloadProgress>create());

    public static void post(DownloadProgress progress) {
        BUS.onNext(progress);
    }

    public static Observable<DownloadProgress> toObservable() {
        return BUS;
    }
}
