package lantedor

/**
 * Statuses are singleton objects, so compare them with == or when.
 */
sealed class DrawStatus {

    /**
     * idle 空闲状态
     */
    object IdleStatus : DrawStatus()

    /**
     * active 激活状态
     */
    object ActiveStatus : DrawStatus()

    /**
     * pending 悬停状态
     */
    object PendingStatus : DrawStatus()

}
