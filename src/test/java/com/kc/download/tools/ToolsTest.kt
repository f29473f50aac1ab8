/*
 * Robolectric tests drive the home screen's media tools end to end. Each test taps a tool, picks a
 * real file made by ffmpeg through PictureSelector or the document picker, and checks the row the
 * app saved into the MediaStore content provider. A row is checked by its MIME type and by ffprobe
 * or ffmpeg's PSNR filter run over its bytes. `setUp` registers the provider, grants the media,
 * camera and notification permissions, and starts MainActivity. `toastOf` waits for a tool's toast
 * and checks the loading dialog is gone. `usesLeft` waits for the tools view model's coroutines
 * before reading the free-use count, so counts are read only after the server calls finish. `run`
 * throws on a nonzero exit, so ffmpeg and ffprobe must be on the PATH.
 */
package com.kc.download.tools

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.kc.download.AppTest
import com.kc.download.MediaStore
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.C
import com.kc.download.ui.home.view.DownloadBtmFragment
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.utils.GlideEngine
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsTest : AppTest() {


    /**
     * Each saved result adds one entry to `store.rows`, which the tests count and inspect.
     */
    private lateinit var store: MediaStore
    private lateinit var mainController: ActivityController<MainActivity>
    private val main get() = mainController.get()
    private val permissions = arrayOf(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, CAMERA, POST_NOTIFICATIONS)
    /**
     * JUnit builds a new instance per test, so each test gets its own temp directory for source
     * files.
     */
    private val dir = Files.createTempDirectory("media").toFile()
    /**
     * The clip is built only on first use: 2 s, 320x240 at 30 fps H.264 with an AAC sine track.
     * The later checks compare against these figures: a 1.0 s fast version, 15/1 compression, and
     * a 320x240 cover.
     */
    private val video by lazy { make("v.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30:duration=2", "-f", "lavfi", "-i", "sine=duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac") }

    @Before
    fun setUp() {
        // Registers MediaStore under the authority "media", so the app's inserts there land in
        // `store`.
        store = Robolectric.setupContentProvider(MediaStore::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(100)
    }

    @After
    fun tearDown() { C.reviewState = 0 }

    /**
     * Stderr is merged into the output. On a nonzero exit `check` throws with the tool's own error
     * text. The output is read to the end before `waitFor`, so the process cannot stall on a full
     * pipe.
     */
    private fun run(vararg cmd: String): String {
        val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { out }
        return out
    }

    /** A small media file made with Debian's ffmpeg. */
    private fun make(name: String, vararg args: String) = File(dir, name).also { run("ffmpeg", "-v", "error", *args, "-y", it.path) }

    /** What ffprobe reads in a media-store row's bytes: one line per stream, then the format. */
    private fun probe(row: MediaStore.Row) = run("ffprobe", "-v", "error", "-show_entries",
        "stream=codec_type,codec_name,width,height,r_frame_rate:stream_disposition=attached_pic:format=duration", "-of", "compact", row.file.path)

    private fun view(id: Int): View = main.findViewById(id)

    private fun tool(position: Int): View = main.findViewById<RecyclerView>(R.id.rvCommonList).findViewHolderForAdapterPosition(position)!!.itemView

    /** PictureSelector ignores a start within 600 ms of its last one; its static clock outlives each test's reset clock. */
    private fun allowPickerStart() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)

    /** Taps [view], which opens PictureSelector, and picks [file] there. */
    private fun tapAndPick(view: View, file: File) {
        allowPickerStart()
        view.performClick()
        idle()
        pick(file)
    }

    /**
     * Picks [file] in the PictureSelector activity the app started: it runs, the file is checked the
     * way its grid's check box does (confirmSelect), and its confirm button hands the selection to the
     * app's OnResultCallbackListener through the library's own result path, which finishes the picker.
     */
    private fun pick(file: File) {
        // The picker is built from the intent MainActivity recorded when the tapped view started
        // it.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idle()
        val fragment = picker.get().supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().single()
        fragment.confirmSelect(LocalMedia.generateLocalMedia(picker.get(), file.path), false)
        picker.get().findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        // The picker finishing shows the selection went through the library's result path.
        assertTrue(picker.get().isFinishing)
        picker.pause().stop().destroy()
        // Pausing and resuming MainActivity brings it back to the foreground, as after a real
        // picker closes.
        mainController.pause().resume()
    }

    /** Runs [action] until the tool's toast; checks that the loading dialog is hidden and returns the toast. */
    private fun toastOf(action: () -> Unit): String {
        // Counting toasts before the action keeps an earlier toast from being taken for this
        // tool's result.
        val before = ShadowToast.shownToastCount()
        action()
        waitFor(60) { ShadowToast.shownToastCount() > before }
        // `last` throws if no dialog with tv_loadingMsg was ever shown, so each tool checked here
        // must have shown its loading dialog and then hidden it.
        assertFalse(ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.tv_loadingMsg) != null }.isShowing)
        return ShadowToast.getTextOfLatestToast().toString()
    }


    /**
     * `single` fails unless HomeFragment holds exactly one DownloadBtmFragment among its child
     * fragments.
     */
    private val tools get() = main.supportFragmentManager.findFragmentByTag("HomeFragment")!!
        .childFragmentManager.fragments.filterIsInstance<DownloadBtmFragment>().single()

    /** Free uses in the user info the app loads, once the tools' use/before and use/after calls are done. */
    private fun usesLeft(): Int {
        // Waits until no child job of the tools view model's scope is active, so the use counters
        // on the server are settled.
        waitFor { tools.mViewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        // Counts are never negative, so -1 marks "no answer yet" until the `getUserInfo` callback
        // fills it in.
        var left = -1
        App.appViewModel.getUserInfo { left = it.downloadTimes }
        waitFor { left >= 0 }
        return left
    }

    /** Mean PSNR (dB) of a saved video against the test video passed through [filter]. */
    private fun psnr(row: MediaStore.Row, filter: String) = Regex("average:([0-9.]+)")
        .find(run("ffmpeg", "-i", row.file.path, "-i", video.path, "-lavfi", "[1:v]$filter[f];[0:v][f]psnr", "-f", "null", "-"))!!.groupValues[1].toDouble()

    /** Runs common tool [position] on [file]; checks its toast and the one row it saved, which it returns. */
    private fun common(position: Int, toast: Int, file: File = video): MediaStore.Row {
        // The count taken before the tool runs lets the check prove exactly one new row was saved.
        val rows = store.rows.size
        assertEquals(main.getString(toast), toastOf { tapAndPick(tool(position), file) })
        assertEquals(rows + 1, store.rows.size)
        return store.rows.last()
    }

    /** Taps a merge-dialog button and answers the document picker it starts with [file]. */
    private fun choose(button: View, file: File) {
        button.performClick()
        // The merge dialog starts ACTION_OPEN_DOCUMENT for a result. `receiveResult` hands back a
        // file Uri as the picked document.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    @Test
    fun extractAudioAndGifCountFreeUses() {
        // While logged out, tapping the audio tool shows the login dialog instead of the picker.
        view(R.id.cl_GetVoice).performClick()
        assertNotNull(latestDialog()!!.findViewById<View>(R.id.dialog_login))
        logIn("13800006061")
        // A new account starts with 3 free uses. Each successful extraction or GIF conversion
        // lowers the count by one: 3, 2, then 1.
        assertEquals(3, usesLeft())
        assertEquals(main.getString(R.string.ExtractionSuccessful), toastOf { tapAndPick(view(R.id.cl_GetVoice), video) })
        assertEquals("audio/mpeg", store.rows.last().mime)
        assertTrue(probe(store.rows.last()).contains("codec_name=mp3|codec_type=audio"))
        assertEquals(2, usesLeft())
        assertEquals(main.getString(R.string.ConversionSuccessful), toastOf { tapAndPick(view(R.id.cl_Gif), video) })
        assertEquals("image/gif", store.rows.last().mime)
        // The GIF comes out 720x540 from the 320x240 source, keeping its 4:3 shape.
        assertTrue(probe(store.rows.last()).contains("codec_name=gif|codec_type=video|width=720|height=540"))
        assertEquals(1, usesLeft())
    }

    @Test
    fun membersAreNotCountedAndUsedUpUsesOpenTheMemberCentrePrompt() {
        val phone = "13800006062"
        logIn(phone)
        // A member's conversion succeeds without using a free use, so the count stays at 3.
        server.setMember(phone, "2099-12-31")
        assertEquals(main.getString(R.string.ConversionSuccessful), toastOf { tapAndPick(view(R.id.cl_Gif), video) })
        assertEquals(3, usesLeft())
        // After the membership is set to a past expiry, three `useAfter` calls bring the free
        // count from 3 to 0.
        server.setMember(phone, "2000-01-01")
        repeat(3) { tools.mViewModel.useAfter() }
        assertEquals(0, usesLeft())
        // With no uses left the tap leads to the go_pay prompt instead of saving. Its confirm
        // starts RechargeActivity, and only the member's GIF row remains in the store.
        tapAndPick(view(R.id.cl_Gif), video)
        waitFor { latestDialog()!!.findViewById<TextView>(R.id.tv_sure)?.text == main.getString(R.string.go_pay) }
        latestDialog()!!.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(1, store.rows.size)
    }

    @Test
    fun firstUseAsksForTheMediaPermissionsThenOpensThePicker() {
        // With the permissions denied, tool 3 first shows an explanation dialog, and its confirm
        // requests all five permissions in the order of `permissions`.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*permissions)
        allowPickerStart()
        tool(3).performClick()
        latestDialog()!!.findViewById<View>(R.id.tv_sure).performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // An IntArray of zeros reports every permission as PERMISSION_GRANTED, which is 0, and
        // lets the picker open.
        main.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size))
        idle()
        assertEquals(main.getString(R.string.CompressionCompleted), toastOf { pick(video) })
    }

    @Test
    fun commonToolsSaveTheirResults() {
        // Tool 0 must match the clip reversed by ffmpeg's reverse filter.
        assertTrue(psnr(common(0, R.string.InvertedSuccessfully), "reverse") > 35)
        val fast = common(1, R.string.TransmissionCompleted).file.path
        // Tool 1's video stream must last about 1.0 s, within 0.1 s, from the 2 s source.
        assertEquals(1.0, run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=duration", "-of", "csv=p=0", fast).trim().toDouble(), 0.1)
        assertTrue(psnr(common(2, R.string.ProcessingSuccessful), "hflip") > 35)
        // Tool 3 keeps 320x240 and drops the frame rate from 30 to 15 fps. Tool 5 scales to
        // 720x480.
        assertTrue(probe(common(3, R.string.CompressionCompleted)).contains("codec_type=video|width=320|height=240|r_frame_rate=15/1"))
        assertTrue(probe(common(5, R.string.ScalingCompleted)).contains("codec_type=video|width=720|height=480"))
        // Tool 6 saves two rows: a video/mp4 with no audio stream and an MP3 of the sound.
        assertEquals(main.getString(R.string.SeparationCompleted), toastOf { tapAndPick(tool(6), video) })
        val (picture, sound) = store.rows.takeLast(2)
        assertEquals("video/mp4" to "audio/mpeg", picture.mime to sound.mime)
        assertFalse(probe(picture).contains("codec_type=audio"))
        assertTrue(probe(sound).contains("codec_name=mp3|codec_type=audio"))
        val rows = store.rows.size
        // Tool 8 shows ProcessingCompleted but adds no row to the store.
        assertEquals(main.getString(R.string.ProcessingCompleted), toastOf { tapAndPick(tool(8), video) })
        assertEquals(rows, store.rows.size)
    }

    @Test
    fun changeCoverAndMergeTakeTheirPicksFromTheirDialogs() {
        // The change-cover dialog's two buttons each open PictureSelector, one for the video and
        // one for the image.
        tool(4).performClick()
        val cover = latestDialog()!!
        tapAndPick(cover.findViewById(R.id.btnVideo), video)
        val image = make("c.png", "-f", "lavfi", "-i", "color=red:size=64x64", "-frames:v", "1")
        tapAndPick(cover.findViewById(R.id.btnImage), image)
        assertEquals(main.getString(R.string.ChangeComplete), toastOf { cover.findViewById<View>(R.id.btn_sure).performClick() })
        // The new cover is stored as a 64x64 PNG stream marked as an attached picture.
        assertTrue(probe(store.rows.last()).contains("codec_name=png|codec_type=video|width=64|height=64|r_frame_rate=90000/1|disposition:attached_pic=1"))
        // GlideEngine must be able to load the picked image path into an ImageView, which ends up
        // holding a BitmapDrawable.
        val thumb = ImageView(main)
        GlideEngine.createGlideEngine().loadGridImage(main, image.path, thumb)
        waitFor { thumb.drawable is BitmapDrawable }
        // The video has a sound track of its own; the picked sound replaces it.
        tool(7).performClick()
        val merge = latestDialog()!!
        choose(merge.findViewById(R.id.btnVideo), video)
        choose(merge.findViewById(R.id.btnImage), make("tone.mp3", "-f", "lavfi", "-i", "sine=duration=2"))
        // Once a sound is chosen, the sound button's label changes to repeatChoose.
        assertEquals(main.getString(R.string.repeatChoose), merge.findViewById<TextView>(R.id.btnImage).text)
        assertEquals(main.getString(R.string.MergeCompleted), toastOf { merge.findViewById<View>(R.id.btn_sure).performClick() })
        val merged = probe(store.rows.last())
        // The merged file must keep an H.264 video stream and carry an MP3 audio stream. The full
        // probe output is the failure message.
        assertTrue(merged, merged.contains("codec_name=h264|codec_type=video") && merged.contains("codec_name=mp3|codec_type=audio"))
    }

    @Test
    fun reviewModeDownloadTileExtractsTheCover() {
        // With reviewState 1, the download tile acts as a cover extractor. Its single result is a
        // 320x240 JPEG, and the bottom navigation stays visible.
        C.reviewState = 1
        logIn("13800006063")
        assertEquals(main.getString(R.string.ExtractionSuccessful), toastOf { tapAndPick(view(R.id.cl_download), video) })
        assertEquals("image/jpeg", store.rows.single().mime)
        assertTrue(probe(store.rows.single()).contains("codec_name=mjpeg|codec_type=video|width=320|height=240"))
        assertEquals(View.VISIBLE, view(R.id.bottomNavigationView).visibility)
    }

    @Test
    fun unreadableFileEndsInTheToolsFailureToast() {
        logIn("13800006064")
        // A text file named .mp4 makes both tools fail with their own failure toasts. No free use
        // is taken and nothing is saved.
        val bad = File(dir, "bad.mp4").apply { writeText("not a video") }
        assertEquals(main.getString(R.string.ExtractionFail), toastOf { tapAndPick(view(R.id.cl_GetVoice), bad) })
        assertEquals(main.getString(R.string.CompressionFail), toastOf { tapAndPick(tool(3), bad) })
        assertEquals(3, usesLeft())
        assertEquals(0, store.rows.size)
    }
}
