/*
 * A numeric trade input built from an inflated layout: an EditText between add and subtract
 * buttons, plus an optional settings icon. Attributes read in the constructor choose one of two
 * modes. In decimal mode a regex filter caps integer and decimal digits. In integer mode a range
 * filter limits the value and a watcher inserts thousands separators. A press on add or subtract
 * steps the value once and repeats while held, snapping it to multiples of unit or step by scaling
 * to longs by 10,000. Every text change is forwarded to the caller's TextWatcher, and
 * setStepAndUnit snaps a pending added value to a new unit through applyRounding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import app.util2.AppUtils2;
import app.util2.UIUtil;
import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

/**
 * V3 版的交易输入框
 */
public class TradeInputViewV3 extends LinearLayout {

    /**
     * Holding a button waits this long before the repeat starts.
     */
    private final static int CKECK_STEP_INTERVAL = 1000;//开启长按检测的间隔，单位：毫秒
    /**
     * Once started, the repeat steps the value again at this interval.
     */
    private final static int LONG_PRESS_INTERVAL = 100;//长按监听的间隔，单位：毫秒
    /**
     * Pattern that filterInput matches the whole prospective text against. It is built by
     * setRegex, so it is null until the constructor calls setRegex after initView.
     */
    public String regex;
    private OnAddOrSubClickListener addSubListener;
    private String hint;
    /**
     * unit is what increase adds and what applyRounding snaps to; step is what decrease subtracts
     * and also its lower floor.
     */
    private String unit;
    private String step;
    private boolean showSetting;
    private boolean decimalMode;
    private TextWatcher textWatcher;
    private boolean enabled = true;
    /**
     * Shared by both buttons, so pressing one cancels the other's repeating timer.
     */
    private Disposable timerDisposable;
    private boolean clickedAdd = false;
    private boolean clickedSub = false;

    // 价格乘数 （扩大1万倍再相减相加，用于解决浮点的精度丢失问题）
    private BigDecimal multiplier = new BigDecimal("10000");


    // 手动输入时限制小数位数
    private int precision = 3;
    // 格式化有效数字位数
    private DecimalFormat decimalFormat;

    private String lastText;
    /**
     * Set by each increase and cleared by applyRounding, which only snaps the value when an add
     * happened since its last call.
     */
    private boolean addPending;

    public TradeInputViewV3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private EditText editText;
    private View inputLayout;

    private ImageView settingView;

