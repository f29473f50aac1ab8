package com.kc.download.entity

/**
 * 四元组，和 Pair/Triple 一样可以解构。
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
