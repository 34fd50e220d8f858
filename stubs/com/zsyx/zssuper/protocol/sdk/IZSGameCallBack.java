// Stand-in for the ZS channel SDK, which no registry serves: the callback ZSGameSDK answers through.
package com.zsyx.zssuper.protocol.sdk;

import com.zsyx.zssuper.protocol.response.ZSUserInfo;

public interface IZSGameCallBack {
    void onInitState(int state, String msg);

    void LoginState(int state, ZSUserInfo logininfo);

    void onPayState(int state);

    void onLogout(int code);
}
