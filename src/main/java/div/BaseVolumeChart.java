/*
 * Supplies what volume charts share: a text paint with its font metrics, the column width and gap,
 * the bounds, and a scale that subclasses fill in through computeScale. setLayout and updateData
 * recompute the scale only when the data has content and bounds.right is non-zero. onDraw is an
 * empty synchronized hook that subclasses extend.
 */
package div;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;
import app.kline.ChartRenderUtils;
import quote.seltalix.SeltaLixBase;

public abstract class BaseVolumeChart {
    protected int titleTextSize = ChartRenderUtils.dip2px(10.0F);
    protected int valueTextSize = ChartRenderUtils.dip2px(12.0F);

    protected Rect bounds;

    protected double scale;
    /**
     * Volatile so that values written by computeScale on one thread are seen by a drawing thread.
     */
    protected volatile double minValue = 0;
    protected volatile double maxVolume = 0;

    protected float columnWidth;
    protected float columnGap;

    protected String tag = getClass().getSimpleName();

    protected Paint paint;
    protected Paint.FontMetrics fontMetrics;
    protected int textHeight;
    protected int digits;
    protected Stock stock;

    protected SeltaLixBase data;
    protected CornerPathEffect cornerEffect;

    /**
     * setLayout runs before data is assigned, so it always skips computeScale here and scale stays
     * 0 until a later setLayout or updateData call. textHeight is measured at titleTextSize,
     * because that is the size set just before.
     */
    public BaseVolumeChart(Rect bounds, SeltaLixBase data, float columnWidth, float columnGap) {
        setLayout(bounds, columnWidth, columnGap);
        this.data = data;
        digits = data.priceBase;

        stock = data.stock;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(titleTextSize);
        paint.setTypeface(ChartRenderUtils.getTextMediumTypeFace());

        fontMetrics = paint.getFontMetrics();
        textHeight = ChartRenderUtils.getTextHeight(fontMetrics);

        cornerEffect = new CornerPathEffect(ChartRenderUtils.dip2px(2.0F));
    }

    public void setLayout(Rect bounds, float columnWidth, float columnGap) {
        this.bounds = bounds;
        this.columnWidth = columnWidth;
        this.columnGap = columnGap;

        // A right edge of 0 is treated as bounds not yet laid out, so no scale is computed against
        // an empty rectangle.
        if (data != null && data.hasData && bounds.right != 0) {
            computeScale();
        }
    }

    /**
     * Synchronized, like the subclass overrides, so a draw cannot overlap a synchronized
     * computeScale on the same instance.
     */
    public synchronized void onDraw(Canvas canvas, int left, int top, float curX) {

    }

    public void updateData(SeltaLixBase data) {
        ChartRenderUtils.logOut(tag, "updateData begin:" + System.currentTimeMillis());

        this.data = data;
        this.digits = data.priceBase;

        if (data != null && data.hasData && bounds.right != 0) {
            computeScale();
        }

        ChartRenderUtils.logOut(tag, "updateData end:" + System.currentTimeMillis());
    }

    protected abstract void computeScale();
}
