package model.secutype

/**
 * A signal without payload on the RxBus.
 */
class AppEvent
