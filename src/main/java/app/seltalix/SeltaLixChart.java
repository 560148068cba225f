/*
 * Renders an intraday price chart onto a Canvas: a price line with a gradient fill, an optional
 * average line, a dashed latest-price line, an end dot and buy/sell order markers. Stream and
 * order-event data arrive through the add*Async methods. These load the data into the SeltaLixBase
 * on a pool thread and then call recalculateRange under the object lock, which is the same lock
 * onDraw holds while drawing. recalculateRange turns the points into maxValue and minValue, stored
 * as offsets from basePrice, and into pixelsPerUnit. valueToY and the pixel-to-value methods use
 * these to map between prices and screen y. updateRange can later only widen that range, using a
 * high and low given from outside.
 */
package app.seltalix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import app.kline.ChartRenderUtils;
import com.yx.basic.base.SchedulerProvider;
import app.util2.UIUtil;
import quote.QuotePoint;
import quote.QuoteUtils;
import quote.seltalix.SeltaLixBase;

/**
 * One instance draws one view's chart for a single chartType; everything drawn depends on the
 * shared Paint, whose style, colour and effects each drawing step resets before use.
 */
public class SeltaLixChart {
    protected View view;
    protected Context context;

    /**
     * Range offsets from basePrice that updateRangeFromData derives from the external high and
     * low; updateRange applies them only when they widen maxValue or minValue.
     */
    protected volatile double minDiff;
    protected volatile double maxDiff;
    //需要绘制的点之间的距离
    protected float pointSpacing = 1f;
    /**
     * The vertical range is held as offsets from basePrice, not as absolute prices; getMaxPrice
     * and getMinPrice add basePrice back.
     */
    protected volatile double maxValue = 0f;
    protected volatile double minValue = 0f;
    /**
     * Reference price for the y axis; recalculateRange replaces it with the first point's preClose
     * when data exists.
     */
    protected volatile double basePrice = 0f;
    private float dotRadius = UIUtil.dpToPx(3.0f);
    // 价格的位数
    protected int priceBase = 2;
    // 当前范围调整的方式：1 关于basePrice对称 0 按数据范围
    protected int rangeMode = 1;
    /**
     * Becomes true once recalculateRange has finished a pass over real data, and is read by
     * hasRenderableData.
     */
    private boolean dataReady = false;

    protected CornerPathEffect cornerEffect;
    protected Paint paint;
    protected Rect chartRect; //chart可绘制的范围

    protected SeltaLixBase data;
    protected int chartType; //分时图类型
    protected int textSize;
    protected Paint.FontMetrics fontMetrics;
    protected float cornerRadius = UIUtil.dpToPx(1.0f);
    protected float orderBoxWidth = UIUtil.dpToPx(9f);
    protected float orderBoxHeight = UIUtil.dpToPx(10f);
    protected float orderLineLength = UIUtil.dpToPx(7f);
    protected Rect labelRect = new Rect();
    protected float chartWidth; //chart可以绘制的宽度
    /**
     * Screen pixels per price unit; it is zero until a range exists, and pixelToValue falls back
     * to linear interpolation in that case.
     */
    protected double pixelsPerUnit;
    /**
     * The point with an order event and the highest price, picked by recalculateRange for
     * adjustScaleForLatest.
     */
    protected volatile QuotePoint latestPoint = null;
    protected boolean showAvgLine = true;
    protected boolean showLatestLine;
    protected boolean showOrderEvents;
    protected Stock stock;

    /**
     * Zero means no external bound, so recalculateRange then derives the range from the points
     * alone.
     */
    protected volatile double dataHigh; // 最大值
    protected volatile double dataLow; // 最小值

