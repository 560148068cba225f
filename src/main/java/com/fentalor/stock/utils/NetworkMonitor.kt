/*
 * Registers one ConnectivityManager callback under a default NetworkRequest and posts
 * NetworkChange events on the shared RxBus when a network becomes available. register and
 * unregister must be called on the same instance, because both use the single networkCallback
 * field.
 */
package com.fentalor.stock.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.yx.basic.common.SingleManager

/**
 * 网络监听管理器
 */
class NetworkMonitor(context: Context) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Posts TYPE_WIFI or TYPE_MOBILE with isAvailable true, and Wi-Fi wins when both
            // transports are present; other transports or null capabilities post nothing.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        SingleManager.getRxBus().post(
                            NetworkChange(
                                true,
                                ConnectivityManager.TYPE_WIFI
                            )
                        )
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        SingleManager.getRxBus().post(
                            NetworkChange(
                                true,
                                ConnectivityManager.TYPE_MOBILE
                            )
                        )
                    }

                }
            }

            // Only calls super, so no event is posted when a network is lost.
            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }

    /**
     * 取消监听
     */
    @SuppressLint("MissingPermission")
    fun unregister() {
        // unregisterNetworkCallback throws if the callback is not currently registered, so call it
        // only after register().
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * 注册监听
     */
    @SuppressLint("MissingPermission")
    fun register() {
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }
}
