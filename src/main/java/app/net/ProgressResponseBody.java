/*
 * Wraps a response body so that reading it posts DownloadProgress events to ProgressBus. source
 * wraps the delegate's source once and caches the buffered result, so every read goes through the
 * same counting stream. Content length and type pass through unchanged.
 */
package app.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody delegate;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        delegate = responseBody;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {

        // Cached so repeated source calls neither wrap twice nor reset the byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }

        return bufferedSource;
    }


    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Starting lastUpdateTime at 0 makes the very first read post an event at once.
            long totalBytesRead = 0L;
            long lastUpdateTime = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A return of -1 marks end of stream and adds nothing to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // Limits events to one per 500 ms: reads at 100, 300 and 700 ms post only at 100
                // and 700.
                if (System.currentTimeMillis() - lastUpdateTime > 500) {
                    ProgressBus.post(new DownloadProgress(contentLength(), totalBytesRead));
                    lastUpdateTime = System.currentTimeMillis();
                } else if (totalBytesRead == contentLength()) {
                    // report the final progress after a short delay
                    Observable.just(totalBytesRead)
                            .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    ProgressBus.post(new DownloadProgress(contentLength(), totalBytesRead));
                                }
                            });
                }
                return bytesRead;
            }
        };
    }
}
