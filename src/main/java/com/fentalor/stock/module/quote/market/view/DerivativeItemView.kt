/*
 * Card view that shows one derivative's trend data. It inflates its binding into itself; bindTrend
 * then fills the name, symbol, exercise price, two variable metrics and maturity date, and sets
 * the trend icon, label, text color and card background. The value of win decides which two
 * metrics appear. Each stored number is divided by 10 to the power priceBase before formatting,
 * and 0 is shown as "--". colorForChange, together with the user's lineColorHk setting, decides
 * whether a rise maps to the rise or the fall background.
 */
package com.fentalor.stock.module.quote.market.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DerivativeItemViewBinding
import com.fentalor.stock.module.quote.api.bean.AssetTrend
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import java.util.Locale
import kotlin.math.pow
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import util.DateUtils

@SuppressLint("ResourceType")
class DerivativeItemView : ConstraintLayout {
    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this view.
     */
    private val binding by lazy {
        DerivativeItemViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    ) : super(
        context, attrs, defStyleAttr
    ) {
        // Touching the lazy binding here inflates the layout during construction rather than on
        // the first bind.
        binding.root
    }

    /**
     * 根据涨跌和用户的颜色设置返回背景色
     *
     * @param change 涨跌值
     */
    private fun colorForChange(change: Double): Int {
        // With lineColorHk 1 a non-negative change gets the rise background, and any other setting
        // swaps the two; a change of 0 counts as rising in both cases.
        return if (SingleManager.getUserInfo().lineColorHk == 1) {
            if (change >= 0) ResUtils.getColor(R.color.cbbc_bg_rise) else ResUtils.getColor(
                R.color.cbbc_bg_fall
            )
        } else {
            if (change >= 0) ResUtils.getColor(R.color.cbbc_bg_fall) else ResUtils.getColor(
                R.color.cbbc_bg_rise
            )
        }
    }

    /**
     * 绑定走势数据
     *
     * @param trend        AssetTrend，为空时全部显示 "--"
     * @param win          Int     1 显示回收价和杠杆比率，其他显示实际杠杆和隐含波动率
     * @param trendFlag    Int    走势 1 上涨，其他 下跌
     */
    fun bindTrend(
        trend: AssetTrend?, win: Int, trendFlag: Int
    ) {
        // A null trend resets only the six text fields; the icon, trend label, metric labels and
        // background keep their previous values.
        if (trend == null) {
            binding.tvName.text = "--"
            binding.tvSymbol.text = "--"
            binding.tvExercisePrice.text = "--"
            binding.tvFirstValue.text = "--"
            binding.tvSecondValue.text = "--"
            binding.tvMaturityDate.text = "--"
            return
        }
        // When dayLine is set, the swapped icon is shown turned 180°: a rise shows ic_flag_down
        // turned over and a fall shows ic_flag_up turned over.
        val dayLine = SingleManager.getUserInfo().lineColorHk == 1
        if (trendFlag == 1) {
            binding.ivTrendFlag.setImageDrawable(if (dayLine) ResUtils.getDrawable(R.drawable.ic_flag_down) else ResUtils.getDrawable(
                R.drawable.ic_flag_up
            ))
            binding.ivTrendFlag.rotation = if (dayLine) 180f else 0f
            binding.tvTrend.setText(R.string.trend_rise)
            binding.tvTrend.setTextColor(QuoteTextFormatter.getSignColor(1.0))
            setBackgroundColor(
                colorForChange(1.0)
            )
        } else {
            binding.ivTrendFlag.setImageDrawable(if (dayLine) ResUtils.getDrawable(R.drawable.ic_flag_up) else ResUtils.getDrawable(
                R.drawable.ic_flag_down
            ))
            binding.ivTrendFlag.rotation = if (dayLine) 180f else 0f
            binding.tvTrend.setText(R.string.trend_fall)
            binding.tvTrend.setTextColor(QuoteTextFormatter.getSignColor(-1.0))
            setBackgroundColor(colorForChange(-1.0))
        }

        when (win) {
            1 -> {
                binding.tvFirstLabel.setText(ResUtils.getString(R.string.recycle_price))
                binding.tvSecondLabel.setText(ResUtils.getString(R.string.lever_rate))
                // Example: priceBase 3 and recoveryPrice 12345 give 12.345 before formatting; a
                // zero price shows "--" without being formatted.
                binding.tvFirstValue.setText(
                    if (trend.recoveryPrice == 0.0) {
                        "--"
                    } else {
                        AppUtils2.formatOrDefault(
                            trend.priceBase,
                            trend.recoveryPrice / 10.0.pow(trend.priceBase.toDouble()),
                            "--"
                        )
                    }
                )
                binding.tvSecondValue.text = if (trend.gearing == 0) {
                    "--"
                } else {
                    // Gearing is scaled by the same priceBase and always shown with 2 decimals.
                    AppUtils2.formatFixed(
                        2, trend.gearing / 10.0.pow(trend.priceBase.toDouble())
                    )
                }
            }
            else -> {
                binding.tvFirstLabel.setText(ResUtils.getString(R.string.actual_lever))
                binding.tvSecondLabel.setText(ResUtils.getString(R.string.implied_volatility_key))
                // Any win other than 1 shows effective gearing first and implied volatility
                // second, each scaled by 10^priceBase.
                binding.tvSecondValue.text = if (trend.impliedVolatility == 0.0) {
                    "--"
                } else {
                    AppUtils2.formatOrDefault(
                        trend.priceBase,
                        trend.impliedVolatility / 10.0.pow(trend.priceBase.toDouble()),
                        "--"
                    )
                }
                binding.tvFirstValue.text = if (trend.effectiveGearing == 0) {
                    "--"
                } else {
                    AppUtils2.formatFixed(
                        2, trend.effectiveGearing / 10.0.pow(trend.priceBase.toDouble())
                    )
                }
            }
        }
        binding.tvName.setText(trend.name)
        // The symbol is joined with the market code, uppercased in the device's default locale.
        binding.tvSymbol.setText(trend.symbol + "." + trend.market.uppercase(Locale.getDefault()))
        binding.tvExercisePrice.text = if (trend.exercisePrice == 0.0) {
            "--"
        } else {
            AppUtils2.formatOrDefault(
                trend.priceBase,
                trend.exercisePrice / 10.0.pow(trend.priceBase.toDouble()),
                "--"
            )
        }
        // The maturity date arrives as a yyyyMMddHHmmssSSS string and is shown as dd-MM-yyyy.
        binding.tvMaturityDate.setText(
            DateUtils.reformatDate(
                trend.maturityDate, "yyyyMMddHHmmssSSS", "dd-MM-yyyy"
            )
        )
    }
}
