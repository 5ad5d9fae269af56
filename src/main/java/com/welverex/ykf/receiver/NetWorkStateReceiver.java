/*
 * Handles connectivity broadcasts by starting a one-shot reactive watch on Wi-Fi and mobile
 * connectivity. When a connection that is not disconnected is seen, it resets the SIP register
 * state, tells the native layer through union400.uni_network_change and posts a "netWorkChange"
 * event. Below API 21, onReceive always starts the watch. From API 21 on, it starts the watch only
 * when at least one network reports connected. checkNet keeps one subscription in mSubscribe,
 * disposing any earlier one before replacing it, and the subscription disposes itself after the
 * first connected event it handles.
 */
package com.welverex.ykf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.elvishew.xlog.XLog;
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.welverex.ykf.call.service.CallForeService;
import com.garvaren.sdk.union400;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * Holds the subscription shared by successive onReceive calls on this receiver instance;
     * checkNet replaces it each time.
     */
    private Disposable mSubscribe;

    /**
     * Compared with connectivity.type(), so this value must stay equal to
     * ConnectivityManager.TYPE_WIFI, which is 1.
     */
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OFF = 3;



    @Override
    public void onReceive(Context context, Intent intent) {
        XLog.d("网络状态发生变化");
        if (Build.VERSION.SDK_INT < 21) {

            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo gprs = conMan
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            //检验网络
            checkNet(context);

        } else {


            boolean isConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getAllNetworks needs API 21, which is why older devices take the other branch.
            Network[] allNetworks = connectivityManager.getAllNetworks();
            for (int i = 0; i < allNetworks.length; i++) {
                NetworkInfo networkInfo = connectivityManager
                        .getNetworkInfo(allNetworks[i]);
                // Once one network is found connected the flag stays true, and networks whose
                // NetworkInfo is null are skipped.
                if (!isConnected) {
                    if (networkInfo != null) {
                        isConnected = networkInfo.isConnected();
                    }
                }
            }

            if (isConnected) {
                checkNet(context);
            } else {
                XLog.e("无网络");
            }
        }
    }

    private void checkNet(Context context) {
        // Disposing the earlier watch first keeps repeated broadcasts from stacking subscriptions
        // that would each post the change event.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        // Connectivity is observed on the io scheduler and handled on a new thread, so the handler
        // below never runs on the main thread.
        mSubscribe = ReactiveNetwork.observeNetworkConnectivity(context.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .filter(ConnectivityPredicate.hasType(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE))
                .subscribe(connectivity -> {

                    // A disconnected event is only logged and keeps the subscription alive, so the
                    // watch waits for a later connected event.
                    if (NetworkInfo.State.DISCONNECTED.equals(connectivity.state())) {
                        XLog.d("无网络");
                    } else {
                        //重置SIP状态
                        CallForeService.Companion.setSSipRegisterState(-1);
                        // The SIP register state is reset to -1 before the native layer is told
                        // the network changed.
                        union400.uni_network_change();

                        // Subscribers registered for the "netWorkChange" tag receive the value 1.
                        EventBus.getDefault().post(1, "netWorkChange");

                        if (TYPE_WIFI == connectivity.type()) {
                            XLog.d("WIFI>>");
                        } else if (connectivity.type() == ConnectivityManager.TYPE_MOBILE) {
                            XLog.d("MOBILe");
                        }
                        //执行完之后取消订阅
                        if (mSubscribe != null) {
                            mSubscribe.dispose();
                        }
                    }

                });

    }
}
