/*
 * Trade quantity field with plus and minus buttons that step the value by a unit. Holding a button
 * repeats the step, and each step vibrates. The unit sets which keys are accepted and how many
 * decimals the text is reformatted to. An internal TextWatcher reformats every edit, keeps the
 * caret in place and relays all three callbacks to textChangedListener. Commas may appear in the
 * text, and every read strips them before parsing.
 */
package com.fentalor.stock.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import formatting.formatDecimals
import com.fentalor.stock.databinding.TradeInputViewV3Binding
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class TradeCountInputView @SuppressLint("ClickableViewAccessibility") constructor(
    context: Context,
    attrs: AttributeSet
) :
    LinearLayout(context, attrs) {

    /**
     * One repeater serves both buttons, so a new press on either one cancels any repeat that is
     * still running.
     */
    private val touchRepeater = TouchRepeater()

    private val binding = TradeInputViewV3Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Step size, always above zero because setUnit maps values of zero or less to 1.
     */
    private var unit: BigDecimal = BigDecimal.ONE

    var textChangedListener: TextWatcher? = null

    /**
     * Kept so refreshInput can remove the previous watcher before adding a new one; otherwise the
     * watchers would stack.
     */
    private var textWatcher: TextWatcher? = null

    val editText: TradeEditText
        get() = binding.edit

    val setting: ImageView
        get() = binding.ivSetting

    var text: String
        get() = binding.edit.text?.toString()?.replace(",", "") ?: ""
        set(value) = binding.edit.setText(value)

    /**
     * Empty or unparsable text gives 0.0.
     */
    fun getCount() = binding.edit.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0

    fun getUnit() = unit.toDouble()

    fun setCount(d: Double?) {
        // Null falls back to one unit. For example, setCount(100.0) gives "100.0", which
        // formatDecimal turns into "100".
        val str = d?.toString() ?: unit.toPlainString()
        val decimal = BigDecimal(str)
        binding.edit.setText(decimal.formatDecimal())
    }

    fun setUnit(d: Double?) {
        if (d == null) return
        // Parsing the Double's string form keeps 0.01 as exactly 0.01, whereas BigDecimal(Double)
        // would keep the binary expansion.
        unit = if (d <= 0.0) BigDecimal.ONE else BigDecimal("$d")
        refreshInput()
    }

    /**
     * Number of fraction digits in a unit below 1. For example, 0.010 becomes "0.01" and gives 2.
     * Any unit of 1 or more gives 0.
     */
    private fun getDecimalCount(): Int {
        var count = 0
        if (unit < BigDecimal.ONE) {
            count = unit.toPlainString().trimEnd('0').split(".").getOrNull(1)?.length ?: 0
        }
        return count
    }

    init {
        // The touch listeners consume every event. The step runs at once on press and then repeats
        // while the finger is held.
        binding.addLayout.setOnTouchListener { v, event ->
            touchRepeater.handleTouch(v, event) {
                vibrate()
                addUnit()
            }
            true
        }

        binding.subLayout.setOnTouchListener { v, event ->
            touchRepeater.handleTouch(v, event) {
                vibrate()
                subtractUnit()
            }
            true
        }
        // Sets up keys, filter and watcher for the default unit of 1. setUnit repeats this
        // whenever the unit changes.
        refreshInput()
    }

    private fun addUnit() {
        // Empty or unparsable text counts as zero, so plus on an empty field shows one unit.
        val current =
            binding.edit.text?.toString()?.replace(",", "")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val sum = current + unit
        binding.edit.setText(sum.formatDecimal())
    }

    private fun subtractUnit() {
        val current =
            binding.edit.text?.toString()?.replace(",", "")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val minus = current - unit
        // Stepping never goes below one unit. With unit 1, the value 2 becomes 1, but 1 stays 1
        // because 0 < 1.
        if (minus < unit) {
            return
        }
        binding.edit.setText(minus.formatDecimal())
    }

    /**
     * A value equal to its integer part loses its fraction, so 100.00 becomes "100"; any other
     * value keeps its plain string, such as "12.50".
     */
    private fun BigDecimal.formatDecimal(): String {
        val tp = toPlainString()
        val formatPart = tp.split(".")[0]
        return if (compareTo(BigDecimal(formatPart)) == 0) {
            tp.split(".")[0]
        } else {
            if (tp.endsWith(".")) tp.trimEnd('0') else tp
        }
    }

    private fun refreshInput() {
        // The decimal point key is allowed only when the unit has a fraction.
        if (unit >= BigDecimal.ONE) {
            binding.edit.keyListener = DigitsKeyListener.getInstance("0123456789,")
        } else {
            binding.edit.keyListener = DigitsKeyListener.getInstance("0123456789,.")
        }
        // Replaces the whole filter array, so only the single-point filter is active.
        binding.edit.filters = arrayOf(DecimalInputFilter())

        binding.edit.removeTextChangedListener(textWatcher)
        // 添加 TextWatcher 监听数量输入框内容变化
        textWatcher = object : TextWatcher {
            // Caret position computed in onTextChanged and restored in afterTextChanged after
            // reformatting.
            private var cursorPosition: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                textChangedListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textChangedListener?.onTextChanged(s, start, before, count)
                // The caret sits after the inserted characters. It then shifts by the length
                // difference the reformat would cause, so text that grows by one character moves
                // it one place right.
                cursorPosition = start + count
                val leftS = s.toString().replace(",", "").toDoubleOrNull()
                val changed =
                    if (leftS == null) "" else formatDecimals(leftS, getDecimalCount())
                cursorPosition += if (s.length != changed.length) changed.length - s.length else 0
            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher removes itself before setText so it does not run again on its own
                // change, and re-adds itself afterwards. The relayed before and on callbacks
                // therefore never see this inner setText.
                binding.edit.removeTextChangedListener(this)
                val str = s?.toString() ?: ""
                val decimal = str.replace(",", "").toBigDecimalOrNull()
                if (decimal == null) {
                    // Unparsable text, including empty text, is cleared.
                    binding.edit.setText("")
                } else {
                    // Leave ".5", zero values and, while the unit allows decimals, text ending
                    // in a point or a fraction zero ("12.", "12.0") as typed, so the user can go
                    // on entering decimals.
                    if (str.startsWith(".") || (getDecimalCount() > 0 && str.contains(".")
                                && (str.endsWith(".") || str.endsWith("0")))
                        || decimal.compareTo(BigDecimal.ZERO) == 0
                    ) {
                        // 小数点不处理
                    } else {
                        val number = decimal.toDouble()
                        // The text goes through Double and is formatted with as many decimals as
                        // the unit allows.
                        val changed = formatDecimals(number, getDecimalCount())
                        binding.edit.setText(changed)
                        val length = binding.edit.length()
                        // A caret within bounds is kept. A negative one moves to the start, and
                        // one past the end moves to the end of the new text.
                        if (this.cursorPosition in 0..length) {
                            binding.edit.setSelection(this.cursorPosition)
                        } else if (cursorPosition < 0) {
                            binding.edit.setSelection(0)
                        } else {
                            binding.edit.setSelection(changed.length)
                        }
                    }
                }
                binding.edit.addTextChangedListener(this)
                // The outer listener receives the final, formatted text, even when nothing was
                // reformatted.
                textChangedListener?.afterTextChanged(binding.edit.text)
            }
        }
        binding.edit.addTextChangedListener(textWatcher)
    }

    // 自定义过滤器类，限制最多输入一个小数点
    private class DecimalInputFilter() : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the text as it would read after the edit. An edit whose only change is
            // removing commas is undone by returning the removed character. For example, deleting
            // the comma in "1,234" returns ",". Otherwise, an edit that would leave more than one
            // point is rejected with "", and any other edit is accepted by returning null.
            var dotCount = 0
            val sb = StringBuilder().apply {
                append(dest.subSequence(0, dstart))
                append(source)
                append(dest.subSequence(dend, dest.length))
            }
            // 仅删除千分位逗号时保留原字符
            if (sb.isNotEmpty() && dest.toString().replace(",", "") == sb.toString()) {
                return dest.subSequence(dstart, dstart + 1)
            }
            for (i in sb.indices) {
                dotCount += if (sb[i] == '.') 1 else 0
            }

            return if (dotCount > 1) "" else null
        }
    }

    private class TouchRepeater {
        /**
         * The first repeat comes 1000 ms after the press, then one every 100 ms. A 2-second hold
         * therefore gives 1 immediate call plus 11 repeats.
         */
        private val RELAY_DELAY = 1000L
        private val RELAY_INTERVAL = 100L

        fun handleTouch(v: View, event: MotionEvent, callback: () -> Unit) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.tag = System.currentTimeMillis()
                    callback()
                    // Disposing first ensures only one interval runs at a time.
                    disposable?.dispose()
                    disposable =
                        Observable.interval(RELAY_DELAY, RELAY_INTERVAL, TimeUnit.MILLISECONDS)
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe(TickConsumer(callback))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    disposable?.dispose()
                }
            }
        }

        private var disposable: Disposable? = null

        /**
         * The tick count is ignored, and each tick just runs the step callback.
         */
        private class TickConsumer<T : Any>(private val callback: () -> Unit) : Consumer<T> {
            override fun accept(t: T) {
                onTick((t as Number).toLong())
            }

            fun onTick(l: Long) {
                callback.invoke()
            }

        }
    }

    private fun vibrate() {
        // Every step, including each repeat, buzzes for 30 ms. On Android this needs the VIBRATE
        // permission.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(30)
    }

}
