/*
 * Drives the app from its launcher screen in a Robolectric test with native graphics. It lets the
 * splash run, agrees to the privacy dialog, builds whatever activity the splash started from that
 * intent, and waits until the main screen shows its help text. It then prints the visible texts
 * and draws the window into a PNG.
 */
package com.kc.download

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.kc.download.ui.splash.SplashAc
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would (README: `mvn -B test -Dtest=StartApp`): the server replacement, the
 * launcher screen, the first-open privacy dialog (agreed), then the main screen, whose texts are
 * printed and whose picture is saved to target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    /**
     * Collects text only from shown views, depth first, so hidden views add nothing to the printed
     * list.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Unlike texts, this ignores visibility, so banner pages that are off screen count too.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun run() {
        println("[start] server replacement at ${server.url()}")
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        // Runs 1.5 s of delayed main-looper work so that the splash's posted steps happen.
        idle(1500)
        waitFor { latestDialog()?.isShowing == true }
        println("[start] privacy dialog: " + texts(latestDialog()!!.window!!.decorView).joinToString(" | "))
        latestDialog()!!.findViewById<View>(R.id.tv_right).performClick()
        // Robolectric does not start the next activity by itself, so its intent is taken from the
        // splash and built here.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        waitFor { texts(main.window.decorView).any { it.startsWith("How to download") } }
        val banner = main.findViewById<ViewGroup>(R.id.banner)
        // The banner may still have no picture after 10 s; that timeout is tolerated and the
        // screenshot is taken anyway.
        runCatching { waitFor(10) { images(banner).any { it.drawable != null } } }
        val root = main.window.decorView
        println("[start] main screen: " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/main.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${file.absolutePath}")
    }
}
