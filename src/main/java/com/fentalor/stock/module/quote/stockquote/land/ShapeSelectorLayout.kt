/*
 * Shows a vertical list of chart drawing tools and tracks which tool is chosen. The first four
 * entries (types 101–104) are groups that open a popup listing concrete shapes. Type 5 picks text
 * directly, 105 toggles continuous drawing and 106 asks before deleting everything. Choices are
 * kept as mutable flags on the Shape objects plus shapeSelected, pendingShape, activeShape and
 * selectedType; each click updates these, refreshes an adapter and reports to SelectShapeListener.
 * When the popup closes, onPopupDismiss either resets everything or re-highlights the group whose
 * type equals selectedType.
 */
package com.fentalor.stock.module.quote.stockquote.land

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.skin.SkinRecyclerView
import com.yx.basic.base.BaseActivity
import app.ui.util.DialogHelper
import lantedor.DpUtils
import app.util2.UIUtil
import com.fentalor.stock.views.recycler.SlimViewHolder

/**
 * The view is itself the tool list: init gives it a linear layout, a divider and an adapter bound
 * to the fixed shapes list, while a separate lazily built popup holds a second adapter for one
 * group's shapes.
 */
class ShapeSelectorLayout(context: Context, attributeSet: AttributeSet?) :
    SkinRecyclerView(context, attributeSet) {

    /**
     * onSelectShape receives a popup shape or the text entry, onContinueDraw the new toggle state,
     * onDeleteAll fires after the user confirms, and onExit fires when slideOut starts.
     */
    interface SelectShapeListener {
        fun onSelectShape(shape: Shape)

        fun onContinueDraw(isContinue: Boolean)

        fun onDeleteAll()

        fun onExit()
    }

    /**
     * Every call goes through a safe call, so with no listener set the clicks still update the
     * list but report nothing.
     */
    var onSelectShapeListener: SelectShapeListener? = null

    /**
     * drawingIcon and drawingIconSelect are -1 when unused; on a group entry they hold the icons
     * of the shape last picked from its popup, so the side list shows that choice. select is the
     * highlight flag, and on type 105 it is also the continuous-drawing state.
     */
    data class Shape(
        val type: Int,
        @DrawableRes val icon: Int,
        @DrawableRes val selectIcon: Int,
        val text: String,
        val pointCount: Int,
        var drawingIcon: Int = -1,
        var drawingIconSelect: Int = -1,
        val showMore: Boolean = false,
        var select: Boolean = false
    ) {
        /**
         * Computed on every read from the string resource, filled with pointCount and a
         * zero-progress string, e.g. pointCount 3 gives the arguments 3 and "0/3".
         */
        val progressText: String
            get() {
                val progress = "0/$pointCount"
                return ResUtils.getString(R.string.click_point_to_draw)
                    .format(pointCount, progress)
            }
    }

    /**
     * Becomes true once a popup shape or text is chosen; onPopupDismiss reads it to decide between
     * a full reset and re-highlighting.
     */
    private var shapeSelected = false
    /**
     * Last shape picked in a popup. Popup shapes are rebuilt on each open, but as a data class the
     * new copy with the same fields compares equal, so reopening the group still highlights it.
     */
    private var pendingShape: Shape? = null
    /**
     * Group entry whose popup is open; set before the popup shows and cleared whenever it is
     * dismissed.
     */
    private var activeShape: Shape? = null
    /**
     * Holds a group type (101–104) read from the popup tag, or 5 for text, and -1 when nothing is
     * chosen; it is never a popup shape's own type.
     */
    private var selectedType = -1

    /**
     * Backing list handed to the popup adapter; showShapePopup clears and refills it and then
     * notifies that adapter.
     */
    private val popupShapes = ArrayList<Shape>()
    /**
     * Built on first use, which happens the first time showShapePopup reads popupWindow. Its fixed
     * width also sets the x offset that places it to the left of the clicked entry.
     */
    private val popupWindow by lazy {
        @SuppressLint("InflateParams")
        PopupWindow(
            LayoutInflater.from(context).inflate(
                R.layout.shape_list_pop_window, null
            )
        ).apply popup@{
            isOutsideTouchable = true
            isTouchable = true
            width = ResUtils.getDimension(R.dimen.shape_list_width).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = R.style.popupWindowAnimation
            // Every dismiss, whether from a pick or from elsewhere, passes through onPopupDismiss.
            setOnDismissListener { onPopupDismiss() }
            contentView.findViewById<RecyclerView>(R.id.shape_list).apply {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context)
                        .margin(UIUtil.dpToPx(8f))
                        .colorResId(R.color.magnifier_stroke_color)
                        .size(UIUtil.dpToPx(0.5f))
                        .build()
                )
                this.layoutManager = LinearLayoutManager(context)
                // The popup itself (this@popup) is passed to each binding so that a click on a row
                // can read the group tag and dismiss it.
                SlimAdapter.create().register(R.layout.item_shape_pop, Shape::class.java) { shape, holder ->
                    bindPopupItem(
                        this@popup,
                        shape,
                        holder
                    )
                }.attachTo(this).updateData(popupShapes)
            }
        }
    }

    // The first four entries are shape groups that open a popup with their shapes
    private val shapes = listOf(
        Shape(
            101,
            R.drawable.ic_lines,
            R.drawable.ic_shape_lines_select,
            "",
            2,
            showMore = true
        ),
        Shape(
            102,
            R.drawable.ic_shapes,
            R.drawable.ic_shapes_select,
            "",
            2,
            showMore = true
        ),
        Shape(
            103,
            R.drawable.ic_forms,
            R.drawable.ic_forms_select,
            "",
            2,
            showMore = true
        ),
        Shape(
            104,
            R.drawable.ic_arrows,
            R.drawable.ic_arrows_select,
            "",
            3,
            showMore = true
        ),
        Shape(
            5,
            R.drawable.ic_shape_text,
            R.drawable.ic_shape_text_select,
            ResUtils.getString(R.string.text),
            1
        ),
        Shape(
            105,
            R.drawable.ic_continue_draw,
            R.drawable.ic_countine_draw_select, "", 3
        ),
        Shape(106, R.drawable.ic_delete_all, R.drawable.ic_delete_all, "", 1)
    )

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .margin(UIUtil.dpToPx(8f))
                .colorResId(R.color.dividerColor2)
                .size(UIUtil.dpToPx(0.5f))
                .build()
        )
        // The list passed here is the same shapes list whose Shape objects the click handlers
        // change, so notifying the adapter is enough to redraw them.
        SlimAdapter.create()
            .register(R.layout.item_shape, Shape::class.java) { shape, holder -> bindShapeItem(shape, holder) }
            .attachTo(this)
            .updateData(shapes)
    }

    /**
     * After the listener deletes, reset clears every selection except the continuous-drawing
     * toggle.
     */
    private fun confirmDeleteAll()
    {
        onSelectShapeListener?.onDeleteAll()
        reset()
    }

    /**
     * Dispatches on the entry's type; holder gives the adapter position for a single-item refresh
     * and view gives the anchor for the popup.
     */
    private fun onShapeItemClick(shape: Shape, holder: SlimViewHolder<*>, view : View)
    {
        when (shape.type) {
            // delete all shapes after confirmation
            106 ->  {
                (context as? BaseActivity)?.let { activity ->
                    val dialog = DialogHelper.showTwoButtonDialog(activity,
                        "",
                        ResUtils.getString(R.string.confirm_delete_all_shapes),
                        ResUtils.getString(R.string.confirm),
                        { confirmDeleteAll() },
                        ResUtils.getString(R.string.cancel),
                        null,
                        false)
                    // The width (258dp) is applied by writing the attributes back to the window
                    // after the dialog is shown.
                    dialog?.window?.attributes?.let {
                        it.width = DpUtils.dpToPx(258.0f).toInt()
                        dialog?.window?.attributes = it
                    }
                }
            }
            // toggle continuous drawing
            105 ->  {
                // Only this entry changes, so a single-item refresh is enough; reset and
                // onPopupDismiss both skip type 105, so the toggle survives them.
                shape.select = !shape.select
                onSelectShapeListener?.onContinueDraw(shape.select)
                adapter?.notifyItemChanged(holder.adapterPosition)
                DialogHelper.showSuccessToast(if (shape.select) R.string.open_continue_draw else R.string.close_continue_draw)
            }
            // text
            5 ->  {
                // Text replaces any popup choice: the four group entries lose both their highlight
                // and their borrowed icons, so only the text entry stays highlighted.
                pendingShape = null
                for (nextInt in 0..3) {
                    shapes[nextInt].select = false
                    shapes[nextInt].drawingIcon = -1
                    shapes[nextInt].drawingIconSelect = -1
                }
                shape.select = true
                shapeSelected = true
                selectedType = shape.type
                onSelectShapeListener?.onSelectShape(shape)
                adapter?.notifyDataSetChanged()
            }
            else ->  {
                // Group entries (101–104) land here; only the four groups are cleared before the
                // clicked one is highlighted and stored as activeShape, so onPopupShapeClicked
                // knows which entry gets the child icon.
                for (nextInt in 0..3) {
                    shapes[nextInt].select = false
                }
                activeShape = shape
                shape.select = true
                adapter?.notifyDataSetChanged()
                showShapePopup(shape.type, view)
            }
        }
    }

    /**
     * Refills the popup with the group's shapes and places it beside the clicked entry.
     */
    private fun showShapePopup(groupId: Int, view : View) {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        popupShapes.clear()
        popupShapes.addAll(getShapesOfGroup(groupId))
        // The group id is stored on the content view so onPopupShapeClicked can read it back as an
        // Int into selectedType.
        popupWindow.contentView.setTag(R.id.shape_name_tv, groupId)
        popupWindow.contentView.findViewById<RecyclerView>(R.id.shape_list)
            .adapter?.notifyDataSetChanged()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Group 101 is raised 30dp and the others 4dp. The x position is the entry's window x
        // minus the popup width, e.g. an entry at x 900px with a 300px popup gives x 600, so the
        // popup sits just left of the list.
        val popupOffset = DpUtils.dpToPx(if (groupId == 101) 30f else 4f)
        popupWindow.showAtLocation(
            this@ShapeSelectorLayout,
            Gravity.NO_GRAVITY,
            location[0] - popupWindow.width,
            location[1] - popupOffset.toInt()
        )
    }

    /**
     * Builds a new list with localized names on each call: 9 line shapes for 101, 5 figures for
     * 102, 2 wave lines for 103 and 3 arrows for 104. Any other id gives an empty popup.
     */
    private fun getShapesOfGroup(groupId: Int): List<Shape> {
        return when (groupId) {
            101 -> {
                val line = ResUtils.getString(R.string.line_1)
                val lineHorizontal = ResUtils.getString(R.string.horizontal_line)
                val lineVertical = ResUtils.getString(R.string.vertical_line)
                val ray = ResUtils.getString(R.string.ray)
                val straightLine = ResUtils.getString(R.string.straight_line)
                val straightLineHorizontal =
                    ResUtils.getString(R.string.horizontal_straight_line)
                val parallelLine = ResUtils.getString(R.string.parallel_line)
                val equivalentPeriodicLine =
                    ResUtils.getString(R.string.equivalent_periodic_line)
                val channelLine = ResUtils.getString(R.string.channel_line)
                listOf(
                    Shape(
                        1,
                        R.drawable.ic_shape_line,
                        R.drawable.ic_shape_line_select,
                        line,
                        2
                    ),
                    Shape(
                        2,
                        R.drawable.ic_shape_horizontal_line,
                        R.drawable.ic_shape_horizontal_line_select,
                        lineHorizontal,
                        2
                    ),
                    Shape(
                        3,
                        R.drawable.ic_shape_vertical_line,
                        R.drawable.ic_shape_vertical_line_select,
                        lineVertical,
                        2
                    ),
                    Shape(
                        12,
                        R.drawable.ic_shape_ray,
                        R.drawable.ic_shape_ray_select,
                        ray,
                        2
                    ),
                    Shape(
                        13,
                        R.drawable.ic_shape_straight_line,
                        R.drawable.ic_shape_straight_line_select,
                        straightLine,
                        2
                    ),
                    Shape(
                        14,
                        R.drawable.ic_shape_horizontal_straight_line,
                        R.drawable.ic_shape_horizontal_straight_line_select,
                        straightLineHorizontal,
                        1
                    ),
                    Shape(
                        4,
                        R.drawable.ic_shape_parallel_line,
                        R.drawable.ic_shape_parallel_line_select,
                        parallelLine,
                        3
                    ),
                    Shape(
                        15,
                        R.drawable.ic_equivalent_periodic_line,
                        R.drawable.ic_equivalent_periodic_line_select,
                        equivalentPeriodicLine,
                        2
                    ),
                    Shape(
                        16,
                        R.drawable.ic_shape_channel_lines,
                        R.drawable.ic_shape_channel_lines_select,
                        channelLine,
                        3
                    )
                )
            }
            102 -> {
                val triangle = ResUtils.getString(R.string.triangle)
                val rectangle = ResUtils.getString(R.string.rectangle)
                val parallel4 = ResUtils.getString(R.string.parallel_4)
                val circle = ResUtils.getString(R.string.circle)
                val oval = ResUtils.getString(R.string.oval)
                listOf(
                    Shape(
                        6,
                        R.drawable.ic_shape_triangle,
                        R.drawable.ic_shape_triangle_select,
                        triangle,
                        3
                    ),
                    Shape(
                        7,
                        R.drawable.ic_shape_rectangle,
                        R.drawable.ic_shape_rectangle_select,
                        rectangle,
                        2
                    ),
                    Shape(
                        8,
                        R.drawable.ic_shape_parallel_4,
                        R.drawable.ic_shape_parallel_4_select,
                        parallel4,
                        3
                    ),
                    Shape(
                        9,
                        R.drawable.ic_shape_circle,
                        R.drawable.ic_shape_circle_select,
                        circle,
                        2
                    ),
                    Shape(
                        10,
                        R.drawable.ic_shape_oval,
                        R.drawable.ic_shape_oval_select,
                        oval,
                        3
                    )
                )
            }
            103 -> {
                val threeWaveLine = ResUtils.getString(R.string.three_wave_line)
                val fiveWaveLine = ResUtils.getString(R.string.five_wave_line)
                listOf(
                    Shape(
                        17,
                        R.drawable.ic_shape_three_wave_line,
                        R.drawable.ic_shape_three_wave_line_select,
                        threeWaveLine,
                        4
                    ),
                    Shape(
                        18,
                        R.drawable.ic_shape_five_wave_line,
                        R.drawable.ic_shape_five_wave_line_select,
                        fiveWaveLine,
                        6
                    )
                )
            }
            104 -> {
                val arrow = ResUtils.getString(R.string.arrow)
                val risingArrow = ResUtils.getString(R.string.rising_arrow)
                val fallingArrow = ResUtils.getString(R.string.falling_arrow)
                listOf(
                    Shape(
                        11,
                        R.drawable.ic_arrows,
                        R.drawable.ic_arrows_select,
                        arrow,
                        2
                    ),
                    Shape(
                        19,
                        R.drawable.ic_shape_rising_arrow,
                        R.drawable.ic_shape_rising_arrow_select,
                        risingArrow,
                        1
                    ),
                    Shape(
                        20,
                        R.drawable.ic_shape_falling_arrow,
                        R.drawable.ic_shape_falling_arrow_select,
                        fallingArrow,
                        1
                    )
                )
            }
            else -> {
                emptyList<Shape>()
            }
        }
    }

    /**
     * The more arrow is INVISIBLE rather than GONE for non-group entries, so its space is kept.
     * The arrow and the icon switch between normal and selected variants on select.
     */
    private fun bindShapeItem(shape: Shape, holder: SlimViewHolder<*>) {
        val moreIv = holder.findViewById(R.id.more_iv) as ImageView
        moreIv.visibility = if (shape.showMore) View.VISIBLE else View.INVISIBLE
        moreIv.setImageResource(if (shape.select) R.drawable.ic_shape_more_select else R.drawable.ic_shape_more)
        val shapeIv = holder.findViewById(R.id.shape_iv) as ImageView
        // A borrowed child icon wins over the entry's own, e.g. after picking ray in group 101 the
        // lines entry shows the ray icon, or its selected form while highlighted.
        val iconRes = if (shape.drawingIcon != -1) {
            if (shape.select) shape.drawingIconSelect else shape.drawingIcon
        } else {
            if (shape.select) shape.selectIcon else shape.icon
        }
        shapeIv.setImageResource(iconRes)
        // The listener is set again on every bind so it always captures the current Shape and
        // holder.
        holder.itemView.setOnClickListener { onShapeItemClick(shape, holder, it) }
    }

    private fun bindPopupItem(
        popupWindow: PopupWindow,
        shape: Shape,
        holder: SlimViewHolder<*>
    ) {
        val textTv = holder.findViewById(R.id.text_tv) as TextView
        textTv.text = shape.text
        textTv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // A row is drawn as chosen if its own select flag is set or it equals pendingShape; either
        // case gives the selected icon at 15dp and the primary text color.
        val unSelected = !shape.select && shape != pendingShape
        ResUtils.setLeftDrawableRes(
            context,
            textTv,
            if (unSelected) shape.icon else shape.selectIcon,
            DpUtils.dpToPx(15f).toInt(),
            DpUtils.dpToPx(15f).toInt()
        )
        textTv.setTextColor(
            ResUtils.getColor(if (unSelected) R.color.dark_second_text_color else R.color.textColorPrimary)
        )
        holder.itemView.setOnClickListener { onPopupShapeClicked(shape, popupWindow, it) }
    }

    /**
     * Only the group now open keeps its borrowed icons, the other three groups lose theirs, and
     * the open group takes the picked shape's icons.
     */
    private fun onPopupShapeClicked(shape: Shape, popupWindow: PopupWindow,view: View) {
        for (nextInt in 0..3) {
            if (shapes[nextInt] != activeShape) {
                shapes[nextInt].drawingIcon = -1
                shapes[nextInt].drawingIconSelect = -1
            }
        }
        pendingShape = shape
        activeShape?.drawingIcon = shape.icon
        activeShape?.drawingIconSelect = shape.selectIcon
        selectedType = popupWindow.contentView.getTag(R.id.shape_name_tv) as Int
        onSelectShapeListener?.onSelectShape(shape)
        // Must be set before dismiss, because the dismiss listener reads it; otherwise
        // onPopupDismiss would take the reset branch and drop this choice. The side list itself is
        // redrawn by onPopupDismiss, not here.
        shapeSelected = true
        popupWindow.dismiss()
    }

    /**
     * Clears activeShape on every dismiss. With no choice made it resets everything; otherwise it
     * clears highlights except 105 and highlights only the entry whose type equals selectedType,
     * e.g. after a pick from group 102 only the shapes entry stays lit.
     */
    private fun onPopupDismiss() {
        activeShape = null
        if (!shapeSelected) {
            reset()
        } else {
            shapes.forEach {
                if (it.type != 105) {
                    it.select = false
                }
                if (it.type == selectedType) {
                    it.select = true
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private var showing = false
    /**
     * Shows the view at the start of a 200ms slide from 70dp to the right back to its place.
     */
    fun slideIn() {
        showing = true
        ObjectAnimator.ofFloat(this, "translationX", DpUtils.dpToPx(70f), 0f)
            .apply {
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        this@ShapeSelectorLayout.visibility = View.VISIBLE
                    }

                })
                start()
            }
    }

    /**
     * onExit is sent at once, before the 200ms slide out starts; hiding the view and resetting
     * happen only when the animation ends.
     */
    fun slideOut() {
        onSelectShapeListener?.onExit()
        showing = false
        ObjectAnimator.ofFloat(this, "translationX", 0f, DpUtils.dpToPx(70f))
            .apply {
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        this@ShapeSelectorLayout.visibility = View.GONE
                        reset()
                    }
                })
                start()
            }
    }

    /**
     * Returns the list to no selection and no borrowed icons but keeps the continuous-drawing flag
     * on type 105; popupShapes and activeShape are left untouched.
     */
    fun reset()
    {
        shapeSelected = false
        pendingShape = null
        selectedType = -1
        shapes.forEach {
            it.drawingIcon = -1
            it.drawingIconSelect = -1
            if (it.type != 105) {
                it.select = false
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
