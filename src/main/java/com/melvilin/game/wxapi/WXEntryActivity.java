/*
 * Inherits WeChat callback handling entirely from the Umeng social library's WXCallbackActivity.
 */
package com.melvilin.game.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
