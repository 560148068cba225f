/*
 * Fans out each start, stop and destroy callback it receives to every registered Glide Target.
 * Observers are managed through add, remove and clear, and getObservers hands back a list copy.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * 生命周期事件分发器。
 * <p>
 * 使用{@link WeakHashMap}的Set视图作为底层存储，配合{@link Collections#newSetFromMap}，
 * 观察者未被外部强引用时可被JVM回收，防止宿主内存泄漏。
 * 分发方法先拷贝快照再遍历，回调中增删观察者不会引发ConcurrentModificationException。
 */
public final class LifecycleDispatcher implements Lifecycle2 {

    private final Set<Target<?>> observers = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());
    /**
     * Call order across observers follows the weak map's iteration, which need not match the order
     * of registration.
     */
    @Override
    public void onStop() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onStop();
            
        }
    }

    /**
     * 清空所有已注册观察者。
     */
    public void clearObservers() {
        observers.clear();
        
    }

    /**
     * Observers stay registered after onDestroy; only removeObserver or clearObservers drops them.
     */
    @Override
    public void onDestroy() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onDestroy();
            
        }
    }

    /**
     * 注册观察者：仅当给定实例尚未添加时才会生效。
     *
     * @param observer 需要接收生命周期回调的观察者实例，不能为空
     */
    public void addObserver(@NonNull Target<?> observer) {
        // An observer held only here can disappear once collected, so callers must keep their own
        // reference for as long as they want callbacks.
        observers.add(observer);
        
    }

    /**
     * 移除观察者：如果集合中存在相等的观察者则被移除。
     *
     * @param observer 待移除的观察者，不能为空
     */
    public void removeObserver(@NonNull Target<?> observer) {
        observers.remove(observer);
        
    }

    @Override
    public void onStart() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onStart();
            
        }
    }

    /**
     * 获取当前所有观察者的快照列表，供调用方安全遍历使用。
     *
     * @return 快照List，为防御性拷贝，外部持有该值期间不影响分发器内部状态
     */
    @NonNull
    public List<Target<?>> getObservers() {
        return Util.getSnapshot(observers);
    }
}
