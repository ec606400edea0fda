/*
 * Runs on the loader's handler thread and turns each posted 2002 message into callbacks on the
 * AdapterImageLoader it holds, parsing the message's JSON text as NamedCount. While the loader's
 * loading flag is set, the message goes only to the string callback and the adapter path is
 * skipped. Otherwise the adapter is refreshed and the data callback receives the raw JSON. Parse
 * errors and other exceptions are printed and dropped, so a bad payload never reaches any
 * callback.
 */
package com.beldelin.iqixin.service;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.NamedCount;
import com.beldelin.iqixin.utils.Logger;

class AdapterImageHandler extends Handler
{
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 2002:
                String result = (String) msg.obj;
                // arg1 carries the result code from onEvent, which posts only when that code is 0.
                int nType = msg.arg1;
                try
                {
                    // If loading is set but no string callback exists, the flag stays set and each
                    // later message is dropped here until onEvent sees a non-zero result.
                    if (loader.loading)
                    {
                        if (loader.stringCallback != null)
                        {
                            NamedCount data = JSON.parseObject(result,
                                    NamedCount.class);
                            String filePath = data.getName();
                            // Only a count of exactly 1 passes the name on; any other count, such
                            // as 0 or 2, reports null.
                            if (data.getCount() == 1)
                            {
                                loader.stringCallback.onResult(filePath);
                            }
                            else
                            {
                                loader.stringCallback.onResult(null);
                            }
                            loader.loading = false;

                        }
                        break;
                    }

                    NamedCount data = JSON
                            .parseObject(result, NamedCount.class);
                    String filePath = data.getName();
                    Logger.info("MYAdapterImageLoader",
                            "adapter=" + loader.adapter);
                    if (loader.adapter != null)
                    {
                        // Only a count of 1 triggers notifyDataSetChanged; the data callback below
                        // still runs for every count.
                        if (data.getCount() == 1)
                        {
                            loader.adapter.notifyDataSetChanged();
                        }
                    }
                    if (loader.callback != null)
                    {
                        loader.callback.onData(nType, result);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    final AdapterImageLoader loader;

    AdapterImageHandler(AdapterImageLoader loader)
    {
        this.loader = loader;
    }
}
