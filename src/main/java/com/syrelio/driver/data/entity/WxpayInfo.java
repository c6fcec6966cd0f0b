/*
 * Holds the request values needed to start a WeChat payment, filled by fastjson from the server
 * reply. Every field is a string, the timestamp included, and each has a plain getter and setter.
 */
package com.syrelio.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat pay request parameters from the server.
 */
public class WxpayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    @JSONField(name = "package")
    private String pkg;
    private String noncestr;
    private String timestamp;
    /**
     * The server's signature over the other values; altering any of them after receipt makes the
     * payment request fail WeChat's check.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
