// Stand-in for the Baidu navigation SDK's WorkerTask (not served by any registry): a named background task.
package com.baidu.navisdk.util.worker;

public abstract class WorkerTask<K, T> {
    final String name;
    protected final K input;

    public WorkerTask(String name, K input) {
        this.name = name;
        this.input = input;
    }

    protected abstract T execute();
}
