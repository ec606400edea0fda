/*
 * Receives the outcome of a QQ share started by QqShareHelper; cancel, error and completion are
 * all ignored, so nothing reacts to the result.
 */
package com.beldelin.iqixin.qq;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqShareListener
  implements IUiListener
{
  private Context context;

  public QqShareListener(Context context)
  {
    this.context = context;
  }

  @Override
  public void onCancel()
  {
  }

  @Override
  public void onError(UiError error)
  {
  }

  @Override
  public void onComplete(JSONObject response)
  {
  }
}
