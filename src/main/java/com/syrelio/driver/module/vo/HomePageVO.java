/*
 * Holds the home page summary of online time, order count, income and one current order. It is
 * built either by a fastjson round trip from a HomePageEntity or by copying fields by hand from a
 * HomeEntity, and it shows the order as a list and the online time as hours:minutes.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.entity.HomePageEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageVO {

    private static final int HOUR = 3600; //3600秒
    private static final int MINUTE = 60;//60秒
    public Long onlineTime;

    public Integer orderCount;

    public Double orderIncome;

    public HomePageOrderVO orderList;

    /**
     * Gives a fresh list on each call, and the list is empty when there is no order.
     */
    public List<HomePageOrderVO> getList() {
        ArrayList<HomePageOrderVO> list = new ArrayList<>();
        if (orderList != null) {
            list.add(orderList);
        }
        return list;
    }

    public String getStrOnlineTime() {
        String strOnlineTime;
        // onlineTime is in milliseconds: 5,430,000 is 5430 seconds, which gives "01:30". Leftover
        // seconds are dropped, hours past 99 print in full, and null or anything under 1000 gives
        // "00:00".
        if (onlineTime != null && onlineTime >= 1000) {
            int second = (int) (onlineTime / 1000);
            int hour = second / HOUR;
            int minute = second % HOUR / MINUTE;
            final StringBuilder str = new StringBuilder();
            if (hour < 10) {
                str.append("0");
            }
            str.append(hour);
            str.append(":");
            if (minute < 10) {
                str.append("0");
            }
            str.append(minute);
            strOnlineTime = str.toString();
        } else {
            strOnlineTime = "00:00";
        }
        return strOnlineTime;
    }

    public static HomePageVO createFrom(HomePageEntity entity) {
        HomePageVO vo;
        if (entity == null) {
            vo = new HomePageVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, HomePageVO.class);
        }
        return vo;
    }

    public static HomePageVO createFrom(HomeEntity entity) {
        HomePageVO vo =  new HomePageVO();
        if(entity != null){
            vo.orderCount = entity.totalOrderDone;
            vo.orderIncome = entity.totalIncome;
            vo.onlineTime = entity.onWorkTime;
            // Converted only when present, because HomePageOrderVO.createFrom returns an empty
            // object for null, which getList would then show as an order.
            vo.orderList = entity.orderList == null ? null : HomePageOrderVO.createFrom(entity.orderList);
        }
        return vo;
    }
}
