/*
 * Holds a row's label view so recycled rows skip the findViewById lookup.
 */
package com.beldelin.iqixin.adapter;

import android.widget.TextView;

/**
 * 单行信息的视图元素容器
 */
class ApplyJobStateViewHolder {
	TextView textView;
}
