package com.quavalia.etoou.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {

    /**
     * One worker thread, so tasks run one after another in the order they were handed in.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        // A task that blocks holds up every task queued after it.
        executor.execute(task);
    }
}
