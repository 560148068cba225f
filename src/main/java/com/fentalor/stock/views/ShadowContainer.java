/*
 * Wraps exactly one child and paints a filled, rounded rectangle with a shadow layer behind it.
 * The constructor turns styled attributes into the shadow paint, offset, corner radius, side mode
 * and on/off flag. onMeasure measures the child inside insets of at least the shadow offset and
 * then sizes the container around it. onLayout centres the child, and dispatchDraw takes the
 * shadow rectangle from the child's laid-out bounds before the children draw on top.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

/**
 * 提供阴影效果的view 只要 1 个子控件
 */

public class ShadowContainer extends ViewGroup {
  final private int MODE_LEFT = 1;
  final private int MODE_TOP = 2;
  final private int MODE_RIGHT = 3;
  final private int MODE_BOTTOM = 4;
  final private int MODE_ALL = 5;

  private final Paint shadowPaint;
  private final float shadowOffset;
  private final float cornerRadius;

  private boolean drawShadow;
  /**
   * 1 左， 2 上， 3 右， 4 下， 5 全
   */
  private final int shadowPosition;

  public ShadowContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a =
        context.obtainStyledAttributes(attrs,
            R.styleable.ShadowContainer);

    // Red is used when the attribute is absent. The same colour fills the rectangle and tints its
    // shadow layer, and shadowSize becomes the blur radius.
    int color = a.getColor(R.styleable.ShadowContainer_sc_shadowColor, Color.RED);
    float shadowSize = a.getDimension(R.styleable.ShadowContainer_sc_shadowRadius, 0);
    shadowOffset =
        a.getDimension(R.styleable.ShadowContainer_sc_shadowOffset, 0);
    cornerRadius =
        a.getDimension(R.styleable.ShadowContainer_sc_cornerRadius, 0);
    float shadowDx =
        a.getDimension(R.styleable.ShadowContainer_sc_shadowDx, 0);
    float shadowDy =
        a.getDimension(R.styleable.ShadowContainer_sc_shadowDy, 0);
    drawShadow =
        a.getBoolean(R.styleable.ShadowContainer_sc_drawShadow, true);
    shadowPosition = a.getInt(R.styleable.ShadowContainer_sc_shadowPosition, 5);
    a.recycle();
    shadowPaint = new Paint();
    shadowPaint.setStyle(Paint.Style.FILL);
    shadowPaint.setAntiAlias(true);
    shadowPaint.setColor(color);
    // The shadow is the fill blurred by shadowSize and shifted by shadowDx and shadowDy. A blur
    // radius of zero removes the shadow layer and leaves only the plain fill.
    shadowPaint.setShadowLayer(shadowSize, shadowDx, shadowDy, color);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Checked on every measure pass because onLayout and dispatchDraw read child 0 without
    // checking the count.
    if (getChildCount() != 1) {
      throw new IllegalStateException("子View只能有一个");
    }
    int selfWidth = getMeasuredWidth();
    int selfHeight = getMeasuredHeight();
    // 先测量 子 View 再在measuredDimension的地方处理
    final int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    final int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int childWidth , childHeight;
    int childWidthModeType = 0, childHeightModeType = 0;
    View child = getChildAt(0);
    ShadowLayoutParams params = (ShadowLayoutParams) child.getLayoutParams();
    // Each inset is the larger of the shadow offset and the child's margin, plus one pixel. With
    // shadowOffset 8 and leftMargin 12, left is 13; with rightMargin 0, right is 9.
    int bottom = (int)Math.max(shadowOffset, params.bottomMargin) + 1;
    int left = (int)Math.max(shadowOffset, params.leftMargin) + 1;
    int right = (int)Math.max(shadowOffset, params.rightMargin) + 1;
    int top = (int)Math.max(shadowOffset, params.topMargin) + 1;
    // An UNSPECIFIED parent spec is passed to the child unchanged. Otherwise MATCH_PARENT and
    // WRAP_CONTENT both get the own width minus the insets, as an exact size or as an upper bound,
    // so 200 px with insets 13 and 9 gives 178. A fixed width is used as given.
    if (widthMeasureSpecMode == MeasureSpec.UNSPECIFIED) {
      childWidth = MeasureSpec.getSize(widthMeasureSpec);
      childWidthModeType = MeasureSpec.UNSPECIFIED;
    } else {
      if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
        childWidth = selfWidth - left - right;
        childWidthModeType = MeasureSpec.EXACTLY;
      } else if (ViewGroup.LayoutParams.WRAP_CONTENT == params.width) {
        childWidth = selfWidth - left - right;
        childWidthModeType = MeasureSpec.AT_MOST;
      } else {
        childWidth = params.width;
        childWidthModeType = MeasureSpec.EXACTLY;
      }
    }

    if (heightMeasureSpecMode == MeasureSpec.UNSPECIFIED) {
      childHeight = MeasureSpec.getSize(heightMeasureSpec);
      childHeightModeType = MeasureSpec.UNSPECIFIED;
    } else {
      if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
        childHeight = selfHeight - bottom - top;
        childHeightModeType = MeasureSpec.EXACTLY;
      } else if (ViewGroup.LayoutParams.WRAP_CONTENT == params.height) {
        childHeight = selfHeight - bottom - top;
        childHeightModeType = MeasureSpec.AT_MOST;
      } else {
        childHeight = params.height;
        childHeightModeType = MeasureSpec.EXACTLY;
      }
    }
    measureChild(child, MeasureSpec.makeMeasureSpec(childWidth,childWidthModeType),MeasureSpec.makeMeasureSpec(childHeight,childHeightModeType));
    int measuredDimensionWidth = 0;
    int measuredDimensionHeight = 0;
    int measureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    final int measureSpecModeHeight = MeasureSpec.getMode(heightMeasureSpec);
    int childHeightFinal = child.getMeasuredHeight();
    int childWidthFinal = child.getMeasuredWidth();
    // Only an AT_MOST parent lets the container shrink to the child plus its insets. EXACTLY and
    // UNSPECIFIED keep the default size set by super.onMeasure.
    if (measureSpecModeHeight == MeasureSpec.AT_MOST) {
      measuredDimensionHeight = childHeightFinal + top + bottom;
    } else {
      measuredDimensionHeight = selfHeight;
    }
    if (measureSpecMode == MeasureSpec.AT_MOST) {
      measuredDimensionWidth = childWidthFinal + right + left;
    } else {
      measuredDimensionWidth = selfWidth;
    }
    // In every mode the size is raised to at least the child plus twice the offset, so a 178 px
    // child with offset 8 needs 194.
    if (measuredDimensionWidth < (childWidthFinal + 2 * shadowOffset)) {
      measuredDimensionWidth = (int) (childWidthFinal + 2 * shadowOffset);
    }
    if (measuredDimensionHeight < (childHeightFinal + 2 * shadowOffset)) {
      measuredDimensionHeight = (int) (childHeightFinal + 2 * shadowOffset);
    }
    // Skipped when nothing changed, since super.onMeasure already stored the default size.
    if (measuredDimensionHeight != selfHeight || measuredDimensionWidth != selfWidth) {
      setMeasuredDimension(measuredDimensionWidth, measuredDimensionHeight);
    }
  }

  /**
   * An unchanged flag returns without a redraw. postInvalidate only queues the redraw, so this may
   * be called off the UI thread.
   */
  public void setDrawShadow(boolean drawShadow) {
    if (this.drawShadow == drawShadow) {
      return;
    }
    this.drawShadow = drawShadow;
    postInvalidate();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View child = getChildAt(0);
    int selfWidth = getMeasuredWidth();
    int selfHeight = getMeasuredHeight();
    int childWidth = child.getMeasuredWidth();
    int childHeight = child.getMeasuredHeight();
    // Centres the child by its measured size. A 200 px container and a 178 px child place the
    // child from 11 to 189.
    int left = (selfWidth - childWidth) / 2;
    int top = (selfHeight - childHeight) / 2;
    int right = (selfWidth + childWidth) / 2;
    int bottom = (selfHeight + childHeight) / 2;
    child.layout(left, top, right, bottom);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new ShadowLayoutParams(getContext(), attrs);
  }


  static class ShadowLayoutParams extends MarginLayoutParams {

    public ShadowLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public ShadowLayoutParams(int width, int height) {
      super(width, height);
    }

    public ShadowLayoutParams(LayoutParams source) {
      super(source);
    }
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new ShadowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new ShadowLayoutParams(p);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (drawShadow) {
      // The shadow layer on a shape is drawn through a software layer. The layer type stays
      // software after drawShadow later turns false.
      if (getLayerType() != LAYER_TYPE_SOFTWARE) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
      }
      View child = getChildAt(0);
      int left = child.getLeft();
      int top = child.getTop();
      int right = child.getRight();
      int bottom = child.getBottom();
      // Each side mode pulls two edges in by shadowOffset and leaves the other two flush. Left
      // moves top and right, top moves left and top, right moves right and bottom, and bottom
      // moves left and bottom; 5 and any unlisted value use the full rectangle.
      switch (shadowPosition){
        case MODE_LEFT:
          canvas.drawRoundRect(left, top + shadowOffset, right - shadowOffset,
                  bottom, cornerRadius, cornerRadius, shadowPaint);
          break;
        case MODE_TOP:
          canvas.drawRoundRect(left + shadowOffset, top + shadowOffset, right,
                  bottom, cornerRadius, cornerRadius, shadowPaint);
          break;
        case MODE_RIGHT:
          canvas.drawRoundRect(left, top, right - shadowOffset,
                  bottom - shadowOffset, cornerRadius, cornerRadius, shadowPaint);
          break;
        case MODE_BOTTOM:
          canvas.drawRoundRect(left + shadowOffset, top, right,
                  bottom - shadowOffset, cornerRadius, cornerRadius, shadowPaint);
          break;
        default:
          canvas.drawRoundRect(left, top, right, bottom, cornerRadius,
                  cornerRadius, shadowPaint);
          break;
      }
    }
    // The child is painted after the shadow, so it covers the filled rectangle.
    super.dispatchDraw(canvas);
  }
}
