/*
 * Draws a horizontal bar split into three proportional segments separated by gapWidth, with
 * slanted joins. Segment widths are recomputed in every onDraw from total and the three values.
 * Drawing order is value1 in firstColor, then value3 in secondColor, then value2 in thirdColor,
 * each starting where the previous one ended plus a gap.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.R;

public class PercentBar extends View {

    /**
     * Divisor for all three segment widths. When it is zero, the whole width goes to the middle
     * segment.
     */
    private int total;
    private int value1;
    private int barWidth1;
    private int value2;
    private int barWidth2;
    private int value3;
    private int barWidth3;

    private int firstColor = 0xFFFF0000;
    private int thirdColor = 0xFF00FF00;
    private int secondColor = 0xFFFFFFFF;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the slanted edges.
     */
    private Paint paint = new Paint(1);
    private int gapWidth = 0;
    public PercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    //read attributes from xml
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentBar);
        // Attributes are read by position within R.styleable.PercentBar, so these indexes follow
        // that styleable's attribute order rather than the colour names.
        firstColor = a.getColor(2, 0xFFFF0000);
        secondColor = a.getColor(3, 0xffffffff);
        thirdColor = a.getColor(0, 0xFF00FF00);
        gapWidth = (int) a.getDimension(1, 0.0F);
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total == 0) {
            barWidth1 = 0;
            barWidth2 = 0;
            // With no total, only the middle segment is drawn, in secondColor across the full
            // width.
            barWidth3 = getWidth();
        } else {
            int gapNum = 0;
            // One gap is reserved after each nonzero leading segment. Example: width 200, no
            // padding, gap 4, values 30/20/50 of 100 give a usable width of 192 and widths 57, 38
            // and 96; integer division truncates, so the sum can fall short of the width.
            if (value1 > 0) ++gapNum;
            if (value2 > 0) ++gapNum;
            int width = getWidth() - getPaddingLeft() - getPaddingRight() - gapNum*gapWidth;
            barWidth1 = value1 * width / total;
            barWidth2 = value2 * width / total;
            barWidth3 = width * value3 / total;
        }
        int avaWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();

        int nextLeft = 0;

        if (barWidth1 > 0) {
            Path path = new Path();
            int left = getPaddingLeft();
            int right = left + barWidth1;
            nextLeft = right;
            // The bottom-right corner is pulled left by the bottom coordinate, giving a slanted
            // cut unless this segment alone fills the width.
            if(barWidth1 < avaWidth){ //后面还有足够的
                path.moveTo(left, top);
                path.lineTo(right, top);
                path.lineTo(right - bottom, bottom);
                path.lineTo(left, bottom);
                path.lineTo(left, top);
            }else{ //后面的显示不够所有的了，不用切角了
                path.moveTo(left, top);
                path.lineTo(right, top);
                path.lineTo(right, bottom);
                path.lineTo(left, bottom);
                path.lineTo(left, top);
            }
            paint.setColor(firstColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

        }

        // A gap is added only if something was drawn before it.
        if(nextLeft>0){
            nextLeft += gapWidth;
        }
        int left2 = nextLeft;
        int right2 = left2 + barWidth3;
        nextLeft = right2;
        Path path2 = new Path();
        if(nextLeft < avaWidth){ //后面还有足够的

            path2.moveTo(left2, top);
            path2.lineTo(right2, top);
            path2.lineTo(right2 - bottom, bottom);
            // When a segment precedes it, the bottom-left corner is shifted left by the same
            // amount, so this edge runs parallel to the previous cut and leaves an even gap
            // between them.
            if(left2 > 0){
                path2.lineTo(left2-bottom, bottom);
            }else{
                path2.lineTo(left2, bottom);
            }

            path2.lineTo(left2, top);
        }else{ //后面的显示不够所有的了，不用切角了
            path2.moveTo(left2, top);
            path2.lineTo(right2, top);
            path2.lineTo(right2, bottom);

            if(left2 > 0){
                path2.lineTo(left2-bottom, bottom);
            }else{
                path2.lineTo(left2, bottom);
            }

            path2.lineTo(left2, top);
        }
        paint.setColor(secondColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path2, paint);

        if(nextLeft>0){
            nextLeft += gapWidth;
        }
        int left3 = nextLeft;
        // The last segment uses barWidth2 and thirdColor, and its right end is always square.
        int right3 = left3 + barWidth2;

        Path path3 = new Path();

        path3.moveTo(left3, top);
        path3.lineTo(right3, top);
        path3.lineTo(right3, bottom);

        if(left3 > 0){
            path3.lineTo(left3-bottom, bottom);
        }else{
            path3.lineTo(left3, bottom);
        }

        path3.lineTo(left3, top);

        paint.setColor(thirdColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path3, paint);
    }
}
