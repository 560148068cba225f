/*
 * Supplies a draw config whose background and border colors come from app resources, while the
 * circle diameter stays the library default.
 */
package com.fentalor.stock.module.quote.view.drawLine

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.zaldavex.draw.DefaultDrawConfig

class DrawLineColors : DefaultDrawConfig(){
    override val backgroundColor: Int
        get() = ResUtils.getColor(R.color.mainBackground)

    override val circleDiameter: Int
        get() = super.circleDiameter

    override val borderColor: Int
        get() = ResUtils.getColor(R.color.magnifier_stroke_color)

}
