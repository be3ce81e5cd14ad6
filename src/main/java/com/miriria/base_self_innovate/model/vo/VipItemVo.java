/*
 * A Gson-filled price item with getters only. rmb is a BigDecimal, so amounts keep their exact
 * decimal digits.
 */
package com.miriria.base_self_innovate.model.vo;

import java.math.BigDecimal;

/**
 * One VIP price item.
 */
public class VipItemVo {
    private long itemId;
    private String monthTip;
    private String singleTip;
    private String detail;
    /**
     * Gson accepts a JSON number or a numeric string here; the field is null when the key is
     * missing.
     */
    private BigDecimal rmb;

    public long getItemId() {
        return itemId;
    }

    public String getMonthTip() {
        return monthTip;
    }

    public String getSingleTip() {
        return singleTip;
    }

    public String getDetail() {
        return detail;
    }

    public BigDecimal getRmb() {
        return rmb;
    }
}
