/*
 * An abstract chart view that acts as the drawing data source for a DrawingView and forwards
 * drawing commands to it. Once initDrawingView has run, the update, delete and edit methods pass
 * settings and actions straight to drawingView. Status changes and taps outside a shape are handed
 * on to an optional listener. Saved shapes are loaded, saved and deleted through the shared
 * DrawDataManager. Subclasses supply the point conversions, the background invalidation and the
 * shape drawing.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.drawLine.InputTextDialog
import com.fentalor.stock.module.quote.view.drawLine.db.DrawDataManager
import com.fentalor.stock.utils.ResUtils
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.Shape
import app.drawing.DrawingView
import lantedor.DrawDataSource
import lantedor.DrawStatus
import lantedor.InputCallback

abstract class BaseDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DrawDataSource {

    private var mDrawInputDialog: InputTextDialog? = null
    private var mOnDrawStatusChangeListener: KLineView.OnDrawStatusChangeListener? = null
    protected var isDrawn = false

    /**
     * Set only by initDrawingView; calling any forwarding method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawingView: DrawingView

    /**
     * Passes this view into the new DrawingView so it can reach the DrawDataSource overrides
     * below; calling it again replaces the previous instance.
     */
    fun initDrawingView() {
        drawingView = DrawingView(context, this)
    }


    fun updateDrawConfig(drawConfig: DrawConfig){
        drawingView.updateConfig(drawConfig)
    }

    fun updateDrawType(info:Int , drawConfig: DrawConfig){
        drawingView.setShapeType(info, drawConfig)
    }

    fun updateStockInfo(code: String, market: String,linkDraw: Boolean) {
        drawingView.setCodeAndMarket(code, market,linkDraw)
    }

    fun updateDisplayRect(rect: Rect) {
        drawingView.setDisplayRect(rect)
    }
    fun updateKLineType(kLineType: Int){
        drawingView.setKLine(kLineType)
    }
    fun exitDraw(){
        drawingView.clearSelection()
    }

    fun deleteShape() {
        drawingView.deleteSelected()
    }

    fun deleteAll() {
        drawingView.deleteAll()
    }

    fun onEditText() {
        drawingView.showInputDialog()
    }

    fun setDrawEnable(isDraw: Boolean){
        drawingView.setDrawEnable(isDraw)
    }

    abstract override fun invalidateBg()

    /**
     * Sends the tip text from the drawing_line_tip string resource; does nothing if no listener
     * has been set.
     */
    override fun outside() {
        if (mOnDrawStatusChangeListener != null) {
            mOnDrawStatusChangeListener!!.outside(
                ResUtils.getString(
                    R.string.drawing_line_tip
                )
            )
        }
    }

    fun setOnDrawStatusChangeListener(onDrawStatusChangeListener: KLineView.OnDrawStatusChangeListener?) {
        mOnDrawStatusChangeListener = onDrawStatusChangeListener
    }

    /**
     * Passes the status and the optional shape through unchanged; with no listener the call is
     * dropped.
     */
    override fun drawStatus(drawStatus: DrawStatus, shapeInfo: Shape?) {
        if (mOnDrawStatusChangeListener != null) {
            mOnDrawStatusChangeListener!!.onDrawStatusChange(drawStatus, shapeInfo)
        }
    }

    /**
     * The dialog is built once with the first callback and then reused, so a callback passed on a
     * later call is not stored in it.
     */
    override fun showInputDialog(callBack: InputCallback, s: String?) {
        if (mDrawInputDialog == null) {
            mDrawInputDialog = InputTextDialog(context, callBack)
        }
        mDrawInputDialog?.showWithText(s)
    }

    /**
     * The conversion, invalidation and drawing hooks are left for each subclass to implement.
     */
    abstract override fun dataConvertXY(drawPoint: DrawPoint, isReverse: Boolean): DrawPoint
    abstract override fun dataConvertMove(
        points: DrawPoint,
        facX: Float,
        facY: Float,
        isReverse: Boolean
    ): DrawPoint

    abstract override fun dataConvertValue(points: DrawPoint, isReverse: Boolean): DrawPoint
    abstract override fun drawShape(canvas: Canvas)

    /**
     * Persistence goes through the shared DrawDataManager instance, keyed by code, market and
     * toccode.
     */
    override fun query(code: String, market: String, toccode: Int): MutableList<Shape> {
        return DrawDataManager.instance.loadShapes(code, market, toccode)
    }

    override fun save(shapeInfo: Shape?) {
        DrawDataManager.instance.saveShape(shapeInfo)
    }

    override fun delete(shapeInfo: Shape?) {
        DrawDataManager.instance.deleteShape(shapeInfo)
    }

    override fun delete(code: String, market: String, toccode: Int) {
        DrawDataManager.instance.deleteByCode(code, market, toccode)
    }
}
