/*
 * A labelled on/off row that inflates a layout holding a key text and a SwitchCompat into this
 * RelativeLayout. It styles the label from XML attributes and exposes setters for label text,
 * color, size and switch state. An indicator id string can be attached so a caller can tell rows
 * apart. Checked-state changes are relayed through the CheckedChangeListener interface declared
 * here. Subclasses extend construction by overriding initAttrs, which both constructors call after
 * super.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public class IndicatorSwitchView extends RelativeLayout {

    protected TextView keyText;
    protected SwitchCompat switchButton;
    protected String indicatorId;

    public IndicatorSwitchView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public IndicatorSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Runs inside the constructor, so an override in a subclass executes before that subclass's
     * own field initializers have run.
     */
    protected void initAttrs(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.indicator_switch_view, this);
        keyText = view.findViewById(R.id.key);
        switchButton = view.findViewById(R.id.mSwitch);
        String key;
        float keySize;
        int keyColor;
        boolean isOpen;
        // With the one-argument constructor attrs is null, so no attribute has a value: the label
        // keeps the inflated size, takes the default color, and the switch starts unchecked.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSwitchView);
        try {
            key = ta.getString(R.styleable.IndicatorSwitchView_isv_key);
            if (ta.hasValue(R.styleable.IndicatorSwitchView_isv_keyColor)) {
                // The attribute is read as a resource id and resolved through ResUtils, so it must
                // be a color reference rather than a literal color value.
                keyColor = ResUtils.getColor(context,ta.getResourceId(R.styleable.IndicatorSwitchView_isv_keyColor, -1));
            }else{
                keyColor = ResUtils.getColor(context, R.color.monitor_second_text_Color);
            }
            // The fallback is the pixel size the inflated layout already gave the label.
            keySize = ta.getDimension(R.styleable.IndicatorSwitchView_isv_keySize, keyText.getTextSize());
            isOpen = ta.getBoolean(R.styleable.IndicatorSwitchView_isv_open, false);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws; the values
            // are applied only after this block.
            ta.recycle();
        }
        // Sets the size on the Paint in pixels, bypassing TextView.setTextSize and its unit
        // conversion.
        keyText.getPaint().setTextSize(keySize);
        keyText.setTextColor(keyColor);
        // An empty or missing key keeps whatever text the inflated layout set.
        if (!TextUtils.isEmpty(key))
            keyText.setText(key);
        if (isOpen)
            switchButton.setChecked(true);
        else
            switchButton.setChecked(false);
    }

    public String getIndicatorId() {
        return indicatorId;
    }

    public TextView getKeyTv() {
        return keyText;
    }

    public SwitchCompat getSwitch() {
        return switchButton;
    }

    public View getSwitchLayout() {
        return findViewById(R.id.switch_layout);
    }

    public void setIndicatorId(String indicatorId) {
        this.indicatorId = indicatorId;
    }

    /**
     * Replaces this view's layout params with LinearLayout ones: full width and the given height
     * in pixels.
     */
    public void setIndicatorSwitchLayoutHeight(int height) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, height);

        setLayoutParams(params);
    }

    public void setIndicatorText(String text) {
        keyText.setText(text);
    }

    /**
     * Takes a color resource id, not a color int; it is resolved through ResUtils.
     */
    public void setIndicatorTextColor(int color) {
        keyText.setTextColor(ResUtils.getColor(color));
    }

    /**
     * Takes a dimension resource id, which is resolved to pixels and applied to the Paint
     * directly.
     */
    public void setIndicatorTextSize(int size) {
        keyText.getPaint().setTextSize(getResources().getDimension(size));
    }

    public void setOnCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        // Replaces any earlier listener on the switch. It fires whenever the checked state
        // changes, including changes made through setOpen.
        switchButton.setOnCheckedChangeListener((compoundButton, isChecked) -> notifyChecked(checkedChangeListener, compoundButton, isChecked));
    }
    private static void notifyChecked(CheckedChangeListener listener, CompoundButton compoundButton, boolean isChecked) {
        listener.onCheckedChanged(compoundButton, isChecked);
    }

    /**
     * Calling this with a value different from the current state also triggers the listener set
     * above.
     */
    public void setOpen(boolean open) {
        switchButton.setChecked(open);
    }

    public boolean isOpen() {
        return switchButton.isChecked();
    }


    public interface CheckedChangeListener {

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

}
