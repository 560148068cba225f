/*
 * A row of column headers that cycles a sort state on each click and shows it as an icon to the
 * right of each text header. Clicking one header resets every other header to unsorted and reports
 * the new position and state to a listener. initTags must run once the children exist, because it
 * seeds each tag with 0 and attaches the click handler.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import app.util2.UIUtil;

public class LandTitleContainer extends LinearLayout implements View.OnClickListener {

    /**
     * When true, clicks only alternate between states 1 and 2 and never return to 0.
     */
    private boolean doubleStatus = false;

    public StateChangeListener changeListener;

    public LandTitleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTags() {
        if (getChildCount() > 0) {

            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                childAt.setTag(0);
                childAt.setOnClickListener(this);
            }

        }
    }

    /**
     * Stores type as the tag of the header at position and 0 on every other TextView child. Only
     * enabled headers get their icon redrawn, although disabled headers still have their tag
     * reset.
     */
    public void updateSortState(int position, int type) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TextView) {
                if (i == position) {
                    childAt.setTag(type);
                } else {
                    childAt.setTag(0);
                }

                if (childAt.isEnabled())
                    ((TextView) childAt).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable((int) childAt.getTag()), null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int indexOfChild = indexOfChild(v);
        int changeSortType = 0;
        // Normal mode cycles 0 → 1 → 2 → 0.
        if (!doubleStatus) {
            changeSortType = ((int) v.getTag());
            changeSortType = ++changeSortType % 3;
        } else {
            changeSortType = (int) v.getTag();
            changeSortType = (changeSortType % 2) + 1;
        }
        updateSortState(indexOfChild, changeSortType);
        if (changeListener != null)
            changeListener.onStateChanged(indexOfChild, changeSortType);
    }

    public void setChangeListener(StateChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setDoubleStatus(boolean doubleStatus) {
        this.doubleStatus = doubleStatus;
    }

    public interface StateChangeListener {

        void onStateChanged(int position, int type);  //states 0 1 2

    }

    /**
     * Tag 1 shows the descending icon, tag 2 the ascending icon and anything else the neutral one,
     * each set to 6 × 9 dp bounds when the resource loads.
     */
    protected Drawable getSortDrawable(int tag) {
        Drawable drawable = null;
        switch (tag) {
            case 2:
                drawable = ResUtils.getDrawable(R.drawable.ic_sort_asc);
                break;
            case 1:
                drawable = ResUtils.getDrawable(R.drawable.ic_sort_desc);
                break;
            default:
                drawable = ResUtils.getDrawable(R.drawable.ic_sort_none);
                break;
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, UIUtil.dpToPx(6), UIUtil.dpToPx(9));
        }
        return drawable;
    }
}
