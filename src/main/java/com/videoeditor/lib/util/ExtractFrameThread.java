/*
 * Runs on its own thread. run opens the video once, walks the sample times in order, and hands
 * each saved frame to the Handler, which delivers it on the Handler's thread. stopExtract sets a
 * volatile flag that the loop checks before each frame and before each send, so a stopped thread
 * finishes its current frame without reporting it. Any caught exception ends the loop, and the
 * retriever is released in every case.
 */
package com.videoeditor.lib.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.edit.video.model.VideoThumb;

/**
 * Takes thumbnailsCount evenly spaced frames of [startPosition, endPosition) ms, scales each to
 * width x height, writes it as a JPEG into outputDir and posts a {@code what == 0} message whose
 * obj is the frame's VideoThumb.
 */
public class ExtractFrameThread extends Thread {
    private final int width;
    private final int height;
    private final Handler handler;
    private final String videoPath;
    private final String outputDir;
    private final long startPosition;
    private final long endPosition;
    private final int thumbnailsCount;
    private volatile boolean stop;

    public ExtractFrameThread(int width, int height, Handler handler, String videoPath, String outputDir,
                              long startPosition, long endPosition, int thumbnailsCount) {
        super("ExtractFrameThread");
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outputDir = outputDir;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // This is integer division: 0 to 10000 ms with 8 thumbnails gives 1250 ms spacing, so
            // frames are taken at 0, 1250, … 8750. A thumbnailsCount of 0 throws
            // ArithmeticException, which is caught below, and nothing is sent.
            long interval = (endPosition - startPosition) / thumbnailsCount;
            // The timestamp prefix keeps files from separate runs in the same directory apart.
            String prefix = System.currentTimeMillis() + "_";
            for (int i = 0; i < thumbnailsCount && !stop; i++) {
                long timeMs = startPosition + interval * i;
                // getFrameAtTime takes microseconds, hence ×1000. OPTION_CLOSEST_SYNC picks the
                // nearest key frame, so closely spaced samples may repeat a frame.
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A frame that can't be decoded is skipped, so fewer than thumbnailsCount messages
                // may arrive.
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                File file = new File(outputDir, prefix + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG quality is 80. The try-with-resources block closes the file before its
                    // path is sent.
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                if (!stop) {
                    handler.sendMessage(handler.obtainMessage(0, new VideoThumb(file.getAbsolutePath())));
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    public void stopExtract() {
        stop = true;
    }
}
