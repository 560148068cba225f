/*
 * Draws the price pane of a stock chart: a close-price line when the bar width equals
 * KLineView.minCandleWidth, otherwise one candle per bar in one of three shapes, plus trade-order
 * icons, company-event dots, five price labels and a dashed line at the last close. onRangeChanged
 * must run before draw: it scans the range for the highest high and lowest low, and through
 * setPriceRange it sets maxValue, minValue and priceScale. draw and the Y-coordinate getters then
 * map each price with bottom - (price - minValue) * priceScale. All drawing shares one textPaint,
 * so each step resets the style, colour and path effect it relies on.
 */
package chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.kline.KLineView;
import quote.QuoteUtils;
import app.util2.UIUtil;

public class KLineChartCandle extends TechChartBase {
    protected boolean showCompanyAct;
    protected boolean showOrderTrade;
    protected boolean showPriceLine;
    protected KLineView.KLineChatListener chartListener;
    /**
     * Selects how drawCandle renders a bar: 2 draws open/close ticks on a high-low line, 1 draws
     * rising bars (close above open) as outlines, and any other value draws filled candles.
     */
    protected int klineShape;
    /**
     * Indices of the highest high and lowest low over the last scanned range. On ties the later
     * index wins, because the comparisons use >= and <=.
     */
    protected int maxIndex;
    protected int minIndex;
    /**
     * Set to -1 by onRangeChanged and left there when no non-null node in the range is visible.
     */
    protected int minVisibleIndex;//可视最小值下标
    protected int maxVisibleIndex;//可视最大值下标
    protected final String tag = this.getClass().getSimpleName();

    protected float strokeWidth = UIUtil.dpToPx(1f);
    protected float iconWidth2 = UIUtil.dpToPx(14f);
    protected float iconHeight = UIUtil.dpToPx(14f);
    protected float iconMargin = UIUtil.dpToPx(5f);
    protected float dotRadius = UIUtil.dpToPx(3f);

    protected Rect tempRect = new Rect();
    /**
     * Each order icon is built on first use and cached, scaled to 14dp square. If decoding fails
     * it stays null and is tried again on the next draw.
     */
    private Bitmap doubleIcon;
    private Bitmap buyIcon;
    private Bitmap sellIcon;
    private int financialReportColor = ResUtils.getColor(R.color.z0);
    private int dividendColor = ResUtils.getColor(R.color.rj);
    private int bothColor = ResUtils.getColor(R.color.kc);

    public KLineChartCandle(Stock stock, List<KLinePoint> nodes, Rect priceRect, Rect dateRect, int fontSize, int labels, int defLabel) {
        super(stock, nodes, priceRect, dateRect, fontSize, labels, defLabel);
    }

    /**
     * Fills a circle of radius dotRadius that rests on the bottom edge of dispRect, centred in the
     * bar slot. For example x=100 and w=10 give a centre x of 105. The colour depends on whether
     * the node has a financial report, a dividend, or both.
     */
    private void drawDot(Canvas canvas, KLinePoint node, int x, int w) {
        if (node.events != null && (node.events.hasFinancialReport() || node.events.hasDividend())) {
            if (showCompanyAct) {
                // The dashed price line sets a path effect on the shared paint, so it is cleared
                // here before filling.
                textPaint.setPathEffect(null);
                textPaint.setStyle(Paint.Style.FILL);

                if (node.events.hasFinancialReport() && node.events.hasDividend()) {
                    textPaint.setColor(bothColor);
                } else if (node.events.hasFinancialReport()) {
                    textPaint.setColor(financialReportColor);
                } else {
                    textPaint.setColor(dividendColor);
                }

                canvas.drawCircle(x + w / 2f, dispRect.bottom - dotRadius, dotRadius, textPaint);
            }
        }
    }

