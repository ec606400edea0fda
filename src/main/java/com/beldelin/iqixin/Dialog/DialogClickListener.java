/*
 * Dismisses the dialog when its main layout is clicked, but only while the dialog's
 * touchDismissible flag is true at the moment of the click.
 */
package com.beldelin.iqixin.Dialog;

import android.view.View;

	class DialogClickListener implements View.OnClickListener {
		
		final CustomDialog dialog;
		
		DialogClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}
		@Override
		public void onClick(View view) {
			if (dialog.touchDismissible) {
				dialog.dismiss();
			}
		}
	}
