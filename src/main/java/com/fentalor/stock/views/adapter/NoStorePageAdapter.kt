/*
 * Switches off the fragment state saving and restoring that FragmentStatePagerAdapter normally
 * does, so pages are always rebuilt fresh rather than from saved state.
 */
package com.fentalor.stock.views.adapter

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class NoStorePageAdapter @JvmOverloads constructor(fm: FragmentManager, behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) : FragmentStatePagerAdapter(fm, behavior) {
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

}
