package app.event

/**
 * Marker event on the RxBus without payload.
 */
class UpdateCancelledEvent
