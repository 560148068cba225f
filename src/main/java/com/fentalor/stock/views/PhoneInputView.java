/*
 * A phone-number entry row: an area-code text shown as "+code", the number field, and a clear
 * icon, inside a border that follows focus. Tapping the area-code container opens a list dialog of
 * the common countries from the cached country-area data, plus a final "more" entry. Choosing a
 * country writes its code into the area-code view. Choosing "more" starts AreaCodeActivity, whose
 * result comes back through onAreaCodeActivityResult. Both paths then focus the number field after
 * a delay and show the keyboard. Attributes are read before inflation, because initView consumes
 * the hint and textSize fields.
 */
package com.fentalor.stock.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.NamePair;
import com.fentalor.stock.module.user.AreaCodeActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.DialogHelper;
import app.util2.CountryAreaUtil;
import app.util2.UIUtil;

public class PhoneInputView extends LinearLayout implements View.OnClickListener {
    public interface PhoneInputFocusListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface PhoneInputTextListener {
        void afterTextChanged(Editable s);
    }

    private TextView areaCodeView;
    private EditText editText;
    private LinearLayout areaCodeLayout;
    private View clearView;
    private PhoneInputFocusListener focusChangeListener;
    private PhoneInputTextListener afterTextChangeListener;
    private String hint;
    /**
     * Holds 16 sp before the constructor runs; after it, the value is in pixels.
     */
    private float textSize = 16F;

    public PhoneInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.PhoneInputView);
        hint = sa.getString(R.styleable.PhoneInputView_phv_hint);
        // The default is 16 sp converted to pixels. An attribute value is also returned in pixels.
        textSize = sa.getDimension(R.styleable.PhoneInputView_phv_textSize, spToPx(textSize));
        sa.recycle();

        // initView must run after the attribute read, since it applies hint and textSize.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.phone_input_view, this, true);
        areaCodeLayout = findViewById(R.id.area_code_layout);
        areaCodeView = findViewById(R.id.area_code_tv);
        editText = findViewById(R.id.edit);
        clearView = findViewById(R.id.clear_iv);
        clearView.setOnClickListener(this::clearInput);
        // COMPLEX_UNIT_PX, because textSize already holds pixels; treating it as sp would scale it
        // twice.
        areaCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // The client listener sees each edit before the clear icon's visibility is
                // updated.
                if(afterTextChangeListener!=null){
                    afterTextChangeListener.afterTextChanged(s);
                }

                if (TextUtils.isEmpty(s)) {
                    clearView.setVisibility(View.GONE);

                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The layout's own hint is replaced only when the attribute is supplied.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        // Taps on the area-code container are handled by this view's onClick.
        areaCodeLayout.setOnClickListener(this);


        setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        // This is the only focus listener on the field; clients hook focus through
        // setFocusChangeListener.
        editText.setOnFocusChangeListener(this::updateBackgroundOnFocus);
    }

    private void clearInput(View v) {
        editText.setText("");
    }

    public String getAreaCode(){
        // Strips every "+", so "+852" returns "852", reversing what setAreaCode adds.
        return areaCodeView.getText().toString().replace("+","");
    }

    public TextView getAreaCodeView(){
        return areaCodeView;
    }

    public EditText getEditText() {
        return editText;
    }

    public ViewGroup getAreaCodeContainer() {
        return areaCodeLayout;
    }

    public String getInputString() {
        Editable text = editText.getText();
        // Returns "" for null text and trims surrounding whitespace otherwise.
        return text != null ? text.toString().trim() : "";
    }

    public View getClearView() {
        return clearView;
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The dialog needs an Activity; with any other context a tap does nothing.
        if (context instanceof Activity) {
            List<NamePair> areaCodes = new ArrayList<>();
            List<CountryAreaResponse.CountryArea> list = CountryAreaUtil.getCachedCountryArea().getCommonCountry();
            for (CountryAreaResponse.CountryArea countryArea : list) {
                areaCodes.add(new NamePair(countryArea.getCountryName(), countryArea.getArea()));
            }

            // An empty area value marks the "more countries or regions" entry.
            areaCodes.add(new NamePair(context.getString(R.string.common_more_countries_or_regions), ""));
            DialogHelper.showListOptionDialog((Activity)context, areaCodes, areaCodeView.getText().toString(), (dialog, itemView, which, keyText) -> {
                // An empty key is the "more" entry. This path casts the context to BaseActivity,
                // so the host activity must be one.
                if ("".contentEquals(keyText)) {
                    // launch area code activity
                    ((BaseActivity)context).startActivityForResult(new Intent(context, AreaCodeActivity.class), this::onAreaCodeActivityResult);
                } else {
                    // The chosen entry's area value is written as it is, without the "+%s"
                    // formatting of setAreaCode.
                    areaCodeView.setText(keyText);
                    focusEditTextDelayed();
                }
            });
        }
    }

    private void onAreaCodeActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the current code unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The activity returns the code under "key_area_code". It is set as received rather
            // than through setAreaCode.
            String area = data.getStringExtra("key_area_code");
            areaCodeView.setText(area);
            focusEditTextDelayed();
        }
    }

    private void focusEditTextDelayed() {
        // Posted to run 200 ms later on the field's message queue, not immediately.
        editText.postDelayed(this::requestEditFocus, 200);
    }

    private void requestEditFocus() {
        editText.requestFocus();
        // Places the cursor after the existing number.
        editText.setSelection(editText.getText().length());
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(editText, 0);
    }

    public void setAfterTextChangeListener(PhoneInputTextListener afterTextChangeListener) {
        this.afterTextChangeListener = afterTextChangeListener;
    }

    public void setAreaCode(String areaCode){
        // setAreaCode("852") shows "+852", which getAreaCode turns back into "852".
        areaCodeView.setText(String.format("+%s", areaCode));
    }

    public void setFocusChangeListener(PhoneInputFocusListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    private int spToPx(float sp) {
        // At runtime the conversion goes through UIUtil.spToPx. In the layout editor the
        // platform's TypedValue.applyDimension with the display metrics is used instead.
        if (!isInEditMode()) {
            return UIUtil.spToPx(textSize);
        }
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * The client listener runs first, then the border drawable is swapped.
     */
    private void updateBackgroundOnFocus(View v, boolean hasFocus) {
        if(focusChangeListener!=null){
            focusChangeListener.onFocusChange(v, hasFocus);
        }
        if (hasFocus) {
            setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        } else {
            setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        }
    }
}
