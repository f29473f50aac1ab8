package com.kc.download.entity

/**
 * 登录结果，只带 token。
 */
data class Login(
    var token: String,
)
