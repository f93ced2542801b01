package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's answer base (the SDK is not served): errCode 0 done, -1 error, -2 cancelled. */
public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