    /**
     * For chartType 4, 5, 6, 7 and 71 the passed high and low are not stored and stay zero. The
     * order of the steps below matters because later steps read fields that earlier ones set.
     */
    public SeltaLixChart(View view, Stock stock, int chartType, Rect chartRect, double basePrice, double dataHigh,
                            double dataMin, boolean showAvgLine) {
        this.view = view;
        this.context = view.getContext();
        this.basePrice = basePrice;
        // 这些类型的最高最低价由数据自身计算
        if (chartType != 4 &&
                chartType != 5 &&
                chartType != 6 &&
                chartType != 7 &&
                chartType != 71) {
            this.dataHigh = dataHigh;
            this.dataLow = dataMin;
        }
        this.showAvgLine = showAvgLine;
        updateRangeMode(stock);
        // chartType must be set before setStock, because createData passes it to the SeltaLixBase.
        this.chartType = chartType;
        setStock(stock);
        // setStock creates nothing for a null stock, since the field already equals null; this
        // fallback makes sure data exists before setChartRect reads its node count.
        if(this.data == null){
            data = createData(stock);
        }
        cornerEffect = new CornerPathEffect(ChartRenderUtils.dip2px(2));
        textSize = ChartRenderUtils.dip2px(10);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetrics();
        // Runs last, because setChartRect divides by the data's node count and then runs
        // recalculateRange.
        setChartRect(chartRect);

    }

    private float priceY(QuotePoint qp) {
        return valueToY(qp.price);
    }

    private float avgY(QuotePoint qp) {
        return valueToY(qp.avgPrice);
    }

    /**
     * Draws a rounded label above the point, raised by orderLineLength and joined to it by a
     * dashed stem. Sells only give S, both sides give T and buys only give B, each with its own
     * colour. Example: a point at y=80 gives a box bottom at 80 minus 7dp and a box top 10dp
     * higher still.
     */
    private void drawOrderMarker(Canvas canvas, QuotePoint qp, float x, float y) {
        if (data.nodes.length == 0) {
            return;
        }
        if (qp.listBean == null || qp.listBean.getOrderEvent() == null ||
                qp.listBean.getOrderEvent().getContent() == null) return;
        if (!showOrderEvents) return;
        QuoteEventsResponse.ContentBean contentBean = qp.listBean.getOrderEvent().getContent();
        List<QuoteEventsResponse.OrderBean> buys = contentBean.getBoughtBeans();
        List<QuoteEventsResponse.OrderBean> sells = contentBean.getSoldBeans();
        if ((buys == null || buys.isEmpty()) && (sells == null || sells.isEmpty())) {
            return;
        }
        // Clears any path effect left from earlier strokes so the box is filled without dashes.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        String signalStr = null;
        if ((sells != null && !sells.isEmpty())) {
            if (buys == null || buys.isEmpty()) {
                paint.setColor(ChartRenderUtils.getOrderSellColor());
                signalStr = "S";
            } else {
                paint.setColor(ChartRenderUtils.getOrderDoubleColor());
                signalStr = "T";
            }
        } else {
            paint.setColor(ChartRenderUtils.getOrderBuyColor());
            signalStr = "B";
        }
        if (!TextUtils.isEmpty(signalStr)) {
            // labelRect is a shared field that is overwritten for each marker.
            labelRect.left = (int) (x - orderBoxWidth / 2f);
            labelRect.bottom = (int) (y - orderLineLength);
            labelRect.top = (int) (labelRect.bottom - orderBoxHeight);
            labelRect.right = (int) (labelRect.left + orderBoxWidth);
            canvas.drawRoundRect(labelRect.left, labelRect.top, labelRect.right, labelRect.bottom,
                    cornerRadius, cornerRadius, paint);
            paint.setPathEffect(ChartRenderUtils.getOrderDashPathEffect());
            canvas.drawLine(x, y, x, y - orderLineLength, paint);
            paint.setPathEffect(null);
            paint.setColor(Color.WHITE);
            paint.setTextSize(UIUtil.spToPx(8f));
            // Lifts the text's bottom two pixels inside the box before the top-aligned text is
            // drawn.
            labelRect.bottom -= 2;
            ChartRenderUtils.drawText(canvas, paint, signalStr, labelRect, Gravity.TOP);
        }
    }

