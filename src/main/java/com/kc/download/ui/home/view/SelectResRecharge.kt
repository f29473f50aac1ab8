/*
 * Opens the recharge screen using the fragment's context.
 */
package com.kc.download.ui.home.view

import com.kc.download.ui.recharge.view.RechargeActivity

class SelectResRecharge(private val fg: DownLoadFg) : () -> Unit {
    override fun invoke() {
        RechargeActivity.launch(fg.requireContext())
    }
}
