package app.coroutine

enum class CoroutineState {
    /**
     * Only this state is handed out, by CoroutineSuspendedHolder.coroutineSuspended().
     */
    COROUTINE_SUSPENDED,    // 挂起
    UNDECIDED,              // 未决定
    RESUMED,                // 恢复
}
