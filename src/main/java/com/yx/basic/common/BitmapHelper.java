/*
 * Captures Android views into bitmaps and stacks bitmaps top to bottom. Each capture or merge
 * catches any Throwable and returns null instead of failing. combineViews captures two views
 * through their drawing cache, stacks the results with stackBitmaps and keeps the result in the
 * private cached field. setCache, clearCache and destroy replace or drop that reference. Stacked
 * output uses RGB_565, which has no alpha channel, while captureView renders into ARGB_8888.
 */
package com.yx.basic.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.listener.Destroyable;

public class BitmapHelper implements Destroyable {
  /**
   * Last result of combineViews or setCache; set to null by clearCache and destroy.
   */
  private Bitmap cached;
  protected BitmapHelper() {
  }

  public void clearCache() {
    cached = null;
  }

  @Override
  public void destroy() {
    clearCache();
  }

  /**
   * Returns null for a null or empty array; null entries are skipped in both sizing and drawing.
   */
  public Bitmap mergeVertical(Bitmap... bitmaps) {
    if (bitmaps == null || bitmaps.length == 0) return null;
    Bitmap bitmap;
    try {
      int totalWidth = 0, totalHeight = 0;
      for (Bitmap b : bitmaps) {
        if (b != null) {
          // Width is assigned, not summed, so the canvas takes the last non-null bitmap's width.
          // Heights add up: 100 and 50 give a 150-pixel-high canvas.
          totalWidth = b.getWidth();
          totalHeight += b.getHeight();
        }
      }
      // If every entry is null, both sizes stay 0, createBitmap throws, and the catch returns
      // null.
      bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      int y = 0;
      for (Bitmap b : bitmaps) {
        if (b != null) {
          canvas.drawBitmap(b, 0, y, null);
          // Each bitmap is drawn at the running y offset, directly below the one before it.
          y += b.getHeight();
        }
      }
    } catch (Throwable e) {
      bitmap = null;
    }
    return bitmap;
  }

  public Bitmap captureViewCache(View view) {
    if (view == null) return null;
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    Bitmap bitmap = null;
    try {
      // Copies the cache so the result outlives the cache being disabled. A null cache makes the
      // copy throw, which gives null.
      bitmap = Bitmap.createBitmap(view.getDrawingCache());
    } catch (Throwable error) {
      bitmap = null;
    }
    view.setDrawingCacheEnabled(false);
    return bitmap;
  }

  /**
   * specWidth and specHeight are passed to measure as measure specs, so the view is measured and
   * laid out at that size before it is drawn.
   */
  public Bitmap captureView(View view, int specWidth, int specHeight) {
    Bitmap bitmap;
    try {
      //显示绘制的宽高
      view.measure(specWidth, specHeight);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      Canvas bitmapHolder = new Canvas(bitmap);
      view.draw(bitmapHolder);
    } catch (Throwable e) {
      bitmap = null;
    }
    return bitmap;
  }

  /**
   * Hidden views use INVISIBLE, so the layout does not shift during capture. Afterwards they are
   * set to VISIBLE whatever their earlier visibility was.
   */
  public Bitmap captureViewHiding(View target, View... hideViews) {
    if (hideViews != null && hideViews.length > 0) {
      for (View hideView : hideViews) {
        if (hideView != null) {
          hideView.setVisibility(View.INVISIBLE);
        }
      }
    }
    Bitmap b = captureViewCache(target);
    if (hideViews != null && hideViews.length > 0) {
      for (View hideView : hideViews) {
        if (hideView != null) {
          hideView.setVisibility(View.VISIBLE);
        }
      }
    }
    return b;
  }

  /**
   * Returns false if either capture fails, without touching cached. Otherwise it stores view1
   * above view2 and reports whether stacking worked.
   */
  public boolean combineViews(View view1, View view2) {
    Bitmap b1 = captureViewCache(view1);
    if (b1 == null) return false;
    Bitmap b2 = captureViewCache(view2);
    if (b2 == null) return false;
    this.cached = stackBitmaps(b1, b2);
    return this.cached != null;
  }

  public Bitmap stackBitmaps(Bitmap b1, Bitmap b2) {
    Bitmap bitmap = null;
    try {
      // The width comes from b1 alone. A null argument throws inside the try and gives null.
      bitmap = Bitmap.createBitmap(b1.getWidth(), b1.getHeight() + b2.getHeight(), Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      canvas.drawBitmap(b1, 0, 0, null);
      canvas.drawBitmap(b2, 0, b1.getHeight(), null);
    } catch (Throwable error) {
      bitmap = null;
    }
    return bitmap;
  }

  public void setCache(Bitmap b) {
    this.cached = b;
  }
}
