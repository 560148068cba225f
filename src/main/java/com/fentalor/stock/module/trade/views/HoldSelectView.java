/*
 * A titled row of four tab TextViews that reports taps as positions 0 to 3 and highlights one
 * position on request. The title and the tab background come from styleable attributes at
 * construction and can be changed later through setters. A click only notifies the listener; the
 * caller must call setSelectPosition to move the highlight.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public class HoldSelectView extends LinearLayout implements View.OnClickListener {
    private String title;
    private ItemClickListener listener;
    /**
     * The array index is the position that onClick reports and setSelectPosition highlights.
     */
    private TextView[] tabViews = new TextView[4];
    /**
     * -1 means no attribute was given, so the tabs keep the backgrounds from the layout.
     */
    private int itemBackgroundResId;
    private TextView titleView;


    public HoldSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoldSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HoldSelectView);
        // Index 0 of the styleable holds the title and index 1 the item background.
        title = typedArray.getString(0);
        itemBackgroundResId = typedArray.getResourceId(1, -1);
        typedArray.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with attach true, so the findViewById calls below find the children. Every
        // setter depends on the tabViews and titleView set here.
        LayoutInflater.from(context).inflate(R.layout.hold_select_view, this, true);
        tabViews[0] = findViewById(R.id.all_tv);
        tabViews[1] = findViewById(R.id.hold_21_tv);
        tabViews[2] = findViewById(R.id.hold_31_tv);
        tabViews[3] = findViewById(R.id.hold_41_tv);
        if (itemBackgroundResId != -1) {
            tabViews[0].setBackgroundResource(itemBackgroundResId);
            tabViews[1].setBackgroundResource(itemBackgroundResId);
            tabViews[2].setBackgroundResource(itemBackgroundResId);
            tabViews[3].setBackgroundResource(itemBackgroundResId);
        }
        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);
        tabViews[2].setOnClickListener(this);
        tabViews[3].setOnClickListener(this);
        titleView = findViewById(R.id.title_tv);
        // An empty or missing title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // A click from an id not in the switch falls through and reports position 0.
        int position = 0;
        switch (v.getId()) {
            case R.id.all_tv:
                position = 0;
                break;
            case R.id.hold_21_tv:
                position = 1;
                break;
            case R.id.hold_31_tv:
                position = 2;
                break;
            case R.id.hold_41_tv:
                position = 3;
                break;
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }


    /**
     * Applies the new background to all four tabs immediately.
     */
    public void setItemBackGroundResId(@DrawableRes int backgroundResId) {
        this.itemBackgroundResId = backgroundResId;
        tabViews[0].setBackgroundResource(itemBackgroundResId);
        tabViews[1].setBackgroundResource(itemBackgroundResId);
        tabViews[2].setBackgroundResource(itemBackgroundResId);
        tabViews[3].setBackgroundResource(itemBackgroundResId);

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A position outside 0 to 3, such as -1, deselects every tab.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            if (i == position) {
                tabViews[i].setSelected(true);
                tabViews[i].setTextColor(ResUtils.getColor(R.color.white));
            } else {
                tabViews[i].setSelected(false);
                tabViews[i].setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }


    public interface ItemClickListener {
        void onItemSelected(int position);
    }
}
