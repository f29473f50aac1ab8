package com.kc.download.login

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.databinding.DialogLoginLayoutBinding
import com.kc.download.databinding.DialogPhoneBindBinding
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.showLogin
import com.kc.download.ui.home.HomeViewModel
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.utils.LiveDataBus
import com.kc.download.wxapi.WXEntryActivity
import com.kc.download.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    private fun openLogin(): DialogLoginLayoutBinding {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        showLogin(main)
        idle()
        return DialogLoginLayoutBinding.bind(latestDialog()!!.findViewById(R.id.dialog_login))
    }

    @After
    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun message() = latestDialog()!!.findViewById<TextView>(R.id.tv_Msg).text.toString()
    private fun confirm() = latestDialog()!!.findViewById<View>(R.id.tv_sure).performClick()
    private fun loggedIn() = MMKVManager.isLoggedIn() && App.appViewModel.userLiveData.value != null

    /** Test setup straight against the server, for state that isn't the job under test. */
    private fun post(path: String, body: Map<String, String>, token: String = ""): JSONObject {
        val request = Request.Builder().url(server.url() + "api/" + path).header("Token", token)
            .post(JSONObject(body).toString().toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun serverToken(phone: String): String {
        post("user/send/verify/code", mapOf("phoneNumber" to phone))
        return post("user/login/verify/code", mapOf("phoneNumber" to phone, "verifyCode" to server.lastCode(phone)))
            .getJSONObject("data").getString("token")
    }

    @Test
    fun codeLogin() {
        val b = openLogin()
        val dialog = latestDialog()!!
        val send = b.tvSendCodeLogin.findViewById<Button>(R.id.btnSubmit)
        send.performClick()
        assertEquals(main.getString(R.string.phone_number_cannot_empty), message())
        b.edCodeloginUser.setText("13800004001")
        send.performClick()
        assertFalse(send.isEnabled)
        assertEquals(View.VISIBLE, b.tvSendCodeLogin.findViewById<View>(R.id.progressBar).visibility)
        waitFor { send.text.endsWith("s") }
        assertFalse(send.isEnabled)
        b.edCodeLoginCode.setText(server.lastCode("13800004001"))
        b.clAgreen.performClick()
        b.btnLogin.performClick()
        waitFor { loggedIn() }
        assertFalse(dialog.isShowing)
        assertEquals("13800004001", App.appViewModel.userLiveData.value!!.phoneNumber)
    }

    @Test
    fun forgottenPasswordThenPasswordLogin() {
        val b = openLogin()
        b.tvCodeLogin.performClick()
        b.tvForgetPassword.performClick()
        assertEquals(View.VISIBLE, b.clForgetPassword.visibility)
        b.edForgetPasswordUser.setText("13800004002")
        b.tvSendCodeForgetPassword.findViewById<Button>(R.id.btnSubmit).performClick()
        waitFor { server.lastCode("13800004002") != null }
        b.edForgetPasswordCode.setText(server.lastCode("13800004002"))
        b.edForgetPasswordNew.setText("secret-4002")
        b.btnLogin.performClick()
        waitFor { b.clLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.clForgetPassword.visibility)

        b.edLoginUser.setText("13800004002")
        b.edLoginPassword.setText("wrong")
        b.btnLogin.performClick()
        assertEquals(main.getString(R.string.login_and_agree), message())
        confirm()
        waitFor { latestDialog()!!.isShowing && message() == "Wrong phone number or password" }
        b.edLoginPassword.setText("secret-4002")
        b.btnLogin.performClick()
        waitFor { loggedIn() }
    }

    @Test
    fun weChatLogin() {
        val b = openLogin()
        val login = latestDialog()!!
        b.ivWx.performClick()
        assertEquals(main.getString(R.string.please_install_weChat_first), message())
        val prompt = latestDialog()
        confirm()

        // WeChat starts the callback activity and hands it the user's answer.
        fun weChatAnswers(code: String) = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })

        weChatAnswers("wx-4003-new")
        waitFor { latestDialog() !== prompt }
        val bindDialog = latestDialog()!!
        val bind = DialogPhoneBindBinding.bind(bindDialog.findViewById(R.id.dialog_bind))
        bind.edBindPhone.setText("13800004003")
        bind.tvSendCodeBind.performClick()
        waitFor { bind.tvSendCodeBind.text.endsWith("s") }
        bind.edBindCode.setText(server.lastCode("13800004003"))
        bind.btnBind.performClick()
        waitFor { latestDialog() !== bindDialog }
        assertEquals(main.getString(R.string.bind_success), message())
        confirm()
        idle()
        assertFalse(bindDialog.isShowing)
        assertFalse(login.isShowing)
        waitFor { loggedIn() }

        // A WeChat account already bound to a phone logs straight in.
        MMKVManager.clearLoginData()
        val unionid = post("user/login/wechat", mapOf("code" to "wx-4004-bound")).getJSONObject("data")
        post("user/send/verify/code", mapOf("phoneNumber" to "13800004004"))
        post("user/login/wechat/bind/phone", mapOf("phoneNumber" to "13800004004", "verifyCode" to server.lastCode("13800004004"),
            "unionid" to unionid.getString("unionid"), "openid" to unionid.getString("openid")))
        showLogin(main)
        idle()
        val second = latestDialog()!!
        weChatAnswers("wx-4004-bound")
        waitFor { loggedIn() }
        idle()
        assertFalse(second.isShowing)
        assertEquals("13800004004", App.appViewModel.userLiveData.value!!.phoneNumber)
    }

    @Test
    fun errorAnswers() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val before = latestDialog()
        MMKVManager.setToken("expired-token")
        App.appViewModel.getUserInfo()
        waitFor { !MMKVManager.isLoggedIn() }
        idle()
        assertSame(before, latestDialog())

        val token = serverToken("13800004005")
        repeat(3) { post("paid/features/use/after", emptyMap(), token) }
        MMKVManager.setToken(token)
        HomeViewModel().useBefore()
        waitFor { latestDialog() !== before }
        assertEquals(main.getString(R.string.go_pay), latestDialog()!!.findViewById<TextView>(R.id.tv_sure).text)
        confirm()
        assertEquals(RechargeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.sendBroadcast(Intent("com.your.package.ERROR").setPackage(main.packageName).putExtra("msg", "broken"))
        idle()
        assertEquals("broken", message())
    }

    @Test
    fun weChatPayAnswerIsPassedOn() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -2 })
        idle()
        assertEquals("-2", LiveDataBus.get().with("WX_PAY_CODE").value)
    }
}
