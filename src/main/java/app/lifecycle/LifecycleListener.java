package app.lifecycle;

import androidx.annotation.NonNull;

/**
 * 接收 {@link Lifecycle2} 附加与移除的接口。
 */
public interface LifecycleListener {
    /**
     * @param lifecycle 附加的生命周期实例，不应为 null
     */
    void onAttached(@NonNull Lifecycle2 lifecycle);

    /**
     * @param lifecycle 移除的生命周期实例，不应为 null
     */
    void onDetached(@NonNull Lifecycle2 lifecycle);
}
