/*
 * Adds a check for whether a camera matching a selector exists. A provider that has not been
 * initialised counts as having no camera.
 */
package ixrerex.camerax

import androidx.camera.core.CameraSelector

internal abstract class CameraXProviderHelper {

    companion object {

        fun CameraXProvider.isCameraAvailable(cameraSelector: CameraSelector): Boolean {
            // The receiver must be a CameraXProviderImpl; any other CameraXProvider makes this
            // cast throw.
            return (this as CameraXProviderImpl)
                .cameraProvider
                ?.hasCamera(cameraSelector) == true
        }
    }
}
