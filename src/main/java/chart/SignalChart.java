/*
 * Draws the candles with a marker under each candle that carries a signal. Depending on state, it
 * adds an upper and a lower line from a BollingerBands2 built from the candle list, or shows a
 * centred hint. The choice depends on selectedKey and on the SignalRightResponse passed to
 * setHasSignalRight. Key 7 with the right gives the two lines, the signal labels and a hint at the
 * right of the top text. Key 7 without the right gives a hint picked by login state, and any other
 * key gives the not-supported hint. Each hint text is laid out once into a StaticLayout built on
 * first use and then reused.
 */
package chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import app.indicator.BollingerBands2;
import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.kline.KLineView;
import app.quote.calc.QuoteTextFormatter;
import app.util2.ImageUtils;
import app.util2.UIUtil;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.common.SingleManager;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class SignalChart extends KLineChartCandle {
    private final int backgroundColor = ResUtils.getColor(R.color.xa);
    /**
     * Marker and hint sizes are converted to pixels once, when the chart is built.
     */
    private final float circleRadius = UIUtil.dpToPx(3f);
    private final float lineLength = UIUtil.dpToPx(15f);
    private final float padding = UIUtil.dpToPx(4f);
    private final float textSize = UIUtil.spToPx(14f);
    private final String notSupportText = ResUtils.getString(R.string.fc3);
    private final String noRightText = ResUtils.getString(R.string.fc2);
    private final String needLoginText = ResUtils.getString(R.string.fc1);
    /**
     * This hint is drawn at the right edge of the top text, and fitTextSize reserves its width.
     */
    private final String signalHint = ResUtils.getString(R.string.ldz) + " ＞";
    private final BollingerBands2 signalData;
    protected Bitmap icon;
    /**
     * The three getters build these lazily and reuse them. Each keeps the dispRect width and text
     * size from the moment it was first built.
     */
    private StaticLayout noRightLayout, needLoginLayout, notSupportLayout;
    /**
     * Stays null until setHasSignalRight is called. While it is null, key 7 draws only the candles
     * and no signal top text.
     */
    private SignalRightResponse signalRight = null;

    public SignalChart(Stock stock, List<KLinePoint> nodes, Rect dispRect, Rect topTextRect, int width, int height, int type) {
        super(stock, nodes, dispRect, topTextRect, width, height, type);
        this.signalData = new BollingerBands2(nodes);
        icon = ImageUtils.drawableToBitmap(ResUtils.getDrawable(R.drawable.n3));
    }

    @Override
    protected TopTextItem[] getTopTextItems(int candleWidth, int index, int techKey) {
        // At the smallest candle width no top text is shown at all.
        if (candleWidth == KLineView.minCandleWidth) {
            return null;
        }
        final boolean margin = isAdjustType();
        // With an adjust type active, slot 0 holds its label and every later entry moves right by
        // one. Without the right, only the title slots are filled. The remaining slots stay null
        // but still count in getTextCount.
        TopTextItem[] items = margin ? new TopTextItem[10] : new TopTextItem[9];
        if (margin) {
            items[0] = new TopTextItem(QuoteTextFormatter.getLabelForCode(KLineSettingsRegistry.getAdjustedSettings().getAdjustType()), ChartRenderUtils.getTextColorTitle());
            items[1] = new TopTextItem(ResUtils.getString(R.string.fc5), ChartRenderUtils.getTextColorTitle());
        } else {
            items[0] = new TopTextItem(ResUtils.getString(R.string.fc5), ChartRenderUtils.getTextColorTitle());
        }
        if (techKey == 7 && signalRight != null && signalRight.hasRight) {
            items[margin ? 2 : 1] = new TopTextItem(ResUtils.getString(R.string.fcl) + ":" + ChartRenderUtils.reBuildNum(decimalPlaces, signalData.upper[index]), StockUtils.getFallColor());
            items[margin ? 3 : 2] = new TopTextItem(ResUtils.getString(R.string.fmj) + ":" + ChartRenderUtils.reBuildNum(decimalPlaces, signalData.lower[index]), StockUtils.getRiseColor());
            // A candle with its own signal shows that signal's value in its colour. Otherwise the
            // most recent earlier signal is shown, or "0%" when there is none.
            KLinePoint point = data.get(index);
            if (point.signal == null) {
                items[margin ? 4 : 3] = new TopTextItem(ResUtils.getString(R.string.fc0) + ":", ChartRenderUtils.getTextColorTitle());
                HistorySignalResponse.SignalBean signalBean = findPrevSignal(index);
                String value = signalBean == null ? "0%" : signalBean.getSignalTo();
                items[margin ? 5 : 4] = new TopTextItem(value, ChartRenderUtils.getTextColorTitle());
            } else {
                items[margin ? 4 : 3] = new TopTextItem(ResUtils.getString(R.string.fc7) + ":", ChartRenderUtils.getTextColorTitle());
                String value = point.signal.processSignalValue();
                items[margin ? 5 : 4] = new TopTextItem(value, QuoteTextFormatter.getSignalColor(point.signal));
            }
            items[margin ? 6 : 5] = new TopTextItem("○", StockUtils.getFallColor());
            items[margin ? 7 : 6] = new TopTextItem(ResUtils.getString(R.string.fc8), ChartRenderUtils.getTextColorTitle());
            items[margin ? 8 : 7] = new TopTextItem("○", StockUtils.getRiseColor());
            items[margin ? 9 : 8] = new TopTextItem(ResUtils.getString(R.string.fc9), ChartRenderUtils.getTextColorTitle());
        }
        return items;
    }

    /**
     * Walks back from the candle before index to the first candle carrying a signal. Index 0 or an
     * index past the end returns null at once. With signals only at 2 and 5, index 8 returns the
     * one at 5 and index 5 returns the one at 2.
     */
    private HistorySignalResponse.SignalBean findPrevSignal(int index) {
        if (index == 0 || index >= data.size()) {
            return null;
        }
        for (int i = index - 1; i >= 0; i--) {
            HistorySignalResponse.SignalBean signal = data.get(i).signal;
            if (signal != null) {
                return signal;
            }
        }
        return null;
    }

    @Override
    protected void drawTopText(final Canvas canvas, int start, int end, final int selectedKey) {
        super.drawTopText(canvas, start, end, selectedKey);
        // Uses the same test as the signal items in getTopTextItems, so the hint appears only
        // alongside them.
        if (selectedKey == 7 && signalRight != null && signalRight.hasRight) {
            textPaint.setColor(ResUtils.getColor(R.color.lt));
            ChartRenderUtils.drawText(canvas, textPaint, signalHint, topTextRect.right, topTextRect.centerY(), 18);

        }
    }

    @Override
    public void draw(final Canvas canvas, final int startAt, final int startIndex, final int endIndex, final int candleWidth, final int candleGap, final int volumeScale, final int selectedKey) {
        // Candles are always drawn first, and the lines or a hint are layered on top of them.
        super.draw(canvas, startAt, startIndex, endIndex, candleWidth, candleGap, volumeScale, selectedKey);
        if (selectedKey != 7) {
            drawCenteredHint(canvas, notSupportText, getNotSupportStaticLayout());
        } else if (signalRight == null) {
            // do nothing
        } else if (signalRight.hasRight) {
            drawSignalPaths(canvas, startAt, startIndex, endIndex, candleWidth, candleGap);
        } else {
            if (SingleManager.getUserInfo().isLogin()) {
                drawCenteredHint(canvas, noRightText, getNoRightStaticLayout());
            } else {
                drawCenteredHint(canvas, needLoginText, getNeedLoginStaticLayout());
            }
        }

    }

    private void drawSignalPaths(final Canvas canvas, final int startAt, final int startIndex, final int endIndex, final int candleWidth, final int candleGap) {
        // The lines are skipped at the smallest candle width, just as the top text is.
        if (candleWidth == KLineView.minCandleWidth)
            return;
        canvas.save();
        canvas.clipRect(dispRect);
        int x = dispRect.left + startAt;
        int y = dispRect.bottom;

        Path[] paths = new Path[2];
        for (int i = startIndex; i <= endIndex; i++) {
            final int pointX = x + candleWidth / 2;
            // Line points start at index 19; earlier candles get none. Both lines use the candle
            // chart's minValue and priceScale, so they share its price axis.
            if (i >= 19) {
                addPathPoint(paths, 0, pointX, (float) (y - (signalData.upper[i] - minValue) * priceScale));
                addPathPoint(paths, 1, pointX, (float) (y - (signalData.lower[i] - minValue) * priceScale));
            }
            x += candleWidth + candleGap;
        }
        drawPaths(canvas, paths);
        canvas.restore();
    }

    private void drawCenteredHint(Canvas canvas, String text, StaticLayout layout) {
        canvas.save();
        canvas.clipRect(dispRect);
        canvas.drawColor(backgroundColor);

        textPaint.setTextSize(textSize);
        textPaint.setColor(ChartRenderUtils.getTextColorDefault());


        int textWidth = ChartRenderUtils.getTextWidth(text, textPaint);

        // Centres icon, padding and text as one block across the width of dispRect, but never left
        // of dispRect.left. With width 1000, text 300, padding 12 and icon 40, the block starts at
        // 324.
        float x = Math.max((dispRect.width() - textWidth - padding - icon.getWidth()) / 2f, dispRect.left);
        float y = dispRect.centerY();

        // The icon is centred on y. The layout is moved up by half a line height so that a single
        // line sits on the same centre.
        canvas.drawBitmap(icon, x, y - icon.getHeight() / 2f, textPaint);
        float halfTextHeight = (textPaint.descent() - textPaint.ascent()) / 2f;
        canvas.translate(x + icon.getWidth() + padding, y - halfTextHeight);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawCandle(Canvas canvas, KLinePoint point, int startAt, int baseY, int candleWidth, double priceScale) {
        // Each candle's marker is drawn right after its body, in the same pass.
        super.drawCandle(canvas, point, startAt, baseY, candleWidth, priceScale);
        drawSignalMarker(canvas, point, startAt, baseY, candleWidth, priceScale);
    }

    private void drawSignalMarker(Canvas canvas, KLinePoint point, int startAt, int baseY, int candleWidth, double priceScale) {
        if (point.signal == null) return;

        int pointX = (int) (startAt + candleWidth / 2f);
        // Screen y grows downward, so the largest of the three y values belongs to the lowest of
        // low, open and close. The marker hangs below that point.
        int topY = Math.max(baseY - (int) ((point.low - minValue) * priceScale), Math.max(baseY - (int) ((point.open - minValue) * priceScale), baseY - (int) ((point.close - minValue) * priceScale)));

        // Clears any path effect and stroke style left on the shared textPaint by earlier drawing.
        textPaint.setPathEffect(null);
        textPaint.setStyle(Paint.Style.FILL);
        String label = QuoteTextFormatter.formatSignalLabel(point.signal);
        int color = QuoteTextFormatter.getSignalColor(point.signal);

        // A signal with an empty label draws nothing, not even the circle.
        if (TextUtils.isEmpty(label)) return;

        // draw a circle
        textPaint.setColor(color);
        // The circle's top touches topY. The line starts at the circle's bottom and runs
        // lineLength down, and the label is drawn at the line's end.
        int circleCenterY = (int) (topY + circleRadius);
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(pointX, circleCenterY, circleRadius, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        // draw a line
        float lineBottomY = (int) (circleCenterY + circleRadius);
        canvas.drawLine(pointX, lineBottomY, pointX, lineBottomY + lineLength, textPaint);

        // draw text
        int centerY = (int) (lineBottomY + lineLength);
        textPaint.setTextSize(UIUtil.spToPx(10f));
        ChartRenderUtils.drawText(canvas, textPaint, label, pointX, centerY, 36);
    }

    @Override
    protected int fitTextSize(TopTextItem[] items, int maxAscent, int maxDescent, int padding, Paint textPaint) {
        // Passes the width left after the hint in place of the padding argument, measured with the
        // chart's own paint, so the items are fitted into the space the hint does not use.
        int newWidth = topTextRect.width() - ChartRenderUtils.getTextWidth(signalHint, this.textPaint);
        return super.fitTextSize(items, maxAscent, maxDescent, newWidth, textPaint);
    }

    @Override
    protected Indicator getData() {
        return signalData;
    }

    @Override
    protected int getTextCount(TopTextItem[] items) {
        // Counts every slot, including null ones.
        return items == null ? 0 : items.length;
    }

    @Override
    protected void drawPaths(Canvas canvas, Path[] paths) {
        // Both lines are stroked with pathEffect at width 2. Slot 0 (upper) takes the fall colour
        // and slot 1 (lower) takes the rise colour, matching their top-text labels. Afterwards the
        // path effect is cleared, but the stroke style stays set.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setPathEffect(pathEffect);
        textPaint.setStrokeWidth(2f);
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] == null) {
                continue;
            }
            textPaint.setColor(i == 0 ? StockUtils.getFallColor() : StockUtils.getRiseColor());
            canvas.drawPath(paths[i], textPaint);
        }
        textPaint.setPathEffect(null);
    }

    public StaticLayout getNeedLoginStaticLayout() {
        // The text size is set first because StaticLayout measures with the paint as it is at
        // build time. The width leaves room for the icon and padding, and it is clamped at 0 so a
        // narrow rect cannot give a negative layout width.
        if (needLoginLayout == null) {
            textPaint.setTextSize(textSize);
            int textWidth = (int) (dispRect.width() - padding - icon.getWidth());
            textWidth = Math.max(textWidth, 0);
            needLoginLayout = new StaticLayout(needLoginText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, true);
        }
        return needLoginLayout;
    }

    public StaticLayout getNoRightStaticLayout() {
        // Same build as getNeedLoginStaticLayout, using the no-right text.
        if (noRightLayout == null) {
            textPaint.setTextSize(textSize);
            int textWidth = (int) (dispRect.width() - padding - icon.getWidth());
            textWidth = Math.max(textWidth, 0);
            noRightLayout = new StaticLayout(noRightText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, true);
        }
        return noRightLayout;
    }

    public StaticLayout getNotSupportStaticLayout() {
        // Same build as getNeedLoginStaticLayout, using the not-supported text.
        if (notSupportLayout == null) {
            textPaint.setTextSize(textSize);
            int textWidth = (int) (dispRect.width() - padding - icon.getWidth());
            textWidth = Math.max(textWidth, 0);
            notSupportLayout = new StaticLayout(notSupportText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, true);
        }
        return notSupportLayout;
    }

    /**
     * Only stores the response. The new state takes effect on the next draw and top-text call.
     */
    public void setHasSignalRight(SignalRightResponse response) {
        this.signalRight = response;
    }
}
