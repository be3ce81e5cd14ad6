/*
 * The envelope every endpoint replies with. Gson fills it through the no-argument constructor, and
 * NetWorkCallBack reads the code to route the reply.
 */
package com.miriria.base_self_innovate.base_network;

/**
 * 接口返回结果：code (0 or 1000 on success), message, and the data the call returns.
 */
public class NetWordResult {

    private int code;
    private String message;
    /**
     * Typed as Object, so Gson puts maps and lists here. GsonUtil.GsonToList turns such a value
     * into a typed list.
     */
    private Object data;

    public NetWordResult() {
    }

    public NetWordResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NetWordResult{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
