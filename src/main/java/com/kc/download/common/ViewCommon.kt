/*
 * Shared helpers for view models and screens. The BaseViewModel wrappers report problems in three
 * ways: launch saves any exception in exception, safeRequest sends a message to a callback, and
 * handlerRequest writes unhandled error messages to errorResponse. safeRequest runs the request on
 * the IO dispatcher and then calls back on Main. handlerRequest works on a response the caller
 * already has. getDesc builds a multi-line description of a Format and uses formatFileSize for its
 * size line. loginSuccess saves the token before it asks the app-wide view model to refresh user
 * info.
 */
package com.kc.download.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseViewModel
import com.kc.download.entity.ApiResponse
import com.kc.download.entity.Format
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.showLogin
import com.kc.download.utils.LogUtil
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 协程基础构造器
 */
fun BaseViewModel.launch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.() -> Unit = {},
    finallyBlock: suspend CoroutineScope.() -> Unit = {},
): Job {
    // The job runs in viewModelScope, so it stops when the ViewModel is cleared. An Exception from
    // tryBlock is stored in exception before catchBlock runs, and finallyBlock runs whether or not
    // the try block failed.
    return viewModelScope.launch {
        try {
            tryBlock()
        } catch (e: Exception) {
            e.let {
                exception.value = it
            }
            catchBlock()
        } finally {
            finallyBlock()
        }
    }
}

/**
 * 请求错误统一处理
 *
 * @param block  请求
 * @param onSuccess  成功回调
 * @param onError    错误回调
 */
