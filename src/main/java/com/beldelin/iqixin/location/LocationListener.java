package com.beldelin.iqixin.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.Logger;

import java.util.Map;

/**
 * Asks AMap for location updates and reports each address it finds to the callback, formatted as a
 * JSON-like string. start arms the LocationBase countdown unless oneShot is set, then requests
 * updates. onLocationChanged(AMapLocation) formats the location, calls back, and stops locating
 * when oneShot is false. If the countdown ends before any result, onFinished reports null and
 * stops. Both paths synchronize on this, and a null locationManager marks locating as stopped, so
 * updates that arrive later are dropped.
 */
public class LocationListener extends LocationBase implements AMapLocationListener
{
    private LocationManagerProxy locationManager;
    /**
     * Set once a result has been delivered, so the countdown's onFinished does not also report
     * null.
     */
    private boolean              hasCallback;

    public LocationListener(Context context, boolean oneShot)
    {
        super(context, oneShot);
        locationManager = LocationManagerProxy.getInstance(context);
    }

    /**
     * 将高德API返回的省、市、区转换为本地地址码描述，格式：{ "desc":"河南-郑州-二七区",
     * "bean":[ {"key":地址码,"value":"河南"}, ... ] }
     * 
     * @param location 高德定位结果
     * @return 格式化的地址码描述
     */
    private String formatLocation(AMapLocation location)
    {
        // 地址码 地址描述
        String pKey = null, cKey = null, dKey = null;
        // Each code stays 0 when there is no match, and every later step tests the code with > 0.
        int pCode, cCode, dCode;
        pCode = cCode = dCode = 0;

        // 地址群信息bean
        String bean = ",\"bean" + "\":[";
        // 省市区地址描述——仅供参考
        String desc = "\"desc" + "\":\"";
        final String separator = "-";
        Map<Integer, String> topLv = ConstantDataUtil.getInstance().getTopLevelLocation();
        String pp = location.getProvince(); // 省
        if (pp != null)
        {
            // Removes every 省 character so the name can be compared with the values of the
            // top-level table.
            pp = pp.replaceAll("省", "");
            // 循环查询省级地址码
            for (Map.Entry<Integer, String> entry : topLv.entrySet())
            {
                // Exact match on the table value; the first equal entry found is kept.
                if (entry.getValue().equals(pp))
                {
                    pCode = entry.getKey();
                    pKey = entry.getValue();
                    break;
                }
            }
        }
        String cp = location.getCity(); // 市
        if (cp != null)
        {
            cp = cp.replaceAll("市", "");
            // The city is searched only in the table of the matched province's code.
            if (pCode > 0)
            {
                for (Map.Entry<String, Integer> entry : ConstantDataUtil.getInstance().getLocationConstMapByNum(pCode).entrySet())
                {
                    if (entry.getKey().equals(cp))
                    {
                        cKey = entry.getKey();
                        cCode = entry.getValue();
                        break;
                    }
                }
            }
            // 未匹配到省时，在直辖市表中查找
            else
            {
                // No province matched, so the city name is looked up in locationMap, which holds
                // the four entries from LocationConstMap.
                for (Map.Entry<String, Integer> entry : locationMap.entrySet())
                {
                    if (entry.getKey().equals(cp))
                    {
                        cKey = entry.getKey();
                        cCode = entry.getValue();
                        break;
                    }
                }
            }
        }

        String dp = location.getDistrict(); // 区
        if (dp != null)
        {
            // 区名按包含关系匹配
            dp = dp.replaceAll("市", "");
            Logger.warn("cuizicheng", "cCode :" + cCode + " cText:" + cKey + " pCode:" + pCode + " pText:" + pKey);
            // Districts are searched only under a matched city code; without one dCode stays 0 and
            // the output has no district.
            if (cCode > 0)
            {
                // 县
                for (Map.Entry<String, Integer> entry : ConstantDataUtil.getInstance().getLocationConstMapByNum(cCode).entrySet())
                {
                    // Uses a substring test, and the first contained key in the map's iteration
                    // order wins when several keys appear in the name.
                    if (dp.contains(entry.getKey()))
                    {
                        dKey = entry.getKey();
                        dCode = entry.getValue();
                        break;
                    }
                }
            }
        }
        if (pCode > 0)
        {
            bean += "{\"key\":" + pCode + ",\"value\":\"" + pKey + "\"}";
            desc += pKey;
        }
        if (cCode > 0)
        {
            if (pCode > 0)
            {
                bean += ",{\"key\":" + cCode + ",\"value\":\"" + cKey + "\"}";
                desc += separator + cKey;
            }
            else
            {
                // With no province, cCode / 100 becomes the first key, for example 20200 gives
                // 202, and the full city code follows with an empty value.
                bean += "{\"key\":" + cCode / 100 + ",\"value\":\"" + cKey + "\"}"; // 补一级地址码
                bean += ",{\"key\":" + cCode + ",\"value\":\"\"}"; // 原码作为占位码
                // No separator is added here because nothing comes before the city name.
                desc += cKey;
            }
        }
        if (dCode > 0)
        {
            bean += ",{\"key\":" + dCode + ",\"value\":\"" + dKey + "\"}";
            // dCode is set only when cCode was, so this separator always follows a name.
            desc += separator + dKey;
        }
        // 闭合描述字符串与bean数组
        bean += "]";
        desc += "\"";
        // With only a province matched as code p and name N, the result is
        // {"desc":"N","bean":[{"key":p,"value":"N"}]}; with nothing matched it is
        // {"desc":"","bean":[]}.
        String addr = "{" + desc + bean + "}";
        return addr;
    }

    /**
     * Removes updates, destroys the proxy and nulls the field. onLocationChanged checks that null
     * to drop late updates, and the guard makes a second call do nothing.
     */
    private void stopLocating()
    {
        if (locationManager != null)
        {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    public void start()
    {
        super.start();
        // The countdown is armed first; then updates are requested at most every 2000 ms or 10 m,
        // with this object as the listener.
        locationManager.requestLocationUpdates("lbs", 2000, 10, this);
    }

    @Override
    public void onFinished()
    {
        super.onFinished();
        // Uses the same lock as onLocationChanged, so whichever runs second sees hasCallback
        // already set or locationManager already null, and a result and a null are not both
        // reported.
        synchronized (this)
        {
            if (!hasCallback)
            {
                this.callback.onResult(null);
                stopLocating();
                Logger.warn("cuizicheng", "hasbacllback=false and destroy AMAP");
            }
        }
    }

    /**
     * The android.location callbacks are left empty; only the AMapLocation overload below reacts
     * to updates.
     */
    @Override
    public void onLocationChanged(Location location)
    {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }

    @Override
    public void onProviderEnabled(String provider)
    {

    }

    @Override
    public void onProviderDisabled(String provider)
    {

    }

    @Override
    public void onLocationChanged(AMapLocation location)
    {
        if (location != null)
        {
            synchronized (this)
            {
                // 定位已停止时不再回调
                if (locationManager == null)
                {
                    return;
                }
                // The formatted string is kept in the inherited result field as well as being
                // passed to the callback.
                result = formatLocation(location);
                if (callback != null)
                {
                    callback.onResult(result);
                    // Set only when a callback existed, so without one the countdown still ends
                    // with onFinished.
                    hasCallback = true;
                }
                // oneShot为false时，收到结果后即停止定位
                if (!oneShot)
                {
                    // With oneShot true, locating is never stopped here, so every later update is
                    // formatted and reported again.
                    stopLocating();
                }
            }
        }

    }
}
