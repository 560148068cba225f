/*
 * Callback for shape drawing status changes and outside events.
 */
package lantedor

import com.zaldavex.draw.shape.Shape

interface DrawStatusListener {
    fun onDrawStatusChange(status: DrawStatus, shape: Shape?)
    fun outside(tag: String)
}
