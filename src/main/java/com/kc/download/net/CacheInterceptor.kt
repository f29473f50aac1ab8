package com.kc.download.net

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * GET requests may use a cached response up to cacheTime seconds old (OkHttp still only stores
 * what the server lets it cache).
 */
class CacheInterceptor(private val cacheTime: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        val cacheControl = CacheControl.Builder().maxAge(cacheTime, TimeUnit.SECONDS).build()
        return chain.proceed(request.newBuilder().cacheControl(cacheControl).build())
    }
}
