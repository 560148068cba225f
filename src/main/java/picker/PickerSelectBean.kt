/*
 * One chosen condition value, linked to its group and item keys.
 */
package picker

data class PickerSelectBean(
    val groupKey: String,         //条件key
    val itemKey: String,
    val name: String,             //条件名称
    val value: String,            //值
)
