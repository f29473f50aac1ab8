/*
 * Pairs a record id with a link and its creation time, which is kept as text.
 */
package com.kc.download.entity

data class DownloadAnalyze(
    var recordId: Int,
    var link: String,
    var createTime: String
)
