package com.kc.download

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.MediaColumns
import java.io.File
import org.robolectric.Shadows.shadowOf

/** The device's media store ("media" authority) in the tests: keeps each inserted row's name, type and bytes. */
class MediaStore : ContentProvider() {
    class Row(val name: String, val mime: String, val file: File)

    val rows = mutableListOf<Row>()
    /** While set, the store takes no new item, as a full device would. */
    var refuse = false
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (refuse) return null
        val row = Row(values!!.getAsString(MediaColumns.DISPLAY_NAME), values.getAsString(MediaColumns.MIME_TYPE), File.createTempFile("row", ""))
        rows += row
        return ContentUris.withAppendedId(uri, rows.size.toLong())
            .also { shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { row.file.outputStream() } }
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p ?: arrayOf("_id"))
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
