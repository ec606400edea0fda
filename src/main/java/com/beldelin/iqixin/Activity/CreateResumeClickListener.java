/*
 * Click handler for the import view of CreateResumeFragment; it only shows a long toast announcing
 * the resume import, using the fragment's host activity as context.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

class CreateResumeClickListener implements View.OnClickListener {
	final CreateResumeFragment fragment;
	
	CreateResumeClickListener(
			CreateResumeFragment fragment) {
		this.fragment  = fragment;
	}
	
	@Override
	public void onClick(final View v) {
		Toast.makeText(this.fragment.getActivity(), "开始导入简历", Toast.LENGTH_LONG).show();												
	}	
}
