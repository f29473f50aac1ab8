/*
 * Records the fragment's success time once entries have been saved.
 */
package com.kc.download.ui.home.view

internal class EntriesSaveSuccessAction(private val fragment: DownLoadFg) : () -> Unit {
    override fun invoke() {
        fragment.setSuccessTime()
    }
}
