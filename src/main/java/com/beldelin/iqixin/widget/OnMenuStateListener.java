/*
 * Told, by list position, when a row's menu opens or closes.
 */
package com.beldelin.iqixin.widget;

public interface OnMenuStateListener {
    public void onMenuOpen(int position);

    public void onMenuClose(int position);
}
