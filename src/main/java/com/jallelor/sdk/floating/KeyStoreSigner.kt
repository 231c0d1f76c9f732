/*
 * Wraps a KeyStoreManager built from the given context so the Configuration2 members expose its
 * public key, its resolved key algorithm and signing, with setup failures logged and rethrown
 * during construction.
 */
package com.jallelor.sdk.floating

import android.content.Context

import com.jallelor.sdk.crypto.KeyAlgorithm
import com.jallelor.sdk.crypto.KeyException
import com.jallelor.sdk.crypto.KeyStoreManager
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.events.Configuration2
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.logTag

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class KeyStoreSigner private constructor(
    context: Context,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), Configuration2 {

    private val appContext: Context = context

    /**
     * Initializers run in declaration order, so this must stay above keyAlgorithm and publicKey; a
     * KeyException is logged and rethrown, so construction fails outright.
     */
    private val keyStore: KeyStoreManager = try {
        KeyStoreManager.create(appContext)
    } catch (e: KeyException) {
        e.printStackTrace()
        IPLog.e(logTag(this), "Key Store Manager unavailable: ${e.localizedMessage}")
        throw e
    }

    // Falls back to UNSUPPORTED when the key store reports no algorithm
    private val keyAlgorithm: KeyAlgorithm = KeyStoreManager.getKeyAlgorithm(keyStore) ?: KeyAlgorithm.UNSUPPORTED

    /**
     * Read once at construction, so later key store changes aren't reflected.
     */
    override val publicKey: PublicKey = keyStore.getPublicKey()

    override fun algorithm(): KeyAlgorithm = keyAlgorithm

    override fun sign(data: ByteArray): ByteArray = keyStore.sign(data)
}
