package com.alsaria.zap.utils

/**
 * Each value holds the JCA algorithm name accepted by Mac.getInstance.
 */
enum class HmacHashAlgorithm(val algorithm: String) {
    SHA1("HmacSHA1"),
    SHA256("HmacSHA256"),
    SHA512("HmacSHA512"),
}
