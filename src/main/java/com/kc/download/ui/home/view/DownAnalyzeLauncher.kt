/*
 * Opens DownAnalyzeActivity from the fragment's context, which must still be attached.
 */
package com.kc.download.ui.home.view

import com.kc.download.ui.my.view.DownAnalyzeActivity

internal class DownAnalyzeLauncher(private val fragment: DownLoadFg) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            DownAnalyzeActivity.launch(requireContext())
        }
    }
}
