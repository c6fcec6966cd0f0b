/*
 * Picks the home page, the home corner button and the order list fragment for the current flavor.
 * For carpool it builds each one by reflection from a class name, so those classes are referenced
 * only by string. Otherwise it returns the regular fragments from their newInstance factories. A
 * failed reflective build yields null, so the carpool path can hand callers null.
 */
package com.syrelio.driver.common;

import android.support.v4.app.Fragment;

import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.order.list.OrderListFragment;

/**
 * 选择不同的UI
 *
 */

public class AppController {

    /**
     *
     * @return 不同出行方式的首页
     */
    public static Fragment getHomeFragment(){
        // With the current special flavor this always takes the HomeFragment.newInstance() branch.
        return AppConfig.isCarpool() ?
                getFragment(CARPOOL_HOME) :
                HomeFragment.newInstance();
    }

    /**
     *
     * @return 不同出行方式的首页上角按钮
     */
    public static Fragment getHomeBtnFragment(){
        return AppConfig.isCarpool() ?
                getFragment(CAPOOL_HOME_BTN) :
                DutyFragment.newInstance();
    }

    /**
     *
     * @return 不同出行方式的订单列表
     */
    public static Fragment getOrderListFragment(){
        return AppConfig.isCarpool() ?
                getFragment(CAPOOL_ORDER_LIST) :
                OrderListFragment.newInstance();
    }

    /**
     * Fully qualified names for Class.forName; each must name a class with an accessible
     * no-argument constructor, or getFragment returns null.
     */
    public static final String CARPOOL_HOME = "com.syrelio.driver.carpool.home.HomeFragment";
    public static final String CAPOOL_HOME_BTN = "com.syrelio.driver.carpool.home.HomeBtnFragment";
    public static final String CAPOOL_ORDER_LIST = "com.syrelio.driver.carpool.order.OrderListFragment_Carpool";

    /**
     * 通过类名反射创建Fragment，创建失败时返回null
     */
    private static Fragment getFragment(String clz){
        Fragment fragment = null;
        try {
            // The cast is unchecked, so the actual type is checked only when the new instance is
            // assigned to fragment.
            Class<Fragment> fragmentCls = (Class<Fragment>) Class.forName(clz);
            // newInstance runs the no-argument constructor; a missing class, an abstract class or
            // an inaccessible constructor is printed and leaves fragment null.
            fragment = fragmentCls.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
