package com.alsaria.zap.utils

import android.util.Base64
import java.security.MessageDigest

/**
 * Each value holds the JCA digest name accepted by MessageDigest.getInstance.
 */
enum class HashAlgorithm(val algorithm: String) {
    SHA256("SHA-256"),
}

object HashUtils {
    /**
     * The digest of [text]'s UTF-8 bytes as lower-case hex, or as URL-safe Base64 without padding
     * when [isUrl] is set.
     */
    fun hash(text: String, algorithm: HashAlgorithm, isUrl: Boolean = false): String {
        val digest = MessageDigest.getInstance(algorithm.algorithm).digest(text.toByteArray(Charsets.UTF_8))
        return if (isUrl) {
            Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } else {
            digest.joinToString("") { "%02x".format(it) }
        }
    }

    /**
     * Stand-in: decryptPayload hands the app's encrypted raw snapshots here. They are the app's
     * own hidden data, so this build writes no decoder for them: it refuses, and decryptPayload
     * answers null, after which its callers take the network path.
     */
    @Suppress("UNUSED_PARAMETER")
    fun decrypt(decryptText: String, key: ByteArray, iv: ByteArray): String =
        throw UnsupportedOperationException("no decoder for the encrypted snapshots in this build")
}

// Named apart on the JVM: String.hash(algorithm) has the same signature there.
@JvmName("hashText")
fun hash(text: String, algorithm: HashAlgorithm): String = HashUtils.hash(text, algorithm)

fun String.hash(algorithm: HashAlgorithm): String = HashUtils.hash(this, algorithm)
