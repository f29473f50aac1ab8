package com.kc.download.ui.home.view

import com.kc.download.utils.LogUtil

/**
 * Progress callback; an empty tvState counts as idle, so the bar and label reset to zero and
 * progress is ignored.
 */
internal class ServiceProgressUpdate(private val fragment: DownLoadFg) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (fragment.mBinding.tvState.text != "") {
            // 不为空 - 设置进度值
            fragment.mBinding.progress.progress = progress.toInt()
            fragment.mBinding.tvProgress.text = "%.2f%%".format(progress)

            // 进度变化时才打印日志
            if (progress!= fragment.lastProgress ) {
                fragment.lastProgress = progress
                LogUtil.d("已更新进度到${progress}%")
            }
        } else {
            // 为空 - 重置进度为0
            fragment.mBinding.progress.progress = 0
            fragment.mBinding.tvProgress.text = "0.00%"
        }
    }
}
