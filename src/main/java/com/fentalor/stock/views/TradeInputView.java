/*
 * A numeric entry field for trade forms with a title, a unit label and plus/minus buttons, in
 * either decimal or whole-number mode as set by the hasDecimals attribute. XML attributes are read
 * first, the layout is then built around them, and only then is the input regex set. Typed text is
 * checked by InputFilters; in whole-number mode a watcher also regroups the text with commas. The
 * plus/minus buttons step the value by addStep/subStep, once on press and then every 100 ms after
 * a one-second hold. A single external TextWatcher receives the forwarded edit events.
 */
package com.fentalor.stock.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.AppLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.trade.dialogs.NumberFormatKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util2.UIUtil;
import app.util2.AppUtils2;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

public class TradeInputView extends LinearLayout {
    private String title;
    private String hint;
    private String currencyUnit;
    private String addStep;
    private String subStep;
    private DecimalFormat decimalFormat;
    private TextView titleTv;
    private TextView unitTv;
    private EditText editText;
    private TextView addUnitTv;
    private TextView subUnitTv;
    private TextView entrustPriceTv;
    private boolean addTriggered;
    public String inputRegex;
    private boolean enabled = true;
    private boolean hasDecimals;
    private Disposable pressSubscription;
    private boolean clickedAdd = false; //点击加号
    private boolean clickedSub = false;  // 点击减号
    private TextWatcher textWatcher;
    private boolean formatting;
    /**
     * Values and steps are scaled by 10000 into longs so that step arithmetic is exact to four
     * decimal places; increase and decrease also divide by the literal 10000.0, which matches this
     * value.
     */
    private BigDecimal multiplier = new BigDecimal("10000");
    /**
     * Largest number of fractional digits inputRegex accepts; setRegex replaces it.
     */
    private int precision = 3; // 输入精度
    private String previousText;

