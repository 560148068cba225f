/*
 * Static hooks for a SeltaLixView listener; registering changes no state, and isListening returns
 * false for every listener.
 */
package com.fentalor.stock.cryptos;

/**
 * 分时回调
 *
 */
public final class SeltaLixListenerHelper {

    public static void registerSeltaLixListener(SeltaLixView.OnSeltaLixListener listener) {

    }

    public static boolean isListening(SeltaLixView.OnSeltaLixListener listener) {
        return false;
    }

}
