package com.kc.download.net

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Reads the response body once, puts the same bytes back into the response, and hands the text to
 * the subclass together with the request URL.
 */
abstract class ResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body ?: return response
        val contentType = responseBody.contentType()
        val bytes = responseBody.bytes()
        val body = String(bytes, contentType?.charset() ?: Charsets.UTF_8)
        val newResponse = response.newBuilder().body(bytes.toResponseBody(contentType)).build()
        return intercept(newResponse, request.url.toString(), body)
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