    public TradeInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initViews, which reads title, hint, the steps and
     * hasDecimals. setRegex runs last and builds inputRegex, which filterInput needs once the user
     * starts typing.
     */
    public TradeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
        setRegex(precision);
    }


    /**
     * Steps once on ACTION_DOWN, then uses an Rx interval to repeat increase every 100 ms after a
     * one-second hold until UP or CANCEL disposes it. A running subscription is disposed first so
     * two repeaters never overlap.
     */
    private boolean onAddTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.clickedAdd = true;
                view.setPressed(true);
                if (pressSubscription != null && !pressSubscription.isDisposed()) {
                    pressSubscription.dispose();
                }
                increase();
                pressSubscription = Observable.interval(1000L, 100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAddTick);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressSubscription != null && !pressSubscription.isDisposed()) {
                    pressSubscription.dispose();
                }
                this.clickedAdd = true;
                view.setPressed(false);
                return true;
            // Other actions, such as ACTION_MOVE, return false, so this listener does not consume
            // them.
            default:
                this.clickedAdd = false;
                return false;
        }
    }


    private void increase() {
        // InputFilters also run on setText, so the regex is widened to four decimal places before
        // a 0.0001 step writes its result.
        if (hasDecimals && ("0.0001".equals(addStep))) {
            setRegex(4);
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
        this.addTriggered = true;
        String content = editText.getText().toString()
                .replace(",", "");
        if (TextUtils.isEmpty(content)) {
            content = "0";
        }
        try {
            BigDecimal cur = new BigDecimal(content);
            // longValue truncates anything past four decimal places, so 1.23456 becomes 12345.
            long l1 = cur.multiply(multiplier).longValue();
            BigDecimal add = new BigDecimal(addStep);
            long l2 = add.multiply(multiplier).longValue();
            double res;
            // With a current value of 1.2345 and a step of 0.01, l1 is 12345 and l2 is 100. Since
            // 12345 % 100 is 45, the result is (123 + 1) * 100 = 12400, or 1.24. A step smaller
            // than 0.0001 gives l2 = 0, and the % throws into the catch below.
            if (l1 % l2 != 0) {
                // 不是步长的整数倍时, 向上取到下一个整数倍
                long res2 = ((l1 / l2) + 1) * l2;
                res = res2 / 10000.0;
            } else {
                res = cur.add(add).doubleValue();
            }
            // The decimal cap keeps seven integer digits, matching the [1-9]\d{0,6} part of
            // inputRegex. The whole-number cap matches the RangeInputFilter upper bound.
            if (hasDecimals) {
                res = Math.min(res, 9_999_999.999);
            } else if (res > 99999999999d) {
                res = 99999999999d;
            }
            editText.setText(NumberFormatKt.formatWhole(Double.valueOf(res)));
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            AppLogger.logException("TradeInputView", e);
        }
    }


    /**
     * Binds the inflated child views and pushes the attribute values into them. It then installs
     * one of two filter-and-watcher setups chosen by hasDecimals, and attaches the press handlers
     * for the plus and minus buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.trade_input_view, this, true);
        titleTv = findViewById(R.id.title_tv);
        unitTv = findViewById(R.id.unit_tv);
        editText = findViewById(R.id.edit);
        addUnitTv = findViewById(R.id.add_unit_tv);
        subUnitTv = findViewById(R.id.sub_unit_tv);
        entrustPriceTv = findViewById(R.id.price_type_tv);
        View subLayout = findViewById(R.id.sub_layout);
        View addLayout = findViewById(R.id.add_layout);
        editText.setOnFocusChangeListener((v, hasFocus) -> updateBackground(v, hasFocus));
        titleTv.setText(title);
        unitTv.setText(currencyUnit);
        editText.setHint(hint);
        addUnitTv.setText(addStep);
        subUnitTv.setText(subStep);
        // Decimal mode relies only on filterInput. The watcher just forwards each event to the
        // external textWatcher.
        if (hasDecimals) {//浮点
            editText.setFilters(new InputFilter[]{this::filterInput});
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                    previousText = s.toString(); // 保存修改前的文本
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (textWatcher != null) {
                        textWatcher.onTextChanged(s, start, before, count);
                    }
                }
            });
        } else {//整数
            // Whole-number mode layers a range filter with a filter that only acts on deletions.
            editText.setFilters(new InputFilter[]{
                    new RangeInputFilter(1, 99999999999d), new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    // The candidate text is built by splicing the replacement into dest.
                    String result = dest.subSequence(0, dstart)
                            + source.toString() + dest.subSequence(dend, dest.length());

                    // Insertions are let through here; only a deletion (empty source) is checked.
                    if (!TextUtils.isEmpty(source)) {
                        return null;
                    } else {
                        // If a deletion would leave text that is not a positive integer without a
                        // leading zero, the first deleted character is put back. For example,
                        // deleting the 1 from "10" would leave "0", so the 1 is restored. Text of
                        // length one can always be cleared.
                        if (!result.replaceAll(",", "").matches("^[1-9]\\d*$")) {
                            if (dest.length() > 1) {
                                return dest.subSequence(dstart, dstart + 1);
                            }
                        }
                    }
                    return null;
                }
            }
            });
            // Commas are accepted from the keyboard because the formatter below writes them into
            // the text.
            editText.setKeyListener(DigitsKeyListener.getInstance("1234567890,"));
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Nested calls triggered by the reformatting setText are not forwarded as
                    // onTextChanged. The before and after callbacks for that setText still reach
                    // the external watcher.
                    if (!formatting) {
                        if (textWatcher != null) {
                            textWatcher.onTextChanged(s, start, before, count);
                        }
                    }
                    // The nested call from the setText below lands here with formatting true and
                    // clears the flag, which stops the recursion. Text shorter than three
                    // characters is left unformatted.
                    if (formatting || TextUtils.isEmpty(s) || s.length() < 3) {
                        formatting = false;
                        return;
                    }
                    int commasBefore = countMatches(s.toString(), ",");
                    String finalStr = s.toString().trim().replaceAll(",", "");
                    // Set before setText so the nested onTextChanged skips reformatting.
                    formatting = true;
                    editText.setText(AppUtils2.formatKeepScale(finalStr));
                    // The cursor moves to the end of the edit, shifted by the number of commas the
                    // formatter added or removed, and is then clamped to the range 0 to the text
                    // length.
                    int finalPos = start + count + (countMatches(editText.getText().toString(), ",") - commasBefore);
                    if (finalPos > editText.getText().length()) {
                        editText.setSelection(editText.getText().length());
                    } else if (finalPos < 0) {
                        editText.setSelection(0);
                    } else {
                        editText.setSelection(finalPos);
                    }
                }
            });
        }
        addLayout.setOnTouchListener((v, event) -> onAddTouch(v, event));
        subLayout.setOnTouchListener((v, event) -> onSubTouch(v, event));
    }

    /**
     * exp is compiled as a regex, so a plain "," counts literal commas, and matches do not
     * overlap.
     */
    private int countMatches(String str, String exp) {
        Pattern pattern = Pattern.compile(exp);
        Matcher matcher = pattern.matcher(str);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Mirrors onAddTouch: steps once on ACTION_DOWN and repeats decrease every 100 ms after a
     * one-second hold, until the press ends.
     */
    private boolean onSubTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.clickedSub = true;
                view.setPressed(true);
                if (pressSubscription != null && !pressSubscription.isDisposed()) {
                    pressSubscription.dispose();
                }
                decrease();
                pressSubscription = Observable.interval(1000L, 100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSubTick);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressSubscription != null && !pressSubscription.isDisposed()) {
                    pressSubscription.dispose();
                }
                this.clickedSub = true;
                view.setPressed(false);
                return true;
            default:
                this.clickedSub = false;
                return false;
        }
    }

    private void onSubTick(Long tick) throws Throwable {
        decrease();
    }

    private void onAddTick(Long tick) throws Throwable {
        increase();
    }

    /**
     * Swaps the field's border drawable when focus changes.
     */
    private void updateBackground(View view, boolean hasFocus) {
        this.editText.setBackgroundResource(hasFocus ? R.drawable.shape_border_edit_bg_focus : R.drawable.shape_border_edit_bg_normal);
    }

    /**
     * Accepts an edit only if the resulting text fully matches inputRegex. With precision 3,
     * "1234567.125" passes, while "12345678", "01" and "0.1234" are rejected.
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
        if (str.matches(inputRegex)) {
            return null;
        }
        // A deletion that would leave invalid text, such as removing the 0 from "0.5", keeps the
        // first deleted character instead.
        if (TextUtils.isEmpty(source) && dest.length() > 1) {
            return dest.subSequence(dstart, dstart + 1);
        }
        // Returning an empty string discards the typed characters; for a deletion, it lets the
        // deletion go ahead.
        return "";
    }


    /**
     * Mirrors increase but rounds down. Values below one step are ignored, and the result never
     * drops below subStep.
     */
    private void decrease() {
        if (hasDecimals && ("0.0001".equals(subStep))) {
            setRegex(4);
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
        String content = editText.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(content)) {
            content = "0";
        }
        try {
            BigDecimal cur = new BigDecimal(content);
            long l1 = cur.multiply(multiplier).longValue();
            BigDecimal add = new BigDecimal(subStep);
            long l2 = add.multiply(multiplier).longValue();
            // A value below one step (including an empty field, read as 0) returns early without
            // changing the text.
            if (l1 < l2) {
                return;
            }
            double res;
            // With 1.2345 and a step of 0.01, 12345 / 100 = 123, and 123 * 100 / 10000.0 = 1.23.
            if (l1 % l2 != 0) {
                res = ((l1 / l2)) * l2 / 10000.0;
            } else {
                res = cur.subtract(add).doubleValue();
            }
            // Subtracting 0.01 from 0.01 would give 0, so the result is raised to 0.01.
            if (res < Double.valueOf(subStep)) {
                res = Double.valueOf(subStep);
            }
            editText.setText(NumberFormatKt.formatWhole(Double.valueOf(res)));
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            AppLogger.logException("TradeInputView", e);
        }
    }

    /**
     * Null strings come back from getString for attributes left unset. decimalFormat gets three
     * decimals in decimal mode and none otherwise, until setRegex changes it.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TradeInputView);
        this.title = ta.getString(R.styleable.TradeInputView_tiv_title);
        this.currencyUnit = ta.getString(R.styleable.TradeInputView_tiv_currencyUnit);
        this.hint = ta.getString(R.styleable.TradeInputView_tiv_hint);
        this.addStep = ta.getString(R.styleable.TradeInputView_tiv_addStep);
        this.subStep = ta.getString(R.styleable.TradeInputView_tiv_subStep);
        this.hasDecimals = ta.getBoolean(R.styleable.TradeInputView_tiv_hasDecimals, false);
        if (hasDecimals) {
            this.decimalFormat = new DecimalFormat("0.000");
        } else {
            this.decimalFormat = new DecimalFormat("0");
        }
        ta.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getEntrustPriceTv() {
        return entrustPriceTv;
    }

    /**
     * Returns the raw number, without the grouping commas.
     */
    public String getText() {
        return this.editText.getText().toString().replaceAll(",", "");
    }

    /**
     * Returns the plus step, which setEnable(false) may have reset.
     */
    public String getUnit() {
        return addStep;
    }

    public TextView getUnitTv() {
        return unitTv;
    }

    public void setAddSubEnable(boolean enable) {
        findViewById(R.id.add_layout).setEnabled(enable);
        findViewById(R.id.sub_layout).setEnabled(enable);
    }

    /**
     * These are the outer button containers, not the add_layout and sub_layout that get touch
     * listeners. When hidden, the content gets 18 dp of right padding.
     */
    public void setAddSubVisibility(int visibility) {
        findViewById(R.id.trade_add_layout).setVisibility(visibility);
        findViewById(R.id.trade_sub_layout).setVisibility(visibility);
        findViewById(R.id.content_layout).setPadding(0, 0, visibility == View.GONE ? UIUtil.dpToPx(18.0F) : 0, 0);
    }

    /**
     * The colour goes to the inner root view, not to this layout itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        findViewById(R.id.root_view).setBackgroundColor(color);
    }

    public void setClickedAdd(boolean clickedAdd) {
        this.clickedAdd = clickedAdd;
    }

    public void setClickedSub(boolean clickedSub) {
        this.clickedSub = clickedSub;
    }

    public void setCurrencyUnit(String currencyUnit) {
        // %S upper-cases the argument, so "usd" is shown as "(USD)".
        this.unitTv.setText(String.format("(%S)", currencyUnit));
    }

    public void setCurrencyUnitTvVisibility(int visibility) {
        this.unitTv.setVisibility(visibility);
    }

    /**
     * Disabling hides the step labels and resets both steps to the smallest unit. Re-enabling only
     * shows the labels again and keeps those reset steps.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;

        if (!enabled) {
            this.addUnitTv.setVisibility(GONE);
            this.subUnitTv.setVisibility(GONE);
            this.addStep = hasDecimals ? "0.001" : "1";
            this.subStep = hasDecimals ? "0.001" : "1";
            this.addUnitTv.setText(addStep);
            this.subUnitTv.setText(subStep);
        } else {
            this.addUnitTv.setVisibility(VISIBLE);
            this.subUnitTv.setVisibility(VISIBLE);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public void setRegex(int precision) {
        this.precision = precision;
        // Locale.CHINA only affects how the precision number is formatted into the pattern. The
        // integer part is "0" or one to seven digits without a leading zero, and an optional point
        // is followed by up to precision digits.
        this.inputRegex = String.format(Locale.CHINA, "^([1-9]\\d{0,6}|0)(\\.\\d{0,%d})?$", precision);
        if (hasDecimals) {
            // Precisions 4, 2 and 1 get matching formats; any other value falls back to three
            // decimals.
            if (precision == 4) {
                this.decimalFormat = new DecimalFormat("0.0000");
            } else if (precision == 2) {
                this.decimalFormat = new DecimalFormat("0.00");
            } else if (precision == 1) {
                this.decimalFormat = new DecimalFormat("0.0");
            } else {
                this.decimalFormat = new DecimalFormat("0.000");
            }
        }
    }

    /**
     * The text still passes through the installed filters. The cursor is then placed at the end.
     */
    public void setText(CharSequence str) {
        this.editText.setText(str);
        this.editText.setSelection(this.editText.getText().length());
    }

    /**
     * Only one external listener is kept; a later call replaces the earlier one.
     */
    public void setTextChangedListener(TextWatcher textChangedListener) {
        this.textWatcher = textChangedListener;
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleTv.setText(title);
    }
}
