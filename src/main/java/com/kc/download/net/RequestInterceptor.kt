/*
 * Stamps every outgoing request with the common headers from getHeaders.
 */
package com.kc.download.net

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RequestInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // headers() replaces the request's whole header set rather than adding to it.
        val request = chain.request().newBuilder()
            .headers(getHeaders().toHeaders())
            .build()

        return chain.proceed(request)
    }
}
