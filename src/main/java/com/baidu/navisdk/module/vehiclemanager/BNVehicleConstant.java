package com.baidu.navisdk.module.vehiclemanager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 车辆相关的常量
 */

public class BNVehicleConstant {
    /**
     * 车辆类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VehicleType{
        /**
         * 小汽车
         */
        int CAR = 1;
        /**
         * 摩托车
         */
        int MOTOR = 2;
        /**
         * 卡车
         */
        int TRUCK = 3;
        /**
         * 默认车辆类型
         */
        int DEFAULT = CAR;
    }

    /**
     * 行程定义方式来源
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TripModeSource{
        /**
         * 崩溃后恢复
         */
        int CRASH_RECOVER = 0x01;
        /**
         * open-api来源
         */
        int OPEN_API = 0x02;
        /**
         * 输入场景
         */
        int INPUT_SCENE = 0x03;

        /**
         * 预算路模式
         */
        int PRE_CALC_ROUTE = 0x04;

        /**
         * 路线结果
         */
        int ROUTE_RESULT = 0x05;

        /**
         * 专业导航
         */
        int PRO_NAVI = 0x06;

        /**
         * calcRoute
         */
        int CALC_ROUTE_API = 0x07;

        /**
         * calc eta
         */
        int CALC_ETA = 0x08;

        /**
         * 算路前提前预加载PRO导航页面
         */
        int PRELOAD_PRO_NAV_VIEW = 0x09;

    }
}
