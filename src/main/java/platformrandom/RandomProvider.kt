package platformrandom

import kotlin.random.Random

/**
 * A Kotlin Random that draws its bits from the java.util.Random given by [random].
 */
abstract class RandomProvider : Random() {
    abstract fun random(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        random().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random().nextInt()
}
