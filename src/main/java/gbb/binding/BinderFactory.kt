package gbb.binding

/**
 * 绑定器工厂
 */
object BinderFactory {

    /**
     * 创建绑定器
     */
    fun <T> createBinder(): ValueBinder<Any, T> {
        // 使用默认绑定器
        return DefaultValueBinder()
    }

}
