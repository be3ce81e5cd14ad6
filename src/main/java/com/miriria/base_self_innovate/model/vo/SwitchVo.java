package com.miriria.base_self_innovate.model.vo;

/**
 * Per-user feature switches as the server sends them; carried over from user info.
 */
public class SwitchVo {
    /**
     * An int as sent; an absent field reads as 0.
     */
    private int chatSwitch;
}
