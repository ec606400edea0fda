package com.beldelin.iqixin.utils;

import com.beldelin.iqixin.Activity.R;

/**
 * Each constant pairs a string-array resource with the code assigned to its first entry.
 */
public enum ConstantDataUtil$NormalConstCategory {
    EDUCATION(1, R.array.education_text),
    JOB_TYPE(1, R.array.job_type_text),
    CORP_TYPE(1, R.array.corp_type_text),
    CORP_PERSON_NUM(1, R.array.corp_person_num_text),
    JOBTIME(0, R.array.search_job_date),
    SEXUAL(0, R.array.sexual_text),
    MARRIAGE(0, R.array.marriage_text),
    CURRENT_STATUS(0, R.array.current_status),
    WORK_YEAR(0, R.array.work_year),
    SALARY_RANGE(0, R.array.salary_range),
    EDUCATION1(0, R.array.search_education_text),
    JOB_EXPRIENCE(0, R.array.search_work_year);

    private int startIndex;
    private int resId;

    /**
     * With a start of 1 the first string maps to code 1. With 0 it maps to code 0.
     */
    ConstantDataUtil$NormalConstCategory(int start, int resId) {
        this.startIndex = start;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public int getStartIndex() {
        return startIndex;
    }
}
