/*
 * Groups observable values for a data-binding layout: two visibility ints, plus text for win rate,
 * average, support, pressure and a level button.
 */
package com.fentalor.stock.module.quote.stockquote.views

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

 /**
  * Every field starts as an empty observable, so a binding can attach before any value arrives.
  */
 data class StockChipData (
        val arrowVisibility :ObservableInt = ObservableInt(),
        val levelGroupVisibility :ObservableInt = ObservableInt(),
        val winRate :ObservableField<String> = ObservableField(),
        val average :ObservableField<String> = ObservableField(),
        val support :ObservableField<String> = ObservableField(),
        val pressure :ObservableField<String> = ObservableField(),
        val levelBtnText :ObservableField<String> = ObservableField()
)
