/*
 * Draws a horizontal step indicator: a track line across barCount evenly spaced dots, a
 * highlighted segment up to highlightPosition, and up to three rows of text (title, subtitle,
 * third title) under the dots. The constructor reads styled attributes into fields, and onMeasure
 * sizes the view from text heights and dot radii. onSizeChanged rebuilds the LabelPainter and
 * DotPainter inner classes, which read the outer fields through getXCoordinate, getBarLength and
 * the same step formula. onDraw has the label painter draw the track and texts first, then the dot
 * painter draws the dots over the line. Setters change fields for a later draw; only some of them
 * invalidate or request layout.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import app.util2.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PurchaseProgressBar extends View {
    /**
     * Raw pixels, not dp; onMeasure uses it only when the parent puts no limit on the width.
     */
    private final int defaultWidth = 500;//默认宽度
    private final int defaultTitleTextSize = UIUtil.spToPx(14);//顶部文本框字号
    private final int defaultSubTextSize = UIUtil.spToPx(12);//副标题字号
    private final int defaultRadius = UIUtil.dpToPx(3);//圆点半径
    private final int defaultHighlightRadius = UIUtil.dpToPx(5);//高亮圆点半径
    private final int defaultTopMargin = UIUtil.dpToPx(6);//文本顶到线的距离
    private final int defaultSpacing = UIUtil.dpToPx(2);//标题与副标题的间距
    private final int defaultPosition = 0;//当前所在位置
    private final int defaultBarCount = 4;//默认长度
    /**
     * Field initializers run after the View super constructor, so getContext() is already set
     * here; getFontHeight measures this array for the title row whatever titles are set later.
     */
    private final String[] defaultTitles = getContext().getResources().getStringArray(R.array.subscribe_stock_title);//默认标签框内容

    private final int defaultLineColor = Color.parseColor("#9FB0CA");//线条颜色
    private final int defaultTextColor = Color.parseColor("#EBEBEB");//文字颜色
    private final int defaultHighlightColor = Color.parseColor("#3C78FA");//高亮颜色

    /**
     * Replaced by the ppb_titles attribute or setTitleArray; subTitles and thirdTitles stay null
     * unless supplied, and a null array means that row is not drawn.
     */
    private CharSequence[] titles = defaultTitles;//标签
    private CharSequence[] subTitles;//副标题
    private CharSequence[] thirdTitles;//第三层标题

    private int titleTextSize;//标签文字大小
    private int subTextSize;//副标题文字大小

    private int dotRadius;//圆点半径
    private int highlightRadius;//高亮圆点半径
    private int smallDotRadius;//已经过的圆点半径
    private int labelMargin;//文字距离线的距离
    private int labelSpacing;//文字间距
    /**
     * Negative means no dot is reached; every dot and label at or before this index uses the
     * highlight color.
     */
    private int highlightPosition;//当前在第几位
    private int barCount;//条码长度
    private int lineColor;//轴颜色
    private int dotColor;//点颜色
    private int textColor;//标签文字颜色
    private int highlightColor;//高亮颜色
    /**
     * When true, the highlighted track runs half a step past the current dot, except at the last
     * dot.
     */
    private boolean halfType;

    /**
     * When true, the current dot is drawn at the plain dotRadius in the highlight color instead of
     * as the big dot or the ring.
     */
    private boolean highlightOverLength;
    /**
     * Used only when highlightOverLength is false: the current dot becomes a stroked ring of
     * highlightRadius around a filled dotRadius center.
     */
    private boolean ringHighlight;

    /**
     * Null splits the bar into barCount-1 equal gaps; otherwise the step is bar length divided by
     * this ratio, so a ratio of 5 with 4 dots puts the last dot three fifths along the bar.
     */
    private Float barLineRatio;

    /**
     * Both painters are created only in onSizeChanged, so onDraw depends on a size change having
     * happened first.
     */
    private LabelPainter labelPainter;
    private DotPainter dotPainter;

    public PurchaseProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PurchaseProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reading stops at the first exception, which is swallowed; fields not yet assigned keep
        // Java defaults (0, false or null), and the array is still recycled in finally.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PurchaseProgressBar, defStyleAttr, defStyleRes);
        try {
            if (a.hasValue(R.styleable.PurchaseProgressBar_ppb_titles))
                titles = a.getTextArray(R.styleable.PurchaseProgressBar_ppb_titles);
            if (a.hasValue(R.styleable.PurchaseProgressBar_ppb_sub_titles))
                subTitles = a.getTextArray(R.styleable.PurchaseProgressBar_ppb_sub_titles);
            if (a.hasValue(R.styleable.PurchaseProgressBar_ppb_third_titles))
                thirdTitles = a.getTextArray(R.styleable.PurchaseProgressBar_ppb_third_titles);
            titleTextSize = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_text_size, defaultTitleTextSize);
            subTextSize = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_text_size, defaultSubTextSize);
            dotRadius = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_circle_radius, defaultRadius);
            highlightRadius = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_big_circle_radius, defaultHighlightRadius);
            smallDotRadius = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_small_circle_radius, defaultRadius);
            labelMargin = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_text_margin, defaultTopMargin);
            labelSpacing = a.getDimensionPixelSize(R.styleable.PurchaseProgressBar_ppb_text_spacing, defaultSpacing);
            highlightPosition = a.getInt(R.styleable.PurchaseProgressBar_ppb_highlight_position, defaultPosition);
            barCount = a.getInt(R.styleable.PurchaseProgressBar_ppb_bar_count, defaultBarCount);
            lineColor = defaultLineColor;
            // Line and text colors are read as resource ids and resolved through
            // ResUtils.getColor, while the circle colors use TypedArray.getColor directly.
            if (a.hasValue(R.styleable.PurchaseProgressBar_ppb_line_color))
                lineColor = ResUtils.getColor(a.getResourceId(R.styleable.PurchaseProgressBar_ppb_line_color, 0));
            // The circle color falls back to lineColor, so lineColor must be settled on the lines
            // above first.
            dotColor = a.getColor(R.styleable.PurchaseProgressBar_ppb_circle_color, lineColor);
            textColor = defaultTextColor;
            if (a.hasValue(R.styleable.PurchaseProgressBar_ppb_text_color))
                textColor = ResUtils.getColor(a.getResourceId(R.styleable.PurchaseProgressBar_ppb_text_color, 0));
            highlightColor = a.getColor(R.styleable.PurchaseProgressBar_ppb_big_circle_color, defaultHighlightColor);

            halfType = a.getBoolean(R.styleable.PurchaseProgressBar_ppb_half_type, false);

            ringHighlight = a.getBoolean(R.styleable.PurchaseProgressBar_ppb_big_circle_ring, false);
        } catch (Exception ignored) {
        } finally {
            a.recycle();
        }
    }

    private void initLabelPainter() {
        labelPainter = new LabelPainter();
    }

    private void initDotPainter() {
        dotPainter = new DotPainter();
    }

    /**
     * For multi-line text, picks the line with the most characters (the earlier one on ties) and
     * measures only that, e.g. "AB\nCDEF" measures "CDEF".
     */
    private float measureTextWidth(CharSequence text,Paint paint){
        if(text.toString().contains("\n")){
            String[] texts = text.toString().split("\n");
            String item=texts[0];
            for(String data : texts){
                if(item.length()<data.length()){
                    item=data;
                }
            }
            return paint.measureText(item);
        }
        return paint.measureText(text.toString());
    }

    /**
     * Height is the line count times one line height (descent minus ascent), e.g. two lines with
     * ascent -11 and descent 3 give 28; split drops trailing empty parts, so "A\n" counts as one
     * line.
     */
    private float measureTextHeight(CharSequence text,Paint paint){

        int maxHeight;
        if(text.toString().contains("\n")){
            String[] texts = text.toString().split("\n");
            maxHeight = texts.length;
        }else {
            maxHeight=1;
        }
        paint.measureText(text.toString());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        return maxHeight*textHeight;
    }

    /**
     * Returns the tallest of the given texts; a null array gives 0, while an empty array makes
     * Collections.max throw NoSuchElementException.
     */
    private float measureMaxTextHeight(Paint paint,CharSequence... texts){
        if(texts!=null){
            List<Float> widths=new ArrayList<>();
            float width=0;
            for(CharSequence charSequence :texts){
                widths.add(measureTextHeight(charSequence,paint));
            }
            width=Collections.max(widths);
            return width;
        }else {
            return 0;
        }
    }



    /**
     * Sums the tallest default title at titleTextSize, one single-line sample string at
     * subTextSize, and a second such line when thirdTitles is set.
     */
    private float getFontHeight() {
        Paint paint = new Paint();
        paint.setTextSize(titleTextSize);
        float height = measureMaxTextHeight(paint, defaultTitles);
        paint.setTextSize(subTextSize);
        height += measureTextHeight("10-14",paint);
        if(thirdTitles!=null){
            height += measureTextHeight("16:15",paint);
        }
        return height;
    }

    /**
     * Stacks the text block under the dots: text heights, the gap to the line, the title-subtitle
     * spacing and the big dot's diameter, since the line sits highlightRadius from the top.
     */
    private int getMinHeight() {
        return (int) (getFontHeight() + labelMargin + labelSpacing + highlightRadius*2);
    }

    /**
     * The first dot's center x equals the radius it is usually drawn with, so it touches but does
     * not cross the left edge: big radius when current, passed-dot radius when passed, plain
     * radius when nothing is reached.
     */
    private int getXCoordinate() {
        if (highlightPosition == 0) {
            return highlightRadius;
        } else if (highlightPosition > 0) {
            return smallDotRadius;
        } else return dotRadius;
    }

    /**
     * The line and every dot center sit highlightRadius below the top so the biggest dot fits.
     */
    private int getYCoordinate() {
        return highlightRadius;
    }

    /**
     * Width minus the radii of the first and last dots; e.g. width 500, dotRadius 9,
     * highlightRadius 15, position 0 gives 476, and with 4 dots each step is about 158.7, placing
     * the last dot at 491, 9 px from the right edge.
     */
    private float getBarLength() {
        if (highlightPosition == 0) {
            return getWidth() - dotRadius - highlightRadius;
        } else if (highlightPosition > 0 && highlightPosition < barCount - 1) {
            return getWidth() - dotRadius - smallDotRadius;
        } else if (highlightPosition == barCount - 1) {
            return getWidth() - smallDotRadius - highlightRadius;
        } else return getWidth() - dotRadius * 2;
    }

    public CharSequence[] getTitleArray() {
        return titles;
    }

    public int getHighlightPosition () {
        return highlightPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        labelPainter.draw(canvas);
        dotPainter.drawDots(canvas);
    }

    /**
     * Width falls back to defaultWidth only for UNSPECIFIED; height is the content minimum for
     * UNSPECIFIED, the smaller of minimum and limit for AT_MOST (minimum 60, limit 200 gives 60),
     * and the given size for EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode_w = MeasureSpec.getMode(widthMeasureSpec);
        int mode_h = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mode_w != MeasureSpec.AT_MOST && mode_w != MeasureSpec.EXACTLY) {
            width = defaultWidth;//其它情况用默认宽度
        }
        if (mode_h == MeasureSpec.AT_MOST) {
            height = Math.min(getMinHeight(), height);
        } else if (mode_h != MeasureSpec.EXACTLY) {
            height = getMinHeight();
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Rebuilding here makes the track start point and Paint settings captured in the painter
     * constructors match the current size and attributes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        initLabelPainter();
        initDotPainter();
    }

    /**
     * This setter, setBarLineRatio and setHalfType only store the value; nothing is redrawn or
     * re-measured until something else triggers it.
     */
    public void setBarCount(int barCount) {
        this.barCount = barCount;
    }

    public void setBarLineRatio(Float barLineRatio){
        this.barLineRatio = barLineRatio;
    }

    public void setHalfType(boolean halfType) {
        this.halfType = halfType;
    }

    /**
     * the biggest highlight dot not over the length of the actual bar length
     */
    public void setHighlighOverLengh (boolean overlength) {
        this.highlightOverLength = overlength;
    }

    /**
     * Only redraws, since the measured height does not depend on the position.
     */
    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
        invalidate();
    }

    public void setSubTitleArray(String... titles) {
        setSubTitleArray(Arrays.asList(titles));
        invalidate();
    }

    /**
     * Requests layout, not just a redraw, because getFontHeight adds a row when thirdTitles is
     * non-null; the varargs array itself is kept, so later changes to it show on the next draw.
     */
    public void setThirdTitleArray(String... titles){
        thirdTitles = titles;
        requestLayout();
    }

    /**
     * Stores a new array and does not redraw by itself.
     */
    public void setTitleArray(List<String> titles) {
        this.titles = titles.toArray(new String[0]);
    }

    public void setTitleArray(String... titles) {
        setTitleArray(Arrays.asList(titles));
    }

    public void setSubTitleArray(List<String> titles) {
        this.subTitles = titles.toArray(new String[0]);
    }

    /**
     * Draws the track and the text rows; Paints are set up once, while label colors are switched
     * per index in drawLabels.
     */
    class LabelPainter {
        /**
         * Fixed when the painter is built, so only the start x and the y values are used; the end
         * x of each drawn line is recomputed from getStepLength at draw time.
         */
        private float[] lineStart = {getXCoordinate(), getYCoordinate()};
        private float[] lineEnd = {getXCoordinate() + getBarLength(), getYCoordinate()};

        private Paint linePaint;
        private Paint titlePaint;
        private Paint subTitlePaint;

        public LabelPainter() {
            this.linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(1);
            linePaint.setAntiAlias(true);

            this.titlePaint = new TextPaint();
            titlePaint.setColor(textColor);
            titlePaint.setTextSize(titleTextSize);
            titlePaint.setAntiAlias(true);

            // A plain Paint; only titlePaint is a TextPaint, which the StaticLayout cast below
            // requires.
            this.subTitlePaint = new Paint();
            subTitlePaint.setColor(lineColor);
            subTitlePaint.setTextSize(subTextSize);
            subTitlePaint.setAntiAlias(true);
        }

        /**
         * Draw the line, which is "-------"
         *
         * @param canvas canvas
         */
        private void drawTrack(Canvas canvas) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(1);
            // The base line runs from the first dot to the last dot's center, step times
            // (barCount-1) past the start x.
            canvas.drawLine(lineStart[0], lineStart[1], getStepLength() * (barCount - 1) + getXCoordinate(), lineEnd[1], linePaint);
            linePaint.setColor(highlightColor);
            // Nothing is highlighted when highlightPosition is negative; otherwise a 2px segment
            // runs from the first dot to the current one.
            if (highlightPosition >= 0) {
                linePaint.setStrokeWidth(2);
                float stopX = getStepLength() * highlightPosition + getXCoordinate();
                //半格模式下高亮线多延伸半个间距
                if (halfType && highlightPosition < barCount - 1) stopX += getStepLength() / 2;
                canvas.drawLine(lineStart[0], lineStart[1], stopX, lineEnd[1], linePaint);
            }
        }

        /**
         * Same formula as DotPainter.drawDots, so the track end lines up with the dots.
         */
        private float getStepLength () {
            return barLineRatio == null ? getBarLength() / (barCount - 1) : getBarLength() / barLineRatio;
        }

        private void drawLabels(Canvas canvas) {
            //the length between two labels
            float length = barLineRatio == null ? getWidth() / (barCount - 1) : (float) getWidth() / barLineRatio;

            // Top of the titles, labelMargin below the line.
            int y = labelMargin + getYCoordinate();
            // Becomes the subtitle baseline: title top plus the tallest title, the spacing, and
            // the first subtitle's height, since drawText places text by its baseline.
            float textHeight = measureMaxTextHeight(titlePaint,titles)+labelSpacing+y;
            if (subTitles != null && subTitles.length > 0) {
                textHeight+=measureTextHeight(subTitles[0],subTitlePaint);
            }

            // Third-row baseline adds the tallest subtitle; with no subtitles that term is 0, so
            // third titles share the subtitle baseline.
            float thirdY = measureMaxTextHeight(subTitlePaint,subTitles)+textHeight;

            //首个标签左对齐，中间标签居中，末尾标签在多于两个点时右对齐
            for (int i = 0; i < barCount; i++) {
                float x = length * i;
                // Indices past the titles array draw nothing, even if subtitles exist for them.
                if (i < titles.length) {
                    // Labels up to and including the current dot take the highlight color; later
                    // titles use textColor and later subtitles lineColor.
                    if (i <= highlightPosition) {
                        titlePaint.setColor(highlightColor);
                        subTitlePaint.setColor(highlightColor);
                    } else {
                        titlePaint.setColor(textColor);
                        subTitlePaint.setColor(lineColor);
                    }
                    // StaticLayout wraps at 200dp, honours line breaks and draws from the canvas
                    // origin, hence the save, translate and restore around each title.
                    StaticLayout staticLayout = new StaticLayout(titles[i].toString(), (TextPaint) titlePaint, UIUtil.dpToPx(200), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
                    canvas.save();
                    if (i == 0 || i == barCount - 1) {
                        if (i == barCount - 1) {
                            // Dividing the width by 1 right-aligns the last title to x; with two
                            // or fewer dots it is halved and centred, e.g. x 500 and width 60 give
                            // a left edge of 440, or 470 when barCount is 2.
                            float tempX = x - measureTextWidth(titles[i],titlePaint)/(barCount <= 2 ?2:1);
                            canvas.translate(tempX, y);
                            staticLayout.draw(canvas);
                            canvas.restore();
                            if (subTitles != null && i < subTitles.length) {
                                canvas.drawText(subTitles[i].toString(), x - measureTextWidth(subTitles[i],subTitlePaint)/(barCount <= 2 ?2:1), textHeight, subTitlePaint);
                            }
                            if (thirdTitles != null && i < thirdTitles.length) {
                                canvas.drawText(thirdTitles[i].toString(), x - measureTextWidth(thirdTitles[i],subTitlePaint)/(barCount <= 2 ?2:1), thirdY , subTitlePaint);
                            }
                        } else {
                            // The first label starts at x 0, left-aligned.
                            canvas.translate(x, y);
                            staticLayout.draw(canvas);
                            canvas.restore();
                            if (subTitles != null && i < subTitles.length) {
                                canvas.drawText(subTitles[i].toString(), x, textHeight, subTitlePaint);
                            }
                            if (thirdTitles != null && i < thirdTitles.length) {
                                canvas.drawText(thirdTitles[i].toString(), x, thirdY, subTitlePaint);
                            }
                        }
                    } else {
                        // Middle labels are centred on x by subtracting half their widest line.
                        canvas.translate(x-measureTextWidth(titles[i],titlePaint)/2, y);
                        staticLayout.draw(canvas);
                        canvas.restore();
                        if (subTitles != null && i < subTitles.length) {
                            canvas.drawText(subTitles[i].toString(), x-measureTextWidth(subTitles[i],subTitlePaint)/2, textHeight, subTitlePaint);
                        }
                        if (thirdTitles != null && i < thirdTitles.length) {
                            canvas.drawText(thirdTitles[i].toString(), x-measureTextWidth(thirdTitles[i],subTitlePaint)/2, thirdY, subTitlePaint);
                        }
                    }
                }
            }
        }

        public void draw(Canvas canvas) {
            drawTrack(canvas);
            drawLabels(canvas);
        }
    }

    /**
     * Draws one circle per index along the track; centerY is fixed at construction, while step and
     * startX are recomputed on each draw.
     */
    class DotPainter {
        private float centerY;
        private float startX;
        private float step;

        private Paint normalPaint;
        private Paint highlightPaint;

        public DotPainter() {
            centerY = getYCoordinate();

            this.normalPaint = new Paint();
            normalPaint.setColor(dotColor);
            normalPaint.setAntiAlias(true);

            this.highlightPaint = new Paint();
            highlightPaint.setColor(highlightColor);
            highlightPaint.setAntiAlias(true);
            // The 1dp stroke width only matters in the ring style, where the paint is briefly set
            // to STROKE.
            highlightPaint.setStrokeWidth(UIUtil.dpToPx(1));
        }

        public void drawDots(Canvas canvas) {
            step = barLineRatio == null ? getBarLength() / (barCount - 1) : getBarLength() / barLineRatio;

            startX = getXCoordinate();
            float x;
            for (int i = 0; i < barCount; i++) {
                // Dot i sits i steps from startX, e.g. about 15 + 158.7 * 2 = 332.4 for the third
                // dot in the getBarLength example.
                x = startX + step * i;
                // Passed dots are small and highlighted, the current dot follows the chosen style,
                // and later dots use the plain radius and dotColor.
                if (i <= highlightPosition) {
                    if (i == highlightPosition) {
                        if (highlightOverLength) {
                            canvas.drawCircle(x, centerY, dotRadius, highlightPaint);
                        } else if (ringHighlight) {
                            highlightPaint.setStyle(Paint.Style.STROKE);
                            // A stroke is centred on its path, so shrinking the radius by half the
                            // stroke keeps the ring's outer edge at highlightRadius.
                            float margin = highlightPaint.getStrokeWidth() * .5f;
                            float actualHighlightRadius = highlightRadius - margin;
                            canvas.drawCircle(x, centerY, actualHighlightRadius, highlightPaint);
                            // Reset to FILL because the same paint draws the inner dot and the
                            // passed dots on later draws.
                            highlightPaint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(x, centerY, dotRadius, highlightPaint);
                        } else {
                            canvas.drawCircle(x, centerY, highlightRadius, highlightPaint);
                        }
                    } else {
                        canvas.drawCircle(x, centerY, smallDotRadius, highlightPaint);
                    }
                } else {
                    canvas.drawCircle(x, centerY, dotRadius, normalPaint);
                }
            }

        }
    }
}
