/*
 * Holds one lazily created WeChat API client, registered with APP_ID on the first init call;
 * getApi returns null until init has run.
 */
package com.kc.download.common

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

private const val APP_ID = "YOUR_WECHAT_APP_ID"

object WeChatHelper {
    private  var api: IWXAPI ?=null

    fun init(context: Context) {
        if(api == null){
            api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true)
            api?.registerApp(APP_ID)
        }
    }

    fun getApi(): IWXAPI? {
        return api
    }
}
