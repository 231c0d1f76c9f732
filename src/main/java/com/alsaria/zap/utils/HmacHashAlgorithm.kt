package com.alsaria.zap.utils

/**
 * Each value holds the JCA algorithm name accepted by Mac.getInstance.
 */
enum class HmacHashAlgorithm(val algorithm: String) {
    SHA1("HmacSHA1"),
    SHA256("HmacSHA256"),
    SHA512("HmacSHA512"),
}

/**
 * The HMAC of this string's UTF-8 bytes under the UTF-8 bytes of [key], as lower-case hex.
 */
fun String.hmac(key: String, algorithm: HmacHashAlgorithm = HmacHashAlgorithm.SHA256): String {
    val mac = javax.crypto.Mac.getInstance(algorithm.algorithm)
    mac.init(javax.crypto.spec.SecretKeySpec(key.toByteArray(Charsets.UTF_8), algorithm.algorithm))
    return mac.doFinal(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
