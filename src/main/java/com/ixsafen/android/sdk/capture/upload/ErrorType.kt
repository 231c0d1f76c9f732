/*
 * Lists the reasons a capture can be rejected as a closed set, so a when over ErrorType needs no
 * else branch.
 */
package com.ixsafen.android.sdk.capture.upload

/**
 * Why a captured document or face image was not accepted.
 */
sealed class ErrorType {
    /**
     * Each data object is a single instance and prints as its name.
     */
    data object Barcode : ErrorType()
    data object Blur : ErrorType()
    data object Cutoff : ErrorType()
    data object Document : ErrorType()
    data object Glare : ErrorType()
    data object NoFace : ErrorType()
    data object MultipleFaces : ErrorType()
    data object PhotoOfScreen : ErrorType()
    data object Screenshot : ErrorType()
    data object Photocopy : ErrorType()
    data object Scan : ErrorType()
}
