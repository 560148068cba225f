/*
 * Shows text followed by an exchangeCoins suffix and, when the layout ellipsizes the last line,
 * shortens the middle of the text itself so the suffix stays visible. setExchangeCoins sets the
 * combined text and invalidates. Each onDraw checks the ellipsis count and sets a shorter text,
 * which leads to another draw until the text fits. The fitted text is cached per text-and-suffix
 * key.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public  class SpannableTextView extends AppCompatTextView {

    private AbsoluteSizeSpan ellipsisSpan;
    private SpannableStringBuilder spannableText = new SpannableStringBuilder();
    private HashMap<String,String> ellipsisCache = new HashMap<>();
    private String exchangeCoins;
    private boolean isEllipsized;
    private String textKey;

    /**
     * Cuts four characters around the middle of the part before the suffix and inserts "...". For
     * "ABCDEFGHIJBTC" with a 3-character suffix, shortenStart is 5 and the result is
     * "ABC...HIJBTC". It needs at least four characters before the suffix.
     */
    private String ellipsizeMiddle(CharSequence text, int exchangeCoinsLength) {
        isEllipsized = true;
        int shortenStart = (text.length() - exchangeCoinsLength) / 2;
        String sub1  = text.subSequence(0, shortenStart - 2).toString();
        sub1 +="...";
        sub1 += text.subSequence(shortenStart + 2, text.length()).toString();
        return sub1;
    }

    /**
     * Removes the suffix, then for each ellipsized character deletes one character beside "..." on
     * the longer side, taking the left side on a tie. "ABC...HIJ" with count 1 becomes "AB...HIJ".
     * It expects the "..." inserted by ellipsizeMiddle.
     */
    private String trimAroundEllipsis(CharSequence text, int EllipsisCount, int exchangeCoinsLength) {
        CharSequence newText = text.subSequence(0, text.length() - exchangeCoinsLength);
        int shortenRepeat = EllipsisCount;
        while (shortenRepeat > 0) {
            int index = newText.toString().indexOf("...");
            int len1 = newText.subSequence(0, index).length();
            int len2 = newText.subSequence(index + 3, newText.length()).length();
            if (len1 >= len2) {
                newText = newText.subSequence(0, index - 1).toString() + newText.subSequence(index,newText.length()).toString();
            } else {
                newText = newText.subSequence(0, index + 3).toString() + newText.subSequence(index + 4, newText.length()).toString();
            }
            shortenRepeat--;
        }
        newText = newText + exchangeCoins;
        return (String) newText;
    }

    private void appendWithSpan(CharSequence text,int exchangeCoinsLength){
        spannableText.append(text);
        // The span end is measured on the trimmed string. setText runs only when the shown text
        // differs, so a draw that changes nothing does not reset the text.
        int endIndex = spannableText.toString().trim().length();
        spannableText.setSpan(ellipsisSpan, endIndex - exchangeCoinsLength, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!(getText() instanceof Spanned) || !TextUtils.equals(getText(), spannableText)) {
            setText(spannableText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(exchangeCoins)) {
            CharSequence tempText = getText();
            spannableText.clear();
            final int nameLength = exchangeCoins.length();
            int lineCount = getLineCount();
            int EllipsisCount = getLayout().getEllipsisCount(lineCount - 1);
            // A cached key means this text already fit once, so it is not shortened further. When
            // nothing is ellipsized, the current text is cached as the fitted version.
            if (EllipsisCount > 0 && ellipsisCache.get(textKey) == null){
                if (isEllipsized){
                    appendWithSpan(trimAroundEllipsis(tempText,EllipsisCount,nameLength),nameLength);
                }else {
                    appendWithSpan(ellipsizeMiddle(tempText,nameLength),nameLength);
                }
            }else {
                String fullText = tempText.subSequence(0, tempText.length() - nameLength) + exchangeCoins;
                ellipsisCache.put(textKey, fullText);
                appendWithSpan(fullText, nameLength);
            }
        }
        super.onDraw(canvas);
    }

    public void setExchangeCoins(String exchangeCoins){
        isEllipsized  = false;
        if(TextUtils.isEmpty(exchangeCoins)){
            return;
        }
        this.exchangeCoins = exchangeCoins;
        textKey = getText() + this.exchangeCoins;
        if (ellipsisCache.get(textKey) != null) {
            setText(ellipsisCache.get(textKey));
        }else {
            setText(textKey);
        }
        invalidate();
    }


    protected SpannableTextView() {
        super(null);
    }

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
