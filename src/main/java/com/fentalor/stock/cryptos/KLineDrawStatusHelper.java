/*
 * Static hook taking a draw-status listener and a status string; calling it has no effect.
 */
package com.fentalor.stock.cryptos;

/**
 * KLine绘制状态改变帮助类
 */
public final class KLineDrawStatusHelper {

    public static void notifyDrawStatusChanged(KLineView.OnDrawStatusChangeListener listener, String status) {
    }
}
