package com.kc.download.entity

/**
 * Api请求数据响应
 */
data class ApiResponse<T>(
    val data: T,  // 返回来的数据
    val code: Int,  // 请求状态码
    val msg: String // 请求 信息
)
