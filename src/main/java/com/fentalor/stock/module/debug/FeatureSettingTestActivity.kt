/*
 * Shows a searchable list of switches, one per FeatureType code, whose values start from
 * TradeConfigManager's navigation config and are edited in a working copy held in debugConfig.
 * Search text is turned into a case-insensitive pattern that narrows items into filteredItems,
 * which the SlimAdapter displays. Toggling a row writes into debugConfig and sets modified, while
 * the title bar's right button swaps in a copy of the default config. On leaving with changes, a
 * confirm dialog saves debugConfig as JSON and restarts the app; without changes the screen just
 * finishes.
 */
package com.fentalor.stock.module.debug

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFeatureSettingTestBinding
import com.fentalor.stock.module.config.bean.NavigationConfigResponse
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.views.CommonNextItemSwitchView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseApplication
import com.yx.basic.base.BaseBindActivity
import app.feature.FeatureType
import app.util2.AppUtils
import app.util2.ValueUtils
import app.ui.util.DialogHelper

class FeatureSettingTestActivity : BaseBindActivity<ActivityFeatureSettingTestBinding>() {
    /**
     * checked is var so a row click can flip it in place; the same object sits in both items and
     * filteredItems, so the new value survives refiltering.
     */
    private data class FeatureItem(val code: String, var checked: Boolean)

    /**
     * Set by any toggle or reset, even one that leaves values unchanged, and read only by the
     * back/left handler to decide between the confirm dialog and a plain finish.
     */
    private var modified: Boolean = false

    private lateinit var debugConfig: NavigationConfigResponse

    private val items: ArrayList<FeatureItem> = arrayListOf()
    private val filteredItems: ArrayList<FeatureItem> = arrayListOf()

    private lateinit var adapter: SlimAdapter

    /**
     * The default config is loaded only when the reset button is first tapped, and the same result
     * is reused on later resets.
     */
    private val configLazy = lazy { TradeConfigManager.loadNavigationConfig() }
    private val gsonLazy = lazy { Gson() }

    private fun populateItems(config: NavigationConfigResponse) {
        items.clear()
        // A feature whose code is missing from config.function starts unchecked.
        FeatureType.values().forEach { feature ->
            items.add(FeatureItem(feature.code, config.function[feature.code] ?: false))
        }
        // Reapplies the current search text so a reset keeps the list filtered the same way.
        val queryString = mViewBinding.searchEditText.text.toString()
        filter(queryString)
    }

    private val defaultConfig by configLazy
    private val gson by gsonLazy

    private fun updateFunction(key: String, checked: Boolean) {
        modified = true
        (debugConfig.function as MutableMap<String, Boolean>)[key] = checked
    }

    private fun filter(queryString: String) {
        // Each space-separated word must appear in order, case-insensitively: query "ab cd"
        // matches code "TAB_CD" but not "CD_AB", and an empty query matches every code.
        var pattern = "(?i).*"
        queryString.split(" ").forEach {
            pattern += "${Regex.escape(it)}.*"
        }

        filteredItems.clear()
        filteredItems.addAll(items.filter { pattern.toRegex().matches(it.code) })
        // Requires adapter to be assigned already, so onCreate builds the adapter before its first
        // populateItems call.
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Sends the system back press through the same modified check and confirm dialog as the
        // title bar's left button.
        mViewBinding.titleBar.leftView.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.titleBar.setRightViewOnClickListener {
            modified = true

            // Copying the function map keeps later toggles out of the map held by defaultConfig,
            // so a second reset still starts from the untouched defaults.
            val copy = defaultConfig.copy(function = defaultConfig.function.toMutableMap())
            debugConfig = copy
            populateItems(copy)
        }
        val activity = this
        mViewBinding.titleBar.leftView.setOnClickListener {
            if (modified) {
                DialogHelper.showMessageDialog( this,
                        "确认更改功能配置，需要重启应用？",
                        this.getString(R.string.ok), {
                            TradeConfigManager.saveDebugNavigationConfig(gson.toJson(debugConfig))
                            // The new config is saved before the app restarts; choosing cancel
                            // dismisses the dialog and leaves modified and debugConfig as they
                            // were.
                            exitApp()
                        },
                        getString(R.string.cancel), null);
            } else {
                activity.finish()
            }
        }
        mViewBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val queryString = mViewBinding.searchEditText.text.toString()
                filter(queryString)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mViewBinding.clearIcon.setOnClickListener {
            mViewBinding.searchEditText.setText("")
        }
        adapter =
            SlimAdapter.create().register(
                R.layout.item_feature_setting_test,
                FeatureItem::class.java
            ) { data: FeatureItem, holder ->
                val position = holder.getAdapterPosition()

                val featureSwitch = holder.findViewById<CommonNextItemSwitchView>(R.id.feature_switch)
                featureSwitch.setTitle(data.code)
                featureSwitch.setSwitchChecked(data.checked)

                holder.clicked(R.id.feature_click) {
                    data.checked = !data.checked
                    updateFunction(data.code, data.checked)
                    // position is captured when the row is bound, and rebinding that position
                    // redraws the switch from the flipped checked value.
                    adapter.notifyItemChanged(position)
                }
            }.attachTo(mViewBinding.recyclerView).updateData(filteredItems)

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter

        // This runs after the adapter exists so that filter can notify it.
        debugConfig = TradeConfigManager.getNavigationConfig()
        populateItems(debugConfig)
    }
    private fun exitApp() {
        // With no current activity nothing happens: no activity is finished and no restart is
        // made.
        if(BaseApplication.getCurrentActivity() != null) {

            val activities = BaseApplication.getInstance().activities
            // Activities already finishing or destroyed are skipped so finish is called only on
            // live ones.
            if(ValueUtils.isNotEmpty(activities)) for (activity in activities!!) {
                if(!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
            // restart after exit all activities
            AppUtils.restartApp(this)
        }
    }
}
