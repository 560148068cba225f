/*
 * Marker function type over eight parameters and result R, declaring no method.
 */
package pmj

interface pqp_2<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
