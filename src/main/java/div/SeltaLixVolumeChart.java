/*
 * Draws volume bars for a SeltaLixBase. Each outer entry of data.nodes is a column starting at
 * bounds.left + columnWidth*i, and its non-null points are drawn as vertical lines spaced
 * columnGap apart. Each line is colored by the sign of the point's trend and is scale*volume
 * pixels tall, using indexVolume instead of volume for a Hong Kong index. Next come the optional
 * title with the maximum volume, a divider at half height, and the maximum and half-maximum
 * labels. computeScale fits the largest volume to the bounds height, and both it and onDraw are
 * synchronized on the instance.
 */
package div;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import app.kline.ChartRenderUtils;
import quote.seltalix.SeltaLixBase;
import quote.QuotePoint;

public class SeltaLixVolumeChart extends BaseVolumeChart {
    private boolean showTitle;
    private boolean isHkIndex;

    public SeltaLixVolumeChart(Rect bounds, SeltaLixBase data, float columnWidth, float columnGap, boolean showTitle) {
        super(bounds, data, columnWidth, columnGap);
        this.showTitle = showTitle;
        // Decided once, from the stock in the first data, and not changed by updateData.
        isHkIndex = ChartRenderUtils.isHkIndex(data.stock);
    }

    @Override
    public synchronized void onDraw(Canvas canvas, int left, int top, float curX) {
        super.onDraw(canvas, left, top, curX);

        // 分时数据为空
        if (data == null || !data.hasData) {
            return;
        }

        ChartRenderUtils.logOut("SeltaLixVolumeChart", "onDraw begin:" + System.currentTimeMillis());

        canvas.save();
        canvas.clipRect(bounds);

        paint.setStyle(Paint.Style.STROKE);

        // A lone column is drawn with a thicker stroke (3 instead of 1.5).
        if (data.nodes.length == 1) {
            paint.setStrokeWidth(3);
        } else {
            paint.setStrokeWidth(1.5f);
        }

        for (int i = 0; i < data.nodes.length; i++) {

            // For example, with left 10, columnWidth 4 and i 3, the column starts at x 22.
            float curPointX = bounds.left + columnWidth * i;

            QuotePoint[] quotePoints = data.nodes[i];

            for (int j = 0; j < quotePoints.length; j++) {

                QuotePoint quotePoint = quotePoints[j];

                if (quotePoint != null) {

                    int state = quotePoint.trend;

                    // 涨
                    if (state > 0) {
                        paint.setColor(ChartRenderUtils.getRiseColor());
                    } else if (state == 0) {
                        // 平
                        paint.setColor(ChartRenderUtils.getFlatColor());
                    } else {
                        // 跌
                        paint.setColor(ChartRenderUtils.getFallColor());
                    }

                    // The line runs from this y down to the bottom. With bottom 300, scale 0.5 and
                    // volume 200, curY is 200, giving a bar 100 pixels tall. When scale is 0,
                    // every bar has zero height.
                    float curY = (float) (bounds.bottom - scale * (isHkIndex ? quotePoints[j].indexVolume : quotePoints[j].volume));
                    canvas.drawLine(curPointX, curY, curPointX, bounds.bottom, paint);

                    // Only non-null points move x, so a null point leaves no gap.
                    curPointX += columnGap;
                }
            }
        }

        // 文本画笔不需要描边需要填充
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextSize(valueTextSize);
        paint.setColor(ChartRenderUtils.getTextColorDefault());

        if (showTitle) {
            ChartRenderUtils.drawText(canvas, paint, volumeTitle, bounds.left, bounds.top - 2, 5);

            // containerHeight is measured at valueTextSize and singleHeight at titleTextSize.
            // topGap centers the smaller text on the title line: heights 20 and 14 give 3.
            int containerHeight = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);

            int titleWidth = (int) paint.measureText(volumeTitle);

            paint.setTextSize(titleTextSize);

            int singleHeight = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);

            int topGap = (containerHeight - singleHeight) / 2;

            // A Hong Kong index shows the bare formatted number; other stocks pass it through a
            // format string resource.
            String volume = String.format(isHkIndex ? "%s" : ResUtils.getString(R.string.f1_), ChartRenderUtils.formatNumWithUnit(maxVolume));

            ChartRenderUtils.drawText(canvas, paint,
                    volume,
                    bounds.left + ChartRenderUtils.dip2px(10.0F) + titleWidth, bounds.top - 2 + topGap, 5);
        }

        paint.setStyle(Paint.Style.STROKE);

        // 绘制分隔线
        paint.setStrokeWidth(1.0F);
        paint.setColor(ChartRenderUtils.getDividerColor());
        // The divider sits at half height, which matches the midVolume label because scale maps
        // maxVolume to the full height.
        ChartRenderUtils.drawLineWithPath(canvas,paint,bounds.left, bounds.centerY(), bounds.right, bounds.centerY());

        String maxVolumeStr =
                ResUtils.getFormattedString(stock.isUSStockOpt() ?  R.string.l4s : R.string.lbx, ChartRenderUtils.formatNumWithUnitPriceBase(maxVolume, digits));
        // For a Hong Kong index, this replaces the resource-formatted label with the plain number.
        if(isHkIndex){
            maxVolumeStr = String.format("%s", ChartRenderUtils.formatNumWithUnitPriceBase(maxVolume, digits));
        }
        String midVolumeStr = ChartRenderUtils.formatNumPriceBase(maxVolume / 2, digits);

        // 文本画笔不需要描边需要填充
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(titleTextSize);
        paint.setColor(ChartRenderUtils.getTextColorTitle());

        ChartRenderUtils.drawText(canvas, paint, maxVolumeStr, bounds.left, bounds.top - 2 - ChartRenderUtils.dip2px(2.0F), 4);
        ChartRenderUtils.drawText(canvas, paint, midVolumeStr, bounds, 16);
        canvas.restore();

        ChartRenderUtils.logOut("SeltaLixVolumeChart", "onDraw end:" + System.currentTimeMillis());
    }

    /**
     * Read once from resources when the class is first loaded, and then shared by every instance.
     */
    public static final String volumeTitle ;

    static {
        volumeTitle = ResUtils.getString(R.string.lbz);
    }



    @Override
    protected synchronized void computeScale() {
        // Reset before scanning, so the maximum comes only from the current nodes.
        maxVolume = 0;

        for (QuotePoint[] quotePointArray : data.nodes) {
            for (QuotePoint quotePoint : quotePointArray) {
                if (quotePoint != null) {
                    maxVolume = Math.max(isHkIndex ? quotePoint.indexVolume : quotePoint.volume, maxVolume);
                }
            }
        }

        // A maximum below 0.1, including the case with no non-null points, gives scale 0 rather
        // than a huge ratio or a division by zero, so all bars stay flat at the bottom.
        if (maxVolume < 0.1) {
            scale = 0;
        } else {
            // The largest volume then fills the whole height: a height of 100 and a maximum of 400
            // give 0.25.
            scale = bounds.height() / maxVolume;
        }
    }
}
