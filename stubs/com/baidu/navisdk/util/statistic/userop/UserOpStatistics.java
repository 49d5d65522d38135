// Stand-in for the Baidu navigation SDK's UserOpStatistics (not served by any registry): the SDK's usage statistics; nothing is counted here.
package com.baidu.navisdk.util.statistic.userop;

public final class UserOpStatistics {
    private static final UserOpStatistics INSTANCE = new UserOpStatistics();

    public static UserOpStatistics getInstance() {
        return INSTANCE;
    }

    public void add(String op) {
    }
}
