/*
 * Lists QuoteCell entries as title/value rows, inflating each row through view binding and filling
 * it from the cell for that position.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.quote.cell.QuoteCell
import com.fentalor.stock.databinding.ItemTraditionalPankouBinding
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter

/**
 * 传统pankou adapter
 */
class TraditionalPankouAdapter(context: Context) :
    SimpleRecyclerAdapter<TraditionalPankouAdapter.PankouHolder, QuoteCell>(context) {

    override fun onBindView(holder: PankouHolder?, position: Int) {
        // getItemPosition(position) supplies the cell to bind; a null holder skips binding.
        holder?.bind(getItemPosition(position))
    }

    override fun onCreateView(parent: ViewGroup): PankouHolder {
        val binding = ItemTraditionalPankouBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return PankouHolder(binding)
    }


    class PankouHolder(private val binding: ItemTraditionalPankouBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cell: QuoteCell?) {
            // A null cell leaves the row's texts unchanged, so a recycled row keeps what it last
            // showed.
            cell?.let {
                binding.tvTitle.text = it.title
                binding.tvValue.text = it.value

            }
        }
    }
}
