package com.kc.download.utils

object Utils {
    /**
     * 随机文件名，e.g. output_<yyyyMMdd_HHmmss>_<n>.mp4 (same as the common helper).
     */
    fun generateRandomFileName(fileExtension: String): String =
        com.kc.download.common.generateRandomFileName(fileExtension)
}
