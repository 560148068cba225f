/*
 * A row that inflates checkbox_item into itself, shows the cci_title attribute as its title and
 * marks the checked state by making a check image visible or invisible.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;

public class CommonCheckboxItem extends LinearLayout {

    private String titleText;
    private boolean checked;
    private TextView titleTv;
    private ImageView checkboxIv;

    public CommonCheckboxItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCheckboxItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title is read here, before inflation, and applied in initView once title_tv exists.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonCheckboxItem);
        titleText = typedArray.getString(R.styleable.CommonCheckboxItem_cci_title);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.checkbox_item, this);
        titleTv = findViewById(R.id.title_tv);
        checkboxIv = findViewById(R.id.checkbox_iv);
        titleTv.setText(titleText);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the inflated item_view instead of this layout, so this method never changes this
        // layout's own background.
        View itemView = findViewById(R.id.item_view);
        itemView.setBackgroundColor(color);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            checkboxIv.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row's layout does not
            // shift when the state toggles.
            checkboxIv.setVisibility(INVISIBLE);
        }


    }

}
