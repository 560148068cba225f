/*
 * A text view that collapses text longer than three lines to three lines and toggles between
 * collapsed and expanded. setData sets the text and listens for the next global layout. Once a
 * layout reports a nonzero line count, the listener removes itself and calls toggleExpand. That
 * first call collapses the text unless maxLines is already 3. The view is also its own click
 * listener, so clicks toggle it once it is registered as one, and each outcome is reported to the
 * StateChangeListener as 0, 1 or 2.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.yx.basic.utils.log.AppLogger;

/**
 * 可折叠展开文本类
 */
public class ExpandableTextview extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

    /**
     * Line count from the last measured layout. It stays 0 until onGlobalLayout sees real lines,
     * so a toggle before that reports state 0.
     */
    private int lineCount;
    private StateChangeListener stateChangeListener;

    private void notifyState(int state) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
        }
    }

    public interface StateChangeListener {
        // 0-不可折叠; 1-展开; 2-折叠
        void onStateChanged(int state);
    }

    /**
     * 展开或收缩
     */
    public void toggleExpand() {
        if (lineCount < 4) {    //三行以内不做处理
            AppLogger.logDebug("ExpandableTextview", "三行以内不做处理");
            notifyState(0);
            return;
        }

        // A maxLines of exactly 3 counts as collapsed, and any other value, including the default,
        // is treated as expanded.
        if (getMaxLines() == 3) {   //折叠-->展开
            AppLogger.logDebug("ExpandableTextview", "折叠-->展开");
            // Integer.MAX_VALUE lifts the line limit, and resetting minLines keeps a minimum from
            // padding the expanded text.
            setMaxLines(Integer.MAX_VALUE);
            setMinLines(0);
            notifyState(1);
        } else {    //展开-->折叠
            AppLogger.logDebug("ExpandableTextview", "展开-->折叠");
            setMaxLines(3);
            notifyState(2);
        }
    }

    @Override
    public void onClick(View v) {
        toggleExpand();
    }

    @Override
    public void onGlobalLayout() {
        lineCount = getLineCount();
        AppLogger.logDebug(ExpandableTextview.class.getSimpleName(), "实际行数=" + lineCount);
        // Zero lines means the text is not laid out yet, so the listener stays registered for a
        // later pass.
        if (lineCount == 0) {
            return;
        }
        // The listener is removed before toggling so that it runs once per setData; otherwise the
        // relayout caused by setMaxLines would toggle the view again.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        toggleExpand();
    }

    /**
     * 数据载入
     *
     * @param text 文本
     */
    public void setData(String text) {
        setText(text);
        // Every call adds the listener again, and each one is removed only after it sees a nonzero
        // line count.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    public void setStateChangeListener(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    protected ExpandableTextview() {
        super(null);
    }

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
