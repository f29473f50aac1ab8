/*
 * Maps a path to the line file '<path>', usable as a joinToString transform.
 */
package com.kc.download.ui.home.view

internal object FileListLineFormatter : (String) -> CharSequence {
    override fun invoke(path: String) = "file '$path'"
}
