/*
 * Data holder pairing a popup url with a jump type and link.
 */
package com.kc.download.entity

/**
 * Only url defaults (to empty); callers must supply jumpType and jumpLink.
 */
data class Popup(
    var url: String = "",
    var jumpType: Int,
    var jumpLink: String
)
