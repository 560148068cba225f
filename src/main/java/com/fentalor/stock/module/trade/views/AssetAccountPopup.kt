/*
 * Shows a full-screen popup listing currency assets, each row with its icon and full label and a
 * check view on the selected one. The init block inflates the layout, attaches a SlimAdapter and
 * sets up window behaviour. setAccounts supplies the rows and the selection, and showAsDropDown
 * sizes the window to the space below the anchor. Tapping a row closes the popup and then passes
 * its position and asset to the listener.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trade.CurrencyAsset
import com.fentalor.stock.R
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimViewHolder
import app.util2.UIUtil

class AssetAccountPopup(private val context: Context) : PopupWindow(context) {
    /**
     * Assigned in init from the inflated layout; setAccounts reaches the adapter through this
     * view.
     */
    private var recyclerView: RecyclerView

    private var listener: OnAccountSelectedListener? = null
    private var selectedAccount: CurrencyAsset? = null
    private var dimBackground = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_assets_pop_recycler_view, null)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SlimAdapter.create()
        adapter.register(R.layout.item_asset_account, CurrencyAsset::class.java) { data, holder ->
            bindAccount(data, holder)
        }
        adapter.attachTo(recyclerView)


        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        // Touches outside the window close it and are consumed; all other events pass through
        // unchanged.
        setTouchInterceptor { _: View, event: MotionEvent ->
            return@setTouchInterceptor if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
        contentView.setOnClickListener {
            onContentClick(it)
        }
    }

    private fun onAccountClick(
        holder: SlimViewHolder<*>,
        data: CurrencyAsset,
        it: View
    ) {
        dismiss()
        // adapterPosition is read when the tap happens, after dismiss has already run.
        listener?.onAccountSelected(holder.adapterPosition, data)
    }

    private fun onContentClick(it: View) {
        dismiss()
    }

    private fun bindAccount(
        data: CurrencyAsset,
        holder: SlimViewHolder<*>
    ) {
        (holder.findViewById(R.id.icon_account) as ImageView).setImageResource(data.iconRes)
        (holder.findViewById(R.id.text_account_name) as TextView).text = data.fullLabel
        // Selection is decided by == against selectedAccount, so at most the equal rows show the
        // check, and a null selection hides it on every row.
        holder.findViewById<View>(R.id.image_select).visibility = if (data == selectedAccount) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            onAccountClick(holder, data, it)
        }
    }

    /**
     * The selection is set first so that rows bound by updateData see it; the !! throws
     * NullPointerException if no adapter is attached.
     */
    fun setAccounts(accounts: List<CurrencyAsset>?, selectedAccount: CurrencyAsset?) {
        this.selectedAccount = selectedAccount
        (recyclerView.adapter as SlimAdapter?)!!.updateData(accounts)
    }

    /**
     * On API 24+, height is the screen height less the navigation bar and the anchor's visible
     * bottom, e.g. 1920 - 100 - 400 = 1420 px; below that version, MATCH_PARENT stays.
     */
    override fun showAsDropDown(anchor: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val visibleFrame = Rect()
            anchor?.getGlobalVisibleRect(visibleFrame)
            val navigationBarHeight = if (context is Activity) UIUtil.getNavigationBarHeight(context) else 0
            height = UIUtil.getScreenHeight(context) - navigationBarHeight - visibleFrame.bottom
        }
        super.showAsDropDown(anchor)
    }

    fun setOnAccountSelectedListener(listener: OnAccountSelectedListener?) {
        this.listener = listener
    }

    override fun dismiss() {
        if (dimBackground) {
            UIUtil.setDimAlpha(contentView.context as Activity, 1f)
        }
        super.dismiss()
    }

    /**
     * As a fun interface, it can be passed as a Kotlin lambda.
     */
    fun interface OnAccountSelectedListener {
        fun onAccountSelected(position: Int, account: CurrencyAsset)
    }
}
