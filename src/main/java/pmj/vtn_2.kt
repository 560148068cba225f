/*
 * Zero-argument function type; operator invoke lets instances be called as f().
 */
package pmj

interface vtn_2<R> : Function<R> {
    operator fun invoke(): R
}
