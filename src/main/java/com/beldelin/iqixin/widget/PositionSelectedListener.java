/*
 * Receives the index of the newly selected position.
 */
package com.beldelin.iqixin.widget;

public interface PositionSelectedListener {
    void onPositionSelected(int mPosition);
}
