/*
 * Groups two lists of Format values, held as formats and entries.
 */
package com.kc.download.entity

data class ResourcesData(var formats: List<Format>, var entries: List<Format>)
