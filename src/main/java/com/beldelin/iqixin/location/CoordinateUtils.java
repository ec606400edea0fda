package com.beldelin.iqixin.location;

import android.content.Context;
import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.beldelin.iqixin.utils.AppUtils;

/**
 * Converts between the LatLng and LatLonPoint coordinate types of the AMap maps and search
 * libraries. It also turns screen corners into map coordinates through a Projection.
 */
public class CoordinateUtils
{
    public static LatLng toLatLng(LatLonPoint point)
    {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng)
    {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 获取地图上屏幕左下角的坐标
     */
    public static LatLng getBottomLeft(Projection projection, Context context)
    {
        // Index 1 is used as the screen height; the point (0, height) is the bottom-left corner
        // because screen y grows downward.
        int[] screenSize = AppUtils.getScreenSize(context);
        Point point = new Point();
        point.set(0, screenSize[1]);
        return projection.fromScreenLocation(point);
    }

    /**
     * 获取地图上屏幕右上角的坐标
     */
    public static LatLng getTopRight(Projection projection, Context context)
    {
        int[] screenSize = AppUtils.getScreenSize(context);
        Point point = new Point();
        // Index 0 is used as the screen width, so (width, 0) is the top-right corner.
        point.set(screenSize[0], 0);
        return projection.fromScreenLocation(point);
    }
}
