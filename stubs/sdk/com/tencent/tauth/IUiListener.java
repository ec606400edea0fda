// Stand-in for com.tencent.tauth.IUiListener of the old QQ Connect SDK: the result of a QQ action.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {

    void onComplete(JSONObject response);

    void onError(UiError error);

    void onCancel();
}
