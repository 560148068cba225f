package formatting

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Groups thousands with commas and keeps at most [decimals] decimals, cut off rather than rounded:
 * 1234.567 with 2 gives "1,234.56", 1234.0 gives "1,234".
 */
fun formatDecimals(value: Double, decimals: Int): String {
    val pattern = if (decimals > 0) "#,##0." + "#".repeat(decimals) else "#,##0"
    val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
    format.roundingMode = RoundingMode.DOWN
    return format.format(value)
}
