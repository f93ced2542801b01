package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's request base (the SDK is not served): a request sent through IWXAPI.sendReq. */
public abstract class BaseReq {

    public abstract int getType();
}
