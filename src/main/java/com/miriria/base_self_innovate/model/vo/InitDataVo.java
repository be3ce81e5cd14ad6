package com.miriria.base_self_innovate.model.vo;

/**
 * The update configuration: the newest version and where to get it.
 */
public class InitDataVo {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String imageUrl;
    /**
     * Absent fields keep Java defaults: 0, null and false, so no forced update.
     */
    private boolean forceUpdate;
}
