/*
 * Forwards each metadata and file pair straight to the processor's addFilesWithMetaData, so images
 * sent through it skip addImageMetaData.
 */
package com.ixrerex.core.api.calls.upload

import com.ixrerex.core.data.scan.FileDataInterface
import org.json.JSONObject

/**
 * Bound reference to [DefaultUploadProcessor.addFilesWithMetaData]
 */
class DirectFileUploadAdapter(private val processor: DefaultUploadProcessor) : Function2<JSONObject, FileDataInterface, Unit> {
    override fun invoke(metaData: JSONObject, fileData: FileDataInterface) = processor.addFilesWithMetaData(metaData, fileData)
}
