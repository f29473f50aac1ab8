/*
 * Receives WeChat's callback intent, hands it to the shared WeChat API for parsing, and closes at
 * once. A successful login response puts its code on the WX_LOGIN_CODE bus key. Failed, cancelled
 * or non-login responses send nothing.
 */
package com.kc.download.wxapi

import android.app.Activity
import android.os.Bundle
import com.kc.download.common.WeChatHelper
import com.kc.download.helper.LiveBusKey
import com.kc.download.utils.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat returns a login result here; its code goes on to the login dialog through WX_LOGIN_CODE.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getApi returns null, the callback is dropped and the activity just closes.
        WeChatHelper.getApi()?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // postValue delivers the code on the main thread, even after this activity has
            // finished.
            LiveDataBus.get().with(LiveBusKey.WX_LOGIN_CODE).postValue(resp.code)
        }
    }
}
