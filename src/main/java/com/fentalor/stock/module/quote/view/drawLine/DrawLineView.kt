/*
 * Provides an abstract Android view that wraps a DrawingView and acts as its DrawDataSource.
 * initDrawingView creates the drawing view with this view as its source. The source callbacks here
 * (query, save and both deletes) send storage work to the shared DrawDataManager. Status and
 * outside-area events go to the registered DrawStatusListener. Most open methods pass straight to
 * drawingView, so initDrawingView must run first, because the lateinit property throws when read
 * unset.
 */
package com.fentalor.stock.module.quote.view.drawLine

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.drawLine.db.DrawDataManager
import com.fentalor.stock.utils.ResUtils
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.shape.Shape
import app.drawing.DrawingView
import lantedor.DrawDataSource
import lantedor.DrawStatus
import lantedor.DrawStatusListener
import lantedor.InputCallback

abstract class DrawLineView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) ,DrawDataSource{

    /**
     * Changed only through setDrawn and read only through isDrawn; nothing else in this class
     * touches it.
     */
    private var drawn = false
    private var inputDialog: InputTextDialog? = null
    private var statusListener: DrawStatusListener? = null
    lateinit var drawingView: DrawingView

    /**
     * Only clears the selection; reset is the method that removes every shape.
     */
    open fun clearAll() {
        drawingView.clearSelection()
    }

    open fun loadShapes(code: String, market: String, plain: Boolean) {
        drawingView.setCodeAndMarket(code, market, plain)
    }

    override fun delete(shape: Shape?) {
        DrawDataManager.instance.deleteShape(shape)
    }

    /**
     * Delegates to deleteSelected, which acts on the current selection.
     */
    open fun undo() {
        drawingView.deleteSelected()
    }

    override fun drawStatus(drawStatus: DrawStatus, shape: Shape?) {
        statusListener?.onDrawStatusChange(drawStatus,shape)
    }

    protected val isDrawn: Boolean
        get() = drawn

    open fun applyConfig(drawConfig: DrawConfig) {
        drawingView.updateConfig(drawConfig)
    }


    open fun setConfigAt(shapeType: Int, drawConfig: DrawConfig) {
        drawingView.setShapeType(shapeType, drawConfig)
    }


    open fun redo() {
        drawingView.showInputDialog()
    }

    /**
     * Passes a fixed tip string from resources to the listener, not any detail about the event.
     */
    override fun outside() {
        statusListener?.outside(ResUtils.getString(R.string.drawing_line_tip))
    }

    open fun setBounds(rect: Rect) {
        drawingView.setDisplayRect(rect)
    }

    override fun query(code: String, market: String, kLineType: Int): MutableList<Shape> {
        return DrawDataManager.instance.loadShapes(code, market, kLineType)
    }

    override fun save(shape: Shape?) {
        DrawDataManager.instance.saveShape(shape)
    }

    open fun setDrawEnable(drawEnable: Boolean) {
        drawingView.setDrawEnable(drawEnable)
    }

    protected fun setDrawn(drawn: Boolean) {
        this.drawn = drawn
    }

    open fun setOnDrawStatusChangeListener(listener: DrawStatusListener?) {
        statusListener = listener
    }

    /**
     * The dialog keeps the first callback it was built with, so the callBack argument of later
     * calls is not used; only the text changes each time.
     */
    override fun showInputDialog(callBack: InputCallback, text: String?) {
        // The dialog is created once and reused afterwards
        if(inputDialog == null){
            inputDialog = InputTextDialog(context,callBack)
        }
        inputDialog?.showWithText(text)
    }

    open fun reset() {
        drawingView.deleteAll()
    }

    /**
     * Passing this makes this view the data source of the new DrawingView.
     */
    fun initDrawingView() {
        drawingView = DrawingView(context,this)
    }

    open fun setLineWidth(kLineType: Int) {
        drawingView.setKLine(kLineType)
    }

    /**
     * Removes all stored drawings for the code, market and K-line type, with types 100 and 101
     * treated as one.
     */
    override fun delete(code: String, market: String, kLineType: Int) {
        DrawDataManager.instance.deleteByCode(code,market,kLineType)
    }
}
