/*
 * Turns connectivity broadcasts into NetworkChange events on the shared RxBus. On API 23 and above
 * it reads the transports of the active network and posts only an available Wi-Fi or cellular
 * event. Below 23 it posts the active NetworkInfo's connected flag with the matching legacy type.
 * Nothing is posted when there is no active network or when the transport is any other type.
 */
package com.fentalor.stock.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.yx.basic.common.SingleManager

/**
 * 网络监听
 */
class NetworkBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent also returns here, because intent?.action is then null.
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }
        // 获得ConnectivityManager对象
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    // Wi-Fi is checked first, so a network that reports both transports posts
                    // TYPE_WIFI. On this path isAvailable is always true, so losing connectivity
                    // produces no event from this branch.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        SingleManager.getRxBus().post(NetworkChange(true, ConnectivityManager.TYPE_WIFI))
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        SingleManager.getRxBus().post(NetworkChange(true, ConnectivityManager.TYPE_MOBILE))
                    }

                }
            }
        } else {
            // 获取ConnectivityManager对象对应的NetworkInfo对象
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    // WIFI
                    SingleManager.getRxBus().post(
                        NetworkChange(
                            networkInfo.isConnected,
                            ConnectivityManager.TYPE_WIFI
                        )
                    )
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    // 手机流量
                    SingleManager.getRxBus().post(
                        NetworkChange(
                            networkInfo.isConnected,
                            ConnectivityManager.TYPE_MOBILE
                        )
                    )
                }
            }
        }
    }

}
