/*
 * Extends FileDataInterface with the camera-side details of a captured image. size is read-only,
 * and every other property is mutable and nullable.
 */
package com.ixrerex.commons.camera

import com.ixrerex.commons.enums.ScreenAngle
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.camera.CameraDataModel
import com.ixrerex.core.data.scan.FileDataInterface

interface ImageDataInterface : FileDataInterface {
    var cameraPosition: ImageData.CameraPosition?
    val size: Size
    var orientationMode: ScreenAngle?
    var cameraDataModel: CameraDataModel?
    var metadata: ImageMetadata?
    var cameraConnectionData: CameraConnectionData?
}
