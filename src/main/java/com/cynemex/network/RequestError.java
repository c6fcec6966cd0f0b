package com.cynemex.network;

/**
 * A reply whose envelope carries a non-zero errCode. getMessage() is the server's msg.
 */
public class RequestError extends RuntimeException {

    private final int mErrCode;

    public RequestError(int errCode, String msg) {
        super(msg);
        mErrCode = errCode;
    }

    public int getErrCode() {
        return mErrCode;
    }
}
