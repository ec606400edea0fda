/*
 * Keeps radio buttons wired to the group's check listener as children come and go. On add, a
 * direct RadioButton child, or the button findCheckedButton returns for a direct ViewGroup child,
 * gets an id if it has none and gets the group's listener. On remove, that button loses the
 * listener. Every add and remove is then forwarded to the pass-through listener, if set, whether
 * or not the child was handled.
 */
package com.beldelin.iqixin.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

class RadioGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener{
	final CommonRadioGroup radioGroup;
	ViewGroup.OnHierarchyChangeListener passThroughListener;

	RadioGroupHierarchyListener(CommonRadioGroup group){
		this.radioGroup = group;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		if (parent == radioGroup && child instanceof RadioButton) {
			int id = child.getId();
			// generates an id if it's missing
			if (id == View.NO_ID) {
				// The hash code serves as a generated id, so the group can record and compare this
				// button by id.
				id = child.hashCode();
				child.setId(id);
			}
			((RadioButton) child).setOnCheckedChangeListener(
					radioGroup.checkedChangeListener);
		}else if(parent == radioGroup && child instanceof ViewGroup){
			RadioButton button = radioGroup.findCheckedButton((ViewGroup)child);
			int id = button.getId();
			// generates an id if it's missing
			if (id == View.NO_ID) {
				id = button.hashCode();
				button.setId(id);
			}
			button.setOnCheckedChangeListener(
					radioGroup.checkedChangeListener);
		}

		if (passThroughListener != null) {
			passThroughListener.onChildViewAdded(parent, child);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (parent == radioGroup && child instanceof RadioButton) {
			((RadioButton) child).setOnCheckedChangeListener(null);
		}else if(parent == radioGroup && child instanceof ViewGroup){
			radioGroup.findCheckedButton((ViewGroup)child).setOnCheckedChangeListener(null);
		}

		if(passThroughListener != null){
			passThroughListener.onChildViewRemoved(parent, child);
		}
	}
}
