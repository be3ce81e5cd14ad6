package com.miriria.base_self_innovate.model.vo;

/**
 * A user's details as user info and the relation list return them.
 */
public class UserDetailResponse {
    /**
     * Same parts as LoginResponse without the tool switches. Any part is null when left out of the
     * reply.
     */
    private UserVo userVo;
    private BalanceVo balanceVo;
    private UserTokenVo userTokenVo;
    private SwitchVo switchVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }
}
