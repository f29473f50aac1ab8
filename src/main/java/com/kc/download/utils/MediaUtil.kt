package com.kc.download.utils

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File
import java.net.URLConnection

object MediaUtil {
    /**
     * Copies the file into the media store (video, audio or images, by its extension's MIME
     * type) and returns true on success. The source file is left in place; callers delete it on
     * success.
     */
    fun copyFileToMediaUri(context: Context, file: File): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: return false
        val collection = when {
            mimeType.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            mimeType.startsWith("audio/") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            mimeType.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> return false
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values) ?: return false
        return try {
            val out = resolver.openOutputStream(uri) ?: throw IllegalStateException("no output stream for $uri")
            out.use { file.inputStream().use { input -> input.copyTo(it) } }
            true
        } catch (e: Exception) {
            LogUtil.e("copyFileToMediaUri failed: ${e.message}")
            // The half-written entry is removed so the media store keeps no broken item.
            resolver.delete(uri, null, null)
            false
        }
    }
}
