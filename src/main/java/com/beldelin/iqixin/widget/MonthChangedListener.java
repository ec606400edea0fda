/*
 * Rebuilds a DatePickDialog's day wheel whenever the month wheel moves, giving it 31, 30, 29 or 28
 * days from the new month and the year now on the year wheel.
 */
package com.beldelin.iqixin.widget;

import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class MonthChangedListener implements OnWheelChangedListener {
    private final List/*<java.lang.String>*/ shortMonths;
    private final List/*<java.lang.String>*/ longMonths;

    MonthChangedListener(DatePickDialog datepickDialog, List longMonths2, List shortMonths2) {
        this.dialog = datepickDialog;
        this.longMonths = longMonths2;
        this.shortMonths = shortMonths2;
    }

    final DatePickDialog dialog;


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Logger.info("DateScroll", "onChanged方法被调用了");
        // newValue is the zero-based month index, so adding one gives 1..12 to match the string
        // lists. For example, newValue 1 gives "2" (February), which is in neither list.
        int month_num = newValue + 1;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(month_num))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "日"));
        } else if (shortMonths.contains(String.valueOf(month_num))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "日"));
        } else {
            // Gregorian leap rule on startYear plus the year index. Index 100 gives 2000,
            // divisible by 400, so 29 days; index 0 gives 1900, divisible by 100 but not 400, so
            // 28.
            if (((dialog.yearWheel.getCurrentItem() + DatePickDialog.startYear) % 4 == 0 && (dialog.yearWheel.getCurrentItem() + DatePickDialog.startYear) % 100 != 0) || (dialog.yearWheel.getCurrentItem() + DatePickDialog.startYear) % 400 == 0)
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "日"));
            else
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "日"));
        }

    }
}
