/*
 * A plain bean for the position-list reply. It holds a success flag, an error code, a message and
 * the PosList payload, each reached through its getter and setter.
 */
package com.syrelio.driver.module.sign;

/**
 * Reply of the position list call, posted on EventBus.
 */
public class ResSignPos {

    /**
     * Fields missing from the reply keep Java defaults: false, 0 and null.
     */
    private boolean success;
    private int errCode;
    private String msg;
    private PosList data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PosList getData() {
        return data;
    }

    public void setData(PosList data) {
        this.data = data;
    }
}
