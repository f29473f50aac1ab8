/*
 * Downloads files over HTTP with Retrofit and OkHttp, writes each response body to disk on its own
 * thread, and reports percentage progress through a LiveData and an optional status-bar
 * notification. A partial file on disk is resumed by sending a Range header from its current
 * length. The single-file path, downloadFile then saveFile, shares totalBytesReadSingle as both
 * resume offset and running byte count. The group path runs in an IO coroutine that suspends on
 * each downloadFileChild call until saveFileGroup reports back, so files go strictly one after
 * another; currentFileIndex and totalFiles place each file's progress inside the overall 0–100
 * range. createNotificationForProgress sets up the channel and builder that
 * updateNotificationForProgress later changes and reposts.
 */
package com.kc.download.dl

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.utils.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FileDownloader {
    /**
     * Every post uses this ID, so updates replace one notification instead of stacking new ones.
     */
    val PROGRESS_NOTIFICATION_ID = 9004
    /**
     * Replaced by createNotificationForProgress; updateNotificationForProgress edits whichever
     * builder is current.
     */
    var mBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(App.appContext, "download_channel")
    private val mManager: NotificationManager =
        App.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    /**
     * Read and write timeouts apply per read or write, so a slow body may stall up to 120 seconds
     * between chunks before failing.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://example.com/")  // Placeholder base URL for Retrofit
        .client(
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) // 连接超时
                .readTimeout(120, TimeUnit.SECONDS)    // 读取超时
                .writeTimeout(120, TimeUnit.SECONDS)   // 写入超时
                .protocols(listOf(Protocol.HTTP_1_1)) // 只使用 HTTP/1.1
                .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES)) // 连接池
                .retryOnConnectionFailure(true) // 连接失败时重试
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val service = retrofit.create(FileDownloadService::class.java)
    /**
     * Holds percentages from 0 to 100, or -1 in the single-file path when the length is unknown;
     * postValue is used because writers run on worker threads.
     */
    val progressLiveData = MutableLiveData<Float>()

    /**
     * Read and written by downloadFile, saveFile and cancelDownloadFile, so only one single-file
     * download should run at a time.
     */
    private var totalBytesReadSingle = 0L // Tracks downloaded bytes


    /**
     * 下载单个文件
     */
    fun downloadFile(
        url: String,
        headers: Map<String, String>?,
        outputPath: String,  // Passed dynamically
        onComplete: (Boolean, String?) -> Unit
    ) {
        // The resume offset is the length of this output file on disk, so a partial save of
        // another file is never resumed here.
        totalBytesReadSingle = getDownloadedSize(outputPath)
        LogUtil.d("totalBytesReadSingle:$totalBytesReadSingle")
        service.run {
            // With 2048 bytes already on disk the request carries "bytes=2048-", asking for
            // everything from that offset on.
            val call = if (totalBytesReadSingle > 0) {
                val rangeHeader = mapOf("Range" to "bytes=$totalBytesReadSingle-")
                // Map plus puts the right-hand entries last, so this Range replaces any Range the
                // caller passed.
                downloadFile(url, (headers ?: emptyMap()) + rangeHeader)
            } else {
                downloadFile(url, headers ?: emptyMap())
            }

            // enqueue returns at once; the outcome arrives later in one of the two callbacks
            // below.
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // A server that ignores Range answers 200 with the whole file, which then
                        // replaces the partial one.
                        if (response.code() != 206) totalBytesReadSingle = 0L
                        // Writing the body is handed to saveFile, which does the blocking I/O on a
                        // new thread.
                        response.body()?.let { saveFile(it, outputPath, onComplete) }
                            ?: onComplete(false, "返回体为空")
                    } else {
                        // Any non-2xx code, including 416, ends here and leaves the partial file
                        // as it is.
                        onComplete(false, "HTTP Error: ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    onComplete(false, t.message ?: "Unknown error")
                }
            })
        }
    }

    private fun saveFile(
        body: ResponseBody,
        outputPath: String,  // Passed dynamically
        onComplete: (Boolean, String?) -> Unit
    ) {
        // onComplete is called on this thread, not on the caller's thread.
        Thread {
            try {
                val file = File(outputPath)
                file.parentFile?.let { parent ->
                    if (!parent.exists()) parent.mkdirs()
                }

                // Appending keeps the bytes already on disk; when the offset was reset for a 200
                // the file is truncated and rewritten.
                val outputStream = if (totalBytesReadSingle > 0) FileOutputStream(
                    file,
                    true
                ) else FileOutputStream(file)
                val inputStream = body.byteStream()
                val buffer = ByteArray(4096)
                // Zero or unknown lengths become -1, which turns progress into -1 below.
                var contentLength = body.contentLength().takeIf { it > 0 } ?: -1L

                // Example: 500 bytes on disk and a 1500-byte body give 2000, so after 500 more
                // bytes progress is 1000/2000 = 50.00.
                if (totalBytesReadSingle > 0 && contentLength > 0) contentLength += totalBytesReadSingle

                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesReadSingle += bytesRead

                    // Formatting to two decimals and parsing back rounds the value, e.g. 33.3333
                    // becomes 33.33.
                    val progress = if (contentLength > 0) {
                        String.format(Locale.US, "%.2f", (totalBytesReadSingle * 100.0 / contentLength)).toFloat()  // More precise progress
                    } else -1f

                    progressLiveData.postValue(progress)
                }

                outputStream.flush()
                outputStream.close()
                inputStream.close()
                // Posted even when the length was unknown and only -1 had been reported.
                progressLiveData.postValue(100f)
                // Reset after success; the next downloadFile takes its offset from its own file.
                totalBytesReadSingle = 0L
                onComplete(true, null)
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtil.d("e.message:${e.message}")
                onComplete(false, e.message ?: "File save error")
            }
        }.start()
    }


    /**
     * Deleting the file means the next downloadFile for this path finds size 0 and starts without
     * Range.
     */
    fun cancelDownloadFile(filePath: String) {
        progressLiveData.postValue(0f)
        totalBytesReadSingle = 0L
        File(filePath).delete()
    }

    /**
     * Clearing completedFiles makes a later downloadFileGroup fetch every file again instead of
     * skipping finished ones.
     */
    fun cancelDownloadFileGroup(filePath: List<String>) {
        progressLiveData.postValue(0f)
        completedFiles.clear()
        filePath.forEach {
            File(it).delete()
        }
    }

    /**
     * 按顺序下载文件组
     */

    private var currentFileIndex = 0 // 当前下载文件的索引
    /**
     * Starts at 1 so the divisions in saveFileGroup have a nonzero divisor before any group
     * starts.
     */
    private var totalFiles = 1 // 总文件数
    /**
     * Keeps insertion order and lives across calls, so retrying a failed group skips files that
     * already finished.
     */
    val completedFiles: MutableSet<String> = LinkedHashSet() // 已完成的文件路径

    fun downloadFileGroup(
        urls: List<String>,
        headersList: List<Map<String, String>>, // Each URL has its own headers
        outputPaths: List<String>, // Each URL has its own filepath
        onComplete: (Boolean, String?) -> Unit
    ) {
        // All three lists must be nonempty and equal in length; otherwise nothing is requested and
        // failure is reported.
        if (urls.isEmpty() || headersList.size != urls.size || outputPaths.size != urls.size) {
            onComplete(false, "参数错误：URLs, Headers 和 输出路径的数量不匹配")
            return
        }

        totalFiles = urls.size
        currentFileIndex = 0

        // launch returns at once; the loop runs on the IO dispatcher and reports through
        // onComplete.
        CoroutineScope(Dispatchers.IO).launch {
            for ((index, url) in urls.withIndex()) {
                val headers = headersList[index]
                val outputPath =
                    outputPaths[index]  // Get the corresponding output path for this file

                // 如果文件已经完成，跳过
                if (completedFiles.contains(outputPath)) {
                    LogUtil.d("文件已完成，跳过：$outputPath")
                    // Skipped files still advance the index so the next file's progress range
                    // starts where it should.
                    currentFileIndex++
                    continue
                }

                // Integer division: with 3 files, index 0 gives 33, index 1 gives 66, index 2
                // gives 100.
                val baseProgress = (index + 1) * 100 / totalFiles  // Progress once this file is done

                // The loop waits here until the child's callback resumes it, so only one file is
                // in flight.
                val success = suspendCoroutine { continuation ->
                    downloadFileChild(url, headers, outputPath) { isSuccess, error ->
                        if (isSuccess) {
                            completedFiles.add(outputPaths[index]) // 添加到已完成列表
                            continuation.resume(true) // Resume the coroutine with success
                        } else {
                            continuation.resume(false) // Resume the coroutine with failure
                            // The error goes to the caller from the callback; the resumed loop
                            // then stops at the check below.
                            onComplete(false, error)
                        }
                    }
                }

                if (!success) return@launch // Stop downloading further if a file fails

                currentFileIndex++
                progressLiveData.postValue(baseProgress.toFloat()) // 更新进度
            }

            // Also reached when every file was skipped as already completed.
            progressLiveData.postValue(100f) // All downloads completed
            onComplete(true, null)
        }
    }

    /**
     * Can be used alone; the group loop calls it once per file.
     */
    fun downloadFileChild(
        url: String,
        headers: Map<String, String>?,
        outputPath: String,
        onComplete: (Boolean, String?) -> Unit
    ) {
        // 检查本地文件是否已有部分下载内容（断点续传）
        val downloadedSize = getDownloadedSize(outputPath)
        LogUtil.d("downloadedSize:$downloadedSize")

        // 如果有已下载的部分，设置断点续传请求头
        val resumeHeaders = headers?.toMutableMap() ?: mutableMapOf()
        // An empty or missing file gets no Range, so the server sends the whole body.
        if (downloadedSize > 0) {
            resumeHeaders["Range"] = "bytes=$downloadedSize-"  // 请求从已下载的位置开始
        }

        // 发送下载请求
        service.downloadFile(url, resumeHeaders).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                LogUtil.d("response.code:${response.code()}")
                // 获取 Content-Range 头部
                val contentRange = response.headers().get("Content-Range")
                LogUtil.d("服务器返回的Content-Range: $contentRange")

                // isSuccessful already covers 200–299, so 206 passes the first test too.
                if (response.isSuccessful || response.code() == 206) {
                    // 服务器返回状态 200 (OK) 或 206 (Partial Content)
                    // Only a 206 continues the file on disk; a 200 carries the whole file.
                    response.body()?.let { body ->
                        saveFileGroup(body, outputPath, if (response.code() == 206) downloadedSize else 0L, onComplete)
                    } ?: onComplete(false, "返回体为空")
                } else if (response.code() == 416) {
                    // 416 表示范围请求无效，删除本地文件后重新下载
                    File(outputPath).delete()
                    // The retry finds no file, so it asks without Range; a server that answers 416
                    // again repeats this cycle.
                    downloadFileChild(url,headers,outputPath,onComplete)
                } else {
                    onComplete(false, "HTTP Error: ${response.code()}")
                }
            }

            // Network failures leave the file in place for a later resume.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onComplete(false, t.message ?: "Unknown error")
            }
        })
    }



    private fun saveFileGroup(
        body: ResponseBody,
        outputPath: String,
        downloadedSize: Long,
        onComplete: (Boolean, String?) -> Unit
    ) {
        Thread {
            try {
                val file = File(outputPath)
                // mkdirs returns false if the folder exists; the result is ignored and opening the
                // stream fails if it could not be created.
                file.parentFile?.mkdirs()

                // Append only when downloadedSize is positive, which downloadFileChild passes only
                // for a 206.
                val outputStream = FileOutputStream(file, downloadedSize > 0)
                val inputStream = body.byteStream()
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var totalBytesRead = downloadedSize
                // Example: 2000 bytes on disk and a 3000-byte body give 5000. An unknown length stays -1.
                val contentLength = body.contentLength().let { if (it >= 0) it + totalBytesRead else -1L }

                // Example: 4 files at index 1 give base 25 and next 50; with half the file written
                // progress is 25 + 0.5 × 25 = 37.50.
                val baseProgress = currentFileIndex * 100 / totalFiles
                val nextFileProgress = (currentFileIndex + 1) * 100 / totalFiles

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // 计算整体进度
                    val fileProgress = if (contentLength > 0) {
                        (baseProgress + totalBytesRead.toDouble() * (nextFileProgress - baseProgress) / contentLength)
                            .let { String.format(Locale.US, "%.2f", it) }.toFloat()
                    } else {
                        // Unknown length holds progress at this file's starting share until the
                        // loop posts its next value.
                        baseProgress.toFloat()
                    }

                    progressLiveData.postValue(fileProgress)
                }

                outputStream.flush()
                outputStream.close()
                inputStream.close()

                onComplete(true, null)
            } catch (e: IOException) {
                onComplete(false, (e.message ?: "File save error")+ " saveFileGroup")
            }
        }.start()
    }

    /**
     * A missing file counts as 0 bytes, meaning no resume.
     */
    private fun getDownloadedSize(outputPath: String): Long {
        val file = File(outputPath)
        return if (file.exists()) file.length() else 0L
    }

    /**
     * 目录
     */
    fun getKuaicunDownloadPath(context: Context): String {
        // From Android 10 the app-specific Downloads folder is used, falling back to internal
        // storage when external storage is unavailable.
        val baseDir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        }

        // One folder per second: two calls within the same second return the same folder.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val directory = File(baseDir, timeStamp)
        if (!directory.exists()) directory.mkdirs()

        return directory.absolutePath
    }


    /**
     * 随机文件名
     */
    fun generateRandomFileName(fileExtension: String, typeName: String = "output"): String {
        // Range is 1 to 9999 inclusive, so the same name can come up twice, e.g. "output_42.mp4".
        val randomNum = (1..9999).random()
        return "${typeName}_$randomNum.$fileExtension"
    }


    /**
     * ------通知栏进度------
     */

    fun createNotificationForProgress() {
        // Channels exist only from Android 8; older versions ignore the channel ID on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("download_channel", "下载进度", NotificationManager.IMPORTANCE_DEFAULT)
            mManager.createNotificationChannel(channel)
        }

        // 获取启动应用的 Intent
        val notificationIntent =
            App.appContext.packageManager.getLaunchIntentForPackage(
                App.appContext.packageName
            )
        if (notificationIntent != null) {
            // CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of stacking a
            // new one.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 onward.
        val resultPendingIntent: PendingIntent? = PendingIntent.getActivity(
            App.appContext,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A fresh builder resets text to 0 and bar to empty for each new download.
        mBuilder = NotificationCompat.Builder(App.appContext, "download_channel")
            .setContentTitle("快存提取通知")
            .setContentText("下载中： 0")
            .setSmallIcon(R.mipmap.logo)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    App.appContext.resources,
                    R.mipmap.logo
                )
            )
            .setProgress(100, 0, false)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(false)

        mManager.notify(PROGRESS_NOTIFICATION_ID, mBuilder.build())
    }

    /**
     * 进度
     */
    fun updateNotificationForProgress(progress: Int, desc: String) {
        // Example: progress 40 with desc "下载" shows "下载：40%" and a bar at 40 of 100.
        mBuilder.setContentText("$desc：$progress%")
            .setProgress(100, progress, false)

        if (progress >= 100) {
            // Max and progress of 0 remove the bar and show the completed text instead.
            mBuilder.setProgress(0, 0, false)
                .setContentText("$desc 完成")
        }

        // Reposting under the same ID updates the existing notification in place.
        mManager.notify(PROGRESS_NOTIFICATION_ID, mBuilder.build())
    }


}
