// Stand-in for the Baidu navigation SDK's TrajectoryRecordMessage (not served by any registry): a trajectory recording started (1) or ended (2).
package com.baidu.navisdk.framework.message.bean;

public class TrajectoryRecordMessage {
    final int type;

    public TrajectoryRecordMessage(int type) {
        this.type = type;
    }
}
