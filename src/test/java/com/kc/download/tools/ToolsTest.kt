package com.kc.download.tools

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.C
import com.kc.download.common.loginSuccess
import com.kc.download.ui.main.LoginViewModel
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.recharge.view.RechargeActivity
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import java.nio.file.Files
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

    /** The device's media store ("media" authority): keeps each inserted row's name, type and bytes. */
    class MediaStore : ContentProvider() {
        class Row(val name: String, val mime: String, val file: File)
        val rows = mutableListOf<Row>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += Row(values!!.getAsString(MediaColumns.DISPLAY_NAME), values.getAsString(MediaColumns.MIME_TYPE), File.createTempFile("row", ""))
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(rows[ContentUris.parseId(uri).toInt() - 1].file, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p ?: arrayOf("_id"))
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    private lateinit var store: MediaStore
    private lateinit var mainController: ActivityController<MainActivity>
    private val main get() = mainController.get()
    private val dir = Files.createTempDirectory("media").toFile()
    private val video by lazy { make("v.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30:duration=2", "-f", "lavfi", "-i", "sine=duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac") }

    @Before
    fun setUp() {
        store = Robolectric.setupContentProvider(MediaStore::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, CAMERA, POST_NOTIFICATIONS)
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(100)
    }

    @After
    fun tearDown() {
        C.reviewState = 0
    }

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

    private fun tool(position: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rvCommonList)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Taps [view], which opens PictureSelector, and picks [file] there: the picker activity the app
     * started runs, the file is checked the way its grid's check box does (confirmSelect) and its
     * confirm button hands the selection to the app's OnResultCallbackListener through the
     * library's own result path, which then finishes the picker.
     */
    private fun tapAndPick(view: View, file: File) {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        view.performClick()
        idle()
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idle()
        val fragment = picker.get().supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().single()
        fragment.confirmSelect(LocalMedia.generateLocalMedia(picker.get(), file.path), false)
        picker.get().findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        assertTrue(picker.get().isFinishing)
        picker.pause().stop().destroy()
        mainController.pause().resume()
    }

    /** Runs [action] until the tool's toast; checks that the loading dialog is hidden and returns the toast. */
    private fun toastOf(action: () -> Unit): String {
        val before = ShadowToast.shownToastCount()
        action()
        waitFor(60) { ShadowToast.shownToastCount() > before }
        assertFalse(ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.tv_loadingMsg) != null }.isShowing)
        return ShadowToast.getTextOfLatestToast().toString()
    }

    private fun logIn(phone: String) {
        val model = LoginViewModel()
        model.sendBindLoginCode(phone)
        waitFor { server.lastCode(phone) != null }
        model.smsLogin(phone, server.lastCode(phone)!!)
        waitFor { model.loginLiveData.value != null }
        loginSuccess(model.loginLiveData.value!!.token)
        waitFor { App.appViewModel.userLiveData.value?.phoneNumber == phone }
    }

    /** Waits until the user info the app loads shows [n] free uses left (use/after runs after the toast). */
    private fun awaitUses(n: Int) = waitFor {
        var left = -1
        App.appViewModel.getUserInfo { left = it.downloadTimes }
        waitFor { left >= 0 }
        left == n
    }

    @Test
    fun extractAudioAndGifCountFreeUses() {
        view(R.id.cl_GetVoice).performClick()
        assertNotNull(latestDialog()!!.findViewById<View>(R.id.dialog_login))
        logIn("13800006061")
        awaitUses(3)
        assertEquals(main.getString(R.string.ExtractionSuccessful), toastOf { tapAndPick(view(R.id.cl_GetVoice), video) })
        assertEquals("audio/mpeg", store.rows.last().mime)
        assertTrue(probe(store.rows.last()).contains("codec_name=mp3|codec_type=audio"))
        awaitUses(2)
        assertEquals(main.getString(R.string.ConversionSuccessful), toastOf { tapAndPick(view(R.id.cl_Gif), video) })
        assertEquals("image/gif", store.rows.last().mime)
        assertTrue(probe(store.rows.last()).contains("codec_name=gif|codec_type=video|width=720|height=540"))
        awaitUses(1)
    }
}
