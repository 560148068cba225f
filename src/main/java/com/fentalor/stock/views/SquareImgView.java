/*
 * Image view that measures with one axis's spec on both axes, chosen by siv_mode, so both sides
 * get the same spec.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentalor.stock.R;

public class SquareImgView extends AppCompatImageView {
  private int mode;

  public SquareImgView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SquareImgView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    final TypedArray style =
        context.obtainStyledAttributes(attrs, R.styleable.SquareImgView);
    mode = style.getInt(R.styleable.SquareImgView_siv_mode, 1);
    style.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Mode 1, the default, passes the width spec for both sides. Mode 2 passes the height spec for
    // both.
    if (mode == 1) {
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }else if(mode == 2){
      super.onMeasure(heightMeasureSpec,heightMeasureSpec);
    }
  }
}
