/*
 * Callback that receives a single integer index.
 */
package app.quote2

interface IntListener {
    fun onIndex(index: Int)
}
