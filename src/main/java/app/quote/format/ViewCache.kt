/*
 * Wraps a java.util.Stack of stock detail fragment bindings.
 */
package app.quote.format

import com.fentalor.stock.databinding.FragmentStockDetailBinding
import java.util.Stack

data class ViewCache(val detailCacheList:Stack<FragmentStockDetailBinding>)
