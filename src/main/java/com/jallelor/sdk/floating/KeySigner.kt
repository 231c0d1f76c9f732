/*
 * Implements Configuration2 on a coroutine scope without holding a signing key, so every query
 * returns the same fixed values.
 */
package com.jallelor.sdk.floating

import android.content.Context
import com.jallelor.sdk.crypto.KeyAlgorithm
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.events.Configuration2
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Signer without key support: reports UNSUPPORTED and returns empty signatures.
class KeySigner
private constructor(
    @JvmField var context: Context,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), Configuration2 {

    // Fixed at construction, so keyAlgorithm always reports UNSUPPORTED.
    private val keyType: KeyAlgorithm = KeyAlgorithm.UNSUPPORTED
    // One instance is created per signer, and getPublicKey returns it on each call.
    private val key: PublicKey = DefaultPublicKey()

    override fun keyAlgorithm() = keyType

    override fun getPublicKey(): PublicKey = key

    // Ignores the input and returns a new empty array on each call.
    override fun sign(data: ByteArray): ByteArray = ByteArray(0)

}
