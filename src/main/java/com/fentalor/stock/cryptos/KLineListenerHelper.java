package com.fentalor.stock.cryptos;

/**
 * K 线回调
 */
public final class KLineListenerHelper {

    /**
     * Takes the move but keeps no record of it.
     */
    public static void notifyKlineMove(KLineView.OnKLineListener listener, int movePos, boolean fromUser) {

    }

    /**
     * Always returns false, whatever listener is passed.
     */
    public static boolean isDoubleClickEnabled(KLineView.OnKLineListener listener) {
        return false;
    }
}
