/*
 * Lets the user edit one technical indicator's parameters and which of its lines are shown, picked
 * by the techType string. bindSettingViews builds a row of TechLineView toggles, resetSettingViews
 * builds the numeric setting rows, and saveSettings copies both back into the indicator's config
 * object. All three dispatch on techType lowercased with Locale.ROOT, and an unknown type matches
 * no branch, so nothing happens. Each helper fills the shared confirmCallback from
 * KLineSettingsRegistry only when it is still null, then casts it to that indicator's config
 * class, so the views and the save step work on one object. Views are appended to checkBoxes and
 * settingViews in creation order and read back by position, so each type's add and save methods
 * must stay in step.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.core.IndicatorConfigView
import com.fentalor.stock.module.quote.stockquote.views.core.MaCycleConfigView
import com.fentalor.stock.module.quote.stockquote.views.core.MaLineConfigView
import com.fentalor.stock.module.quote.stockquote.views.core.TechLineView
import com.fentalor.stock.module.quote.stockquote.views.core.ValueConfigView
import com.fentalor.stock.utils.ResUtils
import indicator.settings.ArbrConfig
import indicator.settings.BollConfig
import indicator.settings.CrConfig
import indicator.settings.DmaConfig
import indicator.settings.EmaConfig
import indicator.settings.EmvConfig
import indicator.settings.KdjConfig
import indicator.settings.MacdConfig
import indicator.settings.MaConfig
import indicator.settings.MavolConfig
import indicator.settings.RsiConfig
import indicator.settings.SarConfig
import indicator.settings.WrConfig
import kline.settings.KLineSettingsRegistry
import app.quote.format.TechIndicatorNames
import java.util.Locale

/**
 * Concrete settings screen that maps each supported techType to its toggle rows, setting rows and
 * save logic through three parallel when blocks.
 */
class TechSettingsActivity : BaseTechSettingsActivity() {


    companion object {
        @JvmStatic
        fun launch(context: Context, techType: String) {
            val intent = Intent(context, TechSettingsActivity::class.java)
            intent.putExtra("key_tech_type", techType)
            context.startActivity(intent)
        }
    }

    /**
     * Locale.ROOT keeps the case-insensitive match independent of the device language, so
     * locale-specific casing rules cannot change which branch is taken. A type with no branch adds
     * no toggles and leaves the layout as it is.
     */
    override fun bindSettingViews() {
        // MA and MAVOL carry their line toggles in the setting views
        when (techType.lowercase(Locale.ROOT)) {
            "kdj" -> addKdjLines()
            "rsi" -> addRsiLines()
            "wr" -> addWrLines()
            "cr" -> addCrLines()
            "emv" -> addEmvLines()
            "dma" -> addDmaLines()
            "macd" -> addMacdLines()
            "arbr" -> addArbrLines()
            "ma" -> techLineLayout.visibility = View.GONE
            "boll" -> addBollLines()
            "sar" -> addSarLines()
            "ema" -> addEmaLines()
            "mavol" -> techLineLayout.visibility = View.GONE
        }
    }

    override fun setupListeners() {
        // Shows the indicator's display name, looked up with the raw, un-lowercased techType.
        techDescText.setText(TechIndicatorNames.getIndicatorName(techType))
    }


    /**
     * Adds the K, D and J toggles in that order, each seeded from the KDJ config; saveKdjConfig
     * reads them back as checkBoxes[0], [1] and [2].
     */
    private fun addKdjLines() {
        // The registry is consulted only while no config is held, so a config already loaded by
        // another helper, for example the setting-row builder, is reused and both halves of the
        // screen edit the same object.
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getKdjSettings()
        }
        // The cast assumes confirmCallback holds the config for this techType; if it holds any
        // other config class, Kotlin throws ClassCastException here.
        val kdjConfig = confirmCallback as KdjConfig

