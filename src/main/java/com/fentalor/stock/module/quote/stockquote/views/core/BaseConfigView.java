/*
 * Base for one indicator-setting row. The constructor inflates the getLayoutId layout into this
 * FrameLayout and finds the checkbox, value field and minus/plus buttons. Subclasses fill these
 * widgets from config in bindConfig. setConfigSetting forwards to bindConfig with line index 0.
 * Here bindConfig does nothing and isValid returns false, so subclasses provide both.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;

import indicator.settings.IndicatorConfig;
import android.widget.FrameLayout;

public class BaseConfigView<T extends IndicatorConfig, K extends BaseConfigView.ConfigHolder> extends FrameLayout {

    protected CheckBox checkBox;
    protected EditText valueEdit;
    protected TextView reduceButton;
    protected TextView addButton;

    /**
     * Stays null until a subclass assigns it during binding; getConfig returns it as is.
     */
    protected K config;

    public BaseConfigView(@NonNull Context context) {
        this(context, null);
    }

    public BaseConfigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildViews();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initialisers.
     */
    protected int getLayoutId() {
        return R.layout.item_ma_setting;
    }

    private void initChildViews() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        // The layout must contain all four ids; findViewById returns null for any it lacks.
        checkBox = findViewById(R.id.ma_index_cb);
        valueEdit = findViewById(R.id.ma_circle_et);
        reduceButton = findViewById(R.id.ma_reduce_tv);
        addButton = findViewById(R.id.ma_add_tv);
    }

    public boolean isValid() {
        return false;
    }

    /**
     * Reads the live checkbox state, not the checked flag stored in config.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public K getConfig() {
        return config;
    }

    public void setConfigSetting(T indicatorConfig) {
        bindConfig(0, indicatorConfig);
    }

    public void bindConfig(int lineIndex, T indicatorConfig) {
    }

    public static class ConfigHolder {

    }
}
