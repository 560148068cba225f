package model.secutype

/**
 * Posted on the RxBus after the skin changed.
 */
class SkinChangeEvent(val skinType: Int)
