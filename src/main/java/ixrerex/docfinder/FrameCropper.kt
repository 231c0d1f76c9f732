package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap

/** Converts the NV21 frame data to a bitmap and crops, rotates and scales it to the given rect.
 * */
internal class FrameCropper(
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {
    /**
     * The NV21 data is decoded at the frame's own size before cropping to the rect. Flip and
     * backup are turned off, and no expected ratio is passed.
     */
    fun crop(): Bitmap = cropRotateScale(
        nv21ToBitmap(frame.byteArray, frame.metadata.size.width, frame.metadata.size.height),
        frame.metadata,
        settings,
        rect,
        doCrop = true,
        doFlip = false,
        expectedRatio = null,
        keepBackup = false
    )
}
