package com.beldelin.iqixin.adapter;

import android.widget.TextView;

/**
 * Cached in the row's tag, so each view is looked up only when the row is first inflated.
 */
class EducationHolder {
    /** 学校名称 */
    TextView schoolName;
    /** 专业 */
    TextView department;
    /** 开始 - 结束 时间 */
    TextView dateRange;
    /** 学历 */
    TextView diploma;

}
