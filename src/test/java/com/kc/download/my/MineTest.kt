/*
 * Robolectric tests of the mine tab and the screens it leads to: the profile, activity centre,
 * support and share dialogs, settings, language, password, phone rebinding, account cancellation
 * and WeChat phone binding. Activities are built straight from intents with open, or from the
 * intent an earlier screen started, and idled until ready. Results are checked in the views, in
 * the latest dialog, and through direct API calls to the test server with the login token.
 * enterCodeSentTo waits for a new verification code from the server before typing it, so screens
 * that need a code can be driven without user input.
 */
package com.kc.download.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.C
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.my.view.ActivityCenterActivity
import com.kc.download.ui.my.view.BindPhoneActivity
import com.kc.download.ui.my.view.CancelActivity
import com.kc.download.ui.my.view.ChangeBindActivity
import com.kc.download.ui.my.view.ChangePasswordActivity
import com.kc.download.ui.my.view.MyFragment
import com.kc.download.ui.my.view.SettingActivity
import com.kc.download.ui.my.view.UserCenterActivity
import com.kc.download.ui.web.WebActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab, its screens and dialogs, settings and the account screens. Phones 1380777xxxx. */
@RunWith(RobolectricTestRunner::class)
class MineTest : AppTest() {



    /**
     * Defaults to a plain intent for cls; idles after setup so work posted in onCreate has run.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(ApplicationProvider.getApplicationContext(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * Picks the mine item in the bottom navigation, then finds the page by its fragment tag; the
     * cast throws if it is absent.
     */
    private fun mine(): Pair<MainActivity, MyFragment> {
        val main = open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_mine
        idle()
        return main to main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment
    }

    /**
     * The !! fails if the row is not laid out yet.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun dialogText(id: Int = R.id.tv_Msg) = latestDialog()?.findViewById<TextView>(id)?.text?.toString()
    private fun clickInDialog(id: Int) = latestDialog()!!.findViewById<View>(id).performClick().also { idle() }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps the screen's code button and types the new code the server sends to phone. */
    private fun Activity.enterCodeSentTo(phone: String) {
        // Remembers the previous code so an older one sent to the same phone is not typed.
        val before = server.lastCode(phone)
        click(R.id.tv_code)
        waitFor { server.lastCode(phone) != before }
        type(R.id.ed_code, server.lastCode(phone)!!)
    }

    @Test
    fun minePageShowsLoginStateAndMembership() {
        val (main, my) = mine()
        val b = my.mBinding
        // With nobody logged in, the name shows the not-logged-in text, and tapping it opens the
        // login dialog.
        assertEquals(main.getString(R.string.younotlogin), b.tvName.text.toString())
        b.tvName.performClick()
        idle()
        assertNotNull(latestDialog()!!.findViewById(R.id.dialog_login))
        val phone = "13807770001"
        logIn(phone)
        idle()
        // Expects the name User0001 for phone 13807770001, the download count 3 and the not-member
        // text.
        assertEquals(listOf("User0001", "3", main.getString(R.string.notmember)), listOf(b.tvName, b.tvDownNum, b.tvTime).map { it.text.toString() })
        // With an expiry date, the page shows the due text with that date and unlimited downloads.
        server.setMember(phone, "2099-12-31")
        App.appViewModel.getUserInfo()
        waitFor { b.tvTime.text.toString() == main.getString(R.string.becomedue) + " 2099-12-31" }
        assertEquals(main.getString(R.string.UnlimitedTimesU), b.tvDownNum.text.toString())
        // With no expiry date, the membership shows as permanent.
        server.setMember(phone, null)
        App.appViewModel.getUserInfo()
        waitFor { b.tvTime.text.toString() == main.getString(R.string.permanent_Member) }
    }

    @Test
    fun recreatedMinePageViewShowsTheSameUser() {
        // Logged in before the page exists, so the user is already loaded when the page is first
        // built.
        logIn("13807770011")
        val (main, my) = mine()
        waitFor { my.mBinding.tvName.text.toString() == "User0011" }
        // The view goes and comes back while the fragment stays.
        main.supportFragmentManager.beginTransaction().detach(my).commitNow()
        main.supportFragmentManager.beginTransaction().attach(my).commitNow()
        idle()
        // Read again because mBinding now refers to the rebuilt view.
        val b = my.mBinding
        assertEquals(listOf("User0011", "3", main.getString(R.string.notmember)), listOf(b.tvName, b.tvDownNum, b.tvTime).map { it.text.toString() })
    }

