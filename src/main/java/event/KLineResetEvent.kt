package event

/**
 * Marker event on the RxBus without payload.
 */
class KLineResetEvent
