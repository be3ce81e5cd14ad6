package com.miriria.base_self_innovate.model.vo;

/**
 * A configured pay way: its type (0 and 1 have local icons, others an icon url), title and
 * whether it is the chosen one.
 */
public class PayWayModel {
    private int payType;
    private String title;
    private String homeIcon;
    /**
     * Client-side choice: false unless sent, and setCheck marks the way the user picked.
     */
    private boolean check;

    public int getPayType() {
        return payType;
    }

    public String getTitle() {
        return title;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
