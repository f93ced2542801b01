package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** Stand-in for the WeChat SDK's pay answer (the SDK is not served), handed to IWXAPIEventHandler.onResp. */
public class PayResp extends BaseResp {

    public static final int TYPE = 5;

    @Override
    public int getType() {
        return TYPE;
    }
}
