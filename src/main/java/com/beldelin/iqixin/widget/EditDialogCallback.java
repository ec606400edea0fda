/*
 * Callbacks for an input dialog: the confirmed text, a cancel, and a dismissal.
 */
package com.beldelin.iqixin.widget;

public interface EditDialogCallback {
    void onConfirm(String value);

    void onCancel();

    void onDismiss();
}