    @Test
    fun nicknameChangeIsSavedAndShownOnMinePage() {
        val token = logIn("13807770002")
        val (main, my) = mine()
        my.mBinding.tvName.performClick()
        val center = open(UserCenterActivity::class.java, shadowOf(main).nextStartedActivity)
        center.click(R.id.clName)
        latestDialog()!!.findViewById<EditText>(R.id.ed_name).setText("Neo")
        clickInDialog(R.id.tv_sure)
        // Polls the server until the new nickname is stored.
        waitFor { api("user/info/query", token = token).getJSONObject("data").getString("nickName") == "Neo" }
        idle()
        assertEquals("Neo", center.mBinding.tvName.text.toString())
        // The edit must reach both the profile screen and the mine page.
        assertEquals("Neo", my.mBinding.tvName.text.toString())
    }

    @Test
    fun activityCentreListsActivitiesAndOpensTheirJump() {
        logIn("13807770003")
        val (main, my) = mine()
        row(my.mBinding.rvMyBtm, 0).performClick()
        val centre = open(ActivityCenterActivity::class.java, shadowOf(main).nextStartedActivity)
        // The server lists two activities.
        waitFor { centre.mBinding.list.rvList.adapter!!.itemCount == 2 }
        idle()
        val first = row(centre.mBinding.list.rvList, 0)
        assertEquals("New user gift", first.findViewById<TextView>(R.id.tv_title).text.toString())
        first.findViewById<View>(R.id.btn_details).performClick()
        val web = shadowOf(centre).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The details button opens the web screen at the server's tutorial page.
        assertEquals(server.url() + "html/tutorial/", web.getStringExtra("url"))
    }

