/*
 * Draws a fixed alphabet index and tracks which entry the finger is on. onTouchEvent maps the
 * touch Y to a slot of equal height, stores it in selected and notifies the listener only when the
 * slot changes. onDraw reads selected to enlarge, recolour and shift that letter. Lifting or
 * cancelling the touch clears the selection without a callback.
 */
package com.fentalor.stock.views.siderbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Column of index letters A-Z and #; touching or sliding over it reports the letter under the
 * finger, which is drawn enlarged and pushed out to the left.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 11sp; also the unit for the right inset and for the selected letter's shift.
     */
    private final float textSize;
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no letter is touched.
     */
    private int selected = -1;

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // The padded height is split into 27 equal slots, one for each entry in LETTERS.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Letters are centred one text size in from the right padding.
        float x = getWidth() - getPaddingRight() - textSize;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean current = i == selected;
            paint.setTextSize(current ? textSize * 2 : textSize);
            paint.setColor(current ? 0xFF4B6AEF : 0xFF666666);
            // Adding a third of the text size lowers the baseline so the glyph looks centred in
            // its slot; the selected letter's doubled size lowers it further.
            float y = getPaddingTop() + itemHeight() * (i + 0.5f) + paint.getTextSize() / 3;
            // The selected letter is drawn three text sizes to the left.
            canvas.drawText(LETTERS[i], current ? x - textSize * 3 : x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: a padded height of 540px gives 20px slots, so a touch 95px below the
                // top padding maps to index 4, E.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                // Clamping keeps a finger dragged above or below the bar on the first or last
                // letter.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Further moves within the same slot don't call the listener again.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN is what keeps MOVE events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
