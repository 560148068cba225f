/*
 * A LinearLayout whose children act as one radio set. Clicking a child checks it and clears the
 * others, and clicking the checked child again can clear the selection. Children that are
 * CompoundButtons are checked; other views are marked selected. The OnCheckedListener receives the
 * child's id and index.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MyRadioGroup extends LinearLayout implements View.OnClickListener {

    /**
     * Guards setupClickListeners so listeners are attached once; reset clears it so children added
     * later also get listeners.
     */
    private boolean initialized = false;
    private int checkedIndex;
    private int checkedPosition;
    private OnCheckedListener listener;
    private boolean radioBoxEnabled;

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 means no child is checked.
        checkedPosition = checkedIndex = -1;
        radioBoxEnabled = true;
    }

    private void setupClickListeners() {
        if (initialized) return;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            child.setOnClickListener(this);
        }
        initialized = true;
    }

    public int getCurrentCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        if (index == checkedIndex) {
            // Clearing happens only when a listener is set and unchecking is enabled; otherwise a
            // repeat click does nothing. Only checkedIndex is cleared, so
            // getCurrentCheckedPosition still returns the earlier position.
            if (listener != null && radioBoxEnabled) {
                listener.onChecked(-1, -1);
                if (v instanceof CompoundButton) {
                    ((CompoundButton)v).setChecked(false);
                } else {
                    v.setSelected(false);
                }
                checkedIndex = -1;
            }
        } else {
            setCheckedPos(indexOfChild(v));
            if (listener != null) {
                listener.onChecked(v.getId(), indexOfChild(v));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Listeners are attached after the first measure, once the children inflated from XML are
        // in place.
        setupClickListeners();
    }

    public void setCheckedPos(int pos) {
        int i = 0;
        // A pos outside 0 to child count minus 1 unchecks every child and leaves checkedPosition
        // as it was, while checkedIndex still takes pos.
        while (i < getChildCount()) {
            if (i == pos) checkedPosition = i;
            if (getChildAt(i) instanceof CompoundButton) {
                ((CompoundButton) getChildAt(i)).setChecked(i == pos);
            } else {
                getChildAt(i).setSelected(i == pos);
            }
            i++;
        }
        checkedIndex = pos;
    }

    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public void setRadioBoxEnable(boolean enabled) {
        radioBoxEnabled = enabled;
    }

    public void reset() {
        initialized = false;
        setupClickListeners();
    }

    public interface OnCheckedListener {
        void onChecked(int id, int pos);
    }
}
