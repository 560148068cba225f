/*
 * Lets the user pick a date with three vertical wheels for year, month and day. Each wheel's value
 * is its adapter's minimum plus the selected item index. Years run from 2019 to 2099 and months
 * from 1 to 12. The day range is recomputed from the selected year and month whenever either of
 * those wheels changes. Every wheel change reports the full year, month and day to the optional
 * listener, and getCurrentDate and the setters convert with the same min-plus-index rule. The
 * constructor must run initView before bindWheelListeners, because the listeners are attached to
 * the wheels that initView finds.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.adapter.TextTagAdapter;

import util.DateUtils;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * 描述：年月日三个滚轮组成的日期选择控件
 */
public class DatePickView extends FrameLayout {

  public WheelVerticalView wheelYear; // 年
  public WheelVerticalView wheelMonth; // 月
  public WheelVerticalView wheelDay; // 日

  public DatePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DatePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    bindWheelListeners();//给三个滚轮绑定监听
  }

  /**
   * May stay null; each scroll handler checks it before notifying.
   */
  public OnDateChangedListener listener;
  public TextTagAdapter yearAdapter;
  public TextTagAdapter monthAdapter;

  public TextTagAdapter dayAdapter;

  private void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_date_picker, this, true);
    wheelYear = findViewById(R.id.wheel_date);
    wheelMonth = findViewById(R.id.wheel_month);
    wheelDay = findViewById(R.id.wheel_day);

    wheelYear.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
    wheelMonth.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
    wheelDay.setSelectionDivider(new ColorDrawable(Color.parseColor("#129FB0CA")));
    // Minimum 2019 and maximum 2099, so item index 6 means 2025.
    yearAdapter = new TextTagAdapter(context, 2019, 2099,
        year -> formatYear(year));
    wheelYear.setViewAdapter(yearAdapter);//年
    monthAdapter = new TextTagAdapter(context, 1, 12,
        month -> formatMonth(month));
    wheelMonth.setViewAdapter(monthAdapter); // 月
    // Must come after both setViewAdapter calls, because updateDayAdapter reads the year and month
    // adapters.
    updateDayAdapter();
  }

  // "1" -> "1年"
  private static String formatYear(int year) {
    return year + "年";
  }

  // "1" -> "1日"
  private static String formatDay(int day) {
    return day + "日";
  }

  // "1" -> "1月"
  private static String formatMonth(int year) {
    return year + "月";
  }

  /**
   * Finds the month's last day by setting the calendar to day 1 and rolling the day back by one.
   * roll wraps inside the month without changing the month. For example, year 2024 and month 2
   * give February 1, which rolls to 29, so the day wheel covers 1 to 29.
   */
  private void updateDayAdapter() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR,
        ((NumericWheelAdapter) wheelYear.getViewAdapter()).getMinValue()
            + wheelYear.getCurrentItem());
    // The month wheel starts at 1, so 1 is subtracted to get Calendar's zero-based month.
    calendar.set(Calendar.MONTH,
        ((NumericWheelAdapter) wheelMonth.getViewAdapter()).getMinValue()
            + wheelMonth.getCurrentItem() - 1);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.roll(Calendar.DAY_OF_MONTH, -1);

    // Moves the day wheel to item 0 (day 1) before its range changes, so the selection never sits
    // past a shorter month's last day. The earlier day choice is lost.
    wheelDay.setCurrentItem(0);

    // The adapter is created on the first call and reused afterwards with new bounds, then set on
    // the wheel again.
    if (dayAdapter == null) {
      dayAdapter = new TextTagAdapter(getContext(), 1,
          calendar.get(Calendar.DAY_OF_MONTH), day -> formatDay(day));
    } else {
      dayAdapter.setMinValue(1);
      dayAdapter.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
    }
    wheelDay.setViewAdapter(dayAdapter); // 设置DayAdapter
  }

  /**
   * 注册每个 wheelView 的滚动监听
   */
  private void bindWheelListeners() {
    // The year and month handlers rebuild the day range before notifying; the day handler only
    // notifies.
    wheelYear.addChangingListener((wheel, oldValue, newValue) -> onYearScrolled(wheel, oldValue, newValue));
    wheelMonth.addChangingListener((wheel, oldValue, newValue) -> onMonthScrolled(wheel, oldValue, newValue));
    wheelDay.addChangingListener((wheel, oldValue, newValue) -> onDayScrolled(wheel, oldValue, newValue));
  }

  /**
   * 年份被滚动 -> 通知更新
   */
  private void onYearScrolled(AbstractWheel wheel, int oldValue, int newValue) {
    updateDayAdapter();
    if (listener != null) {
      // This is read after updateDayAdapter reset the day wheel, so a year change reports day 1.
      int year = getWheelValue(wheelYear);
      int month = getWheelValue(wheelMonth);
      int day = getWheelValue(wheelDay);
      listener.onDateChanged(year, month, day);
    }
  }

  /**
   * 月被滚动 -> 通知变化
   */
  private void onMonthScrolled(AbstractWheel wheel, int oldValue, int newValue) {
    updateDayAdapter();
    if (listener != null) {
      int year = getWheelValue(wheelYear);
      int month = getWheelValue(wheelMonth);
      int day = getWheelValue(wheelDay);
      listener.onDateChanged(year, month, day);
    }
  }

  /**
   * 日被滚动 -> 通知变化
   */
  private void onDayScrolled(AbstractWheel wheel, int oldValue, int newValue) {
    if (listener != null) {
      int year = getWheelValue(wheelYear);
      int month = getWheelValue(wheelMonth);
      int day = getWheelValue(wheelDay);
      listener.onDateChanged(year, month, day);
    }
  }

  /**
   * 获取 wheelView 值
   */
  private int getWheelValue(WheelVerticalView wheel) {
    // Casts whatever adapter the wheel holds to NumericWheelAdapter, so any adapter given to the
    // setters must be one. Example: month minimum 1 plus index 11 gives 12.
    return ((NumericWheelAdapter) wheel.getViewAdapter()).getMinValue()
        + wheel.getCurrentItem();
  }

  public Date getCurrentDate() {
    int year = getWheelValue(wheelYear);
    int month = getWheelValue(wheelMonth);
    int day = getWheelValue(wheelDay);
    // getInstance starts from the current moment, so the returned Date keeps the current time of
    // day.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month - 1);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    return calendar.getTime();
  }

  public String getCurrentDateString() {
    return DateUtils.formatDateWithPattern(getCurrentDate(), "yyyy-MM-dd");
  }

  public WheelVerticalView getWheelDay() {
    return wheelDay;
  }

  public WheelVerticalView getWheelMonth() {
    return wheelMonth;
  }

  public WheelVerticalView getWheelYear() {
    return wheelYear;
  }

  public void setCurrentDate(Date date) {
    if (date != null) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // Calendar months are zero-based, so 1 is added to match the month wheel.
      setCurrentYearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.DAY_OF_MONTH));
    }
  }

  public void setCurrentDay(int day) {
    // Converts a value to an index as value minus minimum, so day 15 with minimum 1 selects index
    // 14.
    wheelDay.setCurrentItem(day - ((NumericWheelAdapter) wheelDay.getViewAdapter()).getMinValue());

  }

  public void setCurrentMonth(int month) {
    wheelMonth.setCurrentItem(month - ((NumericWheelAdapter) wheelMonth.getViewAdapter()).getMinValue());
  }

  public void setCurrentYear(int year) {
    wheelYear.setCurrentItem(year - ((NumericWheelAdapter) wheelYear.getViewAdapter()).getMinValue());
  }

  public void setCyclic(boolean cyclic) {
    wheelYear.setCyclic(cyclic);
    wheelMonth.setCyclic(cyclic);
    wheelDay.setCyclic(cyclic);
  }

  /**
   * Changes only the wheel, not the dayAdapter field, so the next year or month change puts the
   * field's adapter back through updateDayAdapter.
   */
  public void setDayAdapter(NumericWheelAdapter dayAdapter) {
    wheelDay.setViewAdapter(dayAdapter);
  }

  public void setMonthAdapter(NumericWheelAdapter monthAdapter) {
    wheelMonth.setViewAdapter(monthAdapter);
  }

  public void setOnDateChangedListener(OnDateChangedListener changedListener) {
    this.listener = changedListener;
  }

  /**
   * Replaces the divider drawable that initView set on all three wheels.
   */
  public void setSelectionDivider(Drawable selectionDivider) {
    wheelYear.setSelectionDivider(selectionDivider);
    wheelMonth.setSelectionDivider(selectionDivider);
    wheelDay.setSelectionDivider(selectionDivider);
  }

  public void setYearAdapter(NumericWheelAdapter yearAdapter) {
    wheelYear.setViewAdapter(yearAdapter);
  }

  /**
   * The day is set last because its range depends on year and month, and the year and month
   * handlers reset the day wheel to item 0 when they run.
   */
  public void setCurrentYearMonthDay(int year, int month, int day) {
    setCurrentYear(year);
    setCurrentMonth(month);
    setCurrentDay(day);
  }

  /**
   * 日期产生变化时，通知监听器
   */
  public interface OnDateChangedListener {

    /**
     * 当日期改变时，调用此回调方法
     *
     * @param year 改变后的年数
     * @param month 改变后的月份
     * @param day 改变后的天数
     */
    void onDateChanged(int year, int month, int day);
  }

}
