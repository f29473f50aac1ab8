/*
 * Turns an OkHttp response into a country code and hands it to completion, with an empty string on
 * any failure. Request failures, non-2xx statuses, missing bodies and unparsable JSON all end in
 * completion(""). Each callback path calls completion once, on the thread OkHttp delivers the
 * callback on, which is not necessarily the main thread.
 */
package com.kc.download.ui.home.view

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

internal class AddressIpCallback(private val completion: (String) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        println("请求失败: ${e.localizedMessage ?: "未知错误"}")
        completion("")
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, including the early return below.
        val countryCode = response.use {
            if (!it.isSuccessful) {
                println("请求失败，HTTP 状态码: ${it.code}")
                completion("")
                // Returns from onResponse itself, so the completion call at the end is skipped and
                // completion runs only once.
                return
            }
            val body = it.body?.string()
            if (body != null) {
                try {
                    val json = JSONObject(body)
                    // A missing countryCode key yields "".
                    val code = json.optString("countryCode", "")
                    println("代码: $code")
                    code
                } catch (e: Exception) {
                    println("JSON 解析失败: ${e.localizedMessage}")
                    ""
                }
            } else {
                println("响应体为空")
                ""
            }
        }
        completion(countryCode)
    }
}