        TechLineView(this).apply {
            text = "K"
            isChecked = kdjConfig.showKLine
            // Adding to checkBoxes fixes this toggle's index, which the save step depends on; the
            // layout only controls what is drawn.
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "D"
            isChecked = kdjConfig.showDLine
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "J"
            isChecked = kdjConfig.showJLine
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * One toggle per RSI line, numbered from 1: with count 3 the toggles read "RSI 1", "RSI 2" and
     * "RSI 3" and sit at checkBoxes 0 to 2, the same indices saveRsiConfig passes to setEnabled. A
     * count of 0 adds nothing.
     */
    private fun addRsiLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getRsiSettings()
        }
        val rsiConfig = confirmCallback as RsiConfig

        for (index in 0 until rsiConfig.count) {
            TechLineView(this).apply {
                isChecked = rsiConfig.isEnabled(index)
                text = "RSI ${index + 1}"
                checkBoxes.add(this)
                techLineLayout.addView(this)
            }
        }
    }

    /**
     * One toggle per WR line, index i labelled "WR i+1"; saveWrConfig writes checkBoxes[i] back
     * through setEnabled(i).
     */
    private fun addWrLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getWrSettings()
        }
        val wrConfig = confirmCallback as WrConfig

        for (index in 0 until wrConfig.count) {
            TechLineView(this).apply {
                isChecked = wrConfig.isEnabled(index)
                text = "WR ${index + 1}"
                checkBoxes.add(this)
                techLineLayout.addView(this)
            }
        }
    }

    /**
     * Puts the CR line toggle first and then one "MA n" toggle per cycle, so checkBoxes sits one
     * position ahead of the config's cycle indices. With count 2 the list is CR, MA 1, MA 2, and
     * saveCrConfig maps checkBoxes[2] to setEnabled(1).
     */
    private fun addCrLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getCrSettings()
        }
        val crConfig = confirmCallback as CrConfig

        TechLineView(this).apply {
            text = "CR"
            isChecked = crConfig.isCrLine
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        for (index in 0 until crConfig.count) {
            TechLineView(this).apply {
                isChecked = crConfig.isEnabled(index)
                text = "MA ${index + 1}"
                checkBoxes.add(this)
                techLineLayout.addView(this)
            }
        }
    }

    /**
     * Two fixed toggles, EMV then EMVA, which saveEmvConfig reads back as checkBoxes[0] and [1].
     */
    private fun addEmvLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getEmvSettings()
        }
        val emvConfig = confirmCallback as EmvConfig

        TechLineView(this).apply {
            text = "EMV"
            isChecked = emvConfig.isEmvLine
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "EMVA"
            isChecked = emvConfig.isEmvaLine
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * DDD then DDDMA; saveDmaConfig reads them at positions 0 and 1 in this order.
     */
    private fun addDmaLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getDmaSettings()
        }
        val dmaConfig = confirmCallback as DmaConfig

        TechLineView(this).apply {
            text = "DDD"
            isChecked = dmaConfig.showDdd
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "DDDMA"
            isChecked = dmaConfig.showDddma
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * DIF, DEA and MACD in that order, matching checkBoxes[0] to [2] in saveMacdConfig.
     */
    private fun addMacdLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMacdSettings()
        }
        val macdConfig = confirmCallback as MacdConfig

        TechLineView(this).apply {
            text = "DIF"
            isChecked = macdConfig.showDif
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "DEA"
            isChecked = macdConfig.showDea
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "MACD"
            isChecked = macdConfig.showMacd
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * AR then BR, read back at positions 0 and 1 by saveArbrConfig.
     */
    private fun addArbrLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getArbrSettings()
        }
        val arbrConfig = confirmCallback as ArbrConfig

        TechLineView(this).apply {
            text = "AR"
            isChecked = arbrConfig.showAr
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "BR"
            isChecked = arbrConfig.showBr
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * The order MID, UPPER, LOWER matches saveBollConfig; the LOWER toggle is backed by the
     * config's down field.
     */
    private fun addBollLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getBollSettings()
        }
        val bollConfig = confirmCallback as BollConfig

        TechLineView(this).apply {
            text = "MID"
            isChecked = bollConfig.mid
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "UPPER"
            isChecked = bollConfig.upper
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }

        TechLineView(this).apply {
            text = "LOWER"
            isChecked = bollConfig.down
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * A single BB toggle, so saveSarConfig reads only checkBoxes[0].
     */
    private fun addSarLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getSarSettings()
        }
        val sarConfig = confirmCallback as SarConfig

        TechLineView(this).apply {
            text = "BB"
            isChecked = sarConfig.showBb
            checkBoxes.add(this)
            techLineLayout.addView(this)
        }
    }

    /**
     * One toggle per EMA line labelled "EMA n" from 1; toggle i is written back with setEnabled(i)
     * in saveEmaConfig, while the cycle values come from the MaCycleConfigView rows.
     */
    private fun addEmaLines() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getEmaSettings()
        }
        val emaConfig = confirmCallback as EmaConfig

        for (index in 0 until emaConfig.count) {
            TechLineView(this).apply {
                isChecked = emaConfig.isEnabled(index)
                text = "EMA ${index + 1}"
                checkBoxes.add(this)
                techLineLayout.addView(this)
            }
        }
    }


    /**
     * Copies the edited values back into the config for techType. Unlike the toggle dispatch, "ma"
     * and "mavol" do have branches here, because their on/off state is read from the setting rows.
     * An unknown type changes nothing.
     */
    override fun saveSettings() {
        when (techType.lowercase(Locale.ROOT)) {
            "kdj" -> saveKdjConfig()
            "ma" -> saveMaConfig()
            "macd" -> saveMacdConfig()
            "cr" -> saveCrConfig()
            "wr" -> saveWrConfig()
            "boll" -> saveBollConfig()
            "dma" -> saveDmaConfig()
            "sar" -> saveSarConfig()
            "emv" -> saveEmvConfig()
            "ema" -> saveEmaConfig()
            "mavol" -> saveMavolConfig()
            "arbr" -> saveArbrConfig()
            "rsi" -> saveRsiConfig()
        }
    }

    /**
     * Builds the numeric setting rows into techSetLayout for techType; the order they land in
     * settingViews is exactly what the matching save method indexes. Every branch only appends, so
     * a second run without clearing settingViews and techSetLayout would duplicate rows and shift
     * the positions the save methods read.
     */
    override fun resetSettingViews() {
        when (techType.lowercase(Locale.ROOT)) {
            "kdj" -> addKdjSettingViews()
            "ma" -> addMaSettings()
            "macd" -> addMacdSettingViews()
            "cr" -> addCrSettingViews()
            "wr" -> addWrSettingViews()
            "boll" -> addBollSettingViews()
            "dma" -> addDmaSettingViews()
            "sar" -> addSarSettingViews()
            "emv" -> addEmvSettingViews()
            "ema" -> addEmaSettingViews()
            "mavol" -> addMavolSettingViews()
            "arbr" -> addArbrSettingViews()
            "rsi" -> addRsiSettingViews()
        }
    }


    /**
     * Three rows in order: RSV period, K period, D period, each with a label, the current value
     * and two per-field numbers handed to IndicatorConfigItem as given. saveKdjConfig reads them
     * back as settingViews[0] to [2].
     */
    private fun addKdjSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getKdjSettings()
        }
        val kdjConfig = confirmCallback as KdjConfig

        IndicatorConfigView<KdjConfig>(this).apply {
            setConfig(
                kdjConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.compute_cycle),
                    kdjConfig.rsvPeriod,
                    90,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        // The K and D rows share the ma_cycle label, formatted with 1 here and with 2 for the next
        // row.
        IndicatorConfigView<KdjConfig>(this).apply {
            setConfig(
                kdjConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getFormattedString(R.string.ma_cycle, 1),
                    kdjConfig.kPeriod,
                    30,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<KdjConfig>(this).apply {
            setConfig(
                kdjConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getFormattedString(R.string.ma_cycle, 2),
                    kdjConfig.dPeriod,
                    30,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * One MaLineConfigView per MA line, bound to its index and the shared MaConfig. Each row
     * carries its own enabled flag, which saveMaConfig reads through isChecked, because MA has no
     * separate toggle row.
     */
    private fun addMaSettings() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMaSettings()
        }
        val maConfig = confirmCallback as MaConfig

        for (index in 0 until maConfig.count) {
            MaLineConfigView(this).apply {
                bindConfig(index, maConfig)
                settingViews.add(this)
                techSetLayout.addView(this)
            }
        }
        // Only the MA branch retitles the section with the ma_set string; the other branches leave
        // techSetText unchanged.
        techSetText.text = ResUtils.getString(R.string.ma_set)
    }

    /**
     * One cycle row per RSI line, labels formatted from 1 and values taken from getCycle(index);
     * row i is written back with setCycle(i) in saveRsiConfig.
     */
    private fun addRsiSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getRsiSettings()
        }
        val rsiConfig = confirmCallback as RsiConfig

        for (index in 0 until rsiConfig.count) {
            IndicatorConfigView<RsiConfig>(this).apply {
                setConfig(
                    rsiConfig,
                    IndicatorConfigView.IndicatorConfigItem(
                        ResUtils.getFormattedString(R.string.ma_cycle, index + 1),
                        rsiConfig.getCycle(index),
                        250,
                        2,
                    ),
                )
                settingViews.add(this)
                techSetLayout.addView(this)
            }
        }
    }

    /**
     * Short period, long period and DEA period rows, read back as settingViews[0], [1] and [2];
     * the DEA row reuses the ma_set label.
     */
    private fun addMacdSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMacdSettings()
        }
        val macdConfig = confirmCallback as MacdConfig

        IndicatorConfigView<MacdConfig>(this).apply {
            setConfig(
                macdConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.short_cycle),
                    macdConfig.shortPeriod,
                    250,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<MacdConfig>(this).apply {
            setConfig(
                macdConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.long_cycle),
                    macdConfig.longPeriod,
                    250,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<MacdConfig>(this).apply {
            setConfig(
                macdConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.ma_set),
                    macdConfig.deaPeriod,
                    250,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * The first row is the overall compute period, followed by one row per cycle whose last
     * argument is 1 rather than 2. saveCrConfig handles settingViews[0] on its own and maps
     * settingViews[i] to cycle i-1: with count 3 there are 4 rows, and rows 1 to 3 feed
     * setCycle(0) to setCycle(2).
     */
    private fun addCrSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getCrSettings()
        }
        val crConfig = confirmCallback as CrConfig

        IndicatorConfigView<CrConfig>(this).apply {
            setConfig(
                crConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.compute_cycle),
                    crConfig.period,
                    100,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        for (index in 0 until crConfig.count) {
            IndicatorConfigView<CrConfig>(this).apply {
                setConfig(
                    crConfig,
                    IndicatorConfigView.IndicatorConfigItem(
                        ResUtils.getFormattedString(R.string.ma_cycle, index + 1),
                        crConfig.getCycle(index),
                        100,
                        1,
                    ),
                )
                settingViews.add(this)
                techSetLayout.addView(this)
            }
        }
    }

    /**
     * Period row then width row (std_multiple label), read back in that order as maPeriod and
     * width.
     */
    private fun addBollSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getBollSettings()
        }
        val bollConfig = confirmCallback as BollConfig

        IndicatorConfigView<BollConfig>(this).apply {
            setConfig(
                bollConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.compute_cycle),
                    bollConfig.maPeriod,
                    120,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<BollConfig>(this).apply {
            setConfig(
                bollConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.std_multiple),
                    bollConfig.width,
                    100,
                    1,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * Always builds exactly two rows, from getCycle(0) and getCycle(1), whatever wrConfig.count
     * is, while the toggles follow count. saveWrConfig loops over settingViews.size, so it writes
     * back only cycles 0 and 1.
     */
    private fun addWrSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getWrSettings()
        }
        val wrConfig = confirmCallback as WrConfig

        IndicatorConfigView<WrConfig>(this).apply {
            setConfig(
                wrConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.compute_cycle),
                    wrConfig.getCycle(0),
                    100,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<WrConfig>(this).apply {
            setConfig(
                wrConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.ma_set),
                    wrConfig.getCycle(1),
                    100,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * A single period row, read back by saveArbrConfig as settingViews[0].
     */
    private fun addArbrSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getArbrSettings()
        }
        val arbrConfig = confirmCallback as ArbrConfig

        IndicatorConfigView<ArbrConfig>(this).apply {
            setConfig(
                arbrConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.compute_cycle),
                    arbrConfig.period,
                    120,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * Short, long and AMA period rows in that order; the AMA row reuses the ma_set label.
     */
    private fun addDmaSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getDmaSettings()
        }
        val dmaConfig = confirmCallback as DmaConfig

        IndicatorConfigView<DmaConfig>(this).apply {
            setConfig(
                dmaConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.short_cycle),
                    dmaConfig.shortPeriod,
                    60,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<DmaConfig>(this).apply {
            setConfig(
                dmaConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.long_cycle),
                    dmaConfig.longPeriod,
                    250,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<DmaConfig>(this).apply {
            setConfig(
                dmaConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.ma_set),
                    dmaConfig.amaPeriod,
                    100,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * Three rows for periodA, periodB and periodC, labelled compute cycle, step size and limit
     * value, which saveSarConfig reads back in that order.
     */
    private fun addSarSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getSarSettings()
        }
        val sarConfig = confirmCallback as SarConfig

        IndicatorConfigView<SarConfig>(this).apply {
            setConfig(
                sarConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.compute_cycle),
                    sarConfig.periodA,
                    100,
                    1,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<SarConfig>(this).apply {
            setConfig(
                sarConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.step_size),
                    sarConfig.periodB,
                    100,
                    1,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<SarConfig>(this).apply {
            setConfig(
                sarConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getString(R.string.limit_value),
                    sarConfig.periodC,
                    100,
                    1,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * emvPeriod then maEmvPeriod, labelled with ma_cycle formatted with 1 and 2.
     */
    private fun addEmvSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getEmvSettings()
        }
        val emvConfig = confirmCallback as EmvConfig

        IndicatorConfigView<EmvConfig>(this).apply {
            setConfig(
                emvConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getFormattedString(R.string.ma_cycle, 1),
                    emvConfig.emvPeriod,
                    90,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }

        IndicatorConfigView<EmvConfig>(this).apply {
            setConfig(
                emvConfig,
                IndicatorConfigView.IndicatorConfigItem(
                    ResUtils.getFormattedString(R.string.ma_cycle, 2),
                    emvConfig.maEmvPeriod,
                    90,
                    2,
                ),
            )
            settingViews.add(this)
            techSetLayout.addView(this)
        }
    }

    /**
     * One MaCycleConfigView per EMA line, bound to its index; these rows hold only the cycle,
     * while the enabled flags stay in the EMA toggles.
     */
    private fun addEmaSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getEmaSettings()
        }
        val emaConfig = confirmCallback as EmaConfig

        for (index in 0 until emaConfig.count) {
            MaCycleConfigView(this).apply {
                bindConfig(index, emaConfig)
                settingViews.add(this)
                techSetLayout.addView(this)
            }
        }
    }

    /**
     * One row per MAVOL line labelled "MAVOL n". The trailing true and isEnabled(index) arguments
     * put the enabled flag on the row itself, which saveMavolConfig reads back through isChecked,
     * since MAVOL has no toggle row.
     */
    private fun addMavolSettingViews() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMavolSettings()
        }
        val mavolConfig = confirmCallback as MavolConfig

        for (index in 0 until mavolConfig.count) {
            IndicatorConfigView<MavolConfig>(this).apply {
                setConfig(
                    mavolConfig,
                    IndicatorConfigView.IndicatorConfigItem(
                        "MAVOL ${index + 1}",
                        mavolConfig.getCycle(index),
                        250,
                        1,
                        true,
                        mavolConfig.isEnabled(index),
                    ),
                )
                settingViews.add(this)
                techSetLayout.addView(this)
            }
        }
    }


    /**
     * Writes back by fixed position, so it needs the three rows from addKdjSettingViews and the
     * three toggles from addKdjLines; if either list is shorter, the index access throws
     * IndexOutOfBoundsException. Only the shared config object is changed here.
     */
    private fun saveKdjConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getKdjSettings()
        }
        val kdjConfig = confirmCallback as KdjConfig

        kdjConfig.rsvPeriod =
            (settingViews[0] as IndicatorConfigView<*>).configValue
        kdjConfig.kPeriod =
            (settingViews[1] as IndicatorConfigView<*>).configValue
        kdjConfig.dPeriod =
            (settingViews[2] as IndicatorConfigView<*>).configValue

        // Toggle order K, D, J follows addKdjLines.
        kdjConfig.showKLine = checkBoxes[0].isChecked
        kdjConfig.showDLine = checkBoxes[1].isChecked
        kdjConfig.showJLine = checkBoxes[2].isChecked
    }

    /**
     * Reads the two period rows through ValueConfigView and the EMV and EMVA toggles, all by
     * position, so it needs two of each.
     */
    private fun saveEmvConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getEmvSettings()
        }
        val emvConfig = confirmCallback as EmvConfig

        emvConfig.emvPeriod =
            (settingViews[0] as ValueConfigView<*, *>).configValue
        emvConfig.maEmvPeriod =
            (settingViews[1] as ValueConfigView<*, *>).configValue

        emvConfig.isEmvLine = checkBoxes[0].isChecked
        emvConfig.isEmvaLine = checkBoxes[1].isChecked
    }

    /**
     * Rows 0 to 2 become periodA to periodC in the order addSarSettingViews created them; the
     * single toggle sets showBb.
     */
    private fun saveSarConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getSarSettings()
        }
        val sarConfig = confirmCallback as SarConfig

        sarConfig.periodA =
            (settingViews[0] as IndicatorConfigView<*>).configValue
        sarConfig.periodB =
            (settingViews[1] as IndicatorConfigView<*>).configValue
        sarConfig.periodC =
            (settingViews[2] as IndicatorConfigView<*>).configValue
        sarConfig.showBb = checkBoxes[0].isChecked
    }

    /**
     * Loops over however many rows exist and passes each index its enabled flag and value in one
     * setEntry call; an empty list writes nothing.
     */
    private fun saveMavolConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMavolSettings()
        }
        val mavolConfig = confirmCallback as MavolConfig

        for (index in 0 until settingViews.size) {
            val view = settingViews[index] as IndicatorConfigView<*>
            mavolConfig.setEntry(index, view.isChecked, view.configValue)
        }
    }

    /**
     * Period and width come from rows 0 and 1; down takes the LOWER toggle at checkBoxes[2].
     */
    private fun saveBollConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getBollSettings()
        }
        val bollConfig = confirmCallback as BollConfig

        bollConfig.maPeriod =
            (settingViews[0] as IndicatorConfigView<*>).configValue
        bollConfig.width =
            (settingViews[1] as IndicatorConfigView<*>).configValue

        bollConfig.mid = checkBoxes[0].isChecked
        bollConfig.upper = checkBoxes[1].isChecked
        bollConfig.down = checkBoxes[2].isChecked
    }

    /**
     * Rows 0 to 2 map to short, long and DEA periods, and toggles 0 to 2 map to DIF, DEA and MACD,
     * matching the creation order.
     */
    private fun saveMacdConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMacdSettings()
        }
        val macdConfig = confirmCallback as MacdConfig

        macdConfig.shortPeriod =
            (settingViews[0] as IndicatorConfigView<*>).configValue
        macdConfig.longPeriod =
            (settingViews[1] as IndicatorConfigView<*>).configValue
        macdConfig.deaPeriod =
            (settingViews[2] as IndicatorConfigView<*>).configValue

        macdConfig.showDif = checkBoxes[0].isChecked
        macdConfig.showDea = checkBoxes[1].isChecked
        macdConfig.showMacd = checkBoxes[2].isChecked
    }

    /**
     * Reads three period rows through ValueConfigView and two toggles, all by fixed position.
     */
    private fun saveDmaConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getDmaSettings()
        }
        val dmaConfig = confirmCallback as DmaConfig

        dmaConfig.shortPeriod =
            (settingViews[0] as ValueConfigView<*, *>).configValue
        dmaConfig.longPeriod =
            (settingViews[1] as ValueConfigView<*, *>).configValue
        dmaConfig.amaPeriod =
            (settingViews[2] as ValueConfigView<*, *>).configValue

        dmaConfig.showDdd = checkBoxes[0].isChecked
        dmaConfig.showDddma = checkBoxes[1].isChecked
    }

    /**
     * One period row and two toggles, AR then BR, read by fixed position.
     */
    private fun saveArbrConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getArbrSettings()
        }
        val arbrConfig = confirmCallback as ArbrConfig

        arbrConfig.period =
            (settingViews[0] as ValueConfigView<*, *>).configValue

        arbrConfig.showAr = checkBoxes[0].isChecked
        arbrConfig.showBr = checkBoxes[1].isChecked
    }

    /**
     * Cycles and enabled flags are written in two separate passes, each bounded by its own list's
     * size, so a row count that differs from the toggle count does not throw; each pass writes
     * only the indices it has.
     */
    private fun saveEmaConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getEmaSettings()
        }
        val emaConfig = confirmCallback as EmaConfig

        for (index in 0 until settingViews.size) {
            val view = settingViews[index] as MaCycleConfigView
            emaConfig.setCycle(index, view.configValue)
        }

        for (index in 0 until checkBoxes.size) {
            emaConfig.setEnabled(index, checkBoxes[index].isChecked)
        }
    }

    /**
     * Each MaLineConfigView supplies both the flag and the value to setItem(index, ...), matching
     * the single list that addMaSettings built.
     */
    private fun saveMaConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getMaSettings()
        }
        val maConfig = confirmCallback as MaConfig

        for (index in 0 until settingViews.size) {
            val view = settingViews[index] as MaLineConfigView
            maConfig.setItem(index, view.isChecked, view.configValue)
        }
    }

    /**
     * Row i updates cycle i and toggle i updates line i; with two rows and three toggles, cycles 0
     * and 1 and the enabled flags 0 to 2 are written.
     */
    private fun saveWrConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getWrSettings()
        }
        val wrConfig = confirmCallback as WrConfig

        for (index in 0 until settingViews.size) {
            val view = settingViews[index] as IndicatorConfigView<*>
            wrConfig.setCycle(index, view.configValue)
        }

        for (index in 0 until checkBoxes.size) {
            wrConfig.setEnabled(index, checkBoxes[index].isChecked)
        }
    }

    /**
     * Mirrors the one-position offset of both CR lists: with count 2, settingViews holds period,
     * cycle 1, cycle 2 and checkBoxes holds CR, MA 1, MA 2.
     */
    private fun saveCrConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getCrSettings()
        }
        val crConfig = confirmCallback as CrConfig

        crConfig.period =
            (settingViews[0] as ValueConfigView<*, *>).configValue

        // Starting at 1 skips the period row; index - 1 turns list position 1 into cycle index 0.
        for (index in 1 until settingViews.size) {
            val view = settingViews[index] as IndicatorConfigView<*>
            crConfig.setCycle(index - 1, view.configValue)
        }

        // The first toggle is the CR line itself; the loop below maps each later toggle i to
        // setEnabled(i - 1).
        crConfig.isCrLine = checkBoxes[0].isChecked
        for (index in 1 until checkBoxes.size) {
            crConfig.setEnabled(index - 1, checkBoxes[index].isChecked)
        }
    }

    /**
     * Row i sets cycle i and toggle i sets line i, each loop bounded by its own list, so an empty
     * list leaves that part of the config untouched.
     */
    private fun saveRsiConfig() {
        if (confirmCallback == null) {
            confirmCallback = KLineSettingsRegistry.getRsiSettings()
        }
        val rsiConfig = confirmCallback as RsiConfig

        for (index in 0 until settingViews.size) {
            val view = settingViews[index] as IndicatorConfigView<*>
            rsiConfig.setCycle(index, view.configValue)
        }

        for (index in 0 until checkBoxes.size) {
            rsiConfig.setEnabled(index, checkBoxes[index].isChecked)
        }
    }
}
