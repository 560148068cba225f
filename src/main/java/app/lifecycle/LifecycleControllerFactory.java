package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * {@link ManagedLifecycle} 实例的工厂接口。
 */
public interface LifecycleControllerFactory {

    /**
     * 构造生命周期控制器。
     *
     * @param context 上下文
     * @param stateCallback 状态变化时的回调
     * @return 生命周期控制器，不为null
     */
    @NonNull
    ManagedLifecycle create(
            @NonNull Context context,
            @NonNull ManagedLifecycle.StateCallback stateCallback);
}
