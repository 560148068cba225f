/*
 * An image view that draws a heart tinted with any color. buildColoredBitmap draws a base bitmap,
 * then draws a mask centered on it through a SRC_ATOP color filter, and setColor shows the result.
 * The decoded bitmaps, the Paint and the Canvas are static, so every instance shares and reuses
 * them.
 */
package com.fentalor.stock.module.information.views.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.yx.basic.utils.log.AppLogger;

public class YXHeartView extends androidx.appcompat.widget.AppCompatImageView {

    private int baseResId;
    private int maskResId;
    private static final String TAG = androidx.appcompat.widget.AppCompatImageView.class.getSimpleName();
    /**
     * Decoded from the resource ids of whichever instance builds first, then reused by all
     * instances for the life of the process.
     */
    private static Bitmap heartMask;
    private static Bitmap heartBase;
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static final Canvas canvas = new Canvas();


    /**
     * Turns an OutOfMemoryError into a logged null return, so callers must check for null.
     */
    private static Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            AppLogger.logException(TAG, e);
            return null;
        }

    }

    public Bitmap buildColoredBitmap(int color) {
        if (heartMask == null) {
            heartMask = BitmapFactory.decodeResource(getResources(),maskResId);
        }
        if (heartBase == null) {
            heartBase = BitmapFactory.decodeResource(getResources(),baseResId);
        }
        Bitmap mask = heartMask;
        Bitmap bitmap = heartBase;
        // The output is sized to the base bitmap; the mask is drawn inside that area.
        Bitmap result = createBitmapSafely(bitmap.getWidth(), bitmap.getHeight());
        if (result == null) {
            return null;
        }
        canvas.setBitmap(result);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        // With SRC_ATOP the filter color replaces the mask's pixels while keeping their alpha, so
        // the mask's shape comes out in solid color.
        paint.setColorFilter(new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_ATOP));

        // Centers the mask on the base: a 100x100 base and a 60x60 mask give left = top = 20.
        float left = (bitmap.getWidth() - mask.getWidth()) / 2.0F;
        float top = (bitmap.getHeight() - mask.getHeight()) / 2.0F;
        canvas.drawBitmap(mask, left, top, paint);
        // The paint and canvas are shared statics, so the filter is cleared and the output bitmap
        // detached before the next build.
        paint.setColorFilter(null);
        canvas.setBitmap(null);
        return result;
    }

    public void setColor(int color) {
        Bitmap bitmap = buildColoredBitmap(color);
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public void setDrawable(BitmapDrawable drawable) {
        setImageDrawable(drawable);
    }

    protected YXHeartView() {
        super(null);
    }

    public YXHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
