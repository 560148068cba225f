package model.secutype

/**
 * Posted on the RxBus to finish every open activity, with the reason for the log.
 */
class ForceCloseEvent(@JvmField val reason: String?)
