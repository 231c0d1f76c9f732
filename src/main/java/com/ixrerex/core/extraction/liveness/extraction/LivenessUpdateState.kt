/*
 * Numbers the liveness update states as the Int codes 100 to 112, held in the same state field as
 * the shared codes (0 to 15).
 */
package com.ixrerex.core.extraction.liveness.extraction

/** The states of ExtractionUpdateInterface that the liveness extraction adds. */
object LivenessUpdateState {
    const val attachClient = 100
    const val livenessFinished = 101
    const val nextPosition = 102
    const val updateColor = 103
    const val moveFaceIntoFrame = 104
    const val centerFace = 105
    const val moveFaceCloser = 106
    const val faceTooClose = 107
    const val levelEyesAndDevice = 108
    const val faceTiltUp = 109
    const val faceTiltDown = 110
    const val faceTiltLeft = 111
    /**
     * The document finder codes start at 200, so a new code must stay under it.
     */
    const val faceTiltRight = 112
}
