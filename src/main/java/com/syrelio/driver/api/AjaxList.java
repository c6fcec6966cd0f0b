package com.syrelio.driver.api;

/**
 * Server reply envelope read with fastjson: success flag, errCode (0 on success) and msg. The data
 * part is not read by its callers.
 */
public class AjaxList {

    private boolean success;
    private int errCode;
    private String msg;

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
}
