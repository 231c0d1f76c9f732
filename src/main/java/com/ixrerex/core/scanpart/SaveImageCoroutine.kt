/*
 * Writes an extraction result's bitmap to a temporary WebP file in the data directory and points
 * the file data at that path and type. For image data it also fills in view data on the main
 * dispatcher, then copies size, metadata and camera connection details. The bitmap is recycled at
 * the end.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.result.ImageExtractionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class SaveImageCoroutine(private val result: ImageExtractionResult, private val fileData: FileDataInterface, private val scanPart: JVisionScanPart) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        Log.v(coroutineScope.javaClass.simpleName, "Saving image for ${result.classifier}")

        fileData.timestamp = System.currentTimeMillis()

        // Named with prefix tmp_ and a fresh currentTimeMillis reading, which can differ from the
        // timestamp set above.
        val tmpFile = File(Environment.getDataDirectory(scanPart.controller.context), String.format(Locale.ENGLISH, "%s%d", "tmp_", System.currentTimeMillis()))
        // A bitmap that is already recycled is not written, but the path and type below are still
        // recorded.
        if (!result.bitmap.isRecycled) {
            result.bitmap.saveBitmap(tmpFile, webpFormat, scanPart.settingsModel.imageCompressionQuality, scanPart.controller.authorizationModel.sessionKey)
        }

        fileData.data = tmpFile.absolutePath
        fileData.mimeType = "image/webp"
        fileData.fileType = "WEBP"

        if (fileData is ImageData) {
            // call this on main-Dispatcher and wait for it
            withContext(scanPart.controller.scopeProvider.mainDispatcher, FillImageDataCoroutine(scanPart, fileData))

            fileData.size.width = result.bitmap.width
            fileData.size.height = result.bitmap.height
            fileData.metadata = result.imageMetadata
            fileData.cameraConnectionData = result.cameraConnectionData
        }

        // Recycled last because the size fields above read the bitmap's width and height.
        result.bitmap.recycle()
    }
}
