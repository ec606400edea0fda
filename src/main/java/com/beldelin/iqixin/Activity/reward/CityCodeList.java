/*
 * A list of four fixed integer codes, filled in the constructor, that also keeps a reference to
 * the location screen that built it.
 */
package com.beldelin.iqixin.Activity.reward;

import java.util.ArrayList;

class CityCodeList extends ArrayList<Integer> {
    final SelectLoaction location;

    CityCodeList(SelectLoaction location) {
        this.location = location;

        add(20200);
        add(20300);
        add(22500);
        add(22800);
    }
}
