package lantedor

import android.graphics.Canvas
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.Shape

/**
 * The host supplies persistence, dialogs and the conversion between data points and screen
 * coordinates.
 */
interface DrawDataSource {

    fun showInputDialog(callback: InputCallback, text: String?)
    fun outside()

    fun drawShape(canvas: Canvas)
    /**
     * Shapes are stored per symbol, period and group.
     */
    fun query(
        symbol: String,
        period: String,
        group: Int
    ): List<Shape>
    fun save(shape: Shape?)
    fun delete(shape: Shape?)
    /**
     * Removes by the same symbol, period and group key that query uses.
     */
    fun delete(symbol: String, period: String, group: Int)
    fun drawStatus(status: DrawStatus,shape: Shape?)
    fun invalidateBg()
    /**
     * 数据点转换为坐标
     * @param dataPoint 数据点
     * @return  转换后的坐标点
     */
    fun dataConvertXY(dataPoint: DrawPoint, force: Boolean): DrawPoint

    /**
     * 值转换为数据点
     * @param value 值
     * @return  转换后的数据点
     */
    fun dataConvertValue(value: DrawPoint, force: Boolean): DrawPoint

    /**
     * 数据移动转换
     * @param dataPoint 数据点
     * @param x x偏移
     * @param y y偏移
     * @return  转换后的数据点
     */
    fun dataConvertMove(dataPoint: DrawPoint, x: Float, y: Float, ignoreUpdate: Boolean): DrawPoint

}
