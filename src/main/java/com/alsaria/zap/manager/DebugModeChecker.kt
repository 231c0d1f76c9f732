/*
 * Reports whether the stored access token's payload mentions a debug-mode access marker. It splits
 * the token on dots, URL-safe Base64 decodes the second segment and searches the resulting text.
 */
package com.alsaria.zap.manager

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DebugModeChecker @Inject constructor(
    private val preferenceManager: PreferenceManager,
) {
    fun isAccessDebugMode(): Boolean {
        // Any failure yields false, for example a token with no second segment ("abc" splits into
        // one part, so parts[1] throws) or invalid Base64.
        return try {
            val token = preferenceManager.getString("KEY_ACCESS_TOKEN")
            val payload = decodeTokenPayload(token)
            payload.contains("access-debug-mode") || payload.contains("access_debug_mode")
        } catch (e: Exception) {
            false
        }
    }

    private fun decodeTokenPayload(token: String): String {
        val parts = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return decodeBase64(parts[1])
    }

    private fun decodeBase64(strEncoded: String): String {
        val decodeString = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodeString, StandardCharsets.UTF_8)
    }
}
