/*
 * Lets the user set up to four default order quantities per market and saves them per user as JSON
 * in shared preferences. The config is loaded when the activity is built. For each market whose
 * trade feature is enabled, a title string and that market's LongArray from the config are added
 * to the list, and the adapter binds a title row or a four-field input row by item type. Each
 * input's watcher writes straight into the shared LongArray, so the config itself holds the edits.
 * The confirm button saves it, returns RESULT_OK and closes.
 */
package com.fentalor.stock.module.trade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityCustomQuantityBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import quote.config.FeatureChecks
import app.feature.FeatureType
import app.util2.SharedPrefsHolder
import com.fentalor.stock.views.recycler.SlimViewHolder
import java.text.DecimalFormat

/**
 *Description:自定义默认数量页面
 */
class CustomQuantityActivity : BaseBindActivity<ActivityCustomQuantityBinding>() {
    /**
     * Its LongArray fields are the same objects placed in items, so edits made in the rows change
     * this config directly before saveConfig writes it.
     */
    private val config = loadConfig()
    private lateinit var adapter: SlimAdapter

    private val items = ArrayList<Any>()

    /**
     * Maps each recycled EditText to the watcher currently attached to it, so rebinding can detach
     * that watcher first.
     */
    private val watchers = mutableMapOf<View, TextWatcher>()

    /**
     * Groups digits with commas and shows no fraction digits, e.g. 1234567 becomes 1,234,567.
     */
    private val formatter = DecimalFormat("#,###")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.titleBar.rightView.apply {
            setOnClickListener { v -> onConfirmClick(v) }
        }
        // Markets appear in the fixed order HK, US, CN shares, US options, each only when its
        // feature check passes, and every title is directly followed by its quantity array.
        if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_HK)) {
            items.add(getString(R.string.hk_stock))
            items.add(config.hkQuantity)
        }
        if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_US)) {
            items.add(getString(R.string.us_stock))
            items.add(config.usQuantity)
        }
        if (FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_CN)) {
            items.add(getString(R.string.cn_shares_all))
            items.add(config.hsQuantity)
        }
        if (FeatureChecks.hasAllFeatures(FeatureType.OPTION_ACCOUNT_OPEN)) {
            items.add(getString(R.string.us_option))
            items.add(config.usOptionQuantity)
        }
        mViewBinding.rv.apply {
            layoutManager = LinearLayoutManager(this@CustomQuantityActivity)
        }
        // The row layout is chosen by item class: String items get the title layout and LongArray
        // items get the four-input layout.
        adapter = SlimAdapter.create().register(
            R.layout.item_custom_quality_title,
            String::class.java
        ) { data: String?, holder: SlimViewHolder<*> ->
            bindTitle(data, holder)
        }.register(
            R.layout.item_custom_quantity_input,
            LongArray::class.java
        ) { v: LongArray, h: SlimViewHolder<*> -> bindQuantityRow(v, h) }
            .attachTo(mViewBinding.rv)
            .updateData(items)
    }

    private fun onConfirmClick(v: View) {
        saveConfig(config)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun bindTitle(data: String?, h: SlimViewHolder<*>) {
        h.text(R.id.tv_title, data)

    }


    /**
     ***Description** :条目输入框
     */
    private fun bindQuantityRow(v: LongArray, h: SlimViewHolder<*>) {
        val ids = arrayOf(
            R.id.et_input_1,
            R.id.et_input_2,
            R.id.et_input_3,
            R.id.et_input_4
        )
        for (id in ids) {
            val text = h.findViewById<EditText>(id)

            // Without removing the old watcher, a recycled field would keep writing into the array
            // of the row it was bound to before.
            watchers[text]?.let { text.removeTextChangedListener(it) }
            // The lambda captures this row's array and the field's position, so input in field i
            // sets v[i].
            watchers[text!!] = addQuantityWatcher(text) { v[ids.indexOf(id)] = it }


        }

        for (index in v.indices) {
            val id = ids[index]
            val l = v[index]
            if (l > 0) {
                h.text(id, l.toString())

            } else {
                h.text(id, "")
            }
        }


    }


    /**
     * On each edit, reformats the field to grouped digits and reports the parsed value through
     * onChange.
     */
    private inner class QuantityTextWatcher : TextWatcher {
        private val editText: EditText
        private val onChange: (Long) -> Unit


        constructor(
            editText: EditText,
            onChange: (Long) -> Unit,
        ) {
            this.editText = editText
            this.onChange = onChange
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val text = editText.text.toString()
            // Clearing the field stores 0, which bindQuantityRow later shows as empty.
            if (text.isEmpty()) {
                onChange(0)
                return
            }
            // Detach while reformatting so setText does not re-enter this watcher
            editText.removeTextChangedListener(this)
            // Strips every non-digit, including the commas from the last format, so typing 5 after
            // 1,234 gives 12345 and then 12,345; a digit string too large for Long parses as 0.
            val string = text.replace(Regex("\\D"), "")
            val quantity = string.toLongOrNull() ?: 0L
            val formatted = formatter.format(quantity)

            editText.setText(formatted)
            // Puts the cursor back at the end, since setText would otherwise move it.
            editText.setSelection(formatted.length)

            onChange(quantity)

            editText.addTextChangedListener(this)
        }

    }

    private fun addQuantityWatcher(
        editText: EditText,
        onChange: (Long) -> Unit
    ): TextWatcher {
        val watcher = QuantityTextWatcher(editText, onChange)
        editText.addTextChangedListener(watcher)
        return watcher
    }


    /**
     * Serialised whole by Gson, and each market has four quantities by default, matching the four
     * input fields.
     */
    data class CustomQualityConfig(
        val typeCheck: TypeCheck = TypeCheck(),
        /*港股*/
        val hkQuantity: LongArray = LongArray(4),
        /*美股*/
        val usQuantity: LongArray = LongArray(4),
        /*沪深*/
        val hsQuantity: LongArray = LongArray(4),
        /*美股期权*/
        val usOptionQuantity: LongArray = LongArray(4),
    ) {
        /**
         * All checks default to true and are saved in the same JSON as the quantities.
         */
        data class TypeCheck(
            var cashCheck: Boolean = true,
            var holdCheck: Boolean = true,
            var maxCheck: Boolean = true,
            var shortCheck: Boolean = true,
        )
    }

    companion object {


        /**
         * Catches any Throwable, so a failed !!, an empty stored string or unparsable JSON all
         * give a default config.
         */
        fun loadConfig(): CustomQualityConfig = try {
            val s = SharedPrefsHolder.getPrefs().getString(configKey())!!
            if (s.isNotEmpty()) {
                Gson().fromJson(s, CustomQualityConfig::class.java)
            } else {
                CustomQualityConfig()
            }
        } catch (e: Throwable) {
            CustomQualityConfig()
        }

        /**
         * 保存配置
         */
        private fun saveConfig(config: CustomQualityConfig) {
            val s = Gson().toJson(config)
            SharedPrefsHolder.getPrefs().putString(configKey(), s)
        }


        /**
         * The key ends with the current user's uuid, so each user has a separate config.
         */
        private fun configKey() =
            "CUSTOM_QUALITY_CONFIG_JSON:${SingleManager.getUserInfo().uuid}"


        fun createIntent(context: Context): Intent {
            return Intent(context, CustomQuantityActivity::class.java)
        }

    }
}
