/*
 * Holds the driver and vehicle details for the driver's own profile screen, copied from a
 * DriverEntity by a fastjson round trip. The annotations map name, face and plateNum onto
 * driverName, driverAvatar and licencePlate, while the other keys match their fields.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

/**
 * 我的
 */
public class MineVO {
    @JSONField(name = "name")
    public String driverName;//姓名
    @JSONField(name = "face")
    public String driverAvatar;//头像
    @JSONField(name = "carColor")
    public String carColor;//车颜色
    @JSONField(name = "brandName")
    public String brandName;//品牌
    @JSONField(name = "carLevelName")
    public String carLevelName;
    @JSONField(name = "shortName")
    public String shortName;
    @JSONField(name = "plateNum")
    public String licencePlate;//车牌

    public static MineVO createFrom(DriverEntity entity) {
        MineVO vo;
        if (entity == null) {
            vo = new MineVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, MineVO.class);
        }
        return vo;
    }

}
