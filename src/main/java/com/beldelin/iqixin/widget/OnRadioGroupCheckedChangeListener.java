/*
 * Told the id that is now checked in a CommonRadioGroup.
 */
package com.beldelin.iqixin.widget;

public interface OnRadioGroupCheckedChangeListener {
	void onCheckedChanged(CommonRadioGroup group, int checkedId);
}
