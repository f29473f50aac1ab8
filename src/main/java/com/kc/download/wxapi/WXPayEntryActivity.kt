/*
 * Receives WeChat's payment callback intent, lets the shared API parse it, and closes at once. Any
 * pay-type response is posted on WX_PAY_CODE as its errCode in text, whatever the outcome, so the
 * listener decides what 0 or a negative code means.
 */
package com.kc.download.wxapi

import android.app.Activity
import android.os.Bundle
import com.kc.download.common.WeChatHelper
import com.kc.download.helper.LiveBusKey
import com.kc.download.utils.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat returns a payment result here; its errCode goes on to the member centre through
 * WX_PAY_CODE ("0" paid, "-1" failed, "-2" cancelled).
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.getApi()?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // A null response gives a null type and is skipped.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveDataBus.get().with(LiveBusKey.WX_PAY_CODE).postValue(resp.errCode.toString())
        }
    }
}
