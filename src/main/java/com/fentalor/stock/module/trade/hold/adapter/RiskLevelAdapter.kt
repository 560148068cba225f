package com.fentalor.stock.module.trade.hold.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.RiskLevelResponse
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker

class RiskLevelAdapter : RecyclerView.Adapter<Holder>() {
    private lateinit var inflater: LayoutInflater
    private var items: ArrayList<RiskLevelResponse.ListBean> = ArrayList()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.descTv?.setText(items[position].radio)
        holder.nameTv?.setText(items[position].name)
        // The name colour follows the item's risk value, mapped to a colour resource by
        // AccountInvoker.
        holder.nameTv?.setTextColor(
            ResUtils.getColor(
                AccountInvoker.getRiskColor(items[position].value)
            )
        )
    }

    /**
     * items starts empty, and inflater is assigned from the parent's context when a view is
     * created.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        inflater = LayoutInflater.from(parent.context)
        return Holder(inflater.inflate(R.layout.item_risk_level, parent, false))
    }
}
