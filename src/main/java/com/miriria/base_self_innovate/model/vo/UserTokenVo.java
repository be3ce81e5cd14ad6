package com.miriria.base_self_innovate.model.vo;

/**
 * The session token that authenticated requests carry.
 */
public class UserTokenVo {
    /**
     * May be null; CommonParams.userInfo then sends no token field.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
