/*
 * Text view that colours character ranges and keeps its text in a SpannableStringBuilder mirror. A
 * span asked for while the mirror is empty is queued and applied on the next setText with
 * non-empty text; otherwise it goes on the mirror at once.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brirotix.support.skin.widget.SkinCompatTextView;

import java.util.ArrayList;
import java.util.List;

import app.util2.ValueUtils;

/**
 * 支持设置局部字体颜色
 */
public class SpanTextView extends SkinCompatTextView{

    private SpannableStringBuilder spannable = new SpannableStringBuilder();
    private List<SpanRange> pendingSpans = new ArrayList<>();

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CharSequence text = getText();
        if (text != null) {
            spannable.append(text);
        }
    }

    /**
     * An empty mirror cannot hold the span, so it is queued. Otherwise setText(spannable)
     * re-displays the mirror, and because the same object is passed, setText does not clear it.
     */
    private void addSpan(CharacterStyle span, int start, int end) {
        if (spannable.length() == 0) {
            pendingSpans.add(new SpanRange(span, start, end));
        } else {
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannable);
        }
    }

    public SpanTextView setSpanColor(@ColorInt int color, int start, int end) {
        addSpan(new ForegroundColorSpan(color), start, end);
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor can call setText before this class's field initialisers run, so
        // spannable may be null here. The initialiser then replaces it, and the constructor copies
        // the initial text in.
        if (spannable != null) {
            // This view's own builder is not copied into the mirror.
            if (text != spannable && text != null) {
                spannable.clear();
                spannable.append(text);
            }
        } else {
            spannable = new SpannableStringBuilder();
        }
        if (ValueUtils.isNotEmpty(pendingSpans) && ValueUtils.isNotEmpty(spannable)) {
            for (SpanRange range : pendingSpans) {
                // A queued range is applied only if start <= end <= length. Other ranges are
                // dropped because the queue is cleared either way, so with text "12.5%" (length 5)
                // a range 0..6 is discarded.
                if (range.start <= spannable.length() && range.end <= spannable.length()) {
                    if (range.start <= range.end) {
                        spannable.setSpan(range.style, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            pendingSpans.clear();
            super.setText(spannable, type);
        }else {
            super.setText(text,type);
        }
    }

    class SpanRange{
        CharacterStyle style;
        int start;
        int end;

        public SpanRange(CharacterStyle style, int start, int end) {
            this.style = style;
            this.start = start;
            this.end = end;
        }
    }
}
