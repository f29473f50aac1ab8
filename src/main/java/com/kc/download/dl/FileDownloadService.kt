/*
 * Retrofit call for a full file URL with custom headers, streaming the body instead of buffering
 * it.
 */
package com.kc.download.dl

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
}
