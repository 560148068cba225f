package app.lifecycle;

/**
 * 带状态回调的生命周期接口。
 */
public interface ManagedLifecycle extends Lifecycle2 {

    /**
     * 状态变更回调接口。
     */
    public interface StateCallback {
        /**
         * 状态变化时触发。
         *
         * @param isActive 新的状态
         */
        void onStateChanged(boolean isActive);
    }

}
