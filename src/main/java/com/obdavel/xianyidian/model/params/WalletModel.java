/*
 * Holds wallet data: the balance as text, the actual balance and the deposit as longs, a deposit
 * flag and cost lines. User carries one of these in its wallet field.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

/**
 * 类描述：钱包数据model
 */
public class WalletModel extends BaseData {
    public String wallet_money; // 钱包余额
    public long money; // 实际余额
    public long assure_money; // 保证金
    public int is_assure; // 是否交过保证金
    public List<String> cost; // 消费信息
}
