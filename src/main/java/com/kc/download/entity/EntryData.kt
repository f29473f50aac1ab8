/*
 * Links a file name to a playlist index; both are nullable, so either may be absent.
 */
package com.kc.download.entity

data class EntryData(
    var fileName: String?,
    var playlistIndex: Int?
)
