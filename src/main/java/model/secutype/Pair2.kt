package model.secutype

/**
 * An immutable pair of two values.
 */
data class Pair2<A, B>(@JvmField val first: A, @JvmField val second: B) {
    companion object {
        @JvmStatic
        fun <A, B> create(first: A, second: B): Pair2<A, B> = Pair2(first, second)
    }
}
