/*
 * Every setText stores the text in originalText, collapses it and shows the result of buildText.
 * The toggle span on the hint flips expanded and rebuilds the text. buildText lays out the full
 * text with StaticLayout at the view's inner width and changes it only when it runs past
 * maxLinesOnShrink lines. Before the view has a width, or when the text fits, the text is shown as
 * given. onLayout rebuilds after each width change, because the cut depends on the width. The
 * LinkMovementMethod set in the constructor is what makes the spans respond to taps.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fentalor.stock.R;

/**
 * Text that is cut to a few lines with a hint to expand it; expanded, it shows all of the text
 * and a hint to shrink it again. The last expandClipCount characters are left out of the cut
 * text, so a trailing link the hint replaces is not shown twice.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";

    private int maxLinesOnShrink;
    private CharSequence toExpandHint;
    private CharSequence toShrinkHint;
    /**
     * Starts at 0, so nothing is left out until setExpandClipCount is called.
     */
    private int expandClipCount;
    private boolean expanded;
    private CharSequence originalText = "";
    private View.OnClickListener spanClickListener;
    /**
     * The width at the last rebuild, so a rebuild happens only when the width changes.
     */
    private int laidOutWidth;

    private final ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            expanded = !expanded;
            showText();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The hint is drawn in the link colour, or the text colour if there is none. super is
            // not called, so ClickableSpan's default underline is not applied.
            ds.setColor(getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : getCurrentTextColor());
        }
    };

    private final ClickableSpan touchableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (spanClickListener != null) {
                spanClickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    };

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Three lines unless the attribute sets another value.
        maxLinesOnShrink = a.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, 3);
        toExpandHint = a.getText(R.styleable.ExpandableTextView_etv_ToExpandHint);
        toShrinkHint = a.getText(R.styleable.ExpandableTextView_etv_ToShrinkHint);
        a.recycle();
        setMovementMethod(LinkMovementMethod.getInstance());
        // Picks up text that the superclass constructor set from XML; it is cut on the first
        // onLayout that has a width.
        originalText = getText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor sets the text before the fields exist.
        if (toggleSpan == null) {
            super.setText(text, type);
            return;
        }
        // A null text is kept as empty text, and each new text starts collapsed.
        originalText = text == null ? "" : text;
        expanded = false;
        showText();
    }

    private void showText() {
        super.setText(buildText(), BufferType.SPANNABLE);
    }

    private CharSequence buildText() {
        // The inner width is 0 before the first layout, so the text is shown unchanged until
        // onLayout rebuilds it.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || maxLinesOnShrink <= 0) {
            return originalText;
        }
        Layout layout = new StaticLayout(originalText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // If the text fits within the limit, no hint is shown in either state.
        if (layout.getLineCount() <= maxLinesOnShrink) {
            return originalText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Expanded: all of the text, followed by the shrink hint.
        if (expanded) {
            builder.append(originalText);
            appendHint(builder, toShrinkHint);
            return builder;
        }
        // The cut never goes past this point.
        int clipEnd = Math.max(0, originalText.length() - expandClipCount);
        CharSequence hint = ELLIPSIS + (toExpandHint == null ? "" : toExpandHint);
        float hintWidth = getPaint().measureText(hint, 0, hint.length());
        int lastLine = maxLinesOnShrink - 1;
        // The end of the last allowed line, or clipEnd if that comes first; with maxLinesOnShrink
        // 3, this is line index 2.
        int end = Math.min(clipEnd, layout.getLineEnd(lastLine));
        int lineStart = layout.getLineStart(lastLine);
        // Drops characters until the part kept on the last line, plus the ellipsis and the hint,
        // fits the width. It stops at the start of that line.
        while (end > lineStart && getPaint().measureText(originalText, lineStart, end) + hintWidth > width) {
            end--;
        }
        // A trailing newline would push the ellipsis onto a new line.
        while (end > lineStart && originalText.charAt(end - 1) == '\n') {
            end--;
        }
        // The ellipsis is plain text; only the hint carries the toggle span.
        builder.append(originalText.subSequence(0, end)).append(ELLIPSIS);
        appendHint(builder, toExpandHint);
        return builder;
    }

    private void appendHint(SpannableStringBuilder builder, CharSequence hint) {
        // A missing hint adds nothing, so there is nothing to tap.
        if (hint == null || hint.length() == 0) {
            return;
        }
        // The span covers exactly the hint, and EXCLUSIVE_EXCLUSIVE keeps it from spreading over
        // text added at either edge.
        int start = builder.length();
        builder.append(hint);
        builder.setSpan(toggleSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // post moves the rebuild to after this layout pass instead of changing the text during it.
        if (getWidth() != laidOutWidth) {
            laidOutWidth = getWidth();
            post(this::showText);
        }
    }

    /**
     * These setters take effect at the next rebuild, on setText or a width change, not at once.
     */
    public void setToExpandHint(CharSequence hint) {
        toExpandHint = hint;
    }

    public void setToShrinkHint(CharSequence hint) {
        toShrinkHint = hint;
    }

    public void setExpandClipCount(int count) {
        expandClipCount = count;
    }

    /**
     * Called for taps on the span from getTouchableSpan.
     */
    public void setSpanClickListener(View.OnClickListener listener) {
        spanClickListener = listener;
    }

    /**
     * A span for the caller's text whose taps go to the span click listener.
     */
    public ClickableSpan getTouchableSpan() {
        // Taps on it do nothing until setSpanClickListener has been given a listener.
        return touchableSpan;
    }
}
