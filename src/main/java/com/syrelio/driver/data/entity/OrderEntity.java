package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 订单详情. OrderVO copies it by JSON name, so every name here is one OrderVO reads.
 */
public class OrderEntity {
    public String uuid;
    public String orderNo;
    public String title;
    //1 实时 2 预约 3 4 (destination found at arrival)
    public Integer typeTime;
    public Integer typeModule;
    public Integer typeTrip;
    //1 普通 2 3 包车 4 送机 5 接机
    public Integer typeTripNew;
    public Integer typeTimeNew;
    public int typeInteractive;
    //3 待支付 4 已支付 5 已取消, others by subStatus
    public Integer mainStatus;
    //200 未开始 210 前往上车点 220 等待乘客 300 行程中 400 到达目的地
    public Integer subStatus;
    public Long deparTime;
    public String originAddress;
    public String originDetailAddress;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destDetailAddress;
    public Double destLat;
    public Double destLng;
    public Double totalFare;
    public Double tip;
    public Integer canPickUp;
    public Integer canHurryPay;
    public String driverCom;
    public String passengerCom;
    public String orderCount;
    public String planTrip;
    public String income;
    public String report;
    public String remark;
    public String comment;
    public String actualPasNum;
    public String actualPasMob;
    public PassengerBean passenger;
    public DriverBean driver;
    public List<OrderCostItemEntity> orderCostItemBean;

    /**
     * Driving to the passenger, waiting or carrying them (sub-status 210 to 300) on an order that
     * is not yet unpaid, paid or cancelled.
     */
    public boolean isOrderOngoing() {
        boolean closed = mainStatus != null && (mainStatus == 3 || mainStatus == 4 || mainStatus == 5);
        return !closed && subStatus != null && subStatus >= 210 && subStatus <= 300;
    }

    public static class PassengerBean {
        public String uuid;
        public String name;
        public String mobile;
        public String face;
    }

    public static class DriverBean {
        public String uuid;
        public String name;
        public String mobile;
        public String plateNum;
    }
}
