/*
 * Refreshes the fragment's download UI by calling pushUI.
 */
package com.kc.download.ui.home.view

internal class PushUiAction(private val fragment: DownLoadFg) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            pushUI()
        }
    }
}
