/*
 * Hosts chart drawing shapes over a display rectangle and lets the user create, select, drag and
 * delete them. Coordinate conversion, persistence, status reporting and background redraw are all
 * delegated to the DrawDataSource passed in. Touches go from onTouchEvent to handleTouch, and what
 * they do depends on a three-state status: PendingStatus for browsing, ActiveStatus while a new
 * shape (the last entry of shapes) is being built, and IdleStatus while currentShape is selected
 * for editing. updateData loads shapes for the current code, market and kLineType on an IO
 * coroutine and swaps them into the list on the main thread. The drawShapes overloads pass stored
 * points through convertXY only after resetCache or a viewport change, so every setter that
 * changes the viewport or the query keys calls resetCache first.
 */
package app.drawing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.ArrowShape
import com.zaldavex.draw.shape.ChannelShape
import com.zaldavex.draw.shape.CircleShape
import com.zaldavex.draw.shape.CycleShape
import com.zaldavex.draw.shape.FanShape
import com.zaldavex.draw.shape.FibonacciArcShape
import com.zaldavex.draw.shape.FibonacciFanShape
import com.zaldavex.draw.shape.FibonacciShape
import com.zaldavex.draw.shape.LineShape
import com.zaldavex.draw.shape.OvalShape
import com.zaldavex.draw.shape.ParallelogramShape
import com.zaldavex.draw.shape.PitchforkShape
import com.zaldavex.draw.shape.PolylineShape
import com.zaldavex.draw.shape.RayShape
import com.zaldavex.draw.shape.RectShape
import com.zaldavex.draw.shape.SegmentShape
import com.zaldavex.draw.shape.Shape
import com.zaldavex.draw.shape.TextShape
import com.zaldavex.draw.shape.ThreeWaveShape
import com.zaldavex.draw.shape.TriangleShape
import com.zaldavex.draw.shape.WaveShape
import kotlinx.coroutines.Dispatchers
import lantedor.DrawDataSource
import lantedor.DrawEnv
import lantedor.DrawStatus
import lantedor.DrawUtils
import lantedor.InputCallback
import lantedor.Magnifier
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** 自定义绘制视图 */
class DrawingView(
    context: Context,
    private val mCallback: DrawDataSource
) : View(context), InputCallback {
    /** 当前绘制状态 */
    private var status: DrawStatus = DrawStatus.PendingStatus
    /** 图表集合 */
    private val shapes = mutableListOf<Shape>()
    /**
     * Area in which shapes may be created, hit and drawn; setDisplayRect copies into this same
     * instance rather than replacing it.
     */
    private val displayRect = Rect()//视图矩形


    /**
     * Used only by updateData to run queries off the main thread; results are moved back to Main
     * before the list is touched.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * strokeWidth from these settings sets the vertex hit radius, and circleDiameter and
     * marginLeft seed drawConfig.
     */
    private val drawSettings = DrawEnv.config
    /**
     * Holds the latest query job so that a newer updateData can cancel the older one first.
     */
    private var updateJob: Job? = null
    /**
     * While false, handleTouch and onActionUp return false at once, so touches are not consumed by
     * this view.
     */
    private var drawEnabled = false
    /**
     * creatShape hands this same instance to each new shape; setShapeType and updateConfig call
     * copy on it rather than reassigning the field.
     */
    private var drawConfig = DrawConfig(
        drawSettings.circleDiameter,
        drawSettings.marginLeft
    )

    /**
     * Inclusive on all four edges after truncating with toInt. For example, x = 99.9 with right =
     * 99 truncates to 99 and counts as inside.
     */
    private fun isInDisplayRect(x: Float, y: Float): Boolean =
        displayRect.let { it.left <= x.toInt() && x.toInt() <= it.right && it.top <= y.toInt() && y.toInt() <= it.bottom }

    /**
     * Passes this view as the InputCallback together with the current text, so the dialog's answer
     * is handled by onConfirm.
     */
    private fun showTextDialog() {
        mCallback.showInputDialog(this, currentShape?.drawText)
    }


    /**
     * Blocking call to the data source; it is only invoked from the IO coroutine in updateData.
     */
    private fun query(code: String, market: String, kLine: Int): List<Shape> {
        return mCallback.query(code, market, kLine)
    }

    /**
     * Selection path in browse mode: an ACTION_UP inside the rect that lands on a drawn shape
     * makes that shape current and active, switches to IdleStatus and returns true. Any other
     * event returns false so the caller can handle it.
     */
    fun onActionUp(event: MotionEvent): Boolean {
        if (!drawEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_UP
            && isViewMode() && isInDisplayRect(event.x, event.y)
        ) {
            val shape = findShapeAt(event.x, event.y)
            if (shape != null) {
                currentShape = shape
                shape?.isActive = true
                setStatus(DrawStatus.IdleStatus)
                refresh()
                return true
            }
        }
        return false
    }

    /**
     * Scans in list order, so when finished shapes overlap, the earlier one in the list wins;
     * shapes whose inRect is false are skipped.
     */
    private fun findShapeAt(x: Float, y: Float): Shape? =
        shapes.firstNotNullOfOrNull { shape ->
            hitTestShape(shape, x, y)?.takeIf { it.inRect }
        }

    /**
     * If the data source throws, the exception is logged and cur is returned unchanged, so the
     * dragged vertex stays where it was and touch handling is not interrupted.
     */
    private fun convertMove(
        cur: DrawPoint,
        x: Float,
        y: Float,
        magnet: Boolean
    ): DrawPoint {
        try {
            return mCallback.dataConvertMove(cur, x, y, magnet)
        } catch (e: Exception) {
            DrawUtils.debugLog("DrawingView", "dataConvertMove  $e")
            return cur
        }
    }


    /**
     * Draws the magnifier from the parent's content onto this canvas; nothing is drawn when the
     * parent is not a View.
     */
    private fun drawParentOverlay(canvas: Canvas) {
        parent?.let {
            if (it is View) Magnifier.drawMagnifier(canvas, it)
        }
    }

    /** 命中测试：检测坐标是否落在已完成图表的线段范围内 */
    private fun hitTestShape(shape: Shape?, x: Float, y: Float): Shape? =
        shape?.takeIf { it.isDrawDone && it.checkInPath(x, y) }

    /**
     * Invalidates this view from any thread and asks the data source to redraw its background, so
     * both layers update together.
     */
    private fun refresh() {
        postInvalidate()
        mCallback.invalidateBg()
    }

    /** 数据反向转换：屏幕坐标→真实价格坐标 */
    private fun convertValue(point: DrawPoint, magnet:Boolean): DrawPoint {
        // On an exception this returns the unconverted screen point, so the shape still receives a
        // point.
        try {
            return mCallback.dataConvertValue(point,magnet)
        } catch (e: Exception) {
            DrawUtils.debugLog("DrawingView", "dataConvertValue $e")
            return point
        }
    }

    /**
     * Starts a new shape of shapeType when the list is empty or the last shape is finished;
     * otherwise the point extends the unfinished last shape. For example, the second tap on a
     * two-point segment completes it, and the next tap starts another. Points are stored after
     * convertValue using the shared magnet flag.
     */
    private fun addPoint2(x: Float, y: Float) {
        if (shapes.size == 0 || shapes.last().isDrawDone) {
            shapes +=
                creatShape(shapeType).also { shape ->
                    shape.addPoint(convertValue(DrawPoint(x, y),drawConfig.magnet))
                }
        } else {
            shapes.last().addPoint(convertValue(DrawPoint(x, y),drawConfig.magnet))
        }
    }

    /**
     * Each status change is reported to the data source together with currentShape, so callers
     * assign currentShape before calling this.
     */
    private fun setStatus(status: DrawStatus) {
        this.status = status
        mCallback.drawStatus(this.status, currentShape);
    }


    /** 创建指定类型的图表实例并同步配置 */
    private fun creatShape(shapeType: Int): Shape {
        // Types 2 to 20 select specific shapes; any other value, including the default shapeType
        // 1, yields LineShape.
        val shape = when (shapeType) {
            2 -> SegmentShape()
            3 -> RayShape()
            4 -> ArrowShape()
            5 -> TextShape()
            6 -> RectShape()
            7 -> CircleShape()
            8 -> ParallelogramShape()
            9 -> TriangleShape()
            10 -> PolylineShape()
            11 -> FibonacciShape()
            12 -> ChannelShape()
            13 -> PitchforkShape()
            14 -> FanShape()
            15 -> OvalShape()
            16 -> WaveShape()
            17 -> ThreeWaveShape()
            18 -> CycleShape()
            19 -> FibonacciFanShape()
            20 -> FibonacciArcShape()
            else -> LineShape()
        }
        // Each new shape gets the shared config and the current code, market and kLineType. isAdd
        // marks it as newly created, and cancel and onConfirm read that flag to decide whether to
        // start another shape under continueDraw.
        shape.drawConfig = drawConfig
        shape.code = code
        shape.market = market
        shape.kLineType = kLineType
        shape.isAdd = true
        return shape
    }

    @SuppressLint("ClickableViewAccessibility")
    /**
     * 触摸事件处理（核心逻辑）
     *
     * @description 支持点击、拖动、创建图表等操作
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        // With drawing disabled, the event is reported as not consumed.
        if (!drawEnabled)//如果不是绘制状态，不处理
            return false
        val x = event.x//相对于自身的坐标,屏幕坐标
        val y = event.y
        var isInView = DrawUtils.containsPoint(displayRect, x, y)
        // Browse mode handles touches anywhere. In create or edit mode, a touch outside the rect
        // goes to the else branch, which clears the magnifier, reports outside on ACTION_DOWN and
        // consumes the event.
        if (!(isCreateMode() || isDrawMode()) || isInView)
        {
            // 处理触摸事件
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("DrawingView", "onTouchEvent: down")
                    lastX = x
                    lastY = y
                    // In edit mode a down on a vertex sets curPoint through hitTestPoint so that
                    // vertex is dragged. A down on the path keeps the selection for a whole-shape
                    // drag. A down elsewhere deselects and saves the shape and returns to
                    // browsing.
                    if (isDrawMode())
                    {
                        if (hitTestPoint(x, y, currentShape)) {//查询当前shape是否被点中舔点
                            //查询是否命中当前选择的图表了
                            touchConsumed = true
                            return touchConsumed
                        } else {
                            val hitElement = hitTestShape(currentShape, x, y)//不是舔点，但命中shape
                            if (hitElement != null) {
                                touchConsumed = true
                                return touchConsumed
                            } else {//没命中任何
                                setStatus(DrawStatus.PendingStatus)
                                currentShape?.isActive=false
                                saveShape(currentShape)
                                touchConsumed = true
                            }
                        }
                    }
                    // In create mode a down is only consumed; points are added on ACTION_UP.
                    if (isCreateMode()) {
                        touchConsumed = true
                    }

                }

                MotionEvent.ACTION_MOVE -> {
                    if (isDrawMode()) {
                        // A locked shape, or no current shape, skips all movement, but the event
                        // is still consumed at the return below.
                        if (currentShape?.drawConfig?.lock == false) {
                            val dx = event.x - lastX
                            val dy = event.y - lastY
                            // A zero delta returns early without updating lastX and lastY.
                            if (dx == 0f && dy == 0f) {
                                return true
                            }
                            var mx = event.x
                            var my = event.y
                            // 判断当前移动的点
                            val cur = currentShape?.curPoint
                            if (cur != null) {
                                // The screen delta is clamped against displayRect for the current
                                // vertex, and the data source then turns it into the new vertex
                                // position, snapping when magnet is set.
                                val clamped =
                                    DrawUtils.clampToRect(dx, dy, cur, displayRect)
                                var clampedDx = clamped.x
                                var clampedDy = clamped.y
                                var magnet = currentShape?.drawConfig?.magnet == true
                                cur?.let {
                                    val moved = convertMove(cur, clampedDx, clampedDy, magnet)
                                    mx = moved.x
                                    my = moved.y
                                    // 移动当前点
                                    currentShape?.movePoint(moved)
                                }
                            } else {
                                // 移动整个对象
                                currentShape?.points?.let {
                                    // With no vertex picked, every point is shifted by the raw
                                    // screen delta, so the whole shape follows the finger.
                                    for (p in it) {
                                        p.x += dx
                                        p.y += dy
                                        convertValue(p,false)
                                    }
                                }
                            }
                            // Stored after the move so the next ACTION_MOVE produces an
                            // incremental delta rather than one measured from the down position.
                            lastX = event.x
                            lastY = event.y
                            DrawUtils.debugLog( "DrawingView","onTouchEvent:move  start croppedBitmap lastX= $lastX  lastY$lastY")

                            // 绘制放大镜效果
                            parent?.let {
                                // The magnifier samples at the moved vertex, or at the raw touch
                                // for a whole-shape drag; ACTION_UP clears it with
                                // setBitmap(null).
                                if (it is View) Magnifier.captureAt(it, mx, my)
                            }
                            DrawUtils.debugLog( "DrawingView","onTouchEvent:move  end croppedBitmap  = eventX ${event.x}  eventY ${event.y}")
                        }
                        return true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // When a tap completes the shape and continueDraw is on, the shape is saved
                    // and a fresh one is started while staying in ActiveStatus. Without
                    // continueDraw, the finished shape is selected for editing in IdleStatus.
                    if (isCreateMode() && isInDisplayRect(x,y)) {
                        addPoint2(x, y)
                        if (shapes.last().isDrawDone) {
                            if(drawConfig.continueDraw){
                                saveShape(shapes.last())
                                shapes += creatShape(shapeType)
                                currentShape = shapes[shapes.size - 1]
                                setStatus(DrawStatus.ActiveStatus)
                            }else{
                                shapes.last().isActive=true
                                currentShape = shapes.last()
                                setStatus(DrawStatus.IdleStatus)
                            }
                        }
                        // Reported again even when setStatus already ran, so the data source sees
                        // every tap, including those on unfinished shapes.
                        mCallback.drawStatus(status, currentShape);
                        // drawType 5 requests text, and the entered text is applied in onConfirm.
                        if (currentShape?.drawType == 5) {
                            showTextDialog()//添加文字
                        }
                        return true
                    } else {
                        // Any other ACTION_UP ends a drag by committing the temporary point and
                        // forgetting the picked vertex.
                        Magnifier.setBitmap(null)
                        // 同步临时点到实际点
                        currentShape?.syncCurPoint()
                        // 清除当前选中点
                        currentShape?.curPoint = null
                    }
                    if (isCreateMode() || isDrawMode()){
                        return true
                    }
                    // Only browse mode reaches this line, so touchConsumed is set to false here.
                    touchConsumed = isDrawMode() || isCreateMode()
                }

                else -> {}
            }
        } else {
            Magnifier.setBitmap(null)
            if (event.actionMasked == MotionEvent.ACTION_DOWN)
                mCallback.outside()
            return true
        }
        // For other actions, and for a down in browse mode, the result is whatever touchConsumed
        // held from an earlier event.
        return touchConsumed
    }

    private fun deleteShape(shape: Shape?) {
        mCallback.delete(shape)
    }

    /** 检测是否在圆形阈值范围内（用于舔点判断） */
    private fun isWithinRadius(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        // Uses strict Euclidean distance against half the stroke width; for example, a strokeWidth
        // of 40 means the touch must land within 20 px of the vertex.
        val distance = sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))
        return distance < drawSettings.strokeWidth / 2
    }

    /**
     * -1 acts as a sentinel so the first drawShapes call always converts.
     */
    private var lastTop = -1
    /**
     * These sentinels are restored by resetCache and overwritten after each viewport-based
     * drawShapes call.
     */
    private var lastLeft = -1
    private var lastRight = -1
    private var lastScale = -1f

    /** 缓存：是否需要重新绘制（位置或缩放变化时） */
    private fun needsRedraw(top: Int, left: Int, right: Int, scale: Float): Boolean =
        lastLeft != left || lastRight != right || lastScale != scale || lastTop != top

    /** 数据转换：真实价格坐标→屏幕坐标 */
    private fun convertXY(point: DrawPoint, magnet: Boolean): DrawPoint {
        // On an exception this returns the point unchanged, so a shape is still drawn at its
        // stored values.
        try {
            return mCallback.dataConvertXY(point,magnet)
        } catch (e: Exception) {
            DrawUtils.debugLog("DrawingView", "dataConvertXY $e")
            return point
        }
    }
    /**
     * Gates conversion in the one-argument drawShapes: it is set after the first pass and cleared
     * by resetCache.
     */
    private var pointsConverted: Boolean =
        false //点坐标是否已转换为屏幕坐标

    /**
     * After the cache is reset, a reload happens only once a code has been set, because "-1" means
     * none.
     */
    fun setKLine(type: Int) {
        resetCache()
        kLineType = type
        if ("-1" != code) {
            updateData()
            refresh()
        }
    }

    /**
     * Shapes are only drawn in edit or create mode, through the data source, and the magnifier is
     * drawn on top of them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isDrawMode() || isCreateMode()) {
            // 绘制所有图表
            mCallback.drawShape(canvas)
            drawParentOverlay(canvas)
        }
    }


    /**
     * "-1" means no code has been set; setKLine checks for it.
     */
    private var code: String = "-1"
    private var market: String = "HK"
    private var kLineType: Int = -1
    private var plain: Boolean = false
    /**
     * Only a change of code or market triggers a reset and reload; plain is updated only in that
     * case, so a call with the same keys and a different plain changes nothing.
     */
    fun setCodeAndMarket(code: String, market: String,plain:Boolean) {
        if (this.code != code || this.market != market) {
            resetCache()
            this.code = code
            this.market = market
            this.plain=plain;
            updateData()
        }
    }

    /**
     * Cancels the previous job and snapshots the keys before launching, so the query uses the
     * values at call time. withContext on a cancelled job throws before it switches to Main, so a
     * superseded query does not replace the list.
     */
    private fun updateData() {
        updateJob?.cancel()
        val queryCode = code
        val queryMarket = market
        val queryKLine = kLineType
        updateJob = scope.async {
            val shapes = query(queryCode, queryMarket, queryKLine)
            // The list is replaced on the main thread, the same thread that touch handling and
            // drawing use.
            withContext(Dispatchers.Main) {
                this@DrawingView.shapes.clear()
                this@DrawingView.shapes.addAll(shapes)
            }
        }
    }

    private var touchConsumed = false
    /**
     * Every consumed touch triggers a redraw of both this view and the background.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return (handleTouch(event))
            .also { if (it ) refresh() }
    }

    /**
     * Position of the previous touch, used to compute move deltas.
     */
    private var lastX = 0F
    private var lastY = 0F;
    /**
     * Defaults to 1, which creatShape maps to LineShape.
     */
    private var shapeType = 1
    private var currentShape: Shape? = null

    /**
     * 切换图形绘制类型
     */
    fun setShapeType(type: Int, drawConfig: DrawConfig) {
        // Choosing the same type while already creating only updates the config. Otherwise any
        // work in progress is finished: in create mode a completed last shape is saved and an
        // unfinished one is dropped; in edit mode the selected shape is saved. A new shape is then
        // appended and ActiveStatus is set.
        this.drawConfig.copy(drawConfig)
        if (isCreateMode()) {
            if (shapeType == type) {
                return
            }
        }
        //设置当前图形类型
        shapeType = type
        if (status == DrawStatus.ActiveStatus) {
            if (shapes.size > 0) {
                val shape = shapes.last()
                if (shape.isDrawDone) {
                    shape.isActive = false
                    saveShape(shape)
                } else {
                    shapes.remove(shape)
                }
            }
        } else if (status == DrawStatus.IdleStatus) {
            if (currentShape != null) {
                currentShape?.isActive = false
                saveShape(currentShape)
            }
        }
        //开始创建
        shapes += creatShape(shapeType)
        currentShape = shapes[shapes.size - 1]
        setStatus(DrawStatus.ActiveStatus)
        refresh()
    }

    /** 是否处于编辑模式（选中图表） */
    fun isDrawMode(): Boolean = status == DrawStatus.IdleStatus

    /** 是否处于浏览模式（未选中图表） */
    fun isViewMode(): Boolean = status == DrawStatus.PendingStatus

    /** 是否处于创建模式（绘制新图表） */
    fun isCreateMode(): Boolean = status == DrawStatus.ActiveStatus

    fun hasShapes(): Boolean = shapes.isNotEmpty()

    /**
     * Converts each shape's points once per cache reset and recomputes inRect. A shape is drawn
     * only if every converted point lies inside displayRect, so a single point outside hides the
     * whole shape.
     */
    fun drawShapes(canvas: Canvas) {
        val time = System.currentTimeMillis()
        // 保存画布状态
        canvas.save()
        // 裁剪到显示区域
        canvas.clipRect(displayRect)

        for (shape in shapes) {
            if (shape != null) {
                if (!pointsConverted) {
                    var inRect = true
                    val points = ArrayList<DrawPoint>()
                    points.addAll(shape.points)
                    shape.points.clear()
                    for (point in points) {
                        convertXY(point,shape.drawConfig.magnet)
                        shape.addPoint(point)
                        if (inRect && !isInDisplayRect(point.x, point.y)) {
                            inRect = false
                        }
                    }
                    shape.inRect = inRect
                }
                if (shape.inRect) {
                    shape.draw(canvas, displayRect)
                }
            }

        }
        // Set after the loop, so later calls skip conversion until resetCache runs.
        pointsConverted = true
        // 恢复画布
        canvas.restore()
        DrawUtils.debugLog(
            "DrawingView",
            "drawShape time= " + (System.currentTimeMillis() - time)
        )
    }

    /** 设置绘制区域矩形 */
    fun setDisplayRect(rect: Rect) {
        // Copied field by field so the existing displayRect instance is kept, and resetCache then
        // forces the next draw to reconvert.
        displayRect.left = rect.left
        displayRect.top = rect.top
        displayRect.right = rect.right
        displayRect.bottom = rect.bottom
        resetCache()
        DrawUtils.debugLog(
            "DrawingView",
            "updateDisplayRect left = ${displayRect.left} right = ${displayRect.right} top= ${displayRect.top} bottom= ${displayRect.bottom}"
        )
    }

    /** 取消当前编辑操作 */
    override fun cancel() {
        // isAdd is read first because currentShape may be cleared below. An unfinished shape is
        // removed, while a finished one is only deactivated and kept.
        val isAdd = currentShape?.isAdd == true
        if (currentShape?.isDrawDone == false) {
            shapes.remove(currentShape)
            currentShape = null
        }else{
            currentShape?.isActive = false
        }
        if(isAdd && drawConfig.continueDraw){
            shapes += creatShape(shapeType)
            currentShape = shapes[shapes.size - 1]
            setStatus(DrawStatus.ActiveStatus)
        }else{
            setStatus(DrawStatus.PendingStatus)
        }
        refresh()
    }

    /** 判断触摸点是否在图形的任意顶点圆圈范围内（用于检测是否拖拽图形） */

    private fun hitTestPoint(x: Float, y: Float, shape: Shape?): Boolean {
        // The first vertex in point order that lies within the radius wins and is stored as
        // curPoint for the following drag.
        if (shape == null) return false
        for (i in 0 until shape.points.size) {
            val point = shape.points[i]
            if (isWithinRadius(x, y, point.x, point.y)) {
                shape.curPoint = point
                return true
            }
        }
        return false
    }

    /**
     * Restores the sentinels and clears pointsConverted, so both drawShapes overloads reconvert on
     * their next call.
     */
    private fun resetCache() {
        lastLeft = -1
        lastRight = -1
        lastTop = -1
        lastScale = -1f
        pointsConverted = false
    }


    /**
     * In create mode the last shape is the one being built and is dropped; in edit mode the
     * selection is saved before it is cleared.
     */
    fun clearSelection() {
        if (isCreateMode()) {
            shapes.removeLast()
            currentShape = null
        } else if (isDrawMode()) {
            currentShape?.isActive = false
            saveShape(currentShape);
            currentShape = null
        }
        setStatus(DrawStatus.PendingStatus)
        refresh()
    }

    fun setDrawEnable(drawEnable: Boolean) {
        this.drawEnabled = drawEnable
    }

    /**
     * Conversion runs when top, left, right or scale differ from the values of the previous call.
     * Unlike the other overload, every shape is drawn without an inRect check.
     */
    fun drawShapes(
        canvas: Canvas, top: Int, left: Int,
        right: Int, scale: Float, index: Float
    ) {
        canvas.save()
        canvas.clipRect(displayRect)
        for (shape in shapes) {
            if (needsRedraw(top, left, right, scale)) {
                val points = ArrayList<DrawPoint>()
                points.addAll(shape.points)
                shape.points.clear()
                for (point in points) {
                    convertXY(point,shape.drawConfig.magnet)
                    shape.addPoint(point)
                }
            }
            shape.draw(canvas, displayRect)
        }
        canvas.restore()
        // Stored only after the loop, so every shape in one pass sees the same needsRedraw result.
        lastLeft = left
        lastRight = right
        lastScale = scale
        lastTop = top
    }

    fun showInputDialog() {
        showTextDialog()
    }

    fun deleteAll() {
       // Asks the data source to delete everything stored for the current code, market and
       // kLineType, then empties the local list.
       mCallback.delete( code,  market,kLineType);
        shapes.clear();
        currentShape=null;
        setStatus(DrawStatus.PendingStatus)
        refresh()
    }

    /**
     * Empty or null text discards the current shape without saving it, then either starts another
     * shape or returns to browsing. Non-empty text on a new TextShape first adds a second point
     * offset horizontally from the first. A new shape is then saved and followed by another under
     * continueDraw, or selected otherwise. An edited existing shape is only reselected.
     */
    override fun onConfirm(text: String?) {
        currentShape?.let {
            if (text.isNullOrEmpty()) {
                shapes.remove(currentShape)
                currentShape = null
                if (it.isAdd && drawConfig.continueDraw) {
                    shapes += creatShape(shapeType)
                    currentShape = shapes[shapes.size - 1]
                    setStatus(DrawStatus.ActiveStatus)
                } else {
                    setStatus(DrawStatus.PendingStatus)
                }
            } else {
                if (it.isAdd && currentShape is TextShape) {
                    val textShape = currentShape as TextShape;
                    addPoint2(
                        textShape.points[0].x + textShape.offset,
                        textShape.points[0].y
                    )
                }
                currentShape?.drawText = text;
                if ((it.isAdd==true)) {
                    if(drawConfig.continueDraw){
                        saveShape(currentShape)
                        shapes += creatShape(shapeType)
                        currentShape = shapes[shapes.size - 1]
                        setStatus(DrawStatus.ActiveStatus)
                    }else{
                        currentShape?.isActive=true
                        setStatus(DrawStatus.IdleStatus)
                    }
                } else {
                    currentShape?.isActive = true
                    setStatus(DrawStatus.IdleStatus)
                }
            }
            refresh()
        }
    }

    /**
     * Public entry point for persisting a shape; the data source decides how it is stored.
     */
    fun saveShape(currentShape: Shape?) {
        mCallback.save(currentShape)
    }

    fun deleteSelected() {
        if (currentShape != null) {
            // Removed locally first, then deletion is requested from the data source for the same
            // shape.
            shapes.remove(currentShape);
            deleteShape(currentShape);
            currentShape = null
            setStatus(DrawStatus.PendingStatus)
            refresh()
        }
    }

    fun updateConfig(drawConfig: DrawConfig) {
        this.drawConfig.copy(drawConfig)
        // The current shape receives the passed object itself, not the shared drawConfig.
        currentShape?.drawConfig=drawConfig
        // In browse mode no redraw is triggered.
        if (status != DrawStatus.PendingStatus) {
            refresh()
        }
    }
}
