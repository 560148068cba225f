package com.fentalor.stock.cryptos;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

/**
 * K 线回调的横屏默认处理：横屏没有副图指标弹窗，也不显示分时日期
 */
public final class KLineListenerDefaults {

    /**
     * Takes the click but opens nothing.
     */
    public static void onSubTechClick(KLineView.OnKLineListener listener, View view, Rect rect) {

    }

    /**
     * Ignores the dates, the landscape chart has no date bar.
     */
    public static void onTimeShareDateChanged(KLineView.OnKLineListener listener, List list, int isMillis) {

    }
}
