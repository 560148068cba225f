/*
 * A text view that picks the largest text size at which the text fits a maximum width, stepping
 * down one pixel at a time from a maximum size to a minimum size. The bounds come from attributes,
 * with defaults of 8 sp, 16 sp and 90 dp converted to pixels. setMaxWidth also updates the width
 * bound. Sizing runs after every layout pass and in setText(String) before the text is set.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import app.util2.UIUtil;

public class AutoSizeTextView extends SkinCompatTextView {
    /**
     * After initAttributes these three fields hold pixels; the initial numbers are only the sp and
     * dp defaults.
     */
    private int minTextSize = 8;
    private int maxTextSize = 16;
    private int maxWidth = 90;

    /**
     * A Paint of its own used only to measure candidate sizes.
     */
    private Paint paint = new Paint();

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView);
        minTextSize = (int) typedArray.getDimension(R.styleable.AutoSizeTextView_ast_minTextSize, UIUtil.spToPx(minTextSize));
        maxTextSize = (int) typedArray.getDimension(R.styleable.AutoSizeTextView_ast_maxTextSize, UIUtil.spToPx(maxTextSize));
        maxWidth = (int) typedArray.getDimension(R.styleable.AutoSizeTextView_ast_maxWidth, UIUtil.dpToPx(maxWidth));
        typedArray.recycle();
    }

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void resizeText(String text) {
        // Empty or null text simply gets the maximum size.
        if (TextUtils.isEmpty(text)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            return;
        }
        // Shrink from the largest size until the text fits the width.
        int size = maxTextSize;
        // Stops at the first size that fits. If none fits, the loop ends at minTextSize. For
        // example, with max 48 and min 24 px, text that fits first at 39 gets 39, and text too
        // wide even at 25 gets 24.
        while (size > minTextSize) {
            paint.setTextSize(size);
            float width = paint.measureText(text);
            if (width <= maxWidth) {
                break;
            }
            --size;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Fits the current text again after each layout, which also covers text set through
        // CharSequence overloads that skip setText(String).
        resizeText(getText().toString());
    }

    @Override
    public void setMaxWidth(int maxpixels) {
        super.setMaxWidth(maxpixels);
        // Overriding this keeps the fitting bound in step with the width limit set from code.
        this.maxWidth = maxpixels;
    }

    /**
     * Resizes before passing the text to the base class.
     */
    public void setText(String text) {
        resizeText(text);
        super.setText(text);
    }
}
