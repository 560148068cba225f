/*
 * Marker function type over six parameters and result R, declaring no method.
 */
package pmj

interface eya_2<P1, P2, P3, P4, P5, P6, R> : Function<R>
