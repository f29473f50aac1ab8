/*
 * Builds JSON request bodies from login form fields and sends them through NetRepository inside
 * blocks started by launch. Each method fills a string map, serializes it with Gson into an
 * application/json body, then passes the repository result to handlerRequest with a block that
 * reads the response. Password and SMS login publish the returned Login through loginLiveData. The
 * WeChat, set-password, bind and send-code calls report through a caller-supplied callback
 * instead.
 */
package com.kc.download.ui.main

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kc.download.base.BaseViewModel
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.common.loginSuccess
import com.kc.download.entity.Login
import com.kc.download.entity.WxLogin
import com.kc.download.net.NetRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LoginViewModel : BaseViewModel() {

    /**
     * No method in this class sets this, so its observers get no values from here.
     */
    val sendPhoneLiveData = MutableLiveData<Any>()

    //登录成功
    val loginLiveData = MutableLiveData<Login>()


    /**
     * 根据初始化登录code登录
     */
    fun wxLogin(code: String, successResult: (WxLogin) -> Unit = {}) {
        val body = mutableMapOf<String, String>()
        body["code"] = code.trim()
        // The literal "0" is sent as a string, and wxBindPhone sends the same value.
        body["type"] = "0"
        // mutableMapOf keeps insertion order, so a code of " ab " serializes as
        // {"code":"ab","type":"0"}.
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        launch({
            val result = NetRepository.wxLogin(json)
            handlerRequest(result, {
                // If the response data is null, the !! throws here and successResult is never
                // called.
                successResult(it.data!!)
            })
        })
    }

    /**
     * 密码登录
     */
    fun login(phoneNumber: String, password: String) {
        val body = mutableMapOf<String, String>()
        body["phoneNumber"] = phoneNumber.trim()
        body["password"] = password.trim()
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        launch({
            val result = NetRepository.login(json)
            handlerRequest(result, {
                // Whatever data holds, including null, goes to loginLiveData observers unchanged.
                loginLiveData.value = it.data
            })
        })
    }

    /**
     * 手机验证码登录
     */
    fun smsLogin(phoneNumber: String, code: String) {
        val body = mutableMapOf<String, String>()
        body["phoneNumber"] = phoneNumber.trim()
        body["verifyCode"] = code.trim()
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        launch({
            val result = NetRepository.smsLogin(json)
            handlerRequest(result, {
                loginLiveData.value = it.data
            })
        })
    }

    /**
     * 设置密码
     */
    fun setPassword(
        phoneNumber: String,
        code: String,
        password: String,
        successResult: () -> Unit = {}
    ) {
        val body = mutableMapOf<String, String>()
        body["phoneNumber"] = phoneNumber.trim()
        body["verifyCode"] = code.trim()
        body["password"] = password.trim()
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        launch({
            val result = NetRepository.setPassword(json)
            handlerRequest(result, {
                successResult()
            })
        })
    }


    /**
     * 微信绑定手机号
     */
    fun wxBindPhone(
        phoneNumber: String,
        code: String,
        unionid: String,
        openid: String,
        successResult: () -> Unit = {}
    ) {
        val body = mutableMapOf<String, String>()
        // Unlike the other methods, these fields are not trimmed, so surrounding spaces are sent
        // as typed.
        body["phoneNumber"] = phoneNumber
        body["verifyCode"] = code
        body["unionid"] = unionid
        body["openid"] = openid
        body["type"] = "0"
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        launch({
            val result = NetRepository.wxLoginBind(json)
            handlerRequest(result, {
                // The token goes to loginSuccess before the callback runs; null data throws first
                // and skips both calls.
                loginSuccess(it.data!!.token)
                successResult()
            })
        })
    }

    /**
     * 发送绑定登录验证码
     */
    fun sendBindLoginCode(phoneNumber: String, successResult: () -> Unit = {}) {
        val body = mutableMapOf<String, String>()
        body["phoneNumber"] = phoneNumber.trim()

        // The body holds only the trimmed phone number, for example {"phoneNumber":"123"}.
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        launch({
            val result = NetRepository.sendLoginCode(json)
            handlerRequest(result, {
                successResult()
            })
        })
    }


    /**
     * Left empty, so this view model does nothing when started.
     */
    override fun start() {

    }
}
