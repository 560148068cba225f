/*
 * Draws an intraday price trend as a line with a gradient fill beneath it and a dashed baseline at
 * a reference value. On long press it also draws crosshair lines and a label with the price and
 * time of the nearest point. bindData stores the data, then updateGradient rebuilds the baseline,
 * the trend and fill paths and the gradient that onDraw paints; onMeasure and onSizeChanged rebind
 * so the paths follow the current size. Touch runs a small state machine (normal, move, done)
 * driven by a delayed long-press runnable and a delayed cancel runnable, and only when the
 * canTouch attribute is true.
 */
package com.fentalor.stock.views.trend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.ValueUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;

import java.util.List;

/**
 * 趋势view
 */
public class TrendView extends View {

    /**
     * Tag for the debug log lines written during touch handling and tooltip drawing.
     */
    private static final String TAG = "TrendView";

    //手势状态
    private static final int STATE_NORMAL = 0;
    /**
     * Set when the long-press runnable fires; the crosshair follows the finger while in this
     * state.
     */
    private static final int STATE_MOVE = 1;
    /**
     * Entered when the finger lifts after a long press; the crosshair stays visible until the
     * cancel runnable or the next down resets to normal.
     */
    private static final int STATE_DONE = 2;

    //现价线宽度
    private float lineWidth;

    //中轴虚线
    private final Path dashPath;

    //画笔
    private Paint fillPaint;
    private Paint linePaint;
    private TextPaint textPaint;

    //趋势路径
    private final Path linePath;
    private final Path fillPath;

    //填充渐变
    private LinearGradient fillGradient;
    private DashPathEffect dashEffect;


    private int flatColor;//平线颜色

    private int gradientStartColor;


    //和手势有关的历遍
    private int state = STATE_NORMAL;
    private OnLongPressListener longPressListener;
    /**
     * X coordinate the crosshair follows, taken from the down point when the long press fires and
     * from every later move.
     */
    private float timeX;
    /**
     * Cleared once a long press has fired, or when a down only dismisses a visible crosshair, so
     * performClick swallows the click the same gesture produces.
     */
    private boolean allowClick = true;

    /**
     * When false, onTouchEvent returns only the result of the superclass handling.
     */
    private boolean canTouch;
    private final int textColor;
    private int labelColor;
    private final int cornerRadius;
    private final int horizontalPadding;
    private final int labelHeight;
    private final Bitmap clockBitmap;

    private TrendData trendData;
    private int decimalPlaces = 2;
    /**
     * Down position, used as the long-press anchor and for the 20 px movement check.
     */
    private float dx;
    private float dy;

    //长按唤起需要的handler
    private boolean isPendingLongPress;
    /**
     * Kept as fields so removeCallbacks can match the same instances that postDelayed queued.
     */
    private final Runnable mPendingCheckForLongPress = this::pendingCheckForLongPresss;
    private final Runnable mPendingCancelForLongPress = this::pendingCancelForLongPress;