suspend fun <T> BaseViewModel.safeRequest(
    block: suspend () -> ApiResponse<T>,
    onSuccess: suspend CoroutineScope.(ApiResponse<T>) -> Unit,
    onError: suspend CoroutineScope.(String) -> Unit = { },
) {
    try {
        // Only the request runs on IO. Its result comes back to this coroutine, and each callback
        // below switches to Main.
        val response = withContext(Dispatchers.IO) {
            block()
        }
        // Only code 200 counts as success. Any other code sends response.msg to onError and does
        // not throw.
        if (response.code == 200) {
            withContext(Dispatchers.Main) {
                onSuccess(response)
            }
        } else {
            withContext(Dispatchers.Main) {
                onError(response.msg)
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            onError("网络异常，请检查网络")
            LogUtil.d("网络异常")
        }
    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException, for example from a withTimeout inside block, is not an
        // IOException. It needs this branch before the general Exception branch, which would
        // otherwise catch it.
        withContext(Dispatchers.Main) {
            onError("请求超时")
            LogUtil.d("请求超时")
        }
    } catch (e: Exception) {
        // onSuccess runs inside the try, so an exception thrown from onSuccess also ends up here
        // as the generic unknown-error message.
        withContext(Dispatchers.Main) {
            onError("未知错误")
            LogUtil.d("未知错误")
        }
    }
}

/**
 * 按响应码分发处理，errorBlock 未处理时记录错误信息
 */
suspend fun <T> BaseViewModel.handlerRequest(
    response: ApiResponse<T>,
    successBlock: suspend CoroutineScope.(ApiResponse<T>) -> Unit = {},
    errorBlock: suspend CoroutineScope.(ApiResponse<T>) -> Boolean = {
        false
    }
) {
    // coroutineScope gives both blocks a CoroutineScope receiver and does not return until they
    // finish.
    coroutineScope {
        if (response.code == 200) {
            successBlock(response)
        } else {
            // errorBlock returns true when it has handled the error itself. With the default,
            // which returns false, response.msg is written to errorResponse.
            if (!errorBlock(response)) {
                errorResponse.value = response.msg
            }
        }
    }
}

/**
 * 检验登录状态
 *
 * @param alreadySuccess 如果已经登录
 */
fun checkLoginState(context: Context, alreadySuccess: () -> Unit = {}) {
    // When the user is not logged in, alreadySuccess is never called. The caller has to react
    // after login by some other route.
    if (MMKVManager.isLoggedIn()) {
        alreadySuccess()
    } else {

        showLogin(context)
    }
}

/**
 * 屏蔽底部导航的长按事件
 */
fun BottomNavigationView.clearLongClickToast(ids: List<Int>) {

    //获取BottomNavigationViews的子view，我们的BottomNavigationView的子view的第一个子布局是BottomNavigationMenuView
    val bottomNavigationMenuView = getChildAt(0) as ViewGroup
    //按传入的id数量遍历底部导航菜单的条目
    val viewCount = ids.size
    // Index i pairs the i-th child of the menu view with ids[i]. The menu needs at least ids.size
    // children, and each child must contain its id, or the lookup fails. Returning true from the
    // listener consumes the long press, so the default tooltip does not appear.
    for (i in 0..<viewCount) {
        val childAt = bottomNavigationMenuView.getChildAt(i)
        childAt.findViewById<View>(ids[i]).setOnLongClickListener { true }
    }
}

// 生成随机文件名的函数
fun generateRandomFileName(fileExtension: String, typeName: String = "output"): String {
    // The result looks like video_<yyyyMMdd_HHmmss>_4217.mp4, with the random part in 1..99999.
    // Two calls in the same second give the same name only if they draw the same number.
    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val randomInt = (1..99999).random(Random)
    return "${typeName}_${timestamp}_$randomInt.$fileExtension"
}

/**
 * Same scheme with only the date and a random suffix, and no type prefix or extension.
 */
fun generateRandomPathFileName(): String {
    val timestamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
    val randomInt = (1..99999).random(Random)
    return "${timestamp}_$randomInt"
}

// 封装 RequestBody 的函数
fun getRequestBody(dataMap: Map<String, Any?>): RequestBody {
    val gson = Gson()
    val json = gson.toJson(dataMap)
    // The map is turned into a Gson JSON string. With no charset in the media type, OkHttp encodes
    // the body as UTF-8.
    return json.toRequestBody("application/json".toMediaType())
}

//获取文件信息的描述
fun getDesc(format: Format, context: Context): String {

    // mediaType picks the layout. Anything other than video, image or audio, including null, falls
    // to else and shows only the size.
    return when (format.mediaType) {
        "video" -> {
            var res =
                "" + context.getString(R.string.typeVideo)

            if (format.formatNote != null) {
                res += context.getString(R.string.formatnote) + format.formatNote + "\n"
            }
            if (format.resolution != null) {
                res += context.getString(R.string.resoulation) + format.resolution + "\n"
            }
            if (format.fps != null) {
                res += context.getString(R.string.fps) + format.fps + " FPS\n"
            }

            if (format.ext != null) {
                res += context.getString(R.string.ext) + format.ext + "\n"
            }
            // The literal "none" means the format has no such codec, so that line is left out. For
            // example, a video-only stream shows no audio codec.
            val vcodec = if (format.vcodec == "none") null else format.vcodec
            vcodec?.let {
                res += context.getString(R.string.vcodec) + vcodec + "\n"
            }
            val acodec = if (format.acodec == "none") null else format.acodec
            acodec?.let {
                res += context.getString(R.string.acodec) + acodec + "\n"
            }

            res +=
                "${context.getString(R.string.filesize)}${
                    formatFileSize(
                        format.filesize,
                        format.filesizeApprox, context
                    )
                }\n"
            res += context.getString(R.string.savephoto)
            // The merge line shows yes or no from mergeAudio and is the last part of a video
            // description.
            res += context.getString(R.string.needmerge) + if (format.mergeAudio) {
                context.getString(R.string.yes)
            } else {
                context.getString(R.string.no)
            }


            res
        }

        "image" -> {
            var res = "" + context.getString(R.string.typeimage)
            if (format.ext != null) {
                res += context.getString(R.string.ext) + format.ext + "\n"
            }
            // The dimension line appears only when both sides are known, e.g. 1920x1080.
            if (format.width != null && format.height != null) {
                res += context.getString(R.string.WHImage) + "${format.width}x${format.height}\n"
            }
            res +=
                "${context.getString(R.string.filesize)}${
                    formatFileSize(
                        format.filesize,
                        format.filesizeApprox, context
                    )
                }\n"
            res += context.getString(R.string.savephoto)
            res
        }

        "audio" -> {
            var res = "" + context.getString(R.string.typeAudio)
            if (format.formatNote != null) {
                res += context.getString(R.string.formatnote) + format.formatNote + "\n"
            }
            if (format.ext != null) {
                res += context.getString(R.string.ext) + format.ext + "\n"
            }
            val acodec = if (format.acodec == "none") null else format.acodec
            acodec?.let {
                res += context.getString(R.string.acodec) + acodec + "\n"
            }

            res +=
                "${context.getString(R.string.filesize)}${
                    formatFileSize(
                        format.filesize,
                        format.filesizeApprox, context
                    )
                }\n"
            // Audio ends with the savedir text, while video and image end with savephoto.
            res += context.getString(R.string.savedir)
            res
        }

        else -> {
            var res = "" + context.getString(R.string.notypeinfo)
            res +=
                "${context.getString(R.string.filesize)}${
                    formatFileSize(
                        format.filesize,
                        format.filesizeApprox, context
                    )
                }\n"
            res
        }
    }


}

//格式化文件尺寸
fun formatFileSize(size: Long?, approxSize: Long?,context: Context): String {
    // The exact size is preferred and the approximate size is the fallback. When both are null,
    // the unknown string is returned.
    var fileSize = size
    if (fileSize == null) {
        fileSize = approxSize
    }
    fileSize ?: return context.getString(R.string.unknown)
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var fileSizeInDouble = fileSize.toDouble()
    var unitIndex = 0
    // Divides by 1024 until the value drops below 1024 or the unit reaches TB. For example,
    // 1536000 becomes 1500 KB, then 1.46 MB. Sizes of 1024 TB or more stay in TB.
    while (fileSizeInDouble >= 1024 && unitIndex < units.size - 1) {
        fileSizeInDouble /= 1024.0
        unitIndex++
    }
    // Locale.US keeps a dot as the decimal separator whatever the device locale is.
    return String.format(Locale.US, "%.2f %s", fileSizeInDouble, units[unitIndex])
}


/**
 * Saves the token first, then asks App.appViewModel to load the user's info.
 */
fun loginSuccess(token: String) {
    //保存Token
    MMKVManager.setToken(token)
    //更新用户的信息
    App.appViewModel.getUserInfo()
}
