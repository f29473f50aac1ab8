/*
 * Holds app-wide observable state and shared actions that screens can call. userLiveData carries
 * the current user; getUserInfo loads it and updatePasswordFlag edits it in place. getWebPage
 * routes a link by a numeric jump type, and sendCode posts a JSON body to request a verification
 * code. Requests run through the launch and handlerRequest helpers, which pass results to success
 * and error callbacks.
 */
package com.kc.download.base

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kc.download.common.handlerRequest
import com.kc.download.common.launch
import com.kc.download.entity.ApiResponseError
import com.kc.download.entity.User
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.showLogin
import com.kc.download.net.NetRepository
import com.kc.download.ui.my.view.ActivityCenterActivity
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.ui.web.WebActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AppViewModel : BaseViewModel() {

    val changeLanguage: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by getUserInfo and changed in place by updatePasswordFlag.
     */
    val userLiveData = MutableLiveData<User>()
    val messageErrorNet = MutableLiveData<ApiResponseError>()

    /**
     * 更新用户密码标记
     */
    fun updatePasswordFlag(flag: Boolean) {
        // Does nothing until a user has been loaded.
        val user = userLiveData.value ?: return
        user.havePassword = flag
        // Reassigns the same mutated object so observers are notified of the change.
        userLiveData.value = user
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(successResult: (User) -> Unit = {}) {
        // When logged out, no request is made and successResult is never called.
        if (MMKVManager.isLoggedIn()) {
            launch({
                val response = NetRepository.getUserInfo()
                handlerRequest(response, { result ->
                    userLiveData.value = result.data
                    // The callback runs only after userLiveData is updated, so observers and the
                    // caller see the same user.
                    successResult(result.data!!)
                })
            })

        }
    }

    override fun start() {
        // 暂无事件
    }

    /**
     * 跳转网页
     */
    fun getWebPage(context: Context, jumpLink: String, jumpType: Int) {
        // Types 4 and 5 need a login. For example, jumpType 4 while logged out shows the login
        // screen and never opens recharge.
        if (!MMKVManager.isLoggedIn() && (jumpType == 4 || jumpType == 5)) {
            showLogin(context)
            return
        }
        // Any other type, such as 3, does nothing.
        when (jumpType) {
            1 -> {
                // 跳转内部h5
                if (!TextUtils.isEmpty(jumpLink)) {
                    // For types 1 and 2, an empty link opens nothing.
                    WebActivity.launch(context, jumpLink, "")
                }
            }

            2 -> {
                // 跳转外部浏览器
                if (!TextUtils.isEmpty(jumpLink)) {
                    val uri = jumpLink.toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // ACTION_VIEW on the link's URI lets the system pick which app handles it.
                    context.startActivity(intent)
                }
            }

            4 -> {
                // 跳转充值页面
                RechargeActivity.launch(context)
            }

            5 -> {
                // 跳转活动
                ActivityCenterActivity.launch(context)
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendCode(phoneNumber: String, successResult: () -> Unit = {}, errorResult: () -> Unit = {}) {
        // 拼装请求参数
        val requestBodyParams = mutableMapOf<String, String>()
        // The number is trimmed, so " 123 " is sent as {"phoneNumber":"123"}.
        requestBodyParams["phoneNumber"] = phoneNumber.trim()
        val requestBodyJson = Gson().toJson(requestBodyParams)
        // Sends the map as a JSON body tagged with the application/json media type.
        val requestBody = requestBodyJson.toRequestBody("application/json".toMediaType())
        launch({
            val response = NetRepository.sendLoginCode(requestBody)
            handlerRequest(response, { result ->
                successResult()
            }, { _ ->
                errorResult()
                true
            })
        })
    }
}
