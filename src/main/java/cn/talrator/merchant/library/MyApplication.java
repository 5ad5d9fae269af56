package cn.talrator.merchant.library;

import android.app.Application;
import android.content.Context;

import cn.talrator.merchant.library.app.AppManager;
import cn.talrator.merchant.library.network.RepositoryManager;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * Base Application: holds the instance, the app's RepositoryManager and the activity stack.
 */
public abstract class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * True while at least one activity is started.
     */
    public static boolean isForeground;

    private RepositoryManager repositoryManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initXLog();
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    /**
     * Logs everything in a debug build and nothing otherwise.
     */
    protected void initXLog() {
        XLog.init(new LogConfiguration.Builder()
                .logLevel(isDeBug() ? LogLevel.ALL : LogLevel.NONE)
                .build());
    }

    protected abstract boolean isDeBug();

    protected abstract RepositoryManager createRepositoryManager();

    /**
     * Created by createRepositoryManager on first use.
     */
    public synchronized RepositoryManager getRepositoryManager() {
        if (repositoryManager == null) {
            repositoryManager = createRepositoryManager();
        }
        return repositoryManager;
    }
}
