/*
 * Runs FFmpegKit jobs that turn a local video into a new file in the app's save directory and then
 * pass that file to the media store; some jobs also take an image or audio file. Each public
 * method builds an argument array and stamps the output with a creation_time read from the device
 * clock. It then starts the job asynchronously, so the method returns before the file exists. The
 * completion callback copies the result with MediaUtil.copyFileToMediaUri and deletes the working
 * file only when that copy reports success. Most methods then call hideLoading and show a toast;
 * vVMergeDownload and refreshVideoAndImage report through callbacks and never call hideLoading.
 */
package com.kc.download.utils

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.kc.download.R
import com.kc.download.helper.hideLoading
import com.luck.picture.lib.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds no fields, so calls share nothing but the save directory and the global loading indicator;
 * several jobs may run at once, each writing to the output name it generated.
 */
object FfmpegUtils {

    /**
     * 视频转gif
     */
    fun changeGif(
        context: Context,
        videoFilePath: String,
        successResult: () -> Unit = {},
    ) {
        // The extension given to generateRandomFileName decides the output container; the same
        // path is read again inside the callback to find the finished file.
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("gif")
        // SimpleDateFormat without a locale formats in the device's default locale and time zone,
        // so the creation_time tag holds local wall-clock time.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // fps=30 resamples to 30 frames per second, and scale=720:-1 sets the width to 720 and
        // derives the height from the aspect ratio, so a 1920x1080 clip becomes 720x405; lanczos
        // selects the resampling kernel.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-vf", "fps=30,scale=720:-1:flags=lanczos",
            "-c:v", "gif",
            "-metadata", "creation_time=$date",
            fileName
        )
        // The lambda runs once the session ends and this method has already returned, so nothing
        // after this call may assume the GIF exists.
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode

