/*
 * A bound, lifecycle-aware service that owns one FileDownloader and hands itself to clients
 * through LocalBinder. Once created, it observes the downloader's progress LiveData and rewrites
 * the progress notification with each value, labelled with the current and total counts from
 * DownLoadFg. Single and group downloads are passed straight to the downloader, and its result
 * flag and message reach the optional callback.
 */
package com.kc.download.dl

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import com.kc.download.ui.home.view.DownLoadFg

class DownloadLifecycleService: LifecycleService()  {

     val downloader: FileDownloader = FileDownloader()

    inner class LocalBinder : Binder() {
        fun getService(): DownloadLifecycleService = this@DownloadLifecycleService

    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder{
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Using the service as owner ties this observer to the service's lifecycle, so updates
        // stop once it is destroyed.
        downloader.progressLiveData.observe(this, Observer { progress ->
            downloader.updateNotificationForProgress(progress.toInt(),"下载中:" +
            "${DownLoadFg.downloadCountCurrent}"+
            "/${DownLoadFg.downloadCountNum}")
        })

    }

    /**
     * The notification is created before startForeground, which needs the built notification.
     */
    fun createNotificationForProgress() {
         downloader.createNotificationForProgress()
        // 启动前台服务并显示通知
         startForeground(
             downloader.PROGRESS_NOTIFICATION_ID,downloader.mBuilder.build(),)
    }
    fun updateNotificationForProgress(progress: Int, desc: String) {
        downloader.updateNotificationForProgress(progress,desc)
    }

    fun startSingleFileDownload(url: String,headers:Map<String,String>?,outputFile:String,callback: ((Boolean,String?)-> Unit)? = null ){

        downloader.downloadFile(url,headers,outputFile) { result, messages ->
            callback?.invoke(result, messages)
        }

    }
    fun startGroupDownload(urls: List<String>,headersList:List<Map<String,String>>, outputPaths:List<String>,callback: ((Boolean,String?)-> Unit)? = null ){

        downloader.downloadFileGroup(urls,headersList,outputPaths) { result, messages ->
            callback?.invoke(result, messages)
        }

    }
}
