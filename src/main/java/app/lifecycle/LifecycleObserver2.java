package app.lifecycle;

/**
 * 观察者的标记接口。
 */
public interface LifecycleObserver2 {
}