    /**
     * Inflates the layout into this view and wires focus, filters, text forwarding and the button
     * touch handlers. It reads hint, showSetting and decimalMode, so readAttributes must run
     * first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.trade_input_view_v3, this, true);
        editText = findViewById(R.id.edit);
        inputLayout = findViewById(R.id.layout_input);
        settingView = findViewById(R.id.iv_setting);
        View subLayout = findViewById(R.id.sub_layout);
        View addLayout = findViewById(R.id.add_layout);

        editText.setOnFocusChangeListener(this::onFocusChanged);
        editText.setHint(hint);
        settingView.setVisibility(showSetting ? VISIBLE : INVISIBLE);
        // Decimal mode: filterInput validates every edit against regex, and this watcher records
        // the previous text and forwards each callback unchanged.
        if (decimalMode) {
            editText.setFilters(new InputFilter[]{this::filterInput});
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                    lastText = s.toString();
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

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                }
            });
        } else {
            // Integer mode: RangeInputFilter bounds the number. The second filter refuses a
            // deletion that would leave anything but a positive integer without a leading zero.
            // For example, deleting the 1 from 1,000 would leave 000, so the deleted character is
            // returned and stays.
            editText.setFilters(new InputFilter[]{
                    new RangeInputFilter(1d, 99999999999d),
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            String content = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
                            return (TextUtils.isEmpty(source) && !content.replaceAll(",", "").matches("^[1-9]\\d*$") && dest.length() > 1) ? dest.subSequence(dstart, dstart + 1) : null;
                        }
                    }
            });
            // Only digits and commas can be typed; the separators themselves come from the
            // reformatting below.
            editText.setKeyListener(DigitsKeyListener.getInstance("1234567890,"));
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                }

                // Guards the nested onTextChanged caused by editText.setText below, so the
                // reformat neither recurses nor reaches the caller's watcher twice.
                private boolean updatingText;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!updatingText && textWatcher != null) {
                        textWatcher.onTextChanged(s, start, before, count);
                    }
                    // The nested call from setText resets the guard and returns here. Texts
                    // shorter than three characters are left unformatted.
                    if (updatingText || TextUtils.isEmpty(s) || s.length() < 3) {
                        updatingText = false;
                        return;
                    }

                    // Comma counts before and after formatting keep the caret beside the edited
                    // digit. If formatting adds one comma, the caret lands one past start + count;
                    // the result is clamped to 0..length.
                    int initComma = countMatches(s.toString(), ",");
                    String value = s.toString().trim().replaceAll(",", "");
                    updatingText = true;
                    editText.setText(AppUtils2.formatKeepScale(value));
                    int interval = start + count + countMatches(editText.getText().toString(), ",") - initComma;
                    if (interval > editText.getText().length()) {
                        editText.setSelection(editText.getText().length());
                    } else if (interval < 0) {
                        editText.setSelection(0);
                    } else {
                        editText.setSelection(interval);
                    }
                }
            });
        }
        // Touch listeners rather than click listeners, so a held press can start the repeat timer.
        addLayout.setOnTouchListener((v, event) -> onAddTouch(v, event));
        subLayout.setOnTouchListener((v, event) -> onSubTouch(v, event));
    }

    /**
     * Reads the TradeInputView styleable by raw index. decimalMode also picks a three-decimal or a
     * whole-number DecimalFormat.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TradeInputView);

        hint = ta.getString(2);
        unit = ta.getString(1);
        step = ta.getString(5);
        showSetting = ta.getBoolean(4, true);
        decimalMode = ta.getBoolean(3, false);
        if (decimalMode) {
            decimalFormat = new DecimalFormat("0.000");
        } else {
            decimalFormat = new DecimalFormat("0");
        }

        ta.recycle();
    }

    /**
     * On press, steps once immediately; after CKECK_STEP_INTERVAL it repeats increase every
     * LONG_PRESS_INTERVAL on the main thread until release or cancel disposes the timer. Returning
     * true on down keeps later events coming, while other actions such as move return false and
     * clear clickedAdd.
     */
    private boolean onAddTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickedAdd = true;
                view.setPressed(true);
                //取消上次的长按操作
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                //立即监听一次，然后每次间隔一段时间监听一次
                increase();
                timerDisposable = Observable.interval(CKECK_STEP_INTERVAL, LONG_PRESS_INTERVAL, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(msec -> {
                            increase();
                        });
                return true;
            case MotionEvent.ACTION_UP:
                //松开手
            case MotionEvent.ACTION_CANCEL:
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                clickedAdd = true;
                view.setPressed(false);
                return true;
        }
        clickedAdd = false;
        return false;
    }

    /**
     * Snaps the shown value up to the next multiple of unit, but only in decimal mode and only
     * after an increase. The flag is cleared either way, so a second call does nothing. With unit
     * 0.05, 1.23 scales to 12300 against 500, leaving remainder 300, and becomes (24 + 1) × 500 /
     * 10000 = 1.25; an aligned 1.25 stays as is.
     */
    public void applyRounding() {
        if (!addPending || !decimalMode) {
            addPending = false;
            return;
        }
        addPending = false;
        String currentValue = getText();
        // getText strips commas; a value read as 1.0000 drops back to three-decimal input and is
        // shown as 1.
        if ("1.0000".equals(currentValue)) {
            setRegex(3);
            setText("1");
            return;
        }
        String value = editText.getText().toString();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            BigDecimal valueDecimal = new BigDecimal(value);
            // longValue truncates anything past four decimals. A unit below 0.0001 scales to 0, so
            // the modulo throws ArithmeticException; the catch logs it and leaves the text
            // untouched.
            long currentValueLong = valueDecimal.multiply(multiplier).longValue();
            long unitLong = new BigDecimal(this.unit).multiply(multiplier).longValue();

            double result;
            if (currentValueLong % unitLong != 0) {
                result = (currentValueLong / unitLong + 1) * unitLong / 10_000d;
            } else {
                result = valueDecimal.doubleValue();
            }
            // Capped at 9999999.999, within the seven integer digits regex allows.
            result = Math.min(result, 9.999999999E06);
            editText.setText(NumberFormatKt.formatWhole(result));
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            AppLogger.logException("TradeInputView", e);
        }
    }

    /**
     * Mirror of onAddTouch for the subtract button, with onSubTick running decrease on each repeat
     * tick.
     */
    private boolean onSubTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickedSub = true;
                view.setPressed(true);
                //取消上次的长按操作
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                //立即监听一次，然后每次间隔一段时间监听一次
                decrease();
                timerDisposable = Observable.interval(CKECK_STEP_INTERVAL, LONG_PRESS_INTERVAL, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(this::onSubTick);
                return true;
            case MotionEvent.ACTION_UP:
                //抬起手
            case MotionEvent.ACTION_CANCEL:
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                clickedSub = true;
                view.setPressed(false);
                return true;
        }
        clickedSub = false;
        return false;
    }

    /**
     * Signature fits the RxJava Consumer, so it can be passed as a method reference to subscribe.
     */
    private void onSubTick(Long msec) throws Throwable {
        decrease();
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getSetting() {
        return settingView;
    }

    /**
     * Returns the text with thousands separators removed, ready for numeric parsing.
     */
    public String getText() {
        return editText.getText().toString().replaceAll(",", "");
    }

    public String getUnit() {
        return unit;
    }

    /**
     * An empty unit falls back to step. A step of "0" sets both to 1, since a zero divisor would
     * make the modulo in increase and decrease throw. The new unit is then applied to any pending
     * added value through applyRounding.
     */
    public void setStepAndUnit(String step, String unit) {
        unit = TextUtils.isEmpty(unit) ? step : unit;
        setEnable(true);
        if ("0".equals(step)) {
            step = "1";
            unit = "1";
        }
        this.unit = unit;
        this.step = step;
        applyRounding();
    }

    public void setAddSubEnable(boolean enable) {
        findViewById(R.id.add_layout).setEnabled(enable);
        findViewById(R.id.sub_layout).setEnabled(enable);
    }

    /**
     * When the buttons are GONE the content gets 18 dp of right padding; any other visibility sets
     * that padding to 0.
     */
    public void setAddSubVisibility(int visibility) {
        findViewById(R.id.trade_add_layout).setVisibility(visibility);
        findViewById(R.id.trade_sub_layout).setVisibility(visibility);
        findViewById(R.id.content_layout).setPadding(0, 0, ((visibility == GONE) ? UIUtil.dpToPx(18.0F) : 0), 0);
    }


    @Override
    public void setBackgroundColor(int color) {
        // Colours the inner root_view instead of this LinearLayout itself.
        findViewById(R.id.root_view).setBackgroundColor(color);
    }


    public void setClickedAdd(boolean clickedAdd) {
        this.clickedAdd = clickedAdd;
    }

    public void setClickedSub(boolean clickedSub) {
        this.clickedSub = clickedSub;
    }

    /**
     * Disabling resets both step and unit to the smallest default: 0.001 in decimal mode, or 1 in
     * integer mode. Enabling leaves them as they are.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
        if (!enable) {
            step = unit = (decimalMode ? "0.001" : "1");
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public void setOnAddOrSubClickListener(OnAddOrSubClickListener listener) {
        this.addSubListener = listener;
    }

    /**
     * regex accepts 0 or one to seven digits without a leading zero, then optionally a point and
     * up to precision decimals. With precision 3 it accepts 12.5 and 0.125 but not 01 or 1.2345.
     * In decimal mode the DecimalFormat follows suit, and precisions other than 1, 2 and 4 use
     * three decimals.
     */
    public void setRegex(int precision) {
        this.precision = precision;
        this.regex = String.format(Locale.CHINA, "^([1-9]\\d{0,6}|0)(\\.\\d{0,%d})?$", precision);
        if (decimalMode) {
            if (precision == 4) {
                decimalFormat = new DecimalFormat("0.0000");
            } else if (precision == 2) {
                decimalFormat = new DecimalFormat("0.00");
            } else if (precision == 1) {
                decimalFormat = new DecimalFormat("0.0");
            } else {
                decimalFormat = new DecimalFormat("0.000");
            }
        }
    }

    /**
     * Moves the caret to the end so further typing appends.
     */
    public void setText(CharSequence text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public void setTextChangedListener(TextWatcher watcher) {
        this.textWatcher = watcher;
    }


    /**
     * Notified at the start of every step, including each repeat tick: true for add, false for
     * subtract.
     */
    public interface OnAddOrSubClickListener {
        void onAddOrSubClick(boolean increase);
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        inputLayout.setBackgroundResource(hasFocus ?
                R.drawable.shape_bottom_divider_line_focus_1dp :
                R.drawable.shape_bottom_divider_line_1dp);
    }


    /**
     * Steps up by unit: an off-grid value is raised to the next multiple, and an aligned one gets
     * unit added. With unit 0.05, 1.23 gives 1.25 and 1.25 gives 1.3. Empty text counts as 0, and
     * addPending lets a later setStepAndUnit snap to its new unit.
     */
    private void increase() {
        if (addSubListener != null) {
            addSubListener.onAddOrSubClick(true);
        }
        final Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30L);
        addPending = true;
        // The input must accept four decimals before a 0.0001-unit result is written through the
        // filter.
        if (decimalMode && "0.0001".equals(unit)) {
            setRegex(4);
        }

        String value = editText.getText().toString().replace(",", "");
        value = TextUtils.isEmpty(value) ? "0" : value;

        try {
            BigDecimal valueDecimal = new BigDecimal(value);
            long currentValueLong = valueDecimal.multiply(multiplier).longValue();
            long unitLong = new BigDecimal(this.unit).multiply(multiplier).longValue();

            double result;
            if (currentValueLong % unitLong != 0) {
                result = (currentValueLong / unitLong + 1) * unitLong / 10_000d;
            } else {
                result = valueDecimal.add(new BigDecimal(this.unit)).doubleValue();
            }
            // The upper limits match the input filters: seven integer digits in decimal mode, and
            // the RangeInputFilter maximum of 99999999999 in integer mode.
            if (decimalMode) {
                result = Math.min(result, 9.999999999E06);
            } else {
                if (result > 9.9999999999E10) {
                    result = 9.9999999999E10;
                }
            }
            editText.setText(NumberFormatKt.formatWhole(result));
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            AppLogger.logException("TradeInputView", e);
        }
    }

    /**
     * Steps down by step: an off-grid value drops to the multiple below, an aligned one loses one
     * step, and the result never goes under step. With step 0.05, both 1.23 and 1.25 give 1.2. A
     * value below one step, including empty text read as 0, is left unchanged.
     */
    private void decrease() {
        if (addSubListener != null) {
            addSubListener.onAddOrSubClick(false);
        }
        if (decimalMode && "0.0001".equals(step)) {
            setRegex(4);
        }
        final Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30L);

        String value = editText.getText().toString().replace(",", "");
        value = TextUtils.isEmpty(value) ? "0" : value;

        try {
            BigDecimal valueDecimal = new BigDecimal(value);
            long currentValueLong = valueDecimal.multiply(multiplier).longValue();
            long stepLong = new BigDecimal(this.step).multiply(multiplier).longValue();

            if (currentValueLong < stepLong) {
                return;
            }

            double result;
            if (currentValueLong % stepLong != 0) {
                result = (currentValueLong / stepLong) * stepLong / 10_000d;
            } else {
                result = valueDecimal.subtract(new BigDecimal(this.step)).doubleValue();
            }
            if (result < Double.valueOf(this.step)) {
                result = Double.valueOf(this.step);
            }
            editText.setText(NumberFormatKt.formatWhole(result));
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            AppLogger.logException("TradeInputView", e);
        }
    }

    /**
     * Order matters: initView uses the attributes, and setRegex must run before the first edit
     * reaches filterInput.
     */
    public TradeInputViewV3(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        initView(context);
        setRegex(precision);
    }

    /**
     * Builds the text as it would be after the edit and accepts it if regex matches. Otherwise a
     * deletion in text longer than one character is undone by returning the first removed
     * character, and an insertion is dropped by returning an empty string.
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest,
                                     int dstart, int dend) {
        String content = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
        if (content.matches(regex)) {
            return null;
        }
        return TextUtils.isEmpty(source)
                && dest.length() > 1 ? dest.subSequence(dstart, dstart + 1) : "";
    }

    /**
     * Counts occurrences of pattern, which is compiled as a regular expression; here it is only
     * called with a comma.
     */
    private int countMatches(String s, String pattern) {
        int index = 0;
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(s);
        while (m.find()) {
            index++;
        }
        return index;
    }
}
