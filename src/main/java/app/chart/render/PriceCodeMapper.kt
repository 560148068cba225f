/*
 * Translates integers through fixed lookup tables; fromCode reverses toCode for the listed values,
 * and any unlisted input falls back to 1.
 */
package app.chart.render

object PriceCodeMapper {
    fun toCode(price: Int): Int = when (price) {
        0 -> 2
        2 -> 65
        3 -> 12
        4 -> 4
        5 -> 5
        6 -> 10
        7 -> 20
        8 -> 14
        9 -> 11
        10 -> 40
        else -> 1
    }

    fun fromCode(code: Int): Int = when (code) {
        0 -> 1
        2 -> 0
        4 -> 4
        5 -> 5
        10 -> 6
        11 -> 9
        12 -> 3
        14 -> 8
        20 -> 7
        40 -> 10
        65 -> 2
        else -> 1
    }

    /**
     * Separate one-way table with no inverse here; unlisted prices give 1.
     */
    fun toSideCode(price: Int): Int = when (price) {
        0 -> 74
        1 -> 2
        4 -> 66
        5 -> 12
        else -> 1
    }
}
