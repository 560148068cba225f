/*
 * A settings row with an optional icon, a title, a SwitchCompat and a divider, inflated from
 * common_next_item_switch. The constructor inflates first and then applies the cnis_ attributes,
 * because applyAttributes writes into the child views found during inflation. Callers read, set
 * and listen to the switch state through the public methods, which pass straight to the
 * SwitchCompat.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.brirotix.support.app.widget.SupportTextView;

public class CommonNextItemSwitchView extends LinearLayout {

    private ImageView iconIv;
    private SupportTextView titleTv;
    private SwitchCompat switchCompat;
    private View dividerView;
    /**
     * 0 shows the divider; any other value hides it with GONE.
     */
    private int dividerStyle = 0;

    public CommonNextItemSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNextItemSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.common_next_item_switch, this);
        iconIv = findViewById(R.id.icon_iv);
        titleTv = findViewById(R.id.title_tv);
        switchCompat = findViewById(R.id.switch_compat);
        dividerView = findViewById(R.id.divider_view);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CommonNextItemSwitchView);
        dividerStyle = typedArray.getInt(R.styleable.CommonNextItemSwitchView_cnis_dividerStyle, 0);

        // The icon keeps the layout's own visibility unless an icon attribute is given, in which
        // case it is made visible with that drawable.
        Drawable iconDrawable = typedArray.getDrawable(R.styleable.CommonNextItemSwitchView_cnis_icon);

        // The divider colour is read as a plain integer, and the dividerColor resource, resolved
        // through ResUtils, is the fallback.
        int dividerColor = typedArray.getInt(R.styleable.CommonNextItemSwitchView_cnis_dividerColor, ResUtils.getColor(context, R.color.dividerColor));

        if (iconDrawable != null) {
            iconIv.setVisibility(VISIBLE);
            iconIv.setImageDrawable(iconDrawable);
        }


        titleTv.setText(typedArray.getString(R.styleable.CommonNextItemSwitchView_cnis_title));
        switchCompat.setChecked(typedArray.getBoolean(R.styleable.CommonNextItemSwitchView_cnis_checked,false));
        dividerView.setBackgroundColor(dividerColor);
        // Applies dividerStyle only after it has been read above, so the attribute value decides
        // the first visibility.
        updateDividerVisibility();

        typedArray.recycle();


    }

    private void updateDividerVisibility() {
        if (dividerStyle == 0) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    public boolean isSwitchChecked(){
        return switchCompat.isChecked();
    }

    public ImageView getIcon() {
        return iconIv;
    }

    /**
     * Takes a divider style, not a View visibility constant: View.VISIBLE is 0 and shows the
     * divider, while View.INVISIBLE (4) hides it with GONE.
     */
    public void setDividerVisibility(int dividerStyle) {
        this.dividerStyle = dividerStyle;
        updateDividerVisibility();
    }

    public void setPaddingH(int paddingH) {
        // Pads the inflated container, not this layout, and resets its top and bottom padding to
        // 0.
        View container = findViewById(R.id.container);
        container.setPadding(paddingH, 0, paddingH, 0);
    }

    public void setSwitchChecked(boolean checked){
        // Any listener set through setSwitchCheckedListener is notified when this changes the
        // state.
        switchCompat.setChecked(checked);
    }

    public void setSwitchCheckedListener(CompoundButton.OnCheckedChangeListener listener){
        switchCompat.setOnCheckedChangeListener(listener);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
