/*
 * A constraint-layout cell that inflates a title, a main value, a secondary value and an info
 * icon, then exposes setters that return the cell so callers can configure it in one chained
 * expression. Every constructor ends in the three-argument one, which inflates the layout and
 * binds the child views before any setter can be used.
 */
package com.fentalor.stock.module.trade.hold.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

import app.util2.UIUtil;

public class GridItem extends ConstraintLayout {

    private TextView titleView;

    private ImageView aboutIcon;

    private AutoSizeAppCompatTextView valueOneView;

    private TextView valueTwoView;

    /**
     * Passes null attributes, so the cell uses only what its inflated layout defines.
     */
    public GridItem(Context context) {
        this(context,null);
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_hold_grid_item,this);
        titleView = findViewById(R.id.tv_title);
        valueOneView = findViewById(R.id.tv_value_one);
        // Caps the auto-sized main value at 16sp, so long numbers can shrink to fit but short ones
        // never grow past that size.
        valueOneView.setMMaxSize(UIUtil.spToPx(16.0F));
        // Shows a placeholder until a caller supplies a real value.
        valueOneView.setText("--");

        valueTwoView = findViewById(R.id.tv_value_two);
        aboutIcon = findViewById(R.id.iv_about);
    }

    public GridItem setAboutVisibility(int visible) {
        aboutIcon.setVisibility(visible);
        return this;
    }

    public GridItem setAboutClickListener(OnClickListener click) {
        aboutIcon.setOnClickListener(click);
        return this;
    }

    public GridItem setValueOneText(String value) {
        valueOneView.setText(value);
        return this;
    }

    public AutoSizeAppCompatTextView getValue1() {
        return valueOneView;
    }

    /**
     * Passes the enabled state to the icon and the secondary value as well; the title and the main
     * value only inherit the container's state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        aboutIcon.setEnabled(enabled);
        valueTwoView.setEnabled(enabled);
    }

    public GridItem setTitleText(int id) {
        titleView.setText(id);
        return this;
    }

    public GridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run after super so that inflate and findViewById have a context and a
        // parent to attach to.
        initView();
    }
}
