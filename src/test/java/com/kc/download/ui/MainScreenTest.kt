/*
 * Robolectric tests check MainActivity's shell. They cover switching bottom tabs, the badge on the
 * mine tab, press-back-twice to exit, and leaving the download page. They also cover the update
 * dialog shown for an older installed version, and the home banners and bulletins loaded from the
 * test server. Each test starts a fresh MainActivity through `startMain` and uses `waitFor` for
 * anything the server fills in asynchronously.
 */
package com.kc.download.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.databinding.FragmentDownloadBinding
import com.kc.download.ui.home.view.DownloadFragment
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.my.view.MyFragment
import com.kc.download.ui.web.WebActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import android.widget.ViewFlipper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun tabsBackTwiceAndUpdateBadge() {
        val main = startMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The mine-tab badge appears only after start-up data arrives, so the test polls for it
        // first.
        waitFor { nav.getBadge(R.id.menu_mine)?.isVisible == true }

        nav.selectedItemId = R.id.menu_mine
        idle()
        // The same list is read again after switching back to home, so that check relies on the
        // tabs hiding and showing these fragment instances rather than replacing them.
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.first { it is MyFragment }.isVisible)
        assertFalse(fragments.first { it is DownloadFragment }.isVisible)
        nav.selectedItemId = R.id.menu_home
        idle()
        assertTrue(fragments.first { it is DownloadFragment }.isVisible)

        // The first back press only shows the Pressagaintoexit toast, and the second one finishes
        // the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.Pressagaintoexit), ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backFromTheDownloadPageThenBackTwiceExits() {
        provideDownloadService()
        val main = startMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Opening the download page hides the bottom navigation. One back press returns to home
        // with it visible, and then the double-back rule applies.
        main.findViewById<View>(R.id.cl_download).performClick()
        idle()
        assertEquals(View.GONE, nav.visibility)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(View.VISIBLE, nav.visibility)
        assertTrue(main.supportFragmentManager.fragments.first { it is DownloadFragment }.isVisible)

        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun outdatedVersionMustUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // Setting the installed versionName to 2.0.0 before start makes the version check show the
        // versionupdate dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0.0"
        startMain()
        waitFor { latestDialog()?.isShowing == true }
        val dialog = latestDialog()!!
        assertEquals(app.getString(R.string.versionupdate), dialog.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun homeShowsServerBannersAndBulletinsAndFollowsTheirLinks() {
        val main = startMain()
        val home = main.supportFragmentManager.fragments.first { it is DownloadFragment }
        val binding = FragmentDownloadBinding.bind(home.requireView())
        // The server supplies four banners, and `realCount` counts those items.
        val banner = binding.banner as Banner<com.kc.download.entity.Banner, *>
        waitFor { banner.realCount > 0 }
        assertEquals(4, banner.realCount)

        // A bulletin (jumpType 1) opens the in-app web page with its link.
        val flipper = binding.textBannerView.getChildAt(0) as ViewFlipper
        waitFor { flipper.childCount == 2 }
        assertEquals("How to download: paste a shared link and tap Get", (flipper.currentView as TextView).text)
        flipper.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The web page is opened with the server's tutorial address in its extras.
        assertTrue(web.extras.toString().contains(server.url() + "html/tutorial/"))

        // Banners: jumpType 2 opens the browser; 4 while logged out asks to log in.
        fun tapBanner(jumpType: Int) {
            @Suppress("UNCHECKED_CAST")
            val adapter = banner.adapter as BannerImageAdapter<com.kc.download.entity.Banner>
            val index = (0 until banner.realCount).first { adapter.getRealData(it).jumpType == jumpType }
            val holder = adapter.onCreateHolder(banner.viewPager2, 0)
            adapter.onBindView(holder, adapter.getRealData(index), index, banner.realCount)
            holder.imageView.performClick()
            idle()
        }
        tapBanner(2)
        // A jumpType 2 banner starts an ACTION_VIEW intent, and a jumpType 4 banner while logged
        // out shows the login dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        tapBanner(4)
        assertTrue(latestDialog()!!.isShowing)
        assertTrue(latestDialog()!!.findViewById<View>(R.id.dialog_login) != null)
    }
}
