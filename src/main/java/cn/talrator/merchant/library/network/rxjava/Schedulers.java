package cn.talrator.merchant.library.network.rxjava;

import io.reactivex.Scheduler;

/**
 * The scheduler the presenters run network calls on.
 */
public final class Schedulers {

    private Schedulers() {
    }

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
