/*
 * Describes one picker condition in a group, holding all its options and the currently selected
 * subset.
 */
package picker

import com.yx.basic.model.http.api.stock.picker.response.QueryValueListBean

data class PickerElementBean(
    val groupKey: String,
    val key: String,
    val name: String,
    val queryType: Int,
    val unitType: Int,
    var selectedParameter: List<QueryValueListBean>? = null, // 筛选数据
    val queryValues: List<QueryValueListBean>? // 全部选项
)
