package com.kc.download.entity

/**
 * 公告数据实体
 */
data class Bulletin(
    var title:String = "",
    var jumpType: Int,  // 跳转类型
    var jumpLink: String // 跳转链接
)
