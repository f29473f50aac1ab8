/*
 * Robolectric tests of the in-app web screen, the JavaScript bridge and the tutorial dialog. The
 * page test opens WebActivity on a page of the test server and finds the WebView in the view tree
 * with webViewIn. It then drives that WebView's shadow: it checks the loaded url and the "android"
 * interface, feeds in the title and a finish, and checks that the title shows and the loading
 * dialog closes. Back first goes back in the page's history and finishes the activity only when
 * there is none.
 */
package com.kc.download.web

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.C
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.showWebView
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.web.AndroidInterface
import com.kc.download.ui.web.WebActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's WebView loads nothing by itself, so these tests play the engine: they fetch the page the
 * app asked for and hand its events (title, finished) to the clients the app registered.
 */
@RunWith(RobolectricTestRunner::class)
class WebTest : AppTest() {

    /**
     * Depth-first search: a child that is neither a WebView nor a ViewGroup throws on the cast,
     * and an empty group throws in firstNotNullOf. runCatching turns both into null, so that
     * branch is skipped. Only the outermost call lets the exception through when no WebView exists
     * anywhere.
     */
    private fun webViewIn(root: View): WebView =
        if (root is WebView) root else (0 until (root as ViewGroup).childCount).firstNotNullOf {
            runCatching { webViewIn(root.getChildAt(it)) }.getOrNull()
        }

    @Test
    fun webPageShowsTitleHidesLoadingAndGoesBackFirst() {
        val url = server.url() + "html/aboutus/"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url).putExtra("title", "")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val loading = latestDialog()!!
        assertTrue(loading.isShowing)

        val web = webViewIn(activity.findViewById(R.id.wb))
        val engine = shadowOf(web)
        assertEquals(url, engine.lastLoadedUrl)
        assertTrue(engine.getJavascriptInterface("android") is AndroidInterface)
        // Reads the real page from the test server; for <title>About us</title>, group 1 is "About
        // us". The pattern matches only a title written on one line.
        val title = Regex("<title>(.*)</title>").find(URL(url).readText())!!.groupValues[1]
        engine.webChromeClient.onReceivedTitle(web, title)
        engine.webViewClient.onPageFinished(web, url)
        assertEquals(title, activity.findViewById<TextView>(R.id.tv_title).text)
        assertFalse(loading.isShowing)

        // The shadow's flag decides what canGoBack() answers to the activity's back handling.
        engine.setCanGoBack(true)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(1, engine.goBackInvocations)
        assertFalse(activity.isFinishing)
        engine.setCanGoBack(false)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeAnswersTokenReviewStateAndLanguage() {
        MMKVManager.setToken("token-of-user")
        C.reviewState = 1
        val bridge = AndroidInterface()
        assertEquals("token-of-user", bridge.getToken(""))
        assertEquals(1, bridge.getReviewState(""))
        MMKVManager.setLanguage("zh")
        assertEquals("zh", bridge.getLanguage(""))
        MMKVManager.setLanguage("en")
        assertEquals("en", bridge.getLanguage(""))
        // There is no assertion here, so this only checks that the call returns without throwing.
        bridge.jumpWxServe("")
        // Puts reviewState back to -1, the value StartTest also starts from, since C keeps it for
        // later tests.
        C.reviewState = -1
    }

    @Test
    fun webDialogTakesMostOfTheScreenAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        showWebView(main, C.TutorialURL)
        val dialog = latestDialog()!!
        val frame = dialog.findViewById<ViewGroup>(R.id.wb)
        // On an 800-pixel-high display this is 640; toInt truncates any fraction.
        assertEquals((main.resources.displayMetrics.heightPixels * 0.8).toInt(), frame.layoutParams.height)
        assertEquals(C.TutorialURL, shadowOf(webViewIn(frame)).lastLoadedUrl)
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
    }
}
