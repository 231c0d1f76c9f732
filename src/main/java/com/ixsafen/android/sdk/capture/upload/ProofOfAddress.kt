/*
 * Describes a proof-of-address as a type, a required front side and a nullable back side, each
 * side an id with an optional type.
 */
package com.ixsafen.android.sdk.capture.upload

import java.io.Serializable

data class ProofOfAddress(
    val type: String,
    val front: ProofOfAddressDocumentSide,
    val back: ProofOfAddressDocumentSide?
) : Serializable {

    data class ProofOfAddressDocumentSide(
        val id: String,
        val type: String?
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
