/*
 * Keeps a single selection in a radio group: on any checked-state change it unchecks the
 * previously recorded child, then records the changed button's id as the checked id.
 */
package com.beldelin.iqixin.widget;

import android.widget.CompoundButton;

class CommonRadioGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CommonRadioGroup radioGroup;

	CommonRadioGroupCheckListener(CommonRadioGroup group){
		this.radioGroup = group; }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (!radioGroup.checking) {
			// Set before unchecking the old child, so any callback fired during that uncheck is
			// skipped instead of recursing.
			radioGroup.checking = true;
			if (radioGroup.checkedId != -1) {
				radioGroup.setChildChecked(radioGroup.checkedId, false);
			}
			radioGroup.checking = false;
			int id = buttonView.getId();
			radioGroup.setCheckedId(id);
		}
	}
}
