/*
 * Receives DatePickDialog's dotted date string on confirm, or a cancel.
 */
package com.beldelin.iqixin.widget;

public interface DateSelectCallback {
    void onConfirm(String date);

    void onCancel();

}
