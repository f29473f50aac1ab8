/*
 * Builds and sends a WeChat webpage share request. The page URL, title and description go into a
 * media message, and a bundled logo is encoded as its thumbnail. The request then goes through the
 * given API client to the chosen scene.
 */
package com.kc.download.common

import android.graphics.BitmapFactory
import com.kc.download.R
import com.kc.download.base.App
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

object WeChatShareUtil {

    // 分享网页
    fun shareWebPage(
        wxapi: IWXAPI,
        url: String,
        title: String,
        description: String,
        scene: Int
    ) {
        val webpage = WXWebpageObject().apply {
            webpageUrl = url
        }

        val msg = WXMediaMessage(webpage).apply {
            this.title = title
            this.description = description
        }

        val bmp = BitmapFactory.decodeResource(App.appContext.resources, R.drawable.sharelogo)
        msg.thumbData = WechatBitmapUtil.bmpToByteArray(bmp, true)

        val req = SendMessageToWX.Req().apply {
            // The timestamp suffix gives each request a distinct transaction id.
            transaction = "webpage" + System.currentTimeMillis()
            message = msg
            this.scene = scene
        }

        wxapi.sendReq(req)
    }
}
