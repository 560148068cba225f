/*
 * A labelled input row for dialogs. It inflates a title, a SupportEditText, clear, password-toggle
 * and search icons, and a border view, then configures them from the AuthInputView XML attributes.
 * Text changes show the clear icon only while the field is non-empty and are forwarded to an
 * optional listener. Focus changes swap the border drawable and are forwarded to a second optional
 * listener. The inputMode attribute chooses password, phone, number or text behaviour and also
 * decides whether getInputString trims. initView must run before parseAttributes, which writes
 * into the views that initView finds.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.PasswordToggleHelper;
import com.brirotix.support.app.widget.SupportEditText;

import app.util2.UIUtil;

public class DialogAuthInputView extends LinearLayout {


  private View clearView;
  private View passwordToggleView;
  private View searchView;
  private SupportEditText editText;
  private TextView titleView;


  public DialogAuthInputView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DialogAuthInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    // 读取attr
    parseAttributes(context, attrs);
  }

  /**
   * Holds the raw attribute value, or -1 when the attribute is absent; 0 marks password mode.
   */
  private int inputMode;
  /**
   * 0 shows the title; any other value hides it.
   */
  private int titleMode = 0;
  // 填写内容的textSize
  private int textSize = 16;

  private AfterTextChangeListener afterTextChangeListener;
  private FocusChangeListener focusChangeListener;

  private void initView(Context context) {
    inflate(context, R.layout.dialog_auth_input_view, this);
    titleView = findViewById(R.id.title_tv);
    editText = findViewById(R.id.edit);
    clearView = findViewById(R.id.clear_iv);
    // Setting empty text fires afterTextChanged, which hides the clear icon again.
    clearView.setOnClickListener(v -> onClearClick(v));
    editText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        if (afterTextChangeListener != null) {
          afterTextChangeListener.afterTextChanged(s);
        }
        // The clear icon only follows the text after the first change; before that, its visibility
        // comes from the layout.
        if (TextUtils.isEmpty(s)) {
          clearView.setVisibility(View.GONE);
        } else {
          clearView.setVisibility(View.VISIBLE);
        }
      }
    });
    passwordToggleView = findViewById(R.id.hidden_iv);
    passwordToggleView.setOnClickListener(v -> onPasswordToggleClick(v));
    searchView = findViewById(R.id.search_iv);
    final View border = findViewById(R.id.border);
    border.setBackgroundResource(R.drawable.shape_border_edit_bg_normal_uniform);
    editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(border, v, hasFocus));
  }

  private void onFocusChanged(View border, View v, boolean hasFocus) {
    if (null != focusChangeListener) {
      focusChangeListener.onFocusChange(v, hasFocus);
    }
    border.setBackgroundResource(hasFocus ? R.drawable.shape_border_edit_bg_focus_uniform : R.drawable.shape_border_edit_bg_normal_uniform);
  }

  private void onClearClick(View view) {
    editText.setText("");
  }

  private void onPasswordToggleClick(View view) {
    // The clicked view is cast to ImageView, so the hidden_iv view must be an ImageView.
    PasswordToggleHelper.togglePasswordVisibility(editText, (ImageView) view);
  }

  private void parseAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthInputView);

    String text = typedArray.getString(R.styleable.AuthInputView_aiv_title);
    String hint = typedArray.getString(R.styleable.AuthInputView_aiv_hint);
    // -1 means no maximum, and no length filter is added below.
    int maxLength = typedArray.getInt(R.styleable.AuthInputView_aiv_maxLength, -1);
    titleMode = typedArray.getInt(R.styleable.AuthInputView_aiv_titleMode, titleMode);
    // The default is 16 converted from sp to px. The result is truncated to int and applied in PX
    // units, so it is not scaled a second time.
    textSize = (int) typedArray
        .getDimension(R.styleable.AuthInputView_aiv_textSize, spToPx(textSize));
    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    // -1 marks a missing width; the layout's own width is then kept.
    int titleWith = (int) typedArray
        .getDimension(R.styleable.AuthInputView_aiv_titleWidth, -1);
    if (titleWith != -1) {
      titleView.getLayoutParams().width = titleWith;
      titleView.requestLayout();
    }

    titleView.setText(text);
    if (titleMode == 0) {
      titleView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
    }
    editText.setHint(hint);
    this.inputMode = typedArray.getInt(R.styleable.AuthInputView_aiv_inputMode, -1);
    // 0 is a password field with a toggle and no long-press or selection. 1 is a phone keyboard
    // limited to digits. 2 is numeric, and 3 is plain text. Any other value, including a missing
    // attribute, uses a text input type with a numeric raw type: a number keyboard is requested
    // while the text key listener set by setInputType stays.
    switch (inputMode) {
      case 0:
        passwordToggleView.setVisibility(View.VISIBLE);
        editText.setInputType(
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        break;
      case 1:
        passwordToggleView.setVisibility(View.GONE);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        break;
      case 2:
        passwordToggleView.setVisibility(View.GONE);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        break;
      case 3:
        passwordToggleView.setVisibility(View.GONE);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        break;
      default:
        passwordToggleView.setVisibility(View.GONE);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        break;
    }
    // Every attribute has been read by this point, so the TypedArray can be released before the
    // filter is applied.
    typedArray.recycle();
    if (maxLength != -1) {
      // setFilters replaces every filter already on the field with the single length limit.
      editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
  }


  // 获取输入框实例
  public EditText getEditText() {
    return editText;
  }


  // 获取文字内容
  public String getInputString() {
    Editable editableText = editText.getEditableText();
    if (editableText != null) {
      // Password mode returns the text exactly as typed, spaces included; other modes trim it. A
      // null Editable gives "".
      if (this.inputMode == 0) {

        return editableText.toString();
      } else {
        return editableText.toString().trim();
      }
    } else {
      return "";
    }
  }

  // 获取搜索按钮
  public View getSearchView() {
    return searchView;
  }

  private int spToPx(float sp) {
    // The layout editor converts with the display metrics. At runtime the conversion goes through
    // UIUtil using the textSize field, and the only caller passes that same field, so both
    // branches convert the same value.
    return isInEditMode() ? (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics())
        : UIUtil.spToPx(this.textSize);
  }

  // 显示键盘
  public void showKeyboard() {
    View view = editText;
    if (view != null) {
      view.setFocusable(true);
      view.setFocusableInTouchMode(true);
      // Focus is requested first because showSoftInput acts on the view that has focus.
      view.requestFocus();
    }

    InputMethodManager imm = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

  }


  public void setAfterTextChangeListener(AfterTextChangeListener listener) {
    this.afterTextChangeListener = listener;
  }

  public void setFocusChangeListener(FocusChangeListener listener) {
    this.focusChangeListener = listener;
  }

  public void setHintText(String hintText) {
    editText.setHint(hintText);
  }

  public void setHintText(int strRes) {
    editText.setHint(strRes);
  }

  public interface AfterTextChangeListener {

    void afterTextChanged(Editable s);
  }

  public interface FocusChangeListener {

    void onFocusChange(View view, boolean hasFocus);
  }
}
