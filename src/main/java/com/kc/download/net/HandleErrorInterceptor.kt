/*
 * Parses each reply body as JSON and reports any whose code is not 200 to the app-wide
 * messageErrorNet value. The response is always passed on unchanged.
 */
package com.kc.download.net

import android.os.Handler
import android.os.Looper
import com.kc.download.base.App
import com.kc.download.entity.ApiResponseError
import com.kc.download.utils.LogUtil
import okhttp3.Response
import org.json.JSONObject

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(body)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (jsonObject == null) return response
        // A missing code reads as -1 and so counts as an error, but an error without msg is not
        // reported.
        if (jsonObject.optInt("code",-1) != 200 ) {
            if (jsonObject.has("msg")) {
                val msg: String = jsonObject.getString("msg")
                LogUtil.d(msg)
                // The assignment is posted to the main looper because interceptors run on OkHttp
                // worker threads.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    App.appViewModel.messageErrorNet.value =
                        ApiResponseError(jsonObject.optInt("code", -1), jsonObject.getString("msg"))
                }
            }
        }
        return response
    }
}
