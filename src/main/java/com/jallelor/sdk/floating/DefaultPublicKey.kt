/*
 * Public key with no key material: empty PEM text and zero-length DER bytes.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.crypto.PublicKey

class DefaultPublicKey internal constructor() : PublicKey {

    override fun getPem(): String = ""

    override fun getDer(): ByteArray = ByteArray(0)
}
