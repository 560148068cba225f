/*
 * Renders three key/value rows (high, low and a third slot) from a map keyed by string resource
 * IDs, plus an expand icon. notifyDataChanged fills each row from the first matching key in a
 * fixed priority order. updateExpandStatus only swaps the arrow drawable, so callers track the
 * expanded state themselves.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.PankouStaticViewBinding

class PankouStaticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Attached to this LinearLayout at creation, so the rows exist before any update call.
     */
    private val binding = PankouStaticViewBinding.inflate(inflater, this, true)

    /**
     * Each row takes the first present key in its priority list and ignores the rest. A found
     * entry sets the title, value and colour. Otherwise only the value becomes "--", so the title
     * and colour from an earlier call remain.
     */
    fun notifyDataChanged(dataMap: Map<Int, PankouData>) {
        if (dataMap.containsKey(R.string.stock_detail_high)) {
            dataMap[R.string.stock_detail_high]?.let {
                binding.highKeyText.text = it.title
                binding.highValueText.text = it.value
                binding.highValueText.setTextColor(it.color)
            } ?: run {
                binding.highValueText.text = "--"
            }
        } else {
            // Fallback key for the high row, read only when stock_detail_high is absent.
            if (dataMap.containsKey(R.string.cryptos_high)) {
                dataMap[R.string.cryptos_high]?.let {
                    binding.highKeyText.text = it.title
                    binding.highValueText.text = it.value
                    binding.highValueText.setTextColor(it.color)
                } ?: run {
                    binding.highValueText.text = "--"
                }
            }else{
                binding.highValueText.text = "--"
            }
        }

        // The low row mirrors the high row, checking stock_detail_low first and then cryptos_low.
        if (dataMap.containsKey(R.string.stock_detail_low)) {
            dataMap[R.string.stock_detail_low]?.let {
                binding.lowKeyText.text = it.title
                binding.lowValueText.text = it.value
                binding.lowValueText.setTextColor(it.color)
            } ?: run {
                binding.lowValueText.text = "--"
            }
        } else {
            if (dataMap.containsKey(R.string.cryptos_low)) {
                dataMap[R.string.cryptos_low]?.let {
                    binding.lowKeyText.text = it.title
                    binding.lowValueText.text = it.value
                    binding.lowValueText.setTextColor(it.color)
                } ?: run {
                    binding.lowValueText.text = "--"
                }
            }else{
                binding.lowValueText.text = "--"
            }
        }

        // The third row tries cryptos_pclose, then stock_detail_sum_trade, stock_detail_24_amount
        // and stock_detail_open, in that order. For example, a map holding only stock_detail_open
        // and stock_detail_24_amount shows the 24_amount entry.
        if (dataMap.containsKey(R.string.cryptos_pclose)) {
            dataMap[R.string.cryptos_pclose]?.let {
                binding.volKeyText.text = it.title
                binding.volValueText.text = it.value
                binding.volValueText.setTextColor(it.color)
            } ?: run {
                binding.volValueText.text = "--"
            }
        } else {
            if(dataMap.containsKey(R.string.stock_detail_sum_trade)){
                dataMap[R.string.stock_detail_sum_trade]?.let {
                    binding.volKeyText.text = it.title
                    binding.volValueText.text = it.value
                    binding.volValueText.setTextColor(it.color)
                }?:run {
                    binding.volValueText.text = "--"
                }
            }else{
                if(dataMap.containsKey(R.string.stock_detail_24_amount)){
                    dataMap[R.string.stock_detail_24_amount]?.let {
                        binding.volKeyText.text = it.title
                        binding.volValueText.text = it.value
                        binding.volValueText.setTextColor(it.color)
                    }?:run {
                        binding.volValueText.text = "--"
                    }
                }else{
                    if(dataMap.containsKey(R.string.stock_detail_open)){
                        dataMap[R.string.stock_detail_open]?.let {
                            binding.volKeyText.text = it.title
                            binding.volValueText.text = it.value
                            binding.volValueText.setTextColor(it.color)
                        }?:run {
                            binding.volValueText.text = "--"
                        }
                    }else{
                        // No candidate key is present, so only the value is reset and the title
                        // and colour stay unchanged.
                        binding.volValueText.text = "--"
                    }
                }
            }
        }

    }

    /**
     * true shows the up arrow and false the down arrow; nothing else in the view changes.
     */
    fun updateExpandStatus(expand: Boolean) {
        if (expand) {
            binding.expandStatusIcon.setImageResource(R.drawable.ic_stock_pankou_up)
        } else {
            binding.expandStatusIcon.setImageResource(R.drawable.ic_stock_pankou_down)
        }
    }

}
