/*
 * A message record held as public fields: its send type and object codes, status, text, title,
 * link and picture, and its creation, update, send and read times as long values.
 */
package com.syrelio.driver.data.entity;

/**
 * 消息. MessageVO reads these by JSON name.
 */
public class MessageEntity {
    public String uuid;
    public String appid;
    public int businessType;
    public int sendType;
    public String content;
    public int sendObject;
    public int status;
    /**
     * 0 when no value was set.
     */
    public long readTime;
    public String creator;
    public String updater;
    public long createTime;
    public long updateTime;
    public String targetName;
    public long sendTime;
    public String agentUuid;
    public String companyUuid;
    public String objectUuid;
    public String title;
    public String pic;
    public String linkUrl;
    public String push;
    public int type;
    public String targetDriverMobile;
}
