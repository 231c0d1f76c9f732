/*
 * Runs the scan part's finishScan as a suspending job.
 */
package ixrerex.jallelor

internal class FinishScanJob(private val part: JallelorScanPart) {

    suspend fun run() {
        part.finishScan()
    }

}