    /**
     * Runs on the pool thread from addOrderDataAsync. With no events it emits false and changes
     * nothing. Otherwise it merges the events and rescales inside one lock, so onDraw never sees a
     * half-applied set.
     */
    private void addOrderData(QuoteEventsResponse data, SingleEmitter<Boolean> callback) throws Throwable {
        if (data == null || data.getListBeans() == null || data.getListBeans().isEmpty()) {
            callback.onSuccess(false);
        } else {
            AppLogger.logDebug("SeltaLixChart", "addOrderData size = " + data.getListBeans().size());
            synchronized (this) {
                AppLogger.logDebug("SeltaLixChart", "real run addOrderData size = " +
                        data.getListBeans().size());
                if(this.data != null) {
                    this.data.applyEvents(data);
                }
                recalculateRange();
            }
            callback.onSuccess(true);
        }
    }

    /**
     * Applies only when the latest point carries a non-empty order event and markers are shown. If
     * the marker top would sit above chartRect.top, pixelsPerUnit shrinks to fit the data into the
     * height minus the overflow. minValue is left unchanged, so the bottom stays fixed. Example:
     * height 200 and a marker top 15px above the rect give 185 / (maxValue - minValue).
     */
    private void adjustScaleForLatest() {
        if (latestPoint == null) {
            return;
        }
        if (data.nodes.length == 0) {
            return;
        }
        if (latestPoint.listBean == null || latestPoint.listBean.getOrderEvent() == null ||
                latestPoint.listBean.getOrderEvent().getContent() == null) return;
        if (!showOrderEvents) return;
        QuoteEventsResponse.ContentBean contentBean = latestPoint.listBean.getOrderEvent().getContent();
        List<QuoteEventsResponse.OrderBean> buys = contentBean.getBoughtBeans();
        List<QuoteEventsResponse.OrderBean> sells = contentBean.getSoldBeans();
        if ((buys == null || buys.isEmpty()) && (sells == null || sells.isEmpty())) {
            return;
        }
        // 买卖标记超出顶部时压缩纵向比例
        float y = priceY(latestPoint) - orderBoxHeight - orderLineLength;
        int offsetY = (int) (y - chartRect.top);
        if (offsetY < 0) {
            pixelsPerUnit = (chartRect.height() + offsetY) / (maxValue - minValue);
        }
    }

    /**
     * Hong Kong stocks, US stocks and US stock options use the data range (mode 0); every other
     * stock, and a null stock, uses a range symmetric about basePrice.
     */
    private void updateRangeMode(Stock stock) {
        if (stock != null && (stock.isHKStock() ||
                stock.isUSStock() ||
                stock.isUSStockOpt())) {
            setRangeMode(0);
        } else {
            setRangeMode(1);
        }
    }

    /**
     * priceBase is written before the lock is taken; the load and the rescale then happen together
     * inside it.
     */
    private void addSeltaLixData(SeltaLixStream data, SingleEmitter<Boolean> callback) throws Throwable {
        if (data == null || data.getDatas() == null) {
            callback.onSuccess(false);
        } else {
            AppLogger.logDebug("SeltaLixChart", "addData size = " + data.getDatas().size());
            this.priceBase = data.getPrice_base();
            synchronized (this) {
                AppLogger.logDebug("SeltaLixChart", "real run addData size = " +
                        data.getDatas().size());
                if(this.data != null) {
                    this.data.loadData(data);
                }
                recalculateRange();
            }
            callback.onSuccess(true);
        }
    }

