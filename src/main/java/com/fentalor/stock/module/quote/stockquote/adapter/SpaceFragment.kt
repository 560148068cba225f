package com.fentalor.stock.module.quote.stockquote.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.fragment.app.Fragment

/**
 * Stands in for a tab page whose layout is not inflated yet: an empty view.
 */
class SpaceFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return Space(inflater.context)
    }
}
