/*
 * Carries an image file together with the camera side, screen angle, camera statistics, metadata
 * and connection details it was taken with. These start null and are assigned after construction.
 */
package com.ixrerex.commons.camera

import com.ixrerex.commons.enums.ScreenAngle
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.camera.CameraDataModel
import com.ixrerex.core.data.scan.FileData

/**
 * An image file with the camera and orientation details it was taken with.
 */
open class ImageData : FileData(), ImageDataInterface {
    override var cameraPosition: CameraPosition? = null
    /**
     * This is a val with no setter, so it stays 0×0 here.
     */
    override val size: Size = Size(0, 0)
    override var orientationMode: ScreenAngle? = null
    override var cameraDataModel: CameraDataModel? = null
    override var metadata: ImageMetadata? = null
    override var cameraConnectionData: CameraConnectionData? = null

    enum class CameraPosition {
        FRONT, BACK
    }
}
