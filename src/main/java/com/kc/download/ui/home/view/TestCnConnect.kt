/*
 * Checks internet reachability by sending one request with two-second timeouts and reporting
 * whether the reply was 2xx. The work runs on the IO dispatcher, so callers may suspend on the
 * main thread.
 */
package com.kc.download.ui.home.view

import com.kc.download.utils.LogUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

// Probes connectivity with a short-timeout request; true only for a 2xx response.
suspend fun DownLoadFg.testCNConnect(): Boolean = withContext(Dispatchers.IO) {
    // A new client per call keeps these short timeouts off any shared client.
    val client =
        OkHttpClient.Builder().connectTimeout(2, TimeUnit.SECONDS).readTimeout(2, TimeUnit.SECONDS)
            .build()
    val request = Request.Builder().url("https://gstatic.com/generate_204").build()

    return@withContext try {
        val response = client.newCall(request).execute()
        // A 204 reply counts as success; any other status gives false.
        val success = response.code in 200..299
        response.close()
        LogUtil.d("[CNConnect] 请求成功")
        success
    } catch (e: Exception) {
        LogUtil.d("[CNConnect] 请求失败: ${e.localizedMessage}")
        false
    }
}
