/*
 * Suspend callable that hands control to the part's nextPartOrProcess.
 */
package com.ixrerex.core.scanpart

class NextPartOrProcessCoroutine(private val scanPart: JVisionScanPart) : suspend () -> Unit {
    override suspend fun invoke() {
        scanPart.nextPartOrProcess()
    }
}
