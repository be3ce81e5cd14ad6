package com.miriria.base_self_innovate.model.vo;

/**
 * Tool switches of the signed-in user: whether the VIP entrance is shown.
 */
public class ToolSwitchVo {
    /**
     * False when the server leaves it out, so the VIP entrance stays hidden.
     */
    private boolean hasVipEntrance;

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }
}
