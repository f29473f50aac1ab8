/*
 * Sorts entries by ascending playlistIndex; if it is nullable, compareValues puts null first.
 */
package com.kc.download.ui.home.view

import com.kc.download.entity.EntryData

internal class EntryPlaylistComparator : Comparator<EntryData> {
    override fun compare(a: EntryData, b: EntryData): Int = compareValues(a.playlistIndex, b.playlistIndex)
}
