package com.fentalor.stock.views.recycler;

/**
 * Binds one item of type T into the views of its row.
 */
public interface SlimInjector<T> {
    void onInject(T data, SlimViewHolder<? extends SlimViewHolder> injector);
}
