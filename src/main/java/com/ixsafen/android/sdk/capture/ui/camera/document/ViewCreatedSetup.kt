/*
 * Runs the fragment's setupObservers call from inside a suspending run method.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ViewCreatedSetup(
    private val fragment: DocumentCaptureFragment
) {

    suspend fun run() {
        with(fragment) {
            setupObservers()
        }
    }

}
