/*
 * Describes a captured document for upload as one of two variants sharing document id, video id
 * and NFC flag; only the NFC variant adds NfcProperties.
 */
package app.capture.state

import com.ixsafen.android.sdk.capture.ui.nfc.model.NfcProperties

sealed interface DocumentInfo {
    val documentId: String
    val documentVideoId: String
    val nfcSupported: Boolean

    /**
     * nfcSupported is set separately, so it is not tied to which variant is built.
     */
    class NfcDocumentInfo(
        override val documentId: String,
        override val documentVideoId: String,
        override val nfcSupported: Boolean,
        val nfcProperties: NfcProperties,
    ) : DocumentInfo

    class SimpleDocumentInfo(
        override val documentId: String,
        override val documentVideoId: String,
        override val nfcSupported: Boolean,
    ) : DocumentInfo
}