            // ReturnCode.isSuccess holds only for exit code 0; a failed or cancelled session takes
            // the else branch.
            if (ReturnCode.isSuccess(returnCode)) {
                //成功转换
                val gifFile = File(fileName)
                // If the copy fails, the GIF stays in the save directory and the success path
                // still runs, including successResult and the success toast.
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, gifFile)
                if (saveSuccess) {
                    gifFile.delete()
                }
                hideLoading()
                // successResult runs after the loading indicator is hidden and is never called on
                // failure.
                successResult.invoke()
                ToastUtil.showShort(context, context.getString(R.string.ConversionSuccessful))
            } else {
                hideLoading()
                //失败转换
                ToastUtil.showShort(context, context.getString(R.string.ConversionFail))
            }
        }
    }

    /**
     * 提取视频封面
     */
    fun extractVideoCover(
        context: Context,
        videoFilePath: String,
        successResult: () -> Unit = {},
    ) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("jpg")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // Because -ss comes after -i, FFmpeg seeks on the output side and decodes up to one second
        // in before taking a single frame (-vframes 1); -q:v 2 sits near the best end of the 2–31
        // JPEG quality scale, where lower means better.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-ss", "00:00:01.000",
            "-vframes", "1",
            "-q:v", "2",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                successResult.invoke()
                ToastUtil.showShort(context, context.getString(R.string.ExtractionSuccessful))
            } else {
                hideLoading()
                ToastUtil.showShort(context, context.getString(R.string.ExtractionFail))
            }
        }
    }

    /**
     * 视频压缩
     */
    fun compressVideo(context: Context, videoFilePath: String) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // -r 15 forces 15 frames per second on the output, so a 30 fps source keeps every other
        // frame; video is re-encoded with libx264 and audio with AAC, and no bitrate or size is
        // set, so the saving comes from the frame rate and encoder defaults.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-r", "15",
            "-c:v", "libx264",
            "-c:a", "aac",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.CompressionCompleted))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.CompressionFail))
            }
        }
    }

    /**
     * 变速
     */
    fun changeSpeedVideo(context: Context, videoFilePath: String) {
        // speed scales presentation timestamps: setpts=0.5*PTS moves a frame shown at 4 s to 2 s,
        // so the picture plays twice as fast; the Double is written into the filter as 0.5.
        val speed = 0.5
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-vf", "reverse",
            "-filter:v", "setpts=${speed}*PTS",
            "-c:v", "libx264",
            "-c:a", "aac",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.TransmissionCompleted))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.TransmissionFail))
            }
        }
    }

    /**
     * 音频获取
     */
    fun outputAudio(context: Context, videoFilePath: String, successResult: () -> Unit = {}) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp3")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // -vn drops every video stream, and with no codec given FFmpeg picks the audio encoder
        // from the .mp3 extension.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-vn",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                // Here the indicator is hidden before the media-store copy, while the other
                // methods hide it afterwards.
                hideLoading()
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                successResult.invoke()
                ToastUtils.showToast(context, context.getString(R.string.ExtractionSuccessful))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ExtractionFail))
            }
        }
    }

    /**
     * 反转视频
     */
    fun reversedVideo(context: Context, videoFilePath: String) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // reverse and areverse play picture and sound backwards; both filters buffer the whole
        // clip before writing, so memory use grows with the input's length.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-c:v", "libx264",
            "-vf", "reverse",
            "-af", "areverse",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.InvertedSuccessfully))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.InvertedFail))
            }
        }
    }

    /**
     * 镜像视频
     */
    fun mirrorVideo(context: Context, videoFilePath: String) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // hflip mirrors the picture left to right and forces a libx264 re-encode, while -acodec
        // copy passes the audio through unchanged, so the source audio codec must be one that MP4
        // accepts.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-vf", "hflip",
            "-vcodec", "libx264",
            "-acodec", "copy",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ProcessingSuccessful))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ProcessingFail))
            }
        }
    }

    /**
     * 分辨率变化
     */
    fun resolutionVideo(context: Context, videoFilePath: String) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // -s 720x480 sets a fixed frame size without keeping the aspect ratio, so a 1920x1080
        // (16:9) source is squeezed to 3:2.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-s", "720x480",
            "-c:v", "libx264",
            "-c:a", "aac",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ScalingCompleted))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ScalingFail))
            }
        }
    }

    /**
     * 更换视频封面
     */
    fun changeCover(context: Context, videoFilePath: String, imagePath: String) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // -map 0 keeps every stream of the video and -map 1 adds the image. -c copy passes all
        // streams through, then -c:v:1 png re-encodes only the second output video stream, which
        // is the image when the video has a single video stream. attached_pic marks that stream as
        // cover art rather than a playable track.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-i", imagePath,
            "-map", "0",
            "-map", "1",
            "-c", "copy",
            "-c:v:1", "png",
            "-disposition:v:1", "attached_pic",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ChangeComplete))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.ChangeFailed))
            }
        }
    }

    /**
     * 视频音频分离
     */
    fun vVSeparate(context: Context, videoFilePath: String) {
        // Both outputs go to the save directory with a fixed literal prefix before the random
        // name; neither gets creation_time metadata.
        val videoFileName = DownloadUtils.getSavePathStr(context) + "/" + "分离视频" + Utils.generateRandomFileName("mp4")
        val voiceFileName = DownloadUtils.getSavePathStr(context) + "/" + "分离音频" + Utils.generateRandomFileName("mp3")
        // One FFmpeg run writes two files, and options placed before each output name apply only
        // to that output. The first output is audio only (-vn), re-encoded to MP3 with libmp3lame;
        // the second is video only (-an), copied without re-encoding. The same file is opened
        // again as a second input.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-vn",
            "-c:a", "libmp3lame",
            voiceFileName,
            "-i", videoFilePath,
            "-an",
            "-c:v", "copy",
            videoFileName
        )
        LogUtil.d("$videoFileName \n $voiceFileName")
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                //视频文件
                val videoFile = File(videoFileName)
                // The two copies are independent: one file can reach the media store while the
                // other stays in the save directory, and the completion toast is shown either way.
                val videoSaveSuccess = MediaUtil.copyFileToMediaUri(context, videoFile)
                if (videoSaveSuccess) {
                    videoFile.delete()
                }

                //音频文件
                val voiceFile = File(voiceFileName)
                val voiceSaveSuccess = MediaUtil.copyFileToMediaUri(context, voiceFile)
                if (voiceSaveSuccess) {
                    voiceFile.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.SeparationCompleted))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.SeparationFailed))
            }
        }
    }

    /**
     * 视频音频合并
     */
    fun vVMerge(context: Context, videoFilePath: String, audioFilePath: String) {
        val fileName = DownloadUtils.getSavePathStr(context) + "/" + Utils.generateRandomFileName("mp4")
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // -map takes the picture from the video file and the sound from the audio file, even when
        // the video has a track of its own. Stream copy requires both codecs to fit in an MP4
        // container.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-i", audioFilePath,
            "-map", "0:v:0", "-map", "1:a:0",
            "-c:v", "copy",
            "-c:a", "copy",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    file.delete()
                }
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.MergeCompleted))
            } else {
                hideLoading()
                ToastUtils.showToast(context, context.getString(R.string.MergeFailed))
            }
        }
    }

    fun vVMergeDownload(
        context: Context,
        videoFilePath: String,
        audioFilePath: String,
        saveCommand: String,
        successResult: () -> Unit,
        failResult: () -> Unit,
    ) {
        val videoFile = File(videoFilePath)
        val audioFile = File(audioFilePath)
        // The output keeps the video file's name behind an ff_ prefix, so its extension, and with
        // it the container, follows the downloaded video.
        val fileName = DownloadUtils.getSavePathStr(context) + "/ff_" + videoFile.name
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // saveCommand is split into tokens by FFmpegKit.parseArguments and spread between the
        // stream maps and the metadata, so it supplies the codec and other output options; for
        // example "-c copy" becomes the two arguments -c and copy.
        val ffmpegCommand = arrayOf(
            "-i", videoFilePath,
            "-i", audioFilePath,
            "-map", "0:v:0", "-map", "1:a:0",
            *FFmpegKit.parseArguments(saveCommand),
            "-metadata", "creation_time=$date",
            fileName
        )
        // Logs the complete argument list joined by spaces, including the tokens parsed from
        // saveCommand.
        LogUtil.d("ffmpegCommand:${ffmpegCommand.joinToString(" ")}")
        // Unlike the methods above, neither branch calls hideLoading; the caller must close any
        // indicator from successResult or failResult.
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            // If the copy to the media store fails, the merged file is dropped and the failure
            // reported; the downloaded video and audio stay, as after a failed merge.
            if (ReturnCode.isSuccess(returnCode)) {
                val file = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, file)
                if (saveSuccess) {
                    //删除源文件
                    file.delete()
                    // The downloaded video and audio are removed only here, after the merged file
                    // has reached the media store, and successResult follows all three deletions.
                    videoFile.delete()
                    audioFile.delete()
                    successResult.invoke()
                } else {
                    file.delete()
                    failResult.invoke()
                    ToastUtils.showToast(context, context.getString(R.string.MergeFailed))
                }
            } else {
                // When FFmpeg itself fails, both downloaded inputs are kept and only failResult
                // and the toast report it.
                failResult.invoke()
                ToastUtils.showToast(context, context.getString(R.string.MergeFailed))
            }
        }
    }

    /**
     * 刷新媒体库
     */
    fun refreshVideoAndImage(context: Context, filePath: String, successResult: () -> Unit) {
        val file = File(filePath);
        // The copy is written to the save directory under an ff_ prefix; stream copy for video and
        // audio changes only the container and the creation_time tag, which is set to the current
        // time.
        val fileName = DownloadUtils.getSavePathStr(context) + "/ff_" + file.name
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val ffmpegCommand = arrayOf(
            "-i", file.path,
            "-c:v", "copy",
            "-c:a", "copy",
            "-metadata", "creation_time=$date",
            fileName
        )
        FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
            val returnCode = session.returnCode
            // There is no else branch: after an FFmpeg failure or a failed media-store copy,
            // successResult is not called, no toast appears and the source file stays; after a
            // failed copy the ff_ file stays as well.
            if (ReturnCode.isSuccess(returnCode)) {
                val outFile = File(fileName)
                val saveSuccess = MediaUtil.copyFileToMediaUri(context, outFile)
                if (saveSuccess) {
                    //删除源文件
                    outFile.delete()
                    file.delete()
                    successResult.invoke()
                }
            }
        }
    }
}
