/*
 * Gives RandomProvider callers the calling thread's ThreadLocalRandom instead of a shared Random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platformrandom.RandomProvider

class ThreadLocalRandomProvider : RandomProvider() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
