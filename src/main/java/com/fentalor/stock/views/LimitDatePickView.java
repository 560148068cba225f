/*
 * Shows a date as three linked wheels for year, month and day, held between the dates in
 * minCalendar and maxCalendar. Each wheel's adapter holds a numeric range, and a wheel's value is
 * that range's minimum plus its selected index. Changing the year recomputes the month range and
 * then the day range, and changing the month recomputes the day range. Every wheel change then
 * reports year, month and day to an optional listener. setDateRange moves the bounds and rebuilds
 * the ranges in year, month, day order, because each range is computed from the wheels above it.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.AbstractWheel;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.adapter.TextTagAdapter;
import com.yx.basic.common.GlobalConfig;

import util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

public class LimitDatePickView extends FrameLayout {
    public WheelVerticalView yearWheel;
    public WheelVerticalView monthWheel;
    public WheelVerticalView dayWheel;

    public TextTagAdapter yearAdapter;
    public TextTagAdapter monthAdapter;
    public TextTagAdapter dayAdapter;

    /**
     * Scratch calendar: getDayRange and getCurrentDate both overwrite its date fields, and its
     * time of day stays as it was when the view was created.
     */
    public Calendar currentCalendar = Calendar.getInstance();
    /**
     * Both limits start at the creation moment; the constructor then moves minCalendar back to 1
     * January 2019.
     */
    public Calendar minCalendar = Calendar.getInstance();
    public Calendar maxCalendar = Calendar.getInstance();

    /**
     * Null until setOnDateChangedListener is called; each change handler checks it before calling.
     */
    public OnDateChangedListener dateChangedListener;

    public LimitDatePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitDatePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this, true);

        yearWheel = findViewById(R.id.wheel_date);
        monthWheel = findViewById(R.id.wheel_month);
        dayWheel = findViewById(R.id.wheel_day);

        yearWheel.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
        monthWheel.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
        dayWheel.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));

        // This three-argument set changes only year, month and day, so the hour, minute and second
        // from getInstance remain.
        minCalendar.set(2019, Calendar.JANUARY, 1);
        // The adapters are built first because every change handler reads the wheels through their
        // adapters.
        initAdapters();
        initListeners();
    }

    private void initAdapters() {
        // The starting ranges are 2019 up to the current year, months 1..12 and days 1..31;
        // setDateRange then narrows them to the real bounds and attaches them to the wheels.
        yearAdapter = new TextTagAdapter(getContext(), minCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.YEAR), this::formatYearText);
        monthAdapter = new TextTagAdapter(getContext(), 1, 12, this::formatMonthText);
        dayAdapter = new TextTagAdapter(getContext(), 1, 31, this::formatDayLabel);
        setDateRange(minCalendar.getTime(), maxCalendar.getTime());
    }

    private void initListeners() {
        yearWheel.addChangingListener(((wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue)));
        monthWheel.addChangingListener(((wheel, oldValue, newValue) -> onMonthChanged(wheel, oldValue, newValue)));
        dayWheel.addChangingListener(((wheel, oldValue, newValue) -> onDayChanged(wheel, oldValue, newValue)));
    }

    public void updateMonthWheel() {
        // The old index is kept, not the old value. If the new range starts higher, the same index
        // shows a later month: index 2 shows March under 1..12 but May under 3..12.
        int current = monthWheel.getCurrentItem();
        setAdapterRange(monthAdapter, getMonthRange());
        monthWheel.setViewAdapter(monthAdapter);
        // Keep the selection inside the new, possibly shorter range
        if (current >= monthAdapter.getItemsCount()) {
            monthWheel.setCurrentItem(monthAdapter.getItemsCount() - 1);
        }
    }

    /**
     * Example: with range 1..31 and index 30 (day 31), a switch to February 2021 gives 1..28.
     * Index 30 is at least 28 items, so the index drops to 27, which is day 28.
     */
    private void updateDayWheel() {
        int current = dayWheel.getCurrentItem();
        setAdapterRange(dayAdapter, getDayRange());
        dayWheel.setViewAdapter(dayAdapter);
        if (current >= dayAdapter.getItemsCount()) {
            dayWheel.setCurrentItem(dayAdapter.getItemsCount() - 1);
        }
    }

    /**
     * The month range depends on the year, and the day range depends on both, so the month wheel
     * must be refreshed before the day wheel.
     */
    private void onYearChanged(AbstractWheel wheel, int oldValue, int newValue) {
        updateMonthWheel();
        updateDayWheel();
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(getWheelValue(yearWheel),
                    getWheelValue(monthWheel),
                    getWheelValue(dayWheel));
        }
    }

    /**
     * Only the day range depends on the month, so the year and month wheels are left as they are.
     */
    private void onMonthChanged(AbstractWheel wheel, int oldValue, int newValue) {
        updateDayWheel();
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(getWheelValue(yearWheel),
                    getWheelValue(monthWheel),
                    getWheelValue(dayWheel));
        }
    }

    /**
     * The day does not bound any other wheel, so this only notifies the listener.
     */
    private void onDayChanged(AbstractWheel wheel, int oldValue, int newValue) {
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(getWheelValue(yearWheel),
                    getWheelValue(monthWheel),
                    getWheelValue(dayWheel));
        }
    }

    /**
     * This and the next two formatters are handed to the adapters as method references, and each
     * forwards to its matching formatter below.
     */
    private String formatYearText(int year) {
        return formatYearLabel(year);
    }

    private String formatMonthText(int month) {
        return formatMonth(month);
    }

    private String formatDayLabel(int day) {
        return formatDay(day);
    }

    /**
     * When the environment type is 3 the year is shown as a bare number, for example 2021 as
     * "2021". Otherwise a one-character suffix is appended.
     */
    private String formatYearLabel(int year) {
        if (GlobalConfig.getEnvironmentType() == 3){
            return  year + "";
        }
        return year + "\u5e74";
    }

    /**
     * When the environment type is 3, months 1..12 map to English names, so 3 gives "March". Any
     * other number, and every month in the other environments, gets the number with a suffix
     * character.
     */
    private String formatMonth(int month) {
        if (GlobalConfig.getEnvironmentType() == 3){
            switch (month){
                case 1:
                    return "January";
                case 2:
                    return "February";
                case 3:
                    return "March";
                case 4:
                    return "April";
                case 5:
                    return "May";
                case 6:
                    return "June";
                case 7:
                    return "July";
                case 8:
                    return "August";
                case 9:
                    return "September";
                case 10:
                    return "October";
                case 11:
                    return "November";
                case 12:
                    return "December";
                default:
                    return month + "\u6708";
            }
        }
        return month + "\u6708";
    }

    /**
     * Follows the same rule as the year: a bare number when the environment type is 3, otherwise
     * the number with a suffix character.
     */
    private String formatDay(int day) {
        if (GlobalConfig.getEnvironmentType() == 3){
            return  day + "";
        }
        return day + "\u65e5";
    }

    /**
     * Unselected text uses the list's color for the empty state set, and selected text uses the
     * color picked by ResUtils. Both text sizes are the same. The divider color replaces the
     * one set in the constructor.
     */
    public void setTextStyle(@NonNull ColorStateList textColors, int textSize, @ColorInt int dividerColor) {
        int defaultColor = textColors.getDefaultColor();
        int selectColor = textColors.getColorForState(new int[0], defaultColor);

        yearAdapter.setTextColor(selectColor);
        yearAdapter.setSelectedTextColor(ResUtils.getColorFromStates(textColors));
        yearAdapter.setTextSize(textSize);
        yearAdapter.setSelectedTextSize(textSize);

        monthAdapter.setTextColor(selectColor);
        monthAdapter.setSelectedTextColor(ResUtils.getColorFromStates(textColors));
        monthAdapter.setTextSize(textSize);
        monthAdapter.setSelectedTextSize(textSize);

        dayAdapter.setTextColor(selectColor);
        dayAdapter.setSelectedTextColor(ResUtils.getColorFromStates(textColors));
        dayAdapter.setTextSize(textSize);
        dayAdapter.setSelectedTextSize(textSize);

        yearWheel.setSelectionDivider(new ColorDrawable(dividerColor));
        monthWheel.setSelectionDivider(new ColorDrawable(dividerColor));
        dayWheel.setSelectionDivider(new ColorDrawable(dividerColor));
    }

    private boolean isMinYear() {
        return getWheelValue(yearWheel) == minCalendar.get(Calendar.YEAR);
    }

    /**
     * The year must match as well, because the same month in another year is not a bound. With a
     * minimum of 2019-03, a selection of 2020-03 gives false.
     */
    private boolean isMinMonth() {
        return getWheelValue(yearWheel) == minCalendar.get(Calendar.YEAR) && getWheelValue(monthWheel) == minCalendar.get(Calendar.MONTH) + 1;
    }

    private boolean isMaxYear() {
        return getWheelValue(yearWheel) == maxCalendar.get(Calendar.YEAR);
    }

    private boolean isMaxMonth() {
        return getWheelValue(yearWheel) == maxCalendar.get(Calendar.YEAR) && getWheelValue(monthWheel) == maxCalendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Example with bounds 2019-01-15..2021-06-10. In 2019-01 the range is 15..31, in 2021-06 it is
     * 1..10, and in any other month it runs from 1 to that month's length. Only when both bounds
     * fall in the selected month is it min day..max day.
     */
    private int[] getDayRange() {
        int[] range = new int[2];
        if (isMinMonth() && isMaxMonth()) {
            range[0] = minCalendar.get(Calendar.DAY_OF_MONTH);
            range[1] = maxCalendar.get(Calendar.DAY_OF_MONTH);
        } else if (isMinMonth() && !isMaxMonth()) {
            range[0] = minCalendar.get(Calendar.DAY_OF_MONTH);
            // Here the selected month is the minimum's month, so the minimum's actual maximum is
            // that month's length.
            range[1] = minCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (!isMinMonth() && isMaxMonth()) {
            range[0] = 1;
            range[1] = maxCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            range[0] = 1;

            // The day is set to 1 so that a larger day already in the scratch calendar cannot roll
            // the month forward before the maximum is read; 2021-02 gives 28.
            currentCalendar.set(getWheelValue(yearWheel), getWheelValue(monthWheel) - 1, 1);
            range[1] = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return range;
    }

    /**
     * The range starts as 1..12 and is narrowed only at the end years. The +1 turns Calendar's
     * zero-based month into a wheel value. With bounds 2019-03..2021-06, 2019 gives 3..12, 2020
     * gives 1..12 and 2021 gives 1..6.
     */
    private int[] getMonthRange() {
        int[] range = new int[]{1, 12};
        if (isMinYear() && isMaxYear()) {
            range[0] = minCalendar.get(Calendar.MONTH) + 1;
            range[1] = maxCalendar.get(Calendar.MONTH) + 1;
        } else if (isMinYear() && !isMaxYear()) {
            range[0] = minCalendar.get(Calendar.MONTH) + 1;
        } else if (!isMinYear() && isMaxYear()) {
            range[1] = maxCalendar.get(Calendar.MONTH) + 1;
        }
        return range;
    }

    // The shown value is the adapter's minimum plus the selected index
    private int getWheelValue(WheelVerticalView view) {
        // Example: a year adapter starting at 2019 with index 3 selected gives 2022.
        return ((NumericWheelAdapter) view.getViewAdapter()).getMinValue() + view.getCurrentItem();
    }

    /**
     * min and max put the pair in order, so a reversed pair such as {12, 3} still gives 3..12.
     */
    private void setAdapterRange(TextTagAdapter adapter, int[] range) {
        adapter.setMinValue(Math.min(range[0], range[1]));
        adapter.setMaxValue(Math.max(range[0], range[1]));
    }

    /**
     * Out-of-range dates become a new Date for the nearer bound; dates inside the range, bounds
     * included, are returned as the same object.
     */
    private Date clampDate(Date date) {
        if (date.before(minCalendar.getTime())) {
            return minCalendar.getTime();
        } else if (date.after(maxCalendar.getTime())) {
            return maxCalendar.getTime();
        } else {
            return date;
        }
    }

    /**
     * Only year, month and day are overwritten, so the result carries the scratch calendar's time
     * of day. Wheels at 2021, 2, 14 set MONTH to 1.
     */
    public Date getCurrentDate() {
        int year = getWheelValue(yearWheel);
        int month = getWheelValue(monthWheel);
        int day = getWheelValue(dayWheel);
        currentCalendar.set(Calendar.YEAR, year);
        currentCalendar.set(Calendar.MONTH, month - 1);
        currentCalendar.set(Calendar.DAY_OF_MONTH, day);
        return currentCalendar.getTime();
    }

    public String getCurrentDateString() {
        // Produces text such as "2021-02-14".
        return DateUtils.formatDateWithPattern(getCurrentDate(), "yyyy-MM-dd");
    }

    /**
     * The year maximum is the bound year, but the month and day maxima are those of the current
     * selection's ranges. With bounds 2019-01-01..2021-06-10 and 2020-02 selected, buildDate
     * receives 2021, 12, 29.
     */
    public Date getMaxDate() {
        return DateUtils.buildDate(yearAdapter.getMaxValue(), monthAdapter.getMaxValue(), dayAdapter.getMaxValue());
    }

    public Date getMinDate() {
        return DateUtils.buildDate(yearAdapter.getMinValue(), monthAdapter.getMinValue(), dayAdapter.getMinValue());
    }

    /**
     * A null date is ignored. Other dates are clamped into the range and then split into year, a
     * one-based month and day.
     */
    public void setCurrentDate(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(clampDate(date));
            setCurrentYearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * The value is turned into an index by subtracting the wheel's current minimum: with days
     * 15..31, day 20 becomes index 5. The value is not range-checked here.
     */
    public void setCurrentDay(int day) {
        dayWheel.setCurrentItem(day - ((NumericWheelAdapter) dayWheel.getViewAdapter()).getMinValue());
    }

    public void setCurrentMonth(int month) {
        monthWheel.setCurrentItem(month - ((NumericWheelAdapter) monthWheel.getViewAdapter()).getMinValue());
    }

    public void setCurrentYear(int year) {
        yearWheel.setCurrentItem(year - ((NumericWheelAdapter) yearWheel.getViewAdapter()).getMinValue());
    }

    public void setCyclic(boolean isCyclic) {
        yearWheel.setCyclic(isCyclic);
        monthWheel.setCyclic(isCyclic);
        dayWheel.setCyclic(isCyclic);
    }

    /**
     * A call with both bounds null does nothing. When both are given, they are stored only if min
     * is not after max, but the wheels are rebuilt either way. A single bound is stored only if it
     * does not cross the existing opposite bound; otherwise nothing changes.
     */
    public void setDateRange(@Nullable Date min, @Nullable Date max) {
        if (min == null && max == null) {
            return;
        }
        boolean isChanged = true;
        if (min != null && max != null) {
            if (min.compareTo(max) <= 0) {
                minCalendar.setTime(min);
                maxCalendar.setTime(max);
            }
        } else if (min != null) {
            if (min.compareTo(maxCalendar.getTime()) <= 0) {
                minCalendar.setTime(min);
            } else {
                isChanged = false;
            }
        } else if (max != null) {
            if (minCalendar.getTime().compareTo(max) <= 0) {
                maxCalendar.setTime(max);
            } else {
                isChanged = false;
            }
        }

        if (isChanged) {
            // The year adapter is attached first, because the month and day ranges below read the
            // year wheel's value through it.
            setAdapterRange(yearAdapter, new int[]{minCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.YEAR)});
            yearWheel.setViewAdapter(yearAdapter);

            // Months are rebuilt before days because getDayRange reads the month wheel. Each old
            // index is clamped to the last item if the range shrank.
            int monthCur = monthWheel.getCurrentItem();
            setAdapterRange(monthAdapter, getMonthRange());
            monthWheel.setViewAdapter(monthAdapter);
            if (monthCur >= monthAdapter.getItemsCount()) {
                monthWheel.setCurrentItem(monthAdapter.getItemsCount() - 1);
            }

            int dayCur = dayWheel.getCurrentItem();
            setAdapterRange(dayAdapter, getDayRange());
            dayWheel.setViewAdapter(dayAdapter);
            if (dayCur >= dayAdapter.getItemsCount()) {
                dayWheel.setCurrentItem(dayAdapter.getItemsCount() - 1);
            }
        }

    }

    /**
     * Only the maximum changes, and it is rejected if it falls before the current minimum.
     */
    public void setMaxDate(Date date) {
        setDateRange(null, date);
    }

    /**
     * Only the minimum changes, and it is rejected if it falls after the current maximum.
     */
    public void setMinDate(Date date) {
        setDateRange(date, null);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setSelectionDivider(Drawable divider) {
        yearWheel.setSelectionDivider(divider);
        monthWheel.setSelectionDivider(divider);
        dayWheel.setSelectionDivider(divider);
    }

    public void resetToToday() {
        // Today goes through setCurrentDate, so it is clamped into the allowed range.
        setCurrentDate(new Date());
    }

    /**
     * Year, month and day are set in that order, and each index is computed against that wheel's
     * adapter minimum at the moment of its call.
     */
    public void setCurrentYearMonthDay(int year, int month, int day) {
        setCurrentYear(year);
        setCurrentMonth(month);
        setCurrentDay(day);
    }

    /**
     * Receives wheel values, so month is 1..12 rather than Calendar's zero-based month.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);
    }
}
