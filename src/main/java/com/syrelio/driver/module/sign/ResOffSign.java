/*
 * A plain bean for the sign-off reply. It holds a success flag, an error code, a message and the
 * RetSigned payload, each read and written through its accessor pair.
 */
package com.syrelio.driver.module.sign;

/**
 * Reply of the sign-off call, posted on EventBus.
 */
public class ResOffSign {

    /**
     * Fields the reply leaves out keep Java defaults: false, 0 and null.
     */
    private boolean success;
    private int errCode;
    private String msg;
    private RetSigned data;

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

    public RetSigned getData() {
        return data;
    }

    public void setData(RetSigned data) {
        this.data = data;
    }
}
