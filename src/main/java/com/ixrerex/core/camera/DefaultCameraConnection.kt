package com.ixrerex.core.camera

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.media.ImageReader

import com.ixrerex.core.util.StackTraceFilter

/**
 * A default implementation for [CameraConnectionInterface] used as a fallback whenever no other
 * implementation was provided.
 * Does a basic check by creating a minimal [ImageReader] and reports the filtered stack trace on failure.
 */
internal class DefaultCameraConnection : CameraConnectionInterface {
    @SuppressLint("MissingPermission")
    override fun get(): CameraConnectionData {
        return try {
            // try to create a minimal image reader
            ImageReader.newInstance(1, 1, ImageFormat.YUV_420_888, 1)
            CameraConnectionData(
                emptyArray()
            )
        } catch (e: Exception) {
            // Keeps only frames whose class names start with "com.ixrerex" or "ixrerex.". An empty
            // array means the probe succeeded.
            CameraConnectionData(StackTraceFilter.filterStackTrace(e) {
                it.className.startsWith("com.ixrerex") || it.className.startsWith("ixrerex.")
            })
        }
    }
}
