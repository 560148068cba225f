/*
 * Two-argument function type; operator invoke lets instances be called as f(p1, p2).
 */
package pmj

interface von_2<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
