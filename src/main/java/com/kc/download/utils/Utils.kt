package com.kc.download.utils

object Utils {
    /**
     * A random file name, e.g. output_<yyyyMMdd_HHmmss>_<n>.mp4, as the common helper makes it.
     */
    fun generateRandomFileName(fileExtension: String): String =
        com.kc.download.common.generateRandomFileName(fileExtension)
}
