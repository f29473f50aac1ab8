/*
 * Restarts a single download with the same URL, output file and headers it was created with.
 */
package com.kc.download.ui.home.view

class OnlySingleDlRetry(
    private val fg: DownLoadFg,
    private val fileUrl: String,
    private val outputFile: String,
    private val headers: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        fg.onlySingleDL(fileUrl, outputFile, headers)
    }
}
