package com.beldelin.iqixin.location;

import android.content.Context;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an address and a city into coordinates with AMap's asynchronous geocode search and passes
 * the first match to a GeocodeCallback. geocode stores the callback, starts a new search and
 * registers this helper as its listener; onGeocodeSearched later reads the result list. The
 * callback is held in a field, so a second geocode call replaces the callback of a search that is
 * still pending.
 */
public class GeocodeHelper implements OnGeocodeSearchListener
{
    private Context context;
    private List<GeocodeAddress> addresses;
    private GeocodeCallback callback;

    /**
     * Private so that every usable instance gets a Context, which GeocodeSearch needs.
     */
    private GeocodeHelper()
    {
    }

    public GeocodeHelper(Context context)
    {
        this.context = context;
        addresses = new ArrayList<GeocodeAddress>();
    }

    public void geocode(String address, String city, GeocodeCallback callback)
    {
        this.callback = callback;
        GeocodeQuery query = new GeocodeQuery(address, city);
        GeocodeSearch search = new GeocodeSearch(context);
        search.getFromLocationNameAsyn(query);
        search.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int resultCode)
    {
        // Overwrites the empty list made in the constructor; a null list ends here without any
        // callback.
        addresses = result.getGeocodeAddressList(); // 通过地址获取的经纬度列表
        if (addresses != null)
        {
            for (int i = 0; i < addresses.size(); i++)
            {
                // Only index 0 reaches the callback, so each result gives at most one onLocated
                // call, and an empty list gives none.
                if (i == 0 && callback != null)
                {
                    callback.onLocated(addresses.get(i).getLatLonPoint());
                }
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int resultCode)
    {
    }
}
