package com.ixrerex.core.camera

/**
 * Probes the camera connection and reports what it found.
 */
interface CameraConnectionInterface {
    fun get(): CameraConnectionData
}
