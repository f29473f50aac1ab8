/*
 * Mutable data holder for a login result: a token, a bind-phone flag and two identifiers.
 */
package com.kc.download.entity

data class WxLogin(
    var token: String,
    var needBindPhone: Boolean,
    var unionid: String,
    var openid: String,
)
