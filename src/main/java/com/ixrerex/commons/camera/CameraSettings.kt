package com.ixrerex.commons.camera

/**
 * The sizes the camera works with, kept up to date by the camera manager: the preview as the
 * camera delivers it, the preview scaled to the screen and the surface that shows it.
 */
class CameraSettings {
    var preview: Size = Size(0, 0)
    var scaledPreview: Size = Size(0, 0)
    var surface: Size = Size(0, 0)
    var frontFacing: Boolean = false
    var capabilities: CameraCapabilities = DefaultCameraCapabilities()
}
