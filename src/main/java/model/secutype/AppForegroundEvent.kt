package model.secutype

/**
 * Posted on the RxBus when the app goes to the foreground (active) or the background. The first
 * foreground switch of a process carries firstForeground = true.
 */
class AppForegroundEvent @JvmOverloads constructor(
    @JvmField val active: Boolean,
    @JvmField val firstForeground: Boolean = false
) {
    val isInForeground: Boolean
        get() = active
}
