/*
 * A compound input field: a LinearLayout that inflates a title, an edit box, and clear,
 * show-password and search icons, then configures them from XML attributes. The three-argument
 * constructor runs initView before initAttributes, because attribute handling writes to the views
 * that initView looks up. aiv_inputMode picks the input type, keyboard and filter, and
 * aiv_maxLength then adds a length filter after any filter the mode installed. A text watcher
 * shows or hides the clear icon and forwards every edit to an optional listener. Focus changes
 * swap the border background and go to an optional focus listener.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.PasswordToggleHelper;
import com.brirotix.support.app.widget.SupportEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.UIUtil;

public class AuthInputView extends LinearLayout {
    private SupportEditText editText;
    private FocusChangeListener focusChangeListener;
    private View hiddenView;
    private View searchView;
    private View clearView;
    private AfterTextChangedListener afterTextChangedListener;
    private TextView titleView;
    /**
     * 0 shows the title; any other value hides it.
     */
    private int titleMode = 0;
    /**
     * Holds an sp default only until initAttributes replaces it with a pixel size.
     */
    private int textSize = 16;
    /**
     * -1 when the attribute is absent. Mode 0 also makes getInputString keep surrounding spaces.
     */
    private int inputMode;

    public AuthInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Setting empty text fires the watcher, which hides the clear icon and passes the empty text
     * to the listener.
     */
    private void onClearClick(View v) {
        editText.setText("");
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthInputView);
        String title = typedArray.getString(R.styleable.AuthInputView_aiv_title);
        String hintText = typedArray.getString(R.styleable.AuthInputView_aiv_hint);
        titleMode = typedArray.getInt(R.styleable.AuthInputView_aiv_titleMode, titleMode);
        // The default size is given in sp and converted to pixels.
        textSize = (int) typedArray.getDimension(R.styleable.AuthInputView_aiv_textSize, toPixels(textSize));
        // COMPLEX_UNIT_PX keeps the pixel value from getDimension from being scaled a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        // -1 stands for an absent attribute, in which case the layout's own width for the title is
        // kept.
        int titleWidth = (int) typedArray.getDimension(R.styleable.AuthInputView_aiv_titleWidth, -1);
        if (titleWidth != -1) {
            // Writes into the inflated title's existing layout params; requestLayout makes the new
            // width take effect.
            titleView.getLayoutParams().width = titleWidth;
            titleView.requestLayout();
        }
        titleView.setText(title);
        if(titleMode == 0) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
        editText.setHint(hintText);
        inputMode = typedArray.getInt(R.styleable.AuthInputView_aiv_inputMode, -1);
        // 0 is a password with the visibility toggle; 1 is a phone keyboard limited to digits 0-9;
        // 2 is a number; 3 is plain text; 5 is text filtered to ASCII letters and digits. Every
        // other value, including -1 and 4, takes the default branch.
        switch (inputMode) {
            case 0: {
                hiddenView.setVisibility(VISIBLE);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Long press and selection are turned off in password mode, so the text cannot be
                // selected for copying.
                editText.setLongClickable(false);
                editText.setTextIsSelectable(false);
                break;
            }
            case 1: {
                hiddenView.setVisibility(GONE);
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                break;
            }
            case 2: {
                hiddenView.setVisibility(GONE);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case 3: {
                hiddenView.setVisibility(GONE);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 5: {
                hiddenView.setVisibility(GONE);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter filter = (source, start, end, dest, dstart, dend) -> filterAlphanumeric(source, start, end, dest, dstart, dend);
                editText.setFilters(new InputFilter[]{filter});
                break;
            }
            default: {
                hiddenView.setVisibility(GONE);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // setRawInputType changes only the keyboard shown, so the field shows a numeric
                // keyboard while its type stays plain text.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
        }

        // Read before recycle, because the TypedArray cannot be used after it is recycled.
        int maxLength = typedArray.getInt(R.styleable.AuthInputView_aiv_maxLength, -1);
        typedArray.recycle();
        // In this method only mode 5 sets a filter. In that mode the result is the alphanumeric
        // filter followed by the length filter; in the other modes it is the length filter plus
        // any filters already on the field.
        if (maxLength != -1) {
            // Keep any existing filters and append the length limit.
            if (editText.getFilters() != null && editText.getFilters().length > 0) {
                List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
                filters.add(new InputFilter.LengthFilter(maxLength));
                editText.setFilters(filters.toArray(new InputFilter[0]));
            } else {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }
    }

    /**
     * Judges the whole inserted chunk at once: returning "" drops it, and null keeps it. Pasting
     * "ab1" is kept, while "ab 1" inserts nothing. A deletion has an empty source, which fails the
     * + pattern and returns "", so the deletion still goes through.
     */
    private static CharSequence filterAlphanumeric(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!source.toString().matches("[a-zA-Z0-9]+")) {
            return "";
        }
        return null;
    }

    /**
     * The listener is called first, then the border shows the focused or normal background
     * according to b.
     */
    private void onFocusChanged(View border, View view, boolean b) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, b);
        }
        border.setBackgroundResource(b ? R.drawable.shape_border_edit_bg_focus : R.drawable.shape_border_edit_bg_normal);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.auth_input_view, this);
        titleView = findViewById(R.id.title_tv);
        editText = findViewById(R.id.edit);
        clearView = findViewById(R.id.clear_iv);
        hiddenView = findViewById(R.id.hidden_iv);
        searchView = findViewById(R.id.search_iv);
        clearView.setOnClickListener(this::onClearClick);
        // The watcher fires after every change, including setText from code, so the clear icon
        // always follows whether the text is empty.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedListener != null) {
                    afterTextChangedListener.afterTextChanged(s);
                }
                if (TextUtils.isEmpty(s)) {
                    clearView.setVisibility(GONE);
                } else {
                    clearView.setVisibility(VISIBLE);
                }
            }
        });
        hiddenView.setOnClickListener(this::togglePasswordVisible);
        View border = findViewById(R.id.border);
        // Starts with the normal border so the look matches the unfocused state before any focus
        // event.
        border.setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        // The lambda captures border, so that view needs no field of its own.
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(border, v, hasFocus));
    }

    public AuthInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttributes(context, attrs);
    }

    /**
     * Outside the layout editor it converts the textSize field with UIUtil.spToPx and ignores
     * size. In the editor it converts size with the display metrics. From initAttributes both
     * paths get the same value; for example, 16 sp at a scaled density of 2 gives 32 px.
     */
    private int toPixels(float size) {
        if (!isInEditMode()) {
            return UIUtil.spToPx(textSize);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    private void togglePasswordVisible(View v) {
        //控制密码的可见
        PasswordToggleHelper.togglePasswordVisibility(editText, (ImageView) v);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Password mode (0) returns the text exactly, spaces included; every other mode trims it.
     * Returns "" if there is no editable.
     */
    public String getInputString() {
        final Editable editableText = editText.getEditableText();
        if (editableText != null) {
            return inputMode == 0 ? editableText.toString() : editableText.toString().trim();
        }
        return "";
    }

    public View getSearchView() {
        return searchView;
    }

    /**
     * The next change to non-empty text shows the icon again.
     */
    public void hideClearIcon() {
        clearView.setVisibility(GONE);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

    public void setAfterTextChangeListener(AfterTextChangedListener listener) {
        afterTextChangedListener = listener;
    }

    public interface FocusChangeListener {
        void onFocusChange(View view, boolean b);
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setHintText(String hintText) {
        editText.setHint(hintText);
    }

    public void setHintText(int resId) {
        editText.setHint(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
