/*
 * Marker function type over five parameters and result R, declaring no method.
 */
package pmj

interface ggg_2<P1, P2, P3, P4, P5, R> : Function<R>
