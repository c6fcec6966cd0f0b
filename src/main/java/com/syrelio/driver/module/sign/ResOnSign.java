package com.syrelio.driver.module.sign;

/**
 * Reply of the signed-state and sign-on calls, posted on EventBus. tips marks a reply the driver
 * asked for (sign on), which is announced; counts is not sent by the server.
 */
public class ResOnSign {

    private boolean success;
    private int errCode;
    private String msg;
    private RetSigned data;
    private boolean tips;
    private int counts;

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

    public boolean isTips() {
        return tips;
    }

    public void setTips(boolean tips) {
        this.tips = tips;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
