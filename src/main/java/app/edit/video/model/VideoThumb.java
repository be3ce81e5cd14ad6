package app.edit.video.model;

/** One extracted frame of the trim strip: the image file it was written to. */
public class VideoThumb {
    /**
     * Path of the extracted frame's image file; public and not final, so it can be replaced.
     */
    public String path;

    public VideoThumb(String path) {
        this.path = path;
    }
}
