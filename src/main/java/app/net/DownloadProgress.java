package app.net;

/** One progress report of a download: the body's length and the bytes read so far. */
public class DownloadProgress {
    /**
     * Both counts are in bytes; read divided by total gives the fraction done.
     */
    public final long total;
    public final long read;

    public DownloadProgress(long total, long read) {
        this.total = total;
        this.read = read;
    }
}
