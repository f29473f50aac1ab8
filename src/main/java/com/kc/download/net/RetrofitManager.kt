/*
 * Builds Retrofit service proxies over an OkHttp client that adds common headers, reports server
 * errors, logs traffic, uses a 10 MiB disk cache and keeps cookies across launches. Each
 * getService call builds a new Retrofit instance and, through the client getter, a new
 * OkHttpClient. The cookie jar is created once and shared by all of them. getHeaders supplies the
 * headers that RequestInterceptor sets.
 */
@file:JvmName("RetrofitManagerKt")

package com.kc.download.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.helper.MMKVManager
import com.kc.download.utils.AppUtils
import com.kc.download.utils.LogUtil
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitManager {

    fun <T> getService(serviceClass: Class<T>, baseUrl: String? = null): T {
        val retrofit = Retrofit.Builder()
            .client(client).addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl ?: BASE_URL)
            .build()
        return retrofit.create(serviceClass)
    }

    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(App.appContext)
        )
    }

    private val client: OkHttpClient get() {

        val builder = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .addInterceptor(HandleErrorInterceptor())
            .addNetworkInterceptor(HttpLogInterceptor(LogUtil.isDebug()))
            .cache(Cache(File(App.appContext.cacheDir, "net_cache"), 10 * 1024 * 1024.toLong()))
            .addInterceptor(CacheInterceptor(cacheTime = 30))
            .connectTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS).cookieJar(cookieJar)

        return builder.build()
    }


    private const val TIME_OUT_SECONDS = 120

    private val BASE_URL = IpManager.defaultIP
}

fun getHeaders(): MutableMap<String, String> {
    val headers: HashMap<String, String> = HashMap()
    if (MMKVManager.isLoggedIn()) {
        // The !! throws if a logged-in state has no stored token. Requests made while logged out
        // still carry an empty Token header.
        headers["Token"] = MMKVManager.getToken()!!
    } else {
        headers["Token"] = ""
    }
    headers["Platform"] = "Android"
    headers["Channel"] = App.appContext.getString(R.string.app_store)
    headers["App-Version"] = AppUtils.getAppVersionName(App.appContext)
    return headers
}
