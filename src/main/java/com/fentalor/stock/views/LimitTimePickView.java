/*
 * Shows a time of day as linked hour and minute wheels, limited by the hour and minute of
 * minCalendar and maxCalendar. A wheel's value is its adapter's minimum plus its selected index.
 * Changing the hour recomputes the minute range and then reports both values to an optional
 * listener; changing the minute only reports. setTimeRange moves the bounds and rebuilds hours
 * before minutes, because the minute range depends on the selected hour.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.AbstractWheel;

import com.fentalor.stock.R;
import com.fentalor.stock.views.adapter.TextTagAdapter;

import app.trade.dialogs.DateFormatKt;

import java.util.Calendar;
import java.util.Date;

import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

public class LimitTimePickView extends FrameLayout {
    public WheelVerticalView hourWheel;
    public WheelVerticalView minuteWheel;

    public TextTagAdapter hourAdapter;
    public TextTagAdapter minuteAdapter;

    /**
     * Scratch calendar for getCurrentDate. Only its hour and minute are ever overwritten, so its
     * date, seconds and milliseconds stay as they were at creation.
     */
    public Calendar currentCalendar = Calendar.getInstance();
    public Calendar minCalendar = Calendar.getInstance();
    public Calendar maxCalendar = Calendar.getInstance();

    public OnTimeChangedListener timeChangedListener;

    public LimitTimePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitTimePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_time_picker, this, true);

        hourWheel = findViewById(R.id.wheel_hour);
        minuteWheel = findViewById(R.id.wheel_minute);

        hourWheel.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
        minuteWheel.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));

        // The minimum becomes 2019-01-01 00:00 with seconds and milliseconds kept. The maximum
        // stays at the creation moment, so the hours first run from 0 to the current hour.
        minCalendar.set(2019, Calendar.JANUARY, 1, 0, 0);

        initAdapters();
        initListeners();
    }

    private void initAdapters() {
        // The adapters start from the bounds' hour and minute, and setTimeRange then rebuilds both
        // ranges and attaches them to the wheels.
        hourAdapter = new TextTagAdapter(getContext(), minCalendar.get(Calendar.HOUR_OF_DAY),
                maxCalendar.get(Calendar.HOUR_OF_DAY), this::formatHour);
        minuteAdapter = new TextTagAdapter(getContext(), minCalendar.get(Calendar.MINUTE),
                maxCalendar.get(Calendar.MINUTE), this::formatMinute);
        setTimeRange(minCalendar.getTime(), maxCalendar.getTime());
    }

    private void initListeners() {
        hourWheel.addChangingListener(((wheel, oldValue, newValue) -> onHourChanged(wheel, oldValue, newValue)));
        minuteWheel.addChangingListener(((wheel, oldValue, newValue) -> onMinuteChanged(wheel, oldValue, newValue)));
    }

    /**
     * Pads one digit with a leading zero: 7 gives "07", while 42 stays "42".
     */
    private String formatTwoDigits(int i) {
        if (i < 10) {
            return String.format("0%s", i);
        } else {
            return String.valueOf(i);
        }
    }

    private String formatHour(int hour) {
        return formatTwoDigits(hour);
    }

    private String formatMinute(int minute) {
        return formatTwoDigits(minute);
    }

    private boolean isMinHour() {
        return getWheelValue(hourWheel) == minCalendar.get(Calendar.HOUR_OF_DAY);
    }

    private boolean isMaxHour() {
        return getWheelValue(hourWheel) == maxCalendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * True only when the selected hour is both the minimum's and the maximum's hour.
     */
    private boolean isHourLimited() {
        return isMinHour() && isMaxHour();
    }
    /**
     * With bounds 09:30..15:10, hour 9 gives 30..59, hour 15 gives 0..10 and other hours 0..59.
     * Bounds 09:10..09:40 give 10..40 at hour 9.
     */
    private int[] getMinuteRange() {
        int[] range = new int[]{0, 59};
        if (isHourLimited()) {
            range[0] = minCalendar.get(Calendar.MINUTE);
            range[1] = maxCalendar.get(Calendar.MINUTE);
        } else if (isMinHour()) {
            range[0] = minCalendar.get(Calendar.MINUTE);
        } else if (isMaxHour()) {
            range[1] = maxCalendar.get(Calendar.MINUTE);
        }
        return range;
    }


    // The shown value is the adapter's minimum plus the selected index
    private int getWheelValue(WheelVerticalView view) {
        return ((NumericWheelAdapter) view.getViewAdapter()).getMinValue() + view.getCurrentItem();
    }

    private void setAdapterRange(TextTagAdapter adapter, int[] range) {
        adapter.setMinValue(Math.min(range[0], range[1]));
        adapter.setMaxValue(Math.max(range[0], range[1]));
    }

    /**
     * The minute range depends on the hour, so it is refreshed before the listener reads both
     * wheels.
     */
    private void onHourChanged(AbstractWheel wheel, int oldValue, int newValue) {
        updateMinuteWheel();
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(getWheelValue(hourWheel),
                    getWheelValue(minuteWheel));
        }
    }

    private void onMinuteChanged(AbstractWheel wheel, int oldValue, int newValue) {
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(getWheelValue(hourWheel),
                    getWheelValue(minuteWheel));
        }
    }

    /**
     * Compares whole Dates including the day, while the wheels use only the hour and minute of the
     * result.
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
     * Only the hour and minute are overwritten; the date, seconds and milliseconds come from the
     * scratch calendar.
     */
    public Date getCurrentDate() {
        int hour = getWheelValue(hourWheel);
        int minute = getWheelValue(minuteWheel);
        currentCalendar.set(Calendar.HOUR_OF_DAY, hour);
        currentCalendar.set(Calendar.MINUTE, minute);
        return currentCalendar.getTime();
    }

    public String getCurrentTimeString() {
        // Produces 24-hour text such as "09:05".
        return DateFormatKt.formatDate(getCurrentDate(), "HH:mm");
    }

    /**
     * Uses today's date with the adapters' maxima, and the minute maximum belongs to the selected
     * hour's range. With hours 9..15 and hour 12 selected, the result is 15:59 today, with seconds
     * taken from now.
     */
    public Date getMaxDate() {
        Calendar res = Calendar.getInstance();
        res.set(Calendar.HOUR_OF_DAY, hourAdapter.getMaxValue());
        res.set(Calendar.MINUTE, minuteAdapter.getMaxValue());
        return res.getTime();
    }

    public Date getMinDate() {
        Calendar res = Calendar.getInstance();
        res.set(Calendar.HOUR_OF_DAY, hourAdapter.getMinValue());
        res.set(Calendar.MINUTE, minuteAdapter.getMinValue());
        return res.getTime();
    }

    /**
     * The hour is set first; each index is computed against that wheel's adapter minimum at the
     * moment of its call.
     */
    public void setCurrentTime(int hour, int minute) {
        setCurrentHour(hour);
        setCurrentMinute(minute);
    }

    /**
     * A null date is ignored. Other dates are clamped into the range before their hour and minute
     * are applied.
     */
    public void setCurrentDate(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(clampDate(date));
            setCurrentTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }

    /**
     * The value is turned into an index by subtracting the wheel's current minimum: with hours
     * 9..15, hour 11 becomes index 2. The value is not range-checked.
     */
    public void setCurrentHour(int hour) {
        hourWheel.setCurrentItem(hour - ((NumericWheelAdapter) hourWheel.getViewAdapter()).getMinValue());
    }

    public void setCurrentMinute(int minute) {
        minuteWheel.setCurrentItem(minute - ((NumericWheelAdapter) minuteWheel.getViewAdapter()).getMinValue());
    }

    public void setCyclic(boolean cyclic) {
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.timeChangedListener = listener;
    }

    /**
     * A call with both bounds null does nothing. When both are given, they are stored only if min
     * is not after max, but the wheels are rebuilt either way. A single bound is stored only if it
     * does not cross the existing opposite bound; otherwise nothing changes.
     */
    public void setTimeRange(@Nullable Date min, @Nullable Date max) {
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
            int hourCur = hourWheel.getCurrentItem();
            setAdapterRange(hourAdapter, new int[]{minCalendar.get(Calendar.HOUR_OF_DAY),
                    maxCalendar.get(Calendar.HOUR_OF_DAY)});
            hourWheel.setViewAdapter(hourAdapter);
            // Keep the selection inside the new, possibly shorter range
            if (hourCur >= hourAdapter.getItemsCount()) {
                hourWheel.setCurrentItem(hourAdapter.getItemsCount() - 1);
            }
            // Minutes are rebuilt after hours because getMinuteRange reads the hour wheel.
            updateMinuteWheel();
        }

    }

    /**
     * The old index is kept and clamped to the last item if needed. Index 45 under 0..59, on
     * reaching a maximum of 15:10, gives 0..10 with 11 items, so the index becomes 10.
     */
    public void updateMinuteWheel() {
        int minuteCur = minuteWheel.getCurrentItem();
        setAdapterRange(minuteAdapter, getMinuteRange());
        minuteWheel.setViewAdapter(minuteAdapter);
        // Keep the selection inside the new, possibly shorter range
        if (minuteCur >= minuteAdapter.getItemsCount()) {
            minuteWheel.setCurrentItem(minuteAdapter.getItemsCount() - 1);
        }
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int hour, int minute);
    }
}
