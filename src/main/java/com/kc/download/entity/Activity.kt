package com.kc.download.entity

import java.io.Serializable

/**
 * 活动数据实体
 */
data class Activity(
    var title: String, // 活动主题
    var introduction: String, // 介绍
    var jumpType: Int,  // 跳转类型
    var jumpLink: String, // 跳转链接

) : Serializable
