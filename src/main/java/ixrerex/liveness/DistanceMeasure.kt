package ixrerex.liveness

/** How far the face should be from the camera in the current liveness step. */
enum class DistanceMeasure {
    INITIAL, NEAR, FAR
}
