/*
 * Inherits all WeChat callback handling from the Umeng WXCallbackActivity, adding nothing.
 */
package com.drarotra.liliao.customer.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
