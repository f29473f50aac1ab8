/*
 * Robolectric tests drive the app's download page end to end against local media and a test
 * server. A lazily built media folder is made once with the ffmpeg command-line tool, with small
 * HTML pages that link to those files. openPage logs in, goes from the splash screen to the main
 * screen and opens the download fragment; every test calls it first, because it sets controller,
 * b, store and token. Tests paste a link, wait on dialogs, toasts or the store's rows, and saved()
 * reads each saved file's streams and whole-second duration back with ffprobe.
 */
package com.kc.download.download

import android.Manifest.permission.*
import android.app.NotificationManager
import android.content.*
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kc.download.*
import com.kc.download.base.App
import com.kc.download.databinding.FragmentDownLoadFgBinding
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.home.view.DownLoadFg
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.my.view.DownAnalyzeActivity
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.ui.splash.SplashAc
import com.kc.download.utils.AppSPCommonUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.nio.file.Files
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadTest : AppTest() {
    companion object {
        /**
         * Runs ffmpeg in dir with errors-only logging and overwrite on, sending its output to the
         * test console. check throws IllegalStateException on a non-zero exit. args is split on
         * single spaces, so no argument may contain a space.
         */
        private fun ff(dir: File, args: String) =
            check(ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args.split(" ")).directory(dir).inheritIO().start().waitFor() == 0)

        /** Media made with ffmpeg, and pages naming them (gone*.mp4 are missing). */
        val files: TestFiles by lazy {
            val dir = Files.createTempDirectory("media").toFile()
            // The lavfi test pattern source: 1 second at 10 frames per second, 64x64. Later
            // commands reuse it and rewrite parts of it with replace.
            val video = "-f lavfi -i testsrc=duration=1:rate=10:size=64x64"
            ff(dir, "$video -c:v libx264 -pix_fmt yuv420p v.mp4")
            // The same pattern at 160x160 gives a second video-only file, so the choose page lists
            // two video files and one audio file.
            ff(dir, "${video.replace("64x64", "160x160")} -c:v libx264 -pix_fmt yuv420p v2.mp4")
            ff(dir, "-f lavfi -i sine=duration=1 -c:a aac a.m4a")
            // One second with both a video and an audio stream, which ffprobe reports as video,
            // audio, 1.
            ff(dir, "$video -f lavfi -i sine=duration=1 -c:v libx264 -pix_fmt yuv420p -c:a aac av.mp4")
            // replace("=1", "=2") changes both duration=1 and rate=10, giving 2 seconds at 20 fps.
            // With -g 10 there is a keyframe every half second, so 1-second HLS cuts give seg0.ts
            // and seg1.ts, and -hls_list_size 0 keeps both in list.m3u8.
            ff(dir, "${video.replace("=1", "=2")} -c:v libx264 -pix_fmt yuv420p -g 10 -f hls -hls_time 1 -hls_list_size 0 -hls_segment_filename seg%d.ts list.m3u8")
            // Two copies of av.mp4, so joining the entries page gives 2 seconds with both streams.
            listOf("av1.mp4", "av2.mp4").forEach { File(dir, "av.mp4").copyTo(File(dir, it)) }
            // 500 lines of plain text under .mp4 names, so fetching works but joining them cannot.
            listOf("junk1.mp4", "junk2.mp4").forEach { File(dir, it).writeText("not a video\n".repeat(500)) }
            File(dir, "junk.m3u8").writeText("#EXTM3U\n#EXTINF:1,\njunk1.mp4\n#EXTINF:1,\njunk2.mp4\n#EXT-X-ENDLIST\n")
            File(dir, "empty.m3u8").writeText("#EXTM3U\n#EXT-X-ENDLIST\n")
            // Each page is a run of anchors whose href and text are the listed names. gone.mp4 and
            // gone2.mp4 are not created. The parts page links the entries page twice, the second
            // time with a query so the link differs, and then the choose page.
            mapOf("merge" to "v.mp4 a.m4a", "choose" to "v.mp4 v2.mp4 a.m4a", "entries" to "av1.mp4 av2.mp4",
                "missing" to "gone.mp4", "broken" to "av1.mp4 gone2.mp4", "junk" to "junk1.mp4 junk2.mp4",
                "parts" to "entries.html entries.html?2 choose.html").forEach { (page, names) ->
                File(dir, "$page.html").writeText(names.split(" ").joinToString("") { "<a href=\"$it\">$it</a>" })
            }
            TestFiles(dir)
        }
    }


    /**
     * Read again on each use, since Robolectric gives each test a fresh application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    private lateinit var b: FragmentDownLoadFgBinding
    /**
     * Registered in openPage under the media authority; tests read its rows and set refuse.
     */
    private lateinit var store: MediaStore
    /**
     * Login token from openPage, used for direct api calls in openRecords and the record checks.
     */
    private var token = ""

    /** Logged in (the way the app stores a login), permissions granted; the home tile opens the page. */
    private fun openPage(phone: String) {
        token = logIn(phone)
        // Granted up front so no permission request interrupts the flow to the download page.
        shadowOf(app).grantPermissions(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, POST_NOTIFICATIONS)
        // Registering a provider under the media-store authority makes the app's saves land as
        // rows in store.
        store = Robolectric.setupContentProvider(MediaStore::class.java, "media")
        provideDownloadService()
        // Marks the app as opened before, so the splash screen does not take its first-open path.
        AppSPCommonUtil.saveIsFirstOpenApp(false)
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get().also { idle(1100) }
        // peekNextStartedActivity does not consume the intent, so the next line can still take it.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // MainActivity is built from the very intent the splash screen started, so any extras it
        // carries arrive too.
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().also { idle() }
        main.findViewById<View>(R.id.cl_download).performClick().also { idle() }
        // The binding wraps the fragment's existing view, so clicks and text act on the live page;
        // first throws if no DownLoadFg is attached.
        b = FragmentDownLoadFgBinding.bind(main.supportFragmentManager.fragments.first { it is DownLoadFg }.requireView())
    }

    private fun get(link: String) = b.edLink.setText(link).also { b.btnGet.performClick() }
    /**
     * Null once the dialog is dismissed, so a closed dialog's text can never satisfy a wait.
     */
    private fun msg() = latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_Msg)?.text?.toString()
    /**
     * The !! fails the test at once when no dialog has been shown.
     */
    private fun tap(id: Int) = latestDialog()!!.findViewById<View>(id).performClick().also { idle() }

    /** Waits for the n-th save and its success dialog (closed then); gives the saved streams and duration. */
    private fun saved(n: Int): List<String> {
        // Each round idles the main looper so background results can post. The condition needs
        // exactly n rows, so an extra save also keeps it false.
        waitFor(120) { idle(100); store.rows.size == n && msg() == app.getString(R.string.savesuccess) }
        // Closing the dialog keeps the next link's dialogs from being mistaken for this one.
        tap(R.id.tv_sure)
        val file = store.rows[n - 1].file
        // ffprobe prints each stream's codec_type and then the format duration, one per line
        // without keys. substringBefore(".") cuts "1.000000" to "1" and leaves "video" and "audio"
        // unchanged.
        return ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "default=nw=1:nk=1", file.path)
            .start().inputStream.bufferedReader().readLines().map { it.substringBefore(".") }
    }

    @Test
    fun pasteClearAndEmptyLink() {
        // A phone number of its own per test keeps the server's records and counts apart.
        openPage("13800005001")
        b.tvCopy.performClick()
        assertEquals(app.getString(R.string.boardEmpty), msg())
        tap(R.id.tv_sure)
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("l", "https://v.example/1"))
        b.tvCopy.performClick()
        assertEquals("https://v.example/1", b.edLink.text.toString())
        b.ivDelete.performClick()
        // Clearing the link also hides the clear button.
        assertEquals("" to View.GONE, b.edLink.text.toString() to b.ivDelete.visibility)
        b.btnGet.performClick()
        assertEquals(app.getString(R.string.linknoempty), msg())
    }

    @Test
    fun singleFileWithProgressAndNotification() {
        openPage("13800005002")
        get(files.url("av.mp4"))
        // Progress is shown with two decimals; the wait ends on the full value.
        waitFor { b.tvProgress.text.toString() == "100.00%" }
        assertEquals(listOf("video", "audio", "1"), saved(1))
        assertEquals("video/mp4", store.rows[0].mime)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification text must begin with the same success string the dialog shows.
        waitFor { idle(100); notifications.getNotification(9004)?.extras?.getString("android.text")?.startsWith(app.getString(R.string.savesuccess)) == true }
        // Counts success dialogs among all dialogs ever shown, so a repeated success dialog fails
        // the test.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.tv_Msg)?.text.toString() == app.getString(R.string.savesuccess) })
        assertEquals(listOf("", "0.00%", true), listOf(b.tvState.text.toString(), b.tvProgress.text.toString(), b.btnGet.isEnabled))
        // Besides the views, the service's downloader progress must also be back at zero.
        assertEquals(0f, (main.supportFragmentManager.fragments.first { it is DownLoadFg } as DownLoadFg).serviceBinder!!.downloader.progressLiveData.value)
    }

    @Test
    fun videoAndAudioMergedAndMemberFormatAsksToPay() {
        openPage("13800005003")
        get(files.url("merge.html"))
        assertEquals(listOf("video", "audio", "1"), saved(1))

        // Also while the user's details are not (yet) loaded.
        for (userLoaded in listOf(true, false)) {
            if (!userLoaded) App.appViewModel.userLiveData.value = null
            get(files.url("choose.html"))
            waitFor { latestDialog()?.findViewById<RecyclerView>(R.id.rv_allList)?.childCount == 3 }
            val list = latestDialog()!!.findViewById<RecyclerView>(R.id.rv_allList)
            (0 until 3).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.iv_vip).visibility == View.VISIBLE }.performClick().also { idle() }
            assertEquals(app.getString(R.string.OpenMembership), msg())
            tap(R.id.tv_sure)
            // nextStartedActivity consumes the intent, so each pass checks its own start.
            assertEquals(RechargeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun entriesAndM3u8AreJoined() {
        openPage("13800005004")
        get(files.url("entries.html"))
        assertEquals(listOf("video", "audio", "2"), saved(1))
        get(files.url("list.m3u8"))
        // The 2-second HLS playlist has video only; this is the second row in the store.
        assertEquals(listOf("video", "2"), saved(2))
    }

    @Test
    fun partsOfOnePostAreEachSavedAndALaterPartCanAskForItsFormat() {
        openPage("13800005008")
        get(files.url("parts.html"))
        // The parts page fans out to three pages, so listing its formats gets a longer wait.
        waitFor(60) { latestDialog()?.findViewById<RecyclerView>(R.id.rv_allList)?.childCount == 3 }
        val list = latestDialog()!!.findViewById<RecyclerView>(R.id.rv_allList)
        (0 until 3).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.iv_vip).visibility != View.VISIBLE }.performClick()
        // All three parts, each entries page and the chosen format, must end as separate rows.
        saved(3)
    }

    @Test
    fun failedJoinsAndSavesResetThePage() {
        openPage("13800005009")
        fun failsWith(link: String) {
            // Taken before the link is sent, so only a toast shown afterwards counts.
            val toasts = ShadowToast.shownToastCount()
            Thread.sleep(1100) // the toast library drops the same text shown again within a second
            get(link)
            waitFor(60) { idle(100); ShadowToast.shownToastCount() > toasts }
            assertEquals(app.getString(R.string.MergeFailed), ShadowToast.getTextOfLatestToast())
            // The page must clear the link, re-enable the button and dismiss its most recent
            // loading dialog.
            assertEquals(listOf("", true, false), listOf(b.edLink.text.toString(), b.btnGet.isEnabled,
                ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.tv_loadingMsg) != null }.isShowing))
        }
        failsWith(files.url("junk.html"))
        failsWith(files.url("junk.m3u8"))
        // With the store refusing, even the valid merge page fails at the save step and is
        // reported the same way.
        store.refuse = true
        failsWith(files.url("merge.html"))
        store.refuse = false

        get(files.url("empty.m3u8"))
        // A playlist without segments ends in the retry prompt rather than the merge-failed toast.
        waitFor { msg()?.startsWith(app.getString(R.string.failedprompt)) == true }
        tap(R.id.tv_cancel)
        assertEquals(listOf("", true), listOf(b.edLink.text.toString(), b.btnGet.isEnabled))
    }

    @Test
    fun recreatedPageLetsItsServiceGo() {
        openPage("13800005010")
        // The most recent binding, made while the download page opened.
        val bound = shadowOf(app).boundServiceConnections.last()
        // recreate destroys the activity and builds a new one; the old page's connection must then
        // be among the unbound ones.
        controller.recreate().also { idle() }
        assertTrue(shadowOf(app).unboundServiceConnections.contains(bound))
    }

    @Test
    fun failureRetryAndCancel() {
        openPage("13800005005")
        get(files.url("nothing.mp4"))
        waitFor { msg()?.startsWith("Cannot extract this link") == true }
        tap(R.id.tv_sure)

        get(files.url("missing.html"))
        waitFor { msg()?.startsWith(app.getString(R.string.failedprompt)) == true }
        // The retry prompt for an absent file ends with the HTTP status.
        assertTrue(msg()!!.endsWith("404"))
        tap(R.id.tv_cancel)
        assertEquals(listOf("", "", "0.00%", true), listOf(b.edLink.text.toString(), b.tvState.text.toString(), b.tvProgress.text.toString(), b.btnGet.isEnabled))

        get(files.url("broken.html"))
        waitFor { msg()?.startsWith(app.getString(R.string.failedprompt)) == true }
        // gone2.mp4 now exists before the retry. Overwrite is on so the copy cannot throw if the
        // file is already there.
        File(files.dir, "av.mp4").copyTo(File(files.dir, "gone2.mp4"), true)
        tap(R.id.tv_sure)
        // The retry joins av1.mp4 and the new copy, giving 2 seconds with both streams.
        assertEquals(listOf("video", "audio", "2"), saved(1))
    }

    /** [count] links extracted by the server for this user, then the records page opened from the page's link. */
    private fun openRecords(phone: String, count: Int): DownAnalyzeActivity {
        openPage(phone)
        // Links are extracted straight through the server API. The ?n= query keeps them distinct,
        // from n=0 to n=count-1.
        repeat(count) { api("extract/v2", mapOf("link" to files.url("av.mp4") + "?n=$it"), token) }
        b.tvRight.performClick()
        return Robolectric.buildActivity(DownAnalyzeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun recordsListPagesCopiesAndDeletes() {
        val records = openRecords("13800005006", 16)
        val list = records.rvDownloadAnalyzeList
        // The first page shows 15 of the 16, newest first, so n=15 is on top.
        waitFor { list.itemCount == 15 }
        assertTrue(list.items[0].link.endsWith("n=15"))
        // Loading more brings the 16th and oldest record, n=0.
        records.findViewById<SmartRefreshLayout>(R.id.sr_refresh).autoLoadMore()
        waitFor { idle(50); list.itemCount == 16 }
        assertTrue(list.items[15].link.endsWith("n=0"))

        val rv = records.findViewById<RecyclerView>(R.id.rv_list)
        // The collect icon copies the row's link to the clipboard.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_collect).performClick()
        assertEquals(list.items[0].link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        waitFor { list.itemCount == 15 }
        assertTrue(list.items[0].link.endsWith("n=14"))
        // The server agrees: a page of 20 holds the 15 records left.
        assertEquals(15, api("analyze/record/query", mapOf("pageNumber" to 1, "pageSize" to 20), token).getJSONArray("data").length())
    }

    @Test
    fun twoQuickDeletesRemoveTheirOwnRecords() {
        val records = openRecords("13800005007", 3)
        val list = records.rvDownloadAnalyzeList
        waitFor { list.itemCount == 3 }
        // Lets the rows lay out so their view holders can be found.
        idle()
        val rv = records.findViewById<RecyclerView>(R.id.rv_list)
        // Links still stored on the server, in the order the server returns them.
        fun left() = api("analyze/record/query", mapOf("pageNumber" to 1, "pageSize" to 20), token).getJSONArray("data")
            .let { data -> (0 until data.length()).map { data.getJSONObject(it).getString("link") } }
        // Both rows are tapped before the page hears the first answer (the main looper does not run in
        // between); the first answer is on its way before the second tap.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        // Polls up to 250 times, 20 ms apart, until the server has at most two records; return@run
        // leaves the loop early.
        run { repeat(250) { if (left().size <= 2) return@run; Thread.sleep(20) } }
        Thread.sleep(200)
        // The rows were n=2, n=1 and n=0, so the two taps remove n=2 and then n=1, leaving n=0.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        waitFor { list.itemCount == 1 }
        assertTrue(list.items[0].link.endsWith("n=0"))
        assertEquals(list.items.map { it.link }, left())
    }
}
