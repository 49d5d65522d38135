// Stand-in for the Baidu navigation SDK's TaskConfig (not served by any registry): how a background task is run.
package com.baidu.navisdk.util.worker;

public class TaskConfig {
    final int priority;
    final long delay;

    public TaskConfig(int priority, long delay) {
        this.priority = priority;
        this.delay = delay;
    }
}
