/*
 * Suspend callable refreshing the part's scan view, if any, with false.
 */
package com.ixrerex.core.scanpart

class UpdateScanViewCoroutine(private val scanPart: JVisionScanPart) : suspend () -> Unit {
    override suspend fun invoke() {
        scanPart.scanView?.update(false)
    }
}
