/*
 * Describes one media format, with its codecs, size, dimensions, URL and request headers, for Gson
 * to fill from JSON. @SerializedName maps snake_case keys such as format_note onto the camelCase
 * properties; properties without it use their own names as keys.
 */
package com.kc.download.entity

import com.google.gson.annotations.SerializedName

/**
 * playlistIndex, mergeAudio and memberBenefits are non-null primitives, so if their key is missing
 * Gson leaves them as 0 or false.
 */
data class Format(
    var format: String?,
    @SerializedName("format_note")
    var formatNote: String?,
    var fps: String?,
    var width: String?,
    var height: String?,
    var resolution: String?,
    var vcodec: String?,
    var acodec: String?,
    var url: String?,
    var ext: String?,
    @SerializedName("url_protocol")
    var urlProtocol: String?,
    var filesize: Long?,
    @SerializedName("playlist_index")
    var playlistIndex: Int,
    @SerializedName("filesize_approx")
    var filesizeApprox: Long?,
    @SerializedName("merge_audio")
    var mergeAudio: Boolean,
    @SerializedName("member_benefits")
    var memberBenefits: Boolean,
    @SerializedName("http_headers")
    var httpHeaders: Map<String, String>?,
    @SerializedName("media_type")
    var mediaType: String?,
)