    /**
     * Picks "T" when both the bought and sold lists are non-empty, "S" when only sold is, and "B"
     * when only bought is, then draws the matching cached icon. The icon is centred on the slot
     * and its bottom sits iconMargin above lineY, which is the highest point of the bar.
     */
    private void drawOrderIcon(Canvas canvas, KLinePoint node, final int x, int lineY, int linehY, int w) {
        // 添加交易
        if (node.events != null && node.events.getOrderEvent() != null && node.events.getOrderEvent().getContent() != null) {
            if (showOrderTrade) {
                QuoteEventsResponse.ContentBean content = node.events.getOrderEvent().getContent();
                List<QuoteEventsResponse.OrderBean> boughtBeans = content.getBoughtBeans();
                List<QuoteEventsResponse.OrderBean> soldBeans = content.getSoldBeans();

                if ((boughtBeans != null && !boughtBeans.isEmpty()) || (soldBeans != null && !soldBeans.isEmpty())) {
                    textPaint.setPathEffect(null);
                    textPaint.setStyle(Paint.Style.FILL);
                    String t = null;
                    if (soldBeans != null && !soldBeans.isEmpty()) {
                        if (boughtBeans != null && !boughtBeans.isEmpty()) {
                            t = "T";
                            textPaint.setColor(ChartRenderUtils.getOrderDoubleColor());
                        } else {
                            t = "S";
                            textPaint.setColor(ChartRenderUtils.getOrderSellColor());
                        }
                    } else {
                        t = "B";
                        textPaint.setColor(ChartRenderUtils.getOrderBuyColor());
                    }

                    if (!TextUtils.isEmpty(t)) {
                        Bitmap bitmap = null;
                        if ("T".equalsIgnoreCase(t)) {
                            if (doubleIcon == null) {
                                // The decoded source is recycled once the 14dp scaled copy is
                                // stored in the field.
                                Bitmap temp = UIUtil.drawableToBitmap(R.drawable.hri);
                                if (temp != null) {
                                    doubleIcon = Bitmap.createScaledBitmap(temp, UIUtil.dpToPx(14f), UIUtil.dpToPx(14f), true);
                                    temp.recycle();
                                }
                            }

                            bitmap = doubleIcon;
                        }

                        if ("B".equalsIgnoreCase(t)) {
                            if (buyIcon == null) {
                                Bitmap temp = UIUtil.drawableToBitmap(R.drawable.hrz);
                                if (temp != null) {
                                    buyIcon = Bitmap.createScaledBitmap(temp, UIUtil.dpToPx(14f), UIUtil.dpToPx(14f), true);
                                    temp.recycle();
                                }
                            }

                            bitmap = buyIcon;
                        }

                        if ("S".equalsIgnoreCase(t)) {
                            if (sellIcon == null) {
                                Bitmap temp = UIUtil.drawableToBitmap(R.drawable.hdn);
                                if (temp != null) {
                                    sellIcon = Bitmap.createScaledBitmap(temp, UIUtil.dpToPx(14f), UIUtil.dpToPx(14f), true);
                                    temp.recycle();
                                }
                            }

                            bitmap = sellIcon;
                        }

                        if (bitmap != null) {

                            // For example, with x=100, w=10 and a 14px icon, left = 105 - 7 = 98
                            // and top = lineY - 5 - 14 when 1dp is 1px.
                            int left = (int) (x + w / 2f - iconWidth2 / 2f);


                            int top = (int) (lineY - iconMargin - iconHeight);

                            canvas.drawBitmap(bitmap, left, top, this.textPaint);

                        }
                    }
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int start, int end, int w, int interval, int extend, int indication) {
        super.draw(canvas, offsetX, start, end, w, interval, extend, indication);
        ChartRenderUtils.logOut(tag, "KLineChartCandle draw start startIndex = " + start + " endIndex = " + end + " mMaxValue = " + maxValue + " mMinValue = " + minValue);
        canvas.save();
        // Clipping keeps candles, icons and labels inside the pane. The matching restore comes at
        // the end of draw.
        canvas.clipRect(this.dispRect);

        int x = dispRect.left + offsetX;
        int bottom = dispRect.bottom;
        // At the minimum bar width the candles are replaced by a polyline through the closes.
        // Icons and dots get w=0, so they are centred on x itself.
        if (w == KLineView.minCandleWidth) {

            //=========================#start-1 画分时图
            int counter = 0;
            KLinePoint node = null;
            Path path = null;
            for (int i = start; i <= end; i++, counter++) {
                node = getNode(i);
                if (node != null) {
                    // 在max min之间  越大  y越小  求对应的Y 坐标
                    int p = bottom - (int) ((node.close - minValue) * priceScale);
                    if (path == null) {
                        path = new Path();
                        path.moveTo(x, p);
                    } else {
                        path.lineTo(x, p);
                    }

                    // 添加交易
                    drawOrderIcon(canvas, node, x, p, p, 0);
                    // 添加公司行为
                    drawDot(canvas, node, x, 0);
                }
                // x advances by one slot for every index, null nodes included, so later points
                // keep their slot positions.
                x += w + interval;
            }

            // counter counts every index walked, so 1 means start equals end. The lone point is
            // then extended flat to the next slot so the path has a visible segment.
            if (counter == 1 && node != null) {
                path.lineTo(x, bottom - (int) ((node.close - minValue) * priceScale));
            }

            if (path != null) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(1.6f);
                textPaint.setAntiAlias(true);
                textPaint.setColor(QuoteUtils.getPriceLineColor());
                canvas.drawPath(path, textPaint);
            }
            //=========================#end-1分时图
        } else {
            //=========================#start-1 画K线图
            textPaint.setStrokeWidth(1.6f);
            for (int i = start; i <= end; i++) {
                KLinePoint node = getNode(i);
                if (node != null) {
                    drawCandle(canvas, node, x, bottom, w, priceScale);
                }
                x += w + interval;
            }
            //=========================#end-1K线图
        }

        //=========================#start-2给定文本标题框
        // 最后一个参数为文本对齐方式标志
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(ChartRenderUtils.getTextColorTitle());
        ChartRenderUtils.drawText(canvas, textPaint,
                ChartRenderUtils.reBuildNum(decimalPlaces, maxValue), dispRect, 4);
        ChartRenderUtils.drawText(canvas, textPaint,
                ChartRenderUtils.reBuildNum(decimalPlaces, (maxValue * 3.0 + minValue) / 4.0), dispRect, 260);
        ChartRenderUtils.drawText(canvas, textPaint,
                ChartRenderUtils.reBuildNum(decimalPlaces, (maxValue + minValue) / 2.0), dispRect, 16);
        ChartRenderUtils.drawText(canvas, textPaint,
                ChartRenderUtils.reBuildNum(decimalPlaces, (maxValue + minValue * 3.0) / 4.0), dispRect, 264);
        ChartRenderUtils.drawText(canvas, textPaint,
                ChartRenderUtils.reBuildNum(decimalPlaces, minValue), dispRect, 8);
        //=========================#end-2
        //=========================#start-3 画虚线
        KLinePoint lastPoint = data.get(data.size() - 1);
        // 最后一根线，满足一下的显示条件，否则都不显示
        if (lastPoint != null) {
            if (showPriceLine) {
                textPaint.setColor(ChartRenderUtils.getPriceDashLineColor());
                textPaint.setStrokeWidth(2.5f);
                textPaint.setPathEffect(ChartRenderUtils.getDashPathEffect());

                int y = bottom - (int) ((lastPoint.close - minValue) * priceScale);
                canvas.drawLine(dispRect.left, y, dispRect.right, y, textPaint);
                // The dash effect is removed so that later drawing on the shared paint is solid.
                textPaint.setPathEffect(null);
            }
        }
        canvas.restore();
        ChartRenderUtils.logOut(tag, "KLineChartCandle draw end");
    }

    @Override
    protected Indicator getData() {
        // The candle pane has no indicator series, so it returns null.
        return null;
    }

    /**
     * 获取指定下标K线实体底部（开盘价与收盘价中较低者）的Y坐标
     */
    public final int getCandleBottomY(int i) {
        KLinePoint node = getNode(i);
        // When close is greater than open the body bottom is the open, otherwise the close. The
        // getCandle*Y getters all subtract one extra pixel.
        double threshold = Double.compare(node.close, node.open) > 0 ? node.open : node.close;
        return dispRect.bottom - (int) ((threshold - minValue) * priceScale) - 1;
    }

    /**
     * 获取指定下标K线的最高价画Y坐标
     */
    public final int getCandleMaxY(int i) {
        KLinePoint point = getNode(i);
        return dispRect.bottom - (int) ((point.high - minValue) * priceScale) - 1;
    }

    /**
     * 获取指定下标K线的最低价画Y坐标
     */
    public final int getCandleMinY(int i) {
        KLinePoint point = getNode(i);
        return dispRect.bottom - (int) ((point.low - minValue) * priceScale) - 1;
    }

    /**
     * 获取指定下标K线实体顶部（开盘价与收盘价中较高者）的Y坐标
     */
    public final int getCandleTopY(int i) {
        KLinePoint node = getNode(i);
        double threshold = Double.compare(node.close, node.open) > 0 ? node.close : node.open;
        return dispRect.bottom - (int) ((threshold - minValue) * priceScale) - 1;
    }

    /**
     * 获取当前K线的最大值下标
     */
    public final int getMaxIndex() {
        return maxIndex;
    }

    /**
     * 获取当前K线的最小值下标
     */
    public final int getMinIndex() {
        return minIndex;
    }

    /**
     * 获取Y坐标上的价格
     */
    public final double getPrice(int y) {
        // This inverts the price-to-y mapping. For example bottom=500, y=450, minValue=10 and
        // priceScale=20 give 10 + 50/20 = 12.5.
        return minValue + (dispRect.bottom - y) / priceScale;
    }

    /**
     * The offset is truncated to int before it becomes a float, and unlike the getCandle*Y getters
     * no extra pixel is subtracted.
     */
    public float getYPositionWithPrice(double v) {
        return dispRect.bottom - (int) ((v - minValue) * priceScale);
    }


    @Override
    protected TopTextItem[] getTopTextItems(final int ii, final int i, final int end) {
        return null;
    }

    @Override
    public void setDispRect(Rect rect) {
        super.setDispRect(rect);
        if (chartListener != null) {
            // Tells the listener the new pane height as soon as the display rectangle changes.
            chartListener.onSizeChanged(dispRect.height());
        }
    }

    public void setKLineShape(int shape) {
        if (klineShape != shape) {
            klineShape = shape;
        }
    }

    public void setKlineChatListener(KLineView.KLineChatListener listener) {
        chartListener = listener;
    }

    public void setShowCompanyAct(boolean show) {
        showCompanyAct = show;
    }

    public void setShowOrderTrade(boolean show) {
        if (showOrderTrade != show) {
            showOrderTrade = show;
        }
    }

    public void setShowPriceLine(boolean show) {
        if (showPriceLine != show) {
            showPriceLine = show;
        }
    }

    /**
     * A new list is only accepted when no data is held yet or when its size matches the current
     * list; otherwise the call is ignored. On acceptance the inherited dirty flag is set.
     */
    public void updateKlNode(List<KLinePoint> newNodes) {
        if (newNodes != null && (this.data == null || newNodes.size() == this.data.size())) {
            this.data = newNodes;
            dirty = true;
        }
    }

    /**
     * Computes the pixel y for high, low, open and close. lineY is the topmost of high, open and
     * close (the smallest y) and anchors the order icon above the bar.
     */
    protected void drawCandle(Canvas canvas, KLinePoint node, int kx, int bottom, int w, double ratio) {
        textPaint.setPathEffect(null);

        int lineHighY = bottom - (int) ((node.high - minValue) * ratio);
        int lineLowY = bottom - (int) ((node.low - minValue) * ratio);
        int lineOpenY = bottom - (int) ((node.open - minValue) * ratio);
        int lineCloseY = bottom - (int) ((node.close - minValue) * ratio);

        // 添加交易
        int lineY = Math.min(lineHighY, Math.min(lineOpenY, lineCloseY));
        int linehY = Math.max(lineLowY, Math.max(lineOpenY, lineCloseY));
        drawOrderIcon(canvas, node, kx, lineY, linehY, w);
        // 添加公司行为
        drawDot(canvas, node, kx, w);

        // For shape 1, lineOpenY > lineCloseY means the close is above the open, so rising bars
        // are drawn as outlines and falling bars are filled.
        if (klineShape == 1) {
            if (lineOpenY > lineCloseY) {
                textPaint.setStyle(Paint.Style.STROKE);
            } else {
                textPaint.setStyle(Paint.Style.FILL);
            }
        } else {
            textPaint.setStyle(Paint.Style.FILL);
        }

        textPaint.setColor(ChartRenderUtils.getCandleColor(node));

        // Bars 1px wide or less draw nothing more, though their icon and dot are already drawn.
        if (w <= 1) {
            return;
        }

        // This shape draws a high-low line with an open tick to the left and a close tick to the
        // right.
        if (klineShape == 2) {
            // 上下影线
            canvas.drawLine(kx + w / 2f, lineHighY, kx + w / 2f, lineLowY, textPaint);
            // 左：开盘
            canvas.drawLine(kx, lineOpenY, kx + w / 2f, lineOpenY, textPaint);
            // 右：收盘
            canvas.drawLine(kx + w / 2f, lineCloseY, kx + w, lineCloseY, textPaint);
        } else if (klineShape == 1) {
            // When open equals close the body has no height, so a horizontal line stands in for
            // the rectangle.
            if (lineOpenY == lineCloseY) {
                canvas.drawLine(kx, lineOpenY, kx + w, lineCloseY, textPaint);
            } else {
                canvas.drawRect(kx, Math.min(lineOpenY, lineCloseY), kx + w, Math.max(lineOpenY, lineCloseY), textPaint);
            }

            // The upper wick is drawn only when the high lies above the body top, and the lower
            // wick only when the low lies below the body bottom.
            if (lineHighY < Math.min(lineOpenY, lineCloseY)) {
                canvas.drawLine(kx + w / 2f, Math.min(lineOpenY, lineCloseY), kx + w / 2f, lineHighY, textPaint);
            }

            if (lineLowY > Math.max(lineOpenY, lineCloseY)) {
                canvas.drawLine(kx + w / 2f, Math.max(lineOpenY, lineCloseY), kx + w / 2f, lineLowY, textPaint);
            }
        } else {


            // The default shape has the same geometry as shape 1, but its style was forced to FILL
            // above.
            if (lineOpenY == lineCloseY) {
                canvas.drawLine(kx, lineOpenY, kx + w, lineCloseY, textPaint);
            } else {
                canvas.drawRect(kx, Math.min(lineOpenY, lineCloseY), kx + w, Math.max(lineOpenY, lineCloseY), textPaint);
            }

            if (lineHighY < Math.min(lineOpenY, lineCloseY)) {
                canvas.drawLine(kx + w / 2f, Math.min(lineOpenY, lineCloseY), kx + w / 2f, lineHighY, textPaint);
            }

            if (lineLowY > Math.max(lineOpenY, lineCloseY)) {
                canvas.drawLine(kx + w / 2f, Math.max(lineOpenY, lineCloseY), kx + w / 2f, lineLowY, textPaint);
            }
        }

    }

    /**
     * 支持最小图标高度
     *
     * @param requiredSpace 需要预留的空间
     */
    protected void setPriceRange(double max, double min, int requiredSpace) {
        // Both bounds are rounded to decimalPlaces through the formatted string and then padded by
        // 10%. The lower pad uses the already widened max: max=20 and min=10 give max=21, then min
        // = 10 - 1.1 = 8.9.
        maxValue = Double.valueOf(ChartRenderUtils.reBuildNum(decimalPlaces, max));
        minValue = Double.valueOf(ChartRenderUtils.reBuildNum(decimalPlaces, min));
        maxValue += (maxValue - minValue) * 0.1f;
        minValue -= (maxValue - minValue) * 0.1f;
        // A flat, positive range stays flat after padding, so it is widened by one step of the
        // last decimal. For example decimalPlaces=2 gives ±0.01, which avoids dividing by zero
        // below.
        if (Double.compare(maxValue, minValue) == 0 && minValue > 0.0) {
            minValue -= Math.pow(10.0, -decimalPlaces);
            maxValue += Math.pow(10.0, -decimalPlaces);
        }
        // requiredSpace pixels are kept free above the highest price. For example, a height of
        // 400, 20px reserved and a range of 12.1 give a scale of 380/12.1.
        priceScale = (dispRect.height() - requiredSpace) / (maxValue - minValue);
    }

    /**
     * 默认，不预留空间
     */
    protected void setPriceRangeDefault(double max, double min) {
        setPriceRange(max, min, 0);
    }

    @Override
    protected void onRangeChanged(int startIndex, int endIndex) {
        super.onRangeChanged(startIndex, endIndex);

        lastStart = startIndex;
        lastEnd = endIndex;

        // Defaults used when the range has no non-null node; the visible indices stay -1 in that
        // case.
        maxIndex = minIndex = startIndex;
        minVisibleIndex = maxVisibleIndex = -1;
        KLinePoint node;
        double max = 0;
        double min = Double.MAX_VALUE;
        KLinePoint maxNode = null;
        KLinePoint minNode = null;
        KLinePoint maxEndNode = null;
        KLinePoint minEndNode = null;
        for (int i = startIndex; i <= endIndex; i++) {
            node = getNode(i);
            if (node != null) {
                //1.找出最高价
                max = Math.max(max, node.high);
                // The extremes are tracked over the whole scanned range. The visible-only extremes
                // below depend on the inherited isIndexVisible.
                if (maxNode == null || Double.compare(node.high, maxNode.high) >= 0) {
                    maxIndex = i;
                    maxNode = node;
                }
                //2.找出最低价
                min = Math.min(min, node.low);
                if (minNode == null || Double.compare(node.low, minNode.low) <= 0) {
                    minIndex = i;
                    minNode = node;
                }
                if (isIndexVisible(i)) {
                    //3.可视部分，找出最高价
                    if (maxEndNode == null || Double.compare(node.high, maxEndNode.high) >= 0) {
                        maxVisibleIndex = i;
                        maxEndNode = node;
                    }

                    //4.可视部分，找出最低价
                    if (minEndNode == null || Double.compare(node.low, minEndNode.low) <= 0) {
                        minVisibleIndex = i;
                        minEndNode = node;
                    }
                }
            }
        }

        // If min is still Double.MAX_VALUE, no node was found, so min takes max's value and the
        // range collapses.
        if (Double.compare(min, Double.MAX_VALUE) == 0) {
            min = max;
        }
        //=========计算最低值/最高值/ratio/比例
        setPriceRangeDefault(max, min);

        // 判断可视最高价处的交易图标是否超出顶部，需要时预留空间
        node = getNode(maxVisibleIndex);
        if (node != null && node.events != null && node.events.getOrderEvent() != null && node.events.getOrderEvent().getContent() != null) {
            if (showOrderTrade) {
                QuoteEventsResponse.ContentBean content = node.events.getOrderEvent().getContent();
                List<QuoteEventsResponse.OrderBean> boughtBeans = content.getBoughtBeans();
                List<QuoteEventsResponse.OrderBean> soldBeans = content.getSoldBeans();

                if ((boughtBeans != null && !boughtBeans.isEmpty()) || (soldBeans != null && !soldBeans.isEmpty())) {
                    // This finds how far the order icon above the highest visible bar would reach
                    // past a limit 10% of the height below dispRect.top. For example bottom=500,
                    // top=100, height=400 and a high at y=130 give 130 - 14 - 5 - 140 = -29, so
                    // 29px are reserved.
                    int top = (int) (dispRect.bottom - (int) ((node.high - minValue) * priceScale) - iconHeight - iconMargin - (dispRect.top + dispRect.height() * 0.1));
                    //小于开始高度
                    if (top < 0) {
                        //重新计算价格范围并预留空间
                        setPriceRange(max, min, -top);
                    }
                }
            }
        }

        //=========回调方法
        if (chartListener != null) {
            // The listener receives the final bounds, after any second setPriceRange call.
            chartListener.onCalculated(maxValue, minValue, priceScale);
            chartListener.onSizeChanged(dispRect.height());
        }
    }
}
