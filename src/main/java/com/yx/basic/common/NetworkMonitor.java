/*
 * Listens for connectivity-change broadcasts from construction until destroy. While the app is in
 * the foreground, it posts a NetStateEvent on the shared RxBus saying whether an active network is
 * available. When a network is available, it also asks QuoteModelHelper to reconnect its TCP
 * server on a background thread through HandleTools. SingleManager creates it during its init.
 */
package com.yx.basic.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;

import model.secutype.NetStateEvent;
import app.listener.Destroyable;

public class NetworkMonitor implements Destroyable {
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts that arrive in the background are dropped entirely, not deferred until
            // the app returns.
            if (!BaseApplication.isAppForeground()) {
                return;
            }
            // 这个监听网络连接的设置，包括wf和mobile，即是网络状态的变化
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                AppLogger.logInfo("NetMonitor", "network change");
                ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // A null network info means no active network, and that is reported the same way
                // as an unavailable one.
                if (info != null && info.isAvailable()) {
                    SingleManager.getRxBus().post(new NetStateEvent(true));
                    // The reconnect is moved off the thread that delivers the broadcast, which is
                    // the main thread when no handler is given.
                    SingleManager.getHandlerTools().postBg(()-> {
                        QuoteModelHelper.reconnectTcpServer();
                    });
                } else {
                    AppLogger.logInfo("NetMonitor", "network disconn");
                    SingleManager.getRxBus().post(new NetStateEvent(false));
                }

            }
        }
    };

    NetworkMonitor() {
        registerReceiver2();
    }

    private void unregisterReceiver2() {
        BaseApplication.getInstance().unregisterReceiver(receiver);
    }

    private void registerReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        BaseApplication.getInstance().registerReceiver(receiver, filter);
    }

    /**
     * Pairs with the registration in the constructor; SingleManager calls this when it replaces or
     * releases the monitor.
     */
    @Override
    public void destroy() {
        unregisterReceiver2();
    }


}
