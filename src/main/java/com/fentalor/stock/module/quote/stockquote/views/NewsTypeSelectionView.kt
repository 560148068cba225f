/*
 * Builds a horizontal row of two small text tabs, tagged 1 and 3, with at most one selected. Tab
 * width depends on GlobalConfig.getEnvironmentType(): when it is 3 both tabs wrap their text with
 * 3dp side padding, otherwise only the tag-1 tab does and the tag-3 tab is fixed at 30dp. A click
 * updates the selection through setSelectedTag and then reports the new tag to selectedCallback.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.GlobalConfig
import com.brirotix.support.skin.widget.SkinCompatLinearLayout
import app.util2.UIUtil

class NewsTypeSelectionView(context: Context, attrs: AttributeSet?) :
    SkinCompatLinearLayout(context, attrs) {

    /**
     * Holds the tabs in creation order; setSelectedTag walks it to set each tab's selected flag.
     */
    private val tabViews = mutableListOf<TextView>()

    /**
     * Never reassigned in this class, so createTab always takes the ResUtils branch.
     */
    private var shapeEnabled = true
    var selectedCallback: ((Int) -> Unit)? = null

    /**
     * Starts at 0, which no tab carries, so no tab shows as selected and the first click on either
     * tab passes the equality check and fires the callback.
     */
    private var selectedTag = 0


    init {
        initTabs()
    }

    private fun initTabs() {
        tabViews.add(
            createTab(
                ResUtils.getString(R.string.recommend_title),
                1,
                0
            )
        )
        tabViews.add(
            createTab(
                ResUtils.getString(R.string.en3),
                3,
                UIUtil.dpToPx(8f)
            )
        )
    }

    private fun createTab(content: String, tag: Int, margin: Int): TextView {
        val tabView = TextView(context)
        // Padding is set on the view inside each branch while the branch's value is the layout
        // params; both end up on tabView.
        val layoutParams = if (GlobalConfig.getEnvironmentType() == 3) {
            tabView.setPadding(UIUtil.dpToPx(3f), 0, UIUtil.dpToPx(3f), 0)
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                UIUtil.dpToPx(16f)
            ).apply {
                marginStart = margin
            }
        } else {
            if (tag == 1) {
                tabView.setPadding(UIUtil.dpToPx(3f), 0, UIUtil.dpToPx(3f), 0)
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    UIUtil.dpToPx(16f)
                ).apply {
                    marginStart = margin
                }
            } else {
                LinearLayout.LayoutParams(
                    UIUtil.dpToPx(30f),
                    UIUtil.dpToPx(16f)
                ).apply {
                    marginStart = margin
                }
            }
        }

        tabView.layoutParams = layoutParams
        tabView.tag = tag
        tabView.gravity = Gravity.CENTER
        tabView.text = content
        tabView.textSize = 10f

        if (shapeEnabled) {
            tabView.setTextColor(
                ResUtils.getColorStateList(context, R.color.selector_language_selection)
            )
            tabView.background = ResUtils.getDrawable(R.drawable.shape_language_selection)
        } else {
            tabView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_language_selection
                )
            )
            tabView.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_language_selection
            )
        }

        tabView.setOnSafeClick {
            val newTag = this.tag as Int
            // Repeated clicks on the already selected tab are ignored and do not call
            // selectedCallback.
            if (selectedTag == newTag) return@setOnSafeClick
            setSelectedTag(newTag)
            selectedCallback?.invoke(newTag)
        }
        addView(tabView)
        return tabView
    }

    /**
     * Sets selection only and never calls selectedCallback; a tag matching no tab, such as 0,
     * clears every tab.
     */
    fun setSelectedTag(tag: Int) {
        selectedTag = tag
        tabViews.forEach {
            it.isSelected = it.tag == tag
        }
    }
}
