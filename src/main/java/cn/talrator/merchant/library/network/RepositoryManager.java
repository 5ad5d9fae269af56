package cn.talrator.merchant.library.network;

import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.converter.MyGsonConverterFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds one Retrofit from getUrl() and getOkHttpClient() on first use, and hands out one instance
 * of each service interface.
 */
public abstract class RepositoryManager {
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private Retrofit retrofit;
    private Cache cache;
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * The base URL; it must end with "/".
     */
    public abstract String getUrl();

    public abstract OkHttpClient getOkHttpClient();

    /**
     * The HTTP cache in the app's cache folder, for setCache when building the client.
     */
    public synchronized Cache getCache() {
        if (cache == null) {
            cache = new Cache(new File(MyApplication.getInstance().getCacheDir(), "HttpCache"), CACHE_SIZE);
        }
        return cache;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T instance = (T) services.get(service);
        if (instance == null) {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(getUrl())
                        .client(getOkHttpClient())
                        .addConverterFactory(MyGsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return instance;
    }
}
