/*
 * Posts download progress notifications on one channel, "download_channel_id".
 * showProgressNotification creates the channel on Android O and later and posts an ongoing bar at
 * 0. updateProgressNotification reposts under the same id, which replaces that notification.
 * dismissNotification cancels it. updateProgressNotification never creates the channel, so on O
 * and later showProgressNotification should run first.
 */
package com.kc.download.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.kc.download.R

object DownloadNotificationUtils {
    private const val CHANNEL_ID = "download_channel_id"
    val notificationId = 1

    fun showProgressNotification(context: Context, notificationId: Int, title: String, content: String) {
        // Creating a channel whose ID already exists does nothing, so running this on each call is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Download Channel",
                NotificationManager.IMPORTANCE_LOW
            )


            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.icon_m)
            .setProgress(100, 0, false)
            .setOngoing(true) // 使通知不可关闭

        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, builder.build())
        }
    }

    /**
     * Pass autoCancel false while the download runs: the notification stays ongoing and cannot be
     * swiped away. Pass true at the end: for example progress 100 with autoCancel true makes it
     * swipeable and removed when tapped.
     */
    fun updateProgressNotification(context: Context, notificationId: Int, progress: Int, title: String, content: String, autoCancel: Boolean) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.icon_m)
            .setProgress(100, progress, false)
            .setOngoing(!autoCancel) // 完成后允许关闭
            .setAutoCancel(autoCancel)

        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, builder.build())
        }
    }

    /**
     * Removes the notification posted under notificationId, whether it is still ongoing or not.
     */
    fun dismissNotification(context: Context, notificationId: Int) {
        with(NotificationManagerCompat.from(context)) {
            cancel(notificationId)
        }
    }
}
