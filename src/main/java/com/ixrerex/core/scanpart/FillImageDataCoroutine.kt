/*
 * Suspend block taking a coroutine scope that fills image data through the part's scan view.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.data.scan.FileDataInterface
import kotlinx.coroutines.CoroutineScope

class FillImageDataCoroutine(private val scanPart: JVisionScanPart, private val fileData: FileDataInterface) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        // Callers must pass ImageData, as SaveImageCoroutine checks first; yields null when no
        // scan view is set.
        return scanPart.scanView?.fillImageData(fileData as ImageData)
    }
}
