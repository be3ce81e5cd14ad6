package com.belnorex.video_module.vo;

/**
 * One entry of the backend's paged video list: the video itself is carried in {@code videoVo}.
 */
public class VideoListResponse {

    private VideoVo videoVo;

    /**
     * Filled only by JSON mapping, since there are no setters; null when an entry has no videoVo.
     */
    public VideoVo getVideoVo() {
        return videoVo;
    }

    public static class VideoVo {
        private String title;
        private String imageUrl;
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
