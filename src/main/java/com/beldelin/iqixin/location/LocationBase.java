package com.beldelin.iqixin.location;

import android.content.Context;

import java.util.Map;
import java.util.Timer;

/**
 * Base for locators that give up after a countdown. Unless oneShot is set, start sets countdown to
 * initialDelay, or to interval when initialDelay is 0, and a Timer runs CountdownTask every 3000
 * ms. CountdownTask calls onFinished once the countdown reaches zero. Subclasses override start
 * and onFinished, and they read locationMap, the city table that LocationConstMap fills.
 */
public abstract class LocationBase
{
    protected Map<String, Integer> locationMap;
    protected LocationCallback     callback;
    protected String               result;
    protected boolean              oneShot;
    private int                    initialDelay;
    int                            countdown;

    public final int interval = 10;

    public LocationBase(Context context, boolean oneShot)
    {
        locationMap = new LocationConstMap(this);
        this.oneShot = oneShot;
    }

    public void start()
    {
        // 每3秒倒计时一次，倒计时结束时调用onFinished()
        if (!oneShot)
        {
            // With interval 10, the runs at 0 s, 3 s and so on see 10, 9, and so on, and the 11th
            // run, about 30 s after start, sees 0 and calls onFinished.
            countdown = initialDelay == 0 ? interval : initialDelay;
            new Timer().schedule(new CountdownTask(this), 0, 3000);
        }
    }

    public void setCallback(LocationCallback callback)
    {
        this.callback = callback;
    }

    public void onFinished()
    {
    }
}
