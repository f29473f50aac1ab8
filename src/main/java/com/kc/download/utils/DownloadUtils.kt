/*
 * Picks a download folder, remuxes downloaded streams with FFmpegKit, and moves finished files
 * into media storage through MediaUtil.copyFileToMediaUri. FFmpegKit.execute runs synchronously,
 * so the merge methods block the calling thread until ffmpeg exits. Inputs are deleted only when
 * ffmpeg returns success. The output is deleted only when the copy reports success. On any failure
 * the files stay where they are.
 */
package com.kc.download.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object DownloadUtils {

     /**
      * From Android Q onward this is the app-specific Downloads folder. Earlier versions use the
      * public Downloads folder.
      */
     fun getSavePathStr(context: Context):String {
        val externalFilesDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File("")
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!
        }
        return externalFilesDir.absolutePath
    }
    //合并音视频
    fun mergeVideoAndAudio(
        videoFilePath: String,
        audioFilePath: String,
        outputFilePath: String,
        context: Context
    ) {
        // Generate the current date and time for the creation timestamp.
        val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        // FFmpeg command to merge video and audio and set creation timestamp.
        val ffmpegCommand =
            "-i $videoFilePath -i $audioFilePath -c:v copy -c:a copy -metadata creation_time='$currentDateTime' $outputFilePath"


        // The copy codecs join the video and audio streams without re-encoding. The output
        // container follows the extension of outputFilePath.
        val session = FFmpegKit.execute(ffmpegCommand)
        // On failure nothing is deleted and the caller is not told.
        if (ReturnCode.isSuccess(session.returnCode)) {
            File(videoFilePath).delete()
            File(audioFilePath).delete()
            val file = File(outputFilePath)
            val saveSuccess = MediaUtil.copyFileToMediaUri(context,file)
            if (saveSuccess){
                file.delete()
            }
        }
    }

    /**
     * Remuxes a single input, such as a playlist of TS segments, into outputFile, copying all
     * streams without re-encoding.
     */
    fun mergeTsM3u8(context: Context, inputFile: String, outputFile: String) {
        // 获取当前时间
        val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        // FFmpeg 命令
        val command = "-i $inputFile -c copy -metadata creation_time='$currentDateTime' $outputFile"

        val session = FFmpegKit.execute(command)
        if (ReturnCode.isSuccess(session.returnCode)) {
            File(inputFile).delete()
            val file = File(outputFile)
            val saveSuccess = MediaUtil.copyFileToMediaUri(context,file)
            if (saveSuccess){
                file.delete()
            }
        }
    }

    //移动文件
    fun saveAndDelete(filePath: String, context: Context) {
        // This needs no ffmpeg step: it copies the file into media storage and deletes the
        // original only when the copy succeeds.
        val file = File(filePath)
        val saveSuccess = MediaUtil.copyFileToMediaUri(context,file)
        if (saveSuccess){
            file.delete()
        }

    }
}
