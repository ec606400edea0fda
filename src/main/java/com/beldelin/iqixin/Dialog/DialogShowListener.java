/*
 * When the dialog is shown, makes its parent panel visible and runs the entry effect. If no effect
 * was chosen, it stores Slidetop in the dialog first, so later shows reuse that choice.
 */
package com.beldelin.iqixin.Dialog;

import android.content.DialogInterface;
import android.view.View;

class DialogShowListener implements DialogInterface.OnShowListener {

	final CustomDialog dialog;

	DialogShowListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		// Make Visible Parent panel
		dialog.parentPanel.setVisibility(View.VISIBLE);
		// If no effect has been set
		if (dialog.effectType == null)
			dialog.effectType = Effectstype.Slidetop;

		dialog.runAnimation(dialog.effectType);
	}
}
