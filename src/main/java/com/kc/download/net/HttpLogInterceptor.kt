package com.kc.download.net

import com.kc.download.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs the request line and body, and the response code and body, when enabled.
 */
class HttpLogInterceptor(private val enabled: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)

        LogUtil.d("--> ${request.method} ${request.url}")
        request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            LogUtil.d(buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        LogUtil.d("<-- ${response.code} ${request.url} (${tookMs}ms)")
        // At network level a gzip body is still compressed, so only plain bodies are logged.
        if (response.header("Content-Encoding") == null) {
            LogUtil.d(response.peekBody(MAX_BODY_LOG).string())
        }
        return response
    }

    private companion object {
        const val MAX_BODY_LOG = 64 * 1024L
    }
}
