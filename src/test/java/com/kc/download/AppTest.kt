package com.kc.download

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.kc.download.base.App
import com.kc.download.common.loginSuccess
import com.kc.download.dl.DownloadLifecycleService
import com.kc.download.server.AppServer
import java.time.Duration
import java.time.Instant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the tests that run the app: one server replacement for the whole run, which the app finds
 * through the app.server setting.
 */
abstract class AppTest {
    companion object {
        lateinit var server: AppServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) {
                server = AppServer.start(0)
                System.setProperty("app.server", server.url())
            }
        }
    }

    /** Runs the main looper, also past [millis] of delayed work. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the app's background work (network, ffmpeg) finish until [done] holds. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        // Real time: under Robolectric System.currentTimeMillis() follows the device's paused clock.
        val end = Instant.now().plusSeconds(seconds.toLong())
        while (!done()) {
            check(Instant.now() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Robolectric binds no service by itself: hands the download page the one the system would create. */
    fun provideDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(DownloadLifecycleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadLifecycleService::class.java), service.onBind(Intent()))
    }

    /** Calls the server replacement directly, as another device or its operator would. */
    fun api(path: String, body: Map<String, Any?> = emptyMap(), token: String = ""): JSONObject {
        val request = Request.Builder().url(server.url() + "api/" + path).header("Token", token)
            .post(JSONObject(body).toString().toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Logs in as the app does after a code login: the token is stored and the user fetched. */
    fun logIn(phone: String): String {
        api("user/send/verify/code", mapOf("phoneNumber" to phone))
        val token = api("user/login/verify/code", mapOf("phoneNumber" to phone, "verifyCode" to server.lastCode(phone)))
            .getJSONObject("data").getString("token")
        loginSuccess(token)
        waitFor { App.appViewModel.userLiveData.value?.phoneNumber == phone }
        return token
    }
}
