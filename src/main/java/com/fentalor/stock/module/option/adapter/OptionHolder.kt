/*
 * Holds the child views of one option row, looked up by id once when the holder is created, so
 * binding code reads these fields instead of searching the view tree on every bind.
 */
package com.fentalor.stock.module.option.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R

class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
  val strikePriceText: TextView = view.findViewById(R.id.option_strike_price)
  val caFlagView: View = itemView.findViewById(R.id.tv_ca_flag)
  val openCountText: TextView = view.findViewById(R.id.option_open_count)
  val volumeText: TextView = view.findViewById(R.id.option_volume)
  val moreText: TextView = view.findViewById(R.id.option_more)

  val topText: TextView = view.findViewById(R.id.option_top_tv)
  val directionIcon: ImageView = view.findViewById(R.id.direction_iv)
  val bottomLeftText: TextView = view.findViewById(R.id.option_bottom_left_tv)
  val bottomRightText: TextView = view.findViewById(R.id.option_bottom_right_tv)

  /**
   * Groups the top text and the two bottom texts so a caller can apply one change to all three in
   * a loop.
   */
  val textViews = arrayOf(topText, bottomLeftText, bottomRightText)
}
