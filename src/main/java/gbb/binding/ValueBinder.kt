package gbb.binding

import com.fentalor.stock.views.recycler.SlimViewHolder

/**
 * 数据值绑定接口
 * @param T 数据类型
 * @param V 需要绑定的值类型
 */
interface ValueBinder<T, V> {

    /**
     * 从数据项解析值
     */
    fun resolveValue(item: T, holder: SlimViewHolder<*>): V

    /**
     * 绑定值
     */
    fun bindValue(item: T, holder: SlimViewHolder<*>, value: V)

}
