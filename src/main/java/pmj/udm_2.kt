/*
 * Marker function type over seven parameters and result R, declaring no method.
 */
package pmj

interface udm_2<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
