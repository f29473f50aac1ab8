/*
 * Exposes app state and a WeChat action to JavaScript in pages shown by WebActivity, which
 * registers an instance under the name "android". Every method ignores its args string. The
 * getters read the token and web language from MMKVManager and the review state from C.
 * jumpWxServe opens a WeChat customer service chat through WeChatHelper's API.
 */
package com.kc.download.ui.web

import android.webkit.JavascriptInterface
import com.kc.download.base.C
import com.kc.download.common.WeChatHelper
import com.kc.download.helper.MMKVManager
import com.kc.download.utils.LogUtil
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

class AndroidInterface {
    /**
     * Only methods marked with JavascriptInterface can be called from page script.
     */
    @JavascriptInterface
    fun getToken(args: String): String {
        return MMKVManager.getToken()!!.toString()
    }

    @JavascriptInterface
    fun getReviewState(args: String): Int {
        return C.reviewState
    }

    @JavascriptInterface
    fun getLanguage(args: String): String {
        LogUtil.d("触发了：${MMKVManager.getLanguageWeb()}")
        return MMKVManager.getLanguageWeb().toString()
    }

    @JavascriptInterface
    fun jumpWxServe(args: String) {
        val api = WeChatHelper.getApi()!!

        // Minimum WeChat API level that supports opening customer service chat
        val supportsCustomerService = api.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT

        // If the installed WeChat is too old, the call does nothing and reports nothing back to
        // the page.
        if (supportsCustomerService) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = C.CORP_ID // 企业ID
            req.url = C.CORP_URL // 客服URL
            WeChatHelper.getApi()!!.sendReq(req)
        }
    }


}
