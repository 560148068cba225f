/*
 * Draws a circular score badge: a filled disc, a thin grey ring around it, and a colored arc over
 * that ring whose length follows a score out of 100. onSizeChanged fixes the radius and the arc
 * bounds, and setScore turns the score into a sweep angle and redraws. onDraw paints the
 * background before the arc, so the arc covers the grey ring where they overlap.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import app.util2.UIUtil;

public class ScoreRingView extends View {

    private RectF arcRect = new RectF();//圆环
    private Paint paint;//画笔
    private int width;//控件宽度
    private int height;//控件高度
    private float radius;//半径
    private int sweepAngle = 0;//半径上弧形的角度

    public ScoreRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化画笔
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 绘制画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        drawBackground(canvas);
        //绘制环形圆弧
        drawScoreArc(canvas);
    }

    /**
     * 当控件大小发生改变时
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Half the smaller side with integer division, e.g. 101x80 gives 40, so the ring fits the
        // shorter dimension and is centred.
        radius = w < h ? w / 2 : h / 2;
        // Inset 1dp on each side so the arc follows the same circle as the grey ring drawn at
        // radius minus 1dp; both 2dp strokes are centred on that circle.
        arcRect.set(width / 2 - radius + UIUtil.dpToPx(1), height / 2 - radius + UIUtil.dpToPx(1), width / 2 + radius - UIUtil.dpToPx(1), height / 2 + radius - UIUtil.dpToPx(1));
    }


    /**
     * 绘制环形圆弧的方法
     *
     * @param canvas 画布
     */
    private void drawScoreArc(Canvas canvas) {
        // Style, color and width are set on each call because the one paint is shared with
        // drawBackground.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ResUtils.getColor(R.color.colorPrimaryDark));
        paint.setStrokeWidth(UIUtil.dpToPx(2));
        // Angles run clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock and it grows
        // clockwise; false draws only the arc, without lines to the center.
        canvas.drawArc(arcRect, 270, sweepAngle, false, paint);
    }

    /**
     * 绘制背景的方法
     *
     * @param canvas 画布
     */
    private void drawBackground(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ResUtils.getColor(R.color.colorPrimaryDark));
        // The disc is 6dp smaller than the radius, leaving a gap inside the ring.
        canvas.drawCircle(width / 2, height / 2, radius - UIUtil.dpToPx(6), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#D8D8D8"));
        paint.setStrokeWidth(UIUtil.dpToPx(2));
        canvas.drawCircle(width / 2, height / 2, radius - UIUtil.dpToPx(1), paint);

    }

    /**
     * 设置分数的方法
     *
     * @param score 分数
     */
    public void setScore(double score) {
        // Score is read as out of 100 and truncated to whole degrees, e.g. 75 gives 270 and 33.3
        // gives 119.
        sweepAngle = (int) (score * 360.0 / 100.0);
        invalidate();
    }
}
