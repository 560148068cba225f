/*
 * Selectable warning entry for an integer condition type; label and icon are fetched from
 * WarningUtils on first read and then cached.
 */
package app.model

import android.graphics.drawable.Drawable

class WarningType(
    val conditionType: Int? = 0,
    var isSelected: Boolean? = false,
    private var multiSelect: Boolean? = true
) : WarningBase(null) {

    val label: String? by lazy {
        WarningUtils.getLabel(conditionType)
    }

    /**
     * Because it is cached, a later change to the user's line-color setting leaves this instance's
     * icon unchanged.
     */
    val icon: Drawable? by lazy { WarningUtils.getIconDrawable(conditionType) }

    fun setMultiSelect(multiSelect: Boolean?) {
        this.multiSelect = multiSelect
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningType) return false
        if (conditionType != other.conditionType) return false
        if (isSelected != other.isSelected) return false
        if (multiSelect != other.multiSelect) return false
        return true
    }

    /**
     * The hash follows the mutable isSelected and multiSelect, so don't change them while the
     * instance is in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = conditionType ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (multiSelect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaringType(mConditionType=$conditionType, mIsSelected=$isSelected, mMultiSelect=$multiSelect)"
    }
}
