/*
 * Shows a full-width popup that sets a date filter in one of two ways: by choosing a preset from a
 * grid of quick items, or by entering a custom start and end date with a wheel date picker. Clicks
 * on the quick items and on the two range fields all go through one shared listener. That listener
 * switches between quick mode and range mode, and it points the picker's change callback at
 * whichever field is being edited. On confirm, the popup validates according to the current mode,
 * reports either the chosen preset or a whole-day date pair to an OnFilterConfirmListener, and
 * then dismisses. The nested Builder collects styling and limits with defaults, and build() runs
 * the plain constructor followed by each setter.
 */
package com.fentalor.stock.module.trade.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.LimitDatePickView;

import app.ui.util.DialogHelper;
import util.DateUtils;
import app.util2.UIUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DateFilterPopup extends PopupWindow {
    static String TAG = DateFilterPopup.class.getSimpleName();
    /**
     * Upper date used to prefill the end field and to place the picker when the end field is
     * empty; both uses require it to be no later than the picker's own maximum.
     */
    private Date maxDate;
    private Drawable selectedBackground;
    /**
     * Where the picker starts when the start field is empty, but only if this date is not earlier
     * than the picker's own minimum; otherwise the picker resets to today.
     */
    private Date minDate;
    /**
     * When true, setQuickSelection writes maxDate into the end field instead of the placeholder
     * text.
     */
    private boolean useMaxDate;
    private TextView tipsView;
    /**
     * Largest allowed span in whole days between start and end. A value of zero or below turns the
     * check off, and the Builder default is -1.
     */
    private long maxDays;
    private Context context;
    /**
     * Default colour of the range text colour list, given to a field that is not being edited.
     */
    private int normalTextColor;
    private View rootView;
    private View container;
    private TextView titleView;
    private GridLayout quickSelectGrid;
    private TextView diyLabel;
    private LimitDatePickView datePicker;
    private TextView startView;
    private TextView endView;
    private Drawable unselectedBackground;
    protected int selectedTextColor;
    /**
     * When true, a missing start or end date reopens that field and marks it in red; when false, a
     * toast asks for the date instead.
     */
    private boolean showInlineError;
    private String placeholderHint;
    /**
     * True while a quick item rather than a custom range is in effect. onConfirmClick chooses its
     * path from this flag, and only setRangeSelecting changes it.
     */
    private boolean quickMode = true;
    /**
     * 0 while the start field is being edited and 1 for the end field; it chooses the
     * inverted-range tip and the field that setQuickSelection reopens.
     */
    private int activeField = 0;
    private Button cancelButton;
    private Button confirmButton;
    private View pickerContainer;
    private View dividerTop;
    private View dividerBottom;
    /**
     * When true, the tip for an inverted range depends on which field was last edited; when false,
     * the start-after-end tip is always shown.
     */
    private boolean endBeforeStartTip;
    /**
     * Background for a range field while range mode is on but that field is not the one being
     * edited (state 1 in getRangeBackground).
     */
    private Drawable onBackground;

    /**
     * Shared by the two range fields and by every quick item, so any of these clicks passes
     * through onRangeClick.
     */
    private View.OnClickListener rangeClickListener = (v) -> onRangeClick(v);

    /**
     * Inflates the layout with no parent and adds a dimming overlay. It then looks up each view
     * but wires only the two range fields; the buttons and quick items get their listeners later
     * from their setters.
     */
    public DateFilterPopup(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_date_filter, null);
        ViewGroup parent = (ViewGroup) rootView.findViewById(R.id.fragment_container);
        View dim = new View(context);
        dim.setBackgroundResource(R.color.half_transparent_dark);
        dim.setOnClickListener((v) -> onOverlayClick(v));
        // Index 0 places the overlay behind the children already in the container, and -1 by -1
        // makes it MATCH_PARENT in both directions, so it catches taps around the content.
        parent.addView(dim, 0, new ViewGroup.MarginLayoutParams(-1, -1));
        container = rootView.findViewById(R.id.container);
        titleView = rootView.findViewById(R.id.quick_name);
        quickSelectGrid = rootView.findViewById(R.id.quick_select);
        diyLabel = rootView.findViewById(R.id.diy_name);
        tipsView = rootView.findViewById(R.id.tips_name);
        pickerContainer = rootView.findViewById(R.id.layout_date_picker);
        dividerTop = rootView.findViewById(R.id.view_divider_t);
        dividerBottom = rootView.findViewById(R.id.view_divider_b);
        datePicker = rootView.findViewById(R.id.wheelview);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        startView = rootView.findViewById(R.id.range_from);
        startView.setOnClickListener(rangeClickListener);
        endView = rootView.findViewById(R.id.range_to);
        endView.setOnClickListener(rangeClickListener);
        setContentView(rootView);
        setupWindow();
    }

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. A focusable, outside-touchable
     * window delivers ACTION_OUTSIDE events to the interceptor set below.
     */
    private void setupWindow() {
        setWidth(-1);
        setHeight(-2);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent_dark)));
        setFocusable(true);
        setTouchInterceptor((v, event) -> onTouchOutside(v, event));
    }

    /**
     * Returns null for a null view or empty text; otherwise it returns whatever parsing the text
     * as yyyy-MM-dd gives.
     */
    private Date readDate(TextView targetView) {
        if (targetView == null) {
            return null;
        }
        String value = targetView.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            return DateUtils.parseDateWithPattern(value, "yyyy-MM-dd");
        }
        return null;
    }

    /**
     * Simulates a tap, so the full onRangeClick logic runs. Index 0 means the start field and any
     * other value means the end field.
     */
    private void performRangeClick(int index) {
        if (0 == index) {
            startView.performClick();
        } else {
            endView.performClick();
        }
    }

    private void onOverlayClick(View v) {
        dismiss();
    }

    /**
     * 0 is idle, 1 is in range mode but not being edited, and 2 is being edited. Each state falls
     * back to a bundled drawable when setRangeStyle supplied none, and any other state gives null.
     */
    private Drawable getRangeBackground(int state) {
        if (0 == state) {
            return unselectedBackground == null ? ResUtils.getDrawable(getContentView().getContext(), R.drawable.shape_border_date_filter_un) : unselectedBackground;
        } else if (1 == state) {
            return onBackground == null ? ResUtils.getDrawable(getContentView().getContext(), R.drawable.shape_border_date_filter_on) : onBackground;
        } else if (2 == state) {
            return selectedBackground == null ? ResUtils.getDrawable(getContentView().getContext(), R.drawable.shape_border_date_filter_selected) : selectedBackground;
        }
        return null;
    }

    /**
     * Ignores its arguments and copies the picker's own formatted date into the start field.
     */
    private void onStartDateChanged(int year, int month, int day) {
        startView.setText(datePicker.getCurrentDateString());
    }

    /**
     * Entering range mode shows the picker and gives both fields the state-1 background; the
     * caller then highlights the active field. Leaving resets both fields' backgrounds and text
     * colour, which also clears any error styling from showRangeError.
     */
    private void setRangeSelecting(boolean selecting) {
        if (selecting) {
            quickMode = false;
            startView.setBackground(getRangeBackground(1));
            endView.setBackground(getRangeBackground(1));
            pickerContainer.setVisibility(View.VISIBLE);
        } else {
            quickMode = true;
            startView.setBackground(getRangeBackground(0));
            startView.setTextColor(normalTextColor);
            endView.setBackground(getRangeBackground(0));
            endView.setTextColor(normalTextColor);
            pickerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The red styling stays until onRangeClick or setRangeSelecting(false) sets the field's
     * background and colour again.
     */
    private void showRangeError(int index) {
        if (0 == index) {
            startView.setBackground(ResUtils.getDrawable(context, R.drawable.shape_border_date_error));
            startView.setTextColor(ResUtils.getColor(context, R.color.textColorWarring));
        } else {
            endView.setBackground(ResUtils.getDrawable(context, R.drawable.shape_border_date_error));
            endView.setTextColor(ResUtils.getColor(context, R.color.textColorWarring));
        }
    }

    /**
     * Consumes and dismisses only on ACTION_OUTSIDE; returning false for every other event lets
     * normal touch handling go on.
     */
    private boolean onTouchOutside(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Selects only the child at index. An index of -1, or any other value outside the grid,
     * deselects every child.
     */
    private void selectQuickItem(int index) {
        for (int i = 0; i < quickSelectGrid.getChildCount(); i++) {
            View child = quickSelectGrid.getChildAt(i);
            if (i != index) {
                child.setSelected(false);
            } else {
                child.setSelected(true);
            }
        }
    }

    /**
     * Runs for quick items and for the two range fields alike. Any click first moves the grid
     * selection, and then the view's id decides whether range mode starts or quick mode is
     * restored.
     */
    private void onRangeClick(View v) {
        // A range field is not a grid child, so clicking one deselects every quick item, and the
        // confirm step then has no preset to report.
        for (int i = 0; i < quickSelectGrid.getChildCount(); i++) {
            View child = quickSelectGrid.getChildAt(i);
            if (child !=  v) {
                child.setSelected(false);
            } else {
                child.setSelected(true);
            }
        }
        // The start field becomes the editing target, and later picker changes write into
        // startView.
        if (v.getId() == R.id.range_from) {
            activeField = 0;
            setRangeSelecting(true);
            startView.setTextColor(selectedTextColor);
            startView.setBackground(getRangeBackground(2));
            endView.setBackground(getRangeBackground(1));
            endView.setTextColor(normalTextColor);
            datePicker.setOnDateChangedListener((year, month, day) -> onStartDateChanged(year, month, day));
            pickerContainer.setVisibility(View.VISIBLE);
            // If the field already holds a parsable date, the picker just moves to it and the text
            // stays as it is. Otherwise the picker goes to minDate or to today, and the field
            // takes that value, so opening an empty field fills it with a real date.
            Date startDate = DateUtils.parseDateWithPattern(startView.getText().toString(), "yyyy-MM-dd");
            if (null != startDate) {
                datePicker.setCurrentDate(startDate);
                return;
            } else if (minDate != null && minDate.getTime() >= datePicker.getMinDate().getTime()) {
                datePicker.setCurrentDate(minDate);
            } else {
                datePicker.resetToToday();
            }
            startView.setText(datePicker.getCurrentDateString());
        } else if (v.getId() == R.id.range_to) {
            activeField = 1;
            setRangeSelecting(true);
            endView.setBackground(getRangeBackground(2));
            endView.setTextColor(selectedTextColor);
            startView.setBackground(getRangeBackground(1));
            startView.setTextColor(normalTextColor);
            datePicker.setOnDateChangedListener((year, month, day) -> onEndDateChanged(year, month, day));
            Date endDate = DateUtils.parseDateWithPattern(endView.getText().toString(), "yyyy-MM-dd");
            if (null != endDate) {
                datePicker.setCurrentDate(endDate);
                return;
            } else if (maxDate != null && maxDate.getTime() <= datePicker.getMaxDate().getTime()) {
                datePicker.setCurrentDate(maxDate);
            } else {
                datePicker.resetToToday();
            }
            endView.setText(datePicker.getCurrentDateString());
        } else {
            setRangeSelecting(false);
        }
    }

    /**
     * Validates in a fixed order: the missing start date, the missing end date, an inverted range,
     * and then an over-long span. The first failure shows its message and returns, keeping the
     * popup open.
     */
    private void onConfirmClick(OnFilterConfirmListener listener, View v) {
        // A preset is reported as index and text with null dates. If no item is selected, the
        // index is -1 and the text is null.
        if (quickMode) {
            int selectedIndex = -1;
            String selectedText = getSelectedQuickText();
            if (!TextUtils.isEmpty(selectedText)) {
                // The text from getSelectedQuickText is "index|text". The bar is escaped because
                // split takes a regular expression.
                selectedIndex = Integer.parseInt(selectedText.split("\\|")[0]);
                selectedText = selectedText.split("\\|")[1];
            }
            if (listener != null) {
                listener.onFilterConfirmed(selectedIndex, selectedText, null, null);
            }
            dismiss();
            return;
        }
        Date startDate = readDate(startView);
        Date endDate = readDate(endView);
        if (startDate == null) {
            if (showInlineError) {
                performRangeClick(0);
                showRangeError(0);
            } else {
                DialogHelper.showSuccessToast(R.string.choose_start_date);
            }
            return;
        }
        if (endDate == null) {
            if (showInlineError) {
                performRangeClick(1);
                showRangeError(1);
            } else {
                DialogHelper.showSuccessToast(R.string.choose_end_date);
            }
            return;
        }
        // Start after end is rejected; equal dates are allowed.
        if (startDate.getTime() - endDate.getTime() > 0) {
            if (endBeforeStartTip) {
                DialogHelper.showSuccessToast(activeField == 0 ? R.string.tip_start_gt_end : R.string.tip_end_lt_start);
            } else {
                DialogHelper.showSuccessToast(R.string.tip_start_gt_end);
            }
            return;
        }
        // The difference in milliseconds is divided by the milliseconds in a day, and integer
        // division truncates. With maxDays 30, dates 45 days apart give 45 > 30 and the error
        // shows, while dates exactly 30 days apart pass.
        if (maxDays > 0 && (endDate.getTime() - startDate.getTime()) / 86400000 > maxDays) {
            StringBuilder daysText = new StringBuilder();
            // Integer division: maxDays 730 gives 2 years, and 400 gives 1 year. Below 365, such
            // as 90, the limit is worded in days.
            long years = maxDays / 365;
            if (years > 0) {
                daysText.append(String.format(context.getString(R.string.prefix_year), years));
            } else if (maxDays > 0) {
                daysText.append(String.format(context.getString(R.string.prefix_day), maxDays));
            }
            DialogHelper.showErrorToast(String.format(context.getString(R.string.tip_date_range_over_pl), daysText.toString()));
            return;
        }
        // Widens the range to cover whole days, from 00:00:00 on the start date to 23:59:59 on the
        // end date, in the device's time zone.
        startDate.setHours(0);
        startDate.setMinutes(0);
        startDate.setSeconds(0);
        endDate.setHours(23);
        endDate.setMinutes(59);
        endDate.setSeconds(59);
        if (listener != null) {
            listener.onFilterConfirmed(-1, null, startDate, endDate);
        }
        dismiss();
    }

    private void onEndDateChanged(int year, int month, int day) {
        endView.setText(datePicker.getCurrentDateString());
    }

    /**
     * A valid position selects that preset and stays in quick mode. Otherwise two non-null dates
     * fill the fields and switch to range mode. If neither holds, everything resets to
     * placeholders. Returns this for chaining.
     */
    public DateFilterPopup setQuickSelection(int position, Date startDate, Date endDate) {
        if (position >= 0 && position < quickSelectGrid.getChildCount()) {
            selectQuickItem(position);
            setRangeSelecting(false);
            // The end field gets maxDate only when useMaxDate is on and maxDate fits within the
            // picker's bounds; otherwise it shows the placeholder template.
            if (useMaxDate && maxDate != null && maxDate.getTime() <= datePicker.getMaxDate().getTime()) {
                endView.setText(DateUtils.formatDateWithPattern(maxDate, "yyyy-MM-dd"));
            } else {
                endView.setText(String.format(context.getString(R.string.end_time_pl), placeholderHint));
            }
            startView.setText(String.format(context.getString(R.string.start_time_pl), placeholderHint));
        } else if (startDate != null && endDate != null) {
            startView.setText(DateUtils.formatDateWithPattern(startDate, "yyyy-MM-dd"));
            endView.setText(DateUtils.formatDateWithPattern(endDate, "yyyy-MM-dd"));
            // Reopens the last edited field (the start field by default). Its text now parses, so
            // onRangeClick only moves the picker to that date.
            performRangeClick(activeField);
        } else {
            // -1 matches no child, so every quick item is deselected.
            selectQuickItem(-1);
            setRangeSelecting(false);
            startView.setText(String.format(context.getString(R.string.start_time_pl), placeholderHint));
            endView.setText(String.format(context.getString(R.string.end_time_pl), placeholderHint));
        }
        return this;
    }

    /**
     * The bounds are given in the compact yyyyMMdd form, unlike the yyyy-MM-dd text shown in the
     * fields.
     */
    public void setPickerRange(String startDate, String endDate, boolean cyclic) {
        datePicker.setDateRange(DateUtils.parseDateWithPattern(startDate, "yyyyMMdd"), DateUtils.parseDateWithPattern(endDate, "yyyyMMdd"));
        datePicker.setCyclic(cyclic);
    }

    /**
     * The listener is captured by the click lambda, so calling this again replaces both the
     * styling and the listener.
     */
    public void setConfirmButton(String text, float textSize, @ColorInt int textColor, Drawable background, OnFilterConfirmListener listener) {
        confirmButton.setText(text);
        confirmButton.setTextSize(textSize);
        confirmButton.setTextColor(textColor);
        confirmButton.setBackground(background);
        confirmButton.setOnClickListener((v) -> onConfirmClick(listener, v));
    }

    public void setEndBeforeStartTip(boolean enabled) {
        endBeforeStartTip = enabled;
    }

    /**
     * Mode 0 hides both dividers and forces the colour to 0 (fully transparent), which also clears
     * the picker's divider line. Mode 1 shows only the top divider, mode 2 only the bottom one,
     * and any other value shows both.
     */
    public void setDividerStyle(@NonNull ColorStateList textColor, float textSize, int visibility, @ColorInt int dividerColor) {
        if (visibility == 0) {
            dividerTop.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.GONE);
            dividerColor = 0;
        } else if (visibility == 1) {
            dividerTop.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.GONE);
        } else if (visibility == 2) {
            dividerTop.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.VISIBLE);
        }
        dividerTop.setBackgroundColor(dividerColor);
        dividerBottom.setBackgroundColor(dividerColor);
        // The cast truncates the size, so 14.5 becomes 14.
        datePicker.setTextStyle(textColor, (int) textSize, dividerColor);
    }

    public void setCancelButton(String text, float textSize, @ColorInt int textColor, Drawable background) {
        cancelButton.setText(text);
        cancelButton.setTextSize(textSize);
        cancelButton.setTextColor(textColor);
        cancelButton.setBackground(background);
        cancelButton.setOnClickListener((v) -> onCancelClick(v));
    }

    public void setShowInlineError(boolean enabled) {
        showInlineError = enabled;
    }

    public void setTipsText(String text, @ColorInt int color, float textSize) {
        tipsView.setText(text);
        tipsView.setTextColor(color);
        tipsView.setTextSize(textSize);
    }

    public void setDiyLabelStyle(String text, @ColorInt int color, float textSize, boolean bold) {
        diyLabel.setText(text);
        diyLabel.setTextColor(color);
        diyLabel.setTextSize(textSize);
        diyLabel.setTypeface(bold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Must run before any range field is clicked for the custom colours and drawables to apply.
     * Until then, normalTextColor and selectedTextColor stay 0.
     */
    public void setRangeStyle(@NonNull ColorStateList textColor, float textSize, @NonNull StateListDrawable backgroundDrawable, String placeholder) {
        normalTextColor = textColor.getDefaultColor();
        selectedTextColor = ResUtils.getColorFromStates(textColor);
        startView.setTextSize(textSize);
        startView.setTextColor(textColor);
        endView.setTextSize(textSize);
        endView.setTextColor(textColor);
        // The first three drawables from the split fill states 0, 1 and 2 of getRangeBackground.
        Drawable[] drawables = ResUtils.splitStateDrawables(backgroundDrawable);
        unselectedBackground = drawables[0];
        onBackground = drawables[1];
        selectedBackground = drawables[2];
        placeholderHint = placeholder;
    }

    public void setTitleStyle(String text, @ColorInt int color, float textSize, boolean bold) {
        titleView.setText(text);
        titleView.setTextColor(color);
        titleView.setTextSize(textSize);
        titleView.setTypeface(bold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Only stores the values. The picker's actual bounds come from setPickerDates or
     * setPickerRange.
     */
    public void setDateRange(Date min, Date max, boolean useMax) {
        minDate = min;
        maxDate = max;
        useMaxDate = useMax;
    }

    public void setPickerDates(Date min, Date max, boolean cyclic) {
        datePicker.setDateRange(min, max);
        datePicker.setCyclic(cyclic);
    }

    /**
     * Appends one cell per item to whatever the grid already holds, then attaches the shared
     * listener to every child, old and new.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    public void setQuickItems(int columnCount, List<String> items, ColorStateList textColor, float textSize, @DrawableRes int selectorRes) {
        quickSelectGrid.requestLayout();
        quickSelectGrid.setColumnCount(columnCount);
        for (int i = 0; i < items.size(); i++) {
            String itemText = items.get(i);
            AppCompatTextView textView = new AppCompatTextView(context);
            // Cells fill row by row. With columnCount 4, item 5 lands at row 1, column 1, so it
            // gets both a left and a top margin. Weight 1.0 with width 0 splits the row width
            // evenly.
            GridLayout.Spec rowSpec = GridLayout.spec(i / columnCount, 1.0f);
            int col = i % columnCount;
            GridLayout.Spec colSpec = GridLayout.spec(col, 1.0f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, colSpec);
            params.height = UIUtil.dpToPx(32.0f);
            params.width = 0;
            // 7 is Gravity.FILL_HORIZONTAL, and 17 below is Gravity.CENTER.
            params.setGravity(7);
            if (col != 0) {
                params.leftMargin = UIUtil.dpToPx(16.0f);
            }
            if (i >= columnCount) {
                params.topMargin = UIUtil.dpToPx(16.0f);
            }
            textView.setText(itemText);
            textView.setTextColor(textColor);
            textView.setLines(1);
            // Turns on uniform auto-size, shrinking long labels on one line from textSize down to
            // 8 in steps of 1, with unit 2 meaning sp.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 1);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 8, (int) textSize, 1, 2);
            textView.setGravity(17);
            textView.setBackground(ResUtils.getDrawable(context, selectorRes));
            quickSelectGrid.addView(textView, params);
        }
        for (int index = 0; index < quickSelectGrid.getChildCount(); index++) {
            quickSelectGrid.getChildAt(index).setOnClickListener(rangeClickListener);
        }
    }

    // Returns "index|text" of the selected quick item, or null when none is selected.
    public String getSelectedQuickText() {
        // Only the first selected child counts; selectQuickItem and onRangeClick each leave at
        // most one selected.
        for (int index = 0; index < quickSelectGrid.getChildCount(); index++) {
            TextView child = (TextView) quickSelectGrid.getChildAt(index);
            if (child.isSelected()) {
                return index + "|" + child.getText();
            }
        }
        return null;
    }

    /**
     * Checked only on a custom-range confirm.
     */
    public void setMaxDays(long days) {
        maxDays = days;
    }

    /**
     * this(context) must run first so that every view exists before the setters touch it.
     */
    public DateFilterPopup(Context context, Builder builder) {
        this(context);
        container.setBackground(builder.background);
        setTitleStyle(builder.title, builder.titleColor, builder.titleSize, builder.titleBold);
        setQuickItems(builder.columnCount, builder.quickItems, builder.quickTextColor, builder.quickTextSize, builder.quickBackgroundRes);
        setDiyLabelStyle(builder.diyLabel, builder.diyColor, builder.diyTextSize, builder.diyBold);
        setTipsText(builder.tipsText, builder.tipsColor, builder.tipsSize);
        setDateRange(builder.minDate, builder.maxDate, builder.useMaxDate);
        setPickerDates(builder.pickerMin, builder.pickerMax, builder.pickerCyclic);
        setMaxDays(builder.maxDays);
        setShowInlineError(builder.showInlineError);
        setEndBeforeStartTip(builder.endBeforeStartTip);
        setRangeStyle(builder.dateTextColor, builder.dateTextSize, builder.rangeBackground, builder.dateLabel);
        setDividerStyle(builder.pickerTextColor, builder.pickerTextSize, builder.dividerMode, builder.dividerColor);
        setCancelButton(builder.cancelText, builder.cancelTextSize, builder.cancelColor, builder.cancelBackground);
        setConfirmButton(builder.confirmText, builder.confirmTextSize, builder.confirmColor, builder.confirmBackground, builder.confirmListener);
    }

    /**
     * A preset confirm passes (index or -1, text or null, null, null); a range confirm passes (-1,
     * null, start, end).
     */
    public interface OnFilterConfirmListener {
        void onFilterConfirmed(int quickIndex, String quickText, Date startDate, Date endDate);
    }

    /**
     * Holds defaults for every option. Each setter that takes a resource id resolves it at once
     * against the Builder's context, and build() hands the values to DateFilterPopup's setters.
     */
    public static class Builder {
        private Context context;
        private Drawable background;
        private String title;
        private float titleSize;
        private int titleColor;
        private int columnCount;
        private List<String> quickItems;
        private ColorStateList quickTextColor;
        @DrawableRes
        private int quickBackgroundRes;
        private float quickTextSize;
        private String diyLabel;
        private float diyTextSize;
        private int diyColor;
        private String tipsText;
        private float tipsSize;
        private int tipsColor;
        private Date minDate;
        private Date maxDate;
        private boolean useMaxDate;
        private Date pickerMin;
        private Date pickerMax;
        private boolean pickerCyclic;
        private long maxDays;
        private boolean showInlineError;
        private boolean endBeforeStartTip;
        private StateListDrawable rangeBackground;
        private float pickerTextSize;
        private ColorStateList pickerTextColor;
        private ColorStateList dateTextColor;
        private float dateTextSize;
        private int dividerMode;
        @ColorInt
        private int dividerColor;
        private String cancelText;
        private float cancelTextSize;
        private int cancelColor;
        private Drawable cancelBackground;
        private String confirmText;
        private float confirmTextSize;
        private int confirmColor;
        private Drawable confirmBackground;
        private OnFilterConfirmListener confirmListener;
        private String dateLabel;
        private boolean diyBold;
        private boolean titleBold;

        /**
         * titleBold, diyBold, tipsSize and tipsColor keep Java defaults (false or 0) unless set.
         * minDate, maxDate, pickerMin, pickerMax and confirmListener default to null.
         */
        public Builder(Context context) {
            this.context = context;
            background = ResUtils.getDrawable(context, R.color.white);
            title = context.getString(R.string.filter);
            titleSize = 16.0f;
            titleColor = ResUtils.getColor(this.context, R.color.informationTextColor);
            columnCount = 4;
            quickItems = Arrays.asList(this.context.getResources().getStringArray(R.array.type_filter));
            quickTextColor = ResUtils.getColorStateList(this.context, R.color.selector_textcolor_inverse_feedback);
            quickBackgroundRes = R.drawable.selector_bg_range_filter;
            quickTextSize = 14.0f;
            diyLabel = this.context.getString(R.string.diy);
            diyTextSize = 16.0f;
            diyColor = ResUtils.getColor(this.context, R.color.informationTextColor);
            tipsText = "";
            // The resource must inflate to a selector, or this cast fails; setDateStyle has the
            // same rule.
            rangeBackground = (StateListDrawable) ResUtils.getDrawable(this.context, R.drawable.selector_bg_pick_filter);
            pickerTextSize = 14.0f;
            pickerTextColor = ContextCompat.getColorStateList(this.context, R.color.selector_textcolor_pickview);
            dateTextColor = ContextCompat.getColorStateList(this.context, R.color.selector_textcolor_date_filter);
            dateTextSize = 14.0f;
            dividerMode = 3;
            dividerColor = Color.parseColor("#109FB0CA");
            cancelText = this.context.getString(R.string.cancel);
            cancelTextSize = 16.0f;
            cancelColor = ResUtils.getColor(this.context, R.color.informationTextColor);
            cancelBackground = ResUtils.getDrawable(this.context, R.drawable.shape_border_btn_un);
            confirmText = this.context.getString(R.string.confirm);
            confirmTextSize = 16.0f;
            confirmColor = ResUtils.getColor(this.context, R.color.white);
            confirmBackground = ResUtils.getDrawable(this.context, R.drawable.shape_bg_order_confirm);
            dateLabel = context.getString(R.string.date);
            maxDays = -1;
            showInlineError = false;
            useMaxDate = false;
            endBeforeStartTip = false;
        }

        public Builder setShowInlineError(boolean showInlineError) {
            this.showInlineError = showInlineError;
            return this;
        }

        public Builder setCancelButton(String text, float textSize, @ColorRes int colorRes, @DrawableRes int backgroundRes) {
            cancelText = text;
            cancelTextSize = textSize;
            cancelColor = ResUtils.getColor(context, colorRes);
            cancelBackground = ResUtils.getDrawable(context, backgroundRes);
            return this;
        }

        public Builder setQuickItems(int columns, List<String> items) {
            columnCount = columns;
            quickItems = items;
            return this;
        }

        public Builder setEndBeforeStartTip(boolean enabled) {
            endBeforeStartTip = enabled;
            return this;
        }

        /**
         * dividerMode follows setDividerStyle: 0 none, 1 top, 2 bottom, anything else both.
         */
        public Builder setPickerStyle(float pickerFontSize, @ColorRes int pickerTextColorRes, int dividerMode, @ColorInt int dividerColor) {
            pickerTextColor = ResUtils.getColorStateList(context, pickerTextColorRes);
            pickerTextSize = pickerFontSize;
            this.dividerMode = dividerMode;
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTitle(String title, float fontSize, @ColorRes int colorRes, boolean bold) {
            this.title = title;
            titleSize = fontSize;
            titleColor = ResUtils.getColor(context, colorRes);
            titleBold = bold;
            return this;
        }

        public Builder setTips(String tipText, float tipTextSize, @ColorRes int tipTextColorRes) {
            tipsText = tipText;
            tipsSize = tipTextSize;
            tipsColor = ResUtils.getColor(context, tipTextColorRes);
            return this;
        }

        public Builder setBackground(@ColorRes int colorRes) {
            background = ResUtils.getDrawable(context, colorRes);
            return this;
        }

        public Builder setDiyLabel(String text, float textSize, @ColorRes int colorRes, boolean bold) {
            diyLabel = text;
            diyTextSize = textSize;
            diyColor = ResUtils.getColor(context, colorRes);
            diyBold = bold;
            return this;
        }

        public Builder setQuickStyle(@ColorRes int colorRes, float textSize, @DrawableRes int backgroundRes) {
            quickTextColor = ResUtils.getColorStateList(context, colorRes);
            quickTextSize = textSize;
            quickBackgroundRes = backgroundRes;
            return this;
        }

        /**
         * toDays truncates, so 36 hours gives 1 day and 12 hours gives 0, which turns the span
         * check off.
         */
        public Builder setMaxDays(long duration, TimeUnit timeUnit) {
            maxDays = timeUnit.toDays(duration);
            return this;
        }

        public DateFilterPopup build() {
            return new DateFilterPopup(context, this);
        }

        public Builder setConfirmButton(String confirmText, float confirmTextSize, @ColorRes int confirmColorRes,  @DrawableRes int confirmBgRes, OnFilterConfirmListener listener) {
            this.confirmText = confirmText;
            this.confirmTextSize = confirmTextSize;
            confirmColor = ResUtils.getColor(context, confirmColorRes);
            confirmBackground = ResUtils.getDrawable(context, confirmBgRes);
            confirmListener = listener;
            return this;
        }

        public Builder setDateStyle(float dateFontSize, @ColorRes int dateTextColorRes, @DrawableRes int rangeBgRes) {
            dateTextSize = dateFontSize;
            dateTextColor = ResUtils.getColorStateList(context, dateTextColorRes);
            rangeBackground = (StateListDrawable) ResUtils.getDrawable(context, rangeBgRes);
            return this;
        }

        public Builder setDateLabel(String label) {
            dateLabel = label;
            return this;
        }
    }
}
