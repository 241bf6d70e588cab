/*
 * Stand-in for the task library's TaskManager: runs each Worker's work() on a background thread
 * of a shared pool.
 */
package com.xyz.network.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void run(final Worker worker) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                worker.work();
            }
        });
    }
}
