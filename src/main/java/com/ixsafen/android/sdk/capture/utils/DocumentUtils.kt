/*
 * Picks the one error to show the user from the results of processing a document, and says whether
 * a document type and country pair accepts the folded format. Checks run in a fixed priority, so
 * only the first failing check is reported.
 */
package com.ixsafen.android.sdk.capture.utils

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.errors.ErrorDescriptor
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.upload.ErrorType

@InternalIxsafenApi
object DocumentUtils {

    /**
     * Passports get their own no-MRZ title, and every other type gets the mrz3 title; both share
     * one detail string.
     */
    private fun mrzWarningForDocumentType(documentType: DocumentType) =
        if (documentType == DocumentType.PASSPORT) {
            ErrorDescriptor(
                title = R.string.ixsafen_doc_capture_alert_no_mrz_title,
                detail = R.string.ixsafen_doc_capture_alert_no_mrz_detail
            )
        } else {
            ErrorDescriptor(
                title = R.string.ixsafen_doc_capture_alert_no_mrz3_title,
                detail = R.string.ixsafen_doc_capture_alert_no_mrz_detail
            )
        }

    internal fun getErrorDescriptorForProcessingResult(
        results: DocumentProcessingResults,
        documentType: DocumentType,
        isMrzDetectionEnabled: Boolean
    ): ErrorDescriptor? {
        // The order sets the priority: blur beats MRZ, MRZ beats barcode, and barcode beats face.
        // A null result means no check failed.
        return when {
            results.blurResults.hasBlur -> mapErrorType(ErrorType.Blur)
            // When MRZ detection is off, an invalid MRZ is ignored and evaluation falls through to
            // the barcode check.
            !results.mrzValidationResult.isValid && isMrzDetectionEnabled -> mrzWarningForDocumentType(documentType)
            !results.barcodeResults.isValid() -> mapErrorType(ErrorType.Barcode)
            !results.faceOnDocumentDetectionResult.isValid() -> mapErrorType(ErrorType.NoFace)
            else -> null
        }
    }

    internal fun isFoldedFormatSupported(documentType: DocumentType?, countryCode: CountryCode?): Boolean {
        val foldedFormatReference = setOf(
            DocumentType.DRIVING_LICENCE to setOf(CountryCode.FR, CountryCode.DE),
            DocumentType.NATIONAL_IDENTITY_CARD to setOf(CountryCode.IT, CountryCode.ZA)
        )
        // For example, DRIVING_LICENCE with DE gives true, while DRIVING_LICENCE with IT gives
        // false. A null type or country matches no pair and gives false.
        return foldedFormatReference.any { it.first == documentType && countryCode in it.second }
    }
}
