/*
 * After a one-second delay on the main thread, records the success time on the fragment.
 */
package com.kc.download.ui.home.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnlySingleDlLaunch(private val fg: DownLoadFg) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            fg.setSuccessTime()
        }
    }
}
