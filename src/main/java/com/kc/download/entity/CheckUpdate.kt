/*
 * Holds the result of an update check: a numeric state, a URL and a reason text.
 */
package com.kc.download.entity

data class CheckUpdate(
    var updateState: Int,
    var url: String,
    var updateReason: String
)
