package com.kc.download.entity

/**
 * Api请求错误响应
 */
data class ApiResponseError(
    val code: Int,  // 请求状态码
    val msg: String // 请求 信息
)
