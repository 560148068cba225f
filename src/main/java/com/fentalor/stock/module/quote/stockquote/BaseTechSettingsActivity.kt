/*
 * Shared screen logic for editing one indicator's settings: subclasses fill techSetLayout and
 * techLineLayout with config views and checkboxes, and this class runs startup, validation, saving
 * and restoring defaults. On start it reads the tech type from the intent, puts it uppercased in
 * the title, then calls resetSettingViews, bindSettingViews and setupListeners in that order.
 * Closing through finish first checks every registered config view, and saves only when all are
 * valid. The title bar's right button resets the config, removes the added rows and rebuilds them.
 */
package com.fentalor.stock.module.quote.stockquote

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.core.BaseConfigView
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.TitleBar
import com.yx.basic.base.BaseActivity
import indicator.settings.IndicatorConfig
import java.util.Locale

abstract class BaseTechSettingsActivity : BaseActivity() {
    
    companion object {
        const val KEY_TECH_TYPE = "key_tech_type"
    }
    
    // region init abstract
    protected var techType = "ma"
        private set
    protected val techSetText by lazy { findViewById<TextView>(R.id.tech_set_tv) }
    protected val techSetLayout by lazy { findViewById<LinearLayout>(R.id.ll_tech_set) }
    private val techLineText by lazy { findViewById<TextView>(R.id.tech_line_tv) }
    protected val techLineLayout by lazy { findViewById<LinearLayout>(R.id.ll_tech_line) }
    protected val techDescText by lazy { findViewById<TextView>(R.id.tech_desc_tv) }
    val titleBar by lazy {
        findViewById<TitleBar>(com.fentalor.stock.R.id.title_bar)
    }
    /**
     * Config views that subclasses add to techSetLayout; its size is the count of rows removed on
     * restore, so every added row must be registered here.
     */
    protected val settingViews: MutableList<in BaseConfigView<out IndicatorConfig, *>> =
        mutableListOf<BaseConfigView<out IndicatorConfig, *>>()
    /**
     * Checkbox rows of techLineLayout, counted and removed the same way on restore.
     */
    protected val checkBoxes = mutableListOf<CheckBox>()
    /**
     * Reset on restore and saved after a valid save; when null, both steps are skipped.
     */
    protected var confirmCallback: IndicatorConfig? = null

    abstract fun bindSettingViews()
    abstract fun resetSettingViews()
    abstract fun setupListeners()
    abstract fun saveSettings()
    
    /**
     * Stops at the first invalid view; an empty list counts as valid.
     */
    private fun isAllValid(): Boolean {
        for (view in settingViews) {
            if (!(view as BaseConfigView<*, *>).isValid()) {
                return false
            }
        }
        return true
    }


    /**
     * Invalid input leaves nothing saved and returns false, which keeps finish from closing the
     * screen.
     */
    private fun trySave(): Boolean {
        val valid = isAllValid()
        if (valid) {
            saveSettings()
            confirmCallback?.saveIfDirty()
        }
        return valid
    }
    // endregion
    
    // region ops
    private fun restoreDefaults() {
        confirmCallback?.reset()
        // the first child of each layout is kept, only the added rows are removed
        techSetLayout.removeViewsInLayout(1, settingViews.size)
        // Cleared only after its size has served as the removal count; clearing first would remove
        // no rows.
        settingViews.clear()

        techLineLayout.removeViewsInLayout(1, checkBoxes.size)
        checkBoxes.clear()

        // Same reset-then-bind order as initBaseView, but setupListeners is not called again here.
        resetSettingViews()
        bindSettingViews()
        DialogHelper.showInfoToast(R.string.kline_setting_restore_success)
    }
    // endregion
    
    override fun finish() {
        // Any call to finish keeps the screen open while a field is invalid.
        if (trySave()) {
            super.finish()
        }
    }
    
    // region base
    override fun getLayoutId(): Int {
        return R.layout.activity_tech_settings
    }

    override fun initBaseView() {
        // A missing extra gives an empty type, replacing the "ma" default.
        techType = intent.getStringExtra(KEY_TECH_TYPE) ?: ""
        titleBar.setTitle(ResUtils.getFormattedString(R.string.tech_settings, techType.uppercase(Locale.getDefault())))
        titleBar.setRightViewOnClickListener { restoreDefaults() }
        resetSettingViews()
        bindSettingViews()
        setupListeners()
    }
    // endregion
}
