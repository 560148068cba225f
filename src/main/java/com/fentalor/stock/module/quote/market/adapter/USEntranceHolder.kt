/*
 * Binds one page of entrance shortcuts, up to four title and icon pairs from a ModuleEntrancePage,
 * in a row stretched to the screen width. The slot views are looked up once at construction and
 * grouped into arrays, so bindPage can walk them by index. layouts is public so
 * USMarketEntranceAdapter can attach one click handler per slot.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import collection.safeGet
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage
import com.fentalor.stock.utils.AppGlideRequestManager
import com.fentalor.stock.utils.GlideApp
import com.fentalor.stock.utils.ResUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util2.UIUtil

class USEntranceHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The same drawable is shown while an icon loads and when the load fails.
     */
    private var placeholder: Drawable =
        ResUtils.getDrawable(view.context, R.drawable.ic_navigation_place_holder)
    private var requestOptions: RequestOptions =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(placeholder)
    private var imageRequests: AppGlideRequestManager = GlideApp.with(view.context)

    private val layout1: LinearLayout = view.findViewById(R.id.entrance_layout_1)
    private val title1: TextView = view.findViewById(R.id.entrance_tv_1)
    private val icon1: ImageView = view.findViewById(R.id.entrance_iv_1)
    private val layout2: LinearLayout = view.findViewById(R.id.entrance_layout_2)
    private val title2: TextView = view.findViewById(R.id.entrance_tv_2)
    private val icon2: ImageView = view.findViewById(R.id.entrance_iv_2)
    private val layout3: LinearLayout = view.findViewById(R.id.entrance_layout_3)
    private val title3: TextView = view.findViewById(R.id.entrance_tv_3)
    private val icon3: ImageView = view.findViewById(R.id.entrance_iv_3)
    private val layout4: LinearLayout = view.findViewById(R.id.entrance_layout_4)
    private val title4: TextView = view.findViewById(R.id.entrance_tv_4)
    private val icon4: ImageView = view.findViewById(R.id.entrance_iv_4)
    private val layout5: LinearLayout = view.findViewById(R.id.entrance_layout_5)
    /**
     * All five slots are included, so the adapter also sets a click handler on layout5, even
     * though bindPage hides it.
     */
    val layouts: Array<LinearLayout> =
        arrayOf<LinearLayout>(layout1, layout2, layout3, layout4, layout5)
    /**
     * There are only four icons and titles, so a page shows at most its first four items, and any
     * item past index 3 is ignored.
     */
    private val icons: Array<ImageView> = arrayOf<ImageView>(icon1, icon2, icon3, icon4)
    private val titles: Array<TextView> = arrayOf<TextView>(title1, title2, title3, title4)

    fun bindPage(page: ModuleEntrancePage) {
        val layoutParams = itemView.layoutParams
        // Every page is set to the full screen width, whatever size its parent gives it.
        layoutParams.width = UIUtil.getScreenWidth(itemView.context)
        itemView.layoutParams = layoutParams
        // layout5 is hidden on every bind, so only four slots are visible.
        layout5.visibility = View.GONE

        titles.forEachIndexed { index, textView ->
            val item = page.entranceItemList.safeGet(index)
            if (null == item) {
                // INVISIBLE keeps the empty slot's space, so the filled slots do not shift into
                // it.
                textView.visibility = View.INVISIBLE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = item.moduleName
            }
        }

        icons.forEachIndexed { index, imageView ->
            val item = page.entranceItemList.safeGet(index)
            if (null == item) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE

                // Each icon is loaded as a bitmap with the shared options, which cache it fully on
                // disk and apply the placeholder.
                imageRequests
                    .asBitmap()
                    .load(item.icon)
                    .apply(requestOptions)
                    .into(imageView)
            }
        }
    }
}
