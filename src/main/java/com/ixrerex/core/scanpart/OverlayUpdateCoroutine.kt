/*
 * Applies an extraction update to the overlay, then refreshes the part's scan view with false,
 * skipping the refresh when none is set.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.overlay.Overlay

class OverlayUpdateCoroutine(private val overlay: Overlay, private val extractionUpdate: ExtractionUpdateInterface, private val scanPart: JVisionScanPart) : suspend () -> Unit {
    override suspend fun invoke() {
        overlay.update(extractionUpdate)
        scanPart.scanView?.update(false)
    }
}
