/*
 * Wraps a mutable ArrayList of Stock; data class equality compares that list.
 */
package com.fentalor.stock.bean

import com.yx.quote.domainmodel.model.Stock
import java.util.ArrayList

data class PopularStock(val list: ArrayList<Stock>)
