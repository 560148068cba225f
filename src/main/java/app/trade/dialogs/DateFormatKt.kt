/*
 * Formats a nullable Date with a SimpleDateFormat pattern, and returns null when the date is null.
 */
@file:JvmName("DateFormatKt")

package app.trade.dialogs

import java.text.SimpleDateFormat
import java.util.Date

fun Date?.formatDate(pattern: String): String? {
    return if (this != null) SimpleDateFormat(pattern).format(this) else null
}
