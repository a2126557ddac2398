/*
 * Lazily created singleton holding two thread pools, one named for I/O and one for general work.
 * Each pool has 10 core threads and a 10-minute keep-alive.
 */
package android.support.v4;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {

    public final ThreadPoolExecutor ioExecutor;
    public final ThreadPoolExecutor workExecutor;

    public static ExecutorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        static final ExecutorManager INSTANCE = new ExecutorManager();
    }

    public ExecutorManager() {
        // The queue is unbounded, so tasks queue behind the 10 core threads and the pool does not
        // grow toward its maximum of 100.
        ioExecutor = new ThreadPoolExecutor(10, 100, 10, TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());
        workExecutor = new ThreadPoolExecutor(10, 100, 10, TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());
        new ThreadPoolExecutor(10, 100, 10, TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());
    }

}
