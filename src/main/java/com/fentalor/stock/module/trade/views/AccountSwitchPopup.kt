/*
 * Shows a full-screen popup listing fund accounts, with a check view on the current one.
 * Construction inflates the binding, sets up the window and registers the row binder. Callers then
 * pass rows and the selection through setAccounts, set a listener and call showAsDropDown. A row
 * tap closes the popup and then reports that row to the listener.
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutAccountPopRecyclerViewBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.fentalor.stock.views.recycler.SlimViewHolder
import app.util2.UIUtil

/**
 * 账户切换弹窗
 */
class AccountSwitchPopup(private val context: Context) : PopupWindow(context) {
    
    private val binding = LayoutAccountPopRecyclerViewBinding.inflate(
        LayoutInflater.from(context), null, false
    )
    
    private var listener: OnAccountSelectedListener? = null
    private var selectedAccount: LoginResponse.FundAccount? = null
    private var dimBackground = false
    
    // 账户类型文案
    private fun getAccountTypeText(account: LoginResponse.FundAccount): String = ResUtils.getString(
        if (account.isMargin) R.string.account_type_margin else R.string.account_type_cash
    )
    
    // 账户名称文案
    private fun getAccountName(account: LoginResponse.FundAccount): String = ResUtils.getString(
        if (account.isMargin) R.string.margin_account_name else R.string.cash_account_name
    )
    
    init {
        setupWindow()
        setupRecyclerView()
    }
    
    private fun setupWindow() {
        binding.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        
        // ACTION_OUTSIDE comes from touches beyond the window bounds and is consumed after
        // closing; every other event returns false, so rows still receive their touches.
        setTouchInterceptor { _: View, event: MotionEvent ->
            return@setTouchInterceptor if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
        
        // The content spans the whole window, so taps on its empty area close the popup, while
        // rows handle taps with their own listeners.
        contentView.setOnClickListener {
            dismiss()
        }
    }
    
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        
        val adapter = SlimAdapter.create()
        adapter.register(R.layout.item_asset_account_switch, LoginResponse.FundAccount::class.java) { data, holder ->
            bindAccount(data, holder)
        }
        adapter.attachTo(binding.recyclerView)
    }
    
    private fun bindAccount(data: LoginResponse.FundAccount, holder: SlimViewHolder<*>) {
        // 使用findViewById获取视图引用，然后设置文本
        (holder.findViewById(R.id.account_type_iv) as TextView?)?.text = getAccountName(data)
        (holder.findViewById(R.id.title_tv) as TextView?)?.text = getAccountTypeText(data)
        (holder.findViewById(R.id.fund_account_tv) as TextView?)?.text = "(${data.fundAccount})"
        // The check shows only on the row whose account equals selectedAccount by ==, so a null
        // selection hides it on every row.
        holder.findViewById<View>(R.id.image_select).visibility = if (data == selectedAccount) View.VISIBLE else View.GONE
        
        // The position is read from adapterPosition at tap time rather than captured at bind time,
        // and the popup is closed before the listener runs.
        holder.itemView.setOnClickListener {
            dismiss()
            listener?.onAccountSelected(holder.adapterPosition, data)
        }
    }
    
    /**
     * The selection is stored before updateData so that rebound rows compare against the new
     * value; with no adapter attached, the safe cast skips the update.
     */
    fun setAccounts(accounts: List<LoginResponse.FundAccount>?, selectedAccount: LoginResponse.FundAccount?) {
        this.selectedAccount = selectedAccount
        (binding.recyclerView.adapter as SlimAdapter?)?.updateData(accounts)
    }
    
    /**
     * On Android N and later, height becomes screen height minus navigation bar minus the anchor's
     * visible bottom, e.g. 2000 - 120 - 300 = 1580 px. A null anchor leaves the rect at zero, and
     * a non-Activity context counts the bar as 0.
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
    
    /**
     * Every close path, row taps included, passes through here; window alpha goes back to 1 only
     * when dimBackground is true.
     */
    override fun dismiss() {
        if (dimBackground) {
            UIUtil.setDimAlpha(contentView.context as Activity, 1f)
        }
        super.dismiss()
    }
    
    interface OnAccountSelectedListener {
        fun onAccountSelected(position: Int, account: LoginResponse.FundAccount)
    }
}
