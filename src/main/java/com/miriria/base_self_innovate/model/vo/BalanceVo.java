package com.miriria.base_self_innovate.model.vo;

/**
 * The user's balance as the server sends it; carried over from user info to the login response.
 */
public class BalanceVo {
    /**
     * A long, so Gson rejects a fractional value such as 1.5.
     */
    private long balance;
}
