/*
 * Checks the download service against local servers. A group of files lands byte for byte in the
 * service's download folder, a missing file fails with a 404 message, and resuming sends a Range
 * only for a file that already has bytes. The helper starts a group download, waits on a latch for
 * the callback, and then runs the main looper before checking the progress value.
 */
package com.kc.download.dl

import android.os.Looper
import com.kc.download.TestFiles
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {

    private fun download(files: TestFiles, names: List<String>): Triple<Boolean, String?, List<File>> {
        val service = Robolectric.buildService(DownloadLifecycleService::class.java).create().get()
        val folder = File(service.downloader.getKuaicunDownloadPath(service))
        val outputs = names.map { File(folder, it) }
        val done = CountDownLatch(1)
        var result: Pair<Boolean, String?>? = null
        // There is one header map per URL, all empty; the outputs are full paths inside the
        // service's folder.
        service.startGroupDownload(names.map { files.url(it) }, names.map { emptyMap() }, outputs.map { it.path }) { ok, msg ->
            result = ok to msg
            done.countDown()
        }
        // Waits at most 30 s for the callback and fails the test on a timeout.
        assertTrue(done.await(30, TimeUnit.SECONDS))
        // Pending main-looper work runs first, so any posted progress value is in place before it
        // is read as 100.
        shadowOf(Looper.getMainLooper()).idle()
        if (result!!.first) assertEquals(100f, service.downloader.progressLiveData.value)
        return Triple(result!!.first, result!!.second, outputs)
    }

    @Test
    fun groupOfTwoFilesIsDownloadedIntoTheDownloadFolder() {
        val dir = Files.createTempDirectory("files").toFile()
        // The byte patterns differ per file, so a swapped or cut output fails the comparison.
        File(dir, "a.mp4").writeBytes(ByteArray(100_000) { it.toByte() })
        File(dir, "b.m4a").writeBytes(ByteArray(5_000) { (it * 7).toByte() })
        TestFiles(dir).use { files ->
            val (ok, _, outputs) = download(files, listOf("a.mp4", "b.m4a"))
            assertTrue(ok)
            assertArrayEquals(File(dir, "a.mp4").readBytes(), outputs[0].readBytes())
            assertArrayEquals(File(dir, "b.m4a").readBytes(), outputs[1].readBytes())
        }
    }

    @Test
    fun missingFileIsReportedAsFailure() {
        val dir = Files.createTempDirectory("files").toFile()
        File(dir, "a.mp4").writeBytes(ByteArray(1000))
        TestFiles(dir).use { files ->
            val (ok, msg, outputs) = download(files, listOf("a.mp4", "gone.mp4"))
            assertFalse(ok)
            assertTrue(msg, msg!!.contains("404"))
            // The failed file may exist, but only if it is empty.
            assertFalse(outputs[1].exists() && outputs[1].length() > 0)
        }
    }

    @Test
    fun resumeContinuesOnlyItsOwnFileAndRestartsOnAWholeReply() {
        // A server that ignores Range: /cut promises the whole body and breaks off halfway.
        val body = ByteArray(100_000) { (it * 3).toByte() }
        // Records each request's Range header, null when absent, so the test can see what the
        // downloader asked for.
        val ranges = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                ranges += ex.requestHeaders.getFirst("Range")
                ex.sendResponseHeaders(200, body.size.toLong())
                // Every reply is status 200 with the full length, even for a Range request; /cut
                // writes only half of the body before closing.
                ex.responseBody.write(body, 0, if (ex.requestURI.path == "/cut") body.size / 2 else body.size)
                ex.close()
            }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}"
        val service = Robolectric.buildService(DownloadLifecycleService::class.java).create().get()
        val folder = File(service.downloader.getKuaicunDownloadPath(service))
        fun run(start: ((Boolean, String?) -> Unit) -> Unit): Boolean {
            val done = CountDownLatch(1)
            var ok = false
            start { success, _ -> ok = success; done.countDown() }
            assertTrue(done.await(30, TimeUnit.SECONDS))
            return ok
        }
        val partial = File(folder, "partial.mp4")
        val other = File(folder, "other.mp4")
        // The cut download fails and leaves part of the body in partial.mp4; its size is kept for
        // checking the next Range.
        assertFalse(run { service.startSingleFileDownload("$url/cut", emptyMap(), partial.path, it) })
        val kept = partial.length()
        assertTrue(run { service.startSingleFileDownload("$url/a", emptyMap(), other.path, it) })
        // A file with no existing bytes is fetched without a Range header.
        assertEquals(null, ranges.last())
        assertArrayEquals(body, other.readBytes())

        assertTrue(run { service.startSingleFileDownload("$url/a", emptyMap(), partial.path, it) })
        // Resuming partial asks from its kept length, gets the whole body with 200, and must start
        // over rather than append, so the file ends up equal to body.
        assertEquals("bytes=$kept-", ranges.last())
        assertArrayEquals(body, partial.readBytes())

        // Giving other a 1000-byte head makes the group path resume with bytes=1000-; the 200
        // reply again forces a full rewrite.
        other.writeBytes(body.copyOf(1000))
        assertTrue(run { service.startGroupDownload(listOf("$url/a"), listOf(emptyMap()), listOf(other.path), it) })
        assertEquals("bytes=1000-", ranges.last())
        assertArrayEquals(body, other.readBytes())
        // The ad-hoc server is stopped last, after all four downloads have used it.
        server.stop(0)
    }
}
