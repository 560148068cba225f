package app.model

import com.gamma.sec.hk.R

/**
 * ahType holds a string resource id; every show flag starts false.
 */
data class ExtTipModel(
    var showAh: Boolean = false,
    var showAdr: Boolean = false,
    var showAdrH: Boolean = false,
    var ahType: Int = R.string.f1v,
    var showPost: Boolean = false,
    var showUSPost: Boolean = false
)