    @Test
    fun supportAndShareDialogsAskForWeChatAndOfferMail() {
        logIn("13807770004")
        val (main, my) = mine()
        row(my.mBinding.rvMyBtm, 1).performClick()
        idle()
        val support = latestDialog()!!
        support.findViewById<View>(R.id.mllWechat).performClick()
        idle()
        // Without WeChat installed, the support dialog's WeChat entry only shows the install
        // prompt.
        assertEquals(main.getString(R.string.please_install_weChat_first), dialogText())
        support.findViewById<View>(R.id.mllEmail).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail entry starts a chooser wrapping a bare mailto intent.
        assertEquals("mailto:", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
        row(my.mBinding.rvMyBtm, 2).performClick()
        idle()
        // The share dialog's friends entry asks for WeChat too.
        clickInDialog(R.id.mllFriends)
        assertEquals(main.getString(R.string.please_install_weChat_first), dialogText())
    }

    @Test
    fun languageChoiceRebuildsScreensInIt() {
        // MainActivity is paused and stopped so it sits in the background while the language
        // changes.
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        mainController.pause().stop()
        val settings = open(SettingActivity::class.java)
        assertEquals("Settings", settings.mBinding.tab.tvTitle.text.toString())
        try {
            settings.click(R.id.cl_language)
            clickInDialog(R.id.btn_chinese)
            // Choosing Chinese rebuilds the settings screen, so the current activity is read again
            // rather than using settings.
            val zh = App.currentActivity as SettingActivity
            assertEquals(listOf("设置", "简体中文"), listOf(zh.mBinding.tab.tvTitle, zh.mBinding.currentLanguage).map { it.text.toString() })
            // Bringing the main screen back must rebuild its navigation in the new language.
            mainController.restart().resume()
            idle()
            val nav = (App.currentActivity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            assertEquals("我的", nav.menu.findItem(R.id.menu_mine).title.toString())
            zh.click(R.id.cl_language)
            clickInDialog(R.id.btn_english)
            assertEquals("Settings", (App.currentActivity as SettingActivity).mBinding.tab.tvTitle.text.toString())
        } finally {
            // Restores English even if an assertion fails, so later tests see English strings.
            MMKVManager.setLanguage("en")
        }
    }

    @Test
    fun settingsOpenPagesClearCacheOfferUpdateAndLogOut() {
        logIn("13807770005")
        val s = open(SettingActivity::class.java)
        for ((row, url) in listOf(R.id.tv_about_us to C.AboutUsURL, R.id.tv_privacy_agreement to C.PrivacyAgreementURL)) {
            s.click(row)
            // Each row shows a dialog holding a WebView inside the wb container.
            val web = latestDialog()!!.findViewById<ViewGroup>(R.id.wb).getChildAt(0) as WebView
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // Fetches the same URL over the network and needs a success status.
            assertTrue(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.isSuccessful })
        }
        s.click(R.id.cl_clear)
        assertEquals(s.getString(R.string.clear_success), dialogText())
        // The version line ends with the up-to-date text once the update check answers.
        waitFor { s.mBinding.tvVersion.text.endsWith(s.getString(R.string.version_new)) }
        s.click(R.id.cl_update)
        // The update row opens the app's store page for this package.
        assertEquals("market://details?id=" + s.packageName, shadowOf(s).nextStartedActivity.dataString)
        s.click(R.id.btn_outLogin)
        assertEquals(s.getString(R.string.sureloginout), dialogText())
        clickInDialog(R.id.tv_sure)
        // Logging out clears both the stored login and the loaded user, and closes settings.
        assertFalse(MMKVManager.isLoggedIn())
        assertNull(App.appViewModel.userLiveData.value)
        assertTrue(s.isFinishing)
    }

    @Test
    fun passwordIsSetOnceBothEntriesAgreeAndBoundPhoneIsChanged() {
        logIn("13807770006")
        val a = open(ChangePasswordActivity::class.java)
        // A user without a password sees the set-password title.
        assertEquals(a.getString(R.string.set_password), a.mBinding.tab.tvTitle.text.toString())
        a.click(R.id.btn_change)
        assertEquals(a.getString(R.string.password_cannot_empty), dialogText())
        a.type(R.id.ed_password, "secret1")
        a.type(R.id.ed_password_again, "secret2")
        a.click(R.id.btn_change)
        // The mismatch text is awaited, as it is not shown at once.
        waitFor { dialogText() == "The two passwords do not match" }
        a.type(R.id.ed_password_again, "secret1")
        a.click(R.id.btn_change)
        waitFor { dialogText() == a.getString(R.string.set_success) }
        clickInDialog(R.id.tv_sure)
        assertTrue(a.isFinishing && App.appViewModel.userLiveData.value!!.havePassword)
        val b = open(ChangeBindActivity::class.java)
        b.type(R.id.ed_phone, "13807770007")
        b.enterCodeSentTo("13807770007")
        b.click(R.id.btn_change)
        waitFor { dialogText() == b.getString(R.string.Successfully_changed_binding) }
        clickInDialog(R.id.tv_sure)
        assertTrue(b.isFinishing)
        // Logging in with the new phone and the new password succeeds, proving both changes
        // reached the server.
        assertEquals(200, api("user/login/password", mapOf("phoneNumber" to "13807770007", "password" to "secret1")).getInt("code"))
    }

    @Test
    fun cancelledAccountIsLoggedOutAndItsTokenRefused() {
        val phone = "13807770009"
        val token = logIn(phone)
        val a = open(CancelActivity::class.java)
        // The cancel screen fills in the logged-in user's phone.
        assertEquals(phone, a.mBinding.edPhone.text.toString())
        a.click(R.id.btn_cancel)
        assertEquals(a.getString(R.string.code_cannot_empty), dialogText())
        a.enterCodeSentTo(phone)
        a.click(R.id.btn_cancel)
        assertEquals(a.getString(R.string.CanyouSureCancel), dialogText())
        clickInDialog(R.id.tv_sure)
        waitFor { !MMKVManager.isLoggedIn() }
        assertTrue(a.isFinishing)
        // The server answers the old token with code 1003.
        assertEquals(1003, api("user/info/query", token = token).getInt("code"))
    }

    @Test
    fun weChatAccountIsBoundToThePhoneAndLoggedIn() {
        // A first WeChat login through the API makes an account that still needs a phone; its ids
        // go to the bind screen as extras.
        val wx = api("user/login/wechat", mapOf("code" to "mine-wx-1")).getJSONObject("data")
        val intent = Intent(ApplicationProvider.getApplicationContext(), BindPhoneActivity::class.java)
            .putExtra("unionid", wx.getString("unionid")).putExtra("openid", wx.getString("openid"))
        val a = open(BindPhoneActivity::class.java, intent)
        a.type(R.id.ed_phone, "13807770010")
        a.enterCodeSentTo("13807770010")
        a.click(R.id.btn_change)
        waitFor { dialogText() == a.getString(R.string.bind_success) }
        clickInDialog(R.id.tv_sure)
        assertTrue(a.isFinishing && MMKVManager.isLoggedIn())
        // The same WeChat code no longer needs a phone after binding.
        assertFalse(api("user/login/wechat", mapOf("code" to "mine-wx-1")).getJSONObject("data").getBoolean("needBindPhone"))
    }
}
