package app.util2

/**
 * 权限被拒绝异常
 */
class PermissionDeniedException(private val msg: String) : Exception(msg)
