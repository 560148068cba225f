/*
 * Fills a grid of four entrance slots, each with a name, an icon and a new-message badge, from one
 * ModuleEntrancePage. The constructor looks up the sixteen views once and groups them into four
 * parallel arrays indexed 0 to 3, so index i in every array is the same slot. bindPage then maps
 * entranceItemList[i] onto slot i. It uses one Glide request manager and one shared set of request
 * options for all icons. A page with fewer than four items hides the unused slots.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage
import com.fentalor.stock.utils.AppGlideRequestManager
import com.fentalor.stock.utils.GlideApp
import com.fentalor.stock.utils.ResUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class IpoEntranceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val requestManager: AppGlideRequestManager
    private val requestOptions: RequestOptions
    private val placeholderDrawable: Drawable

    /**
     * Public so code outside the holder can reach each slot's layout. Its order matches
     * entranceIcons, entranceNames and newMsgIcons.
     */
    val entranceLayouts: Array<ConstraintLayout>
    private val entranceIcons: Array<ImageView>
    private val entranceNames: Array<TextView>
    val newMsgIcons: Array<ImageView>

    private val entranceLayout1: ConstraintLayout
    private val entranceTv1: TextView

    private val entranceIv1: ImageView

    private val newIv1: ImageView

    private val entranceLayout2: ConstraintLayout

    private val entranceTv2: TextView

    private val entranceIv2: ImageView

    private val newIv2: ImageView

    private val entranceLayout3: ConstraintLayout

    private val entranceTv3: TextView

    private val entranceIv3: ImageView

    private val newIv3: ImageView

    private val entranceLayout4: ConstraintLayout

    private val entranceTv4: TextView

    private val entranceIv4: ImageView
    private val newIv4: ImageView

    init {
        // Loaded once per holder and reused as both the loading placeholder and the error image
        // for every icon request below.
        placeholderDrawable = ResUtils.getDrawable(
            itemView.context,
            R.drawable.ic_navigation_place_holder
        )
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk. A
        // failed load shows the same placeholder instead of leaving the previous slot's image.
        requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
        // Bound to the item view's context, so Glide ties these requests to that context's
        // lifecycle.
        requestManager = GlideApp.with(itemView.context)

        entranceLayout1 = itemView.findViewById(R.id.entrance_layout_1)
        entranceTv1 = itemView.findViewById(R.id.entrance_tv_1)
        entranceIv1 = itemView.findViewById(R.id.entrance_iv_1)
        newIv1 = itemView.findViewById(R.id.new_iv_1)

        entranceLayout2 = itemView.findViewById(R.id.entrance_layout_2)
        entranceTv2 = itemView.findViewById(R.id.entrance_tv_2)
        entranceIv2 = itemView.findViewById(R.id.entrance_iv_2)
        newIv2 = itemView.findViewById(R.id.new_iv_2)

        entranceLayout3 = itemView.findViewById(R.id.entrance_layout_3)
        entranceTv3 = itemView.findViewById(R.id.entrance_tv_3)
        entranceIv3 = itemView.findViewById(R.id.entrance_iv_3)
        newIv3 = itemView.findViewById(R.id.new_iv_3)

        entranceLayout4 = itemView.findViewById(R.id.entrance_layout_4)
        entranceTv4 = itemView.findViewById(R.id.entrance_tv_4)
        entranceIv4 = itemView.findViewById(R.id.entrance_iv_4)
        newIv4 = itemView.findViewById(R.id.new_iv_4)

        // 数组
        entranceLayouts = arrayOf(
            entranceLayout1,
            entranceLayout2,
            entranceLayout3,
            entranceLayout4
        )
        entranceIcons = arrayOf(
            entranceIv1,
            entranceIv2,
            entranceIv3,
            entranceIv4
        )
        entranceNames = arrayOf(
            entranceTv1,
            entranceTv2,
            entranceTv3,
            entranceTv4
        )
        newMsgIcons = arrayOf(
            newIv1,
            newIv2,
            newIv3,
            newIv4
        )
    }

    /**
     * Makes three passes over the slots (names, icons, badges), reading page.entranceItemList[i]
     * by index each time. With two items, slots 2 and 3 have blank names and icons and no badge.
     */
    fun bindPage(page: ModuleEntrancePage) {
        for ((i, entranceName) in entranceNames.withIndex()) {
            val entranceItem = page.entranceItemList.getOrNull(i)
            if (entranceItem == null) {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the filled slots
                // keep their positions in the grid.
                entranceName.setVisibility(View.INVISIBLE)
                continue
            }
            entranceName.setVisibility(View.VISIBLE)
            entranceName.text = entranceItem.moduleName
        }
        for ((i, entranceIcon) in entranceIcons.withIndex()) {
            val entranceItem = page.entranceItemList.getOrNull(i)
            if (entranceItem == null) {
                entranceIcon.visibility = View.INVISIBLE
                continue
            }
            entranceIcon.visibility = View.VISIBLE
            // The suffix check ignores case, so ".GIF" also loads as an animated GIF. Any other
            // URL is decoded as a static bitmap.
            if (entranceItem.icon.endsWith(".gif", true)) {
                requestManager
                    .asGif()
                    .load(entranceItem.icon)
                    .apply(requestOptions)
                    .into(entranceIcon)
            } else {
                requestManager
                    .asBitmap()
                    .load(entranceItem.icon)
                    .apply(requestOptions)
                    .into(entranceIcon)
            }
        }
        for ((i, newMsgIcon) in newMsgIcons.withIndex()) {
            val entranceItem = page.entranceItemList.getOrNull(i)
            // The badge uses GONE, not INVISIBLE. It shows only when an item exists and its
            // showNewMsg is true. A missing item hides it like a false flag.
            if (entranceItem != null && entranceItem.showNewMsg) newMsgIcon.visibility =
                View.VISIBLE
            else newMsgIcon.visibility = View.GONE
        }
    }
}
