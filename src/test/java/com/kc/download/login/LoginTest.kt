/*
 * Robolectric tests of the login dialog, WeChat login and phone binding, and how the app shows
 * error answers from the server and from broadcasts. MainActivity is built lazily on the first use
 * of main, and the After hook drives it to destroyed. Tests work the dialog's views directly. They
 * take verification codes from server.lastCode and set up state they do not test, such as used
 * features or an already bound account, by calling the API straight.
 */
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
import com.kc.download.net.HandleErrorInterceptor
import com.kc.download.ui.home.HomeViewModel
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.utils.LiveDataBus
import com.kc.download.wxapi.WXEntryActivity
import com.kc.download.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * Lazy, so a test starts the activity by touching main; the After hook builds it too when a
     * test never did.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val main get() = controller.get()

    @After
    fun close() { controller.pause().stop().destroy() }

    private fun openLogin(): DialogLoginLayoutBinding {
        // showLogin posts the dialog, so the looper must idle before the dialog can be found.
        showLogin(main)
        idle()
        return DialogLoginLayoutBinding.bind(latestDialog()!!.findViewById(R.id.dialog_login))
    }

    private fun message() = latestDialog()!!.findViewById<TextView>(R.id.tv_Msg).text.toString()
    private fun confirm() = latestDialog()!!.findViewById<View>(R.id.tv_sure).performClick()
    /**
     * Both the stored login and the loaded user are needed, so the wait covers the user query as
     * well.
     */
    private fun loggedIn() = MMKVManager.isLoggedIn() && App.appViewModel.userLiveData.value != null

    /** Setup straight against the server, for state that isn't the job under test. */

    private fun codeFor(phone: String) = api("user/send/verify/code", mapOf("phoneNumber" to phone)).let { server.lastCode(phone) }

    @Test
    fun codeLogin() {
        val b = openLogin()
        val dialog = latestDialog()!!
        // The send button is a Button inside the compound tvSendCodeLogin view.
        val send = b.tvSendCodeLogin.findViewById<Button>(R.id.btnSubmit)
        send.performClick()
        assertEquals(main.getString(R.string.phone_number_cannot_empty), message())
        b.edCodeloginUser.setText("13800004001")
        send.performClick()
        // While the request runs, the button is disabled and its progress bar is shown.
        assertFalse(send.isEnabled)
        assertEquals(View.VISIBLE, b.tvSendCodeLogin.findViewById<View>(R.id.progressBar).visibility)
        // A countdown ending in "s" means the code request finished.
        waitFor { send.text.endsWith("s") }
        b.edCodeLoginCode.setText(server.lastCode("13800004001"))
        // Ticks the agreement, so the login goes ahead without the agree prompt seen in the next
        // test.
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
        b.edForgetPasswordUser.setText("13800004002")
        b.tvSendCodeForgetPassword.findViewById<Button>(R.id.btnSubmit).performClick()
        // The server holding a code for the phone shows the request got through.
        waitFor { server.lastCode("13800004002") != null }
        b.edForgetPasswordCode.setText(server.lastCode("13800004002"))
        b.edForgetPasswordNew.setText("secret-4002")
        b.btnLogin.performClick()
        // After the reset, the dialog goes back to the password form.
        waitFor { b.clLogin.visibility == View.VISIBLE }

        b.edLoginUser.setText("13800004002")
        b.edLoginPassword.setText("wrong")
        b.btnLogin.performClick()
        // With the agreement unticked, the dialog first asks to agree; confirming lets the login
        // go on to the server.
        assertEquals(main.getString(R.string.login_and_agree), message())
        confirm()
        waitFor { latestDialog()!!.isShowing && message() == "Wrong phone number or password" }
        // The agreement was accepted above, so this attempt goes straight to the server.
        b.edLoginPassword.setText("secret-4002")
        b.btnLogin.performClick()
        waitFor { loggedIn() }
    }

    // WeChat starts its callback activity and hands it the user's answer.
    private fun weChatAnswers(code: String) = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        .onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })

    @Test
    fun weChatLogin() {
        val b = openLogin()
        val login = latestDialog()!!
        // No WeChat app exists under Robolectric, so tapping its icon only shows the install
        // prompt.
        b.ivWx.performClick()
        assertEquals(main.getString(R.string.please_install_weChat_first), message())
        val prompt = latestDialog()
        confirm()

        // An unseen WeChat code makes a new account that needs a phone, so a bind dialog follows.
        weChatAnswers("wx-4003-new")
        waitFor { latestDialog() !== prompt }
        val bindDialog = latestDialog()!!
        val bind = DialogPhoneBindBinding.bind(bindDialog.findViewById(R.id.dialog_bind))
        bind.edBindPhone.setText("13800004003")
        bind.tvSendCodeBind.performClick()
        waitFor { bind.tvSendCodeBind.text.endsWith("s") }
        bind.edBindCode.setText(server.lastCode("13800004003"))
        // The dialog shown when bind is tapped; the answer is whatever dialog replaces it.
        val loading = latestDialog()
        bind.btnBind.performClick()
        waitFor { latestDialog() !== loading }
        assertEquals(main.getString(R.string.bind_success), message())
        confirm()
        idle()
        // The bind and login dialogs must both be closed.
        assertFalse(bindDialog.isShowing || login.isShowing)
        waitFor { loggedIn() }

        // A WeChat account already bound to a phone logs straight in.
        MMKVManager.clearLoginData()
        // Logs in by WeChat straight through the server to get the account's ids, and the next
        // call binds them to a phone.
        val wx = api("user/login/wechat", mapOf("code" to "wx-4004-bound")).getJSONObject("data")
        api("user/login/wechat/bind/phone", mapOf("phoneNumber" to "13800004004", "verifyCode" to codeFor("13800004004"),
            "unionid" to wx.getString("unionid"), "openid" to wx.getString("openid")))
        openLogin()
        val second = latestDialog()!!
        // This account is already bound, so the same answer logs in with no bind dialog.
        weChatAnswers("wx-4004-bound")
        waitFor { loggedIn() }
        idle()
        assertFalse(second.isShowing)
        assertEquals("13800004004", App.appViewModel.userLiveData.value!!.phoneNumber)
    }

    @Test
    fun errorAnswers() {
        main
        idle()
        val before = latestDialog()
        // A token the server rejects makes the user query log out, and the assertion below shows
        // no dialog appears.
        MMKVManager.setToken("expired-token")
        App.appViewModel.getUserInfo()
        waitFor { !MMKVManager.isLoggedIn() }
        idle()
        assertSame(before, latestDialog())

        val token = api("user/login/verify/code", mapOf("phoneNumber" to "13800004005", "verifyCode" to codeFor("13800004005")))
            .getJSONObject("data").getString("token")
        // Three paid-feature uses are recorded for this user before the app checks again.
        repeat(3) { api("paid/features/use/after", emptyMap(), token) }
        MMKVManager.setToken(token)
        HomeViewModel().useBefore()
        waitFor { latestDialog() !== before }
        // The refusal dialog's confirm button reads as a pay button and leads to recharge.
        assertEquals(main.getString(R.string.go_pay), latestDialog()!!.findViewById<TextView>(R.id.tv_sure).text)
        confirm()
        assertEquals(RechargeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // An error broadcast limited to the app's own package; its msg extra becomes the dialog
        // text.
        main.sendBroadcast(Intent("com.your.package.ERROR").setPackage(main.packageName).putExtra("msg", "broken"))
        idle()
        assertEquals("broken", message())
    }

    @Test
    fun errorBroadcastWithoutMessageStillShowsTheDialog() {
        main
        idle()
        val before = latestDialog()
        main.sendBroadcast(Intent("com.your.package.ERROR").setPackage(main.packageName))
        idle()
        // A new dialog still appears, with empty text.
        assertNotSame(before, latestDialog())
        assertEquals("", message())
    }

    @Test
    fun replyWithMessageButNoCodeIsShown() {
        main
        idle()
        val request = Request.Builder().url(server.url() + "api/user/info/query").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
        // Passes a 200 response and a body that has msg but no code straight to the interceptor.
        HandleErrorInterceptor().intercept(response, request.url.toString(), JSONObject().put("msg", "no code").toString())
        idle()
        assertEquals("no code", message())
    }

    @Test
    fun weChatPayAnswerIsPassedOn() {
        // The pay answer's error code goes onto the WX_PAY_CODE bus channel as a string.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -2 })
        idle()
        assertEquals("-2", LiveDataBus.get().with("WX_PAY_CODE").value)
    }
}
