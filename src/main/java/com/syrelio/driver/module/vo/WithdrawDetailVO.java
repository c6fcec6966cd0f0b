/*
 * Fills the detail of one withdrawal by writing the entity to JSON with fastjson and reading that
 * text back. The JSONField names map the entity's keys onto these fields.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;

/**
 * 提现详情视图
 */
public class WithdrawDetailVO {

    @JSONField(name = "createTime")
    public long applyTime; //申请时间
    @JSONField(name = "handlingOn")
    public long auditTime; //审核时间, 0 until audited
    /**
     * status is boxed, so a missing status stays null, while the primitive fields fall back to 0.
     */
    @JSONField(name = "status")
    public Integer status; //审核状态
    @JSONField(name = "cash")
    public double money; //提现金额
    @JSONField(name = "poundage")
    public double poundage; //手续费
    @JSONField(name = "reason")
    public String remark; //备注
    @JSONField(name = "collectAccount")
    public String account; //收款账号
    @JSONField(name = "collectName")
    public String accountName; //收款人
    /**
     * Primitive, so a missing collectType reads as 0.
     */
    @JSONField(name = "collectType")
    public int way; //收款方式

    /**
     * A null entity yields an empty view, never null.
     */
    public static WithdrawDetailVO createFrom(WithdrawalDetailsEntity entity) {
        WithdrawDetailVO vo;
        if (entity == null) {
            // The empty view keeps Java defaults: 0 for times, amounts and way, and null for
            // status and the texts.
            vo = new WithdrawDetailVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            // Only keys that match a JSONField name are copied. Other keys of the entity are
            // dropped.
            vo = JSON.parseObject(strJson, WithdrawDetailVO.class);
        }
        return vo;
    }
}
