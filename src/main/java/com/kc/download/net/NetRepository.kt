/*
 * Forwards every Api request to a Retrofit-built implementation of the same Api interface, passing
 * each call through apiCall inherited from BaseRepository before returning its ApiResponse.
 * Callers hold this single object and call its suspend methods from a coroutine. Each method hands
 * its request body on unchanged and returns apiCall's result without further processing. The only
 * shared state is the lazily created service.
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

/**
 * Being both an object and an Api lets callers depend on the Api type while this one instance
 * supplies the network-backed implementation.
 */
object NetRepository : BaseRepository(), Api {

    /**
     * Built on first use rather than when NetRepository is first touched, then reused by every
     * method; Kotlin's default lazy mode is synchronized, so concurrent first calls share one
     * instance.
     */
    private val service by lazy {
        RetrofitManager.getService(Api::class.java)
    }

    /**
     * The service receives the same RequestBody object; how it is sent is decided by the Api
     * declaration the service was built from, not by this override.
     */
    override suspend fun getBanner(@Body requestBody: RequestBody): ApiResponse<List<Banner>> {
        return apiCall {
            service.getBanner(requestBody)
        }
    }

    /**
     * The payload type is nullable, so the caller must handle a response whose data is null, which
     * this layer passes through rather than rejecting.
     */
    override suspend fun wxLogin(requestBody: RequestBody): ApiResponse<WxLogin?> {
        return apiCall {
            service.wxLogin(requestBody)
        }
    }

    override suspend fun wxLoginBind(requestBody: RequestBody): ApiResponse<Login> {
        return apiCall {
            service.wxLoginBind(requestBody)
        }
    }


    /**
     * One of the calls without a body, so its request is shaped only by the service's declaration
     * of getUserInfo.
     */
    override suspend fun getUserInfo(): ApiResponse<User?> {
        return apiCall {
            service.getUserInfo()
        }
    }

    /**
     * With an Any payload the data is untyped, so callers of the Any-typed methods can inspect the
     * response wrapper but get no specific model.
     */
    override suspend fun sendLoginCode(requestBody: RequestBody): ApiResponse<Any> {
        return apiCall {
            service.sendLoginCode(requestBody)
        }
    }

    override suspend fun getBulletinQuery(): ApiResponse<List<Bulletin>> {
        return apiCall {
            service.getBulletinQuery()
        }
    }

    override suspend fun smsLogin(requestBody: RequestBody): ApiResponse<Login> {
        return apiCall {
            service.smsLogin(requestBody)
        }
    }

    override suspend fun login(requestBody: RequestBody): ApiResponse<Login> {
        return apiCall {
            service.login(requestBody)
        }

    }
    override suspend fun setPassword(requestBody: RequestBody): ApiResponse<Any>{
        return apiCall {
            service.setPassword(requestBody)
        }
    }

    override suspend fun updatePassword(requestBody: RequestBody): ApiResponse<Any>{
        return apiCall {
            service.updatePassword(requestBody)
        }
    }
    override suspend fun cancelAccount(requestBody: RequestBody): ApiResponse<Any>{
        return apiCall {
            service.cancelAccount(requestBody)
        }
    }

    override suspend fun changeUserInfo(requestBody: RequestBody): ApiResponse<Any>{
        return apiCall {
            service.changeUserInfo(requestBody)
        }
    }

    override suspend fun queryProducts(requestBody: RequestBody): ApiResponse<List<Product>> {
        return apiCall {
            service.queryProducts(requestBody)
        }
    }

    override suspend fun queryMethods(requestBody: RequestBody): ApiResponse<List<PayMethod>?> {
        return apiCall {
            service.queryMethods(requestBody)
        }
    }

    override suspend fun analyzeLink(requestBody: RequestBody): ApiResponse<AnalyzeData?> {
        return apiCall {
            service.analyzeLink(requestBody)
        }
    }

    /**
     * generateOrder and generateOrderWx are separate calls returning different models, Pay and
     * PayWx, so the caller decides which one to call.
     */
    override suspend fun generateOrder(requestBody: RequestBody): ApiResponse<Pay?> {
        return apiCall {
            service.generateOrder(requestBody)
        }
    }

    override suspend fun generateOrderWx(requestBody: RequestBody): ApiResponse<PayWx?> {
        return apiCall {
            service.generateOrderWx(requestBody)
        }
    }

    override suspend fun checkUpdate(requestBody: RequestBody): ApiResponse<CheckUpdate?> {
        return apiCall {
            service.checkUpdate(requestBody)
        }
    }

    override suspend fun getAnalyzeList(requestBody: RequestBody): ApiResponse<List<DownloadAnalyze>?> {
        return apiCall {
            service.getAnalyzeList(requestBody)
        }
    }

    /**
     * Both the list and each element may be null here, so consumers must handle null Activity
     * entries as well as a null list.
     */
    override suspend fun getActivityList(requestBody: RequestBody): ApiResponse<List<Activity?>?> {
        return apiCall {
            service.getActivityList(requestBody)
        }
    }

    override suspend fun recordDelete(requestBody: RequestBody): ApiResponse<Any>{
        return apiCall {
            service.recordDelete(requestBody)
        }
    }
    override suspend fun changeBindPhone(requestBody: RequestBody): ApiResponse<Any>{
        return apiCall {
            service.changeBindPhone(requestBody)
        }
    }

    /**
     * Like getUserInfo and getBulletinQuery, this call sends no body.
     */
    override suspend fun configQuery(): ApiResponse<Config?> {
        return apiCall {
            service.configQuery()
        }
    }

    /**
     * useBefore and useAfter have the same shape; nothing here enforces calling them in order, so
     * any pairing between them is left to the caller.
     */
    override suspend fun useBefore(requestBody: RequestBody): ApiResponse<Any> {
        return apiCall {
            service.useBefore(requestBody)
        }
    }

    override suspend fun useAfter(requestBody: RequestBody): ApiResponse<Any> {
        return apiCall {
            service.useAfter(requestBody)
        }
    }

}
