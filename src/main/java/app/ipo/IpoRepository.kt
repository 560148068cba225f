/*
 * Creates and keeps a private IPOLoader instance for each repository.
 */
package app.ipo

import com.fentalor.stock.module.quote.api.IPOLoader

class IpoRepository {
    private val loader = IPOLoader()
}
