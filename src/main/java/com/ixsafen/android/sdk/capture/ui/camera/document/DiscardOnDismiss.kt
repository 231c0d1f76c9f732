/*
 * Acts as a dialog dismiss callback that discards the current capture through the fragment's view
 * model.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import android.content.DialogInterface

internal class DiscardOnDismiss(
    private val fragment: DocumentCaptureFragment
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        // Dismissals outside the confirmation step do nothing.
        if (fragment.isOnConfirmationStep)
            fragment.viewModel.onCaptureDiscarded()
    }

}
