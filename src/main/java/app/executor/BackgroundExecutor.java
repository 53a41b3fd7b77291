/*
 * A process-wide singleton around a cached thread pool, created eagerly with the class. Submitted
 * tasks reuse idle threads or get new ones without limit, and the shown code never shuts the pool
 * down.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** One shared background thread pool. */
public final class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackgroundExecutor() {}

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return pool.submit(task);
    }
}
