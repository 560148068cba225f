package gbb.binding

import recycler.ViewHolder

/**
 * 数据值绑定接口
 * @param T 数据类型
 * @param V 需要绑定的值类型
 */
interface ValueBinder<T, V> {

    /**
     * 从数据项解析值
     */
    fun resolveValue(item: T, holder: ViewHolder<*>): V

    /**
     * 绑定值
     */
    fun bindValue(item: T, holder: ViewHolder<*>, value: V)

}
