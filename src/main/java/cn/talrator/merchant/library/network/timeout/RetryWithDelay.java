/*
 * Each error from the source increments retryCount; while it is at most maxRetries, a timer emits
 * after the delay and retryWhen resubscribes. For example, with 2 retries errors one and two are
 * retried and the third is passed on. The count lives in the instance and is never reset, so it
 * keeps counting across every chain that shares the instance.
 */
package cn.talrator.merchant.library.network.timeout;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: resubscribes after retryDelayMillis, at most maxRetries times, then lets the error
 * through. With 0 the first error goes straight on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final long retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
