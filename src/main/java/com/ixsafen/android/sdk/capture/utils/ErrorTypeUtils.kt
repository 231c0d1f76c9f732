/*
 * Turns an ErrorType into an ErrorDescriptor, which pairs a title string resource with a detail
 * string resource. DocumentUtils uses it to build the alerts it shows to the user.
 */
package com.ixsafen.android.sdk.capture.utils

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.errors.ErrorDescriptor
import com.ixsafen.android.sdk.capture.upload.ErrorType

/**
 * Each call builds a new descriptor, and every branch returns a non-null one.
 */
internal fun mapErrorType(errorType: ErrorType) = when (errorType) {
    ErrorType.Barcode -> ErrorDescriptor(
        title = R.string.ixsafen_doc_capture_alert_no_barcode_title,
        detail = R.string.ixsafen_doc_capture_alert_no_barcode_detail
    )
    // Blur uses the confirmation-screen strings, while Barcode and Glare use the capture-screen
    // strings.
    ErrorType.Blur -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_blur_title,
        detail = R.string.ixsafen_doc_confirmation_alert_blur_detail
    )
    ErrorType.Cutoff -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_crop_title,
        detail = R.string.ixsafen_doc_confirmation_alert_crop_detail
    )
    ErrorType.Document -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_no_doc_title,
        detail = R.string.ixsafen_doc_confirmation_alert_no_doc_detail
    )
    ErrorType.Glare -> ErrorDescriptor(
        title = R.string.ixsafen_doc_capture_alert_glare_title,
        detail = R.string.ixsafen_doc_capture_alert_glare_detail
    )
    // NoFace uses the selfie confirmation strings, even when DocumentUtils raises it because no
    // face was found on a document.
    ErrorType.NoFace -> ErrorDescriptor(
        title = R.string.ixsafen_selfie_confirmation_alert_no_face_title,
        detail = R.string.ixsafen_selfie_confirmation_alert_no_face_detail
    )
    ErrorType.MultipleFaces -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_multi_face_title,
        detail = R.string.ixsafen_doc_confirmation_alert_multi_face_detail
    )
    // PhotoOfScreen, Screenshot, Photocopy and Scan each have their own title but share one detail
    // string.
    ErrorType.PhotoOfScreen -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_odp_photo_of_screen_title,
        detail = R.string.ixsafen_doc_confirmation_alert_odp_detail
    )
    ErrorType.Screenshot -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_odp_screenshot_title,
        detail = R.string.ixsafen_doc_confirmation_alert_odp_detail
    )
    ErrorType.Photocopy -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_odp_photocopy_title,
        detail = R.string.ixsafen_doc_confirmation_alert_odp_detail
    )
    // Scan is the last named case. Any other ErrorType goes to the else branch, which pairs the
    // generic network title with the generic detail.
    ErrorType.Scan -> ErrorDescriptor(
        title = R.string.ixsafen_doc_confirmation_alert_odp_scan_title,
        detail = R.string.ixsafen_doc_confirmation_alert_odp_detail
    )
    else -> ErrorDescriptor(
        title = R.string.ixsafen_generic_error_network_title,
        detail = R.string.ixsafen_generic_error_detail
    )
}
