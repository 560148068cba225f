package app.coroutine

enum class CoroutineState {
    COROUTINE_SUSPENDED,    // 挂起
    UNDECIDED,              // 未决定
    RESUMED,                // 恢复
}
