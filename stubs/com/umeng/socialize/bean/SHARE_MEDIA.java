package com.umeng.socialize.bean;

/** Stand-in for the share SDK's platform list (the SDK is not served): the platforms the app names. */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
