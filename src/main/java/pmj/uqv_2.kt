/*
 * One-argument function type; operator invoke lets instances be called as f(p1).
 */
package pmj

interface uqv_2<P1, R> : Function<R> {
    operator fun invoke(p1: P1) : R
}
