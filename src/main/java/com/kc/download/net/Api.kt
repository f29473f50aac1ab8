/*
 * Declares the server's endpoints as Retrofit suspend functions, each sent as a POST to a path
 * relative to the base URL that RetrofitManager supplies. Callers build each RequestBody
 * themselves, so its content type comes from the caller. Gson decodes each reply into an
 * ApiResponse wrapper around the typed data. Calls are meant to go through BaseRepository.apiCall,
 * which moves them onto the IO dispatcher.
 */
package com.kc.download.net

import com.kc.download.entity.Activity
import com.kc.download.entity.AnalyzeData
import com.kc.download.entity.ApiResponse
import com.kc.download.entity.Banner
import com.kc.download.entity.Bulletin
import com.kc.download.entity.CheckUpdate
import com.kc.download.entity.Config
import com.kc.download.entity.DownloadAnalyze
import com.kc.download.entity.Login
import com.kc.download.entity.Pay
import com.kc.download.entity.PayMethod
import com.kc.download.entity.PayWx
import com.kc.download.entity.Product
import com.kc.download.entity.User
import com.kc.download.entity.WxLogin
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because these are suspend functions, a non-2xx HTTP status throws HttpException instead of
 * returning a value, so only 2xx replies reach the ApiResponse wrapper.
 */
interface Api {
    @POST("api/analyze/record/delete")
    suspend fun recordDelete(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/analyze/record/query")
    suspend fun getAnalyzeList(@Body requestBody: RequestBody): ApiResponse<List<DownloadAnalyze>?>

    @POST("api/activity/center/query")
    suspend fun getActivityList(@Body requestBody: RequestBody): ApiResponse<List<Activity?>?>

    @POST("api/paid/features/use/before")
    suspend fun useBefore(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/pay/method/query")
    suspend fun queryMethods(@Body requestBody: RequestBody): ApiResponse<List<PayMethod>?>

    /**
     * This call takes no body, so Retrofit sends a POST with an empty body; getUserInfo and
     * configQuery work the same way. Gson fills fields without Kotlin null checks, so data can
     * still be null where the type says it is not.
     */
    @POST("api/bulletin/query")
    suspend fun getBulletinQuery(): ApiResponse<List<Bulletin>>

    @POST("api/products/query")
    suspend fun queryProducts(@Body requestBody: RequestBody): ApiResponse<List<Product>>

    /**
     * generateOrder and generateOrderWx post to the same path. The caller picks one by the shape
     * it expects in the reply, Pay or PayWx, because Gson decodes into whichever type the method
     * declares.
     */
    @POST("api/transaction/generate")
    suspend fun generateOrder(@Body requestBody: RequestBody): ApiResponse<Pay?>

    @POST("api/transaction/generate")
    suspend fun generateOrderWx(@Body requestBody: RequestBody):  ApiResponse<PayWx?>

    @POST("api/user/info/query")
    suspend fun getUserInfo():  ApiResponse<User?>

    @POST("api/user/login/verify/code")
    suspend fun smsLogin(@Body requestBody: RequestBody): ApiResponse<Login>

    @POST("api/version/update/query")
    suspend fun checkUpdate(@Body requestBody: RequestBody): ApiResponse<CheckUpdate?>

    @POST("api/extract/v2")
    suspend fun analyzeLink(@Body requestBody: RequestBody): ApiResponse<AnalyzeData?>

    @POST("api/banner/query")
    suspend fun getBanner(@Body requestBody: RequestBody): ApiResponse<List<Banner>>

    @POST("api/paid/features/use/after")
    suspend fun useAfter(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/deregister")
    suspend fun cancelAccount(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/info/update")
    suspend fun changeUserInfo(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/send/verify/code")
    suspend fun sendLoginCode(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/login/password")
    suspend fun login(@Body requestBody: RequestBody): ApiResponse<Login>

    @POST("api/user/login/password/forget")
    suspend fun setPassword(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/password/update")
    suspend fun updatePassword(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/phone/update")
    suspend fun changeBindPhone(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("api/user/login/wechat")
    suspend fun wxLogin(@Body requestBody: RequestBody): ApiResponse<WxLogin?>

    @POST("api/version/review/query")
    suspend fun configQuery(): ApiResponse<Config?>

    @POST("api/user/login/wechat/bind/phone")
    suspend fun wxLoginBind(@Body requestBody: RequestBody): ApiResponse<Login>
}
