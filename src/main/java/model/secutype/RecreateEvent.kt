package model.secutype

/**
 * Posted on the RxBus after the app language changed to langType; open screens recreate.
 */
class RecreateEvent(@JvmField val langType: Int)
