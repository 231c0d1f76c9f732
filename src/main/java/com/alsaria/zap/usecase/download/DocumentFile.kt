/*
 * Parcelable pairing of a display filename with a local path, exposed as a File.
 */
package com.alsaria.zap.usecase.download

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentFile(
    val filename: String,
    private val sourcePath: String,
) : Parcelable {
    val sourceFile: File get() = File(sourcePath)
}
