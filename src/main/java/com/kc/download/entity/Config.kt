/*
 * Carries a single setting, reviewState, which defaults to -1 when the constructor is not given a
 * value.
 */
package com.kc.download.entity

data class Config(
    var reviewState: Int = -1
)
