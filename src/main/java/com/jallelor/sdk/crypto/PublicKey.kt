package com.jallelor.sdk.crypto

/** The public half of the signing key, in PEM text and in DER bytes. */
interface PublicKey {
    fun getPem(): String
    fun getDer(): ByteArray
}
