// Stand-in for the Baidu navigation SDK's WorkerCenter (not served by any registry): runs background tasks one after another on one thread.
package com.baidu.navisdk.util.worker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkerCenter {
    private static final WorkerCenter INSTANCE = new WorkerCenter();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static WorkerCenter getInstance() {
        return INSTANCE;
    }

    public void submitNormalTask(final WorkerTask<?, ?> task, TaskConfig config) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        }, config.delay, TimeUnit.MILLISECONDS);
    }
}
