/*
 * Base type for the indicators; both hooks do nothing unless overridden.
 */
package app.indicator;

import app.kline.KLinePoint;

import java.util.List;

public abstract class Indicator {
    public void onBarAdded(List<KLinePoint> items, KLinePoint p) { }
    public void setData(List<KLinePoint> items) { }
}
