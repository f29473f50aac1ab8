/*
 * Runs the account-related network calls for one screen: each method turns its arguments into a
 * small map, serializes it with Gson into a JSON request body, and calls a NetRepository endpoint
 * inside the launch helper. The response then goes to handlerRequest, whose success lambda either
 * stores the returned data in one of the LiveData fields or runs a callback from the caller. The
 * LiveData fields are the state that observers read, and the methods do not depend on each other
 * or on any call order.
 */
package com.kc.download.ui.my

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kc.download.base.BaseViewModel
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.common.loginSuccess
import com.kc.download.entity.Activity
import com.kc.download.entity.CheckUpdate
import com.kc.download.entity.DownloadAnalyze
import com.kc.download.net.NetRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MyViewModel : BaseViewModel() {

    /**
     * Each call to getAnalyzeList replaces this value with a single page and does not append to
     * it, so observers must merge pages themselves.
     */
    val analyzeDownloadLiveData: MutableLiveData<List<DownloadAnalyze>> = MutableLiveData()
    /**
     * Holds whatever the send-code response carries as data, so it is typed Any.
     */
    val sendPhoneLiveData: MutableLiveData<Any> = MutableLiveData()
    val activityCenterLiveData: MutableLiveData<List<Activity>> = MutableLiveData()


    val checkUpdateLiveData: MutableLiveData<CheckUpdate> = MutableLiveData()

    fun checkUpdate() {
        // An empty map serializes to {}, so the endpoint receives an empty JSON object instead of
        // no body.
        val body = Gson().toJson(mutableMapOf<String, Any>())!!
            .toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.checkUpdate(body)
            handlerRequest(response, {
                //成功
                checkUpdateLiveData.value = it.data
            })
        })
    }

    /**
     * 解析记录删除
     */
    fun recordDelete(list: List<Int>, successCallBack: () -> Unit = {}) {
        // The ids go out as a JSON array, so [3, 7] becomes {"recordIds":[3,7]}.
        val body = Gson().toJson(mutableMapOf<String, Any>("recordIds" to list))!!
            .toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.recordDelete(body)
            handlerRequest(response, {
                // The callback runs only from the success lambda, so a caller can refresh its list
                // after the server has accepted the deletion.
                successCallBack()
            })
        })
    }

    /**
     * 解析记录
     */
    fun getAnalyzeList(pageNumber: Int) {
        // Page size is fixed at 15, so pageNumber 2 sends {"pageNumber":2,"pageSize":15}, and
        // mutableMapOf keeps the keys in that order.
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                "pageNumber" to pageNumber,
                "pageSize" to 15,
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.getAnalyzeList(body)
            handlerRequest(response, {
                //成功
                analyzeDownloadLiveData.value = it.data
            })
        })
    }

    /**
     * 活动
     */
    fun getActivityList() {
        val body = Gson().toJson(mutableMapOf<String, Any>())!!
            .toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.getActivityList(body)
            handlerRequest(response, {
                //成功
                activityCenterLiveData.value = it.data?.filterNotNull()
            })
        })
    }

    fun sendLoginCode(phoneNumber: String, successResult: () -> Unit = {}) {
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                "phoneNumber" to phoneNumber,
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.sendLoginCode(body)
            handlerRequest(response, {
                //成功
                sendPhoneLiveData.value = it.data
                // The LiveData is set before the callback runs, so code inside the callback
                // already sees the new value.
                successResult()
            })
        })
    }

    fun cancelAccount(phoneNumber: String, code: String, successResult: () -> Unit = {}) {
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                "phoneNumber" to phoneNumber,
                "verifyCode" to code,
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.cancelAccount(body)
            handlerRequest(response, {
                successResult()
            })
        })
    }

    /**
     * 更新信息
     */
    fun changeUser(type: String, value: String, successCallBack: () -> Unit = {}) {
        // The caller's type string becomes the JSON key, so changeUser("nickname", "x") sends
        // {"nickname":"x"}, and any field name can be chosen.
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                type to value,
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.changeUserInfo(body)
            handlerRequest(response, {
                successCallBack()
            })
        })
    }

    fun setPassword(password: String, passwordAgain: String, successResult: () -> Unit = {}) {
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                "password" to password,
                "passwordAgain" to passwordAgain,
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.updatePassword(body)
            handlerRequest(response, {
                successResult()
            })
        })
    }

    /**
     * 更换绑定手机号
     */
    fun changeBindPhone(phoneNumber: String, code: String, successResult: () -> Unit = {}) {
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                "phoneNumber" to phoneNumber,
                "verifyCode" to code,
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.changeBindPhone(body)
            handlerRequest(response, {
                successResult()
            })
        })
    }

    /**
     * 绑定手机号
     */
    fun wxBindPhone(
        phoneNumber: String,
        code: String,
        unionid: String,
        openid: String,
        successResult: () -> Unit = {}
    ) {
        val body = Gson().toJson(
            mutableMapOf<String, Any>(
                "phoneNumber" to phoneNumber,
                "verifyCode" to code,
                "unionid" to unionid,
                "openid" to openid,
                "type" to "0",
            )
        )!!.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.wxLoginBind(body)
            handlerRequest(response, {
                // The !! throws if the success response has no data, and the token is passed to
                // loginSuccess before successResult runs.
                loginSuccess(it.data!!.token)
                successResult()
            })
        })
    }

    /**
     * Left empty, so nothing is loaded until the screen calls one of the methods.
     */
    override fun start() {

    }
}