    /**
     * Same flow as addSeltaLixData, with a count of zero days treated as no data.
     */
    private void addSeltaLixProData(SeltaLixProStream data, SingleEmitter<Boolean> callback) throws Throwable {
        if (data == null || data.getDataOfDays() == 0) {
            callback.onSuccess(false);
        } else {
            AppLogger.logDebug("SeltaLixChart", "addData size = " + data.getDataOfDays());
            this.priceBase = data.getPrice_base();
            synchronized (this) {
                AppLogger.logDebug("SeltaLixChart", "real run addData size = " +
                        data.getDataOfDays());
                if(this.data != null) {
                    this.data.loadProData(data);
                }
                recalculateRange();
            }
            callback.onSuccess(true);
        }
    }

    public void setRangeMode(int mode) {
        this.rangeMode = mode;
    }

    /**
     * Requires data to be set. Spacing spreads the node count across the full width. Example:
     * width 300 with 301 nodes gives a spacing of 1.
     */
    public void setChartRect(Rect chartRect) {
        this.chartRect = chartRect;
        chartWidth = chartRect.width();
        pointSpacing = chartWidth / (data.nodeCountFor(chartType) - 1);
        recalculateRange();
    }

    protected void drawPoints(Canvas canvas, QuotePoint[] nodes, float xOffset, float widthOne, float lineWidth) {
        drawSeriesLines(canvas, nodes, xOffset, widthOne, lineWidth, pointSpacing);
    }

    public boolean isSymmetricRange() {
        return rangeMode == 1;
    }

    /**
     * Passes x as the pixel and y as the pixel total to pixelToValue, and returns that offset as a
     * percent of basePrice, rounded to two decimals by reBuildNum.
     */
    public String formatChangeRate(float x, float y) {
        if (getBasePrice() == 0) {
            return "0.00%";
        } else {
            return ChartRenderUtils.reBuildNum(2, pixelToValue(x, y) /
                    getBasePrice() * 100) + "%";
        }
    }

    public  float getBasePriceY() {
        return valueToY(getBasePrice());
    }

    /**
     * Measures y upward from chartRect.bottom and clamps it into 0..height, so touches outside the
     * rect map to the ends of the range. Example: bottom 300 and y 350 give -50, which is clamped
     * to 0 and maps to minValue.
     */
    public double yToPercent(float y) {
        float y2 = chartRect.bottom - y;
        if (y2 > chartRect.height()) {
            y2 = chartRect.height();
        } else if (y2 < 0){
            y2 = 0;
        }
        return (pixelToValue(y2, chartRect.height()) / getBasePrice()) * 100d;
    }

    /**
     * The Single does nothing until it is subscribed; the load then runs on the shared thread pool
     * and emits true once the range has been rebuilt.
     */
    public Single<Boolean> addDataAsync(final SeltaLixStream seltaLixStream) {
        return Single.<Boolean>create(callback -> {
            addSeltaLixData(seltaLixStream, callback);
        }).subscribeOn(SchedulerProvider.from(SingleManager.getThreadPool().getExecutor()));
    }

    public Single<Boolean> addProDataAsync(final SeltaLixProStream seltaLixProStream) {
        return Single.<Boolean>create(callback -> {
            addSeltaLixProData(seltaLixProStream, callback);
        }).subscribeOn(SchedulerProvider.from(SingleManager.getThreadPool().getExecutor()));
    }

    public SeltaLixBase getData(){
        return data;
    }

