package com.common.base.event;

/**
 * The outcome of a payment, posted on EventBus: code 0 paid, -1 failed, with its text.
 */
public class PayResultEvent {
    /**
     * Both fields are final, so one event can be handed to every subscriber unchanged.
     */
    private final int code;
    private final String result;

    public PayResultEvent(int code, String result) {
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
