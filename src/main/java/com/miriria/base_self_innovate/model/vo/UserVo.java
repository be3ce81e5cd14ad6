package com.miriria.base_self_innovate.model.vo;

/**
 * The signed-in user as the server describes it: id and VIP state (vip 1 = VIP, end time in ms).
 */
public class UserVo {
    private long userId;
    private int vip;
    /**
     * 0 when absent. It is in milliseconds, like System.currentTimeMillis.
     */
    private long vipEndTime;

    public long getUserId() {
        return userId;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }
}
