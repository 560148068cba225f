/*
 * Configures a minute-select popup as a gear picker: its items come from the time-share gear
 * string array, each row uses the item_us_gear layout, and the bubble arrow points up, 10 dp from
 * the edge.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;

import com.fentalor.stock.R;

import java.util.Arrays;

import bubble.ArrowDirection;
import app.util2.UIUtil;

public class UsGearBubbleView extends MinuteSelectPopup {

    public UsGearBubbleView(Context context) {
        super(context);
        // Loads the same array as initItemData, so mData holds the gear list whether or not the
        // parent calls that hook.
        mData = Arrays.asList(context.getResources().getStringArray(R.array.ts_gears_timeshare_array));
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP);
        mBubbleLayout.setArrowPosition(UIUtil.dpToPx(10.0F));
    }


    @Override
    protected void initItemData(Context context) {
        mData = Arrays.asList(context.getResources().getStringArray(R.array.ts_gears_timeshare_array));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_us_gear;
    }
}