    /**
     * Resets the scale first, so when there is no data the range and pixelsPerUnit stay zero.
     */
    protected synchronized void recalculateRange() {
        maxValue = 0;
        minValue = 0;
        pixelsPerUnit = 0;
        if (null == data || data.nodes == null || !data.hasData) {
            return;
        }

        // 指定了高低价时以其作为初始范围
        Double dataMax = dataHigh != 0 ? dataHigh : null;
        Double dataMin = dataLow != 0 ? dataLow : null;

        // latestPoint is chosen again on every pass.
        latestPoint = null;
        // A local that shadows the field: it takes the first non-null point's preClose and is
        // later copied into basePrice.
        Double priceBase = null;
        boolean avgAvailable = QuoteUtils.isAvgLineAvailable(stock);
        for (QuotePoint[] qps : data.nodes) {
            for (QuotePoint qp : qps) {
                if (qp == null) {
                    continue;
                }

                if (priceBase == null) {
                    priceBase = qp.preClose;
                    // 特殊处理极端异常
                    if (ChartRenderUtils.doubleEqualsZero(priceBase)) {
                        priceBase = qp.price;
                    }
                }
                if (qp.listBean != null) {
                    // Only points that carry an event list are candidates; because the test uses
                    // >=, a later point with an equal price replaces an earlier one.
                    if (latestPoint == null || Double.compare(qp.price, latestPoint.price) >= 0) {
                        latestPoint = qp;
                    }
                }

                if (dataMax == null) {
                    dataMax = qp.price;
                } else {
                    dataMax = Math.max(qp.price, dataMax);
                }
                if (dataMin == null) {
                    dataMin = qp.price;
                } else {
                    dataMin = Math.min(qp.price, dataMin);
                }
                // The average price also widens the range, but only when the stock has an average
                // line, so that line is never clipped.
                if (avgAvailable) {
                    dataMax = Math.max(qp.avgPrice, dataMax);
                    dataMin = Math.min(qp.avgPrice, dataMin);
                }
            }
        }

        if (priceBase != null) {
            basePrice = priceBase;
        }
        if (dataMax != null && dataMin != null) {
            // Example: base 10, high 10.5, low 9.8. The symmetric mode gives +0.5 and -0.5; the
            // data mode gives 0.5 and -0.2.
            if (isSymmetricRange()) {
                maxValue = Math.max(
                        Math.abs(dataMax - this.basePrice),
                        Math.abs(dataMin - this.basePrice)
                );
                minValue = -maxValue;
            } else {
                maxValue = dataMax - this.basePrice;
                minValue = dataMin - this.basePrice;
            }
        }

        // A flat series would make the division below infinite, so it gets a band of two price
        // ticks on each side. Example: priceBase 2 gives +0.02 and -0.02.
        if ((maxValue - minValue) < 0.00001d) {
            maxValue = Math.pow(10, -this.priceBase) * 2;
            minValue = -maxValue;
        }

        // Example: a height of 200 and a range of -0.5 to +0.5 give 200 pixels per unit.
        pixelsPerUnit = chartRect.height() / (maxValue - minValue);
        dataReady = true;
        // Runs after the scale is set so it can tighten it for an order marker.
        adjustScaleForLatest();
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinPrice() {
        return getBasePrice() + getMinValue();
    }

    public double getBasePrice() {
        return basePrice;
    }

    public Single<Boolean> addOrderDataAsync(final QuoteEventsResponse quoteEventsResponse) {
        return Single.<Boolean>create(callback -> {
            addOrderData(quoteEventsResponse, callback);
        }).subscribeOn(SchedulerProvider.from(SingleManager.getThreadPool().getExecutor()));
    }

    /**
     * Splits x into chartWidth-wide slots and steps back one when x lies less than 0.1 pixel past
     * a slot boundary. It then clamps the result to the indices of the node arrays. Example: left
     * 0 and width 300 give 1 for x 450 and 0 for x 300.05.
     */
    public int getIndexAt(float x) {
        int index = (int) ((x - chartRect.left) / chartWidth);
        if ((x - chartRect.left) - chartWidth * index < 0.1) {
            index -= 1;
        }
        if (index >= data.nodes.length) {
            index = data.nodes.length - 1;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    public void setShowOrderEvents(boolean showOrderEvents) {
        if (this.showOrderEvents != showOrderEvents) {
            this.showOrderEvents = showOrderEvents;
        }
    }

    public void setShowLatestLine(boolean showLatestLine) {
        if (this.showLatestLine != showLatestLine) {
            this.showLatestLine = showLatestLine;
        }
    }

    /**
     * For chartType 4, 5, 6, 7 and 71 the arguments are ignored and the method always returns
     * false. maxDiff and minDiff record the range last applied, and the scale is refreshed only
     * when they differ from it. For other types it stores the high and low and returns true, with
     * the diffs computed as in recalculateRange. It returns false when nothing is renderable or
     * either bound is zero.
     */
    public boolean updateRangeFromData(double dataMax, double dataMin) {
        if (chartType == 4 ||
                chartType == 5 ||
                chartType == 6 ||
                chartType == 7 ||
                chartType == 71) {
            if (hasRenderableData() && maxDiff != maxValue ||
                    minDiff != minValue) {
                maxDiff = maxValue;
                minDiff = minValue;
                if ((maxValue - minValue) < 0.00001d) {
                    maxValue = Math.pow(10, -priceBase) * 2;
                    minValue = -maxValue;
                }
                pixelsPerUnit = chartRect.height() / (maxValue - minValue);
                adjustScaleForLatest();
                view.postInvalidate();
            }
            return false;
        } else {
            this.dataHigh = dataMax;
            this.dataLow = dataMin;
            if (!hasRenderableData() ||
                    this.dataHigh == 0 ||
                    this.dataLow == 0) {
                return false;
            }
            if (isSymmetricRange()) {
                maxDiff = Math.max(
                        Math.abs(this.dataHigh - this.basePrice),
                        Math.abs(this.dataLow - this.basePrice)
                );
                minDiff = -maxDiff;
            } else {
                maxDiff = this.dataHigh - this.basePrice;
                minDiff = this.dataLow - this.basePrice;
            }
            return true;
        }
    }

    protected SeltaLixBase createData(Stock stock){
        return new SeltaLixBase(stock, chartType);
    }

    public float getPointSpacing() {
        return pointSpacing;
    }

    /**
     * Only widens: each bound moves outward when its diff exceeds it, and never moves inward.
     * Example: maxValue 0.5, minValue -0.5, maxDiff 0.6 and minDiff -0.4 give 0.6 and -0.5.
     */
    public synchronized void updateRange(double dataMax, double dataMin){
        if (updateRangeFromData(dataMax, dataMin) &&
                (maxDiff > maxValue || minDiff < minValue)){
            if(maxDiff > maxValue)
                maxValue = maxDiff;
            if(minDiff < minValue)
                minValue = minDiff;
            if ((maxValue - minValue) < 0.00001d) {
                maxValue = Math.pow(10, -priceBase) * 2;
                minValue = -maxValue;
            }
            pixelsPerUnit = chartRect.height() / (maxValue - minValue);
            adjustScaleForLatest();
            view.postInvalidate();
        }
    }

    /**
     * Maps a price to screen y: minValue lands on chartRect.bottom and higher prices go up.
     * Example: bottom 300, base 10, minValue -0.5 and 200 px per unit map price 10.5 to 300 - 200
     * * 1.0 = 100.
     */
    public float valueToY(double value) {
        return (float)(chartRect.bottom - pixelsPerUnit * (value - basePrice - minValue));
    }

    public void setShowAvgLine(boolean showAvgLine) {
        this.showAvgLine = showAvgLine;
    }


    public double getMinValue() {
        return minValue;
    }

    /**
     * Builds the price, fill and average paths in one pass over the nodes, stepping x by
     * pointSpacing per node. Null nodes still advance x but do not break the paths, so the line
     * joins across them. Order markers are drawn during this pass, before any clipping.
     */
    protected void drawSeriesLines(Canvas canvas, QuotePoint[] nodes, float xOffset, float widthOne, float lineWidth, float pointSpacing) {
        if (nodes == null || pointSpacing == 0f) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);

        paint.setShader(null);
        float startX = xOffset;
        float endX = xOffset;
        float x = startX;
        Path priceLinePath = null;
        Path priceFillPath = null;
        Path avgLinePath = null;
        int pointValidCount = 0;
        QuotePoint prevPoint = null;
        float firstX = startX;
        for (int i = 0; i < nodes.length; i++) {
            QuotePoint qp = nodes[i];
            if (qp == null) {
                x += pointSpacing;
                continue;
            }

            pointValidCount ++;
            drawOrderMarker(canvas, qp, x, priceY(qp));
            if (priceLinePath == null) {
                priceLinePath = new Path();
                priceFillPath = new Path();
                firstX = x;
                priceLinePath.moveTo(x, priceY(qp));
                priceFillPath.moveTo(x, priceY(qp));
            } else {
                priceLinePath.lineTo(x, priceY(qp));
                priceFillPath.lineTo(x, priceY(qp));
            }
            if (avgLinePath == null) {
                avgLinePath = new Path();
                avgLinePath.moveTo(x, avgY(qp));
            } else {
                avgLinePath.lineTo(x, avgY(qp));
            }
            endX = x;
            prevPoint = qp;
            x += pointSpacing;
        }

        // 只有一个有效点时，把线向右延伸一个间距
        if(pointValidCount == 1) {
            if (prevPoint != null) {
                float nextX = (endX + pointSpacing);
                priceLinePath.lineTo(nextX, priceY(prevPoint));
                priceFillPath.lineTo(nextX, priceY(prevPoint));
                avgLinePath.lineTo(nextX, avgY(prevPoint));
            }
        }

        // The dashed latest-price line is drawn only for a series that starts at the chart's left
        // edge.
        QuotePoint lastNode = data.getLastNode();
        if (lastNode != null && startX == chartRect.left && showLatestLine) {
            // 绘制分时图价格虚线
            paint.setColor(ChartRenderUtils.getPriceDashLineColor());
            paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            paint.setStrokeWidth(2.5f); //line width
            float y = priceY(lastNode);
            canvas.drawLine(chartRect.left, y, chartRect.right, y, paint);
            paint.setPathEffect(null);
        }

        // 单日分时图在最后一个点上画一个小圆点
        if(prevPoint != null && data.nodes.length == 1) {
            // Compares the last four decimal digits of the point's time with a threshold chosen
            // first by stock kind, then by chartType. The dot is drawn only when the time is below
            // it, so the time must have at least four digits.
            String timeStr = String.valueOf(prevPoint.time);
            float y = priceY(prevPoint);
            // 判定时间，如果是停牌时间的话，不显示
            long stopTime = 1600;
            if (stock.isStmStock() || stock.isGemStock()) {
                stopTime = 1530;
            } else if (stock.isHSStock()) {
                stopTime = 1500;
            } else if (stock.getGrey_flag() == 1) {
                stopTime = 1830;
            } else if (stock.getGrey_flag() == 2) {
                stopTime = 1630;
            } else {
                if (chartType == 4) {
                    stopTime = 930;
                } else if (chartType == 5 ||
                        chartType == 7) {
                    stopTime = 2000;
                } else if (chartType == 6 ||
                        chartType == 71) {
                    stopTime = 1700;
                }
            }

            int time = Integer.parseInt(timeStr.substring(timeStr.length() - 4));
            if (time < stopTime) { // 停牌不显示
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(QuoteUtils.getPriceLineColor());
                canvas.drawCircle(endX, y, dotRadius, paint);
            }
        }

        // Fill and lines are clipped to chartRect; save and restore keep the clip from reaching
        // later drawing.
        canvas.save();
        canvas.clipRect(chartRect);

        // draw fill
        if (priceFillPath != null) {
            // Closes the fill down to the bottom edge, between the first and the last valid x.
            priceFillPath.lineTo(endX, chartRect.bottom);
            priceFillPath.lineTo(firstX, chartRect.bottom);
            priceFillPath.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(widthOne);
            if (QuoteUtils.getPriceLineShadowColors() != null) {
                // The gradient runs vertically across the chart height.
                Shader shader = new LinearGradient(0f, chartRect.height(), 0f, 0, QuoteUtils.getPriceLineShadowColors(), null, Shader.TileMode.MIRROR);
                paint.setShader(shader);
            } else {
                paint.setColor(QuoteUtils.getPriceLineShadowColor());
            }
            canvas.drawPath(priceFillPath, paint);
        }

        // Clears the shader so the strokes below use plain colours.
        paint.setShader(null);
        // draw price line
        if (priceLinePath != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(widthOne);
            paint.setColor(QuoteUtils.getPriceLineColor());
            canvas.drawPath(priceLinePath, paint);
        }

        // draw average line
        if (showAvgLine && QuoteUtils.isAvgLineAvailable(stock)) {
            if (avgLinePath != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(widthOne);
                paint.setColor(QuoteUtils.getAvgLineColor());
                canvas.drawPath(avgLinePath, paint);
            }
        }
        canvas.restore();
    }

    /**
     * Uses the same clamp as yToPercent but returns an absolute price.
     */
    public double yToPrice(float y) {
        float y2 = chartRect.bottom - y;
        if (y2 > chartRect.height()) {
            y2 = chartRect.height();
        } else if (y2 < 0){
            y2 = 0;
        }
        return pixelToPrice(y2, chartRect.height());
    }

    public int getPointCount() {
        return data.nodeCountFor(chartType);
    }

    /**
     * A different stock object resets priceBase and replaces data, which drops any points already
     * loaded.
     */
    public void setStock(Stock stock) {
        if (this.stock != stock) {
            this.stock = stock;
            priceBase = QuoteUtils.getPriceBaseWithStock(stock);
            data = createData(stock);
        }
    }

    /**
     * Returns the offset from basePrice for a pixel measured up from the bottom. With pixelTotal
     * equal to the height this is minValue + pixel / pixelsPerUnit; for example, 100 px at 200 px
     * per unit with minValue -0.5 gives 0. When pixelsPerUnit is zero it interpolates linearly
     * between minValue and maxValue.
     */
    public double pixelToValue(float pixel, float pixelTotal) {
        if (pixelTotal == 0) {
            return 0d;
        }
        if (pixelsPerUnit == 0) {
            return getMinValue() + (getMaxValue() - getMinValue()) * pixel / pixelTotal;
        }
        return getMinValue() + (double) pixel * chartRect.height() / (pixelTotal * pixelsPerUnit);
    }

    public double pixelToPrice(float pixel, float pixelTotal) {
        if (pixelTotal == 0) {
            return 0d;
        }
        return getBasePrice() + pixelToValue(pixel, pixelTotal);
    }

    /**
     * Single-day data counts as renderable even before any range pass has run.
     */
    public boolean hasRenderableData() {
        return data.nodes.length == 1 || dataReady;
    }

    public double getMaxPrice() {
        return getBasePrice() + getMaxValue();
    }

    public float getChartWidth() {
        return chartWidth;
    }

    /**
     * Draws only the first day's nodes, starting at the left edge of the chart.
     */
    protected void drawSeries(final Canvas canvas) {
        if (data != null && data.nodes != null) {
            drawPoints(canvas, data.nodes[0], chartRect.left,
                    2.5f, UIUtil.dpToPx(1.0f));
        }
    }

    /**
     * Spacing is the same for every point, so the index is ignored.
     */
    public float getSpacing(int i) {
        return getPointSpacing();
    }

    /**
     * Skips drawing while chartRect.right is zero. Otherwise it draws under the same lock the
     * loaders hold, so a load is never seen half-done.
     */
    public void onDraw(Canvas canvas, int startX, int nodeOffset, float pointSpacing) {
        ChartRenderUtils.logOut("SeltaLixChart", "SeltaLixChart onDraw start");

        if(chartRect.right == 0){
            return ;
        }

        synchronized (this) {
            if (data == null || !data.hasData) {
                return;
            }
            drawSeries(canvas);
        }
        ChartRenderUtils.logOut("SeltaLixChart", "SeltaLixChart onDraw end");
    }
}
