// Stand-in for the Baidu navigation SDK's UserOpStatistic (not served by any registry): the SDK's usage statistics; nothing is counted here.
package com.baidu.navisdk.util.statistic.userop;

public final class UserOpStatistic {
    private static final UserOpStatistic INSTANCE = new UserOpStatistic();

    public static UserOpStatistic getInstance() {
        return INSTANCE;
    }

    public void add(String op) {
    }

    public void addOp(String op, String a, String b, String c) {
    }
}
