/*
 * Numbers the update states that every extraction shares as the Int codes 0 to 15, which travel in
 * ExtractionUpdateInterface.state.
 */
package com.ixrerex.core.extraction

/** The states of [ExtractionUpdateInterface] that every extraction publishes. */
object ExtractionUpdateState {
    const val shotTaken = 0
    const val skipImage = 1
    const val saveImage = 2
    const val saveDebugImage = 3
    const val saveHighResolutionImage = 4
    const val holdStill = 5
    const val holdStraight = 6
    const val centerId = 7
    const val tooClose = 8
    const val moveCloser = 9
    const val flash = 10
    const val tilt = 11
    const val setChallenge = 12
    const val documentClassified = 13
    const val resetOverlay = 14
    /**
     * Liveness codes start at 100 in the same state field, so a new code here must stay below
     * that.
     */
    const val lockExposureAndWhiteBalance = 15
}
