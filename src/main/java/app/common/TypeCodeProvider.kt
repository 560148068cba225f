/*
 * Supplies a fixed string code through the Describable contract.
 */
package app.common

import com.yx.basic.common.Describable

class TypeCodeProvider : Describable {
    override fun describe(): String {
        return "243"
    }
}
