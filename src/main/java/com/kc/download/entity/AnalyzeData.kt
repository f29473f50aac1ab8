package com.kc.download.entity

// 解析结果数据
data class AnalyzeData(
    var link:String,//原始分享链接
    var platform:String,//平台
    var resources: List<ResourcesData>
)
