/*
 * A warning entry that passes its title to WarningBase; equals and hashCode use only title,
 * ignoring inherited state such as enabled and expanded.
 */
package app.model

class WarningTitle(val title: String?) : WarningBase(title) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningTitle) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WaringTitle(mTitle=$title)"
    }
}
