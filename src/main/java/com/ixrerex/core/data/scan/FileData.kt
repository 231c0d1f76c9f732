/*
 * Records a captured file by its path, with its MIME type, file type and timestamp; clearing also
 * removes the file from disk.
 */
package com.ixrerex.core.data.scan

import java.io.File
import java.io.Serializable

open class FileData: FileDataInterface, Serializable {
    override var data = ""
    override var timestamp: Long? = null
    override var mimeType = ""
    override var fileType = ""
    /**
     * Takes the text after the last slash, e.g. "/x/y/scan.jpg" gives "scan.jpg"; a path without a
     * slash is returned whole.
     */
    override val fileName get() = data.substringAfterLast("/")
    override fun clear() {
        // Deletion is tried only for a non-empty path; its result is not checked, so the fields
        // reset even if the file remains.
        if (hasData) {
            File(data).delete()
        }
        data = ""
        mimeType = ""
        fileType = ""
        timestamp = null
    }

    override val hasData: Boolean get() = data.isNotEmpty()
}
