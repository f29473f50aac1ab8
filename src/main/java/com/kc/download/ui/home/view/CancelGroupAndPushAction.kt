/*
 * Cancels the download group for these output paths, then refreshes the fragment with pushUI.
 */
package com.kc.download.ui.home.view

internal class CancelGroupAndPushAction(private val fragment: DownLoadFg, private val outputPaths: List<String>) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            downloader.cancelDownloadFileGroup(outputPaths)
            pushUI()
        }
    }
}
