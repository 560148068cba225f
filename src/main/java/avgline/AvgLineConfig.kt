package avgline

import kline.settings.KlineCoreSettings

/** Switches of the time-share chart, kept with the K-line settings; both are on until turned off. */
object AvgLineConfig {
    /** The average-price line. */
    @JvmField
    val avgLine = Switch("key_avg_line")

    /** Pre- and after-market trading on US charts. */
    @JvmField
    val extendedHours = Switch("key_extended_hours")

    fun isAvgLineEnabled() = avgLine.isEnabled()

    fun isExtendedHoursEnabled() = extendedHours.isEnabled()

    fun setExtendedHoursEnabled(enabled: Boolean) = extendedHours.setEnabled(enabled)

    class Switch(private val key: String) {
        fun isEnabled(): Boolean = KlineCoreSettings.getStorage().getBoolean(key, true)

        fun setEnabled(enabled: Boolean) = KlineCoreSettings.getStorage().putBoolean(key, enabled)
    }
}
