/*
 * Holds the signed-in user's profile and account state: ids, contact details and login bindings,
 * an Authinfo token, charging totals in Billinfo, debt and payment flags, balance, blacklist
 * flags, cars, home and company coordinates and a WalletModel. getCookie builds a cookie string
 * from the token and the user id. The toString methods of User, Authinfo and Billinfo give
 * readable dumps, with nested objects printed through their own toString.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class User extends BaseData {

    /**
     * Serialization id for matching stored instances to this class. Keep it fixed when fields
     * change.
     */
    private static final long serialVersionUID = 2865456985057597349L;

    public String user_id;
    public String phone;
    public String head;
    public String nick;
    /**
     * 1:存在; 0:不存在
     */
    public int has_contract_no;
    /**
     * 1:需要同步,需要立即调用; 0:不需要同步
     */
    public String syn_login_script;
    public Authinfo authinfo;
    public Billinfo bill_sum;
    /**
     * 是否有欠费1有0没有
     */
    public int has_debt;
    /**
     * 默认支付方式：支付宝0，微信1，银联2，测试3
     */
    public int default_pay;
    public String wx_openid;
    public String qq_openid;
    public String weibo_openid;
    public String fwc_openid;
    public int type;
    public String telephone;
    public String state;
    public String ucenter_id;
    public String create_time;
    public int credit;
    public long balance;//余额
    public long bal_time;
    public int can_refund;
    /**
     * 是否是黑名单， 1 是黑名单, 0不是黑名单
     */
    public int is_white;
    /**
     * 黑名单是否允许上报， 0 不允许上传 1允许上传
     */
    public int is_report;
    public int white_user;
    public int mychart;
    public int wallet_money;
    /**
     * 要移动的车信息
     */
    public List<MyCarListModel.MyCarModel> mycar;
    public String address;
    public String company;
    public double home_lon;
    public double home_lat;
    public double company_lon;
    public double company_lat;
    public WalletModel wallet;

    public String movecar_phone;

    /**
     * Token data for the login. expire is kept as a string, so any time comparison has to parse it
     * first.
     */
    public static class Authinfo implements Serializable {
        /**
         * token : aaaaa
         * expire : 12412425
         * uid : 23123
         */
        private static final long serialVersionUID = -7589547136865809136L;

        public String token;
        public String expire;
        public String uid;

        @Override
        public String toString() {
            return "Authinfo{" +
                    "token='" + token + '\'' +
                    ", expire='" + expire + '\'' +
                    ", uid='" + uid + '\'' +
                    '}';
        }
    }

    /**
     * Charging totals. count and sum_time are ints, while sum_money and sum_elect are strings such
     * as "1.2".
     */
    public static class Billinfo implements Serializable {
        private static final long serialVersionUID = 7676595933276300523L;
        /**
         * count : 12
         * sum_money : 1.2
         * sum_elect : 1.2
         * sum_time : 1231421341
         */
        public int count;
        public String sum_money;
        public String sum_elect;
        /**
         * A plain int. The example value 1231421341 still fits below Integer.MAX_VALUE, which is
         * 2147483647.
         */
        public int sum_time;

        @Override
        public String toString() {
            return "Billinfo{" +
                    "count=" + count +
                    ", sum_money='" + sum_money + '\'' +
                    ", sum_elect='" + sum_elect + '\'' +
                    ", sum_time=" + sum_time +
                    '}';
        }
    }

    /**
     * Returns null when authinfo is null. Otherwise it joins the two pairs with a semicolon, so
     * token abc and user_id 42 give "token=abc;uid=42". The uid comes from user_id, not from
     * authinfo.uid, and a null token or user_id is printed as "null".
     */
    public String getCookie(){
        String cookie = null;
        if (authinfo != null){
            String token = "token=" + authinfo.token + ";";
            String uid = "uid=" + user_id;
            cookie = token + uid;
        }

        return cookie;
    }

    /**
     * Nested objects print through their own toString, so the authinfo part includes the token
     * text. wallet_money and movecar_phone are not printed.
     */
    @Override
    public String toString() {
        return "User{" +
                "user_id='" + user_id + '\'' +
                ", phone='" + phone + '\'' +
                ", head='" + head + '\'' +
                ", nick='" + nick + '\'' +
                ", has_contract_no=" + has_contract_no +
                ", syn_login_script='" + syn_login_script + '\'' +
                ", authinfo=" + authinfo +
                ", bill_sum=" + bill_sum +
                ", has_debt='" + has_debt + '\'' +
                ", default_pay=" + default_pay +
                ", wx_openid='" + wx_openid + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", weibo_openid='" + weibo_openid + '\'' +
                ", type=" + type +
                ", telephone='" + telephone + '\'' +
                ", state='" + state + '\'' +
                ", ucenter_id='" + ucenter_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", credit=" + credit +
                ", balance=" + balance +
                ", bal_time=" + bal_time +
                ", can_refund=" + can_refund +
                ", is_white=" + is_white +
                ", is_report=" + is_report +
                ", white_user=" + white_user +
                ", mychart=" + mychart +
                ", mycar=" + mycar +
                ", address='" + address + '\'' +
                ", company='" + company + '\'' +
                ", home_lon=" + home_lon +
                ", home_lat=" + home_lat +
                ", company_lon=" + company_lon +
                ", company_lat=" + company_lat +
                ", wallet=" + wallet +
                '}';
    }
}
