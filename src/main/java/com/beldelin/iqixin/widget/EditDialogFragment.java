/*
 * Builds a titled, one-field input dialog on a transparent, title-less window. Click listeners
 * given to setOkListener and setCancelListener are attached to the OK and cancel views when
 * onCreateDialog runs. The caller reads the typed text through getInputText and calls reset to
 * clear the field and close the dialog.
 */
package com.beldelin.iqixin.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * One-field input dialog with a title and cancel and OK buttons. The title is kept in the
 * arguments Bundle, so a dialog that the system recreates keeps it.
 */
public class EditDialogFragment extends DialogFragment {
    /**
     * Plain fields, not stored in the arguments Bundle like the title, so an instance that the
     * system recreates starts with both listeners null.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private TextView cancelView;
    private TextView okView;
    /**
     * Fixed button labels. No setter changes them.
     */
    private String cancelText = "取消";
    private String okText = "确定";
    private EditText inputEdit;

    public static EditDialogFragment newInstance(String title) {
        EditDialogFragment f = new EditDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.edit_dialog);

        TextView titleTv = (TextView) dialog.findViewById(R.id.title);
        // Relies on the arguments set by newInstance. A fragment built any other way has none.
        titleTv.setText(getArguments().getString("title"));
        inputEdit = (EditText) dialog.findViewById(R.id.input_edit);
        cancelView = (TextView) dialog.findViewById(R.id.deny);
        okView = (TextView) dialog.findViewById(R.id.ok);
        cancelView.setText(cancelText);
        okView.setText(okText);
        // The listeners are read only here, so the setters must be called before the dialog is
        // created. A later call does not reach the views.
        if (okListener != null) {
            okView.setOnClickListener(okListener);
        }
        if (cancelListener != null) {
            cancelView.setOnClickListener(cancelListener);
        }
        return dialog;
    }


    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Clears what was typed and closes the dialog, after a send or a cancel.
     */
    public void reset() {
        // inputEdit is null until onCreateDialog has run, and dismiss is called only while the
        // dialog is on screen.
        if (inputEdit != null) {
            inputEdit.setText("");
        }
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    public String getInputText() {
        // Valid only after onCreateDialog has set inputEdit.
        return inputEdit.getText().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taps outside the window do not close the dialog, so only the buttons or the back key end
        // it.
        this.getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
