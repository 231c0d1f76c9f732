package com.ixrerex.core.api.calls.upload

import com.ixrerex.core.data.scan.FileDataInterface
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Bound reference to [DefaultUploadProcessor.addFilesWithMetaData]
 */
class ObjectFileUploadAdapter(processor: Any) : FunctionReferenceImpl(2, processor, DefaultUploadProcessor::class.java, "addFilesWithMetaData", "addFilesWithMetaData(Lorg/json/JSONObject;Lcom/ixrerex/core/data/scan/FileDataInterface;)V", 0), Function2<JSONObject, FileDataInterface, Unit> {
    override fun invoke(metaData: JSONObject, fileData: FileDataInterface) = (receiver as DefaultUploadProcessor).addFilesWithMetaData(metaData, fileData)
}
