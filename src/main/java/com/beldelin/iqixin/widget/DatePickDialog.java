/*
 * A dialog with up to three wheels (year, month, day) that opens on a starting date and reports
 * the picked date as a dotted string. The constructor stores year, month, day, mode and a content
 * string and reads screen metrics. onCreate, which Dialog runs when first shown, may replace the
 * date with one parsed from content, fills the wheels, sizes the day wheel for the month, and
 * hides wheels by mode. YearChangedListener and MonthChangedListener read this dialog's
 * package-visible wheels and rebuild the day wheel whenever year or month moves. The ensure and
 * cancel buttons reach the DateSelectCallback through onClick.
 */
package com.beldelin.iqixin.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePickDialog extends Dialog implements View.OnClickListener {
    private Button cancelButton;
    private Button ensureButton;
    /**
     * First year on the year wheel. Wheel index i stands for year startYear + i, and both change
     * listeners use the same offset.
     */
    static int startYear = 1900;
    /**
     * Read once when the class loads; it is the last year the year wheel offers.
     */
    private static int currentYear = Calendar.getInstance(Locale.CHINA).get(
            Calendar.YEAR);
    private int screenWidth;
    private int screenHeight;
    private float density;
    private int densityDpi;
    private DateSelectCallback callback;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView yearWheel;
    private boolean largeText = false;
    /**
     * A value of 0 for year, month or day means "not given", and onCreate then fills it from
     * today's date.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    public int displayHeight;
    /**
     * The content string is parsed with format when it contains "-" and with monthFormat when it
     * contains ".".
     */
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat monthFormat = new SimpleDateFormat("yyyy.MM");
    /**
     * 1 shows and returns only the year, 2 year and month, and any other value year, month and
     * day.
     */
    private int mode;
    private String content;

    /**
     * The context must be an Activity, because it is cast to read display metrics. displayHeight
     * later sets the wheel text size.
     */
    public DatePickDialog(Context context, int theme, int year, int month, int day, int mode2, String content) {
        super(context, theme);

        this.year = year;
        this.month = month;
        this.day = day;
        this.mode = mode2;

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
        displayHeight = dm.heightPixels;
        this.content = content;
        Logger.info("DateScroll", "传进来的日期" + "year=" + this.year + "month=" + this.month + "day=" + this.day + "this.mcontent=" + this.content);

    }


    public DatePickDialog setCallback(DateSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Builds the text from wheel indexes: the year index plus startYear, the month and day indexes
     * plus one, with no zero padding. For example, mode 2 with year index 124 and month index 2
     * gives "2024.3". The wheels exist only after onCreate.
     */
    public String getSelectedDate() {
        StringBuffer sb = new StringBuffer();
        String selectedDate = null;
        if (mode == 2) {
            sb.append(yearWheel.getCurrentItem() + startYear).append(".")
                    .append((monthWheel.getCurrentItem() + 1));
            selectedDate = sb.toString();
        } else if (mode == 3) {
            sb.append((yearWheel.getCurrentItem() + startYear)).append(".")
                    .append((monthWheel.getCurrentItem() + 1)).append(".")
                    .append((dayWheel.getCurrentItem() + 1));
            selectedDate = sb.toString();
        } else if (mode == 1) {
            sb.append((yearWheel.getCurrentItem() + startYear));
            selectedDate = sb.toString();
        } else {
            sb.append((yearWheel.getCurrentItem() + startYear)).append(".")
                    .append((monthWheel.getCurrentItem() + 1)).append(".")
                    .append((dayWheel.getCurrentItem() + 1));
            selectedDate = sb.toString();
        }

        return selectedDate;
    }

    /**
     * 检查字符串是否为null。
     *
     * @param s String
     */
    public boolean isNull(String s) {
        return s == null;
    }

    /**
     * 验证在使用SimpleDateFormat转化时间格式时使用的 dateFormat ，dateString是否是一个合法的时间字符串
     */
    public boolean isValidDate(String str, String dateFormat) {
        // Null gives false, and so does any exception from the strict parse and format round trip.
        boolean convertSuccess = true;
        if (!isNull(str)) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            try {
                // 设置lenient为false.
                // 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受,并转换成2007/03/01
                sdf.setLenient(false);
                sdf.format(sdf.parse(str));
            } catch (Exception e) {
                // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
                convertSuccess = false;
            }
        } else {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog. Without a callback, both buttons do nothing.
        switch (v.getId()) {
            case R.id.rl_ensure:
                if (callback != null) {
                    String date = getSelectedDate();
                    callback.onConfirm(date);
                }
                break;
            case R.id.btn_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datepick);

        // If content is not a valid date, instance keeps the current time, so today's date
        // replaces the constructor values. Content without "-" or "." leaves those values as they
        // were.
        if (null != content && !"".equals(content)) {


            if (content.contains("-")) {
                Calendar instance = Calendar.getInstance();
                if (isValidDate(content, "yyyy-MM-dd")) {
                    try {
                        instance.setTime(format.parse(content));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                year = instance.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so one is added to store 1..12. With "2024.03",
                // day becomes 1, because the parsed date is the first of the month.
                month = instance.get(Calendar.MONTH) + 1;
                day = instance.get(Calendar.DATE);
                Logger.info("DateScroll", "mcontent=" + content + "this.year=" + year + "this.month=" + month + day);
            } else if (content.contains(".")) {
                Calendar instance = Calendar.getInstance();
                if (isValidDate(content, "yyyy.MM")) {
                    try {
                        instance.setTime(monthFormat.parse(content));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                year = instance.get(Calendar.YEAR);
                month = instance.get(Calendar.MONTH) + 1;
                day = instance.get(Calendar.DATE);
                Logger.info("DateScroll", "mcontent=" + content + "this.year=" + year + "this.month=" + month + day);
            }

        }
        // Month numbers are stored as strings because every check uses String.valueOf of the
        // month. February is in neither list and falls to the leap-year branch. The listeners
        // share both lists.
        String[] longMonthArr = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonthArr = new String[]{"4", "6", "9", "11"};
        List<String> longMonths = Arrays.asList(longMonthArr);
        List<String> shortMonths = Arrays.asList(shortMonthArr);
        dayWheel = (WheelView) findViewById(R.id.daywheel);
        monthWheel = (WheelView) findViewById(R.id.monthwheel);
        yearWheel = (WheelView) findViewById(R.id.yearwheel);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, currentYear, "年"));
        yearWheel.setCyclic(true);

        if (year == 0) {
            year = Calendar.getInstance(Locale.CHINA).get(
                    Calendar.YEAR);
            Logger.info("DateScroll", "获取的本机的日期year=" + year);
        }
        // Wheel index is year - startYear; for example, 2024 becomes index 124.
        yearWheel.setCurrentItem(year - startYear);

        monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "月"));
        monthWheel.setCyclic(true);

        // Calendar.MONTH is already zero-based, so it is used directly as the index and month
        // keeps that zero-based value. In the else branch, month is 1..12 and the index is month -
        // 1.
        if (month == 0) {
            month = Calendar.getInstance(Locale.CHINA).get(
                    Calendar.MONTH);
            monthWheel.setCurrentItem(month);
            Logger.info("DateScroll", "获取的本机的日期month=" + month);
        } else {
            monthWheel.setCurrentItem(month - 1);
        }


        dayWheel.setCyclic(true);
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "日"));
        } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "日"));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "日"));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "日"));
        }
        if (day == 0) {
            day = Calendar.getInstance(Locale.CHINA).get(
                    Calendar.DATE);
            Logger.info("DateScroll", "获取的本机的日期day=" + day);
        }
        // Day d is shown at index d - 1.
        dayWheel.setCurrentItem(day - 1);
        // 监听器
        final YearChangedListener yearChangeListener = new YearChangedListener(this, longMonths, shortMonths);
        final MonthChangedListener monthChangedListener = new MonthChangedListener(this, longMonths, shortMonths);
        yearWheel.addChangingListener(yearChangeListener);
        monthWheel.addChangingListener(monthChangedListener);
        // 设置文字的大小
        int textSize;
        // Both branches use integer division, so the result is the same either way: a
        // displayHeight of 1920 gives 1920 / 100 = 19, times 3 = 57.
        if (largeText)
            textSize = displayHeight / 100 * 3;
        else textSize = displayHeight / 100 * 3;
        Logger.info("DateScroll", "textSize=" + textSize);
        dayWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;


        ensureButton = (Button) findViewById(R.id.rl_ensure);
        ensureButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        // The wheels hidden here match the fields that getSelectedDate leaves out for the same
        // mode.
        if (mode == 2) {
            dayWheel.setVisibility(View.GONE);
        }
        if (mode == 1) {
            dayWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.GONE);
        }


    }
}
