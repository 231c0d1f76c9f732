/*
 * Holds the processor as Any and casts it on each call, throwing ClassCastException if it is not a
 * DefaultUploadProcessor.
 */
package com.ixrerex.core.api.calls.upload

import com.ixrerex.core.data.scan.FileDataInterface
import org.json.JSONObject

/**
 * Bound reference to [DefaultUploadProcessor.addFilesWithMetaData]
 */
class ReceiverFileUploadAdapter(private val processor: Any) : Function2<JSONObject, FileDataInterface, Unit> {
    override fun invoke(metaData: JSONObject, fileData: FileDataInterface) = (processor as DefaultUploadProcessor).addFilesWithMetaData(metaData, fileData)
}
