/*
 * A PIN-style field: a row of passwordLength TextView cells that show the password one character
 * each, plus one DeleteEditText from grid_password_view added on top of them that receives the
 * keystrokes. The constructor must read attributes first, then build the cells, then the input
 * view, since both later steps rely on the sizes, drawables and length read there. Edits to the
 * input view go to a PasswordTextWatcher built around this view, and updateTextViews repaints the
 * cells from password. Clicking the view focuses the input and opens the soft keyboard, and
 * password survives state save and restore in a Bundle.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import kotlin.properties.Delegates
import app.util2.UIUtil

class GridPasswordView : FrameLayout {
    companion object {
        const val INPUT_TYPE_NUMBER = 1
        const val INPUT_TYPE_TEXT = 2

        private const val DEFAULT_LENGTH = 6
    }

    /**
     * Cells in left-to-right order; createTextView appends each one as it is added to the row, so
     * index i shows password[i].
     */
    private val textViews = mutableListOf<TextView>()
    private var inputView: DeleteEditText? = null

    /**
     * Must be INPUT_TYPE_NUMBER or INPUT_TYPE_TEXT; setCustomAttr leaves the input type and
     * masking of cells untouched for any other value.
     */
    private var inputType = INPUT_TYPE_NUMBER
    private var mEnablePaste: Boolean by Delegates.notNull()

    /**
     * 输入框数字颜色
     */
    @ColorInt
    private var textColor = 0

    /**
     * 输入框数字大小
     */
    private var textSize = 5

    /**
     * 密码框最大输入长度
     */
    internal var passwordLength = 0

    /**
     * 每个输入框显示的内容
     */
    private var mask: String? = null

    /**
     * 输入框背景
     */
    private lateinit var mNormalBg: Drawable

    /**
     * 输入提示框背景
     */
    private lateinit var mFocusBg: Drawable

    /**
     * 当前的内容
     */
    internal var password = ""


    /**
     * 输入框宽高
     */
    private var inputWidth = 0
    private var inputHeight = 0

    /**
     * 密码框显示内容的密码转换器
     */
    private var passwordTransformation: PasswordTransformationMethod? = null

    /**
     * 输入内容变化的监听器
     */
    internal var changeListener: OnPasswordChangedListener? = null
    /**
     * A single watcher instance, so onRestoreInstanceState can detach and reattach the same
     * object.
     */
    private val textWatcher = PasswordTextWatcher(this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(context, attrs, defStyleAttr)
        initTextViews()
        initInputView()
        // clickListener is declared further down, but Kotlin runs property initializers before
        // this body, so it is already set here.
        setOnClickListener(clickListener)
        updateTextViews()
    }


    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GridPasswordView, defStyleAttr, 0
        )

        // Reading mEnablePaste before this assignment throws.
        mEnablePaste = typedArray.getBoolean(R.styleable.GridPasswordView_gpv_enablePaste, true)


        inputType = typedArray.getInt(R.styleable.GridPasswordView_gpv_inputType, inputType)
        textColor = ResUtils.getColor(
            typedArray.getResourceId(
                R.styleable.GridPasswordView_gpv_textColor,
                R.color.dark_default_text_color
            )
        )
        // The default is 5sp converted to pixels, then truncated to an Int.
        textSize = typedArray.getDimension(
            R.styleable.GridPasswordView_gpv_textSize,
            UIUtil.spToPx(
                5F
            ).toFloat()
        ).toInt()
        // This length sets both the number of cells and the input's LengthFilter.
        passwordLength = typedArray.getInt(
            R.styleable.GridPasswordView_gpv_passwordLength,
            DEFAULT_LENGTH
        )
        mask = typedArray.getString(R.styleable.GridPasswordView_gpv_mask)
        mNormalBg = ResUtils.getDrawable(
            typedArray.getResourceId(
                R.styleable.GridPasswordView_gpv_normalBackground,
                R.drawable.password_normal_bg
            )
        )
        mFocusBg = ResUtils.getDrawable(
            typedArray.getResourceId(
                R.styleable.GridPasswordView_gpv_focusBackground,
                R.drawable.password_focus_bg
            )
        )
        inputWidth = typedArray.getDimension(
            R.styleable.GridPasswordView_gpv_inputWidth,
            UIUtil.dpToPx(45F).toFloat()
        ).toInt()
        inputHeight = typedArray.getDimension(
            R.styleable.GridPasswordView_gpv_inputHeight,
            UIUtil.dpToPx(45F).toFloat()
        ).toInt()
        // A missing or empty mask falls back to a bullet, so the transformation below never gets
        // an empty mask.
        if (TextUtils.isEmpty(mask)) {
            mask = "●"
        }
        typedArray.recycle()
        passwordTransformation = DateUtils(mask)
    }

    private fun initTextViews() {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE)
        // Cells keep a fixed inputWidth × inputHeight, and zero-size spacers of weight 1 split the
        // remaining width evenly; a length of 6 gives 6 cells and 5 spacers.
        for (i in 0 until passwordLength) {
            layout.addView(
                createTextView(), FrameLayout.LayoutParams(
                    inputWidth,
                    inputHeight
                )
            )
            if (i < passwordLength - 1) {
                layout.addView(
                    View(context),
                    LinearLayout.LayoutParams(0, 0, 1f)
                )
            }
        }
        addView(
            layout, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun createTextView(): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        setCustomAttr(textView)
        textViews.add(textView)
        return textView
    }

    /**
     * 动态设置所有textView属性
     *
     * @param textView 要设置的控件
     */
    private fun setCustomAttr(textView: TextView) {
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // initInputView runs this on the input view too, so the cells and the input share color,
        // size and input type.
        when (inputType) {
            INPUT_TYPE_NUMBER -> {
                textView.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                textView.transformationMethod = passwordTransformation
            }

            INPUT_TYPE_TEXT -> {
                textView.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                textView.transformationMethod = passwordTransformation
            }

        }
    }

    /**
     * 动态设置输入控件属性
     */
    private fun initInputView() {
        // Inflated after the cell row, so the input view sits on top of it in this FrameLayout.
        View.inflate(context, R.layout.grid_password_view, this)
        inputView = findViewById(R.id.inputView)
        inputView?.apply {
            if (!mEnablePaste) {
                disableSelectionActions()
            }
            // Caps typed, pasted and setText text at passwordLength; for example,
            // setPassword("1234567") with a length of 6 keeps "123456".
            filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(passwordLength)
            )
            setSelectAllOnFocus(false)
            addTextChangedListener(textWatcher)

            layoutParams.height = inputHeight
            layoutParams.width = inputWidth

            // Half the cell size on every side leaves almost no content area: a 135px cell gets
            // 67px per side, leaving 1px.
            setPadding(inputWidth / 2, inputHeight / 2, inputWidth / 2, inputHeight / 2)
            (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            requestLayout()
            setCustomAttr(this)
        }


    }

    private val clickListener: OnClickListener = OnClickListener { showKeyboard() }

    /**
     * Every cell is reset to the normal background and color, cells below password.length get
     * their character, and the first empty cell gets the focus background. With password "12" and
     * a length of 6, cells 0 and 1 show the digits and cell 2 is highlighted; a full password
     * highlights none.
     */
    internal fun updateTextViews() {
        val length = password.length

        for ((index, item) in textViews.withIndex()) {
            item.background = mNormalBg
            item.text = if (index < length) password[index].toString() else ""
            item.setTextColor(textColor)
        }

        // Also keeps textViews[length] in range, since a full password has no next cell.
        if (length < passwordLength) {
            textViews[length].background = mFocusBg
        }
    }

    /**
     * 获取输入框，可以自定义设置的属性
     *
     * @return 输入框控件
     */
    fun getInputView(): DeleteEditText? {
        return inputView
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        inputView?.apply {
            // Turning focus off stops touches on the input from reopening the keyboard until
            // showKeyboard turns it back on.
            isFocusable = false
            isFocusableInTouchMode = false
            clearFocus()
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputView?.windowToken, 0)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val bundle = state
            // A missing key restores an empty password.
            password = bundle.getString("password") ?: ""
            val superState = bundle.getParcelable<Parcelable>("instanceState")
            inputView?.apply {
                // Removing first keeps the watcher attached exactly once; setText then runs it
                // with the restored password.
                removeTextChangedListener(textWatcher)
                addTextChangedListener(textWatcher)
                setText(password)
            }
            // Only the nested state goes to the superclass; non-Bundle states pass straight
            // through.
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The keys match those read in onRestoreInstanceState.
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putString("password", password)
        return bundle
    }

    /**
     * 清空输入框
     */
    fun clear() {
        // Cleared through the input view, so the change goes through the same text watcher as
        // typing.
        inputView?.setText(null)
    }

    /**
     * 设置输入提示框背景
     *
     * @param resId int 值
     */
    fun setFocusBg(@DrawableRes resId: Int) {
        mFocusBg = ResUtils.getDrawable(resId)
        updateTextViews()
    }

    /**
     * 设置输入框为普通Normal时的背景
     *
     * @param resId int 值
     */
    fun setNormalBg(@DrawableRes resId: Int) {
        mNormalBg = ResUtils.getDrawable(resId)
        updateTextViews()
    }

    /**
     * 设置输入框数字颜色
     *
     * @param resId int 值
     */
    fun setTextColor(@ColorRes resId: Int) {
        // Takes a color resource id and resolves it, unlike the textColor field, which holds a
        // color value.
        textColor = ResUtils.getColor(resId)
        updateTextViews()
    }

    /**
     * 设置输入框改变后的监听事件
     *
     * @param changeListener 回调监听
     */
    fun setOnPasswordChangedListener(changeListener: OnPasswordChangedListener?) {
        this.changeListener = changeListener
    }

    /**
     * 设置输入框值的显示状态
     *
     * @param visible 是否明文显示
     */
    fun setPasswordVisibility(visible: Boolean) {
        // Only the cells change; the input view keeps its own transformation.
        for (s in textViews) {
            s.transformationMethod = if (visible) null else passwordTransformation
        }
    }

    /**
     * 获取输入框显示状态（是否未设置密码隐藏转换器）
     *
     * @return ? true 未设置 ：false 已设置
     */
    private fun getPassWordVisibility(): Boolean {
        return textViews[0].transformationMethod == null
    }

    /**
     * 弹出键盘
     */
    fun showKeyboard() {
        inputView?.apply {
            // Re-enables the focus that hideKeyboard switched off, before asking for it.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            inputView,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * 设置密码框里面的值
     */
    fun setPassword(charSequence: CharSequence) {
        // Goes through the input view, so the LengthFilter clips it and the text watcher sees it.
        inputView?.setText(charSequence)
    }

    interface OnPasswordChangedListener {
        fun onInputFinished(password: String)
        fun onPasswordChanged(password: String)
    }

}
