/*
 * Fragment that inflates the resume-creation layout and wires its import text view to
 * CreateResumeClickListener; onCreate and onStop only call through to the superclass.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CreateResumeFragment extends Fragment {
	private TextView importResumeView;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			                  final Bundle savedInstanceState) {
		   // Passing false for attachToRoot leaves adding the view to the container to the
		   // fragment machinery, which attaches the returned view itself.
		   final View view = inflater.inflate(R.layout.activity_createresume, container, false);
		   
		   this.importResumeView = (TextView) view.findViewById(R.id.txtv_ImportResume);
		   
		   this.importResumeView.setOnClickListener(new CreateResumeClickListener(this));
		   return view;
	}
	@Override
	public void onStop()
	{
		super.onStop();
	}
}
