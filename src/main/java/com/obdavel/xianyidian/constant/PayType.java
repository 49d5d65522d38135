/*
 * Assigns ints to payment methods (0 to 4 and 6) and to payment results (100 to 102). It also maps
 * a method to its logo drawable and its Chinese display name. No method uses 5.
 */
package com.obdavel.xianyidian.constant;

import com.obdavel.xianyidian.R;

/**
 * 支付方式常量类
 */
public class PayType {

    /**
     * 未支付
     */
    public static final int PAY_NONE = 0;

    /**
     * 百度钱包支付
     */
    public static final int PAY_BAIDU = 1;

    /**
     * 支付宝支付
     */
    public static final int PAY_ALIPAY = 2;

    /**
     * 微信支付
     */
    public static final int PAY_WECHAT = 3;

    /**
     * 银联支付
     */
    public static final int PAY_UNIONPAY = 4;

    /**
     * 余额支付
     */
    public static final int PAY_BALANCE = 6;

    /**
     * 支付成功
     */
    public static final int RESULT_SUCCESS = 100;

    /**
     * 支付失败
     */
    public static final int RESULT_FAILURE = 101;

    /**
     * 支付取消
     */
    public static final int RESULT_CANCEL = 102;

    /**
     * Returns 0 for PAY_NONE, PAY_BALANCE, 5 and any other unlisted value. Callers need to check
     * for 0 before using the result as a drawable id.
     */
    public static int getPayIcon(int payType) {
        int ret =0;
        switch(payType){
            case PAY_BAIDU:
                ret = R.drawable.logo_baidu;
                break;
            case PAY_ALIPAY:
                ret = R.drawable.alipay_logo;
                break;
            case PAY_WECHAT:
                ret = R.drawable.wxpay_logo;

                break;
            case PAY_UNIONPAY:
                ret = R.drawable.logo_unionpay;
                break;
            case PAY_BALANCE:
                // Balance payment has no logo, so ret stays 0.
                break;
        }
        return ret;
    }

    /**
     * Any value without a case, including PAY_NONE and 5, keeps the default "未知".
     */
    public static String getPayName(int payType) {
        String ret = "未知";
        switch(payType){
            case PAY_BAIDU:
                ret = "百度钱包";
                break;
            case PAY_ALIPAY:
                ret = "支付宝";
                break;
            case PAY_WECHAT:
                ret = "微信";
                break;
            case PAY_UNIONPAY:
                ret = "银联";
                break;
            case PAY_BALANCE:
                ret = "余额";
                break;
        }
        return ret;
    }


}
