/*
 * Builds a configured OkHttpClient through a fluent Builder obtained from with(context); build()
 * returns the client itself, and the wrapping config object is dropped once its constructor has
 * run. The constructor copies the Builder settings onto an OkHttpClient.Builder: dispatcher thread
 * pool, optional hostname verifier, timeouts in seconds, retry flag, then interceptors.
 * Application interceptors are added in a fixed order: auth, token refresh, logging, data
 * adapting, cache, then the custom ones from addInterceptor. OkHttp runs them on each request in
 * that order.
 */
package cn.talrator.merchant.library.network;

import android.content.Context;

import cn.talrator.merchant.library.network.interceptor.AdapterInterceptor;
import cn.talrator.merchant.library.network.interceptor.AuthInterceptor;
import cn.talrator.merchant.library.network.interceptor.CacheInterceptor;
import cn.talrator.merchant.library.network.interceptor.LoggingInterceptor;
import cn.talrator.merchant.library.network.interceptor.TokenInterceptor;
import cn.talrator.utils.app.Executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpClientConfig {

    private final OkHttpClient mOkHttpClient;

    private OkHttpClientConfig(Builder builder) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Without a caller-supplied executor, requests run on the pool that Executor.getExecutor()
        // supplies.
        if (builder.mExecutorService == null) {
            okHttpClientBuilder.dispatcher(new Dispatcher(Executor.getExecutor().getExecutorService()));
        } else {
            okHttpClientBuilder.dispatcher(new Dispatcher(builder.mExecutorService));
        }
        if (builder.hostnameVerifier != null) {
            okHttpClientBuilder.hostnameVerifier(builder.hostnameVerifier);
        }
        // All three timeouts are read as seconds, 10 each by default.
        okHttpClientBuilder.readTimeout(builder.readTimeout, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(builder.writeTimeout, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(builder.connectTimeout, TimeUnit.SECONDS);
        okHttpClientBuilder.retryOnConnectionFailure(builder.isFailureRetry);
        // Auth is on by default: unless isAuth(false) is called, a new AuthInterceptor is added
        // when no custom one was set.
        if (builder.isAuth) {
            if (builder.authInterceptor == null) {
                okHttpClientBuilder.addInterceptor(new AuthInterceptor());
            } else {
                okHttpClientBuilder.addInterceptor(builder.authInterceptor);
            }
        }
        // Token refresh is off by default, so a custom tokenInterceptor is used only once
        // isRefreshToken(true) has also been called.
        if (builder.isRefreshToken) {
            if (builder.tokenInterceptor == null) {
                okHttpClientBuilder.addInterceptor(new TokenInterceptor());
            } else {
                okHttpClientBuilder.addInterceptor(builder.tokenInterceptor);
            }
        }
        if (builder.isPrintLog) {
            okHttpClientBuilder.addInterceptor(new LoggingInterceptor(false));
        }
        if (builder.isAdapterData) {
            okHttpClientBuilder.addInterceptor(new AdapterInterceptor());
        }
        // The same cache interceptor instance is registered both as an application and as a
        // network interceptor. It therefore sees each request before the cache and sees the raw
        // network response before the cache stores it.
        if (builder.mCache != null) {
            okHttpClientBuilder.cache(builder.mCache);
            okHttpClientBuilder.addInterceptor(builder.cacheInterceptor);
            okHttpClientBuilder.addNetworkInterceptor(builder.cacheInterceptor);
        }
        // Custom interceptors run after all built-in ones, in the order they were added.
        for (Interceptor interceptor : builder.interceptors) {
            okHttpClientBuilder.addInterceptor(interceptor);
        }
        mOkHttpClient = okHttpClientBuilder.build();
    }

    private OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Holds the settings until build(), and each setter returns this for chaining. A
     * cacheInterceptor set without setCache has no effect, because the constructor reads it only
     * when a cache is present.
     */
    public static class Builder {
        private Context mContext;
        private Cache mCache;
        private Interceptor tokenInterceptor;
        private Interceptor cacheInterceptor;
        private Interceptor authInterceptor;
        /**
         * Defaults: logging, auth and retry on; data adapting and token refresh off.
         */
        private boolean isPrintLog = true;
        private boolean isAdapterData = false;
        private boolean isRefreshToken = false;
        private boolean isAuth = true;
        private boolean isFailureRetry = true;
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private ExecutorService mExecutorService;
        private List<Interceptor> interceptors = new ArrayList<>();
        private HostnameVerifier hostnameVerifier;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setCache(Cache cache) {
            mCache = cache;
            return this;
        }

        public Builder isRefreshToken(boolean isRefreshToken) {
            this.isRefreshToken = isRefreshToken;
            return this;
        }

        public Builder isAdapterData(boolean isAdapterData) {
            this.isAdapterData = isAdapterData;
            return this;
        }

        public Builder isPrintLog(boolean isPrintLog) {
            this.isPrintLog = isPrintLog;
            return this;
        }

        public Builder isAuth(boolean isAuth) {
            this.isAuth = isAuth;
            return this;
        }

        public Builder isFailureRetry(boolean isFailureRetry) {
            this.isFailureRetry = isFailureRetry;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        /**
         * Sets read, write and connect together. A specific setter called afterwards overrides its
         * own value, but a later setTimeout overwrites all three, e.g.
         * setConnectTimeout(5).setTimeout(20) ends with connect at 20.
         */
        public Builder setTimeout(long timeout) {
            readTimeout = timeout;
            writeTimeout = timeout;
            connectTimeout = timeout;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setExecutorService(ExecutorService executorService) {
            mExecutorService = executorService;
            return this;
        }

        public Builder setTokenInterceptor(Interceptor interceptor) {
            tokenInterceptor = interceptor;
            return this;
        }

        public Builder setAuthInterceptor(Interceptor interceptor) {
            authInterceptor = interceptor;
            return this;
        }

        public Builder setCacheInterceptor(Interceptor cacheInterceptor) {
            this.cacheInterceptor = cacheInterceptor;
            return this;
        }

        /**
         * Null is rejected at once with IllegalArgumentException, whereas the other setters store
         * null as given.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor == null) {
                throw new IllegalArgumentException("interceptor == null");
            }
            interceptors.add(interceptor);
            return this;
        }

        /**
         * The context is only used to create the default CacheInterceptor, yet build() requires it
         * even when no cache is set.
         */
        public OkHttpClient build() {
            if (mContext == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // A default CacheInterceptor is created only when a cache exists and none was
            // supplied, so the constructor always has a non-null interceptor to register alongside
            // the cache.
            if (mCache != null && cacheInterceptor == null) {
                cacheInterceptor = new CacheInterceptor(mContext);
            }
            return new OkHttpClientConfig(this).getOkHttpClient();
        }
    }
}
