/*
 * Holds raw bytes with their MIME type and capture timestamp; an empty array means no data.
 */
package com.ixrerex.core.data.scan

import java.io.Serializable

class ByteArrayData: DataInterface<ByteArray>, Serializable {
    override var data = byteArrayOf()
    override var timestamp: Long? = null
    override var mimeType = ""
    override fun clear() {
        data = byteArrayOf()
        mimeType = ""
        timestamp = null
    }

    override val hasData: Boolean get() = data.isNotEmpty()
}
