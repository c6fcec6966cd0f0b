/*
 * Holds one message record for the driver, copied from a MessageEntity by writing the entity to
 * JSON with fastjson and parsing the text back into this class. Every @JSONField name equals its
 * field name, so the annotations pin the wire keys: renaming a Java field leaves the JSON key
 * unchanged.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.MessageEntity;

import java.io.Serializable;

public class MessageVO implements Serializable{

    /**
     * uuid : xxxx
     * appid : driver
     * businessType : 1
     * sendType : 1
     * content : 测试内容
     * sendObject : 5
     * status : 1
     * readTime : 1535355747
     * creator : null
     * updater : null
     * createTime : 1535271678
     * updateTime : 1535271678
     * targetName : null
     * sendTime : 1535355747
     * agentUuid : null
     * companyUuid : null
     * objectUuid : null
     * title : 这里是消息标题
     * pic : null
     * linkUrl : www.baidu.com
     * push : true
     * type : 1
     */

    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "appid")
    public String appid;
    @JSONField(name = "businessType")
    public int businessType;
    @JSONField(name = "sendType")
    public int sendType;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "sendObject")
    public int sendObject;
    @JSONField(name = "status")
    public int status;
    /**
     * Numeric fields such as this timestamp stay 0 when their key is missing, so a 0 cannot be
     * told apart from an absent value.
     */
    @JSONField(name = "readTime")
    public long readTime;
    @JSONField(name = "creator")
    public String creator;
    @JSONField(name = "updater")
    public String updater;
    @JSONField(name = "createTime")
    public long createTime;
    @JSONField(name = "updateTime")
    public long updateTime;
    @JSONField(name = "targetName")
    public String targetName;
    @JSONField(name = "sendTime")
    public long sendTime;
    @JSONField(name = "agentUuid")
    public String agentUuid;
    @JSONField(name = "companyUuid")
    public String companyUuid;
    @JSONField(name = "objectUuid")
    public String objectUuid;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "pic")
    public String pic;
    @JSONField(name = "linkUrl")
    public String linkUrl;
    @JSONField(name = "push")
    public String push;
    @JSONField(name = "type")
    public int type;
    /**
     * Not in the sample JSON above; it is filled only when the entity serializes a
     * targetDriverMobile key.
     */
    @JSONField(name = "targetDriverMobile")
    public String targetDriverMobile;

    /**
     * A null entity returns an empty instance rather than null, so callers need not null-check the
     * result.
     */
    public static MessageVO createFrom(MessageEntity entity) {
        MessageVO vo;
        if (entity == null) {
            vo = new MessageVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, MessageVO.class);
        }
        return vo;
    }
}
