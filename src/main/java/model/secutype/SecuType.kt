/*
 * Holds three integer fields, each defaulting to zero when omitted.
 */
package model.secutype

data class SecuType(
    val type1: Int = 0,
    val type2: Int = 0,
    val type3: Int = 0,
)
