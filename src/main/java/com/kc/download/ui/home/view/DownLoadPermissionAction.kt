/*
 * Runs link analysis after the permission prompt. An empty or whitespace-only link only shows a
 * dialog. Otherwise a loading indicator appears and the address lookup runs. Its result becomes a
 * country code in a lifecycle-bound coroutine, and then the trimmed link and code go to the view
 * model.
 */
package com.kc.download.ui.home.view

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.kc.download.R
import com.kc.download.helper.showDialog
import com.kc.download.helper.showLoading
import com.kc.download.helper.showPermissionDown
import com.kc.download.utils.LogUtil
import kotlinx.coroutines.launch

internal class DownLoadPermissionAction(private val fragment: DownLoadFg) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            showPermissionDown(requireContext()) {
                if (TextUtils.isEmpty(mBinding.edLink.text.toString().trim())) {
                    showDialog(requireContext(), getString(R.string.linknoempty))
                } else {
                    showLoading(requireContext(), getString(R.string.extracting))
                    getAddressIP {
                        // The coroutine is tied to the fragment's lifecycle, so it is cancelled
                        // and analysis is skipped if the fragment is destroyed first.
                        lifecycleScope.launch {
                            val code = getCountryCode(it)
                            LogUtil.d("最终的code: $code")
                            // The link is read again here, so any edit made while the lookup ran
                            // is what gets analyzed.
                            mViewModel.analyzeLink(
                                mBinding.edLink.text.toString().trim(),
                               code
                            )
                        }
                    }
                }
            }
        }
    }
}
