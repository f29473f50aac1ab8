/*
 * Cancels one output file's download through the fragment's downloader, then refreshes the
 * fragment's UI.
 */
package com.kc.download.ui.home.view

class OnlySingleDlCancel(private val fg: DownLoadFg, private val outputFile: String) : () -> Unit {
    override fun invoke() {
        fg.downloader.cancelDownloadFile(outputFile)
        fg.pushUI()
    }
}
