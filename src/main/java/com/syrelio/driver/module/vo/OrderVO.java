/*
 * Holds one order's data for the driver screens, including passenger, driver, addresses, fares and
 * status codes, copied from an OrderEntity by writing it to JSON with fastjson and parsing it
 * back. No field carries @JSONField, so the entity's keys must equal the field names, and nested
 * objects and the cost item list are parsed into their declared types. The getters turn nullable
 * raw fields into display values.
 */
package com.syrelio.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.DateUtil;
import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.syrelio.driver.data.entity.OrderEntity;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class OrderVO {

    //乘客信息
    public PassengerVO passenger;
    //订单title
    public String title;
    //原始地址
    public String originAddress;
    public String originDetailAddress;
    public Double originLat;
    public Double originLng;
    //目的地
    public String destAddress;
    public String destDetailAddress;
    public Double destLat;
    public Double destLng;
    //总费用，用这个
    public Double totalFare;

    /*定时的时间*/
    public Long deparTime;

    /**
     * 派单 司机信息
     */
    public DriverVO driver;

    /*
    *判断订单是 派单、预约单、实时单
    * */
    public Integer typeTime;
    public Integer typeModule;
    //m目的地填写模式:用车申请单,现行订单中用到
    public Integer typeTrip;
    public Integer subStatus;
    /*
    * 判断能否加价，接口返回值
    * */
    public Integer canPickUp;
    /*
    * 是否可以催乘客付款
    * */
    public Integer canHurryPay;

    public Double tip;

    public Integer mainStatus;

    public int typeInteractive; //判断是极简模式 、标准模式 1：接乘客 隐藏乘客电话 0：显示乘客电话

    //车企信息
    public String driverCom;

    //乘客企业信息
    public String passengerCom;

    public String orderCount;

    public String planTrip;                   //用车规划

    //预估费用
    public String income;
    //订单id
    public String uuid;
    //新订单类型
    public Integer typeTripNew;
    //新定时时间
    public Integer typeTimeNew;
    //报备信息
    public String report;
    //订单号
    public String orderNo;
    //备注
    public String remark;
    //评论
    public String comment;

    //详细费用
    public List<OrderCostItemEntity> orderCostItemBean;

    public String actualPasNum; //实际人数
    public String actualPasMob; //代叫电话

    //代叫电话，乘客电话

    public LatLng getOriginLatLng() {
        // Both coordinates must be present and strictly positive: 39.9 and 116.4 give a LatLng,
        // while a value of 0 or below yields null, just as a missing one does.
        return originLat != null && originLng != null &&
                !(originLat <= 0) && !(originLng <= 0) ? new LatLng(originLat, originLng) : null;
    }

    public LatLng getDestLatLng() {
        return destLat != null && destLng != null &&
                !(destLat <= 0) && !(destLng <= 0) ? new LatLng(destLat, destLng) : null;
    }

    public String getPassengerUuid() {
        return passenger == null ? "" : passenger.uuid;
    }

    public String getPassengerPhone() {
        return passenger == null ? "" : passenger.mobile;
    }

    public String getPassengerPhoneEnd() {
        return passenger == null ? "" : passenger.getPassengerPhoneEnd();
    }

    public String getActualPasMob() {
        return actualPasMob == null ? "" : actualPasMob;
    }

    public String getActualPasMobEnd() {
        // Keeps the last four characters, so "5550123" gives "0123". A string of four or fewer
        // characters is returned whole, and null gives an empty string.
        return actualPasMob == null ? "" : (actualPasMob.length() <= 4) ?
                actualPasMob : actualPasMob.substring(actualPasMob.length() - 4, actualPasMob.length());
    }

    public String getStrTip() {
        // A null or non-positive tip gives an empty string. Other tips print with at most two
        // decimals and no trailing zeros, so 5.0 gives "5" and 3.5 gives "3.5".
        return (tip == null || tip <= 0) ? "" : "" + new DecimalFormat("#.##").format(tip);
    }

    public String getStrDepartTime() {
        // deparTime is read as epoch milliseconds; a null or non-positive value shows 未知.
        return (deparTime == null || deparTime <= 0) ? "未知" : DateUtil.formatDate(new Date(deparTime), "MM月dd日 HH:mm");
    }

    public String getPhoneTail() {
        // A non-empty actualPasMob is preferred over the passenger's phone, and either tail is
        // prefixed with 尾号.
        if (!TextUtils.isEmpty(actualPasMob)) {
            return "尾号"+getActualPasMobEnd();
        } else {
            return "尾号"+getPassengerPhoneEnd();
        }
    }

    public static OrderVO createFrom(OrderEntity entity) {
        OrderVO vo;
        if (entity == null) {
            vo = new OrderVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, OrderVO.class);
        }
        return vo;
    }
}
