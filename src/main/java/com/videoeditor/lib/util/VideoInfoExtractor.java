package com.videoeditor.lib.util;

import android.media.MediaMetadataRetriever;

/** Reads a video's metadata through MediaMetadataRetriever. */
public class VideoInfoExtractor {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoInfoExtractor(String path) {
        // An unreadable path makes setDataSource throw, so construction fails here.
        retriever.setDataSource(path);
    }

    /** Duration in milliseconds, as the container gives it. */
    public String getDuration() {
        // A string; null when the container gives no duration.
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            // A second release is ignored, so calling this twice does no harm.
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
    }
}
