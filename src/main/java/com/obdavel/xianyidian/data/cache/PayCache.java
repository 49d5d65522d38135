/*
 * Holds the details of one payment in a single shared instance: amount, time, electricity, sid,
 * bill info and an action code. One screen can fill these in and a later one can read them. The
 * fields are public and also have getters and setters, so both paths read and write the same
 * state. Nothing here resets the values, so old ones stay until they are overwritten.
 */
package com.obdavel.xianyidian.data.cache;

import com.obdavel.xianyidian.model.params.RecordListModel;

public class PayCache {


    public String money;
    public String time;
    public String electricity;
    public String sid;

    public RecordListModel.BillInfo billInfo;
    public int payAction;

    public static PayCache getInstance() {
        return SingletonInstance.mInstance;
    }

    private PayCache() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public RecordListModel.BillInfo getBillInfo() {
        return billInfo;
    }

    public void setBillInfo(RecordListModel.BillInfo billInfo) {
        this.billInfo = billInfo;
    }

    public int getPayAction() {
        return payAction;
    }

    public void setPayAction(int payAction) {
        this.payAction = payAction;
    }

    public static class SingletonInstance {
        private static final PayCache mInstance = new PayCache();
    }

}
