/*
 * Passes each view-model cameraState value to changeCameraState; since run is typed Nothing, it
 * never returns normally.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveCameraState(private val fragment: DocumentCaptureFragment) {

    suspend fun run(): Nothing = fragment.viewModel.cameraState.collect(fragment::changeCameraState)
}
