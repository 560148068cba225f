/*
 * Draws one vertical dashed stroke along the view's left edge, from the top down to 1300 canvas
 * units, in the primary colour unless changed. The paint is built once in the constructor and
 * reused by every onDraw. setPaintColor changes its colour and requests a redraw.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;

/**
 * <p>
 * description: 自定义虚线View
 * <p>
 */
public class DashedLine extends View {

  private Paint paint;

  public DashedLine(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaint();

  }

  private void initPaint() {
    paint = new Paint();
    // dp2px makes the stroke 1dp thick on every screen density, not one raw pixel.
    paint.setStrokeWidth(DensityUtils.dp2px(1.0F));
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(getResources().getColor(R.color.colorPrimary));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    //线
    Path line = new Path();
    // x = 0 puts the line on the view's left edge.
    line.moveTo(0, 0);
    line.lineTo(0, 1300);//y轴方向长度1300
    // Dash pattern of 4dp drawn and then 4dp skipped. Phase 0 starts the pattern with a drawn
    // segment at the top.
    DashPathEffect dashPathEffect = new DashPathEffect(
        new float[]{DensityUtils.dp2px(4.0F), DensityUtils.dp2px(4.0F)}, 0);//两个参数，第一个是显示长度
    paint.setPathEffect(dashPathEffect);
    canvas.drawPath(line, paint);
  }

  public void setPaintColor(@ColorInt int color){
    // A colour of 0 is ignored and the current colour stays, so fully transparent black cannot be
    // set through this method.
    if(color!=0){
      paint.setColor(color);
      invalidate();
    }
  }
}
