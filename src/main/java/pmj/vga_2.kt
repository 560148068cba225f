/*
 * Three-argument function type whose method is cav, not operator invoke, so call .cav(...).
 */
package pmj

interface vga_2<P1, P2, P3, R> : Function<R> {
    fun cav(p1: P1, p2: P2, p3: P3): R
}
