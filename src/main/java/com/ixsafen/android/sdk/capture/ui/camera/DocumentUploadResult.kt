/*
 * Pairs an uploaded document's media id with validation warnings and document features, either of
 * which may be null.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import com.ixsafen.api.client.data.DocumentFeatures
import com.ixsafen.api.client.data.DocumentValidationWarningsBundle

data class DocumentUploadResult(
    val mediaId: String,
    val warningsBundle: DocumentValidationWarningsBundle?,
    val documentFeatures: DocumentFeatures?
)
