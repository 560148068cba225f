/*
 * Treats each list item as its own value, cast unchecked to V, and binds that value by storing it
 * as the row view's tag.
 */
package gbb.binding

import com.fentalor.stock.views.recycler.SlimViewHolder

/**
 * 默认绑定器：数据项即为值，绑定到条目视图的 tag
 */
class DefaultValueBinder<V> : ValueBinder<Any, V> {

    @Suppress("UNCHECKED_CAST")
    override fun resolveValue(item: Any, holder: SlimViewHolder<*>): V = item as V

    override fun bindValue(item: Any, holder: SlimViewHolder<*>, value: V) {
        holder.itemView.tag = value
    }

}
