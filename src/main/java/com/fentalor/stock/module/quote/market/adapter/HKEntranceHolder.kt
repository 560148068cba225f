/*
 * Holds one page of up to five module entrances, each a slot made of a container, a title and an
 * icon. The init block looks up all fifteen views and groups them into three five-element arrays
 * in slot order. It also prepares one Glide request setup that every icon load shares. bind walks
 * the page's entranceItemList by slot: a slot with an item shows its name and loads its icon, and
 * a slot past the end of the list hides its title and icon. The containers are exposed so the
 * adapter can attach click handlers by slot index.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntranceItem
import com.fentalor.stock.bean.market.ModuleEntrancePage
import com.fentalor.stock.utils.AppGlideRequestManager
import com.fentalor.stock.utils.GlideApp
import com.fentalor.stock.utils.ResUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util2.UIUtil

class HKEntranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Shown while an icon loads and when its load fails.
     */
    private var placeholder: Drawable
    private var requestOptions: RequestOptions
    private var requestManager: AppGlideRequestManager
    private val layout1: LinearLayout
    private val title1: TextView
    private val icon1: ImageView
    private val layout2: LinearLayout
    private val title2: TextView
    private val icon2: ImageView
    private val layout3: LinearLayout
    private val title3: TextView
    private val icon3: ImageView
    private val layout4: LinearLayout
    private val title4: TextView
    private val icon4: ImageView
    private val layout5: LinearLayout
    private val title5: TextView
    private val icon5: ImageView
    /**
     * Slot order 1 to 5; the same index in layouts, icons and titles refers to one entrance.
     */
    private val layouts: Array<LinearLayout>
    private val icons: Array<ImageView>
    private val titles: Array<TextView>

    /**
     * Items past the fifth are never shown, since both loops stop after five slots.
     */
    fun bind(entrancePage: ModuleEntrancePage) {
        val lp = itemView.getLayoutParams()
        // Each page is stretched to the full screen width, whatever the parent's layout asked for.
        lp.width = UIUtil.getScreenWidth(itemView.context)
        itemView.setLayoutParams(lp)
        var index = 0
        for (title in titles) {
            val item: ModuleEntranceItem? =
                entrancePage.entranceItemList.getOrNull(index++)
            if (item == null) {
                // INVISIBLE keeps the slot's space, so the remaining entrances stay in place.
                // Example: three items fill slots 1 to 3 and leave slots 4 and 5 blank.
                title.visibility = View.INVISIBLE
            } else {
                title.visibility = View.VISIBLE
                title.text = item.moduleName
            }
        }
        // A second pass with its own counter reads the same list, so icon i and title i come from
        // the same item.
        var iconIndex = 0
        for (iconView in icons) {
            val item: ModuleEntranceItem? =
                entrancePage.entranceItemList.getOrNull(iconIndex++)
            if (item == null) {
                iconView.visibility = View.INVISIBLE
            } else {
                iconView.visibility = View.VISIBLE
                // The suffix check ignores case, so ".GIF" also loads as an animation.
                if (item.icon.endsWith(".gif", true)) {
                    //是gif资源使用asGif加载
                    requestManager.asGif()
                        .load(item.icon)
                        .apply(requestOptions)
                        .into(iconView)
                } else {
                    // Any other URL loads as a still bitmap with the same placeholder and caching
                    // options.
                    requestManager.asBitmap()
                        .load(item.icon)
                        .apply(requestOptions)
                        .into(iconView)
                }
            }
        }
    }

    /**
     * Read by the adapter right after the holder is built, to wire each slot's click handler.
     */
    val entranceLayouts: Array<LinearLayout>
        get() = layouts

    init {
        // Must be set before requestOptions, which uses it for both the placeholder and the error
        // image.
        placeholder = ResUtils.getDrawable(
            itemView.context,
            R.drawable.ic_navigation_place_holder
        )
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so icons
        // shown again can come from the cache.
        requestOptions = (RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder))
            .error(placeholder)
        // Tied to the item view's context, so loads follow that context's lifecycle.
        requestManager = GlideApp.with(itemView.context)

        // 入口定位1
        layout1 = itemView.findViewById(R.id.entrance_layout_1)
        title1 = itemView.findViewById(R.id.entrance_tv_1)
        icon1 = itemView.findViewById(R.id.entrance_iv_1)

        // 入口定位2
        layout2 = itemView.findViewById(R.id.entrance_layout_2)
        title2 = itemView.findViewById(R.id.entrance_tv_2)
        icon2 = itemView.findViewById(R.id.entrance_iv_2)

        // 入口定位3
        layout3 = itemView.findViewById(R.id.entrance_layout_3)
        title3 = itemView.findViewById(R.id.entrance_tv_3)
        icon3 = itemView.findViewById(R.id.entrance_iv_3)

        // 入口定位4
        layout4 = itemView.findViewById(R.id.entrance_layout_4)
        title4 = itemView.findViewById(R.id.entrance_tv_4)
        icon4 = itemView.findViewById(R.id.entrance_iv_4)

        // 入口定位5
        layout5 = itemView.findViewById(R.id.entrance_layout_5)
        title5 = itemView.findViewById(R.id.entrance_tv_5)
        icon5 = itemView.findViewById(R.id.entrance_iv_5)
        // Built last because they read the fifteen fields assigned above.
        layouts = arrayOf<LinearLayout>(layout1, layout2, layout3, layout4, layout5)
        icons = arrayOf<ImageView>(icon1, icon2, icon3, icon4, icon5)
        titles = arrayOf<TextView>(title1, title2, title3, title4, title5)
    }
}
