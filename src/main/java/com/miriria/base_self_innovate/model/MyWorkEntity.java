package com.miriria.base_self_innovate.model;

/**
 * One saved work of the user: its cover image and its video.
 */
public class MyWorkEntity {
    private String coverUrl;
    private String videoPath;

    /**
     * Both values are kept as given; nothing checks for null.
     */
    public MyWorkEntity(String coverUrl, String videoPath) {
        this.coverUrl = coverUrl;
        this.videoPath = videoPath;
    }
}
