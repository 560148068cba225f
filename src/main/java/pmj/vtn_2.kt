package pmj

/**
 * Zero-argument form; operator invoke allows calling an instance like a function.
 */
interface vtn_2<R> : tnv.cav_2<R> {
    operator fun invoke(): R
}
