/*
 * A row of TextView items where some indexes can be disabled and one item carries a sort state.
 * Clicks on disabled items are ignored. updateItemStates tags each child with its sort state and
 * gives every enabled item the matching right-side icon from the parent class.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;

import java.util.List;

public class DealLandTitleContainer extends LandTitleContainer {


    public DealLandTitleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Disabled items take no click, so the parent's click handling never sees them.
        if (!v.isEnabled()) return;
        super.onClick(v);
    }

    /**
     * @return should auto check first item
     */
    public boolean updateItemStates(@NonNull List<Integer> disableIndexes, int checkedIndex, int orderType){
        boolean shouldUseFirstItem = disableIndexes.contains(checkedIndex);
        // Example: disabled indexes [2] with checkedIndex 2 move the check to index 0, and the
        // method returns true.
        if (shouldUseFirstItem){ // use first item
            checkedIndex = 0;
        }
        TextView tv;
        // Every child must be a TextView. The tag holds orderType on the checked item and 0 on the
        // rest, and getSortDrawable turns that tag into the icon for enabled items.
        for (int i = 0; i < getChildCount(); i++) {
            tv = (TextView) getChildAt(i);
            tv.setTag(i == checkedIndex? orderType: 0);
            // set disabled or not
            if (disableIndexes.contains(i)){
                tv.setEnabled(false);
            } else {
                tv.setEnabled(true);
            }
            if (tv.isEnabled()){
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getSortDrawable((Integer) tv.getTag()), null);

            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        return shouldUseFirstItem;
    }
}
