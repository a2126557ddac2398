/*
 * Lazily created, process-wide holder of executors, of which only the cached pool runs tasks. The
 * protected constructor creates the cached, single and io pools, and the other three fields stay
 * null in this class.
 */
package android.support.v4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理类
 */

public class ThreadPoolManager {
    /**
     * CachedThread
     */
    private ExecutorService cachedPool = null;
    /**
     * SingleThread
     */
    private ExecutorService singlePool = null;
    private ExecutorService ioPool = null;
    private ExecutorService scheduledPool = null;
    private ExecutorService workPool = null;
    private ExecutorService uiPool = null;

    private static ThreadPoolManager instance;


    protected ThreadPoolManager() {
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
        ioPool = Executors.newCachedThreadPool();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    /**
     * 在缓存线程池中执行任务
     *
     * @param runable runable
     */
    public void execute(TaskRunnable runable) {
        // The lock covers only handing the task to the pool. The cached pool runs submitted tasks
        // concurrently and adds threads as needed.
        synchronized (this) {
            cachedPool.execute(runable);
        }
    }
}
