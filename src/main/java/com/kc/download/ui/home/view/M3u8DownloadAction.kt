/*
 * Starts an m3u8 download of the captured format on the fragment.
 */
package com.kc.download.ui.home.view

import com.kc.download.entity.Format

internal class M3u8DownloadAction(private val fragment: DownLoadFg, private val format: Format) :
    () -> Unit {
    override fun invoke() {
        fragment.apply {
            m3u8Download(format)
        }
    }
}