    public TrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textColor = ResUtils.getColor(R.color.dark_default_text_color);
        cornerRadius = DensityUtils.dp(2f);//dp
        horizontalPadding = DensityUtils.dp(4f);//dp
        labelHeight = DensityUtils.dp(28f);//dp
        clockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clock);//时钟

        // readAttributes must run before initPaints, because the line paint takes its stroke width
        // from lineWidth.
        readAttributes(context, attrs);
        initPaints();
        linePath = new Path();
        dashPath = new Path();
        fillPath = new Path();
    }

    /**
     * 开始处理长按手势
     */
    private void pendingCheckForLongPresss() {
        AppLogger.logDebug(TAG, "触发长按");
        // Entering the move state makes canScrollHorizontally and canScrollVertically report true.
        state = STATE_MOVE;
        allowClick = false;
        // Keeps the parent from intercepting the rest of the gesture, so later moves reach this
        // view while the finger drags.
        getParent().requestDisallowInterceptTouchEvent(true);
        isPendingLongPress = false;
        // The crosshair starts at the down point, since no move may have arrived before the
        // timeout.
        timeX = dx;
        invalidate();
    }

    /**
     * 长按结束
     */
    private void pendingCancelForLongPress() {
        AppLogger.logDebug(TAG, "取消长按");
        // Runs 3 s after a lift and clears both the move and done states, so the next draw shows
        // no tooltip.
        state = STATE_NORMAL;
        invalidate();
    }

    /**
     * 根据x找到点的index
     *
     * @param x
     * @return
     */
    private int indexAt(float x) {
        if (trendData == null) return -1;
        List<SeltaLixData> data = trendData.getDatas();
        if (data == null || data.isEmpty()) return -1;
        // Columns are the width divided by the node maximum, not by the current point count, so a
        // partial series covers only part of the width.
        float colWidth = (0f + getWidth()) / trendData.getNodeMax();
        // Picks the nearest column: with width 300 and node maximum 100 the column is 3, and x =
        // 10 gives 3.33, rounded to 3.
        int index = Math.round(x / colWidth);
        index = Math.max(0, index);
        // Clamping maps touches past the last point onto the last point, and negative x onto the
        // first.
        index = Math.min(index, data.size() - 1);
        return index;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        Typeface dinpro_regular = ResourcesCompat.getFont(getContext(), R.font.dinpro_regular);
        textPaint.setTypeface(dinpro_regular);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.sp(getContext(), 10));
    }

    private int getRealHeight(){
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }
    private int getRealWidth(){
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reports scrollable only while a long-press drag is under way, so parents that check
        // child scrollability leave the drag to this view.
        return state == STATE_MOVE;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return state == STATE_MOVE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw line
        if (ValueUtils.isNotNull(trendData) && ValueUtils.isNotEmpty(trendData.getDatas())) {
            // Both paths are drawn only when data exists, in the color StockUtils picks for the
            // sign of the change.
            int paintColor = StockUtils.getPriceColor(trendData.getChange());
            linePaint.setColor(paintColor);
            // The same paint carries the dash effect for the baseline below, so it is cleared here
            // or the next frame's trend line would be dashed.
            linePaint.setPathEffect(null);
            canvas.drawPath(linePath, linePaint);
            fillPaint.setShader(fillGradient);
            canvas.drawPath(fillPath, fillPaint);
        }


        // draw base line
        if (trendData == null) {
            // Without data the baseline uses the flat color, at the mid-height position
            // buildBaseline gives it.
            linePaint.setColor(flatColor);
        } else {
            linePaint.setColor(StockUtils.getPriceColor(trendData.getChange()));
        }

        linePaint.setPathEffect(dashEffect);
        //dashPath中轴线
        canvas.drawPath(dashPath, linePaint);
        // Drawn last so the crosshair and label sit above the paths.
        drawTooltip(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebinding after measuring rebuilds the paths at the measured size, because
        // updateGradient returns early while the size is still zero.
        if (trendData != null)
            bindData(trendData, decimalPlaces);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds paths for the new size, keeping the current decimal places.
        bindData(trendData, decimalPlaces);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The superclass still runs, so click detection happens and performClick can filter it
        // through allowClick.
        boolean handled = super.onTouchEvent(event);

        if (!canTouch) {
            return handled;
        }
        final float x = event.getX();
        final float y = event.getY();
        AppLogger.logDebug(TAG, "action=" + event.getAction());
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                AppLogger.logDebug(TAG, "ACTION_DOWN");
                dx = x;
                dy = y;
                // A down while the crosshair is showing only dismisses it: the state resets and
                // the resulting click is suppressed.
                if (state != STATE_NORMAL) {
                    allowClick = false;
                    state = STATE_NORMAL;
                } else {
                    allowClick = true;
                }

                invalidate();
                // The pending cancel is dropped because the state was just reset and a new long
                // press may start.
                removeCallbacks(mPendingCancelForLongPress);
                notifyListener(null);

                //长按唤起长按事件
                postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
                isPendingLongPress = true;
                break;

            case MotionEvent.ACTION_MOVE:
                AppLogger.logDebug(TAG, "ACTION_MOVE");
                timeX = x;

                if (isActive()) {
                    invalidate();
                } else if (isPendingLongPress) {
                    // Moving more than 20 raw pixels on either axis before the timeout cancels the
                    // long press, so a swipe is not taken for one.
                    if (Math.abs(dx - x) > 20f || Math.abs(dy - y) > 20f) {
                        removeCallbacks(mPendingCheckForLongPress);
                        isPendingLongPress = false;
                    }
                }
                break;

            // 其他所有动作都按抬起/取消处理
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
                AppLogger.logDebug(TAG, "ACTION_UP/ACTION_CANCEL");
                isPendingLongPress = false;
                // after release finger clear text canvas.
                removeCallbacks(mPendingCheckForLongPress);
                // Schedules the crosshair to disappear 3000 ms after the lift, unless a new down
                // removes the callback first.
                postDelayed(mPendingCancelForLongPress, 3_000);
                // A lift during a drag leaves the done state so the tooltip stays; any other lift
                // returns to normal.
                if (state == STATE_MOVE) {
                    state = STATE_DONE;
                } else {
                    state = STATE_NORMAL;
                }
                notifyListener(null);

                break;

        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        // The click is reported as consumed without running the click listener.
        if (!allowClick) {
            return true;
        }
        return super.performClick();
    }

    public void setData(TrendData data) {
        // Always uses 2 decimal places for the tooltip price.
        bindData(data, 2);
    }

    public boolean isActive() {
        // True both while dragging and after the lift until the cancel runs.
        return state != STATE_NORMAL;
    }

    public int getState() {
        return state;
    }

    public void setLongPressListener(OnLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    private void notifyListener(@Nullable SeltaLixData data) {
        if (longPressListener != null) {
            longPressListener.onLongPressStateChanged(state, data);
        }
    }

    /**
     * 更新趋势填充的渐变色
     */
    private void updateGradient() {
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // A zero size means no layout yet, so the previous paths and gradient stay as they are.
        if (width == 0 || height == 0) {
            return;
        }
        // The baseline is built even without data, at mid-height.
        buildBaseline();

        if (ValueUtils.isNull(trendData) || ValueUtils.isEmpty(trendData.getDatas())) return;

        buildTrendPath();

        // A user setting of 1 selects red for rises and green for falls; any other value swaps
        // them, and zero change uses grey.
        int lineColor = SingleManager.getUserInfo().getLineColorHk();
        /**
         * 股票颜色涨，渐变色
         */
        int fillColor;
        if ( trendData.getChange() > 0) {
            if(lineColor==1){
                //红涨
                 fillColor = getResources().getColor(R.color.trend_red_end);
            }else {
                //绿涨
                fillColor = getResources().getColor(R.color.trend_green_end);
            }

        } else if ( trendData.getChange() < 0) {
            if(lineColor==1){
                //绿跌
                fillColor = getResources().getColor(R.color.trend_green_end);
            }else {
                //红跌
                fillColor = getResources().getColor(R.color.trend_red_end);
            }

        }else {
            fillColor = getResources().getColor(R.color.trend_grey_end);
        }

        // The gradient runs from the start color at the bottom to the change color at the top,
        // over the height inside the padding.
        this.fillGradient = new LinearGradient(0, height, 0, 0,
                new int[]{gradientStartColor, fillColor}, null, Shader.TileMode.CLAMP);
    }


    /**
     * 重置主轴线位置
     */
    private void buildBaseline() {
        dashPath.reset();
        int REAL_HEIGHT = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float y;
        if (trendData == null || trendData.getRange() == 0) {
            y = REAL_HEIGHT / 2f;
        } else {
            // Maps the value so the maximum is at the top: max 110, dash value 100, range 20 and
            // height 200 give (110 - 100) / 20 * 200 = 100.
            y = (float) ((trendData.getMax() - trendData.getDashValue()) / trendData.getRange() * REAL_HEIGHT);
        }
        // A baseline exactly on the top or bottom edge is moved 1 px inward.
        if (y == 0) {
            y = y + 1;
        } else if (y == REAL_HEIGHT) {
            y = y - 1;
        }

        dashPath.moveTo(0, y);
        dashPath.lineTo(getRealWidth(), y);
        // Dashes are 4 px drawn and 6 px skipped.
        dashEffect = new DashPathEffect(new float[]{4, 6}, 0);

    }

    private void drawTooltip(Canvas canvas) {

        // Nothing is drawn in the normal state.
        if (!isActive()) return;

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        int index = indexAt(timeX);
        AppLogger.logDebug(TAG, "按下的index=" + index);
        // A negative index means there is no data to show.
        if (index < 0) return;
        SeltaLixData data = trendData.getDatas().get(index);
        if (data == null) return;
        // X is computed from the index rather than the finger, so the vertical line snaps onto the
        // selected point.
        float x = (index * ((0f + getWidth()))) / trendData.getNodeMax();
        // Uses the same price mapping as the trend path, with the full view height instead of the
        // height inside the padding, then clamps into the view.
        float y = trendData.getRange() == 0 ? getHeight() / 2f : (float) ((trendData.getMax() - data.getPrice()) / trendData.getRange() * getHeight());
        y = Math.max(Math.min(y, getHeight()), 0);
        //竖线
        canvas.drawLine(x, 0, x, getHeight(), textPaint);
        //横线
        canvas.drawLine(0, y, getWidth(), y, textPaint);
        String priceText = AppUtils2.formatGrouped(decimalPlaces, data.getPrice());
        String timeText = DateUtils.formatHourMinute(data.getTime());
        float priceWidth = textPaint.measureText(priceText);
        float timeWidth  = textPaint.measureText(timeText);
        // The label is as wide as the wider row: the price text, or the clock icon plus the time
        // text.
        float contentWidth = Math.max(priceWidth, clockBitmap.getWidth() + timeWidth);
        float contentHeight = labelHeight;
        float tooltipWidth = contentWidth + horizontalPadding * 2;
        float tooltipHeight = contentHeight;
        float tooltipX;
        float tooltipY;

        // draw popup label
        tooltipY = y >= getHeight() / 2f ? y - (DensityUtils.dp(20f) + tooltipHeight * 0.5f) : y + (DensityUtils.dp(20f) + tooltipHeight * 0.5f);
        // These two clamps keep the whole label inside the view vertically.
        tooltipY = Math.min(getHeight() - tooltipHeight * 0.5f, tooltipY);
        tooltipY = Math.max(tooltipHeight * 0.5f, tooltipY);
        tooltipX = x;

        // The label is centered on the crosshair x, then clamped so it stays inside the view
        // horizontally.
        tooltipX = Math.max(tooltipWidth * 0.5f, Math.min(getWidth() - tooltipWidth * 0.5f, tooltipX));
        //左边x坐标
        float startX = tooltipX - tooltipWidth / 2;
        //上面y坐标
        float startY = tooltipY - tooltipHeight * 0.5f;
        //右边x坐标
        float endX = tooltipX + tooltipWidth / 2;
        //下面y坐标
        float endY = tooltipY + tooltipHeight * 0.5f;


        //labelColor：图标样式背景颜色
        textPaint.setColor(labelColor);
        //绘制出带圆角的矩形
        canvas.drawRoundRect(startX, startY, endX, endY, cornerRadius, cornerRadius, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.white));//显示股票价格字体颜色


        // Row 1 puts the price baseline so its descent ends at the label's middle; row 2 puts the
        // time baseline so its ascent starts there.
        float baseRow = (startY + endY) * 0.5f;

        //row1
        float baselineY1 = baseRow - textPaint.getFontMetrics().bottom;
        //价格显示图表的x值
        float centerX = (startX + endX) * 0.5f;
        //将股票价格添加到图标上面
        canvas.drawText(priceText, centerX, baselineY1, textPaint);

        //row2
        textPaint.setTextAlign(Paint.Align.LEFT);
        float baselineY2 = baseRow - textPaint.getFontMetrics().top;
        // Centers the icon and time text horizontally as one group; the icon's top sits on the
        // middle line.
        float startIconX = (startX + endX - clockBitmap.getWidth() - timeWidth) * 0.5f;
        canvas.drawBitmap(clockBitmap, startIconX, baseRow, linePaint);
        canvas.drawText(timeText, startIconX+clockBitmap.getWidth(), baselineY2, textPaint);

        // The listener receives the selected point every time the tooltip is drawn.
        notifyListener(data);


    }
    private void readAttributes(Context context, AttributeSet attrs) {
        // The styled attributes are recycled once the two values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrendView);

        labelColor = ResUtils.getColor(R.color.chip_title);
        flatColor = ResUtils.getColor(context, R.color.flat);
        // Defaults are a 1 px line width and touch disabled.
        lineWidth = a.getDimension(R.styleable.TrendView_trv_lineWidth, 1f);
        gradientStartColor = ResUtils.getColor(context, R.color.trend_start);
        canTouch = a.getBoolean(R.styleable.TrendView_trv_canTouch, false);
        a.recycle();
    }



    /**
     * 重新绘制趋势路径
     */
    private void buildTrendPath() {
        int REAL_WIDTH = getRealWidth();
        int REAL_HEIGHT = getRealHeight();

        float x;
        float y;

        // Both paths are reset so each rebuild replaces the old geometry.
        linePath.reset();

        fillPath.reset();
        // The fill starts at the bottom-left so the area beneath the line reaches the bottom edge.
        fillPath.moveTo(0, REAL_HEIGHT);
        float lastXVal=0;
        List<SeltaLixData> datas = trendData.getDatas();

        for (int index = 0; index < datas.size(); index++) {
            // For example, width 300 with node maximum 100 places index 50 at x = 150.
            x = index * REAL_WIDTH / (0f + trendData.getNodeMax());
            // A zero range draws a flat line at mid-height and avoids dividing by zero.
            if (trendData.getRange() == 0) {
                y = REAL_HEIGHT / 2f;
            } else {
                y = (float) ((trendData.getMax() - datas.get(index).getPrice()) / trendData.getRange() * REAL_HEIGHT);
            }

            lastXVal = x;
            if (index == 0) {
                linePath.moveTo(x, y);
            } else {
                linePath.lineTo(x, y);
            }
            fillPath.lineTo(x, y);
        }
        // Drops to the bottom under the last point; the fill closes back to the start when it is
        // painted.
        fillPath.lineTo(lastXVal, REAL_HEIGHT);
    }

    /**
     * 设置趋势数据和价格小数位数，并重建路径
     * @param trendDataVO 趋势数据
     */
    public void bindData(TrendData trendDataVO, int decimalPlaces) {
        // Null data is accepted: updateGradient still builds the mid-height baseline and stops
        // before the trend paths.
        this.trendData = trendDataVO;
        this.decimalPlaces = decimalPlaces;

        updateGradient();
        invalidate();

    }

    /**
     * Only stores the value, with no redraw and no listener call.
     */
    public void setState(int state) {
        this.state = state;
    }

    public interface OnLongPressListener {
        /**
         * Called with null data on every down and lift, and with the selected point each time the
         * tooltip is drawn.
         */
        void onLongPressStateChanged(int state, @Nullable SeltaLixData data);
    }



}
