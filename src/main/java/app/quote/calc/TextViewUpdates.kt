package app.quote.calc

import android.widget.TextView
import androidx.annotation.ColorInt

/** Sets the text only when it differs from the shown one, sparing a relayout on every update. */
fun TextView.setTextIfChanged(text: CharSequence?) {
    if (this.text?.toString() != text?.toString()) {
        this.text = text
    }
}

fun TextView.setTextColorIfChanged(@ColorInt color: Int) {
    if (currentTextColor != color) {
        setTextColor(color)
    }
}
