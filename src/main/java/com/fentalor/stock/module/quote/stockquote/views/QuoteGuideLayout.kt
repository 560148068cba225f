/*
 * Inflates quote_guide_layout into this LinearLayout, keeps references to its content and go-to
 * text views, and starts GONE so it takes no space until shown.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fentalor.stock.R

class QuoteGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val contentView: TextView
    private val goToView: TextView

    init {
        // Inflating with this as root attaches the views here, which the findViewById calls below
        // rely on.
        View.inflate(context, R.layout.quote_guide_layout, this)
        contentView = findViewById(R.id.tv_guide_content)
        goToView = findViewById(R.id.tv_go_to)
        visibility = GONE
    }


}
