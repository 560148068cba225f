/*
 * Wraps a mutable map from integer keys to Android View instances.
 */
package app.quote.format

import android.view.View

data class TabViewCache(var views: MutableMap<Int, View>)
