package com.kc.download

import android.app.Dialog
import android.os.Looper
import com.kc.download.server.AppServer
import java.time.Duration
import java.time.Instant
import org.junit.BeforeClass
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
}
