/*
 * Rebuilds a DatePickDialog's day wheel whenever the year wheel moves, so February follows the
 * leap rule for the new year while other months keep 31 or 30.
 */
package com.beldelin.iqixin.widget;

import java.util.List;

class YearChangedListener implements OnWheelChangedListener {
    private final List/*<java.lang.String>*/ shortMonths;
    private final List/*<java.lang.String>*/ longMonths;

    YearChangedListener(DatePickDialog datepickDialog, List longMonths2, List shortMonths2) {
        this.dialog = datepickDialog;
        this.longMonths = longMonths2;
        this.shortMonths = shortMonths2;
    }

    final DatePickDialog dialog;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is a year-wheel index, so adding startYear gives the calendar year; index 124
        // gives 2024.
        int year_num = newValue + DatePickDialog.startYear;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(dialog.monthWheel.getCurrentItem() + 1))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "日"));
        } else if (shortMonths.contains(String.valueOf(dialog.monthWheel.getCurrentItem() + 1))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "日"));
        } else {
            // Reached only for February. 2024 is divisible by 4 and not by 100, so it gets 29
            // days; 2100 gets 28.
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "日"));
            else
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "日"));
        }
    }
}
