package com.beldelin.iqixin.location;

import java.util.TimerTask;

/**
 * On each timer run, checks LocationBase.countdown and then lowers it by one. The run that finds
 * it at zero cancels this task and calls onFinished.
 */
class CountdownTask extends TimerTask
{
    final LocationBase owner;

    CountdownTask(LocationBase owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        if (this.owner.countdown == 0)
        {
            cancel();
            this.owner.onFinished();
        }
        this.owner.countdown -= 1;
    }
}
