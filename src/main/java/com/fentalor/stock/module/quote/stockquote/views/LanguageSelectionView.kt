/*
 * Builds a horizontal row of three small text tabs, tagged 0, 1 and 3, with at most one shown as
 * selected. A click compares the tab's tag with selectedTag, updates the selection through
 * setSelectedTag and then reports the new tag to selectedCallback. shapeEnabled must be settled
 * before initTabs runs, because createTab reads it to choose where the colour selector and
 * background come from.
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
import com.brirotix.support.skin.widget.SkinCompatLinearLayout
import app.util2.UIUtil

class LanguageSelectionView : SkinCompatLinearLayout {

    private val tabViews = mutableListOf<TextView>()

    private var shapeEnabled = true
    var selectedCallback: ((Int) -> Unit)? = null

    private var selectedTag = 0

    /**
     * shapeEnabled is assigned before initTabs because createTab reads it; the other constructor
     * leaves it true.
     */
    constructor(context: Context, isNeedShape: Boolean) : super(context, null) {
        shapeEnabled = isNeedShape
        initTabs()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        initTabs()
    }

    /**
     * Tabs are added left to right in this order, and only the first gets no start margin, so the
     * three sit 8dp apart.
     */
    private fun initTabs() {
        tabViews.add(
            createTab(
                ResUtils.getString(R.string.all2),
                0,
                0
            )
        )
        tabViews.add(
            createTab(
                ResUtils.getString(R.string.cn2),
                1,
                UIUtil.dpToPx(8f)
            )
        )
        tabViews.add(
            createTab(
                ResUtils.getString(R.string.en2),
                3,
                UIUtil.dpToPx(8f)
            )
        )
    }

    private fun createTab(content: String, tag: Int, margin: Int): TextView {
        val tabView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            UIUtil.dpToPx(30f),
            UIUtil.dpToPx(16f)
        ).apply {
            marginStart = margin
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
            // A click on the tab whose tag already equals selectedTag does nothing and fires no
            // callback; since selectedTag starts at 0, this also holds for the tag-0 tab before
            // setSelectedTag is first called.
            if (selectedTag == newTag) return@setOnSafeClick
            setSelectedTag(newTag)
            selectedCallback?.invoke(newTag)
        }
        addView(tabView)
        return tabView
    }

    /**
     * Updates state and selection only, without calling selectedCallback. Every tab whose tag
     * equals the argument is selected and the rest cleared, so setSelectedTag(2) leaves no tab
     * selected.
     */
    fun setSelectedTag(tag: Int) {
        selectedTag = tag
        tabViews.forEach {
            it.isSelected = it.tag == tag
        }
    }
}
