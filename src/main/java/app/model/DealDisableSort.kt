package app.model

/**
 * 控制交易能否排序显示model
 */
data class DealDisableSort(
        //禁用排序的位置
        val disablePosition:MutableList<Int>,
        //排序类型
        val sortType:Int,
        //排序模式
        val sortMode:Int
)
