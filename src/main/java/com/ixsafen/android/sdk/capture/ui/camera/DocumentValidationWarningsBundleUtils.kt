/*
 * Turns a validation warnings bundle into ErrorType values: either the single first matching type,
 * or a map of every warning that is set.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.UiAlerts
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.api.client.data.DocumentValidationWarningsBundle

/**
 * The checks run top to bottom, so their order sets priority; a bundle with both glare and blur
 * warnings yields Glare, and one with none yields null.
 */
fun DocumentValidationWarningsBundle.firstRemoteWarningOrNull(): ErrorType? = when {
    hasDocumentWarning() -> ErrorType.Document
    hasGlareWarning() -> ErrorType.Glare
    hasBlurWarning() -> ErrorType.Blur
    hasBarcodeWarning() -> ErrorType.Barcode
    hasCutoffWarning() -> ErrorType.Cutoff
    hasPhotoOfScreenWarning() -> ErrorType.PhotoOfScreen
    hasScreenshotWarning() -> ErrorType.Screenshot
    hasPhotocopyWarning() -> ErrorType.Photocopy
    hasScanWarning() -> ErrorType.Scan
    else -> null
}

/**
 * Keeps every set check and marks each type as WARNING; each type appears once, so keys never
 * collide, and no set warnings gives an empty map.
 */
fun DocumentValidationWarningsBundle.remoteWarnings(): Map<ErrorType, UiAlerts.UiAlertType> = listOf(
    hasDocumentWarning() to ErrorType.Document,
    hasGlareWarning() to ErrorType.Glare,
    hasBlurWarning() to ErrorType.Blur,
    hasBarcodeWarning() to ErrorType.Barcode,
    hasCutoffWarning() to ErrorType.Cutoff,
    hasPhotoOfScreenWarning() to ErrorType.PhotoOfScreen,
    hasScreenshotWarning() to ErrorType.Screenshot,
    hasPhotocopyWarning() to ErrorType.Photocopy,
    hasScanWarning() to ErrorType.Scan
)
    .filter { it.first }
    .associate { it.second to UiAlerts.UiAlertType.WARNING }
