// Stand-in for com.amap.api.maps.model.BitmapDescriptor of the AMap 3D Map SDK: an icon given by a drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
