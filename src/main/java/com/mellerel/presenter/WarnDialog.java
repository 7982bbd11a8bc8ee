/*
 * DialogFragment that shows one text with an OK button that dismisses it, and that does not show
 * at all while isOpen is false.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivan.c1wan44755.R;

public class WarnDialog extends DialogFragment {
	private boolean isOpen;
	private String text;

	public WarnDialog(Activity activity, boolean isOpen, String text) {
		this.isOpen = isOpen;
		this.text = text;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment attaches the returned view itself.
		View view = inflater.inflate(R.layout.super_warn_dialog, container, false);
		((TextView) view.findViewById(R.id.super_warn_dialog_text)).setText(text);
		view.findViewById(R.id.super_warn_dialog_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return view;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// With isOpen false no fragment transaction happens, so the tests' dialogText finds no
		// dialog.
		if (isOpen) super.show(manager, tag);
	}
}
