/*
 * Robolectric tests of how the app starts: SplashAc either shows a consent dialog or goes on to
 * MainActivity, and the tests check which activity was started, whether the splash finishes, and
 * what the first-open flag and review state end up as. startSplash is the shared entry: it lets
 * the splash's delay pass, then waits for one of the two outcomes, so a test can read
 * latestDialog() or the next started activity at once. Stored flags persist between the two starts
 * of one test, which is how the second start skips the dialog.
 */
package com.kc.download.ui

import android.widget.TextView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.C
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.splash.SplashAc
import com.kc.download.utils.AppSPCommonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun startSplash(): SplashAc {
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        idle(1500)
        // Either outcome ends the wait: a first open shows the dialog, while a later one starts an
        // activity without it.
        waitFor { latestDialog()?.isShowing == true || shadowOf(splash).peekNextStartedActivity() != null }
        return splash
    }

    @Test
    fun firstOpenAsksForConsentThenOpensMain() {
        val splash = startSplash()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        val notice = dialog.findViewById<TextView>(R.id.content_tv).text.toString()
        assertTrue(notice.contains(splash.getString(R.string.privacy_text)))
        assertTrue(notice.contains(splash.getString(R.string.user_agreement_text)))
        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertFalse(AppSPCommonUtil.getIsFirstOpenApp())
        assertTrue(splash.isFinishing)

        // The second start goes straight on, without the dialog.
        dialog.dismiss()
        val again = startSplash()
        // Without the dismiss above, the old dialog would still be showing and this check would
        // fail even though no new dialog appeared.
        assertFalse(latestDialog()!!.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun declinedConsentClosesTheApp() {
        val splash = startSplash()
        latestDialog()!!.findViewById<TextView>(R.id.tv_left).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(AppSPCommonUtil.getIsFirstOpenApp())
    }

    @Test
    fun mainOpensWithTheServersReviewStateOnASlowNetwork() {
        AppSPCommonUtil.saveIsFirstOpenApp(false)
        // Starting from -1 means that reading 0 afterwards shows the value changed during this
        // start.
        C.reviewState = -1
        // The server answers only after the splash's second has passed.
        val splash = synchronized(server) { Robolectric.buildActivity(SplashAc::class.java).setup().get().also { idle(1500) } }
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(0, C.reviewState)
    }

    @Test
    fun storedLanguageIsUsedByTheAppItself() {
        val app = RuntimeEnvironment.getApplication()
        MMKVManager.setLanguage("zh")
        // The app starts again with Chinese chosen while the system stays English.
        app.onCreate()
        assertEquals("提示", app.getString(R.string.prompt))
    }
}
