package cn.talrator.merchant.library.network;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Holds tagged requests by key, so a presenter can cancel them by the same key.
 */
public class HttpRequestPool {
    private static final HttpRequestPool INSTANCE = new HttpRequestPool();
    private final Map<String, Disposable> requests = new HashMap<>();

    private HttpRequestPool() {
    }

    public static HttpRequestPool get() {
        return INSTANCE;
    }

    /**
     * A newer request under the same key replaces, and cancels, the older one.
     */
    public synchronized void add(String key, Disposable disposable) {
        Disposable old = requests.put(key, disposable);
        if (old != null && old != disposable) {
            old.dispose();
        }
    }

    /**
     * Cancels the request under this key, if any.
     */
    public synchronized void remove(String key) {
        Disposable disposable = requests.remove(key);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
