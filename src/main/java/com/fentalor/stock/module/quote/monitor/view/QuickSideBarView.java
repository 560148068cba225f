/*
 * Draws a vertical column of index letters centered in the view's height and reports which letter
 * a finger is over. onMeasure computes topOffset so that the letter block is vertically centered.
 * dispatchTouchEvent maps the touch y to a row through topOffset and itemHeight, stores the
 * selection, and passes the letter, the index and a y position for a tip bubble to the
 * SideBarTouchListener. onDraw paints the selected row in the selected color, in bold and at the
 * larger size. Letters come from a string array resource and can be replaced with setLetters.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalor.stock.R;

import sidebar.SideBarTouchListener;

import java.util.Arrays;
import java.util.List;

public class QuickSideBarView extends View {

    private List<String> letters;
    private Paint paint = new Paint();
    /** 未选择的文字颜色 */
    private int normalColor;

    /** 选中的文字颜色 */
    private int selectedColor;

    /** 字母的大小 */
    private float textSize;

    /** 选中字母的大小 */
    private float selectedTextSize;

    /** 每个Item的高度 */
    private float itemHeight;

    /** 顶部偏移 */
    private float topOffset;

    private int viewWidth;
    private int viewHeight;

    /**
     * −1 means no row is selected; it is set back to −1 on finger up.
     */
    private int selectedIndex = -1;
    private SideBarTouchListener listener;

    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // These resource values are defaults that XML attributes override when they are present.
        letters = Arrays.asList(context.getResources().getStringArray(R.array.quickSideBarLetters));
        normalColor = context.getResources().getColor(android.R.color.black);
        selectedColor = context.getResources().getColor(android.R.color.black);
        // Sizes are in pixels, from the sp_10 and sp_16 dimension resources.
        textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_10);
        selectedTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_16);
        itemHeight = context.getResources().getDimension(R.dimen.quick_sidebar_item_height);
        if(null != attrs){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
            normalColor = ta.getColor(R.styleable.QuickSideBarView_qsb_textColor, normalColor);
            selectedColor = ta.getColor(R.styleable.QuickSideBarView_qsb_textColorChoose, selectedColor);
            textSize = ta.getDimension(R.styleable.QuickSideBarView_qsb_textSize, textSize);
            selectedTextSize = ta.getDimension(R.styleable.QuickSideBarView_qsb_textSizeChoose, selectedTextSize);
            itemHeight = ta.getDimension(R.styleable.QuickSideBarView_qsb_itemHeight, itemHeight);
            ta.recycle();
        }

    }

    /**
     * Handles every touch here and returns true, so this view consumes the whole gesture and
     * onTouchEvent is never reached.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        // With topOffset 40, itemHeight 20 and y 95: (95 − 40) / 20 = 2.75, which truncates to row
        // 2. Truncation toward zero also maps a touch less than one row above the block to row 0.
        final int index = (int) ((y - topOffset) / itemHeight);
        if (action == MotionEvent.ACTION_UP) {
            selectedIndex = -1;

            if (listener != null) {
                listener.setTipsVisible(false);
            }
            invalidate();
        } else {
            // The listener is told only when the row changes, so dragging within one row reports
            // it once.
            if (oldSelectedIndex != index) {
                // Out-of-range rows keep the previous selection, but the view is still redrawn.
                if (index >= 0 && index < letters.size()) {
                    selectedIndex = index;
                    if (listener != null) {
                        Rect rect = new Rect();
                        // The bounds are measured with the paint as onDraw last reset it, which is
                        // at the default text size and not the selected size.
                        paint.getTextBounds(letters.get(selectedIndex), 0, letters.get(selectedIndex).length(), rect);
                        // The tip y is half of the row's free space above the glyph, plus the row
                        // top. With itemHeight 20, a glyph 10 high, row 3 and topOffset 40, it is
                        // 5 + 60 + 40 = 105.
                        float textx = (int) ((itemHeight - rect.height()) * 0.5 ) + selectedIndex * itemHeight + topOffset;
                        listener.onLetterChanged(letters.get(index), selectedIndex, textx);
                    }
                }
                invalidate();
            }

            // Cancel hides the tip and the first touch shows it; move events leave its visibility
            // as it is.
            if (event.getAction() == MotionEvent.ACTION_CANCEL && listener != null) {
                listener.setTipsVisible(false);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                listener.setTipsVisible(true);
            }

        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter starts from the normal style, and the reset at the end of the loop keeps the
        // selected row's bold and size from carrying over.
        for (int i = 0; i < letters.size(); i ++) {
            paint.setColor(normalColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);

            if (i == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextSize(selectedTextSize);
            }

            Rect rect = new Rect();
            paint.getTextBounds(letters.get(i),0,letters.get(i).length(), rect );
            // x centers the glyph's bounds in the view width. The baseline is the row top plus
            // half of (itemHeight + glyph height), which centers a glyph resting on the baseline:
            // with itemHeight 20, a glyph 10 high, row 2 and topOffset 40 it is 15 + 40 + 40 = 95.
            float textx = (int) ((viewWidth - rect.width()) * 0.5);
            float texty = (int) ((itemHeight + rect.height()) * 0.5) + i * itemHeight + topOffset;
            // 居中绘制
            canvas.drawText(letters.get(i), textx, texty, paint);
            paint.reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // With height 600 and 26 letters of 20 px each: (600 − 520) / 2 = 40. More letters than
        // fit give a negative offset and clip the ends. This value changes only when the view is
        // measured.
        topOffset = (viewHeight - (letters.size() * itemHeight)) / 2;
    }

    public List<String> getLetters() {
        return letters;
    }

    public SideBarTouchListener getListener(){
        return  listener;
    }

    /**
     * Only invalidates, so topOffset keeps the value from the last measure, and selectedIndex is
     * not cleared.
     */
    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(SideBarTouchListener listener) {
        this.listener = listener;
    }
}
