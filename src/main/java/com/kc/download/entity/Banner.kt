package com.kc.download.entity

import java.io.Serializable

/**
 * banner数据
 */
data class Banner(
    var url: String, // 图片Url
    var jumpType: Int,  // 跳转类型
    var jumpLink: String // 跳转链接
) : Serializable // 声明可以被序列化
