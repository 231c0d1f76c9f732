/*
 * Extends the data contract for string file paths with a derived name and a file type.
 */
package com.ixrerex.core.data.scan

interface FileDataInterface: DataInterface<String> {
    val fileName: String
    var fileType: String
}
