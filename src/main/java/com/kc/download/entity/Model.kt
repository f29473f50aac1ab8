/*
 * Identifies an item by a display name and a numeric id.
 */
package com.kc.download.entity

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets instances pass through Java object serialization.
 */
data class Model(
    var name: String,
    var id: Int
) : Serializable
