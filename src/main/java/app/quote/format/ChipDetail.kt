/*
 * Holds observable seek-bar visibility, maximum and progress values plus start and end date
 * strings for data-binding layouts.
 */
package app.quote.format

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class ChipDetail(
    var seekBarVisibility: ObservableInt = ObservableInt(),
    var seekBarMax: ObservableInt = ObservableInt(),
    var seekBarProgress: ObservableInt = ObservableInt(),
    var dateEnd: ObservableField<String> = ObservableField(),
    var dateStart: ObservableField<String> = ObservableField()
)
