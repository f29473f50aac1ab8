/*
 * Waits one second, then, if a service is bound, sets its notification to 100% with the
 * save-success text.
 */
package com.kc.download.ui.home.view

import com.kc.download.R
import kotlinx.coroutines.delay

suspend fun updateSuccessNotification(fg: DownLoadFg) {
    delay(1000)
    fg.serviceBinder
        ?.updateNotificationForProgress(100, fg.getString(R.string.savesuccess))
}
