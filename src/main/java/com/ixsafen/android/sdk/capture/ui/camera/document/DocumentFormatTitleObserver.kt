/*
 * Shows the document format selection dialog for each non-null title emitted by the view model's
 * title flow.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.utils.collectNotNull

internal class DocumentFormatTitleObserver(
    private val fragment: DocumentCaptureFragment
) {

    suspend fun run() {
        with(fragment) {
            viewModel.docFormatDialogTitleFlow.collectNotNull(::showDocumentFormatSelectionDialog)
        }
    }
}
