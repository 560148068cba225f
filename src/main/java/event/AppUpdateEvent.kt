package event

/**
 * Whether a newer app version is available.
 */
class AppUpdateEvent(@JvmField val hasUpdate: Boolean)
