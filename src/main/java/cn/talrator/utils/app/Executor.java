package cn.talrator.utils.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One process-wide thread pool, shared by OkHttp dispatchers and background text layout.
 */
public class Executor {
    private static final Executor INSTANCE = new Executor();

    /**
     * A cached pool grows with demand, so OkHttp calls never wait behind one another for a thread;
     * idle threads end after 60 seconds.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    private Executor() {
    }

    public static Executor getExecutor() {
        return INSTANCE;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
