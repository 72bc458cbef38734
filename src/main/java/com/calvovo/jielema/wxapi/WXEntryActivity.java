/*
 * Hosts the WeChat share and login callback through Umeng's WXCallbackActivity.
 */
package com.calvovo.jielema.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
