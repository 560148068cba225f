package model.secutype

/**
 * Posted on the RxBus when the connection comes or goes.
 */
class NetStateEvent(private val connected: Boolean) {
    fun isConnected(): Boolean = connected
}
