/*
 * Records the fragment's success time after an m3u8 save.
 */
package com.kc.download.ui.home.view

internal class M3u8SaveSuccessAction(private val fragment: DownLoadFg) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            setSuccessTime()
        }
    }
}
