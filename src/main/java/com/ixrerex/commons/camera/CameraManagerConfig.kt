/*
 * Groups the settings given to a camera manager: the rotation source, whether flash starts on, the
 * requested size and facing, and whether to use a shader.
 */
package com.ixrerex.commons.camera

import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.sdk.enums.IxrerexCameraFacing

data class CameraManagerConfig(
    val rotationManager: DeviceRotationManager,
    val enableFlashOnStart: Boolean,
    val requestedSize: Size,
    val requestedCameraFacing: IxrerexCameraFacing,
    val shouldUseShader: Boolean
)
