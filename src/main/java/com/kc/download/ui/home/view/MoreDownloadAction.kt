/*
 * Starts a multi-file download, first passing the headers through getUpdatedHeaders together with
 * the output paths.
 */
package com.kc.download.ui.home.view

internal class MoreDownloadAction(private val fragment: DownLoadFg, private val urls: List<String>,
    private val headers: List<Map<String, String>>, private val outputPaths: List<String>) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            moreDL(urls,getUpdatedHeaders(headers,outputPaths),outputPaths)
        }
    }
}
